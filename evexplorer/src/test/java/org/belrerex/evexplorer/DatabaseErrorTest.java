/*
 * Checks that the program reports a database it cannot use with an error dialog naming the file.
 * This happens once at start, when the file is absent, and once under a running main window, after
 * the shared connection is closed. Each test clears the preferences, so with no saved account the
 * accounts dialog opens first and is dismissed with its "close" button. main runs on a thread of
 * its own, so its modal dialogs block that thread and not the test.
 */
package org.belrerex.evexplorer;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.belrerex.eve.datas.EveDB;
import org.belrerex.eve.datas.SampleDatabase;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * EveDB keeps the first connection of the JVM, so the missing database runs first and the second
 * test fills that same connection with the sample data.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DatabaseErrorTest {

    /**
     * Waits for the dialog with the error title and checks that its message is the error format
     * filled with the expected file name. Pressing OK then releases whatever the modal dialog was
     * blocking.
     */
    private static void assertDatabaseError() throws Exception {
        JDialog error = Gui.dialog(EveXplorer.getString("error_database_title"));
        assertEquals(String.format(EveXplorer.getString("error_database"), "Apocrypha_1.0.0.84609.db"),
                Gui.find(error, JOptionPane.class).getMessage());
        Gui.press(error, "OK");
    }

    @Test
    public void aMissingDatabaseShowsTheDatabaseErrorNamingTheFile() throws Exception {
        Gui.clearPreferences();
        // Without the file the start finds no database; deleteIfExists does not fail when the file
        // is already gone.
        Files.deleteIfExists(new File(EveXplorer.getDatabaseName()).toPath());
        Thread main = Gui.start(() -> EveXplorer.main(new String[0]));
        Gui.press(Gui.dialog(EveXplorer.getString("frameoptions_title")), "close");

        // The error is checked before finish because the modal dialog keeps main's thread from
        // ending, and finish would otherwise time out and fail.
        assertDatabaseError();
        Gui.finish(main);
    }

    @Test
    public void bTheAccountsButtonShowsTheDatabaseErrorNamingTheFile() throws Exception {
        Gui.clearPreferences();
        // The sample rows go into the connection kept since the first test and are committed, so
        // the start that follows reads them.
        SampleDatabase.fill(EveDB.getConn(), true);
        EveDB.getConn().commit();
        Thread main = Gui.start(() -> EveXplorer.main(new String[0]));
        Gui.press(Gui.dialog(EveXplorer.getString("frameoptions_title")), "close");
        Gui.finish(main);

        FrameMain frame = Gui.frame();
        // Closing the connection after the window is up makes its next database use fail.
        EveDB.getConn().close();
        Gui.press(frame, "options");
        Gui.press(Gui.window(FrameAccounts.class), "close");
        assertDatabaseError();
    }
}
