package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;
import be.fomp.jeve.core.util.Parser;

import java.util.Date;

import org.jdom.Element;

/**
 * The class that represents a wallet journal entry
 */
public class JournalEntry  {

	private Date date;
	private long ID;
	private RefType refType;
	private String ownerName1;
	private long ownerID1;
	private String ownerName2;
	private long ownerID2;
	private String argName1;
	private long argID1;
	private double amount;
	private double balance;
	private String reason;

	/**
	 * Every numeric attribute must be present and numeric, or Long.parseLong and
	 * Double.parseDouble throw NumberFormatException. The name and reason attributes may be absent
	 * and are then null.
	 */
	public JournalEntry(Element walletEntryElem) throws JEveParseException, JEveConfigurationException, JEveConnectionException {
		date = Parser.parseDate(walletEntryElem.getAttributeValue("date"));
		ID = Long.parseLong(walletEntryElem.getAttributeValue("refID"));
		// The ref type comes from the Eve singleton, so the first entry built loads the full ref
		// type list. An unknown refTypeID gives a null refType.
		refType = Eve.getInstance().getRefType(Long.parseLong(walletEntryElem.getAttributeValue("refTypeID")));
		ownerID1 = Long.parseLong(walletEntryElem.getAttributeValue("ownerID1"));
		ownerID2 = Long.parseLong(walletEntryElem.getAttributeValue("ownerID2"));
		argID1 = Long.parseLong(walletEntryElem.getAttributeValue("argID1"));
		// The amount and balance are kept as doubles, for example "1500.25" becomes 1500.25.
		amount = Double.parseDouble(walletEntryElem.getAttributeValue("amount"));
		balance = Double.parseDouble(walletEntryElem.getAttributeValue("balance"));
		ownerName1 = walletEntryElem.getAttributeValue("ownerName1");
		ownerName2 = walletEntryElem.getAttributeValue("ownerName2");
		argName1 = walletEntryElem.getAttributeValue("argName1");
		reason = walletEntryElem.getAttributeValue("reason");
	}

	/**
	 * @return the amount
	 */
	public double getAmount() {
		return amount;
	}

	/**
	 * @return the argID1
	 */
	public long getArgID1() {
		return argID1;
	}

	/**
	 * @return the argName1
	 */
	public String getArgName1() {
		return argName1;
	}

	/**
	 * @return the balance of the wallet after the journal entry
	 */
	public double getBalance() {
		return balance;
	}

	/**
	 * @return the date the journal entry was made
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * @return the ownerID1
	 */
	public long getOwnerID1() {
		return ownerID1;
	}

	/**
	 * @return the ownerID2
	 */
	public long getOwnerID2() {
		return ownerID2;
	}

	/**
	 * @return the ownerName1
	 */
	public String getOwnerName1() {
		return ownerName1;
	}

	/**
	 * @return the ownerName2
	 */
	public String getOwnerName2() {
		return ownerName2;
	}

	/**
	 * @return the reason
	 */
	public String getReason() {
		return reason;
	}

	/**
	 * @return the journal entry ID
	 */
	public long getID() {
		return ID;
	}

	/**
	 * @return the refType
	 */
	public RefType getRefType() {
		return refType;
	}
}
