/*
 * Indexed, read-only access to NPC corporations, paired with their total count.
 */
package org.belrerex.eve.datas;

import java.sql.SQLException;

public interface crpNPCCorporationsCollection {
    public crpNPCCorporation getNPCCorporation(int position) throws SQLException;

    public int getNPCCorporationCount() throws SQLException;
}
