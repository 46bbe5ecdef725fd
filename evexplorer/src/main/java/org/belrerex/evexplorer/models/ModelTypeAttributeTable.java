/*
 * Shows a type's attributes as category, name and value rows, built from the given list on each
 * call. Category and name are reached through the attribute's type, which can throw SQLException.
 * Such a failure is caught for the whole cell and leaves it empty.
 */
package org.belrerex.evexplorer.models;

import java.sql.SQLException;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.datas.dgmTypeAttribute;
import org.belrerex.evexplorer.EveXplorer;

/**
 * Model for TypeAttribute table
 * 
 */
public class ModelTypeAttributeTable extends AbstractTableModel {
    /**
     * Type attributes
     */
    private List<dgmTypeAttribute> attributes;
    /**
     * Columns names
     */
    private String[] columns = {EveXplorer.getString("column_category"),
        EveXplorer.getString("column_name"),
        EveXplorer.getString("column_value")};

    /**
     * Constructor
     *
     * @param attributes
     */
    public ModelTypeAttributeTable(List<dgmTypeAttribute> attributes) {
        this.attributes = attributes;
    }

    public int getRowCount() {
        return attributes.size();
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
        switch (columnIndex){
            default: return String.class;
        }
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        try {
            dgmTypeAttribute attribute = attributes.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return attribute.getAttributeType().getCategory().toString();
                case 1:
                    return attribute.getAttributeType().toString();
                case 2:
                    // Integer-valued attributes return getValueInt as is; all others are turned
                    // into text by EveXplorer's double number format.
                    if(attribute.isInt()){
                        return attribute.getValueInt();
                    } else {
                        return EveXplorer.getNumberFormatDouble().format(attribute.getValueFloat());
                    }
            }
        } catch (SQLException ex) {
            // A failed database lookup of the category or the name blanks the cell.
            return null;
        }
        // Return null if error
        return null;
    }
}
