/*
 * Table model that flattens a tree of asset items into rows. The constructor walks each given item
 * and, depth first, everything nested inside it, so a container is immediately followed by its
 * contents. Cells read the location (or the containing item when there is no location), the flag,
 * the group, the type and the quantity. An SQLException while reading a cell leaves that cell
 * empty.
 */
package org.belrerex.evexplorer.models;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.api.AssetItem;
import org.belrerex.evexplorer.EveXplorer;

public class ModelAssetItemsTable extends AbstractTableModel {

    private List<AssetItem> items;

    private String[] columns = {
            EveXplorer.getString("column_location"),
            EveXplorer.getString("column_flag"),
            EveXplorer.getString("column_category"),
            EveXplorer.getString("column_item"),
            EveXplorer.getString("column_quantity")};

    public ModelAssetItemsTable(List<AssetItem> rowDatas) {
        // Rows go into a new list, so the caller's list is never modified or shared.
        items = new LinkedList<AssetItem>();
       for (AssetItem asset:rowDatas) addItem(asset);
    }

    // adds the item and, recursively, everything it contains
    private void addItem(AssetItem asset) {
        items.add(asset);
        // Pre-order recursion: if A holds B, B holds C, and D comes after A, the rows are A, B, C,
        // D.
        for (AssetItem tmpAsset:asset.getAssets()) addItem(tmpAsset);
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
        switch (column) {
        case 4:return Integer.class;
        }
        return String.class;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int row, int column) {
        try {
            AssetItem item = items.get(row);
            switch (column) {
            case 0:
                // Nested items with no location show their containing item in the location column
                // instead.
                if (item.getLocation() == null)
                    return item.getContainer().toString();
                else
                    return item.getLocation().toString();
            case 1:
                return item.getFlag().toString();
            case 2:
                // Items without a resolved type leave both the group and item columns null.
                if (item.getType()!=null)
                    return item.getType().getGroup().toString();
                else
                    return null;
            case 3:
                if (item.getType() != null)
                    return item.getType().toString();
                else
                    return null;
            case 4:
                // Quantity is boxed to match the Integer class reported for column 4.
                return item.getQuantity();
            }
        } catch (SQLException e) {}
        // Reached for an unknown column, or when any getter throws an SQLException.
        return null;
    }

}
