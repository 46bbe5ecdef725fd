/*
 * Stand-in for the jEve library's connection factory (see README): the game's XML API server can't
 * be had, so every view reads the folder named by the system property jeve.api (by default
 * stubs/eveapi).
 */
package be.fomp.jeve.core.api.connectors;

import be.fomp.jeve.core.api.FullAPI;
import be.fomp.jeve.core.api.LimitedAPI;
import be.fomp.jeve.core.api.StandardAPI;
import be.fomp.jeve.core.exceptions.JEveConfigurationException;

import java.io.File;

public class JEveConnectionFactory {

    private final File folder;

    private JEveConnectionFactory(File folder) {
        this.folder = folder;
    }

    /**
     * @throws JEveConfigurationException when the API folder does not exist
     */
    public static JEveConnectionFactory createFactory() throws JEveConfigurationException {
        File folder = new File(System.getProperty("jeve.api", "stubs/eveapi"));
        if (!folder.isDirectory()) {
            throw new JEveConfigurationException("No API folder " + folder);
        }
        return new JEveConnectionFactory(folder);
    }

    public StandardAPI getStandardConnection() {
        return new StandardAPI(folder);
    }

    public LimitedAPI getLimitedConnection() {
        return new LimitedAPI(folder);
    }

    public FullAPI getFullConnection() {
        return new FullAPI(folder);
    }
}
