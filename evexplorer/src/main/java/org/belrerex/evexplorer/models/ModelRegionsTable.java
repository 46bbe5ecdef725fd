/*
 * Shows map regions from a collection that is queried on every call, with region and faction
 * columns. Both the row count and each cell go back to the collection whenever JTable asks. Any
 * SQLException is absorbed, so the table shows no rows or an empty cell rather than throwing while
 * painting.
 */
package org.belrerex.evexplorer.models;

import java.sql.SQLException;

import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.datas.mapRegion;
import org.belrerex.eve.datas.mapRegionsCollection;
import org.belrerex.evexplorer.EveXplorer;

/**
 * Model for Regions table
 * 
 */
public class ModelRegionsTable extends AbstractTableModel {
    /**
     * Map regions
     */
    private mapRegionsCollection regions;
    /**
     * Columns names
     */
    private String[] columns = {EveXplorer.getString("column_region"),
        EveXplorer.getString("column_faction")};

    /**
     * Constructor
     * 
     * @param regions
     */
    public ModelRegionsTable(mapRegionsCollection regions) {
        this.regions = regions;
    }

    public int getRowCount() {
        try {
            // A failed count makes the table look empty; a database error here yields 0 rows.
            return regions.getRegionCount();
        } catch (SQLException ex) {
            return 0;
        }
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
        try {
            // The table row index is passed straight through as the collection's region index.
            mapRegion region = regions.getRegion(rowIndex);
            switch (columnIndex) {
                case 0:
                    return region.toString();
                case 1:
                    // A region with no faction leaves its faction cell empty instead of failing on
                    // toString.
                    if(region.getFaction() != null){
                        return region.getFaction().toString();
                    } else {
                        return null;
                    }
            }
        } catch (SQLException ex) {
            return null;
        }
        // Return null if error
        return null;
    }
}
