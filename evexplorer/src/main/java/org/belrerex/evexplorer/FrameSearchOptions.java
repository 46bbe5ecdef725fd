/*
 * Modal dialog with one checkbox that sets whether searches also cover corporations. The setting
 * is stored in preferences under searchCorporations as "yes" or "no". OK stores the box state,
 * while Cancel or the close box leaves the stored value as it was.
 */
package org.belrerex.evexplorer;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FrameSearchOptions extends JDialog implements ActionListener {
	/**
	 * Kept as a field so that actionPerformed can read its state when OK is pressed.
	 */
	private JCheckBox checkCorporations = new JCheckBox(
			EveXplorer.getString("label_searchcorporations"));

	private Container createComponents() {
		JPanel panel = new JPanel(new GridBagLayout());
		JButton buttonOk = new JButton(EveXplorer.getString("button_ok"));
		JButton buttonCancel = new JButton(
				EveXplorer.getString("button_cancel"));
		buttonOk.setActionCommand("ok");
		buttonCancel.setActionCommand("cancel");
		buttonOk.addActionListener(this);
		buttonCancel.addActionListener(this);
		// Any stored value other than "yes", including the "no" default for a missing key, leaves
		// the box unchecked.
		checkCorporations.setSelected(EveXplorer.getPreference(
				"searchCorporations", "no").equals("yes"));
		panel.add(new JLabel(EveXplorer.getString("label_alsosearch")),
				new GridBagConstraints(0, 0, 4, 1, 0, 0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFT, 0, 0));
		// Only rows 0, 2 and 5 are used; GridBagLayout gives the empty rows between them no
		// height, so the spacing comes only from the insets.
		panel.add(checkCorporations, new GridBagConstraints(0, 2, 3, 1, 0.5, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(new JPanel(), new GridBagConstraints(0, 5, 2, 1, 0.5, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(buttonOk, new GridBagConstraints(2, 5, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTBOTTOM, 0, 0));
		panel.add(buttonCancel, new GridBagConstraints(3, 5, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.ALL, 0, 0));
		return panel;
	}

	public FrameSearchOptions(JFrame parent) {
		super(parent, EveXplorer.getString("frame_searchoptions_title"), true);
		setIconImage(EveXplorer.getImage("search"));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setResizable(false);
		setContentPane(createComponents());
		pack();
		setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("ok")) {
			// Stored as the same "yes"/"no" text that createComponents compares against.
			EveXplorer.setPreference("searchCorporations", checkCorporations
					.isSelected() ? "yes" : "no");
		}
		dispose();
	}
}
