/*
 * Turns one market order XML element into an order record by parsing each attribute once in the
 * constructor; the getters only return the stored values. Station and item type are resolved by id
 * through static reads, and the character who placed the order is built from charID with the
 * caller's API object.
 */
package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;
import be.fomp.jeve.core.util.Parser;

import java.sql.SQLException;
import java.util.Date;

import org.jdom.Element;
import org.belrerex.eve.datas.InvType;
import org.belrerex.eve.datas.staStation;

public class Order {

	private long ID;
	/**
	 * Character here is this package's class, which hides java.lang.Character inside the package.
	 */
	private Character placedBy;
	private staStation station;
	private long volEntered;
	private long volRemaining;
	private long minVolume;
	private long orderState;
	private InvType invType;
	private long range;
	private long accountKey;
	private long duration;
	/**
	 * Escrow and price are parsed straight from the attribute text as doubles, so "12.50" becomes
	 * 12.5.
	 */
	private double escrow;
	private double price;
	private boolean bid;
	private Date issued;
	/**
	 * @param element XML Element from EVE API
	 * @throws JEveConfigurationException
	 * @throws JEveConnectionException
	 * @throws JEveParseException
	 * @throws SQLException
	 */
	public Order(API api, Element element) throws SQLException, JEveParseException, JEveConnectionException, JEveConfigurationException {
		// Each numeric field comes from Long.parseLong or Double.parseDouble, so a missing or
		// non-numeric attribute throws NumberFormatException and no order is built.
		ID = Long.parseLong(element.getAttributeValue("orderID"));
		issued = Parser.parseDate(element.getAttributeValue("issued"));
		placedBy = new Character(api, Long.parseLong(element.getAttributeValue("charID")), null);
		// This station lookup and the item type lookup below are the calls that can raise
		// SQLException.
		station = staStation.read(Long.parseLong(element.getAttributeValue("stationID")));
		volEntered = Long.parseLong(element.getAttributeValue("volEntered"));
		volRemaining = Long.parseLong(element.getAttributeValue("volRemaining"));
		minVolume = Long.parseLong(element.getAttributeValue("minVolume"));
		orderState = Long.parseLong(element.getAttributeValue("orderState"));
		range = Long.parseLong(element.getAttributeValue("range"));
		accountKey = Long.parseLong(element.getAttributeValue("accountKey"));
		duration = Long.parseLong(element.getAttributeValue("duration"));
		escrow = Double.parseDouble(element.getAttributeValue("escrow"));
		price = Double.parseDouble(element.getAttributeValue("price"));
		invType = InvType.read(Long.parseLong(element.getAttributeValue("typeID")));
		// Bid is true for any nonzero value, so "1" or "-1" gives true and only "0" gives false.
		bid = (Long.parseLong(element.getAttributeValue("bid")) != 0);
	}

	/**
	 * @return the ID
	 */
	public long getID() {
		return ID;
	}
	/**
	 * @return the accountKey
	 */
	public long getAccountKey() {
		return accountKey;
	}
	/**
	 * @return the bid
	 */
	public boolean isBid() {
		return bid;
	}
	/**
	 * @return the duration
	 */
	public long getDuration() {
		return duration;
	}
	/**
	 * @return the escrow
	 */
	public double getEscrow() {
		return escrow;
	}
	/**
	 * @return the invType
	 */
	public InvType getInvType() {
		return invType;
	}
	/**
	 * @return the issued
	 */
	public Date getIssued() {
		return issued;
	}
	/**
	 * @return the minVolume
	 */
	public long getMinVolume() {
		return minVolume;
	}
	/**
	 * @return the orderState
	 */
	public long getOrderState() {
		return orderState;
	}
	/**
	 * @return the placedBy
	 */
	public Character getPlacedBy() {
		return placedBy;
	}
	/**
	 * @return the price
	 */
	public double getPrice() {
		return price;
	}
	/**
	 * @return the range
	 */
	public long getRange() {
		return range;
	}
	/**
	 * @return the station
	 */
	public staStation getStation() {
		return station;
	}
	/**
	 * @return the volEntered
	 */
	public long getVolEntered() {
		return volEntered;
	}
	/**
	 * @return the volRemaining
	 */
	public long getVolRemaining() {
		return volRemaining;
	}

}
