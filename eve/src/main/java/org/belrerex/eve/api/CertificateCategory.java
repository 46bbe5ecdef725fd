/*
 * Parses a certificate category row together with a CertificateClass for each row in its nested
 * rowset. Identity is by ID in equals and hashCode, while ordering is by name. Two categories can
 * therefore compare as zero yet be unequal.
 */
package org.belrerex.eve.api;

import java.util.LinkedList;
import java.util.List;

import org.jdom.Element;

public class CertificateCategory implements Comparable<CertificateCategory> {

    private long ID;
    private String name;
    private List<CertificateClass> classes = new LinkedList<CertificateClass>();

    public CertificateCategory(Element element) {
        ID = Long.parseLong(element.getAttributeValue("categoryID"));
        name = element.getAttributeValue("categoryName");
        for (Object objectClass : element.getChild("rowset").getChildren("row")) {
            Element elementClass = (Element) objectClass;
            classes.add(new CertificateClass(this, elementClass));
        }
    }

    public List<CertificateClass> getClasses() {
        return classes;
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

    /**
     * Case-sensitive comparison of names using String.compareTo.
     */
    public int compareTo(CertificateCategory o) {
        return this.name.compareTo(o.name);

    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CertificateCategory other = (CertificateCategory) obj;
        if (this.ID != other.ID) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With ID 5 the hash is 29 * 3 + 5 = 92; the cast keeps only the low 32 bits of the ID.
        int hash = 3;
        hash = 29 * hash + (int) this.ID;
        return hash;
    }
}
