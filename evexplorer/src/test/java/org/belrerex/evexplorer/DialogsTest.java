/*
 * Opens one main window over the sample database and shares it between all tests. They drive its
 * about and search options buttons, and build an about panel on its own against a local HTTP
 * server. Preferences are cleared once for the whole class, so a preference one test saves is
 * still set in the next.
 */
package org.belrerex.evexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.swing.JCheckBox;
import javax.swing.JDialog;

import org.belrerex.eve.datas.SampleDatabase;
import org.belrerex.evexplorer.containers.PanelAbout;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * The dialogs of the main window's toolbar, and the about panel.
 */
public class DialogsTest {

    /**
     * Built once on the event thread by openMainWindow and used by every test.
     */
    private static FrameMain frame;
    /**
     * Volatile because the test thread writes it and the HTTP server's handler thread reads it.
     */
    private static volatile String updateLine;

    @BeforeClass
    public static void openMainWindow() throws Exception {
        Gui.clearPreferences();
        SampleDatabase.open();
        frame = Gui.edt(() -> new FrameMain());
    }

    @Test
    public void aboutDialogShowsTheVersion() throws Exception {
        Gui.press(frame, "about");
        JDialog about = Gui.dialog(EveXplorer.getString("frameabout_title"));
        // Gui.text joins the dialog's label texts, so the version heading only has to appear in
        // one of them.
        assertTrue(Gui.text(about).contains("<h1>EveXplorer 1.0</h1>"));
        Gui.press(about, "Close");
        // press waits until the event thread is idle again, so the dialog is already hidden when
        // this is checked.
        assertFalse(about.isVisible());
    }

    @Test
    public void aboutPanelNamesANewerVersionFromTheUpdateFile() throws Exception {
        // stands in for the update site, reached through the JVM's proxy setting
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Every request on this path gets status 200, the body length sent up front and the
        // current update line ended by a newline.
        server.createContext("/files/update.txt", exchange -> {
            byte[] body = (updateLine + "\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // With the proxy set to the local server's port, the JVM's HTTP requests reach that server
        // and not the real site.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            // 1.10 counts as 1*1000000 + 10*1000 = 1010000, above 1.0
            updateLine = "1.10";
            // A new panel is built for each line, so each one reads the update line that is
            // current at that moment.
            assertTrue(Gui.text(Gui.edt(() -> new PanelAbout())).contains("Version 1.10 is available."));
            // a bare major version
            updateLine = "2";
            assertTrue(Gui.text(Gui.edt(() -> new PanelAbout())).contains("Version 2 is available."));
        } finally {
            // Clearing the proxy and stopping the server keeps later HTTP use from being sent to a
            // server that no longer answers.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }

    @Test
    public void searchOptionsKeepTheCorporationsChoice() throws Exception {
        Gui.press(frame, "searchoptions");
        JDialog options = Gui.dialog(EveXplorer.getString("frame_searchoptions_title"));
        JCheckBox corporations = Gui.find(options, JCheckBox.class);
        // Unchecked only because the preferences were cleared in openMainWindow and no earlier
        // change was saved.
        assertFalse(corporations.isSelected());
        Gui.run(() -> corporations.setSelected(true));
        Gui.press(options, "ok");
        // The "no" default makes a missing key fail this check, so "yes" proves that ok saved the
        // choice.
        assertEquals("yes", EveXplorer.getPreference("searchCorporations", "no"));

        Gui.press(frame, "searchoptions");
        options = Gui.dialog(EveXplorer.getString("frame_searchoptions_title"));
        JCheckBox again = Gui.find(options, JCheckBox.class);
        assertTrue(again.isSelected());
        Gui.run(() -> again.setSelected(false));
        // cancel drops the unchecking, so the saved value is still "yes".
        Gui.press(options, "cancel");
        assertEquals("yes", EveXplorer.getPreference("searchCorporations", "no"));
    }
}
