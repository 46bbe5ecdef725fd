/*
 * Wraps one mapRegions row. It exposes the region's constellations as a name-ordered indexed
 * collection and lists its region-to-region jumps in both directions. Constellations load once per
 * instance on the first getConstellation call and are cached, while the count is queried fresh on
 * each call. The list and count statements are static and shared by all regions, and each call
 * binds its own region ID. Jump lists are rebuilt from the database on every call.
 */
package org.belrerex.eve.datas;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class mapRegion implements mapConstellationsCollection {

    private int ID;
    private String name;
    private int faction;
    /**
     * Shared across all mapRegion instances and prepared from EveDB's connection on first use.
     */
    private static PreparedStatement stmtConstellation;
    private static PreparedStatement stmtConstellationCount;
    /**
     * Null until the first getConstellation call, then holds this region's constellations in name
     * order.
     */
    private List<mapConstellation> constellations;

    public mapRegion(ResultSet data) throws SQLException {
        this.ID = data.getInt("regionID");
        this.name = data.getString("regionName");
        this.faction = data.getInt("factionID");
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

    /**
     * Returns the jumps whose fromRegionID is this region, or an empty list when there are none.
     * Each row costs two more region reads in the mapRegionJump constructor, so n jumps mean 2n
     * extra queries.
     */
    public List<mapRegionJump> getJumpTo() throws SQLException {
        List<mapRegionJump> result = new LinkedList<mapRegionJump>();
        PreparedStatement sql = EveDB.getConn().prepareStatement("SELECT * FROM mapRegionJumps WHERE fromRegionID=?");
        sql.setInt(1, this.ID);
        ResultSet data = sql.executeQuery();
        while (data.next()) {
            result.add(new mapRegionJump(data));
        }
        sql.close();
        return result;
    }

    /**
     * Mirrors getJumpTo but is keyed on toRegionID, giving the jumps that arrive in this region.
     */
    public List<mapRegionJump> getJumpFrom() throws SQLException {
        List<mapRegionJump> result = new LinkedList<mapRegionJump>();
        PreparedStatement sql = EveDB.getConn().prepareStatement("SELECT * FROM mapRegionJumps WHERE toRegionID=?");
        sql.setInt(1, this.ID);
        ResultSet data = sql.executeQuery();
        while (data.next()) {
            result.add(new mapRegionJump(data));
        }
        sql.close();
        return result;
    }

    public static mapRegion read(int ID) throws SQLException {
        PreparedStatement sql = EveDB.getConn().prepareStatement("SELECT * FROM mapRegions WHERE regionID=?");
        sql.setInt(1, ID);
        ResultSet data = sql.executeQuery();
        // Stays null when the ID has no row.
        mapRegion result = null;
        if (data.next()) {
            result = new mapRegion(data);
        }
        sql.close();
        return result;
    }

    @Override
    public mapConstellation getConstellation(int idx) throws SQLException {
        if (constellations == null) {
            if (stmtConstellation == null) {
                stmtConstellation = EveDB.getConn().prepareStatement("SELECT * FROM mapConstellations WHERE regionID=? ORDER BY constellationName");
            }
            // The list is filled locally and assigned only after the loop, so a failure partway
            // through keeps the cache null for a retry.
            List<mapConstellation> loaded = new ArrayList<mapConstellation>();

            stmtConstellation.setInt(1, this.ID);
            ResultSet data = stmtConstellation.executeQuery();
            while (data.next()) {
                loaded.add(new mapConstellation(data));
            }
            // Closes just the result set; the shared statement stays prepared for later calls.
            data.close();
            this.constellations = loaded;
        }
        return this.constellations.get(idx);
    }

    @Override
    public int getConstellationCount() throws SQLException {
        if (stmtConstellationCount == null) {
            stmtConstellationCount = EveDB.getConn().prepareStatement("SELECT COUNT(*) FROM mapConstellations WHERE regionID=?");
        }
        stmtConstellationCount.setInt(1, this.ID);
        ResultSet data = stmtConstellationCount.executeQuery();
        int result = 0;
        if (data.next()) {
            result = data.getInt(1);
        }
        data.close();
        return result;
    }

    public static void searchString(String search, Collection<Object> result) throws SQLException {
        PreparedStatement sql = EveDB.getConn().prepareStatement("SELECT * FROM mapRegions WHERE LOWER(regionName) LIKE ?");
        // Trimmed, lowercased text inside wildcards gives a case-insensitive substring match; for
        // example " Xy" becomes "%xy%".
        sql.setString(1, "%" + search.toLowerCase().trim() + "%");
        ResultSet data = sql.executeQuery();
        while (data.next()) {
            result.add(new mapRegion(data));
        }
        sql.close();
    }
}
