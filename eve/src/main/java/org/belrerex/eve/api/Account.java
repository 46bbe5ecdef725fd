/*
 * Wraps an API to load and cache an account's alliances and characters from the XML documents the
 * library returns. Both lists select every /eveapi/result/rowset/row element with XPath and turn
 * each into a domain object. XPath failures surface as JEveParseException.
 */
package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

public class Account {

    private List<Character> characters;
    private List<Alliance> alliances;
    private API api;

    Account(API api) {
        this.api = api;
    }

    public API getApi() {
        return api;
    }

    /**
     * The list is cached on the first success, so fullDetail only matters on that first call;
     * later calls return the same list whatever flag is passed.
     */
    public List<Alliance> getAllianceList(boolean fullDetail) throws JEveConnectionException, JEveParseException, JEveConfigurationException {
        if (alliances == null) {
            // The TreeSet orders by Alliance.compareTo, so the result is sorted by name ignoring
            // case. A row whose name equals an earlier one ignoring case is dropped.
            Set<Alliance> tmpAlliances = new TreeSet<Alliance>();
            try {
                XPath xpath = XPath.newInstance("/eveapi/result/rowset/row");
                for (Object o : xpath.selectNodes(api.getStandardAPI().getAllianceList(fullDetail))) {
                    tmpAlliances.add(new Alliance(api, (Element) o, fullDetail));
                }
            } catch (JDOMException ex) {
                throw new JEveParseException();
            }
            // Assigned only after every row has parsed, so a failure leaves the cache null and the
            // next call fetches again.
            alliances = new LinkedList<Alliance>();
            alliances.addAll(tmpAlliances);
        }
        return alliances;
    }

    /**
     * Not cached: each call builds a fresh Character for the given ID.
     */
    public Character getCharacter(long ID) throws JEveConnectionException, JEveParseException, JEveConfigurationException {
        return new Character(api, ID, null);
    }

    /**
     * Each row's characterID becomes one Character; once every row has loaded, the list is kept
     * and returned on later calls without refetching.
     */
    public List<Character> getCharacters() throws JEveConnectionException, JEveParseException, JEveConfigurationException {
        if (characters == null) {
            try {
                List<Character> loaded = new ArrayList<Character>();
                // getLimitedAPI returns null until setLimitedAPI has been called on the API.
                Document charactersDocument = api.getLimitedAPI().getCharacters(api.getID(), api.getKey());
                XPath xpath = XPath.newInstance("/eveapi/result/rowset/row");
                for (Object o : xpath.selectNodes(charactersDocument)) {
                    Element element = (Element) o;
                    loaded.add(new Character(api, Long.parseLong(element.getAttributeValue("characterID")), null));
                }
                characters = loaded;
            } catch (JDOMException ex) {
                throw new JEveParseException();
            }

        }
        return characters;
    }
}
