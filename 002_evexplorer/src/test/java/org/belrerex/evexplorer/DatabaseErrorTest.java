package org.belrerex.evexplorer;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

public class DatabaseErrorTest {

    @Test
    public void aMissingDatabaseShowsTheDatabaseErrorNamingTheFile() throws Exception {
        Gui.clearPreferences();
        Files.deleteIfExists(new File(EveXplorer.getDatabaseName()).toPath());
        Thread main = Gui.start(() -> EveXplorer.main(new String[0]));
        Gui.press(Gui.dialog(EveXplorer.getString("frameoptions_title")), "close");

        JDialog error = Gui.dialog(EveXplorer.getString("error_database_title"));
        assertEquals(String.format(EveXplorer.getString("error_database"), "Apocrypha_1.0.0.84609.db"),
                Gui.find(error, JOptionPane.class).getMessage());
        Gui.press(error, "OK");
        Gui.finish(main);
    }
}
