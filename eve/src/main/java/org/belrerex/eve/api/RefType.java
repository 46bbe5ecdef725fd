package org.belrerex.eve.api;

import org.jdom.Element;

/**
 * A wallet journal reference type, built from one row of the ref types page.
 */
public class RefType {

    private long ID;
    private String name;

    public RefType(Element element) {
        ID = Long.parseLong(element.getAttributeValue("refTypeID"));
        name = element.getAttributeValue("refTypeName");
    }

    public long getID() {
        return ID;
    }

    @Override
    public String toString() {
        return name;
    }
}
