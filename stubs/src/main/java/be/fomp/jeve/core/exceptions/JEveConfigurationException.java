/*
 * Stand-in for the jEve library's exception of the same name (see README): jEve is served by no
 * registry. The message is never null.
 */
package be.fomp.jeve.core.exceptions;

public class JEveConfigurationException extends Exception {

    public JEveConfigurationException(String message) {
        super(message);
    }
}
