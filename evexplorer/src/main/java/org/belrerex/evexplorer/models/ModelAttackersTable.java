/*
 * Table model of the attackers on a kill, with one row per Attacker in the given list. It shows
 * the corporation, the attacker, damage, whether it landed the final blow, weapon, ship and
 * security status. Typed columns (Integer, Boolean, Double) let JTable render and compare them by
 * value, and a missing ship leaves its cell empty.
 */
package org.belrerex.evexplorer.models;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.api.Attacker;
import org.belrerex.evexplorer.EveXplorer;

public class ModelAttackersTable extends AbstractTableModel {

    /**
     * The list is held by reference; its size is the row count.
     */
    private List<Attacker> attackers;

    private String[] columns = {
            EveXplorer.getString("column_corporation"),
            EveXplorer.getString("column_attacker"),
            EveXplorer.getString("column_damagedone"),
            EveXplorer.getString("column_finalblow"),
            EveXplorer.getString("column_weapon"),
            EveXplorer.getString("column_ship"),
            EveXplorer.getString("column_secstatus")};
    
    public ModelAttackersTable(List<Attacker> attackers) {
        this.attackers = attackers;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        return attackers.size();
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
        case 2:return Integer.class;
        case 6:return Double.class;
        // With Boolean as the column class, JTable's default renderer shows the final-blow flag as
        // a checkbox.
        case 3:return Boolean.class;
        }
        return String.class;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int row, int column) {
        Attacker attacker = attackers.get(row);
        switch (column) {
        case 0: return attacker.getCorporation().toString();
        case 1: return attacker.toString();
        case 2: return attacker.getDamageDone();
        case 3: return attacker.haveFinalBlow();
        case 4: return attacker.getWeapon().toString();
        // With no ship, the case breaks out of the switch and the cell is null.
        case 5: if (attacker.getShip()!=null) return attacker.getShip().toString(); break;
        // Returned as the Double declared for column 6.
        case 6: return attacker.getSecurityStatus();
        }
        return null;
    }
}
