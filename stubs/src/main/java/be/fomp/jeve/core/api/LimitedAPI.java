/*
 * Stand-in for the jEve library's view of the API pages that a limited key opens (see README): the
 * game's XML API server can't be had, so the pages come from a folder (Pages). The key is passed
 * on and not checked.
 */
package be.fomp.jeve.core.api;

import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.io.File;

import org.jdom.Document;

public class LimitedAPI extends Pages {

    public LimitedAPI(File folder) {
        super(folder);
    }

    public Document getCharacters(long userID, String apiKey) throws JEveConnectionException, JEveParseException {
        return page("account/Characters/" + userID + ".xml");
    }

    public Document getCharacterSheet(long userID, String apiKey, long characterID) throws JEveConnectionException, JEveParseException {
        return page("char/CharacterSheet/" + characterID + ".xml");
    }

    public Document getSkillInTraining(long userID, String apiKey, long characterID) throws JEveConnectionException, JEveParseException {
        return page("char/SkillInTraining/" + characterID + ".xml");
    }

    public Document getSkillQueue(long userID, String apiKey, long characterID) throws JEveConnectionException, JEveParseException {
        return page("char/SkillQueue/" + characterID + ".xml");
    }

    /**
     * The sheet of the corporation that the character's sheet names.
     */
    public Document getCorporationSheet(long userID, String apiKey, long characterID) throws JEveConnectionException, JEveParseException {
        String corporationID = getCharacterSheet(userID, apiKey, characterID).getRootElement().getChild("result").getChildText("corporationID");
        return page("corp/CorporationSheet/" + corporationID + ".xml");
    }

    /**
     * @param characterID the character whose standings are read
     */
    public Document getStandings(long userID, String apiKey, int characterID) throws JEveConnectionException, JEveParseException {
        return page("char/Standings/" + characterID + ".xml");
    }
}
