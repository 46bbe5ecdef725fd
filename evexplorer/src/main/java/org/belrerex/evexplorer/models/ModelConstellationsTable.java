/*
 * Table model over a constellation collection that is queried for every call. Rows show each
 * constellation and the faction of its region. SQL errors are absorbed, so a failed count gives no
 * rows and a failed lookup gives an empty cell.
 */
package org.belrerex.evexplorer.models;

import java.sql.SQLException;

import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.datas.mapConstellation;
import org.belrerex.eve.datas.mapConstellationsCollection;
import org.belrerex.evexplorer.EveXplorer;

public class ModelConstellationsTable extends AbstractTableModel {

    /**
     * Not copied; each row and cell request goes back to this collection.
     */
    private mapConstellationsCollection constellations;

    private String[] columns = {
            EveXplorer.getString("column_constellation"),
            EveXplorer.getString("column_faction")};

    /**
     * 
     * @param constellations
     */
    public ModelConstellationsTable(mapConstellationsCollection constellations) {
        this.constellations = constellations;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        try {
            // If the count query throws, the table shows zero rows.
            return this.constellations.getConstellationCount();
        } catch (SQLException e) {}
        return 0;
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
        // The switch has no cases, so every column is reported as String.
        switch(column) {
        }
        return String.class;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        try {
            // The constellation is fetched again for each cell.
            mapConstellation constellation = this.constellations.getConstellation(rowIndex);
            switch (columnIndex) {
                case 0: return constellation.toString();
                // If the region has no faction, control leaves the switch and the cell is null.
                case 1: if (constellation.getRegion().getFaction()!=null) return constellation.getRegion().getFaction().toString();
            }

        } catch (SQLException e) {}
        // Also reached for an unknown column, or when any lookup throws an SQLException.
        return null;
    }

}
