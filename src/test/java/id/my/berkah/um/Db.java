package id.my.berkah.um;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

/** Reloads the schema and demo data into the test database and reads values back from it. */
public class Db {

	static Connection connect() throws Exception {
		return DriverManager.getConnection(System.getProperty("url", "jdbc:postgresql://127.0.0.1:5432/um"),
				System.getProperty("user", "postgres"), System.getProperty("password", ""));
	}

	public static void reset() throws Exception {
		try (Connection c = connect(); Statement s = c.createStatement()) {
			s.execute("drop schema public cascade; create schema public;");
			s.execute(Files.readString(Paths.get("src/main/resources/schema.sql")));
			s.execute(Files.readString(Paths.get("src/main/resources/data.sql")));
		}
	}

	/** The first column of the first row, as text; null when there is no row. */
	public static String value(String sql) throws Exception {
		try (Connection c = connect(); Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql)) {
			return r.next() ? r.getString(1) : null;
		}
	}

	public static void exec(String sql) throws Exception {
		try (Connection c = connect(); Statement s = c.createStatement()) {
			s.execute(sql);
		}
	}
}
