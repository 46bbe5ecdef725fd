/*
 * Wraps one NPC corporation row, named through eveNames, and exposes two lazily loaded child
 * collections: its agents and its divisions. Each collection is loaded into a per-instance list on
 * first indexed access and reused afterwards. The matching count methods query the database on
 * every call. The four statements behind these methods are static, prepared once on first use and
 * shared by all corporations. Each is bound to the calling corporation's ID before it runs, and
 * only its result set is closed.
 */
package org.belrerex.eve.datas;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * NPC corporations
 * 
 */
public class crpNPCCorporation implements agtAgentsCollection, crpNPCCorporationDivisionsCollection {

    /**
     * The counts are copied from the row, and factionID is turned into a chrFaction only when
     * getFaction is called.
     */
    private int ID, factionID, stationCount, stationSystemCount;
    private String name;

    /**
     * One shared statement per query kind, prepared lazily. Because they are shared, each
     * execution must set parameter 1 first, as every method here does.
     */
    private static PreparedStatement stmtAgent, stmtAgentCount, stmtDivision, stmtDivisionCount;
    /**
     * Null until first use, then the cached agents and divisions of this corporation.
     */
    private List<agtAgent> agents;
    private List<crpNPCCorporationDivision> divisions;

    /**
     * Expects the crpNPCCorporations columns plus itemName from the eveNames join.
     */
    crpNPCCorporation(ResultSet rs) throws SQLException {
        this.ID = rs.getInt("corporationID");
        this.name = rs.getString("itemName");
        this.factionID = rs.getInt("factionID");
        this.stationCount = rs.getInt("stationCount");
        this.stationSystemCount = rs.getInt("stationSystemCount");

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

    public int getStationCount() {
        return this.stationCount;
    }

    public int getStationSystemCount() {
        return this.stationSystemCount;
    }

    public chrFaction getFaction() throws SQLException {
        return chrFaction.read(factionID);
    }

    /**
     * Returns null for IDs of 0 or below and when no corporation joined with a name is found.
     */
    public static crpNPCCorporation read(int ID) throws SQLException {
        /* check ID, fail on 'null' corporation */
        if (ID <= 0) {
            return null;
        }
        Connection conn = EveDB.getConn();
        PreparedStatement stmt = conn.prepareStatement(
                "SELECT crpNPCCorporations.*,eveNames.itemName FROM crpNPCCorporations, eveNames WHERE corporationID=? AND crpNPCCorporations.corporationID=eveNames.itemID");
        stmt.setInt(1, ID);
        ResultSet rs = stmt.executeQuery();
        crpNPCCorporation corp = null;
        if (rs.next()) {
            corp = new crpNPCCorporation(rs);
        }
        stmt.close();
        return corp;
    }

    @Override
    public agtAgent getAgent(int position) throws SQLException {
        if (agents == null) {
            if (stmtAgent == null) {
                stmtAgent = EveDB.getConn()
                        .prepareStatement("SELECT agtAgents.*,eveNames.itemName FROM agtAgents, eveNames WHERE corporationID=? "
                                + "AND stationID is not null AND agtAgents.agentID=eveNames.itemID "
                                + "ORDER BY level, quality");
            }
            List<agtAgent> loaded = new ArrayList<agtAgent>();
            stmtAgent.setInt(1, ID);
            ResultSet rs = stmtAgent.executeQuery();
            while (rs.next()) {
                loaded.add(new agtAgent(rs));
            }
            rs.close();
            agents = loaded;
        }
        return agents.get(position);
    }

    @Override
    public int getAgentCount() throws SQLException {
        int count = 0;
        if (stmtAgentCount == null) {
            stmtAgentCount = EveDB.getConn().prepareStatement(
                    "SELECT COUNT(*) FROM agtAgents WHERE corporationID=? AND stationID is not null");
        }
        stmtAgentCount.setInt(1, ID);
        ResultSet rs = stmtAgentCount.executeQuery();
        if (rs.next()) {
            count = rs.getInt(1);
        }
        rs.close();
        return count;
    }

    @Override
    public crpNPCCorporationDivision getNPCCorporationDivision(int position) throws SQLException {
        if (divisions == null) {
            if (stmtDivision == null) {
                stmtDivision = EveDB.getConn().prepareStatement("SELECT * FROM crpNPCCorporationDivisions WHERE corporationID=?");
            }
            List<crpNPCCorporationDivision> loaded = new ArrayList<crpNPCCorporationDivision>();
            stmtDivision.setInt(1, ID);
            ResultSet rs = stmtDivision.executeQuery();
            while (rs.next()) {
                loaded.add(new crpNPCCorporationDivision(rs));
            }
            rs.close();
            divisions = loaded;
        }
        return divisions.get(position);
    }

    @Override
    public int getNPCCorporationDivisionCount() throws SQLException {
        int count = 0;
        if (stmtDivisionCount == null) {
            stmtDivisionCount = EveDB.getConn().prepareStatement(
                    "SELECT COUNT(*) FROM crpNPCCorporationDivisions WHERE corporationID=?");
        }
        stmtDivisionCount.setInt(1, ID);
        ResultSet rs = stmtDivisionCount.executeQuery();
        if (rs.next()) {
            count = rs.getInt(1);
        }
        rs.close();
        return count;
    }

    public static void searchString(String what, Collection<Object> result) throws SQLException {
        Connection conn = EveDB.getConn();
        PreparedStatement stmt = conn.prepareStatement("SELECT crpNPCCorporations.*,eveNames.itemName "
                + "FROM crpNPCCorporations, eveNames WHERE LOWER(eveNames.itemName) LIKE ? "
                + "AND crpNPCCorporations.corporationID=eveNames.itemID");
        // Case-insensitive substring match on the eveNames name, so "Navy " searches "%navy%".
        stmt.setString(1, "%" + what.toLowerCase().trim() + "%");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            result.add(new crpNPCCorporation(rs));
        }
        stmt.close();
    }
}
