/*
 * Checks that windowClosing saves the window size and divider position, and that the next
 * FrameMain restores them, with an out-of-range divider reset on restore. windowClosing is called
 * directly because dispose alone fires no closing event.
 */
package org.belrerex.evexplorer;

import static org.junit.Assert.assertEquals;

import javax.swing.JSplitPane;

import org.belrerex.eve.datas.SampleDatabase;
import org.junit.Test;

public class WindowStateTest {

    @Test
    public void sizeAndDividerSavedOnCloseAreRestoredAtStart() throws Exception {
        Gui.clearPreferences();
        SampleDatabase.open();
        FrameMain first = Gui.edt(() -> new FrameMain());
        Gui.run(() -> {
            first.setSize(820, 610);
            // validate lays the split pane out at the new size before its divider is moved.
            first.validate();
            Gui.find(first, JSplitPane.class).setDividerLocation(250);
            first.windowClosing(null);
            first.dispose();
        });

        FrameMain second = Gui.edt(() -> new FrameMain());
        assertEquals(820, second.getWidth());
        assertEquals(610, second.getHeight());
        assertEquals(250, Gui.find(second, JSplitPane.class).getDividerLocation());

        // a divider closer than 100 pixels to an edge falls back to 300
        Gui.run(() -> {
            // 820 − 760 = 60, which is less than 100 pixels from the right edge, so the third
            // window gets 300.
            Gui.find(second, JSplitPane.class).setDividerLocation(760);
            second.windowClosing(null);
            second.dispose();
        });
        FrameMain third = Gui.edt(() -> new FrameMain());
        assertEquals(300, Gui.find(third, JSplitPane.class).getDividerLocation());
    }
}
