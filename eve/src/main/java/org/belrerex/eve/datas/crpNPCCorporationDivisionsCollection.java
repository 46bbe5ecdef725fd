/*
 * Indexed, read-only access to a corporation's divisions, paired with their total count.
 */
package org.belrerex.eve.datas;

import java.sql.SQLException;

public interface crpNPCCorporationDivisionsCollection {
    public crpNPCCorporationDivision getNPCCorporationDivision(int position) throws SQLException;

    public int getNPCCorporationDivisionCount() throws SQLException;
}
