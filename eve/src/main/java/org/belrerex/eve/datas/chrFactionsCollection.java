/*
 * Indexed, read-only access to factions, paired with a total count.
 */
package org.belrerex.eve.datas;

import java.sql.SQLException;

public interface chrFactionsCollection {
    public chrFaction getFaction(int position) throws SQLException;

    public int getFactionCount() throws SQLException;
}
