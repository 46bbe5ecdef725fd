/*
 * Indexed read access to a list of solar systems and its size.
 */
package org.belrerex.eve.datas;

import java.sql.SQLException;

public interface mapSolarSystemsCollection {

    public mapSolarSystem getSolarSystem(int idx) throws SQLException;

    public int getSolarSystemCount() throws SQLException;

}
