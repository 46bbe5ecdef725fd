package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.belrerex.eve.datas.chrFaction;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;

/**
 * Show all basic information we were possibly able to obtain about a faction.
 * <br><br>
 * <ul>
 * <li>Name</li>
 * <li>Desc</li>
 * <li>Race (if any)</li>
 * <li>Station count</li>
 * <li>System count</li>
 * <li>NPC corporation count</li>
 * </ul> 
 *
 */
public class PanelFaction extends JPanel
{

	/**
	 * Show all basic information we were possibly able to obtain about a 
	 * chrFaction.
	 * 
	 * @param faction {@link org.belrerex.eve.datas.chrFaction}Faction to get information about
	 * @throws SQLException
	 */
	public PanelFaction(chrFaction faction) throws SQLException
	{
		// Every row spans two columns and rows run top-down. The empty panel at the end takes the
		// vertical weight.
		super(new GridBagLayout());
		
		// A null race is shown as the localized multiple-races text rather than left out.
		int y = 0; // position in our grid bag

		// name
		add(new JLabel("<html><h1>"
				+ faction.getName() 
				+ "</h1></html>"),
				new GridBagConstraints(0, y++, 2, 1, 0.5, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));
		
		// description
		JLabel descLabel = new JLabel("<html>"+ faction.getDescription() +"</html>");
		// The description sits directly in the panel with no scroll pane, so long text grows the
		// panel's height.
		descLabel.setBorder(BorderFactory.createEtchedBorder());
		add(descLabel, new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));
		
		// race (if any)
		add(new JLabel(String.format(EveXplorer.getString("label_race"), faction.getRace() == null ? EveXplorer.getString("label_multiple") : faction.getRace())),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));
		
		// station count
		add(new JLabel(String.format(EveXplorer.getString("label_stationcount"), faction.getStationCount())),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));
		
		// system count
		add(new JLabel(String.format(EveXplorer.getString("label_systemcount"), faction.getStationSystemCount())),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));
		
		// npc corporation count
		add(new JLabel(String.format(EveXplorer.getString("label_corporationcount"), faction.getNPCCorporationCount())),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));
		
		///////////////////////////////////////////////////////////////////////
		// end filler, so we move the components nicely to the top
		add(new JPanel(),
				new GridBagConstraints(0, y++, 1, 1, 0.0, 0.1,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.NONE, 0, 0));
		
	}
	
}
