/*
 * Builds a certificate from one row of a certificate class. Its ID, description, grade and
 * corporation ID come from attributes, and two nested rowsets list what it requires. Required
 * skills are resolved through Eve.getInstance().getSkill, while required certificates stay as
 * pairs of ID and grade.
 */
package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.util.LinkedList;
import java.util.List;

import org.jdom.Element;

public class Certificate {

    private long ID;
    private long grade;
    private String description;
    private long corporationID;
    private CertificateClass cclass;
    private List<RequiredSkill> requiredSkills = new LinkedList<RequiredSkill>();
    private List<RequiredCertificate> requiredCertificate = new LinkedList<RequiredCertificate>();


    /**
     * The row must hold at least two rowset children, in this order: the first lists skill
     * requirements and the second lists certificate requirements. With fewer, get raises
     * IndexOutOfBoundsException.
     */
    public Certificate(CertificateClass cclass, Element element) throws JEveConfigurationException, JEveConnectionException, JEveParseException {
        this.cclass = cclass;
        this.ID = Long.parseLong(element.getAttributeValue("certificateID"));
        this.description = element.getAttributeValue("description");
        this.grade = Long.parseLong(element.getAttributeValue("grade"));
        this.corporationID = Long.parseLong(element.getAttributeValue("corporationID"));
        for (Element elementRequiredSkill : (List<Element>) ((Element) element.getChildren("rowset").get(0)).getChildren("row")) {
            // Each row pairs the skill looked up by its typeID with its required level.
            requiredSkills.add(new RequiredSkill(Eve.getInstance().getSkill(
                    Long.parseLong(elementRequiredSkill.getAttributeValue("typeID"))),
                    Long.parseLong(elementRequiredSkill.getAttributeValue("level"))));
        }
        for (Element elementRequiredCertificate : (List<Element>) ((Element) element.getChildren("rowset").get(1)).getChildren("row")) {
            // Only the certificate ID and grade are stored; the required certificate itself is not
            // looked up.
            requiredCertificate.add(new RequiredCertificate(
                    Long.parseLong(elementRequiredCertificate.getAttributeValue("certificateID")),
                    Long.parseLong(elementRequiredCertificate.getAttributeValue("grade"))));
        }
    }

    public CertificateClass getCertificateClass() {
        return cclass;
    }

    public List<RequiredSkill> getRequiredSkills() {
        return requiredSkills;
    }

    public List<RequiredCertificate> getRequiredCertificate() {
        return requiredCertificate;
    }

    public long getID() {
        return ID;
    }

    public String getDescription() {
        return description;
    }

    public long getGrade() {
        return grade;
    }

    public long getCorporationID() {
        return corporationID;
    }

    @Override
    public String toString() {
        return cclass.toString()+" Grade "+grade;
    }





}
