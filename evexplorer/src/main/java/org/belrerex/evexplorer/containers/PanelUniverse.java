/*
 * Shows the universe level: a heading from the universe's string form, a localized count of its
 * regions, and a sortable table of the regions filling the rest of the panel. SQLException is
 * declared, not handled, so a failure while building the panel reaches the caller.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.eve.datas.mapUniverse;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.SortableTable;
import org.belrerex.evexplorer.models.ModelRegionsTable;

public class PanelUniverse extends JPanel {

	public PanelUniverse(final mapUniverse universe) throws SQLException {
		super(new GridBagLayout());

		int row = 0;
		this.add(
				new JLabel("<html><h1>" + universe + "</h1></html>"),
				new GridBagConstraints(0, row++, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		this.add(
				new JLabel(String.format(EveXplorer.getString("label_regioncount"), universe.getRegionCount())),
				new GridBagConstraints(0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		// Weights of 1.0 make the region table the only component that grows when the panel is
		// resized.
		this.add(
				new JScrollPane(new SortableTable(new ModelRegionsTable(universe))),
				new GridBagConstraints(0, row++, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTBOTTOM, 0, 0)
		);
	}

}
