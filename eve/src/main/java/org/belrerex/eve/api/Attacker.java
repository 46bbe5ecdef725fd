/*
 * Reads one attacker row into fixed values: the character ID and name, a Corporation made from the
 * row's corporation ID and name, the security status, damage done and final-blow flag, and the
 * weapon and ship types resolved through InvType.read.
 */
package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.sql.SQLException;

import org.jdom.Element;
import org.belrerex.eve.datas.InvType;

public class Attacker {

    private long ID;
    private String name;
    private Corporation corporation;
    private double securityStatus;
    private long damageDone;
    private long finalBlow;
    private InvType weapon;
    private InvType ship;

    public Attacker(API api, Element element) throws JEveConnectionException, JEveParseException, JEveConfigurationException, SQLException {
        ID = Long.parseLong(element.getAttributeValue("characterID"));
        name = element.getAttributeValue("characterName");
        // Uses the two-argument Corporation constructor, so the corporation comes straight from
        // the row's ID and name.
        corporation = new Corporation(Long.parseLong(element.getAttributeValue("corporationID")), element.getAttributeValue("corporationName"));
        securityStatus = Double.parseDouble(element.getAttributeValue("securityStatus"));
        damageDone = Long.parseLong(element.getAttributeValue("damageDone"));
        // Kept as a number; haveFinalBlow treats only 1 as true.
        finalBlow = Long.parseLong(element.getAttributeValue("finalBlow"));
        // Either lookup can throw SQLException, which the constructor passes on to its caller.
        weapon = InvType.read(Long.parseLong(element.getAttributeValue("weaponTypeID")));
        ship = InvType.read(Long.parseLong(element.getAttributeValue("shipTypeID")));

    }

    @Override
    public String toString() {
        return name;
    }

    public long getID() {
        return ID;
    }

    public Corporation getCorporation() {
        return corporation;

    }

    public String getName() {
        return name;
    }

    public InvType getShip() {
        return ship;
    }

    public long getDamageDone() {
        return damageDone;
    }

    public boolean haveFinalBlow() {
        return finalBlow == 1;
    }

    /**
     * The primitive double is boxed on return, so callers get a Double that is never null.
     */
    public Double getSecurityStatus() {
        return securityStatus;
    }

    public InvType getWeapon() {
        return weapon;
    }


}
