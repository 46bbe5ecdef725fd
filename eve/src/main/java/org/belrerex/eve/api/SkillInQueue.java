/*
 * Holds one entry of a skill training queue read from a row's attributes, with the skill resolved
 * through the Eve singleton. Entries compare by their queue position, so sorting a list of them
 * puts them in queue order.
 */
package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;
import be.fomp.jeve.core.util.Parser;

import java.util.Date;

import org.jdom.Element;

public class SkillInQueue implements Comparable<SkillInQueue> {

    /**
     * Kept as a boxed Long so compareTo can call Long.compareTo; getPosition unboxes it.
     */
    private Long position;
    private Date startTime;
    private Date endTime;
    private long startSP;
    private long destinationSP;
    private long toLevel;
    private Skill skill;

    public SkillInQueue(Element element) throws JEveParseException, JEveConfigurationException, JEveConnectionException {
        startTime = Parser.parseDate(element.getAttributeValue("startTime"));
        endTime = Parser.parseDate(element.getAttributeValue("endTime"));
        startSP = Long.parseLong(element.getAttributeValue("startSP"));
        // The endSP attribute is stored as destinationSP.
        destinationSP = Long.parseLong(element.getAttributeValue("endSP"));
        toLevel = Long.parseLong(element.getAttributeValue("level"));
        position = Long.parseLong(element.getAttributeValue("queuePosition"));
        // The first lookup makes Eve fetch and index the whole skill tree. Later entries reuse
        // that map, and an id missing from the tree leaves skill null.
        skill = Eve.getInstance().getSkill(Long.parseLong(element.getAttributeValue("typeID")));
    }

    public String toString() {
        return (skill.toString() + " level " + toLevel);
    }

    /**
     * @return the position
     */
    public long getPosition() {
        return position;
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

    /**
     * Sorts ascending by position, so entries at positions 2 and 0 sort as 0 then 2.
     */
    public int compareTo(SkillInQueue o) {
        return this.position.compareTo(o.getPosition());
    }
}
