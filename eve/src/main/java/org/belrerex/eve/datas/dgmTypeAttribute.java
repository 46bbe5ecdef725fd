/*
 * Holds one attribute value of one type. The static read method looks it up by the pair of IDs,
 * and the getters resolve both IDs back to their full records with further database reads when
 * called.
 */
package org.belrerex.eve.datas;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class dgmTypeAttribute {
    private int typeID;
    private int attributeID;
    private int valueInt;
    private double valueFloat;
    /**
     * True when the valueInt column was non-null. Only the matching value field is filled; the
     * other keeps its default of zero.
     */
    private boolean isInt;

    dgmTypeAttribute(ResultSet data) throws SQLException {
        this.typeID = data.getInt("typeID");
        this.attributeID = data.getInt("attributeID");
        // The string is read only to test for null, because getInt returns zero for a SQL NULL and
        // would hide the difference.
        this.isInt = (data.getString("valueInt") != null);
        if (isInt) {
            this.valueInt = data.getInt("valueInt");
        } else {
            this.valueFloat = data.getDouble("valueFloat");
        }
    }

    public int getValueInt() {
        return valueInt;
    }

    public double getValueFloat() {
        return valueFloat;
    }

    public boolean isInt() {
        return isInt;
    }

    public dgmAttributeType getAttributeType() throws SQLException {
        return dgmAttributeType.read(this.attributeID);
    }

    public InvType getType() throws SQLException {
        return InvType.read(this.typeID);
    }

    public static dgmTypeAttribute read(int typeID, int attributeID) throws SQLException {
        PreparedStatement sql = EveDB.getConn().prepareStatement("SELECT * FROM dgmTypeAttributes WHERE typeID=? AND attributeID=?");
        sql.setInt(1, typeID);
        sql.setInt(2, attributeID);
        ResultSet data = sql.executeQuery();
        // Stays null when no row matches, so callers must check the result.
        dgmTypeAttribute result = null;
        if (data.next()) {
            result = new dgmTypeAttribute(data);
        }
        // Closing the statement also closes its result set.
        sql.close();
        return result;
    }
}
