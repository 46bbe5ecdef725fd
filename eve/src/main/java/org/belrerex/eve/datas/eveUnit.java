/*
 * Reads one eveUnits row by ID into a read-only holder whose string form is its display name.
 */
package org.belrerex.eve.datas;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class eveUnit {
    private int ID;
    private String name;
    private String description;
    private String displayName;

    eveUnit(ResultSet data) throws SQLException {
        this.ID = data.getInt("unitID");
        this.name = data.getString("unitName");
        this.description = data.getString("description");
        this.displayName = data.getString("displayName");
    }

    @Override
    public String toString() {
        // Returns displayName as stored, which is null when that column is null.
        return displayName;
    }

    public int getID() {
        return ID;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public static eveUnit read(int ID) throws SQLException {
        // Non-positive IDs return null without querying the database, so an unset ID of 0 behaves
        // like a missing row.
        if (ID <= 0) {
            return null;
        }
        PreparedStatement sql = EveDB.getConn().prepareStatement("SELECT * FROM eveUnits WHERE unitID=?");
        sql.setInt(1, ID);
        ResultSet data = sql.executeQuery();
        // Stays null when no row has this ID.
        eveUnit result = null;
        if (data.next()) {
            result = new eveUnit(data);
        }
        sql.close();
        return result;
    }

}
