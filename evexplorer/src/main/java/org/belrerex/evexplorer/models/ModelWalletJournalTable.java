/*
 * Shows wallet journal entries as date, time, reference type, two party names, amount and balance.
 * Each cell is read from the JournalEntry at that row when JTable asks. The date is split into two
 * columns by the short date and time formats, and the money columns stay numeric.
 */
package org.belrerex.evexplorer.models;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.api.JournalEntry;
import org.belrerex.evexplorer.EveXplorer;

/**
 * Model for Wallet journal table
 * 
 */
public class ModelWalletJournalTable extends AbstractTableModel {

    private List<JournalEntry> journal;

    private String[] columns = {EveXplorer.getString("column_date"),
        EveXplorer.getString("column_time"),
                                EveXplorer.getString("column_reftype"),
                                EveXplorer.getString("column_from"),
                                EveXplorer.getString("column_to"),
                                EveXplorer.getString("column_amount"),
                                EveXplorer.getString("column_balance")};

    public ModelWalletJournalTable(List<JournalEntry> journal) {
        this.journal=journal;
    }
    public int getRowCount() {
        return journal.size();
    }

    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columns[columnIndex];
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Amount and balance are typed Double so JTable renders them as numbers.
        switch (columnIndex){
            case 5:
            case 6: return Double.class;
            default: return String.class;
        }
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        JournalEntry entry = journal.get(rowIndex);
        switch (columnIndex){
            // The date and time columns format the same entry date, so one timestamp fills both
            // cells.
            case 0: return EveXplorer.getDateFormatShort().format(entry.getDate());
            case 1: return EveXplorer.getTimeFormatShort().format(entry.getDate());
            case 2:
                return entry.getRefType().toString();
            case 3:
                // The first owner name fills the "from" column and the second fills the "to"
                // column, matching the header order.
                return entry.getOwnerName1();
            case 4:
                return entry.getOwnerName2();
            case 5:
                return entry.getAmount();
            case 6:
                return entry.getBalance();
        }
        return null;
    }
}
