package org.belrerex.eve.api;

/**
 * An implant of a character sheet: its name and the points it adds to one attribute.
 */
public class AttributeEnhancer {

    private String name;
    private long value;

    public AttributeEnhancer(String name, long value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public long getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name;
    }
}
