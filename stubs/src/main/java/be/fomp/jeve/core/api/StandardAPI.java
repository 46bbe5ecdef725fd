/*
 * Stand-in for the jEve library's view of the API pages that need no key (see README): the game's
 * XML API server can't be had, so the pages come from a folder (Pages).
 */
package be.fomp.jeve.core.api;

import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.jdom.Document;
import org.jdom.Element;

public class StandardAPI extends Pages {

    public StandardAPI(File folder) {
        super(folder);
    }

    public Document getSkillTree(boolean full) throws JEveConnectionException, JEveParseException {
        return page("eve/SkillTree.xml");
    }

    public Document getCertificateTree() throws JEveConnectionException, JEveParseException {
        return page("eve/CertificateTree.xml");
    }

    public Document getRefTypes(boolean full) throws JEveConnectionException, JEveParseException {
        return page("eve/RefTypes.xml");
    }

    public Document getAllianceList(boolean fullDetail) throws JEveConnectionException, JEveParseException {
        return page("eve/AllianceList.xml");
    }

    /**
     * @param names comma-separated character names; the page keeps only their rows
     */
    public Document getCharacterID(String names) throws JEveConnectionException, JEveParseException {
        Set<String> asked = new HashSet<String>();
        for (String name : Arrays.asList(names.split(","))) {
            asked.add(name.trim());
        }
        Document document = page("eve/CharacterID.xml");
        @SuppressWarnings("unchecked")
        List<Element> rows = document.getRootElement().getChild("result").getChild("rowset").getChildren("row");
        rows.removeIf(row -> !asked.contains(row.getAttributeValue("name")));
        return document;
    }

    public Document getCorporationSheet(long userID, long corporationID, boolean limited) throws JEveConnectionException, JEveParseException {
        return page("corp/CorporationSheet/" + corporationID + ".xml");
    }

    public Image getPortrait(int size, long characterID) throws JEveConnectionException, JEveParseException {
        File file = new File(folder, "portrait/" + characterID + "_" + size + ".png");
        if (!file.isFile()) {
            throw new JEveConnectionException("No portrait " + file.getName());
        }
        try {
            Image image = ImageIO.read(file);
            if (image == null) {
                throw new JEveParseException("Not an image: " + file.getName());
            }
            return image;
        } catch (IOException e) {
            throw new JEveParseException(file.getName() + ": " + e.getMessage());
        }
    }
}
