/*
 * Modal About dialog showing the logo, a title built from the window-title pattern and the version
 * string, a bordered message, and one Close button. The constructor builds the content, sizes it
 * and shows it, and because the dialog is modal it blocks until the dialog is hidden.
 */
package org.belrerex.evexplorer;

import java.awt.Container;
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

public class FrameAbout extends JDialog implements ActionListener {
	/**
	 * Row 0 holds the logo in column 0 and the title across columns 1 and 2. Row 1 holds the
	 * message across all three columns and takes all extra space (weights 1 and 1). In row 2, a
	 * filler panel across columns 0 and 1 pushes Close into column 2.
	 */
	private Container createComponents() {
		JPanel panel = new JPanel(new GridBagLayout());
		String version = EveXplorer.getString("version");
		JLabel labelMessage = new JLabel(String.format(
				EveXplorer.getString("label_about"), ""));
		labelMessage.setBorder(BorderFactory.createEtchedBorder());
		JButton buttonClose = new JButton(EveXplorer.getString("button_close"));
		buttonClose.addActionListener(this);
		int y = 0;
		panel.add(new JLabel(EveXplorer.getIcon("evexplorerlogo")),
				new GridBagConstraints(0, y, 1, 1, 0, 0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(new JLabel("<html><h1>"
				+ String.format(EveXplorer.getString("framemain_title"),
						version) + "</h1></html>"), new GridBagConstraints(1,
				y++, 2, 1, 0.5, 0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(labelMessage, new GridBagConstraints(0, y++, 3, 1, 1, 1,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(new JPanel(), new GridBagConstraints(0, y, 2, 1, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(buttonClose, new GridBagConstraints(2, y++, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTBOTTOM, 0, 0));
		return panel;
	}

	public FrameAbout(JFrame parent) {
		super(parent, EveXplorer.getString("frameabout_title"), true);
		setIconImage(EveXplorer.getImage("about"));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setResizable(false);
		setContentPane(createComponents());
		pack();
		setVisible(true);
	}

	/**
	 * Hiding the dialog ends the modal wait inside the constructor.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		setVisible(false);
	}
}
