/*
 * Builds one grid-bag panel describing a corporation; the character view uses it as its
 * corporation tab. A fixed icon and the name with its ticker share the first row, and every later
 * row spans both columns. A missing alliance gets a localized message instead of a heading. The
 * description sits last in its own scroll pane, which takes all spare height.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.eve.api.Corporation;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;

/**
 * The class keeps no state: everything shown is read from the corporation once, during
 * construction.
 */
public class PanelCorporation extends JPanel
{

	/**
	 * Show information about a corporation.
	 * 
	 * @param corporation {@link org.belrerex.eve.api.Corporation}Corporation to show information about
	 */
	public PanelCorporation(Corporation corporation)
	{

		// The grid-bag layout must be set in the super call, since every add below passes
		// GridBagConstraints.
		super(new GridBagLayout());
		// y stays 0 for the icon so that the icon and the name heading share the first row.
		int y = 0; // position in our grid bag

		
		// icon
		add(new JLabel(EveXplorer.getItemIcon("07_06")),
				new GridBagConstraints(0, y, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));

		// name [ticker]
		add(new JLabel("<html><h1>"
				+ corporation.getName() + " ["+ corporation.getTicker() +"]" + "</h1></html>"),
				new GridBagConstraints(1, y++, 1, 1, 0.5, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));

		// alliance
		if(corporation.getAlliance() == null)
		{
			// A null alliance shows a localized message, so toString is never called on a missing
			// alliance.
			add(new JLabel(EveXplorer.getString("label_corpnotinalliance")),
					new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
							GridBagConstraints.CENTER, GridBagConstraints.BOTH,
									Insets.TOPLEFTRIGHT, 0, 0));
		}else{
			// An existing alliance is shown as a second-level HTML heading, using its toString
			// text.
			add(new JLabel("<html><h2>"
									+ corporation.getAlliance().toString() + "</h2></html>"),
									new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
											GridBagConstraints.CENTER, GridBagConstraints.BOTH,
											Insets.TOPLEFTRIGHT, 0, 0));
		}
		
		// url
		add(new JLabel("<html><a href='"
				+ corporation.getUrl() + "'>"+ corporation.getUrl() +"</a></html>"),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));

		// member count
		add(new JLabel(String.format(EveXplorer.getString("label_membercount"),
				corporation.getMemberCount())),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));

		// Tax Rate
		add(new JLabel(String.format(EveXplorer.getString("label_taxrate"),
				EveXplorer.getNumberFormatDouble().format(corporation.getTaxRate()))),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));
		
		// Where is their headquarter
		add(new JLabel(String.format(EveXplorer.getString("label_corphq"),
				corporation.getHQ().toString())),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));
		
		
		
		// description is added in it's own scrollpane
		JLabel descLabel = new JLabel("<html>"+ corporation.getDescription() +"</html>");
		// The description is wrapped in html tags, so the label renders any markup the description
		// contains.
		descLabel.setBorder(BorderFactory.createEtchedBorder());
		// This is the only row with vertical weight 1.0, so it absorbs the extra height and no end
		// filler is needed.
		add(new JScrollPane(descLabel),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));
		
		
	}
	
}
