package org.belrerex.eve.api;

/**
 * A station as the API names it: its ID and name.
 */
public class Station {

    private long ID;
    private String name;

    public Station(long ID, String name) {
        this.ID = ID;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
