/*
 * Wraps one mapSolarSystems row and exposes its stations as an indexed collection; systems are
 * ordered by name and equal by ID. Stations are queried once per instance, sorted by station name,
 * and cached on the first getStation call, while getStationCount runs a fresh count on each call.
 * The station statements are static and shared by every solar system, and each call binds its own
 * ID. Region, constellation and faction are stored as IDs and read anew on each getter call.
 */
package org.belrerex.eve.datas;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class mapSolarSystem implements Comparable<mapSolarSystem>, staStationsCollection {

    private int ID;
    private String name;
    private int faction;
    private int region;
    private int constellation;
    /**
     * Prepared on first use and shared by all instances.
     */
    private static PreparedStatement stmtStation;
    private static PreparedStatement stmtStationCount;
    /**
     * Null until getStation first runs, then holds this system's stations in name order.
     */
    private List<staStation> stations;

    public mapSolarSystem(ResultSet data) throws SQLException {
        this.ID = data.getInt("solarSystemID");
        this.name = data.getString("solarSystemName");
        this.faction = data.getInt("factionID");
        this.region = data.getInt("regionID");
        this.constellation = data.getInt("constellationID");
    }

    public mapRegion getRegion() throws SQLException {
        return mapRegion.read(this.region);
    }

    public mapConstellation getConstellation() throws SQLException {
        return mapConstellation.read(this.constellation);
    }

    public chrFaction getFaction() throws SQLException {
        return chrFaction.read(this.faction);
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

    public static mapSolarSystem read(long ID) throws SQLException {
        PreparedStatement sql = EveDB.getConn().prepareStatement("SELECT * FROM mapSolarSystems WHERE solarSystemID=?");
        sql.setLong(1, ID);
        ResultSet data = sql.executeQuery();
        mapSolarSystem result = null;
        if (data.next()) {
            result = new mapSolarSystem(data);
        }
        sql.close();
        return result;
    }

    @Override
    public int compareTo(mapSolarSystem o) {
        // Orders by name only: distinct systems with equal names compare as 0 although equals is
        // false, so a sorted set would keep just one of them.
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
        final mapSolarSystem other = (mapSolarSystem) obj;
        if (this.ID != other.ID) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes from ID alone, which keeps it consistent with equals; ID 5 gives 159 + 5
        // = 164.
        return 3 * 53 + this.ID;
    }

    @Override
    public staStation getStation(int idx) throws SQLException {
        if (stations == null) {
            if (stmtStation == null) {
                stmtStation = EveDB.getConn().prepareStatement("SELECT * FROM staStations WHERE solarSystemID=? ORDER BY stationName");
            }
            // The stations are loaded into a local list first, so an exception leaves stations
            // null and the next call reloads.
            List<staStation> loaded = new ArrayList<staStation>();

            stmtStation.setInt(1, this.ID);
            ResultSet data = stmtStation.executeQuery();
            while (data.next()) {
                loaded.add(new staStation(data));
            }
            // Only the result set is closed, which leaves the shared statement reusable.
            data.close();
            this.stations = loaded;
        }
        // idx must lie between 0 and the list size minus one, or get throws
        // IndexOutOfBoundsException.
        return this.stations.get(idx);
    }

    @Override
    public int getStationCount() throws SQLException {
        if (stmtStationCount == null) {
            stmtStationCount = EveDB.getConn().prepareStatement("SELECT COUNT(*) FROM staStations WHERE solarSystemID=?");
        }
        stmtStationCount.setInt(1, this.ID);
        ResultSet data = stmtStationCount.executeQuery();
        int result = 0;
        if (data.next()) {
            result = data.getInt(1);
        }
        data.close();
        return result;
    }

    public static void searchString(String search, Collection<Object> result) throws SQLException {
        PreparedStatement sql = EveDB.getConn().prepareStatement("SELECT * FROM mapSolarSystems WHERE LOWER(solarSystemName) LIKE ?");
        // " Ab " becomes "%ab%", matching any system name that contains ab in any case; matches
        // are appended to the caller's collection.
        sql.setString(1, "%" + search.toLowerCase().trim() + "%");
        ResultSet data = sql.executeQuery();
        while (data.next()) {
            result.add(new mapSolarSystem(data));
        }
        sql.close();
    }
}
