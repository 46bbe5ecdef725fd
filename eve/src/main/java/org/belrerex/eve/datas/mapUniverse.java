/*
 * Represents the single root of the map, built from the first mapUniverse row, and exposes its
 * regions as an indexed collection. All regions are loaded once, sorted by name, and cached on the
 * first getRegion call. getRegionCount counts every mapRegions row with a fresh query on each
 * call.
 */
package org.belrerex.eve.datas;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class mapUniverse implements mapRegionsCollection {

    private int ID;
    private String name;
    private static PreparedStatement stmtRegions;
    private static PreparedStatement stmtRegionsCount;
    private List<mapRegion> regions;

    public mapUniverse(ResultSet data) throws SQLException {
        this.ID = data.getInt("universeID");
        // The name is a fixed literal and is not read from the row.
        this.name = "New Eden";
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

    @Override
    public mapRegion getRegion(int idx) throws SQLException {
        if (regions == null) {
            if (stmtRegions == null) {
                // The query has no WHERE clause, so the universe's region list is every region in
                // the table regardless of this instance's ID.
                stmtRegions = EveDB.getConn().prepareStatement("SELECT * FROM mapRegions ORDER BY regionName");
            }
            List<mapRegion> loaded = new ArrayList<mapRegion>();
            ResultSet data = stmtRegions.executeQuery();
            while (data.next()) {
                loaded.add(new mapRegion(data));
            }
            // Closes the result set but keeps the static statement for reuse.
            data.close();
            this.regions = loaded;
        }
        return this.regions.get(idx);
    }

    @Override
    public int getRegionCount() throws SQLException {
        if (stmtRegionsCount == null) {
            stmtRegionsCount = EveDB.getConn().prepareStatement("SELECT count(*) FROM mapRegions");
        }
        ResultSet data = stmtRegionsCount.executeQuery();
        int result = 0;
        if (data.next()) {
            result = data.getInt(1);
        }
        data.close();
        return result;
    }

    public static mapUniverse read() throws SQLException {
        PreparedStatement sql = EveDB.getConn().prepareStatement("SELECT * FROM mapUniverse");
        ResultSet data = sql.executeQuery();
        mapUniverse result = null;
        // Only the first returned row is used; the result is null when the table is empty.
        if (data.next()) {
            result = new mapUniverse(data);
        }
        sql.close();
        return result;
    }

}
