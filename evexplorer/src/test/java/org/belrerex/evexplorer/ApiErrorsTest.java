/*
 * Runs the main window against a private copy of the sample API pages. Single pages are rewritten
 * to hold an API error or bad data, and the test checks the dialog each case opens: a retry or
 * key-level message, a generic download error followed by a question about clearing the cache, or
 * the bug report. The copy, the home directory with its cache, and the preferences are set up once
 * before any test, so all tests share one frame and one cache. Pages that a test breaks and does
 * not restore stay broken for the tests after it.
 */
package org.belrerex.evexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import org.belrerex.eve.datas.SampleDatabase;
import org.belrerex.evexplorer.containers.PanelOrders;
import org.belrerex.evexplorer.containers.PanelWalletJournal;
import org.belrerex.evexplorer.models.ModelMainTree;
import org.junit.BeforeClass;
import org.junit.Test;

import be.fomp.jeve.core.api.connectors.JEveConnectionFactory;

/**
 * API pages that hold errors, or that the program does not expect, and the API cache, on a copy
 * of the sample API pages.
 */
public class ApiErrorsTest {

    /**
     * The API error dialogs and the clear-cache question share this title, which is how they are
     * found.
     */
    private static final String TITLE = EveXplorer.getString("error_apidownload_title");
    private static Path api;
    private static Path sample;
    private static File cache;
    private static FrameMain frame;

    @BeforeClass
    public static void openMainWindowOnACopyOfTheApiPages() throws Exception {
        // Made absolute because it is passed on as the jeve.api property, where a relative path
        // would depend on the working directory.
        api = new File("target/api-errors/eveapi").getAbsoluteFile().toPath();
        sample = new File(SampleDatabase.ROOT, "stubs/eveapi").toPath();
        try (Stream<Path> pages = Files.walk(sample)) {
            // Files.walk yields a directory before its contents, so each directory is created
            // before the files in it are copied.
            for (Path page : (Iterable<Path>) pages::iterator) {
                // Relativizing to the sample root and resolving under the copy keeps each page at
                // the same relative path, for example char/KillLog/90000001.xml.
                Path copy = api.resolve(sample.relativize(page).toString());
                if (Files.isDirectory(page)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(page, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // Both properties are set before the frame is created, and the cache folder below is taken
        // from the new user.home.
        System.setProperty("jeve.api", api.toString());
        System.setProperty("user.home", new File("target/api-errors/home").getAbsolutePath());
        cache = new File(System.getProperty("user.home"), ".jcore-cache");
        // Cached files left by an earlier run are deleted so that no read starts from them; the
        // folder itself stays.
        if (cache.exists()) {
            for (File copy : cache.listFiles()) {
                copy.delete();
            }
        }
        // Preferences are cleared before the sample account is saved, so the tree starts with that
        // one account only.
        Gui.clearPreferences();
        Gui.saveSampleAccount();
        SampleDatabase.open();
        frame = Gui.edt(() -> new FrameMain());
    }

    private static void errorPage(String page, String message) throws Exception {
        // The error page keeps the frame of a real page: a current time, one error element with
        // code 200 and the given message, and a cached-until time, so only the message varies.
        Files.write(api.resolve(page), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<eveapi version=\"2\">\n"
                + "  <currentTime>2009-06-01 10:00:00</currentTime>\n  <error code=\"200\">" + message + "</error>\n"
                + "  <cachedUntil>2009-06-01 11:00:00</cachedUntil>\n</eveapi>\n").getBytes("UTF-8"));
    }

    private static void restore(String page) throws Exception {
        Files.copy(sample.resolve(page), api.resolve(page), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Puts the sample page back, shows the node again, and checks the rows of what it shows.
     */
    private static void showsAgain(String page, Class<? extends Component> panel, int rows, String... path) throws Exception {
        restore(page);
        assertEquals(rows, Gui.rows(Gui.shows(frame, panel, path)));
    }

    /**
     * Shows the node as a selection in the tree does, and returns the dialog that it opens.
     */
    private static JDialog select(String title, String... path) throws Exception {
        Object node = Gui.node(frame, path);
        // displayValue is queued with invokeLater instead of being run and awaited, because the
        // modal dialog it opens would hold the call until closed; the dialog is then looked up by
        // its title.
        SwingUtilities.invokeLater(() -> frame.displayValue(node));
        return Gui.dialog(title);
    }

    private static Object message(JDialog dialog) {
        return Gui.find(dialog, JOptionPane.class).getMessage();
    }

    /**
     * Puts the error on the page, shows the node, and checks the dialog's message.
     */
    private static void showsError(String page, String error, String label, String... path) throws Exception {
        errorPage(page, error);
        JDialog dialog = select(TITLE, path);
        // The expected text is the label pattern with the error filled into its placeholder, so
        // the dialog must carry the page's message word for word.
        assertEquals(String.format(EveXplorer.getString(label), error), message(dialog));
        Gui.press(dialog, "OK");
    }

    @Test
    public void retryAfterAndSecurityLevelMessagesShowTheirOwnDialog() throws Exception {
        showsError("char/WalletJournal/90000001.xml", "Wallet exhausted: retry after 2009-06-01 11:00:00.",
                "label_error_retryafter", "Characters", "Aleron Vask", "Wallet journal");
        showsError("char/AssetList/90000001.xml", "Current security level not high enough.",
                "label_error_apikey", "Characters", "Aleron Vask", "Assets");
        showsError("char/MarketOrders/90000001.xml", "Orders exhausted: retry after 2009-06-01 11:00:00.",
                "label_error_retryafter", "Characters", "Aleron Vask", "Market orders");
        // a failed read is not kept: once the pages are back, the branches show their rows
        showsAgain("char/WalletJournal/90000001.xml", PanelWalletJournal.class, 3, "Characters", "Aleron Vask", "Wallet journal");
        showsAgain("char/MarketOrders/90000001.xml", PanelOrders.class, 3, "Characters", "Aleron Vask", "Market orders");
    }

    @Test
    public void theCharactersOfAnAccountAreReadAgainWhenTheTreeIsRebuilt() throws Exception {
        // the saved account is read again, as at a start
        EveXplorer.getAccounts().clear();
        // Asking for the child count of the first branch triggers the read of the broken page; it
        // is queued so that the error dialog can be answered from this thread.
        ModelMainTree tree = Gui.edt(() -> new ModelMainTree());
        errorPage("account/Characters/1234567.xml", "Busy: retry after 2009-06-01 11:00:00.");
        SwingUtilities.invokeLater(() -> tree.getChildCount(tree.getChild(tree.getRoot(), 0)));
        Gui.press(Gui.dialog(TITLE), "OK");
        restore("account/Characters/1234567.xml");
        // as the accounts dialog does on closing
        ModelMainTree rebuilt = Gui.edt(() -> new ModelMainTree());
        // With the page back, a new model reads it again; had the failed read been kept, the count
        // would not be 2.
        assertEquals(2, Gui.edt(() -> rebuilt.getChildCount(rebuilt.getChild(rebuilt.getRoot(), 0))).intValue());
    }

    @Test
    public void anyOtherParseErrorOffersToClearTheCache() throws Exception {
        // A message outside the retry-after and security-level cases falls to the generic download
        // message.
        errorPage("char/KillLog/90000001.xml", "Invalid characterID.");
        JDialog dialog = select(TITLE, "Characters", "Aleron Vask", "Kill log");
        assertEquals(EveXplorer.getString("error_apidownload_message"), message(dialog));
        Gui.press(dialog, "OK");
        JDialog question = Gui.dialog(TITLE);
        assertEquals(EveXplorer.getString("label_delete_cache"), message(question));
        Gui.press(question, "No");
        // Answering No leaves the cache folder with its files in place.
        assertTrue(cache.list().length > 0);
    }

    @Test
    public void anythingUnexpectedOpensTheBugReport() throws Exception {
        String page = new String(Files.readAllBytes(api.resolve("char/WalletTransactions/90000001.xml")), "UTF-8");
        // Swapping a price for a word keeps the page well-formed XML but breaks number parsing,
        // which must surface as a NumberFormatException in the bug report, not as an API error
        // dialog.
        Files.write(api.resolve("char/WalletTransactions/90000001.xml"), page.replace("price=\"13.00\"", "price=\"thirteen\"").getBytes("UTF-8"));
        JDialog report = select(EveXplorer.getString("frame_bugreport_title"), "Characters", "Aleron Vask", "Transactions");
        assertTrue(Gui.find(report, JTextArea.class).getText().startsWith("java.lang.NumberFormatException"));
        Gui.press(report, EveXplorer.getString("button_close"));
    }

    @Test
    public void aCorruptedCachedPageIsReadAgainOnceTheCacheIsCleared() throws Exception {
        // an earlier read left the alliance list in the cache, and the copy got corrupted since
        List<String> before = Arrays.asList(cache.list());
        // Reading the alliance list once through the connection factory puts a new file in the
        // cache; the names taken before tell that file apart.
        JEveConnectionFactory.createFactory().getStandardConnection().getAllianceList(false);
        for (File copy : cache.listFiles()) {
            if (!before.contains(copy.getName())) {
                // Only the new file is overwritten with a cut-off document, so only the alliance
                // list fails to parse.
                Files.write(copy.toPath(), "<eveapi><result>".getBytes("UTF-8"));
            }
        }

        TreeModel tree = Gui.find(frame, JTree.class).getModel();
        Object alliances = Gui.node(frame, "Alliances");
        // Expanding the alliances branch reads the corrupted cached copy.
        SwingUtilities.invokeLater(() -> tree.getChildCount(alliances));
        JDialog error = Gui.dialog(TITLE);
        assertEquals(EveXplorer.getString("error_apidownload_message"), message(error));
        Gui.press(error, "OK");
        JDialog question = Gui.dialog(TITLE);
        assertEquals(EveXplorer.getString("label_delete_cache"), message(question));
        Gui.press(question, "Yes");
        // Yes removes the whole cache folder, not just the bad file.
        assertFalse(cache.exists());

        // The same branch then reads the page anew, gives its two alliances, and the cache folder
        // is written back.
        assertEquals(2, Gui.edt(() -> tree.getChildCount(alliances)).intValue());
        assertTrue(cache.exists());
    }
}
