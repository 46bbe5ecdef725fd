/*
 * Shows stations from a collection queried on each call, as a single name column. Both row count
 * and cell lookup reach the collection every time, and an SQLException becomes zero rows or an
 * empty cell.
 */
package org.belrerex.evexplorer.models;

import java.sql.SQLException;

import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.datas.staStation;
import org.belrerex.eve.datas.staStationsCollection;
import org.belrerex.evexplorer.EveXplorer;

/**
 * Model for Stations table
 * 
 */
public class ModelStationsTable extends AbstractTableModel {
    /**
     * Stations
     */
    private staStationsCollection stations;
    /**
     * Columns names
     */
    private String[] columns = {EveXplorer.getString("column_station")};

    /**
     * Constructor
     * 
     * @param stations
     */
    public ModelStationsTable(staStationsCollection stations) {
        this.stations = stations;
    }

    public int getRowCount() {
        try {
            // If counting fails, the table shows 0 rows instead of throwing.
            return stations.getStationCount();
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
            // The table row index is handed to the collection unchanged as the station index.
            staStation station = stations.getStation(rowIndex);
            switch (columnIndex) {
                case 0:
                    // Only column 0 exists, so any other index falls through to the null return
                    // below.
                    return station.toString();
            }
        } catch (SQLException ex) {
            // A failed station lookup shows as an empty cell.
            return null;
        }
        // Return null if error
        return null;
    }
}
