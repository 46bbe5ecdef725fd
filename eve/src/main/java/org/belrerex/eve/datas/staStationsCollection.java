/*
 * Indexed read access to a list of stations and its size.
 */
package org.belrerex.eve.datas;

import java.sql.SQLException;

public interface staStationsCollection {

    public staStation getStation(int idx) throws SQLException;

    public int getStationCount() throws SQLException;
}
