/*
 * Presents market orders as an eleven-column table, turning each Order into display values on
 * demand in getValueAt. Numeric columns hand back raw numbers and declare matching types in
 * getColumnClass so JTable can render them as numbers. The rest are localized labels or strings
 * built with EveXplorer's resources and short date and time formats.
 */
package org.belrerex.evexplorer.models;

import java.util.Calendar;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.api.Order;
import org.belrerex.evexplorer.EveXplorer;

/**
 * Model for Orders table
 * 
 */
public class ModelOrdersTable extends AbstractTableModel {

    private List<Order> orders;

    /**
     * Header positions must match the case numbers in getColumnClass and getValueAt; inserting a
     * column shifts every index after it.
     */
    private String[] columns ={EveXplorer.getString("column_character"),
                                EveXplorer.getString("column_type"),
                                EveXplorer.getString("column_transactiontype"),
                                EveXplorer.getString("column_station"),
                                EveXplorer.getString("column_volume"),
                                EveXplorer.getString("column_minvolume"),
                                EveXplorer.getString("column_price"),
                                EveXplorer.getString("column_range"),
                                EveXplorer.getString("column_escrow"),
                                EveXplorer.getString("column_issued"),
                                EveXplorer.getString("column_orderend")};

    public ModelOrdersTable(List<Order> orders) {
        this.orders=orders;
    }
    public int getRowCount() {
        return orders.size();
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
        // These indexes line up with getValueAt: 5 is minimum volume, 6 price and 8 escrow.
        switch (columnIndex){
            case 5: return Integer.class;
            case 6:
            case 8: return Double.class;
            default: return String.class;
        }
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        Order order = orders.get(rowIndex);
        switch (columnIndex){
            case 0: return order.getPlacedBy().toString();
            case 1: return order.getInvType().toString();
            case 2: 
                if(order.isBid()){
                    return EveXplorer.getString("label_buy");
                } else{
                    return EveXplorer.getString("label_sell");
                }
            case 3: return order.getStation().toString();
            // Remaining and entered volume fill the label_ordervolume pattern, so its placeholders
            // must accept those two values in that order.
            case 4: return String.format(EveXplorer.getString("label_ordervolume"),order.getVolRemaining(),order.getVolEntered());
            case 5: return order.getMinVolume();
            case 6: return order.getPrice();
            case 7:
                // Three range values pick fixed labels: -1 gives the staStation label, 0 the
                // mapSolarSystem label and 32767 the mapRegion label; any other value, such as 5,
                // is passed to the label_njumps pattern.
                if(order.getRange() == -1){
                    return EveXplorer.getString("staStation");
                } else if(order.getRange() == 0){
                    return EveXplorer.getString("mapSolarSystem");
                } else if(order.getRange() == 32767){
                    return EveXplorer.getString("mapRegion");
                } else {
                    return String.format(EveXplorer.getString("label_njumps"),order.getRange());
                }
            case 8: return order.getEscrow();
            case 9: return EveXplorer.getDateFormatShort().format(order.getIssued())+" "+EveXplorer.getTimeFormatShort().format(order.getIssued());
            case 10:
                // End time is issue time plus the duration in whole days; the int cast drops any
                // fraction, and Calendar.add carries past month and year ends.
                Calendar cal = Calendar.getInstance();
                cal.setTime(order.getIssued());
                cal.add(Calendar.DAY_OF_YEAR, (int)order.getDuration());
                return EveXplorer.getDateFormatShort().format(cal.getTime())+" "+EveXplorer.getTimeFormatShort().format(cal.getTime());
        }
        return null;
    }
}
