/*
 * Stand-in for the jEve library's connection to the game's XML API server (see README): neither
 * can be had. Pages are read from a folder that takes the server's place, and each page read is
 * copied into the API cache, ~/.jcore-cache, which answers for it while its cachedUntil lies in
 * the future.
 */
package be.fomp.jeve.core.api;

import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;
import be.fomp.jeve.core.util.Parser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

abstract class Pages {

    protected final File folder;

    Pages(File folder) {
        this.folder = folder;
    }

    /**
     * @param path the page under the folder, such as "char/CharacterSheet/123.xml"
     * @throws JEveConnectionException when the folder has no such page
     * @throws JEveParseException when the page is not well-formed XML, or is the API's error page
     */
    protected Document page(String path) throws JEveConnectionException, JEveParseException {
        File cache = new File(System.getProperty("user.home"), ".jcore-cache");
        File copy = new File(cache, path.replace('/', '_'));
        Document document = null;
        if (copy.isFile()) {
            document = parse(copy);
            String cachedUntil = document.getRootElement().getChildText("cachedUntil");
            if (cachedUntil == null || !Parser.parseDate(cachedUntil).after(new Date())) {
                document = null;
            }
        }
        if (document == null) {
            File source = new File(folder, path);
            if (!source.isFile()) {
                throw new JEveConnectionException("No API page " + path);
            }
            document = parse(source);
            try {
                cache.mkdirs();
                Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new JEveConnectionException("The API cache could not be written: " + e.getMessage());
            }
        }
        Element error = document.getRootElement().getChild("error");
        if (error != null) {
            throw new JEveParseException(error.getText());
        }
        return document;
    }

    private static Document parse(File file) throws JEveConnectionException, JEveParseException {
        try {
            return new SAXBuilder().build(file);
        } catch (JDOMException e) {
            throw new JEveParseException(file.getName() + ": " + e.getMessage());
        } catch (IOException e) {
            throw new JEveConnectionException(file.getName() + ": " + e.getMessage());
        }
    }
}
