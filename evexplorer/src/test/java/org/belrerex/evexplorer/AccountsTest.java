/*
 * Drives the main window through the accounts dialog. It adds an account twice with the same user
 * ID, then checks that only the first key is kept, that the tree gains branches and that the
 * account lands in the preferences. It then removes the account and checks that both go back.
 * Preferences are cleared and the sample database is opened first, so the starting tree has six
 * top branches.
 */
package org.belrerex.evexplorer;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.belrerex.eve.datas.SampleDatabase;
import org.junit.Test;

public class AccountsTest {

    private static int rootChildren(FrameMain frame) throws Exception {
        // The tree and its model are looked up again on each call, so a model rebuilt after the
        // dialog closes is the one counted.
        return Gui.edt(() -> {
            JTree tree = Gui.find(frame, JTree.class);
            return tree.getModel().getChildCount(tree.getModel().getRoot());
        });
    }

    private static void addAccount(JDialog accounts, String userID, String key) throws Exception {
        Gui.press(accounts, "add");
        FrameKeys keys = Gui.window(FrameKeys.class);
        List<JTextField> fields = Gui.findAll(keys, JTextField.class);
        // Both fields are filled in one Gui.run block, in the order the key dialog holds them:
        // user ID first, then key.
        Gui.run(() -> {
            fields.get(0).setText(userID);
            fields.get(1).setText(key);
        });
        Gui.press(keys, "ok");
    }

    @Test
    public void anAccountIsAddedOnceKeptInPreferencesAndRemoved() throws Exception {
        Gui.clearPreferences();
        SampleDatabase.open();
        FrameMain frame = Gui.edt(() -> new FrameMain());
        assertEquals(6, rootChildren(frame));

        Gui.press(frame, "options");
        JDialog accounts = Gui.window(FrameAccounts.class);
        JTable table = Gui.find(accounts, JTable.class);
        addAccount(accounts, "1234567", "full key");
        assertEquals(1, table.getRowCount());
        assertEquals(1234567L, table.getValueAt(0, 0));
        // A second add with the same user ID leaves one row and keeps the first key, not the new
        // one.
        addAccount(accounts, "1234567", "another key");
        assertEquals(1, table.getRowCount());
        assertEquals("full key", table.getValueAt(0, 1));
        Gui.press(accounts, "close");

        // the tree is rebuilt with the account's characters and the alliances
        assertEquals(8, rootChildren(frame));
        assertEquals(List.of("Aleron Vask", "Mirela Tosk"), Gui.children(frame, Gui.node(frame, "Characters")));
        // The preferences keep the account count and, for each index, the user ID and full key
        // under suffixed names such as userID_0.
        assertEquals(1, EveXplorer.getPreference("userCount", 0));
        assertEquals(1234567, EveXplorer.getPreference("userID_0", 0));
        assertEquals("full key", EveXplorer.getPreference("fullAPIKey_0", null));

        Gui.press(frame, "options");
        accounts = Gui.window(FrameAccounts.class);
        JTable again = Gui.find(accounts, JTable.class);
        Gui.run(() -> again.setRowSelectionInterval(0, 0));
        Gui.press(accounts, "remove");
        assertEquals(0, again.getRowCount());
        Gui.press(accounts, "close");
        // The -1 default proves that the count was written back as 0, not left unset.
        assertEquals(0, EveXplorer.getPreference("userCount", -1));
        assertEquals(6, rootChildren(frame));
    }
}
