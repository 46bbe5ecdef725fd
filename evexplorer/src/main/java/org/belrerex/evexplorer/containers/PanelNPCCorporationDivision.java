/*
 * Shows one NPC corporation division: its string form as a heading, its agent count, and a
 * scrollable TableAgents filled from the division, which takes all the remaining height.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.eve.datas.crpNPCCorporationDivision;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.TableAgents;

public class PanelNPCCorporationDivision extends JPanel {

	/**
	 * The constructor declares SQLException, so any caller creating the panel must handle it.
	 */
	public PanelNPCCorporationDivision (final crpNPCCorporationDivision division) throws SQLException {
		super(new GridBagLayout());
		
		int _howManyComps = 0;
		
		add(new JLabel("<html><h1>"+division.toString()+"</h1></html>"),
				new GridBagConstraints(
						0, _howManyComps++,
						2,1,
						0.5,0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0));
		
		
		// The count shown comes from getAgentCount() and is not taken from the table's rows.
		add(new JLabel(String.format(EveXplorer.getString("label_agentcount"),division.getAgentCount())),
				new GridBagConstraints(
						0,_howManyComps++,
						2,1,
						0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
				));
		
		// TableAgents takes the division here, while the corporation panel passes a whole
		// corporation.
		add(new JScrollPane(new TableAgents(division)),
				new GridBagConstraints(
						0,_howManyComps++,
						2,1,
						0.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTBOTTOM,
						0,0
				));
	}
}
