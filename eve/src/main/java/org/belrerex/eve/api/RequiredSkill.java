package org.belrerex.eve.api;

/**
 * The class that represents required skills
 */
public class RequiredSkill  {

	private Skill skill;
	private long ID;
	private long level;

	/**
	 * Produces, for example, "Gunnery level 3". Requires the skill to be set first.
	 */
	public String toString() {
		return skill.toString() + " level " + level;
	}

	/**
	 * @return the ID of the skill
	 */
	public long getID() {
		return ID;
	}

	/**
	 * @return the level required for the given skill
	 */
	public long getLevel() {
		return level;
	}
	/**
	 * @param level the level required for the given skill
	 */
	public void setLevel(long level) {
		this.level = level;
	}
	/**
	 * @return the skill
	 */
	public Skill getSkill() {
		return skill;
	}
	/**
	 * @param skill the skill to add to required skills
	 */
	public void setSkill(Skill skill) {
		this.skill = skill;
	}
	
	/**
	 * The ID-only form, used while parsing; Eve.getSkillTree fills in the Skill afterwards.
	 */
	public RequiredSkill(long ID, long level){
		this.ID = ID;
		this.level = level;
	}
	
	public RequiredSkill(Skill skill, long level) {
		this.skill = skill;
		this.level = level;
		this.ID = skill.getID();
	}

	/**
	 * The level is left at 0.
	 */
	public RequiredSkill(Skill skill) {
		this.skill = skill;
		this.ID = skill.getID();
	}

}
