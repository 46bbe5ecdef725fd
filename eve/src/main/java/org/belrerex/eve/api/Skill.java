package org.belrerex.eve.api;

import java.util.LinkedList;
import java.util.List;

import org.jdom.Element;

/**
 * Class representing a skill from the eve universe
 */
public class Skill {

	private String name;
	private long ID;
	private SkillGroup group;
	private String description;
	private long rank;
	private List<RequiredSkill> requiredSkills;
	private String primaryAttribute;
	private String secondaryAttribute;
	private List<SkillBonus> skillBonusCollection;

	/**
	 * This constructor takes an element from the skill tree XML file
	 * and creates the skill
	 * @param skillElem
	 */
	public Skill(Element skillElem, SkillGroup group) {
		skillBonusCollection = new LinkedList<SkillBonus>();
		requiredSkills = new LinkedList<RequiredSkill>();

		name = skillElem.getAttributeValue("typeName");
		ID = Long.parseLong(skillElem.getAttributeValue("typeID"));
		this.group = group;
		description = skillElem.getChildText("description");
		rank = Long.parseLong(skillElem.getChildText("rank"));

		// Rowsets are told apart by their name attribute, so each rowset must carry one. Rowsets
		// with other names are ignored.
		for (Element elem : (List<Element>)skillElem.getChildren("rowset")) {
			// Add each required skills to the skill
			if (elem.getAttributeValue("name").equals("requiredSkills")) {
				for (Element rsElem : (List<Element>)elem.getChildren("row")) {
					// A required skill is stored by ID and level only. The Skill object is linked
					// once the whole tree is loaded.
					requiredSkills.add(new RequiredSkill(Long.parseLong(rsElem.getAttributeValue("typeID")), Long.parseLong(rsElem.getAttributeValue("skillLevel"))));
				}
			// Add each skill bonus to the skill
			} else if (elem.getAttributeValue("name").equals("skillBonusCollection")) {
				for ( Element bnsElem : (List<Element>)elem.getChildren("row")) {
					skillBonusCollection.add(new SkillBonus(bnsElem.getAttributeValue("bonusType"), Double.parseDouble(bnsElem.getAttributeValue("bonusValue"))));
				}
			}
		}
		// Add required primary and secondary attributes
		primaryAttribute = skillElem.getChild("requiredAttributes").getChildText("primaryAttribute");
		secondaryAttribute = skillElem.getChild("requiredAttributes").getChildText("secondaryAttribute");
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

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @return the group
	 */
	public SkillGroup getGroup() {
		return group;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the primaryAttribute
	 */
	public String getPrimaryAttribute() {
		return primaryAttribute;
	}
	/**
	 * @return the rank
	 */
	public long getRank() {
		return rank;
	}
	/**
	 * @return the requiredSkills
	 */
	public List<RequiredSkill> getRequiredSkills() {
		return requiredSkills;
	}
	/**
	 * @return the secondaryAttribute
	 */
	public String getSecondaryAttribute() {
		return secondaryAttribute;
	}
	/**
	 * @return the skillBonusCollection
	 */
	public List<SkillBonus> getSkillBonusCollection() {
		return skillBonusCollection;
	}

	/**
	 * An inner, non-static class, so each bonus holds a reference to its Skill. Its
	 * package-private constructor limits creation to this package.
	 */
	public class SkillBonus {

		private String type;
		private double value;

		public String getType() {
			return type;
		}

		public double getValue() {
			return value;
		}

		SkillBonus(String type, double value) {
			this.type = type;
			this.value = value;
		}
	}
}
