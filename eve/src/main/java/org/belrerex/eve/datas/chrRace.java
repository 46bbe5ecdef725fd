/*
 * Wraps one race row and exposes the factions that include this race as an indexed collection. A
 * faction belongs to the race when its raceids bit set shares a bit with the race ID. A race with
 * ID 4 matches raceids 4, 6 or 12, but not 2 or 8. The faction list is filled on first access and
 * kept per instance. The two statements behind it are static, prepared once on first use and
 * shared by every chrRace, which binds its own ID before each run.
 */
package org.belrerex.eve.datas;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * EVE races
 * 
 */
public class chrRace implements chrFactionsCollection {
    private int ID;
    private String name;
    private String description;
    private int graphicID;
    private String shortDescription;

    /**
     * Shared by all instances and prepared lazily on the connection EveDB.getConn returns at first
     * use. Each use rebinds parameter 1 with the calling race's ID before executing.
     */
    private static PreparedStatement stmtFaction, stmtFactionCount;
    /**
     * Null until getFaction first runs, then holds the name-ordered factions for this race.
     */
    private List<chrFaction> factions;

    chrRace(ResultSet rs) throws SQLException {
        this.ID = rs.getInt("raceID");
        this.name = rs.getString("raceName");
        this.description = rs.getString("description");
        this.graphicID = rs.getInt("graphicID");
        this.shortDescription = rs.getString("shortDescription");
    }

    @Override
    public String toString() {
        return name;
    }

    public int getID() {
        return ID;
    }

    public String getDescription() {
        return description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getName() {
        return name;
    }

    public EveGraphic getGraphic() throws SQLException {
        return EveGraphic.read(graphicID);
    }

    /**
     * Returns every race ordered by name, as a new list on each call.
     */
    public static List<chrRace> findAll() throws SQLException {
        Connection conn = EveDB.getConn();
        List<chrRace> list = new LinkedList<chrRace>();
        PreparedStatement stmt = conn.prepareStatement("SELECT * FROM chrRaces ORDER BY raceName");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            list.add(new chrRace(rs));
        }
        stmt.close();
        return list;
    }

    /**
     * Returns null for IDs of 0 or below and when no race row matches.
     */
    public static chrRace read(int ID) throws SQLException {
        /* check ID, fail on 'null' race */
        if (ID <= 0) {
            return null;
        }
        Connection conn = EveDB.getConn();
        PreparedStatement stmt = conn.prepareStatement("SELECT * FROM chrRaces WHERE raceID=?");
        stmt.setInt(1, ID);
        ResultSet rs = stmt.executeQuery();
        chrRace race = null;
        if (rs.next()) {
            race = new chrRace(rs);
        }
        stmt.close();
        return race;
    }

    @Override
    public chrFaction getFaction(int position) throws SQLException {
        if (factions == null) {
            if (stmtFaction == null) {
                stmtFaction = EveDB.getConn()
                        .prepareStatement("SELECT * FROM chrFactions WHERE (raceids & ?) > 0 ORDER BY factionName");
            }
            List<chrFaction> loaded = new ArrayList<chrFaction>();
            stmtFaction.setInt(1, ID);
            ResultSet rs = stmtFaction.executeQuery();
            while (rs.next()) {
                loaded.add(new chrFaction(rs));
            }
            // Only the result set is closed, because the statement is kept for reuse by later
            // calls.
            rs.close();
            factions = loaded;
        }
        return factions.get(position);
    }

    @Override
    public int getFactionCount() throws SQLException {
        int count = 0;
        if (stmtFactionCount == null) {
            stmtFactionCount = EveDB.getConn().prepareStatement(
                    "SELECT COUNT(*) FROM chrFactions WHERE  (raceids & ?) > 0");
        }
        stmtFactionCount.setInt(1, ID);
        ResultSet rs = stmtFactionCount.executeQuery();
        if (rs.next()) {
            count = rs.getInt(1);
        }
        rs.close();
        return count;
    }

    public static void searchString(String what, Collection<Object> result) throws SQLException {
        Connection conn = EveDB.getConn();
        PreparedStatement stmt = conn.prepareStatement("SELECT * FROM chrRaces WHERE LOWER(raceName) LIKE ?");
        stmt.setString(1, "%" + what.toLowerCase().trim() + "%");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            result.add(new chrRace(rs));
        }
        stmt.close();
    }
}
