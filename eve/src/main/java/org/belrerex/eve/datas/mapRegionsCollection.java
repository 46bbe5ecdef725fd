/*
 * Indexed read access to a list of regions and its size.
 */
package org.belrerex.eve.datas;

import java.sql.SQLException;

public interface mapRegionsCollection {

    public mapRegion getRegion(int idx) throws SQLException;

    public int getRegionCount() throws SQLException;

}
