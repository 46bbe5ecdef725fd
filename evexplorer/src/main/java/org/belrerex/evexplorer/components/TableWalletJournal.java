/*
 * Shows wallet journal entries in a sortable table whose model wraps the list, and keeps the date
 * and time columns from taking extra width.
 */
package org.belrerex.evexplorer.components;

import java.util.List;

import org.belrerex.eve.api.JournalEntry;
import org.belrerex.evexplorer.models.ModelWalletJournalTable;

public class TableWalletJournal extends SortableTable
{
	public TableWalletJournal(List<JournalEntry> journal)
	{
		super(new ModelWalletJournalTable(journal));
		// Caps the date and time columns 0 and 1 at 100 pixels.
		this.getColumnModel().getColumn(0).setMaxWidth(100);
		this.getColumnModel().getColumn(1).setMaxWidth(100);
	}
}
