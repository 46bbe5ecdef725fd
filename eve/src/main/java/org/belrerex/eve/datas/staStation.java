/*
 * Wraps one staStations row with its fees, reprocessing figures and location IDs, and exposes the
 * station's agents as an indexed collection; stations are ordered by name and equal by ID. Agents
 * are loaded once per instance on the first getAgent call, joined with eveNames, sorted by level
 * then quality, and cached. getAgentCount runs its own count on each call. All three statements,
 * including the search statement, are static and shared by all stations. Location getters turn
 * stored IDs into full records with a new read on each call.
 */
package org.belrerex.eve.datas;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class staStation implements Comparable<staStation>, agtAgentsCollection {

    private int ID;
    private String name;
    private int security;
    private int officeRentalCost;
    private double reprocessingEfficiency;
    private double reprocessingStationsTake;
    private int reprocessingHangarFlag;
    private int region;
    private int constellation;
    private int solarSystem;
    /**
     * Set from the station ID itself in the constructor, so getDenormalize looks up the
     * mapDenormalize row whose itemID equals this station's ID.
     */
    private int denormalize;
    private static PreparedStatement stmtAgent;
    private static PreparedStatement stmtAgentCount;
    /**
     * Unlike the other classes' searches, this statement is kept and reused across calls, so only
     * the result set is closed after each search.
     */
    private static PreparedStatement stmtSearch;
    /**
     * Null until getAgent first runs, then holds the agents in level and quality order.
     */
    private List<agtAgent> agents;

    public staStation(ResultSet data) throws SQLException {
        this.ID = data.getInt("stationID");
        this.security = data.getInt("security");
        this.officeRentalCost = data.getInt("officeRentalCost");
        this.reprocessingEfficiency = data.getDouble("reprocessingEfficiency");
        this.reprocessingStationsTake = data.getDouble("reprocessingStationsTake");
        this.reprocessingHangarFlag = data.getInt("reprocessingHangarFlag");
        this.name = data.getString("stationName");
        this.region = data.getInt("regionID");
        this.constellation = data.getInt("constellationID");
        this.solarSystem = data.getInt("solarSystemID");
        this.denormalize = this.ID;
    }

    public int getOfficeRentalCost() {
        return officeRentalCost;
    }

    public double getReprocessingEfficiency() {
        return reprocessingEfficiency;
    }

    public int getReprocessingHangarFlag() {
        return reprocessingHangarFlag;
    }

    public double getReprocessingStationsTake() {
        return reprocessingStationsTake;
    }

    public int getSecurity() {
        return security;
    }

    public mapDenormalize getDenormalize() throws SQLException {
        return mapDenormalize.read(this.denormalize);
    }

    public mapSolarSystem getSolarSystem() throws SQLException {
        return mapSolarSystem.read(this.solarSystem);
    }

    public mapRegion getRegion() throws SQLException {
        return mapRegion.read(this.region);
    }

    public mapConstellation getConstellation() throws SQLException {
        return mapConstellation.read(this.constellation);
    }

    public String getName() {
        return name;
    }

    public int getID() {
        return ID;
    }

    @Override
    public String toString() {
        return name;
    }

    public static staStation read(long ID) throws SQLException {
        PreparedStatement sql = EveDB.getConn().prepareStatement("SELECT * FROM staStations WHERE stationID=?");
        sql.setLong(1, ID);
        ResultSet data = sql.executeQuery();
        staStation result = null;
        if (data.next()) {
            result = new staStation(data);
        }
        sql.close();
        return result;
    }

    @Override
    public int compareTo(staStation o) {
        // Orders by name only, so two stations with the same name compare as 0 even though equals
        // is false.
        return this.name.compareTo(o.name);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final staStation other = (staStation) obj;
        if (this.ID != other.ID) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes from ID alone, matching equals; ID 7 gives 159 + 7 = 166.
        return 3 * 53 + this.ID;
    }

    @Override
    public agtAgent getAgent(int idx) throws SQLException {
        if (agents == null) {
            if (stmtAgent == null) {
                // The join pulls each agent's itemName from eveNames, so an agent with no eveNames
                // row is left out of this list.
                stmtAgent = EveDB.getConn().prepareStatement(
                        "SELECT agtAgents.*,eveNames.itemName FROM agtAgents, eveNames "
                        + "WHERE stationID=? AND agtAgents.agentID=eveNames.itemID "
                        + "ORDER BY level, quality");
            }
            // The local list is assigned only after the loop, so an exception keeps agents null
            // for a later retry.
            List<agtAgent> loaded = new ArrayList<agtAgent>();

            stmtAgent.setInt(1, this.ID);
            ResultSet data = stmtAgent.executeQuery();
            while (data.next()) {
                loaded.add(new agtAgent(data));
            }
            data.close();
            this.agents = loaded;
        }
        // An idx outside 0 to size minus one throws IndexOutOfBoundsException.
        return this.agents.get(idx);
    }

    @Override
    public int getAgentCount() throws SQLException {
        if (stmtAgentCount == null) {
            // Counts agtAgents alone, without the eveNames join, so the count can exceed the
            // loaded list size when an agent has no name row.
            stmtAgentCount = EveDB.getConn().prepareStatement("SELECT COUNT(*) FROM agtAgents WHERE stationID=?");
        }
        stmtAgentCount.setInt(1, this.ID);
        ResultSet data = stmtAgentCount.executeQuery();
        int result = 0;
        if (data.next()) {
            result = data.getInt(1);
        }
        data.close();
        return result;
    }

    public static void searchString(String search, Collection<Object> result) throws SQLException {
        if (stmtSearch == null) {
            stmtSearch = EveDB.getConn().prepareStatement("SELECT * FROM staStations WHERE LOWER(stationName) LIKE ?");
        }
        // " Abc " becomes "%abc%" for a case-insensitive substring match; results are appended to
        // the caller's collection, which is not cleared first.
        stmtSearch.setString(1, "%" + search.toLowerCase().trim() + "%");
        ResultSet data = stmtSearch.executeQuery();
        while (data.next()) {
            result.add(new staStation(data));
        }
        data.close();
    }
}
