/*
 * Wraps one invFlags row (id, name, text and type) and looks it up by id; toString gives the name.
 */
package org.belrerex.eve.datas;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class InvFlag {
	private int ID;
	private String name;
	private String text;
	private String type;
	
	public InvFlag(ResultSet rs) throws SQLException {
		ID=rs.getInt("flagID");
		name=rs.getString("flagName");
		text=rs.getString("flagText");
		type=rs.getString("flagType");
	}

	public int getID() {
		return ID;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}
	@Override
	public String toString() {
		return name;
	}
	/**
	 * Opens a new statement on each call and closes it afterwards; returns null when no flag has
	 * this id.
	 */
	public static InvFlag read(long id) throws SQLException {
		InvFlag ret;
		PreparedStatement stmt=EveDB.getConn().prepareStatement("SELECT * FROM invFlags WHERE flagID=?");
		stmt.setLong(1,id);
		ResultSet rs=stmt.executeQuery();
		ret=null;
		if(rs.next())ret=new InvFlag(rs);
		stmt.close();
		return ret;
	}

}
