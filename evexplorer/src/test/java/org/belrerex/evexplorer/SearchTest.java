/*
 * Runs the main window's search over the sample database. The left side of the split pane swaps
 * the tree for a table of name and kind, and selecting a row shows that entry's panel on the
 * right. Tree matches are listed before database matches. Stopping the search, or searching on
 * blank text, brings the tree back. keyReleased is called by hand because setText fires no key
 * events, and the frame updates its search button from the text there.
 */
package org.belrerex.evexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.belrerex.eve.datas.SampleDatabase;
import org.belrerex.evexplorer.containers.PanelSkill;
import org.belrerex.evexplorer.containers.PanelSolarSystem;
import org.junit.Test;

public class SearchTest {

    @Test
    public void searchListsTreeAndDatabaseMatchesThenGoesBackToTheTree() throws Exception {
        Gui.clearPreferences();
        SampleDatabase.open();
        Gui.run(() -> new FrameMain());
        FrameMain frame = Gui.frame();
        // The left component holds the tree or the result table, whichever is current.
        Container panelTree = (Container) Gui.find(frame, JSplitPane.class).getLeftComponent();
        JTextField text = Gui.find(frame, JTextField.class);

        // Given a leading space and upper case, the search still finds the two rows named Aurel:
        // the solar system first, then the station.
        text.setText(" AUREL");
        frame.keyReleased(null);
        Gui.press(frame, "search");
        JTable results = Gui.find(panelTree, JTable.class);
        assertNotNull(results);
        assertEquals(2, results.getRowCount());
        assertEquals("Aurel", results.getValueAt(0, 0));
        assertEquals("Solar system", results.getValueAt(0, 1));
        assertEquals("Station", results.getValueAt(1, 1));
        // Selecting a row on the event thread shows that entry in the detail area, here a solar
        // system panel.
        Gui.run(() -> results.setRowSelectionInterval(0, 0));
        assertTrue(Gui.detail(frame) instanceof PanelSolarSystem);

        // tree matches come first: a skill of the skill tree, then the item types
        text.setText("analytical");
        Gui.press(frame, "search");
        // The same table object now shows the new results, so the second search refills the table
        // and does not replace it.
        assertEquals("Analytical Mind", results.getValueAt(0, 0));
        assertEquals("Skill", results.getValueAt(0, 1));
        Gui.run(() -> results.setRowSelectionInterval(0, 0));
        assertTrue(Gui.detail(frame) instanceof PanelSkill);

        Gui.press(frame, "searchstop");
        assertNull(Gui.find(panelTree, JTable.class));
        assertNotNull(Gui.find(panelTree, JTree.class));

        text.setText("aurel");
        Gui.press(frame, "search");
        text.setText("   ");
        frame.keyReleased(null);
        // After blank text the first button on the left is disabled.
        assertFalse(Gui.findAll(panelTree, JButton.class).get(0).isEnabled());
        // The action goes straight to actionPerformed because doClick on a disabled button does
        // nothing. A blank search leaves no result table.
        Gui.run(() -> frame.actionPerformed(new ActionEvent(frame, 0, "search")));
        assertNull(Gui.find(panelTree, JTable.class));
    }
}
