/*
 * Shows a list of transactions: a heading, a line giving when the list was last updated, a count
 * of the entries, and a table of the transactions in the remaining space. The panel displays only
 * the list and date passed to its constructor.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.eve.api.Transaction;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.TableTransactions;

public class PanelTransactions extends JPanel {

	public PanelTransactions(final List<Transaction> transactions, final Date updateDate) {
		super(new GridBagLayout());
		int row = 0;
		this.add(
				new JLabel("<html><h1>" + EveXplorer.getString("node_char_transactions") + "</h1></html>"),
				new GridBagConstraints(0, row++, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		// The localized pattern receives two arguments in order: the short-format date and then
		// the short-format time, both taken from updateDate.
		JLabel updateLabel = new JLabel(String.format(EveXplorer.getString("label_update_transactions"),
				EveXplorer.getDateFormatShort().format(updateDate),
				EveXplorer.getTimeFormatShort().format(updateDate)
		)
		);
		updateLabel.setToolTipText(EveXplorer.getString("label_update_tooltip"));
		this.add(
				updateLabel,
				new GridBagConstraints(0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		// The count is read from the same list that is passed to the table, so it matches the
		// number of entries the table receives.
		this.add(
				new JLabel(String.format(EveXplorer.getString("label_transactionscount"), transactions.size())),
				new GridBagConstraints(0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);

		// Full weights in both directions let the table take all the space left below the labels.
		this.add(
				new JScrollPane(new TableTransactions(transactions)),
				new GridBagConstraints(0, row++, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTBOTTOM, 0, 0)
		);

	}

}
