/*
 * Holds a corporation's public details read from a corporation sheet document: ticker,
 * description, URL, tax rate, member count, shares, HQ station and, when it matches, the CEO. The
 * main constructor parses a document that has already been fetched. A second constructor fetches
 * the sheet through the standard API and delegates to it. A third keeps only an ID and name and
 * leaves every other field at its default.
 */
package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import org.jdom.Document;
import org.jdom.Element;

public class Corporation {

    private String name;
    private long ID;
    private String ticker;
    private Character CEO;
    private Station HQ;
    private String description;
    private String url;
    private Alliance alliance;
    private double taxRate;
    private long memberCount;
    private long shares;

    public Corporation(API api, long ID, String name, Document document, Character CEO, Alliance alliance) throws JEveConnectionException, JEveParseException, JEveConfigurationException {
        this.ID = ID;
        this.name = name;
        this.alliance = alliance;
        Element result = document.getRootElement().getChild("result");
        ticker = result.getChildText("ticker");
        description = result.getChildText("description");
        url = result.getChildText("url");
        // The sheet's corporationName and corporationID overwrite the name and ID passed in, so
        // the stored values come from the document.
        this.name = result.getChildText("corporationName");
        this.ID = Long.parseLong(result.getChildText("corporationID"));
        taxRate = Double.parseDouble(result.getChildText("taxRate"));
        memberCount = Long.parseLong(result.getChildText("memberCount"));
        shares = Long.parseLong(result.getChildText("shares"));
        // HQ is built from the stationID and stationName children, both of which must be present.
        HQ = new Station(Long.parseLong(result.getChildText("stationID")), result.getChildText("stationName"));
        long CEOID = Long.parseLong(result.getChildText("ceoID"));
        // The CEO is kept only when ceoID equals the candidate's ID; otherwise CEO stays null,
        // since no Character is created here.
        if (CEO != null && CEOID == CEO.getID()) {
            this.CEO = CEO;
        }
    }

    /**
     * The limited flag is passed through to the standard API's corporation sheet request, and the
     * returned document is parsed by the main constructor.
     */
    Corporation(API api, long ID, String name, Character CEO, Alliance alliance, boolean limited) throws JEveConnectionException, JEveParseException, JEveConfigurationException {
        this(api, ID, name, api.getStandardAPI().getCorporationSheet(api.getID(), ID, limited), CEO, alliance);
    }

    /**
     * Builds a corporation without any request; every field other than ID and name stays null or
     * zero.
     */
    Corporation(long ID, String name) {
        this.ID = ID;
        this.name = name;
    }

    public long getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public Character getCEO() {
        return CEO;
    }

    public Station getHQ() {
        return HQ;
    }

    public Alliance getAlliance() {
        return alliance;
    }

    public String getDescription() {
        return description;
    }

    public long getMemberCount() {
        return memberCount;
    }

    public long getShares() {
        return shares;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public String getTicker() {
        return ticker;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return name;
    }
}
