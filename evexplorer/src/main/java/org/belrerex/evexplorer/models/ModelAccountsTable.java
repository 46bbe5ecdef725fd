/*
 * Table model with one row per account, showing its API ID and key, with columns taken from
 * localized labels. Rows are read straight from the list passed to the constructor. A column index
 * of -1 returns the whole Account, so callers can get a row's object back from the model.
 */
package org.belrerex.evexplorer.models;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.api.Account;
import org.belrerex.evexplorer.EveXplorer;

public class ModelAccountsTable extends AbstractTableModel {

    /**
     * Column headers come from localized strings when the model is created; the array length sets
     * the column count.
     */
    private String[] names = {
            EveXplorer.getString("label_userid"),
            EveXplorer.getString("label_fullapikey")};

    private List<Account> accounts;

    public ModelAccountsTable(List<Account> listAccounts) {
        // The list is kept by reference, so rows always reflect its current contents once the
        // table is told that data changed.
        accounts = listAccounts;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        return accounts.size();
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount() {
        return names.length;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.AbstractTableModel#getColumnName(int)
     */
    @Override
    public String getColumnName(int column) {
        return names[column];
    }

    /* (non-Javadoc)
     * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
     */
    @Override
    public Class<?> getColumnClass(int column) {
        // Every column, including any index, is reported as String.
        switch (column) {
        default:return String.class;
        }
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int row, int column) {
        Account account = this.accounts.get(row);
        switch (column) {
        // Column -1 is not a visible column; it returns the Account itself for callers that need
        // the row object.
        case -1:return account;
        case 0:return account.getApi().getID();
        case 1:return account.getApi().getKey();
        }
        // Any other column index gives null.
        return null;
    }


}
