/*
 * Holds one attribute type row and resolves its category, graphic and unit on demand. Each getter
 * passes the stored ID to the matching read method on every call, and nothing is cached here.
 */
package org.belrerex.eve.datas;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * EVE Attributes
 *
 */
public class dgmAttributeType {
    private int ID, graphicID, categoryID, unitID;
    private String name, description, displayName;

    /**
     * Int columns that are SQL NULL are read as 0, so a missing category ID reaches
     * dgmAttributeCategorie.read as 0.
     */
    dgmAttributeType(ResultSet rs) throws SQLException {
        this.ID = rs.getInt("attributeID");
        this.name = rs.getString("attributeName");
        this.description = rs.getString("description");
        this.displayName = rs.getString("displayName");
        this.graphicID = rs.getInt("graphicID");
        this.categoryID = rs.getInt("categoryID");
        this.unitID = rs.getInt("unitID");
    }

    /**
     * Gives the attributeName column, not displayName.
     */
    @Override
    public String toString() {
        return name;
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

    public dgmAttributeCategorie getCategory() throws SQLException {
        return dgmAttributeCategorie.read(categoryID);
    }

    public EveGraphic getGraphic() throws SQLException {
        return EveGraphic.read(graphicID);
    }

    public eveUnit getUnit() throws SQLException {
        return eveUnit.read(unitID);
    }

    /**
     * Returns null for IDs of 0 or below and when no attribute row matches.
     */
    public static dgmAttributeType read(int ID) throws SQLException {
        /* check ID, fail on 'null' attribute */
        if (ID <= 0) {
            return null;
        }
        Connection conn = EveDB.getConn();
        PreparedStatement stmt = conn.prepareStatement("SELECT * FROM dgmAttributeTypes WHERE attributeID=?");
        stmt.setInt(1, ID);
        ResultSet rs = stmt.executeQuery();
        dgmAttributeType attribute = null;
        if (rs.next()) {
            attribute = new dgmAttributeType(rs);
        }
        stmt.close();
        return attribute;
    }
}
