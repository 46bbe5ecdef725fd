/*
 * Represents one division inside one corporation: a corporation ID, a crpNPCDivision loaded
 * eagerly in the constructor, and the division's size. Its agents are those with a station in the
 * same corporation and division, ordered by level, then quality. They are loaded once per instance
 * through a static statement shared by all instances.
 */
package org.belrerex.eve.datas;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Corporation divisions
 * 
 */
public class crpNPCCorporationDivision implements agtAgentsCollection {

    private int corporationID, size;
    /**
     * Set by the constructor. If divisionID is 0 or below or has no row, it stays null, and
     * toString, getAgent and getAgentCount then throw NullPointerException.
     */
    private crpNPCDivision division;

    /**
     * Shared by every instance. Both parameters are rebound with this object's corporation and
     * division before each run.
     */
    private static PreparedStatement stmtAgent, stmtAgentCount;
    private List<agtAgent> agents;

    crpNPCCorporationDivision(ResultSet rs) throws SQLException {
        this.corporationID = rs.getInt("corporationID");
        this.division = crpNPCDivision.read(rs.getInt("divisionID"));
        this.size = rs.getInt("size");
    }

    public int getSize() {
        return this.size;
    }

    @Override
    public String toString() {
        return division.toString();
    }

    public crpNPCCorporation getCorporation() throws SQLException {
        return crpNPCCorporation.read(corporationID);
    }

    public crpNPCDivision getDivision() throws SQLException {
        return division;
    }

    /**
     * The arguments come in corporation, division order but are bound in the order of the SQL
     * text, division first. Returns null when the pair has no row.
     */
    public static crpNPCCorporationDivision read(int corporation, int division) throws SQLException {
        Connection conn = EveDB.getConn();
        PreparedStatement stmt = conn
                .prepareStatement("SELECT * FROM crpNPCCorporationDivisions WHERE divisionID=? AND corporationID=?");
        stmt.setInt(1, division);
        stmt.setInt(2, corporation);
        ResultSet rs = stmt.executeQuery();
        crpNPCCorporationDivision corp = null;
        if (rs.next()) {
            corp = new crpNPCCorporationDivision(rs);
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
                                + "AND divisionID=? AND stationID is not null "
                                + "AND agtAgents.agentID=eveNames.itemID ORDER BY level, quality");
            }
            List<agtAgent> loaded = new ArrayList<agtAgent>();
            stmtAgent.setInt(1, corporationID);
            stmtAgent.setInt(2, division.getID());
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
                    "SELECT COUNT(*) FROM agtAgents WHERE corporationID=? AND stationID is not null AND divisionID=?");
        }
        stmtAgentCount.setInt(1, corporationID);
        stmtAgentCount.setInt(2, division.getID());
        ResultSet rs = stmtAgentCount.executeQuery();
        if (rs.next()) {
            count = rs.getInt(1);
        }
        rs.close();
        return count;
    }
}
