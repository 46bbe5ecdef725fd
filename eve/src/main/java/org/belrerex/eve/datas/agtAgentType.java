/*
 * Loads agent type rows, each an ID and a type label, by ID; toString returns the label.
 */
package org.belrerex.eve.datas;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Agent types
 * 
 */
public class agtAgentType {
    private int ID;
    private String type;

    agtAgentType(ResultSet rs) throws SQLException {
        ID = rs.getInt("agentTypeID");
        type = rs.getString("agentType");
    }

    @Override
    public String toString() {
        return type;
    }

    public int getID() {
        return ID;
    }

    public String getType() {
        return type;
    }

    /**
     * IDs of 0 or below return null without touching the database. This is how an agent whose
     * agentTypeID is NULL, read as 0, gets a null type. A missing row also yields null.
     */
    public static agtAgentType read(int ID) throws SQLException {
        /* check ID, fail on 'null' agent type */
        if (ID <= 0) {
            return null;
        }
        Connection conn = EveDB.getConn();
        PreparedStatement stmt = conn.prepareStatement("SELECT * FROM agtAgentTypes WHERE agentTypeID=?");
        stmt.setInt(1, ID);
        ResultSet rs = stmt.executeQuery();
        agtAgentType agentType = null;
        if (rs.next()) {
            agentType = new agtAgentType(rs);
        }
        stmt.close();
        return agentType;
    }
}
