/*
 * Loads attribute categories by ID or as a list. Equality is defined by ID alone, so instances
 * from separate queries compare equal and can serve as map keys or set members.
 */
package org.belrerex.eve.datas;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * EVE Attribute categories
 *
 */
public class dgmAttributeCategorie {
    private int ID;
    private String name, description;

    private dgmAttributeCategorie(ResultSet rs) throws SQLException {
        this.ID = rs.getInt("categoryID");
        this.name = rs.getString("categoryName");
        this.description = rs.getString("categoryDescription");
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
    
    /**
     * Unlike the other read methods here, there is no ID check: any ID, 0 included, is queried,
     * and a missing row returns null.
     */
    public static dgmAttributeCategorie read(int ID) throws SQLException {
        Connection conn = EveDB.getConn();
        PreparedStatement stmt = conn.prepareStatement("SELECT * FROM dgmAttributeCategories WHERE categoryID=?");
        stmt.setInt(1, ID);
        ResultSet rs = stmt.executeQuery();
        dgmAttributeCategorie category = null;
        if (rs.next()) {
            category = new dgmAttributeCategorie(rs);
        }
        stmt.close();
        return category;
    }
    
    /**
     * Returns only categories with ID below 8, sorted by ID, as a new list on each call.
     */
    public static List<dgmAttributeCategorie> findAll() throws SQLException {
        List<dgmAttributeCategorie> list = new ArrayList<dgmAttributeCategorie>();
        Connection conn = EveDB.getConn();
        PreparedStatement stmt = conn.prepareStatement("SELECT * FROM dgmAttributeCategories WHERE categoryID < 8 ORDER BY categoryID");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            list.add(new dgmAttributeCategorie(rs));
        }
        stmt.close();
        return list;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final dgmAttributeCategorie other = (dgmAttributeCategorie) obj;
        if (this.ID != other.ID) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Depends on ID alone, consistent with equals: ID 3 gives 37 * 7 + 3 = 262.
        int hash = 7;
        hash = 37 * hash + this.ID;
        return hash;
    }
}
