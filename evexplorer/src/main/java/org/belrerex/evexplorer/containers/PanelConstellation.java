package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.eve.datas.mapConstellation;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.SortableTable;
import org.belrerex.evexplorer.models.ModelSolarSystemsTable;

/**
 * One constellation: three label rows above a sortable table of its solar systems.
 */
public class PanelConstellation extends JPanel
{
	/**
	 * Create a new container showing information about a mapConstellation.
	 * <br><br>
	 * Basic information that you would expect like name, region it is in, and
	 * number of solar systems are shown. 
	 * Additionally it adds a table of solar systems with familiar stats.
	 * 
	 * @param constellation {@link org.belrerex.eve.datas.mapConstellation} to show information about
	 * @throws SQLException
	 */
	public PanelConstellation(mapConstellation constellation) throws SQLException {
		super(new GridBagLayout());

		int y = 0;

		// title with name
		add(new JLabel("<html><h1>"
				+ String.format(EveXplorer.getString("label_constellationname"), constellation)
				+ "</h1></html>"),
				new GridBagConstraints(0, y++, 1, 1, 0.5, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));

		add(new JLabel(String.format(EveXplorer.getString("label_regionname"), constellation.getRegion())),
				new GridBagConstraints(0, y++, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));

		add(new JLabel(String.format(EveXplorer.getString("label_solarsystemcount"), constellation.getSolarSystemCount())),
				new GridBagConstraints(0, y++, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));
		
		// The table is the only component with weights, so it takes all spare space. Nothing here
		// is caught, so an SQLException from any call leaves no panel.
		SortableTable tableSolarSystem = new SortableTable(new ModelSolarSystemsTable(constellation));
		add(new JScrollPane(tableSolarSystem),
				new GridBagConstraints(0, y++, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTBOTTOM, 0, 0));
		
	}
	
}
