/*
 * Maps one agent row, joined with its name from eveNames, into an object with no setters, and lets
 * callers look agents up by ID or by a name fragment. The constructor only copies columns. The
 * related station, division, corporation and type are fetched on each getter call through their
 * own read methods, and nothing is cached here.
 */
package org.belrerex.eve.datas;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * EVE agents
 * 
 */
public class agtAgent {
    private int ID, divisionID, corporationID, level, quality, agentTypeID, station;
    private String name;

    /**
     * Expects a row carrying the agtAgents columns plus itemName, as both queries below select. An
     * SQL NULL in an int column is read as 0.
     */
    agtAgent(ResultSet rs) throws SQLException {
        this.ID = rs.getInt("agentID");
        this.name = rs.getString("itemName");
        this.divisionID = rs.getInt("divisionID");
        this.corporationID = rs.getInt("corporationID");
        this.level = rs.getInt("level");
        this.quality = rs.getInt("quality");
        this.agentTypeID = rs.getInt("agentTypeID");
        this.station = rs.getInt("stationID");
    }

    @Override
    public String toString() {
        return name;
    }

    public staStation getStation() throws SQLException {
        return staStation.read(this.station);
    }

    public int getID() {
        return ID;
    }

    public int getLevel() {
        return this.level;
    }

    public int getQuality() {
        return this.quality;
    }

    public String getName() {
        return this.name;
    }

    /**
     * A divisionID stored as 0 or NULL makes crpNPCDivision.read return null without running a
     * query.
     */
    public crpNPCDivision getDivision() throws SQLException {
        return crpNPCDivision.read(divisionID);
    }

    public crpNPCCorporation getCorporation() throws SQLException {
        return crpNPCCorporation.read(corporationID);
    }

    public agtAgentType getType() throws SQLException {
        return agtAgentType.read(agentTypeID);
    }

    /**
     * Returns null for IDs of 0 or below and when no agent joined with a name matches, so an agent
     * with no eveNames row is not found.
     */
    public static agtAgent read(int ID) throws SQLException {
        /* check ID, fail on 'null' agent */
        if (ID <= 0) {
            return null;
        }
        Connection conn = EveDB.getConn();
        PreparedStatement stmt = conn.prepareStatement(
                "SELECT agtAgents.*,eveNames.itemName FROM agtAgents, eveNames WHERE agentID=? AND agtAgents.agentID=eveNames.itemID");
        stmt.setInt(1, ID);
        ResultSet rs = stmt.executeQuery();
        agtAgent agent = null;
        if (rs.next()) {
            agent = new agtAgent(rs);
        }
        stmt.close();
        return agent;
    }

    public static void searchString(String what, Collection<Object> result) throws SQLException {
        Connection conn = EveDB.getConn();
        PreparedStatement stmt = conn.prepareStatement(
                "SELECT agtAgents.*,eveNames.itemName FROM agtAgents, eveNames WHERE LOWER(itemName) LIKE ? AND agtAgents.agentID=eveNames.itemID");
        // Matches case-insensitively anywhere in the name, so "  Sis " becomes "%sis%". A null
        // fragment throws NullPointerException, and any % or _ the caller passes acts as a LIKE
        // wildcard.
        stmt.setString(1, "%" + what.toLowerCase().trim() + "%");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            result.add(new agtAgent(rs));
        }
        stmt.close();
    }
}
