/*
 * Shows a region: a heading formatted from the region itself, the number of constellations in it,
 * and a SortableTable of its constellations backed by ModelConstellationsTable, which fills the
 * rest of the panel.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.eve.datas.mapRegion;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.SortableTable;
import org.belrerex.evexplorer.models.ModelConstellationsTable;

public class PanelRegion extends JPanel {

	/**
	 * The constructor declares SQLException, so any caller creating the panel must handle it.
	 */
	public PanelRegion(final mapRegion reg) throws SQLException {
		super(new GridBagLayout());
		
		int _howManyItems = 0;
		
		// The region object itself is the format argument, so a %s placeholder in the resource
		// string receives its toString().
		add(new JLabel("<html><h1>" + String.format(EveXplorer.getString("label_regionname"), reg) + "</h1></html>"),
				new GridBagConstraints(
						0,_howManyItems++,
						1,1,
						0.5,0,
						GridBagConstraints.CENTER,GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 
						0,0));
		
		add(new JLabel(String.format(EveXplorer.getString("label_constellationcount"), reg.getConstellationCount())),
				new GridBagConstraints(
						0,_howManyItems++,
						1,1,
						0,0,
						GridBagConstraints.CENTER,GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 
						0,0));
		
		// Weights of 1 on both axes give the table all the spare width and height below the two
		// label rows.
		add(new JScrollPane(new SortableTable(new ModelConstellationsTable(reg))),
				new GridBagConstraints(
						0,_howManyItems++,
						1,1,
						1,1,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTBOTTOM, 
						0,0));
		
	}
	
}
