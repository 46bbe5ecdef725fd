/*
 * Table model over an agent collection that is queried on every call, with no local copy of the
 * data. getRowCount and getValueAt each ask the collection for the count or the agent at a row, so
 * SQL errors can arise per cell. Errors are absorbed: a failed count shows zero rows, and a failed
 * agent lookup prints a stack trace and leaves the cell null. The level is shown as an icon and
 * the quality as an integer.
 */
package org.belrerex.evexplorer.models;

import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.datas.agtAgent;
import org.belrerex.eve.datas.agtAgentsCollection;
import org.belrerex.evexplorer.EveXplorer;

public class ModelAgentTable extends AbstractTableModel {

    private String[] names = {
            EveXplorer.getString("column_level"),
            EveXplorer.getString("column_quality"),
            EveXplorer.getString("column_division"),
            EveXplorer.getString("column_name"),
            EveXplorer.getString("column_region"),
            EveXplorer.getString("column_solarsystem")};

    /**
     * Queried lazily, since agents are fetched per row and per cell instead of being loaded up
     * front.
     */
    private agtAgentsCollection agents;

    public ModelAgentTable(agtAgentsCollection agents) {
        this.agents = agents;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getRowCount()
     */
    @Override
    public int getRowCount() {
        // If the count query throws, the exception is swallowed and the table shows no rows.
        try {
            return this.agents.getAgentCount();
        } catch (SQLException e) {}
        return 0;
    }

   /* (non-Javadoc)
    * @see javax.swing.table.TableModel#getColumnCount()
    */
    @Override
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
            // The level column holds icons and the quality column holds integers, so JTable
            // renders and sorts them by type; all others are String.
            case 0: return ImageIcon.class;
            case 1: return Integer.class;
        }
        return String.class;
    }

   /* (non-Javadoc)
    * @see javax.swing.table.TableModel#getValueAt(int, int)
    */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        try {
            // The agent is fetched again for every cell the table asks for.
            agtAgent agent = this.agents.getAgent(rowIndex);
            switch (columnIndex) {
                // The level is turned into an icon key, so level 4 looks up "skillstatus_at4".
                case 0: return EveXplorer.getIcon("skillstatus_at"+agent.getLevel());
                case 1: return agent.getQuality();
                case 2:
                    // falls back to the agent name when the division cannot be read
                    try {return agent.getDivision().toString();} catch (SQLException e) {}
                case 3: return agent.getName();
                case 4:
                    // For an agent without a station, the region column shows an empty string.
                    if (agent.getStation()!=null) return agent.getStation().getRegion().toString();
                    else return "";
                case 5:
                    // The solar system column gives null instead for an agent without a station,
                    // and the table draws that as an empty cell.
                    if (agent.getStation()!=null) return agent.getStation().getSolarSystem().toString();
                    else return null;
            }
        } catch (SQLException e) {
            // Any SQLException from the agent lookup or its station is printed, and the cell falls
            // through to null.
            e.printStackTrace();
        }
        return null;
    }

}
