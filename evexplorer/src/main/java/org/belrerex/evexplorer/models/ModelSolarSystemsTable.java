/*
 * Shows solar systems from a collection queried on each call, with the system name and the faction
 * of its region. Row count and cells go back to the collection whenever JTable asks. An
 * SQLException yields zero rows or an empty cell instead of propagating into the table.
 */
package org.belrerex.evexplorer.models;

import java.sql.SQLException;

import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.datas.mapSolarSystem;
import org.belrerex.eve.datas.mapSolarSystemsCollection;
import org.belrerex.evexplorer.EveXplorer;

/**
 * Model for SolarSystems table
 * 
 */
public class ModelSolarSystemsTable extends AbstractTableModel {
    /**
     * Map SolarSystems
     */
    private mapSolarSystemsCollection solarsystems;
    /**
     * Columns names
     */
    private String[] columns = {EveXplorer.getString("column_solarsystem"),
        EveXplorer.getString("column_faction")};

    /**
     * Constructor
     * 
     * @param solarsystem
     */
    public ModelSolarSystemsTable(mapSolarSystemsCollection solarsystem) {
        this.solarsystems = solarsystem;
    }

    public int getRowCount() {
        try {
            // A failed count makes the table appear empty rather than throwing into the painting
            // code.
            return solarsystems.getSolarSystemCount();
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
            mapSolarSystem solarSystem = solarsystems.getSolarSystem(rowIndex);
            switch (columnIndex) {
                case 0:
                    return solarSystem.toString();
                case 1:
                    // The faction comes through the system's region, fetched twice here; a region
                    // without a faction leaves the cell null.
                    if(solarSystem.getRegion().getFaction() != null){
                        return solarSystem.getRegion().getFaction().toString();
                    } else {
                        return null;
                    }
            }
        } catch (SQLException ex) {
            // Errors from fetching either the system or its region land here and blank the cell.
            return null;
        }
        // Return null if error
        return null;
    }
}
