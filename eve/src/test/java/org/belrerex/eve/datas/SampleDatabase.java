package org.belrerex.eve.datas;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Test helper: builds SQLite databases from the shipped schema and the sample static data.
 */
public class SampleDatabase {

    public static final File ROOT = new File(System.getProperty("evexplorer.root", ".."));

    /**
     * Writes the schema, and the sample rows when asked, into a new file, replacing any old one.
     */
    public static File create(File file, boolean withSampleRows) throws IOException, SQLException {
        Files.deleteIfExists(file.toPath());
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (Connection conn = DriverManager.getConnection("jdbc:sqlite:" + file.getPath())) {
            fill(conn, withSampleRows);
        }
        return file;
    }

    /**
     * Writes the schema, and the sample rows when asked, through an open connection.
     */
    public static void fill(Connection conn, boolean withSampleRows) throws IOException, SQLException {
        run(conn, new File(ROOT, "eve/schema.sql"));
        if (withSampleRows) {
            run(conn, new File(ROOT, "stubs/staticdata.sql"));
        }
    }

    /**
     * Builds the sample database and hands its connection to EveDB, as the program does.
     */
    public static void open() throws IOException, SQLException {
        File file = create(new File("target/sample.db"), true);
        new EveDB(DriverManager.getConnection("jdbc:sqlite:" + file.getPath()));
    }

    public static void run(Connection conn, File script) throws IOException, SQLException {
        try (Statement stmt = conn.createStatement()) {
            for (String sql : new String(Files.readAllBytes(script.toPath()), "UTF-8").split(";\\s*\n")) {
                if (!sql.replaceAll("(?m)^--.*$", "").trim().isEmpty()) {
                    stmt.executeUpdate(sql);
                }
            }
        }
    }
}
