/*
 * Holds mixed search results and shows each as a name and a kind. Items of any class are accepted:
 * the name is the item's toString and the kind is resolved with fallbacks. The no-argument
 * constructor starts with an empty list, so the table shows zero rows.
 */
package org.belrerex.evexplorer.models;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;
import java.util.MissingResourceException;

import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.datas.InvType;
import org.belrerex.evexplorer.EveXplorer;

/**
 * Model for search result table
 * 
 */
public class ModelSearchResultTable extends AbstractTableModel {
    /**
     * Search results
     */
    private List<Object> result;
    /**
     * Columns names
     */
    private String[] columns = {EveXplorer.getString("column_name"),
        EveXplorer.getString("column_type")};

    /**
     * Constructor
     */
    public ModelSearchResultTable() {
        this.result = new LinkedList<Object>();
    }

    /**
     * Constructor
     * 
     * @param result
     */
    public ModelSearchResultTable(List<Object> result) {
        this.result = result;
    }

    public int getRowCount() {
        return result.size();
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
        switch (columnIndex) {
            default:
                return String.class;
        }
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        Object item = result.get(rowIndex);
        switch (columnIndex){
            // Index -1 is never a visible column, since getColumnCount reports 2; it lets a caller
            // fetch the underlying result object for a row.
            case -1: return item;
            case 0: return item.toString();
            case 1:
                // The kind is resolved in up to three steps: an InvType shows its group name; if
                // that throws SQLException, or the item is another class, its simple class name is
                // looked up as a resource key; if that key is missing, the bare class name is
                // shown.
                if(item instanceof InvType){
                    try{
                        return ((InvType)item).getGroup().toString();
                    } catch(SQLException ex){                        
                    }
                }
                try{
                    return EveXplorer.getString(item.getClass().getSimpleName());
                } catch(MissingResourceException ex){}

                return item.getClass().getSimpleName();
        }
        // Return null if error
        return null;
    }
}
