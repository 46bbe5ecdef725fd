/*
 * Parses a certificate class row, keeps a link to its category and builds a Certificate for each
 * row in its nested rowset. Rows whose Certificate constructor throws a JEve configuration,
 * connection or parse exception are logged at SEVERE and skipped. The certificates list can
 * therefore be shorter than the rowset.
 */
package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Element;

public class CertificateClass {

    private long ID;
    private String name;
    private CertificateCategory certificateCategory;
    private List<Certificate> certificates = new LinkedList<Certificate>();

    /**
     * Called from CertificateCategory with that category; a missing rowset child ends in a
     * NullPointerException.
     */
    public CertificateClass(CertificateCategory certificateCategory, Element element) {
        this.certificateCategory = certificateCategory;
        ID = Long.parseLong(element.getAttributeValue("classID"));
        name = element.getAttributeValue("className");
        for (Object objectCertificate : element.getChild("rowset").getChildren("row")) {
            try {
                Element elementCertificate = (Element) objectCertificate;
                certificates.add(new Certificate(this, elementCertificate));
            } catch (JEveConfigurationException ex) {
                // Logging instead of rethrowing lets the remaining rows keep loading after one
                // fails.
                Logger.getLogger(CertificateClass.class.getName()).log(Level.SEVERE, null, ex);
            } catch (JEveConnectionException ex) {
                Logger.getLogger(CertificateClass.class.getName()).log(Level.SEVERE, null, ex);
            } catch (JEveParseException ex) {
                Logger.getLogger(CertificateClass.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    public CertificateCategory getCertificateCategory() {
        return certificateCategory;
    }







    public List<Certificate> getCertificates() {
        return certificates;
    }

    public long getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

}
