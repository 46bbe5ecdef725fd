/*
 * Models one node of the market group tree in invMarketGroups, with links up to its parent and
 * down to its subgroups and item types. findTopGroups gives the roots, getSubGroup walks down to
 * children, and getParent walks back up. Subgroups and types are each loaded once per instance on
 * the first indexed access and then cached, while the count methods query every time. All four of
 * those queries use statements that are prepared once and shared across instances.
 */
package org.belrerex.eve.datas;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class InvMarketGroup {
	private int ID;
	private int parentID;
	private String name;
	private String description;
	private int graphicID;
	private boolean hasTypes;
	private static PreparedStatement stmtType;
	private static PreparedStatement stmtTypeCount;
	private List<InvType> types;
	private static PreparedStatement stmtSub;
	private static PreparedStatement stmtSubCount;
	private List<InvMarketGroup> subgroups;

	InvMarketGroup(ResultSet rs) throws SQLException{
		ID=rs.getInt("marketGroupID");
		name=rs.getString("marketGroupName");
		// getInt turns a SQL NULL parentGroupID into 0, which getParent treats as having no
		// parent.
		parentID=rs.getInt("parentGroupID");
		description=rs.getString("description");
		// Any stored value other than 1 gives false, including NULL, which is read as 0.
		hasTypes=rs.getInt("hasTypes")==1;
		graphicID=rs.getInt("graphicID");		
	}
	@Override
	public String toString() {
		return name;
	}
	public int getID() {
		return ID;
	}

	public boolean hasTypes() {
		return hasTypes;
	}
	public EveGraphic getGraphic() throws SQLException {
		return EveGraphic.read(graphicID);
	}
	public String getDescription() {
		return description;
	}
	public String getName() {
		return name;
	}

	/**
	 * Top-level groups, whose NULL parentGroupID was read as 0, return null without a query.
	 * Otherwise a new row is read on each call, so two calls give two separate parent objects.
	 */
	public InvMarketGroup getParent() throws SQLException{
		if(parentID==0)return null;
		return read(parentID);
	}
	public static InvMarketGroup read(int id) throws SQLException {
		InvMarketGroup ret;
		PreparedStatement stmt=EveDB.getConn().prepareStatement("SELECT * FROM invMarketGroups WHERE marketGroupID=?");
		stmt.setInt(1,id);
		ResultSet rs=stmt.executeQuery();
		ret=null;
		if(rs.next())ret=new InvMarketGroup(rs);
		stmt.close();
		return ret;
	}
	public static List<InvMarketGroup> findTopGroups() throws SQLException {
		List<InvMarketGroup> ret = new ArrayList<InvMarketGroup>();
		PreparedStatement stmt=EveDB.getConn().prepareStatement("SELECT * FROM InvMarketGroups WHERE parentGroupID is null ORDER BY marketGroupName");
		ResultSet rs=stmt.executeQuery();
		while(rs.next()) ret.add(new InvMarketGroup(rs));
		stmt.close();
		return ret;
	}
	public InvMarketGroup getSubGroup(int index) throws SQLException {
		// The first call loads every direct child in marketGroupName order, and later calls index
		// into that cache. An index must stay below the cached size, which can differ from
		// getSubGroupCount if the table has changed since the load.
		if(subgroups==null){
			if(stmtSub==null)stmtSub=EveDB.getConn().prepareStatement("SELECT * FROM InvMarketGroups WHERE parentGroupID=? ORDER BY marketGroupName");
			List<InvMarketGroup> loaded=new ArrayList<InvMarketGroup>();
			stmtSub.setInt(1, ID);
			ResultSet rs=stmtSub.executeQuery();
			while(rs.next()) loaded.add(new InvMarketGroup(rs));
			rs.close();
			subgroups=loaded;
		}
		return subgroups.get(index);
	}
	public int getSubGroupCount() throws SQLException {
		if(stmtSubCount==null)stmtSubCount=EveDB.getConn().prepareStatement("SELECT COUNT(*) FROM InvMarketGroups WHERE parentGroupID=?");
		stmtSubCount.setInt(1, ID);
		ResultSet rs=stmtSubCount.executeQuery();
		int ret=0;
		if(rs.next())ret=rs.getInt(1);
		rs.close();
		return ret;
	}

	public InvType getType(int index) throws SQLException {		
		if(types==null){
			if(stmtType==null)stmtType=EveDB.getConn().prepareStatement("SELECT * FROM invTypes WHERE marketGroupID=? ORDER BY typeName");
			List<InvType> loaded=new ArrayList<InvType>();
			stmtType.setInt(1, ID);
			ResultSet rs=stmtType.executeQuery();
			while(rs.next()) loaded.add(new InvType(rs));
			rs.close();
			types=loaded;
		}
		return types.get(index);
	}
	public int getTypeCount() throws SQLException {
		if(stmtTypeCount==null)stmtTypeCount=EveDB.getConn().prepareStatement("SELECT COUNT(*) FROM invTypes WHERE marketGroupID=?");
		stmtTypeCount.setInt(1, ID);
		ResultSet rs=stmtTypeCount.executeQuery();
		int ret=0;
		if(rs.next())ret=rs.getInt(1);
		rs.close();
		return ret;
	}
}
