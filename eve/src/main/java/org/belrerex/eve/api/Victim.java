/*
 * Builds a kill victim from one XML element: the character id and name, a Corporation made from
 * its id and name, the damage taken, and the ship type looked up through InvType.read.
 */
package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.sql.SQLException;

import org.jdom.Element;
import org.belrerex.eve.datas.InvType;

public class Victim  {
	private long ID;
	private String name;
	private Corporation corporation;
	private long damageTaken;
	private InvType ship;

	/**
	 * A missing or non-numeric characterID, corporationID, damageTaken or shipTypeID attribute
	 * makes the parse calls throw NumberFormatException. ship is null when the shipTypeID has no
	 * invTypes row.
	 */
	public Victim(API api,Element elt) throws JEveConnectionException, JEveParseException, JEveConfigurationException, SQLException {
		ID=Long.parseLong(elt.getAttributeValue("characterID"));
		name=elt.getAttributeValue("characterName");
		corporation = new Corporation(Long.parseLong(elt.getAttributeValue("corporationID")),elt.getAttributeValue("corporationName"));
		damageTaken=Long.parseLong(elt.getAttributeValue("damageTaken"));
		ship=InvType.read(Long.parseLong(elt.getAttributeValue("shipTypeID")));
	}


	public long getID() {
		return ID;
	}


	public Corporation getCorporation() {
		return corporation;
	}


	public long getDamageTaken() {
		return damageTaken;
	}


	public String getName() {
		return name;
	}


	public InvType getShip() {
		return ship;
	}
	@Override
	public String toString() {
		return name;	
	}
}
