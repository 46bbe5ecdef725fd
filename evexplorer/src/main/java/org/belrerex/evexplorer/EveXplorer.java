/*
 * Static hub for the application: it holds the locale bundle, shared date and number formats, icon
 * lookup from classpath resources, a user preferences node, and the in-memory account list that
 * the dialogs edit. getAccounts fills the list lazily from preferences, and saveAccount writes it
 * back; a caller that changes the list must call saveAccount for the change to persist. main shows
 * the splash screen, opens the SQLite database, asks for an account when none load, then opens the
 * main frame, turning each startup failure into a localized dialog.
 */
package org.belrerex.evexplorer;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.SplashScreen;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.prefs.Preferences;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.belrerex.eve.api.Account;
import org.belrerex.eve.api.Eve;
import org.belrerex.eve.datas.EveDB;

public class EveXplorer {
	/**
	 * JDBC_URL embeds LAST_DATABASE, so changing the constant changes both the file that is opened
	 * and the name shown in the database error message.
	 */
	private final static String LAST_DATABASE = "Apocrypha_1.0.0.84609.db", JDBC_DRIVER = "org.sqlite.JDBC", JDBC_URL = "jdbc:sqlite:" + LAST_DATABASE;
	/**
	 * Every account and search setting below is stored as a flat key in this one node, which is
	 * keyed by the package of this class.
	 */
	private final static Preferences prefs = Preferences.userNodeForPackage(EveXplorer.class);
	private final static ClassLoader classLoader = EveXplorer.class.getClassLoader();
	private final static ResourceBundle resourceBundle = ResourceBundle.getBundle(EveXplorer.class.getPackage().getName() + ".locales.locale");
	private final static DateFormat dfShort = SimpleDateFormat.getDateInstance(DateFormat.SHORT), dfTime = SimpleDateFormat.getTimeInstance(DateFormat.SHORT);
	private final static NumberFormat nfDouble = NumberFormat.getNumberInstance();
	/**
	 * Shared and mutable: the account and key dialogs add to it and remove from it directly, and
	 * its order decides the numbered preference slots that saveAccount writes.
	 */
	private static List<Account> accounts = new LinkedList<Account>();

	/**
	 * Loads only while the list is empty, so after a load that finds at least one account it
	 * returns the same cached list; an empty result makes every later call read preferences again.
	 * Slots with ID 0 or no key are skipped, and an account whose lookup throws a configuration
	 * error is dropped without a message. Example: userCount 2 with userID_1 missing yields at
	 * most one account.
	 */
	public static List<Account> getAccounts() {
		if (accounts.isEmpty()) {
			int userCount = getPreference("userCount", 0);
			for (int i = 0; i < userCount; i++) {
				int userId = getPreference("userID_" + i, 0);
				String apiKey = getPreference("fullAPIKey_" + i, null);
				if (userId != 0 && apiKey != null) {
					try {
						accounts.add(Eve.getInstance().getAccount(userId, apiKey, true));
					} catch (JEveConfigurationException e) {
					}
				}
			}
		}
		return accounts;
	}

	public static String getDatabaseName() {
		return LAST_DATABASE;
	}

	/**
	 * Writes the accounts to slots 0..n-1 in list order, then sets userCount to n. Slots numbered
	 * n or higher from an earlier, longer list stay in preferences, but getAccounts ignores them
	 * because userCount bounds its loop. Example: removing one of three accounts rewrites slots 0
	 * and 1 and sets userCount to 2.
	 */
	public static void saveAccount() {
		int i = 0;
		for (Account account : accounts) {
			// The ID is stored as a decimal string; getPreference(key, int) reads it back through
			// Preferences.getInt, which parses that string.
			setPreference("userID_" + i, Long.toString(account.getApi()
					.getID()));
			// i is incremented only here, after both keys of a slot are written, so it ends equal
			// to the number of accounts.
			setPreference("fullAPIKey_" + i++, account.getApi().getKey());
		}
		setPreference("userCount", i);
	}

	/**
	 * ResourceBundle.getString throws MissingResourceException when the key is absent.
	 */
	public static String getString(String key) {
		return resourceBundle.getString(key);
	}

	/**
	 * These format objects are single shared instances, and DateFormat and NumberFormat are not
	 * synchronized, so use from several threads at once needs outside locking.
	 */
	public static DateFormat getDateFormatShort() {
		return dfShort;
	}

	public static DateFormat getTimeFormatShort() {
		return dfTime;
	}

	public static NumberFormat getNumberFormatDouble() {
		return nfDouble;
	}

	/**
	 * Returns null rather than throwing when no 64x64 PNG exists, so callers must handle a missing
	 * icon. Example: name "12" looks up icons/items/64_64/icon12.png.
	 */
	public static Icon getItemIcon(String iconName) {
		URL resource = classLoader
				.getResource("org/belrerex/evexplorer/icons/items/64_64/icon"
						+ iconName + ".png");
		if (resource != null)
			return new ImageIcon(resource);
		else
			return null;
	}

	/**
	 * Same lookup in the 32x32 folder, and also null when the file is absent.
	 */
	public static Icon getItemIconSmall(String iconName) {
		URL resource = classLoader
				.getResource("org/belrerex/evexplorer/icons/items/32_32/icon"
						+ iconName + ".png");
		if (resource != null)
			return new ImageIcon(resource);
		else
			return null;
	}

	/**
	 * Prefers the 128x128 image and falls back to 64x64, returning null only when neither exists.
	 * Example: category "c" and id 5 try icons/c/128_128/5.png, then icons/c/64_64/5.png.
	 */
	public static Icon getRenderedIcon(String category, int id) {
		URL resource = classLoader
				.getResource("org/belrerex/evexplorer/icons/" + category
						+ "/128_128/" + id + ".png");
		if (resource == null)
			resource = classLoader
					.getResource("org/belrerex/evexplorer/icons/" + category
							+ "/64_64/" + id + ".png");
		if (resource != null)
			return new ImageIcon(resource);
		else
			return null;
	}

	/**
	 * No fallback or null check here, so callers must pass a name whose PNG exists directly under
	 * icons.
	 */
	public static Image getImage(String iconName) {
		return Toolkit
				.getDefaultToolkit()
				.getImage(
						classLoader.getResource("org/belrerex/evexplorer/icons/"
								+ iconName + ".png"));
	}

	/**
	 * Same precondition as getImage: the named PNG must exist under icons.
	 */
	public static Icon getIcon(String iconName) {
		return new ImageIcon(
				classLoader.getResource("org/belrerex/evexplorer/icons/"
						+ iconName + ".png"));
	}

	/**
	 * The default comes back when the key is absent, and also when the stored text does not parse
	 * as an int.
	 */
	public static int getPreference(String key, int defaultValue) {
		return prefs.getInt(key, defaultValue);
	}

	public static String getPreference(String key, String defaultValue) {
		return prefs.get(key, defaultValue);
	}

	public static void setPreference(String key, int value) {
		prefs.putInt(key, value);
	}

	public static void setPreference(String key, String value) {
		prefs.put(key, value);
	}

	/**
	 * After the user confirms, empties the .jcore-cache folder in the user's home directory: plain
	 * files are deleted first, whatever is left is renamed with an .old suffix, and then deletion
	 * of the folder itself is attempted.
	 */
	public static void deleteCacheFolder() {
		if (JOptionPane.showConfirmDialog(null,
				getString("label_delete_cache"),
				getString("error_apidownload_title"),
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			File cacheDir = new File(System.getProperty("user.home")
					+ File.separator + ".jcore-cache");
			File[] files = cacheDir.listFiles();
			// A folder that does not exist lists as null, and there is nothing to clear.
			if (files == null) {
				return;
			}
			for (File file : files) {
				file.delete();
			}
			// This second listing sees only the entries that the first pass did not delete.
			File[] directories = cacheDir.listFiles();
			for (File dir : directories) {
				dir.renameTo(new File(dir.getPath() + ".old"));
			}
			cacheDir.delete();
		}
	}

	public static void main(String[] args) {
		/*
		 * Loading image
		 */
		SplashScreen splash = SplashScreen.getSplashScreen();
		if (splash != null) {
			// The splash picture is drawn again first so that the text sits on it; update pushes
			// the drawing to the screen.
			Graphics graphics = splash.createGraphics();
			graphics.drawImage(Toolkit.getDefaultToolkit().getImage(
					splash.getImageURL()), 0, 0, null);
			graphics.setColor(Color.RED);
			graphics.drawString(getString("label_loadingapi"), 120, 60);
			splash.update();
		}
		/*
		 * Setting the look and feel
		 */
		try {
			// If the system look and feel cannot be set, the error is ignored and the default one
			// stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException ex) {
		} catch (InstantiationException ex) {
		} catch (IllegalAccessException ex) {
		} catch (UnsupportedLookAndFeelException ex) {
		}
		try {
			// Loading the driver class lets DriverManager find it; if the driver is missing,
			// control reaches the ClassNotFoundException branch.
			Class.forName(JDBC_DRIVER);
			new EveDB(DriverManager.getConnection(JDBC_URL));
			// With no stored accounts, the splash is closed and the modal account dialog blocks
			// until the user closes it; the main frame opens afterwards whether or not an account
			// was added.
			if (getAccounts().isEmpty()) {
				if (splash != null)
					splash.close();
				new FrameAccounts(null);
			}
			new FrameMain();
		} catch (SQLException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, String.format(
					getString("error_database"), LAST_DATABASE),
					getString("error_database_title"),
					JOptionPane.ERROR_MESSAGE);
		} catch (ClassNotFoundException e) {
			JOptionPane.showMessageDialog(null,
					getString("error_sqlitedriver"),
					getString("error_database_title"), JOptionPane.ERROR_MESSAGE);
		} catch (JEveConnectionException e) {
			JOptionPane.showMessageDialog(null,
					getString("error_apiconnect_message"),
					getString("error_apidownload_title"),
					JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		} catch (JEveParseException e) {
			JOptionPane.showMessageDialog(null,
					getString("error_apidownload_message"),
					getString("error_apidownload_title"),
					JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
			// A parse failure also offers to clear the API cache folder.
			deleteCacheFolder();
		} catch (JEveConfigurationException e) {
			JOptionPane.showMessageDialog(null,
					getString("error_apidownload_message"),
					getString("error_apidownload_title"),
					JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		} catch (Exception e) {
			// Any other exception opens the modal bug report dialog.
			new FrameBugReport(null, e);
		}
	}
}
