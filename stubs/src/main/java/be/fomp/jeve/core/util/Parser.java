/*
 * Stand-in for the jEve library's parser (see README): jEve is served by no registry.
 */
package be.fomp.jeve.core.util;

import be.fomp.jeve.core.exceptions.JEveParseException;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

public class Parser {

    private static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Reads a date as the API writes it, in UTC: "2009-03-18 13:19:43".
     */
    public static Date parseDate(String text) throws JEveParseException {
        if (text == null) {
            throw new JEveParseException("No date");
        }
        try {
            return Date.from(LocalDateTime.parse(text.trim(), API_DATE).toInstant(ZoneOffset.UTC));
        } catch (DateTimeParseException e) {
            throw new JEveParseException("Not an API date: " + text);
        }
    }
}
