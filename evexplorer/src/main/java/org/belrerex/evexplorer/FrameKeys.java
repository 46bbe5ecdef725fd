/*
 * Modal dialog that takes a numeric user ID and an API key; on OK it adds an account built from
 * them to the shared list and saves the list. A non-numeric ID shows an error and keeps the dialog
 * open. An ID already in the list closes it with no change, and Cancel or the close box simply
 * disposes it.
 */
package org.belrerex.evexplorer;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.belrerex.eve.api.Account;
import org.belrerex.eve.api.Eve;

public class FrameKeys extends JDialog implements ActionListener {
	/**
	 * The widths 10 and 50 only set each field's preferred size; they do not limit how much text
	 * can be entered.
	 */
	private JTextField textUserID = new JTextField(10), textfullAPIKey = new JTextField(
			50);

	/**
	 * Labels sit in column 0 and the fields span columns 1 to 3. On the last row, a filler across
	 * columns 0 and 1 pushes OK into column 2 and Cancel into column 3.
	 */
	private Container createComponents() {
		JPanel panel = new JPanel(new GridBagLayout());
		JButton buttonOk = new JButton(EveXplorer.getString("button_ok"));
		buttonOk.setActionCommand("ok");
		buttonOk.addActionListener(this);
		JButton buttonCancel = new JButton(
				EveXplorer.getString("button_cancel"));
		buttonCancel.setActionCommand("cancel");
		buttonCancel.addActionListener(this);
		int y = 0;
		panel.add(new JLabel(EveXplorer.getString("label_userid")),
				new GridBagConstraints(0, y, 1, 1, 0, 0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFT, 0, 0));
		panel.add(textUserID, new GridBagConstraints(1, y++, 3, 1, 0.5, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(new JLabel(EveXplorer.getString("label_fullapikey")),
				new GridBagConstraints(0, y, 1, 1, 0, 0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFT, 0, 0));
		panel.add(textfullAPIKey, new GridBagConstraints(1, y++, 3, 1, 0.5, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(new JPanel(), new GridBagConstraints(0, y, 2, 1, 0.5, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(buttonOk, new GridBagConstraints(2, y, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.ALL,
				0, 0));
		panel.add(buttonCancel, new GridBagConstraints(3, y, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.ALL,
				0, 0));
		return panel;
	}

	public FrameKeys(JFrame parent) {
		super(parent, EveXplorer.getString("frameoptions_title"), true);
		setIconImage(EveXplorer.getImage("keys"));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setResizable(false);
		setContentPane(createComponents());
		pack();
		setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("ok")) {
			// The ID field must hold a decimal int; any other text is refused with a message, and
			// the dialog stays open.
			int id;
			try {
				id = Integer.parseInt(textUserID.getText());
			} catch (NumberFormatException e1) {
				JOptionPane.showMessageDialog(this, EveXplorer.getString("error_userid"), getTitle(), JOptionPane.ERROR_MESSAGE);
				return;
			}
			for (Account acc : EveXplorer.getAccounts()) {
				// When the ID is already present, the dialog closes with no message and nothing is
				// saved.
				if (acc.getApi().getID() == id) {
					dispose();
					return;
				}
			}
			// On a configuration error nothing is added and the error is shown, but saveAccount
			// still rewrites the current list.
			try {
				// The key text is passed to the lookup without any check, so empty text goes
				// through as it is.
				EveXplorer.getAccounts().add(
						Eve.getInstance().getAccount(id,
								textfullAPIKey.getText(), true));
			} catch (JEveConfigurationException e1) {
				JOptionPane.showMessageDialog(this, EveXplorer.getString("error_apidownload_message"), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
			}
			EveXplorer.saveAccount();
		}
		// OK and Cancel both end here. Disposing of the modal dialog returns control to the caller
		// waiting on the constructor and frees its window.
		dispose();
	}
}
