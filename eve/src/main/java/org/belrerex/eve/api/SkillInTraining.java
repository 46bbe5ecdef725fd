/*
 * Holds the skill currently in training, with the skill resolved by id through the Eve singleton.
 * Its values are read from child element texts prefixed with training, rather than from attributes
 * as queue entries are.
 */
package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;
import be.fomp.jeve.core.util.Parser;

import java.util.Date;

import org.jdom.Element;

public class SkillInTraining {

    private Date startTime;
    private Date endTime;
    private long startSP;
    private long destinationSP;
    private long toLevel;
    private Skill skill;

    public SkillInTraining(Element element) throws JEveParseException, JEveConfigurationException, JEveConnectionException {
        startTime = Parser.parseDate(element.getChildText("trainingStartTime"));
        endTime = Parser.parseDate(element.getChildText("trainingEndTime"));
        // getChildText gives null for a missing child, and Long.parseLong then throws
        // NumberFormatException, so each of these children must be present.
        startSP = Long.parseLong(element.getChildText("trainingStartSP"));
        destinationSP = Long.parseLong(element.getChildText("trainingDestinationSP"));
        toLevel = Long.parseLong(element.getChildText("trainingToLevel"));
        // Resolved through the same lazily loaded skill map as queue entries; an unknown type id
        // yields a null skill.
        skill = Eve.getInstance().getSkill(Long.parseLong(element.getChildText("trainingTypeID")));
    }

    /**
     * Reads like "name level 4", because Skill.toString returns the skill's name.
     */
    public String toString() {
        return (skill.toString() + " level " + toLevel);
    }

    /**
     * @return the skill
     */
    public Skill getSkill() {
        return skill;
    }

    /**
     * @return the destinationSP
     */
    public long getDestinationSP() {
        return destinationSP;
    }

    /**
     * @return the endTime
     */
    public Date getEndTime() {
        return endTime;
    }

    /**
     * @return the startSP
     */
    public long getStartSP() {
        return startSP;
    }

    /**
     * @return the startTime
     */
    public Date getStartTime() {
        return startTime;
    }

    /**
     * @return the toLevel
     */
    public long getToLevel() {
        return toLevel;
    }

}
