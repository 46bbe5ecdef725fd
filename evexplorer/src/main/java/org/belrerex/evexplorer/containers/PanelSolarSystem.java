/*
 * Shows a solar system as a single-column stack: a heading from the system's own string form,
 * localized lines for its region, constellation and station count, then a sortable table of its
 * stations. The constructor declares SQLException rather than catching it, so a failure while
 * building the panel reaches the caller and no panel is returned.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.eve.datas.mapSolarSystem;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.SortableTable;
import org.belrerex.evexplorer.models.ModelStationsTable;

public class PanelSolarSystem extends JPanel {

	public PanelSolarSystem(final mapSolarSystem solarSystem) throws SQLException {
		super(new GridBagLayout());
		int row = 0;
		this.add(
				new JLabel("<html><h1>" + solarSystem + "</h1></html>"),
				new GridBagConstraints(0, row++, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		this.add(
				new JLabel(String.format(EveXplorer.getString("label_regionname"), solarSystem.getRegion())),
				new GridBagConstraints(0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		this.add(
				new JLabel(String.format(EveXplorer.getString("label_constellationname"), solarSystem.getConstellation())),
				new GridBagConstraints(0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		this.add(
				new JLabel(String.format(EveXplorer.getString("label_stationscount"), solarSystem.getStationCount())),
				new GridBagConstraints(0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		// Weights of 1.0 in both directions give the station table all spare space, while the
		// label rows above keep their preferred height.
		this.add(
				new JScrollPane(new SortableTable(new ModelStationsTable(solarSystem))),
				new GridBagConstraints(0, row++, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTBOTTOM, 0, 0)
		);
	}

}
