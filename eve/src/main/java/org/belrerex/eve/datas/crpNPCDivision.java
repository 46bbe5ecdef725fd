/*
 * Holds one division row (ID, name, description and leader type), loaded by ID, with toString
 * giving the name.
 */
package org.belrerex.eve.datas;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * EVE corporation divisions
 * 
 */
public class crpNPCDivision {
    private int ID;
    private String name, description, leaderType;

    crpNPCDivision(ResultSet rs) throws SQLException {
        this.ID = rs.getInt("divisionID");
        this.name = rs.getString("divisionName");
        this.description = rs.getString("description");
        this.leaderType = rs.getString("leaderType");
    }

    @Override
    public String toString() {
        return name;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getLeaderType() {
        return leaderType;
    }

    public String getDescription() {
        return description;
    }

    /**
     * IDs of 0 or below return null without a query. Callers such as agtAgent.getDivision rely on
     * this when the stored divisionID was NULL, since getInt reads that as 0. A missing row also
     * returns null, and constructors that store the result keep that null.
     */
    public static crpNPCDivision read(int ID) throws SQLException {
        /* check ID, fail on 'null' division */
        if (ID <= 0) {
            return null;
        }
        Connection conn = EveDB.getConn();
        PreparedStatement stmt = conn.prepareStatement("SELECT * FROM crpNPCDivisions WHERE divisionID=?");
        stmt.setInt(1, ID);
        ResultSet rs = stmt.executeQuery();
        crpNPCDivision division = null;
        if (rs.next()) {
            division = new crpNPCDivision(rs);
        }
        stmt.close();
        return division;
    }
}
