package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.util.Collection;
import java.util.LinkedList;

import org.jdom.Element;

public class Standings {

	private Collection<Standing> toCharacters;
	private Collection<Standing> toCorporation;
	private Collection<Standing> fromAgents;
	private Collection<Standing> fromNPCCorporation;
	private Collection<Standing> fromFactions;

	/**
	 * Reads the standings of an {@link Account}
	 * @param api corresponding to an {@link Account}
	 * @param atCorp passed on to the standings request
	 * @throws JEveParseException
	 * @throws JEveConnectionException
	 */
	public Standings(API api, int atCorp) throws JEveConnectionException, JEveParseException {
		// Requests standings with the account's ID and key, passes atCorp through unchanged, and
		// reads from the result element.
		Element standings = api.getLimitedAPI().getStandings(api.getID(), api.getKey(), atCorp).getRootElement().getChild("result");
		toCharacters = new LinkedList<Standing>();
		toCorporation = new LinkedList<Standing>();
		fromAgents = new LinkedList<Standing>();
		fromNPCCorporation = new LinkedList<Standing>();
		fromFactions = new LinkedList<Standing>();
		// Each rowset is told apart by its name; standings to others carry toName, standings from
		// others fromName.
		for (Object obj : standings.getChild("standingsTo").getChildren()) {
			Element rowset = (Element) obj;
			if (rowset.getAttributeValue("name").equals("characters")) {
				addRows(toCharacters, rowset, "toName");
			} else if (rowset.getAttributeValue("name").equals("corporations")) {
				addRows(toCorporation, rowset, "toName");
			}
		}
		for (Object obj : standings.getChild("standingsFrom").getChildren()) {
			Element rowset = (Element) obj;
			if (rowset.getAttributeValue("name").equals("agents")) {
				addRows(fromAgents, rowset, "fromName");
			} else if (rowset.getAttributeValue("name").equals("NPCCorporations")) {
				addRows(fromNPCCorporation, rowset, "fromName");
			} else if (rowset.getAttributeValue("name").equals("factions")) {
				addRows(fromFactions, rowset, "fromName");
			}
		}
	}

	private void addRows(Collection<Standing> collection, Element rowset, String nameAttribute) {
		for (Object obj : rowset.getChildren("row")) {
			Element row = (Element) obj;
			collection.add(new Standing(row.getAttributeValue(nameAttribute), Double.parseDouble(row.getAttributeValue("standing"))));
		}
	}

	/**
	 * @return the fromAgents
	 */
	public Collection<Standing> getFromAgents() {
		return fromAgents;
	}

	/**
	 * @return the fromFactions
	 */
	public Collection<Standing> getFromFactions() {
		return fromFactions;
	}

	/**
	 * @return the fromNPCCorporation
	 */
	public Collection<Standing> getFromNPCCorporation() {
		return fromNPCCorporation;
	}

	/**
	 * @return the toCharacters
	 */
	public Collection<Standing> getToCharacters() {
		return toCharacters;
	}

	/**
	 * @return the toCorporation
	 */
	public Collection<Standing> getToCorporation() {
		return toCorporation;
	}

	/**
	 * An inner, non-static class that pairs a name with its standing value. Each instance holds a
	 * reference to its Standings.
	 */
	public class Standing {
		private String name;
		private double standing;

		public Standing(String name, double standing) {
			this.name = name;
			this.standing = standing;
		}

		/**
		 * @return the name
		 */
		public String getName() {
			return name;
		}
		/**
		 * @return the standing
		 */
		public double getStanding() {
			return standing;
		}
	}
}
