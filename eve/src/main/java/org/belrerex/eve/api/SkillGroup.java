package org.belrerex.eve.api;

import java.util.LinkedList;
import java.util.List;

import org.jdom.Element;

/**
 * Class representing a group of skills from the eve universe
 */
public class SkillGroup implements Comparable<SkillGroup>{

	private String name;
	private long ID;
	private List<Skill> skills;

	/**
	 * This constructor takes an element from the skill tree XML file
	 * and creates the skill group
	 * @param groupElem
	 */
	public SkillGroup(Element groupElem) {
		skills = new LinkedList<Skill>();
		name = groupElem.getAttributeValue("groupName");
		ID = Long.parseLong(groupElem.getAttributeValue("groupID"));
		// Only the first rowset child is read. Each row becomes a Skill that points back to this
		// group.
		for (Object obj : groupElem.getChild("rowset").getChildren("row")) {
			// TODO : what if it is a description
			skills.add(new Skill((Element)obj, this));
		}
	}

	public String toString() {
		return name;
	}

	/**
	 * @return the ID
	 */
	public long getID() {
		return ID;
	}

	public String getName() {
		return name;
	}

	public List<Skill> getSkills() {
		return skills;
	}

	/**
	 * Groups are equal by ID alone; the name is ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		// Null or no type check
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// Compare IDs
		final SkillGroup other = (SkillGroup) obj;
		if (this.ID != other.ID)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hash = 7;
		// The long ID is cast to int, keeping its low 32 bits, and equal IDs give equal hashes.
		// For example, ID 255 gives 61 * 7 + 255 = 682.
		hash = 61 * hash + (int) this.ID;
		return hash;
	}

	/**
	 * Groups are ordered by name, not ID, so two groups with the same name compare as 0 even when
	 * equals is false.
	 */
	public int compareTo(SkillGroup o) {
		return name.compareTo(o.name);
	}
}
