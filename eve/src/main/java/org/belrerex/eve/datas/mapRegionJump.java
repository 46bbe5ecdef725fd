/*
 * Pairs a source and a target region from one mapRegionJumps row, resolving both IDs to full
 * mapRegion objects when it is constructed.
 */
package org.belrerex.eve.datas;

import java.sql.ResultSet;
import java.sql.SQLException;

public class mapRegionJump {

    private mapRegion from;
    private mapRegion to;

    public mapRegionJump(ResultSet data) throws SQLException {
        from = mapRegion.read(data.getInt("fromRegionID"));
        to = mapRegion.read(data.getInt("toRegionID"));
    }

    public mapRegion getFrom() {
        return from;
    }

    public mapRegion getTo() {
        return to;
    }

    @Override
    public String toString() {
        // Either side prints as null if its region ID had no matching row.
        return from + " -> " + to;
    }
}
