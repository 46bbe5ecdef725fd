/*
 * Table model of a kill log, one row per Kill in the given list. It shows the time, solar system,
 * victim and victim's ship, all as strings. The time is formatted with the application's short
 * date format before it reaches the table, so the column holds text and not a Date.
 */
package org.belrerex.evexplorer.models;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.api.Kill;
import org.belrerex.evexplorer.EveXplorer;

public class ModelKillLogTable extends AbstractTableModel {

    /**
     * The list is held by reference; its size is the row count.
     */
    private List<Kill> killLog;

    private String[] columns = {
            EveXplorer.getString("column_date"),
            EveXplorer.getString("column_solarsystem"),
            EveXplorer.getString("column_victim"),
            EveXplorer.getString("column_victimship")};

    public ModelKillLogTable(List<Kill> killLog) {
        this.killLog = killLog;
    }


    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        return killLog.size();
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
        // The switch has no cases, so every column, the date included, is String.
        switch (column) {
        }
        return String.class;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int row, int column) {
        Kill kill = this.killLog.get(row);
        switch (column) {
        case 0:
            // Formatting here means the cell value is already display text from
            // getDateFormatShort.
            return EveXplorer.getDateFormatShort().format(kill.getTime());
        case 1:
            // A kill without a solar system breaks out of the switch, leaving the cell null.
            if (kill.getSolarSystem() != null)
                return kill.getSolarSystem().toString();
            break;
        case 2:
            return kill.getVictim().toString();
        case 3:
            // The victim is expected to have a ship, because toString is called on it without a
            // null check.
            return kill.getVictim().getShip().toString();
        }
        return null;
    }

}
