/*
 * Builds one kill record from a kill XML element. The id, solar system, kill time and victim come
 * from its attributes and victim child, then the attackers and dropped items are read from its
 * rowset children. The lists are filled only in the constructor, and the getters hand back those
 * same lists.
 */
package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;
import be.fomp.jeve.core.util.Parser;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.jdom.Element;
import org.belrerex.eve.datas.mapSolarSystem;

public class Kill {

	private long ID;
	private mapSolarSystem solarSystem;
	private Date time;
	private Victim victim;
	private List<Attacker> attackers;
	private List<DropppedItem>droppedItems;
	/**
	 * Formats dates only, in the default locale's short style; it is shared by all kills and used
	 * only by toString.
	 */
	private final static DateFormat dfShort = SimpleDateFormat.getDateInstance(DateFormat.SHORT);


	public Kill(API api, Element element) throws SQLException, JEveParseException, JEveConnectionException, JEveConfigurationException {
		attackers = new LinkedList<Attacker>();
		droppedItems = new LinkedList<DropppedItem>();

		ID = Long.parseLong(element.getAttributeValue("killID"));
		// The solar system is looked up by id through the static read, which is where the
		// SQLException can come from.
		solarSystem = mapSolarSystem.read(Long.parseLong(element.getAttributeValue("solarSystemID")));
		time = Parser.parseDate(element.getAttributeValue("killTime"));
		victim = new Victim(api, element.getChild("victim"));

		// Attackers come from the first rowset and dropped items from the second, so this depends
		// on the rowset order in the element; an element with fewer than two rowsets throws here.
		for (Object obj : ((Element)element.getChildren("rowset").get(0)).getChildren("row")) {
			attackers.add(new Attacker(api, (Element)obj));
		}
		for (Object obj : ((Element)element.getChildren("rowset").get(1)).getChildren("row")) {
			droppedItems.add(new DropppedItem((Element)obj));
		}
	}

	public String toString() {
		return dfShort.format(time) + " " + victim;
	}

	/**
	 * @return the droppedItems
	 */
	public List<DropppedItem> getDroppedItems() {
		return droppedItems;
	}

	/**
	 * @return the victim
	 */
	public Victim getVictim() {
		return victim;
	}

	/**
	 * @return the attackers
	 */
	public List<Attacker> getAttackers() {
		return attackers;
	}

	/**
	 * @return the ID
	 */
	public long getID() {
		return ID;
	}

	/**
	 * @return the solarSystem
	 */
	public mapSolarSystem getSolarSystem() {
		return solarSystem;
	}

	/**
	 * @return the time
	 */
	public Date getTime() {
		return time;
	}
}
