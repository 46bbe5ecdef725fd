/*
 * Models one item type row from invTypes and loads its required skills and dogma attributes on
 * demand. Each lazy loader fills its collections once per instance and returns the same objects
 * afterwards. The skill ids come from dgmTypeAttributes, but the Skill objects come from
 * Eve.getInstance(), so getRequiredSkills also depends on that singleton. The static finders read
 * single rows by id or name, and searchString appends matches to a collection the caller supplies.
 */
package org.belrerex.eve.datas;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.belrerex.eve.api.Eve;
import org.belrerex.eve.api.RequiredSkill;
import org.belrerex.eve.api.Skill;

public class InvType {
	private int ID;
	private String name;
	private int graphicID;
	private String description;
	private int raceID;
	private int group;
	private List<RequiredSkill>  requiredSkills;
	private List<dgmTypeAttribute> attributes;
	private Map<String,dgmTypeAttribute> attributesByName;
	private Map<dgmAttributeCategorie,List<dgmTypeAttribute>> attributesByCat;
	/**
	 * Package-private; rows are built by the finders here and by the type queries in InvGroup and
	 * InvMarketGroup. raceID becomes 0 when the column is NULL.
	 */
	InvType(ResultSet rs) throws SQLException{
		ID=rs.getInt("typeID");
		name=rs.getString("typeName");
		description=rs.getString("description");
		graphicID=rs.getInt("graphicID");		
		group=rs.getInt("groupID");		
		raceID=rs.getInt("raceID");		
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
	public chrRace getRace() throws SQLException {
		return chrRace.read(raceID);
	}
	public EveGraphic getGraphic() throws SQLException {
		return EveGraphic.read(graphicID);
	}
	public InvGroup getGroup() throws SQLException {
		return InvGroup.read(group);
	}
	
	/**
	 * Builds the list in two passes over attribute names in sorted order: the first pass collects
	 * the skill ids, and the second applies their levels by position.
	 */
	public List<RequiredSkill> getRequiredSkills() throws SQLException, JEveConfigurationException, JEveConnectionException, JEveParseException{
		if(requiredSkills == null){
			List<RequiredSkill> loaded=new LinkedList<RequiredSkill>();
			// One entry per skill row, null where Eve does not return the skill.
			List<RequiredSkill> bySkillRow=new ArrayList<RequiredSkill>();
			PreparedStatement stmt = EveDB.getConn().prepareStatement("SELECT valueInt  FROM dgmTypeAttributes,dgmAttributeTypes WHERE typeID=? AND dgmTypeAttributes.attributeID=dgmAttributeTypes.attributeID AND attributeName LIKE 'requiredSkill%' AND attributeName NOT LIKE 'requiredSkill%Level' ORDER BY attributeName");			
			try{
				stmt.setInt(1,ID);
				ResultSet rs=stmt.executeQuery();
				while(rs.next()){
					 int skillId=rs.getInt("valueInt");
					 Skill skill = Eve.getInstance().getSkill(skillId);
					 RequiredSkill required = skill!=null ? new RequiredSkill(skill) : null;
					 bySkillRow.add(required);
					 if(required!=null) loaded.add(required);
				}
			}finally{
				stmt.close();
			}
			// Levels come in the same name order, so the first level goes to the first skill row,
			// whether or not Eve returned its skill.
			stmt = EveDB.getConn().prepareStatement("SELECT valueInt  FROM dgmTypeAttributes,dgmAttributeTypes WHERE typeID=? AND dgmTypeAttributes.attributeID=dgmAttributeTypes.attributeID AND attributeName LIKE 'requiredSkill%Level' ORDER BY attributeName");			
			stmt.setInt(1,ID);
			ResultSet rs=stmt.executeQuery();
			int i=0;
			// Levels beyond the number of skill rows are skipped. For example, skill rows [A,
			// missing, C] with levels [3, 2, 5] give A level 3 and C level 5, and the 2 is dropped
			// because its row has no skill.
			while(rs.next())if(i<bySkillRow.size()){
				RequiredSkill required=bySkillRow.get(i++);
				if(required!=null) required.setLevel(rs.getInt("valueInt"));
			}
			stmt.close();
			requiredSkills=loaded;
		}
		return requiredSkills;
	}
	public dgmTypeAttribute getAttribute(String name) throws SQLException {
		// getAttributes() sets attributes only once all three collections are filled, so checking
		// it is enough.
		if(attributes==null)getAttributes();
		return attributesByName.get(name);
	}
	public List<dgmTypeAttribute> getAttributes(dgmAttributeCategorie categorie) throws SQLException {
		if(attributes==null)getAttributes();
		return attributesByCat.get(categorie);
	}
	/**
	 * One query reads every attribute of this type outside category 9, sorted by category name and
	 * then attribute name. Each row goes at once into the flat list, the name map and the
	 * per-category map.
	 */
	public List<dgmTypeAttribute> getAttributes() throws SQLException {
		if(attributes == null){
			List<dgmTypeAttribute> loaded=new LinkedList<dgmTypeAttribute>();
			attributesByName=new HashMap<String, dgmTypeAttribute>();
			attributesByCat=new HashMap<dgmAttributeCategorie, List<dgmTypeAttribute>>();
			PreparedStatement stmt = EveDB.getConn().prepareStatement("SELECT dgmTypeAttributes.*  FROM dgmTypeAttributes,dgmAttributeTypes,dgmAttributeCategories  WHERE typeID=? AND dgmTypeAttributes.attributeID=dgmAttributeTypes.attributeID AND dgmAttributeTypes.categoryID=dgmAttributeCategories.categoryID AND dgmAttributeCategories.categoryid <> 9 ORDER BY categoryname,attributeName");			
			stmt.setInt(1,ID);
			ResultSet rs=stmt.executeQuery();
			while(rs.next()){
				dgmTypeAttribute att = new dgmTypeAttribute(rs);
				loaded.add(att);
				// When two attributes share a name, the later row replaces the earlier one in the
				// name map, while both stay in the list.
				attributesByName.put(att.getAttributeType().getName(), att);
				dgmAttributeCategorie cat = att.getAttributeType().getCategory();
				// A category's list is created with its first attribute, so a category with no
				// attributes for this type gives null from getAttributes(categorie) rather than an
				// empty list.
				if(attributesByCat.get(cat)==null)attributesByCat.put(cat, new ArrayList<dgmTypeAttribute>());
				attributesByCat.get(cat).add(att);
			}
			stmt.close();
			attributes=loaded;
		}
		return attributes;
	}
	public static InvType read(long id) throws SQLException {
		InvType ret;
		PreparedStatement stmt=EveDB.getConn().prepareStatement("SELECT invTypes.* FROM invTypes WHERE typeID=?");
		stmt.setLong(1,id);
		ResultSet rs=stmt.executeQuery();
		ret=null;
		if(rs.next())ret=new InvType(rs);
		stmt.close();
		return ret;
	}
	/**
	 * With duplicate names the first row returned wins; no match gives null.
	 */
	public static InvType findOneByName(String name) throws SQLException{
		InvType ret;
		PreparedStatement stmt=EveDB.getConn().prepareStatement("SELECT invTypes.* FROM invTypes WHERE typeName=? ");
		stmt.setString(1,name);
		ResultSet rs=stmt.executeQuery();
		ret=null;
		if(rs.next()) ret=new InvType(rs);
		stmt.close();
		return ret;
	}
	public static void searchString(String search, Collection<Object> ret) throws SQLException{
		PreparedStatement stmt=EveDB.getConn().prepareStatement("SELECT * FROM invTypes WHERE LOWER(typeName) LIKE ?");
		// The term is lowercased and trimmed, then wrapped in % so it matches anywhere in the
		// lowercased name; for example, " Ab " becomes %ab%. A null search throws
		// NullPointerException.
		stmt.setString(1,"%"+search.toLowerCase().trim()+"%");
		ResultSet rs=stmt.executeQuery();
		while(rs.next())ret.add(new InvType(rs));
		stmt.close();
	}
	
}
