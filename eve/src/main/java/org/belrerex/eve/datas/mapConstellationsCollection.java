/*
 * Indexed read access to a list of constellations and its size.
 */
package org.belrerex.eve.datas;

import java.sql.SQLException;

public interface mapConstellationsCollection {

    public mapConstellation getConstellation(int idx) throws SQLException;

    public int getConstellationCount() throws SQLException;

}
