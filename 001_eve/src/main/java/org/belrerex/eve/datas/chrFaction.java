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
    private int ID, raceID, stationCount, stationSystemCount;
    private String name;
    private String description;

    private PreparedStatement stmtNPCCorp, stmtNPCCorpCount;
    private List<crpNPCCorporation> corps;

    /**
     * Besides copying the row, prepares two statements bound to this faction's ID. Every faction
     * built this way holds them, including ones built by searches and race listings.
     */
    public chrFaction(ResultSet rs) throws SQLException {
        this.ID = rs.getInt("factionID");
        this.name = rs.getString("factionName");
        this.description = rs.getString("description");
        // The raceIDs column is kept as a bit mask, and chrRace matches factions against it with a
        // bitwise AND.
        this.raceID = rs.getInt("raceIDs");
        this.stationCount = rs.getInt("stationCount");
        this.stationSystemCount = rs.getInt("stationSystemCount");

        Connection conn = EveDB.getConn();
        stmtNPCCorp = conn.prepareStatement(
                "SELECT crpNPCCorporations.*,eveNames.itemName FROM crpNPCCorporations, eveNames WHERE factionID=? AND crpNPCCorporations.corporationID=eveNames.itemID ORDER BY itemName");
        stmtNPCCorpCount = conn
                .prepareStatement("SELECT COUNT(*) FROM crpNPCCorporations WHERE factionID=?");
        stmtNPCCorp.setInt(1, ID);
        stmtNPCCorpCount.setInt(1, ID);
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

    public chrRace getRace() throws SQLException {
        return chrRace.read(raceID);
    }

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
        // Loads the corporation list once, ordered by name, then closes the statement. That is why
        // later calls must be served from the cached list.
        if (corps == null) {
            corps = new LinkedList<crpNPCCorporation>();
            ResultSet rs = stmtNPCCorp.executeQuery();
            while (rs.next()) {
                corps.add(new crpNPCCorporation(rs));
            }
            stmtNPCCorp.close();
        }
        // Throws IndexOutOfBoundsException when position is outside the loaded list.
        return corps.get(position);
    }

    @Override
    public int getNPCCorporationCount() throws SQLException {
        int count = 0;
        // Runs on every call, so the count can differ from the cached list size if the table
        // changes.
        ResultSet rs = stmtNPCCorpCount.executeQuery();
        if (rs.next()) {
            count = rs.getByte(1);
        }
        rs.close();
        return count;
    }

    public static void searchString(String name, Collection<Object> result) throws SQLException {
        Connection conn = EveDB.getConn();
        PreparedStatement stmt = conn.prepareStatement("SELECT * FROM chrFactions WHERE LOWER(factionName) LIKE ?");
        // Trimmed, lowercased and wrapped in %; blank input matches every faction.
        stmt.setString(1, "%" + name.toLowerCase().trim() + "%");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            result.add(new chrFaction(rs));
        }
        stmt.close();
    }
}
