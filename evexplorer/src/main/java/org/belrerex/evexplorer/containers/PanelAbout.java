/*
 * Builds the about panel, with a logo and a title carrying the current version on the first row
 * and an about text below. The constructor first reads the first line of a remote update file.
 * When computeVer ranks that version above the current one, a new-version notice is filled into
 * the about text. Any failure while fetching or parsing leaves the notice empty, and the panel is
 * still built. The network read runs synchronously inside the constructor.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;

public class PanelAbout extends JPanel 
{
	/**
	 * Turns "major[.minor[.patch]]" into one number for comparison, each part below 1000; for
	 * example "1.2.3" gives 1000000 + 2000 + 3 = 1002003.
	 */
	private long computeVer(String vString)
	{
		// split takes a regex, so the dot is escaped; a non-numeric part makes parseLong throw
		// NumberFormatException, which the constructor catches.
		String [] verNum = vString.split("\\.");
		
		long v = Long.parseLong(verNum[0])*1000000;
		if (verNum.length>1) v+=Long.parseLong(verNum[1])*1000;
		if (verNum.length>2) v+=Long.parseLong(verNum[2]);
		return v;
	}
	
	public PanelAbout()
	{
		super (new GridBagLayout());
		String updateAvailable = "";
		String currentVersion = EveXplorer.getString("version");
		int line = 0;
		
		try
		{
			// A malformed URL or an unreachable host ends up in the catch blocks below, and the
			// layout code after them still runs.
			URL url = new URL("http://updates.example/files/update.txt");
			BufferedReader in = new BufferedReader(
			new InputStreamReader(url.openStream()));
			try
			{
				String inputLine;
				// Only the first line is read, and it must hold nothing but a version string; an
				// empty file leaves no notice.
				if ((inputLine = in.readLine()) != null)
				{
					// For example, remote 1.3 gives 1003000 and current 1.2.9 gives 1002009, so
					// the notice appears; an equal or lower version shows nothing.
					if (computeVer(inputLine)>computeVer(currentVersion))
						updateAvailable = String.format(EveXplorer.getString("label_newver"), inputLine);
				}
			}
			finally
			{
				// Closing in finally releases the stream even when parsing throws; the exception
				// then reaches the outer catch.
				in.close();
			}
		} catch (MalformedURLException e) {
		} catch (IOException | NumberFormatException e) {
		}
		
		// updateAvailable is either the formatted notice or empty, so the about format's
		// placeholder receives one of those two.
		JLabel about = new JLabel (String.format(EveXplorer.getString("label_about"), updateAvailable));
		about.setBorder(BorderFactory.createEtchedBorder());
		
		JLabel logo = new JLabel(EveXplorer.getIcon("evexplorerlogo"));
		add (logo, new GridBagConstraints(0,line,1,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		JLabel title = new JLabel ("<html><h1>"+String.format(EveXplorer.getString("framemain_title"), currentVersion)+"</h1></html>");
		add (title, new GridBagConstraints(1,line,2,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		JPanel emptyHolder = new JPanel();
		// line++ moves on to the next row only after all three header cells are placed on row 0.
		add (emptyHolder, new GridBagConstraints(2,line++,3,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		// Weights of 1 and 1 let the about label take all extra width and height below the header.
		add (about, new GridBagConstraints(0,line++,3,1,1,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTBOTTOM,0,0));		
	}
}
