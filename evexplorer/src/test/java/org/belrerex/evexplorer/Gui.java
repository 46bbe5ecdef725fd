package org.belrerex.evexplorer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

/**
 * Test helper: drives the program's windows as a user would, and fails with the text of any
 * dialog that blocks it.
 */
public class Gui {

    private static final long WAIT = 20000;

    public interface Action {
        void run() throws Exception;
    }

    /**
     * Runs the action on a thread of its own, as main does, so that a modal dialog blocks that
     * thread and not the test.
     */
    public static Thread start(Action action) {
        Thread thread = new Thread(() -> {
            try {
                action.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        thread.start();
        return thread;
    }

    /**
     * Waits for the thread; when a dialog still blocks it, closes every dialog and fails with
     * their text.
     */
    public static void finish(Thread thread) throws InterruptedException {
        thread.join(WAIT);
        if (thread.isAlive()) {
            fail("blocked by\n" + closeDialogs());
        }
    }

    private static String closeDialogs() {
        StringBuilder text = new StringBuilder();
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isVisible()) {
                text.append(((JDialog) window).getTitle()).append(": ").append(text(window)).append("\n");
                window.dispose();
            }
        }
        return text.toString();
    }

    public interface Query<T> {
        T get() throws Exception;
    }

    /**
     * Runs the query on the event thread, where the program runs its listeners; a dialog that
     * keeps it from ending in time fails the test with its text.
     */
    public static <T> T edt(Query<T> query) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeLater(() -> {
            try {
                result[0] = query.get();
            } catch (Exception e) {
                failure[0] = e;
            } finally {
                done.countDown();
            }
        });
        if (!done.await(WAIT, TimeUnit.MILLISECONDS)) {
            fail("blocked by\n" + closeDialogs());
        }
        if (failure[0] != null) {
            throw failure[0];
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    public static void run(Action action) throws Exception {
        edt(() -> {
            action.run();
            return null;
        });
    }

    /**
     * The visible dialog with this title, waited for.
     */
    public static JDialog dialog(String title) throws InterruptedException {
        return waitFor(JDialog.class, dialog -> title.equals(dialog.getTitle()), "dialog " + title);
    }

    /**
     * The visible window of this kind, waited for.
     */
    public static <T extends Window> T window(Class<T> type) throws InterruptedException {
        return waitFor(type, window -> true, type.getSimpleName());
    }

    private static <T extends Window> T waitFor(Class<T> type, Predicate<T> wanted, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isVisible() && wanted.test(type.cast(window))) {
                    return type.cast(window);
                }
            }
            Thread.sleep(50);
        }
        fail("no " + what);
        return null;
    }

    public static FrameMain frame() {
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof FrameMain && frame.isVisible()) {
                return (FrameMain) frame;
            }
        }
        return null;
    }

    /**
     * Clicks, on the event thread, the button with this action command, and waits until the event
     * thread is idle again or runs a dialog that the click opened.
     */
    public static void press(Container container, String command) throws Exception {
        for (AbstractButton button : findAll(container, AbstractButton.class)) {
            if (command.equals(button.getActionCommand())) {
                SwingUtilities.invokeLater(button::doClick);
                SwingUtilities.invokeAndWait(() -> {
                });
                return;
            }
        }
        fail("no button " + command);
    }

    public static <T> T find(Container container, Class<T> type) {
        List<T> all = findAll(container, type);
        return all.isEmpty() ? null : all.get(0);
    }

    public static <T> List<T> findAll(Container container, Class<T> type) {
        List<T> result = new ArrayList<T>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                result.add(type.cast(component));
            }
            if (component instanceof Container) {
                result.addAll(findAll((Container) component, type));
            }
        }
        return result;
    }

    /**
     * The texts of the labels and option panes inside the container, one per line.
     */
    public static String text(Container container) {
        StringBuilder text = new StringBuilder();
        for (JLabel label : findAll(container, JLabel.class)) {
            text.append(label.getText()).append("\n");
        }
        for (JOptionPane pane : findAll(container, JOptionPane.class)) {
            text.append(pane.getMessage()).append("\n");
        }
        return text.toString();
    }

    /**
     * What the main window shows on its right.
     */
    public static Component detail(FrameMain frame) {
        Container panelDetail = (Container) find(frame, JSplitPane.class).getRightComponent();
        return panelDetail.getComponentCount() == 0 ? null : panelDetail.getComponent(0);
    }

    /**
     * Shows the node in the main window, and returns what it shows.
     */
    public static Component display(FrameMain frame, Object node) throws Exception {
        return edt(() -> {
            frame.displayValue(node);
            return detail(frame);
        });
    }

    /**
     * The node of the main window's tree reached from the root through these child names.
     */
    public static Object node(FrameMain frame, String... names) throws Exception {
        return edt(() -> {
            TreeModel tree = find(frame, JTree.class).getModel();
            Object node = tree.getRoot();
            for (String name : names) {
                Object found = null;
                for (int i = 0; i < tree.getChildCount(node) && found == null; i++) {
                    if (tree.getChild(node, i).toString().equals(name)) {
                        found = tree.getChild(node, i);
                    }
                }
                if (found == null) {
                    throw new AssertionError("no " + name + " in " + children(frame, node));
                }
                node = found;
            }
            return node;
        });
    }

    public static List<String> children(FrameMain frame, Object node) throws Exception {
        return edt(() -> {
            TreeModel tree = find(frame, JTree.class).getModel();
            List<String> names = new ArrayList<String>();
            for (int i = 0; i < tree.getChildCount(node); i++) {
                names.add(tree.getChild(node, i).toString());
            }
            return names;
        });
    }

    /**
     * Shows the node at the path and checks the kind of panel it shows.
     */
    public static <T> T shows(FrameMain frame, Class<T> panel, String... path) throws Exception {
        Component detail = display(frame, node(frame, path));
        assertTrue(path[path.length - 1] + " shows " + detail, panel.isInstance(detail));
        return panel.cast(detail);
    }

    public static List<String> tabs(JTabbedPane pane) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < pane.getTabCount(); i++) {
            titles.add(pane.getTitleAt(i));
        }
        return titles;
    }

    /**
     * The rows of the first table inside the component.
     */
    public static int rows(Component component) throws Exception {
        return edt(() -> find((Container) component, JTable.class).getRowCount());
    }

    /**
     * Saves the sample account in the preferences, as the accounts dialog does.
     */
    public static void saveSampleAccount() {
        EveXplorer.setPreference("userCount", 1);
        EveXplorer.setPreference("userID_0", "1234567");
        EveXplorer.setPreference("fullAPIKey_0", "full key");
    }

    public static void clearPreferences() throws Exception {
        Preferences prefs = Preferences.userNodeForPackage(EveXplorer.class);
        prefs.clear();
        prefs.flush();
    }
}
