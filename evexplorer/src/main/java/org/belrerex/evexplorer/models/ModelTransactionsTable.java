/*
 * Shows wallet transactions as nine columns, building each cell from the Transaction at that row
 * when JTable asks. The transaction date is split across two columns using the short date and time
 * formats. Quantity and money columns stay numeric with matching types from getColumnClass, and
 * the total is computed rather than stored.
 */
package org.belrerex.evexplorer.models;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.api.Transaction;
import org.belrerex.evexplorer.EveXplorer;

/**
 * Model for list of transactions table
 * 
 */
public class ModelTransactionsTable extends AbstractTableModel {

    private List<Transaction> transactions;

    /**
     * Positions here must match the case numbers below; for example index 6 is the computed total.
     */
    private String[] columns = {EveXplorer.getString("column_date"),
        EveXplorer.getString("column_time"),
                                EveXplorer.getString("column_transactiontype"),
                                EveXplorer.getString("column_item"),
                                EveXplorer.getString("column_quantity"),
                                EveXplorer.getString("column_price"),
                                EveXplorer.getString("column_total"),
                                EveXplorer.getString("column_client"),
                                EveXplorer.getString("column_station")};

    public ModelTransactionsTable(List<Transaction> transactions) {
        this.transactions=transactions;
    }
    public int getRowCount() {
        return transactions.size();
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
        // Quantity is typed Integer and price and total Double, so JTable renders them as numbers.
        switch (columnIndex){
            case 4: return Integer.class;
            case 5:
            case 6: return Double.class;
            default: return String.class;
        }
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        Transaction transaction= transactions.get(rowIndex);
        switch (columnIndex){
            case 0: return EveXplorer.getDateFormatShort().format(transaction.getDate());
            case 1: return EveXplorer.getTimeFormatShort().format(transaction.getDate());
            case 2:
                // The transaction type is returned as given, without a resource lookup.
                return transaction.getTransactionType();
            case 3:
                return transaction.getType().toString();
            case 4:
                return transaction.getQuantity();
            case 5:
                return transaction.getPrice();
            case 6:
                // The total is unit price times quantity, e.g. a price of 12.5 and a quantity of 4
                // give 50.0.
                return transaction.getPrice()*transaction.getQuantity();
            case 7:
                return transaction.getClientName();
            case 8:
                return transaction.getStation().toString();
        }
        return null;
    }
}
