/*
 * Builds one wallet transaction from the attributes of a single XML element. Numbers are parsed
 * directly, the date goes through the jEVE Parser, and the item type is resolved through
 * InvType.read against the database behind EveDB. After construction the values are only handed
 * back through the getters, and nothing in this class changes them.
 */
package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveParseException;
import be.fomp.jeve.core.util.Parser;

import java.sql.SQLException;
import java.util.Date;

import org.jdom.Element;
import org.belrerex.eve.datas.InvType;

public class Transaction {
	private long ID;
	private Date date;
	private long quantity;
	private InvType type;
	private double price;
	private long clientID;
	private String clientName;
	private Station station;
	private String transactionType;
	private String forwhom;

	/**
	 * Each numeric attribute goes through Long.parseLong or Double.parseDouble, so a missing
	 * (null) or non-numeric value throws NumberFormatException before the object exists. type ends
	 * up null when the typeID has no row in invTypes.
	 */
	public Transaction(Element elt) throws JEveParseException, SQLException {
		ID = Long.parseLong(elt.getAttributeValue("transactionID"));
		date = Parser.parseDate(elt.getAttributeValue("transactionDateTime"));
		quantity = Long.parseLong(elt.getAttributeValue("quantity"));
		type = InvType.read(Long.parseLong(elt.getAttributeValue("typeID")));
		price = Double.parseDouble(elt.getAttributeValue("price"));
		clientID = Long.parseLong(elt.getAttributeValue("clientID"));
		clientName = elt.getAttributeValue("clientName");
		station = new Station(Long.parseLong(elt.getAttributeValue("stationID")), elt.getAttributeValue("stationName"));
		transactionType = elt.getAttributeValue("transactionType");
		forwhom = elt.getAttributeValue("transactionFor");

	}
	
	@Override
	public String toString() {
		return date + " " + quantity + " " + type;
	}

	public long getID() {
		return ID;
	}

	public long getClientID() {
		return clientID;
	}

	public String getClientName() {
		return clientName;
	}

	public Date getDate() {
		return date;
	}

	public String getFor() {
		return forwhom;
	}

	public double getPrice() {
		return price;
	}

	public long getQuantity() {
		return quantity;
	}

	public Station getStation() {
		return station;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public InvType getType() {
		return type;
	}
}
