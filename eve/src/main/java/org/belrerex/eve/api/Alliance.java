/*
 * Builds an alliance from one alliance-list row: its attributes become fields, and each row of its
 * nested rowset becomes an AllianceCorporation holding the member's ID and start date.
 * Corporations are not built at parse time; getExecutorCorp and AllianceCorporation.getCorporation
 * each build a Corporation on their first call and reuse it afterwards. Alliances order by name
 * ignoring case.
 */
package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;
import be.fomp.jeve.core.util.Parser;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.jdom.Element;

public class Alliance implements Comparable<Alliance> {

    private API api;
    private String name;
    private String ticker;
    private long ID;
    private Corporation executorCorp;
    private long executorCorpID;
    private long memberCount;
    private Date creationDate;
    private List<AllianceCorporation> corporations = new LinkedList<AllianceCorporation>();

    /**
     * Every attribute read here and a rowset child must be present; a missing one ends in a
     * runtime exception from parseLong or from the getChildren call.
     */
    public Alliance(API api, Element element, boolean fullDetail) throws JEveParseException, JEveConnectionException, JEveConfigurationException {
        this.api = api;
        this.name = element.getAttributeValue("name");
        this.ticker = element.getAttributeValue("shortName");
        this.ID = Long.parseLong(element.getAttributeValue("allianceID"));
        this.memberCount = Long.parseLong(element.getAttributeValue("memberCount"));
        this.creationDate = Parser.parseDate(element.getAttributeValue("startDate"));
        this.executorCorpID = Long.parseLong( element.getAttributeValue("executorCorpID"));

        for (Element elementCorporation : (List<Element>) element.getChild("rowset").getChildren("row")) {
            corporations.add(new AllianceCorporation(Long.parseLong(elementCorporation.getAttributeValue("corporationID")), this, Parser.parseDate(elementCorporation.getAttributeValue("startDate"))));
        }

    }

    @Override
    public String toString() {
        return name + " [" + ticker + "]";
    }

    public List<AllianceCorporation> getCorporations() {
        return corporations;
    }

    public long getID() {
        return ID;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * Built lazily from the stored executorCorpID, with an empty name and this alliance, then kept
     * for later calls.
     */
    public Corporation getExecutorCorp() throws JEveConnectionException, JEveParseException, JEveConfigurationException {
        if (executorCorp == null) {
            executorCorp = new Corporation(api, executorCorpID, "", null, this, false);
        }
        return executorCorp;
    }

    public long getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public String getTicker() {
        return ticker;
    }

    /**
     * Compares lowercased names, so "Foo" and "foo" compare as equal; Account relies on this
     * ordering in its TreeSet.
     */
    public int compareTo(Alliance o) {
        return name.toLowerCase().compareTo(o.name.toLowerCase());
    }

    /**
     * Inner class: getCorporation reads the enclosing Alliance's api, and the alliance field is
     * what the built Corporation is linked to.
     */
    public class AllianceCorporation {

        private Alliance alliance;
        private Corporation corporation;
        private long corporationID;
        private Date startDate;

        /**
         * Built on the first call from corporationID and the owning alliance, then cached.
         */
        public Corporation getCorporation() throws JEveConnectionException, JEveParseException, JEveConfigurationException {
            if (corporation == null) {
                corporation = new Corporation(api, corporationID, "", null, alliance, false);
            }
            return corporation;
        }

        public Date getStartDate() {
            return startDate;            



        }



        public AllianceCorporation(long corporationID, Alliance alliance, Date startDate) {
            this.corporationID = corporationID;
            this.alliance = alliance;
            this.startDate = startDate;
        }
    }
}
