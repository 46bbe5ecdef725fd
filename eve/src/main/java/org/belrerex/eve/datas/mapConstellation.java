/*
 * Wraps one mapConstellations row and exposes its solar systems as an indexed collection. The
 * systems are fetched once, sorted by name, and cached in the instance on the first getSolarSystem
 * call, while getSolarSystemCount runs a fresh COUNT query on each call. The list and count
 * statements are static, so all instances share them and bind their own constellation ID before
 * executing. Region and faction are stored as IDs and resolved by a new read on each call.
 */
package org.belrerex.eve.datas;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class mapConstellation implements mapSolarSystemsCollection {

    private int ID;
    private String name;
    private int faction;
    private int region;
    /**
     * Prepared on first use and reused by every instance; each call rebinds the ID.
     */
    private static PreparedStatement stmtSolarSystem;
    private static PreparedStatement stmtSolarSystemCount;
    /**
     * Null until the first getSolarSystem call, then holds the name-ordered systems of this
     * constellation.
     */
    private List<mapSolarSystem> solarsystems;

    public mapConstellation(ResultSet data) throws SQLException {
        this.ID = data.getInt("constellationID");
        this.name = data.getString("constellationName");
        this.faction = data.getInt("factionID");
        this.region = data.getInt("regionID");
    }

    public mapRegion getRegion() throws SQLException {
        return mapRegion.read(this.region);
    }

    public chrFaction getFaction() throws SQLException {
        return chrFaction.read(this.faction);
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static mapConstellation read(int ID) throws SQLException {
        PreparedStatement sql = EveDB.getConn().prepareStatement("SELECT * FROM mapConstellations WHERE constellationID=?");
        sql.setInt(1, ID);
        ResultSet data = sql.executeQuery();
        mapConstellation result = null;
        if (data.next()) {
            result = new mapConstellation(data);
        }
        sql.close();
        return result;
    }

    @Override
    public mapSolarSystem getSolarSystem(int idx) throws SQLException {
        if (solarsystems == null) {
            if (stmtSolarSystem == null) {
                stmtSolarSystem = EveDB.getConn().prepareStatement("SELECT * FROM mapSolarSystems WHERE constellationID=? ORDER BY solarSystemName");
            }
            // The list is built locally and assigned only at the end, so an exception during
            // loading leaves the cache null and the next call retries.
            List<mapSolarSystem> loaded = new ArrayList<mapSolarSystem>();

            stmtSolarSystem.setInt(1, this.ID);
            ResultSet data = stmtSolarSystem.executeQuery();
            while (data.next()) {
                loaded.add(new mapSolarSystem(data));
            }
            // Only the result set is closed; the shared statement stays open for the next call.
            data.close();
            this.solarsystems = loaded;
        }
        // idx indexes the name-ordered list; a value outside 0 to size minus one throws
        // IndexOutOfBoundsException.
        return this.solarsystems.get(idx);
    }

    @Override
    public int getSolarSystemCount() throws SQLException {
        if (stmtSolarSystemCount == null) {
            stmtSolarSystemCount = EveDB.getConn().prepareStatement("SELECT COUNT(*) FROM mapSolarSystems WHERE constellationID=?");
        }
        stmtSolarSystemCount.setInt(1, this.ID);
        ResultSet data = stmtSolarSystemCount.executeQuery();
        int result = 0;
        if (data.next()) {
            result = data.getInt(1);
        }
        data.close();
        return result;
    }

    public static void searchString(String search, Collection<Object> result) throws SQLException {
        PreparedStatement sql = EveDB.getConn().prepareStatement("SELECT * FROM mapConstellations WHERE LOWER(constellationName) LIKE ?");
        // The search text is trimmed, lowercased and wrapped in wildcards, so " Abc " becomes
        // "%abc%" and matches any name containing abc in any case.
        sql.setString(1, "%" + search.toLowerCase().trim() + "%");
        ResultSet data = sql.executeQuery();
        while (data.next()) {
            result.add(new mapConstellation(data));
        }
        sql.close();
    }
}
