/*
 * Wraps one invMetaGroups row of id, name, description and graphic id, read by id; getGraphic
 * resolves the graphic through EveGraphic.read on every call.
 */
package org.belrerex.eve.datas;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class InvMetaGroup {
	private int ID;
	private String name;
	private String description;
	private int graphicID;

	InvMetaGroup(ResultSet rs) throws SQLException{
		ID=rs.getInt("metaGroupID");
		name=rs.getString("metaGroupName");
		description=rs.getString("description");
		graphicID=rs.getInt("graphicID");		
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

	
	public EveGraphic getGraphic() throws SQLException {
		return EveGraphic.read(graphicID);
	}
	/**
	 * Opens and closes a statement on each call; returns null when no row has this id.
	 */
	public static InvMetaGroup read(int id) throws SQLException {
		InvMetaGroup ret;
		PreparedStatement stmt=EveDB.getConn().prepareStatement("SELECT * FROM invMetaGroups WHERE metaGroupID=?");
		stmt.setInt(1,id);
		ResultSet rs=stmt.executeQuery();
		ret=null;
		if(rs.next())ret=new InvMetaGroup(rs);
		stmt.close();
		return ret;
	}
}
