/*
 * Wraps one mapDenormalize row looked up by item ID, ordered by name but equal only when IDs
 * match.
 */
package org.belrerex.eve.datas;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class mapDenormalize implements Comparable<mapDenormalize> {

    private int ID;
    private String name;
    private int type;

    public mapDenormalize(ResultSet data) throws SQLException {
        this.ID = data.getInt("itemID");
        this.name = data.getString("itemName");
        this.type = data.getInt("typeID");
    }

    public InvType getType() throws SQLException {
        return InvType.read(this.type);
    }

    public String getName() {
        return name;
    }

    public int getID() {
        return ID;
    }

    @Override
    public String toString() {
        return name;
    }

    public static mapDenormalize read(long ID) throws SQLException {
        PreparedStatement sql = EveDB.getConn().prepareStatement("SELECT * FROM mapDenormalize WHERE itemID=?");
        sql.setLong(1, ID);
        ResultSet data = sql.executeQuery();
        mapDenormalize result = null;
        if (data.next()) {
            result = new mapDenormalize(data);
        }
        sql.close();
        return result;
    }

    @Override
    public int compareTo(mapDenormalize o) {
        // Orders by name only, so two items with the same name and different IDs compare as 0
        // while equals still returns false; a null name throws NullPointerException here.
        return name.compareTo(o.name);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final mapDenormalize other = (mapDenormalize) obj;
        if (this.ID != other.ID) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Depends only on ID, consistent with equals; for ID 10 this gives 159 + 10 = 169.
        return 3 * 53 + this.ID;
    }
}
