/*
 * Reads one eveGraphics row by id into a record of id, description and icon name; the other record
 * classes call read with their stored graphic ids.
 */
package org.belrerex.eve.datas;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class EveGraphic {
	private int ID;
	private String description;
	private String iconName;

	private static PreparedStatement stmtRead;
	private EveGraphic(ResultSet rs) throws SQLException{
		ID=rs.getInt("graphicID");
		description=rs.getString("description");
		iconName=rs.getString("icon");
	}


	public int getID() {
		return ID;
	}
	public String getDescription() {
		return description;
	}
	public String getIconName() {
		return iconName;
	}
	public static EveGraphic read(int id) throws SQLException {
		EveGraphic ret=null;
		// The statement is prepared on first use, kept in a static field and reused with a new
		// parameter on every later read. read returns null when no row matches.
		if(stmtRead==null)stmtRead=EveDB.getConn().prepareStatement("SELECT graphicID, description, icon FROM eveGraphics WHERE graphicID=?");
		stmtRead.setInt(1,id);
		ResultSet rs=stmtRead.executeQuery();
		if(rs.next())ret = new EveGraphic(rs);
		rs.close();
		return ret;
	}

}
