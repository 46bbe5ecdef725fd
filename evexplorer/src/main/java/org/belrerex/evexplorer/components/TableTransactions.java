/*
 * Shows a list of wallet transactions in a sortable table whose model wraps that list, and keeps
 * the narrow date, time and quantity columns from widening.
 */
package org.belrerex.evexplorer.components;

import java.util.List;

import org.belrerex.eve.api.Transaction;
import org.belrerex.evexplorer.models.ModelTransactionsTable;

public class TableTransactions extends SortableTable
{
	public TableTransactions(List<Transaction> transactions)
	{
		super(new ModelTransactionsTable(transactions));
		// Caps the date, time and quantity columns 0, 1 and 4 at 100 pixels.
		this.getColumnModel().getColumn(0).setMaxWidth(100);
		this.getColumnModel().getColumn(1).setMaxWidth(100);
		this.getColumnModel().getColumn(4).setMaxWidth(100);
	}
}
