/*
 * Modal dialog that lists the shared account list in a table, with Add, Remove and Close. Add
 * opens the key dialog, which saves any new account itself; Remove deletes the selected row from
 * the list and saves at once. After either action, a fresh table model is built from the list so
 * the table shows the change. Remove is enabled only while a row is selected.
 */
package org.belrerex.evexplorer;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SplashScreen;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.belrerex.evexplorer.models.ModelAccountsTable;

public class FrameAccounts extends JDialog implements ActionListener, ListSelectionListener {
	private JTable tableAccounts = new JTable();
	/**
	 * Starts disabled in createComponents; valueChanged then switches it on and off as the
	 * selection changes.
	 */
	JButton ButtonRemove = new JButton(EveXplorer.getIcon("remove"));

	private Container createComponents() {
		JPanel panel = new JPanel(new GridBagLayout());
		JButton buttonAdd = new JButton(EveXplorer.getIcon("add"));
		buttonAdd.setToolTipText(EveXplorer.getString("button_account_add"));
		buttonAdd.setActionCommand("add");
		buttonAdd.addActionListener(this);
		ButtonRemove.setToolTipText(EveXplorer
				.getString("button_account_remove"));
		ButtonRemove.setActionCommand("remove");
		ButtonRemove.addActionListener(this);
		ButtonRemove.setEnabled(false);
		JButton buttonClose = new JButton(
				EveXplorer.getString("button_close"));
		buttonClose.setActionCommand("close");
		buttonClose.addActionListener(this);
		tableAccounts.setModel(new ModelAccountsTable(EveXplorer.getAccounts()));
		tableAccounts.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tableAccounts.getSelectionModel().addListSelectionListener(this);
		// The table spans rows 0 to 2 and columns 0 and 1. Add and Remove stack in column 2, with
		// a filler under them that takes the vertical weight, and row 3 puts a filler to the left
		// of Close.
		panel.add(new JScrollPane(tableAccounts),
				new GridBagConstraints(0, 0, 2, 3, 1, 1,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(buttonAdd, new GridBagConstraints(2, 0, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(ButtonRemove, new GridBagConstraints(2, 1, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(new JPanel(), new GridBagConstraints(2, 2, 1, 1, 0, 0.5,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(new JPanel(), new GridBagConstraints(0, 3, 1, 1, 0.1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTRIGHT, 0, 0));
		panel.add(buttonClose, new GridBagConstraints(1, 3, 2, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.ALL, 0, 0));
		return panel;
	}

	public FrameAccounts(JFrame parent) {
		super(parent, EveXplorer.getString("frameoptions_title"), true);
		setIconImage(EveXplorer.getImage("keys"));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setResizable(false);
		setContentPane(createComponents());
		pack();
		// For a modal dialog, setVisible blocks, so the splash check below runs only after this
		// dialog is dismissed.
		setVisible(true);
		SplashScreen splash = SplashScreen.getSplashScreen();
		if (splash != null)
			splash.close();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("close"))
			setVisible(false);
		else if (e.getActionCommand().equals("add")) {
			// The key dialog is modal, so the model is rebuilt only after it closes.
			new FrameKeys(null);
			tableAccounts.setModel(new ModelAccountsTable(EveXplorer
					.getAccounts()));
		} else if (e.getActionCommand().equals("remove")) {
			System.out.println(tableAccounts.getSelectedRow());
			// The selected row number is used as the list index, so table row order must match
			// list order.
			EveXplorer.getAccounts().remove(tableAccounts.getSelectedRow());
			// Saving right away rewrites the slots from the shorter list.
			EveXplorer.saveAccount();
			tableAccounts.setModel(new ModelAccountsTable(EveXplorer
					.getAccounts()));
		}
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Intermediate events during a drag are skipped, so the button state is set once for the
		// final selection.
		if (e.getValueIsAdjusting())
			return;
		ListSelectionModel lsm = (ListSelectionModel) e.getSource();
		// The minimum index is -1 when nothing is selected, which disables Remove.
		if (lsm.getMinSelectionIndex() >= 0)
			ButtonRemove.setEnabled(true);
		else
			ButtonRemove.setEnabled(false);
	}

}
