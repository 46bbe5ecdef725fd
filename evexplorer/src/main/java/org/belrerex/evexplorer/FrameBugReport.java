/*
 * Modal dialog that reports an exception: a fixed message, then the exception text and the start
 * of its stack trace in a read-only area, and a Close button. The constructor also prints the full
 * trace to standard error before it blocks on showing the dialog.
 */
package org.belrerex.evexplorer;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class FrameBugReport extends JDialog implements ActionListener {
	private Container createComponents(Throwable throwable) {
		JPanel panel = new JPanel(new GridBagLayout());
		JLabel labelMessage = new JLabel(EveXplorer.getString("label_bugreport"));
		labelMessage.setBorder(BorderFactory.createEtchedBorder());
		StringBuffer sb = new StringBuffer();
		// append(Object) uses the throwable's toString, which is its class name and message.
		sb.append(throwable);
		sb.append("\n");
		int i = 0;
		// Stops after 11 frames: i counts the frames appended and breaks once it passes 10.
		// Example: a 30-frame trace shows frames 0 through 10.
		for (StackTraceElement e : throwable.getStackTrace()) {
			sb.append("\n");
			sb.append(e.toString());
			i++;
			if (i > 10)
				break;
		}
		JTextArea textArea = new JTextArea(sb.toString());
		textArea.setEditable(false);
		JButton buttonClose = new JButton(EveXplorer.getString("button_close"));
		buttonClose.addActionListener(this);
		int y = 0;
		panel.add(labelMessage, new GridBagConstraints(0, y++, 1, 1, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(new JScrollPane(textArea), new GridBagConstraints(0, y++, 1, 1, 1, 1,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(buttonClose, new GridBagConstraints(0, y++, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTBOTTOM, 0, 0));
		return panel;
	}

	public FrameBugReport(JFrame parent, Throwable throwable) {
		super(parent, EveXplorer.getString("frame_bugreport_title"), true);
		setIconImage(EveXplorer.getImage("evexplorerlogo"));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setResizable(false);
		setContentPane(createComponents(throwable));
		pack();
		setCursor(Cursor.getDefaultCursor());
		throwable.printStackTrace();
		setVisible(true);
	}

	/**
	 * Hiding the dialog ends the modal wait in the constructor.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		setVisible(false);
	}
}
