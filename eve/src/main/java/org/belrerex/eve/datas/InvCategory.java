/*
 * Models one item category row from invCategories and reaches its groups in invGroups. The static
 * finders open their own statement on each call, while getGroup and getGroupCount reuse statements
 * that are prepared once and shared by all instances. getGroup loads and caches the whole ordered
 * group list on its first call, but getGroupCount queries the count every time, so the two agree
 * only while the table stays the same.
 */
package org.belrerex.eve.datas;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class InvCategory implements InvGroupsCollection {
	private int ID;
	private String name;
	private String description;
	private int graphicID;
	private static PreparedStatement stmtGroup;
	private static PreparedStatement stmtGroupCount;
	private List<InvGroup> groups;


	private InvCategory(ResultSet rs) throws SQLException{
		ID=rs.getInt("categoryID");
		name=rs.getString("categoryName");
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
	public static List<InvCategory> findAll() throws SQLException {
		List<InvCategory> ret = new LinkedList<InvCategory>();
		// Lists only published categories, leaves out the one named Skill, and sorts by name; an
		// empty result gives an empty list.
		PreparedStatement stmt=EveDB.getConn().prepareStatement("SELECT * FROM invCategories WHERE published=1 AND categoryName != 'Skill' ORDER BY categoryName");
		ResultSet rs=stmt.executeQuery();
		while(rs.next()) ret.add(new InvCategory(rs));
		stmt.close();
		return ret;
	}
	public static InvCategory read(int id) throws SQLException {
		InvCategory ret;
		PreparedStatement stmt=EveDB.getConn().prepareStatement("SELECT * FROM invCategories WHERE categoryID=?");
		stmt.setInt(1,id);
		ResultSet rs=stmt.executeQuery();
		ret=null;
		if(rs.next()) ret=new InvCategory(rs);
		stmt.close();
		return ret;
	}
	/**
	 * When several rows share the name, only the first row returned is kept; no match gives null.
	 */
	public static InvCategory findOneByName(String name) throws SQLException{
		InvCategory ret;
		PreparedStatement stmt=EveDB.getConn().prepareStatement("SELECT * FROM invCategories WHERE categoryName=?");
		stmt.setString(1,name);
		ResultSet rs=stmt.executeQuery();
		ret=null;
		if(rs.next()) ret=new InvCategory(rs);
		stmt.close();
		return ret;
	}

	@Override
	public InvGroup getGroup(int index) throws SQLException {
		// The first call fills the cache with every group of this category in groupName order.
		// Later calls index into that cache without touching the database, so an out-of-range
		// index throws IndexOutOfBoundsException.
		if(groups==null){
			if(stmtGroup==null)stmtGroup=EveDB.getConn().prepareStatement("SELECT * FROM invGroups  WHERE categoryID=? ORDER BY groupName");
			List<InvGroup> loaded=new ArrayList<InvGroup>();
			stmtGroup.setInt(1, ID);
			ResultSet rs=stmtGroup.executeQuery();
			while(rs.next()) loaded.add(new InvGroup(rs));
			rs.close();
			groups=loaded;
		}
		return groups.get(index);
	}
	@Override
	public int getGroupCount() throws SQLException {
		if(stmtGroupCount==null)stmtGroupCount=EveDB.getConn().prepareStatement("SELECT COUNT(*) FROM invGroups  WHERE categoryID=?");
		stmtGroupCount.setInt(1, ID);
		ResultSet rs=stmtGroupCount.executeQuery();
		int ret=0;
		if(rs.next())ret=rs.getInt(1);
		rs.close();
		return ret;
	}
}
