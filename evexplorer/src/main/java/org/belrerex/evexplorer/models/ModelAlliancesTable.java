/*
 * Table model of alliances taken from the first configured account. It fetches the list again
 * through getAlliances on every row-count and cell request instead of storing it. Any failure
 * gives an empty list, so the table shows no rows instead of an error. Columns are name, member
 * count and creation date, with Integer and Date types for the last two.
 */
package org.belrerex.evexplorer.models;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.api.Alliance;
import org.belrerex.evexplorer.EveXplorer;

/**
 * Model for the table listing EVE alliances
 */
public class ModelAlliancesTable extends AbstractTableModel {

    /**
     * Column headers are localized strings; the array length sets the column count.
     */
    private String[] names = {
            EveXplorer.getString("column_name"),
            EveXplorer.getString("column_membercount"),
            EveXplorer.getString("column_creationdate")};

    /**
     * Calls getAllianceList(false) on the first account. Any exception, including having no
     * accounts, is swallowed and gives a new empty list.
     */
    private List<Alliance> getAlliances() {
        try {
            return EveXplorer.getAccounts().get(0).getAllianceList(false);
        } catch (Exception e) {}
        return new ArrayList<Alliance>();
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        // Because getAlliances runs on every call, the row count depends on what that call returns
        // at that moment.
        return getAlliances().size();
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
     * @see javax.swing.table.TableModel#getColumnClass(int)
     */
    @Override
    public Class<?> getColumnClass(int column) {
        switch (column) {
        case 1:return Integer.class;
        // Declaring Date lets JTable use its date renderer for the creation date column.
        case 2:return Date.class;
        default:return String.class;
        }
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int row, int column) {
        // The row is looked up in a freshly fetched list, so it relies on that list having at
        // least row+1 entries.
        Alliance alliance = (Alliance)getAlliances().get(row);
        switch (column) {
        case 0:
            return alliance.toString();
        case 1:
            return alliance.getMemberCount();
        case 2:
            return alliance.getCreationDate();
        }
        return null;
    }
}
