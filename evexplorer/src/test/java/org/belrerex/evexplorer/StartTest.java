/*
 * Starts the program with cleared preferences and a newly created sample database file. The
 * accounts dialog comes before the main window. Once it is closed, the main window shows six
 * top-level tree nodes and the about panel on the right.
 */
package org.belrerex.evexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JTree;

import org.belrerex.eve.datas.SampleDatabase;
import org.belrerex.evexplorer.containers.PanelAbout;
import org.junit.Test;

public class StartTest {

    @Test
    public void withoutAccountsTheAccountsDialogComesBeforeTheMainWindow() throws Exception {
        Gui.clearPreferences();
        // Written at the name the program opens at start.
        SampleDatabase.create(new File(EveXplorer.getDatabaseName()), true);
        Thread main = Gui.start(() -> EveXplorer.main(new String[0]));
        Gui.press(Gui.dialog(EveXplorer.getString("frameoptions_title")), "close");
        // main returns once the window is shown; finish fails with the dialog text if something
        // still blocks it.
        Gui.finish(main);

        FrameMain frame = Gui.frame();
        assertNotNull(frame);
        JTree tree = Gui.find(frame, JTree.class);
        // no account: universe, NPC, skills, certificates, market and item types
        assertEquals(6, tree.getModel().getChildCount(tree.getModel().getRoot()));
        assertTrue(Gui.detail(frame) instanceof PanelAbout);
    }
}
