/*
 * Wraps one faction row and exposes the faction's NPC corporations as an indexed collection. That
 * list is loaded in name order on the first getNPCCorporation call and reused afterwards.
 * getNPCCorporationCount asks the database on every call, so the two can disagree if the table
 * changes after loading. Lookups by ID and by name fragment go through the static read and
 * searchString methods, each of which prepares and closes its own statement.
 */
package org.belrerex.eve.datas;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * EVE factions
 * 
 */
public class chrFaction implements crpNPCCorporationsCollection {
    /**
     * raceID holds the raceIDs column, which chrRace tests as a bit set. The station counts are
     * copied as stored.
     */
    private int ID, raceID, stationCount, stationSystemCount;
    private String name;
    private String description;

    /**
     * Null until the first getNPCCorporation call, then the cached, name-ordered corporations of
     * this faction.
     */
    private List<crpNPCCorporation> corps;

    /**
     * Copies the row. The corporation statements are prepared, bound to this faction's ID, only
     * when they are run, and closed after each run.
     */
    public chrFaction(ResultSet rs) throws SQLException {
        this.ID = rs.getInt("factionID");
        this.name = rs.getString("factionName");
        this.description = rs.getString("description");
        this.raceID = rs.getInt("raceIDs");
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

    public String getDescription() {
        return description;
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

    /**
     * Passes the stored raceIDs value to chrRace.read as an ID, and a value of 0 yields null.
     */
    public chrRace getRace() throws SQLException {
        return chrRace.read(raceID);
    }

    /**
     * Returns null for IDs of 0 or below and when no faction row matches.
     */
    public static chrFaction read(int ID) throws SQLException {
        /* check ID, fail on 'null' faction */
        if (ID <= 0) {
            return null;
        }
        Connection conn = EveDB.getConn();
        PreparedStatement stmt = conn.prepareStatement("SELECT * FROM chrFactions WHERE factionID=?");
        stmt.setInt(1, ID);
        ResultSet rs = stmt.executeQuery();
        chrFaction faction = null;
        if (rs.next()) {
            faction = new chrFaction(rs);
        }
        stmt.close();
        return faction;
    }

    @Override
    public crpNPCCorporation getNPCCorporation(int position) throws SQLException {
        // Loads the corporation list once, ordered by name, then closes the statement. Later calls
        // are served from the cached list.
        if (corps == null) {
            List<crpNPCCorporation> loaded = new LinkedList<crpNPCCorporation>();
            PreparedStatement stmtNPCCorp = EveDB.getConn().prepareStatement(
                    "SELECT crpNPCCorporations.*,eveNames.itemName FROM crpNPCCorporations, eveNames WHERE factionID=? AND crpNPCCorporations.corporationID=eveNames.itemID ORDER BY itemName");
            stmtNPCCorp.setInt(1, ID);
            ResultSet rs = stmtNPCCorp.executeQuery();
            while (rs.next()) {
                loaded.add(new crpNPCCorporation(rs));
            }
            stmtNPCCorp.close();
            corps = loaded;
        }
        // position is a zero-based index into the cached list, and a value outside 0 to size-1
        // makes List.get throw IndexOutOfBoundsException.
        return corps.get(position);
    }

    @Override
    public int getNPCCorporationCount() throws SQLException {
        int count = 0;
        PreparedStatement stmtNPCCorpCount = EveDB.getConn().prepareStatement("SELECT COUNT(*) FROM crpNPCCorporations WHERE factionID=?");
        stmtNPCCorpCount.setInt(1, ID);
        ResultSet rs = stmtNPCCorpCount.executeQuery();
        if (rs.next()) {
            count = rs.getInt(1);
        }
        rs.close();
        stmtNPCCorpCount.close();
        return count;
    }

    public static void searchString(String name, Collection<Object> result) throws SQLException {
        Connection conn = EveDB.getConn();
        PreparedStatement stmt = conn.prepareStatement("SELECT * FROM chrFactions WHERE LOWER(factionName) LIKE ?");
        // Case-insensitive substring match on the faction name. A null name throws
        // NullPointerException before any query runs.
        stmt.setString(1, "%" + name.toLowerCase().trim() + "%");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            result.add(new chrFaction(rs));
        }
        stmt.close();
    }
}
