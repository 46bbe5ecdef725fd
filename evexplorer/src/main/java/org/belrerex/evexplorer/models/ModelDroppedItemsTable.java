/*
 * Table model of items dropped from a kill, one row per entry in the given list. It shows the item
 * type and the dropped and destroyed quantities. The two quantity columns are declared Integer so
 * they render and compare as numbers.
 */
package org.belrerex.evexplorer.models;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.api.DropppedItem;
import org.belrerex.evexplorer.EveXplorer;

public class ModelDroppedItemsTable extends AbstractTableModel {

    /**
     * The list is held by reference; its size is the row count.
     */
    private List<DropppedItem> items;

    private String[] columns = {
            EveXplorer.getString("column_item"),
            EveXplorer.getString("column_droppedqty"),
            EveXplorer.getString("column_destroyedqty")};

    public ModelDroppedItemsTable(List<DropppedItem> items) {
        this.items = items;
    }

   /* (non-Javadoc)
    * @see javax.swing.table.TableModel#getRowCount()
    */
    public int getRowCount() {
        return items.size();
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount() {
        return columns.length;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.AbstractTableModel#getColumnName(int)
     */
    @Override
    public String getColumnName(int column) {
        return columns[column];
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnClass(int)
     */
    @Override
    public Class<?> getColumnClass(int column) {
        switch(column) {
        // The dropped and destroyed counts are both Integer; the item column is String.
        case 1: case 2: return Integer.class;
        }
        return String.class;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int row, int column) {
        DropppedItem item = this.items.get(row);
        switch (column) {
        // Each item is expected to have a type, because toString is called on it directly.
        case 0: return item.getType().toString();
        case 1: return item.getQuantityDropped();
        case 2: return item.getQuantityDestroyed();
        }
        // Only reached for a column index outside 0 to 2.
        return null;
    }
}
