/*
 * Models one item group row from invGroups and gives indexed access to its item types in invTypes
 * as an InvTypesCollection. The category and graphic are kept as plain ids and resolved on each
 * getCategory or getGraphic call. Types are loaded once per instance on the first getType and
 * cached, while getTypeCount queries afresh each time. Both use statements that are prepared once
 * and shared across all InvGroup instances.
 */
package org.belrerex.eve.datas;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class InvGroup implements InvTypesCollection {
	private int ID;
	private String name;
	private String description;
	private int categoryID;
	private int graphicID;
	private int allowRecycler;
	private int allowManufacture;
	private int anchorable;
	private static PreparedStatement stmtType;
	private static PreparedStatement stmtTypeCount;
	private List<InvType> types;
	
	/**
	 * Package-private, so rows come from read here or from the group query in InvCategory.
	 * allowRecycler, allowManufacture and anchorable keep the raw int values as stored.
	 */
	InvGroup(ResultSet rs) throws SQLException{
		ID=rs.getInt("groupID");
		name=rs.getString("groupName");
		description=rs.getString("description");
		graphicID=rs.getInt("graphicID");		
		categoryID=rs.getInt("categoryID");
		allowRecycler=rs.getInt("allowRecycler");
		allowManufacture=rs.getInt("allowManufacture");
		anchorable=rs.getInt("anchorable");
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
	public int getAllowManufacture() {
		return allowManufacture;
	}
	public int getAllowRecycler() {
		return allowRecycler;
	}
	public int getAnchorable() {
		return anchorable;
	}

	public EveGraphic getGraphic() throws SQLException {
		return EveGraphic.read(graphicID);
	}
	public InvCategory getCategory() throws SQLException {
		return InvCategory.read(categoryID);
	}
	public static InvGroup read(int id) throws SQLException {
		InvGroup ret;
		PreparedStatement stmt=EveDB.getConn().prepareStatement("SELECT * FROM invGroups WHERE groupID=?");
		stmt.setInt(1,id);
		ResultSet rs=stmt.executeQuery();
		ret=null;
		if(rs.next())ret=new InvGroup(rs);
		stmt.close();
		return ret;
	}
	@Override
	public InvType getType(int index) throws SQLException {
		// The cached list follows typeName order, so index 0 is the alphabetically first type; an
		// index past the end throws IndexOutOfBoundsException.
		if(types==null){
			if(stmtType==null)stmtType=EveDB.getConn().prepareStatement("SELECT * FROM invTypes WHERE groupID=? ORDER BY typeName");
			List<InvType> loaded=new ArrayList<InvType>();
			stmtType.setInt(1, ID);
			ResultSet rs=stmtType.executeQuery();
			while(rs.next()) loaded.add(new InvType(rs));
			rs.close();
			types=loaded;
		}
		return types.get(index);
	}
	@Override
	public int getTypeCount() throws SQLException {
		if(stmtTypeCount==null)stmtTypeCount=EveDB.getConn().prepareStatement("SELECT COUNT(*) FROM invTypes WHERE groupID=?");
		stmtTypeCount.setInt(1, ID);
		ResultSet rs=stmtTypeCount.executeQuery();
		int ret=0;
		if(rs.next())ret=rs.getInt(1);
		rs.close();
		return ret;
	}
}
