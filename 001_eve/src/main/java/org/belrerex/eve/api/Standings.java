package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.util.Collection;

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
		for (Object obj : standings.getChild("standingsTo").getChildren()) {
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
