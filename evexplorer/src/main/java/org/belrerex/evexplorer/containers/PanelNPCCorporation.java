/*
 * Describes one NPC corporation: its name as a heading, then its faction's race, the faction, the
 * station count, the station system count, the division count and the agent count, ending with a
 * scrollable TableAgents built from the corporation. Each value is read from the corporation
 * object once, while the panel is being built.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.eve.datas.crpNPCCorporation;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.TableAgents;

public class PanelNPCCorporation extends JPanel {

	/**
	 * The constructor declares SQLException, so any caller creating the panel must handle it.
	 */
	public PanelNPCCorporation (final crpNPCCorporation corp) throws SQLException {
		super(new GridBagLayout());
		
		int _howManyItems = 0;
		
		// The heading spans both columns, like every row below it, so the labels and the table
		// share one full-width column layout.
		add(new JLabel("<html><h1>"+corp.getName()+"</h1></html>"), 
				new GridBagConstraints(
						0, _howManyItems++,
						2,1,
						0.5,0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0));
		
		// The race is reached through the faction, so getFaction() is called for both this line
		// and the next.
		add(new JLabel(String.format(EveXplorer.getString("label_race"), corp.getFaction().getRace())),
				new GridBagConstraints(
						0,_howManyItems++,
						2,1,
						0.0,0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0));
		
		add(new JLabel(String.format(EveXplorer.getString("label_faction"), corp.getFaction())),
				new GridBagConstraints(
					0,_howManyItems++,
					2,1,
					0.0,0.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					Insets.TOPLEFTRIGHT,
					0,0));
		
		// The station count and the station system count are two separate values read from the
		// corporation, each with its own format string.
		add(new JLabel(String.format(EveXplorer.getString("label_stationcount"), corp.getStationCount())),
				new GridBagConstraints(
						0,_howManyItems++,
						2,1,
						0.0,0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0));
		
		add(new JLabel(String.format(EveXplorer.getString("label_systemcount"), corp.getStationSystemCount())),
				new GridBagConstraints(
						0,_howManyItems++,
						2,1,
						0.0,0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0));
		
		add(new JLabel(String.format(EveXplorer.getString("label_divisioncount"), corp.getNPCCorporationDivisionCount())),
				new GridBagConstraints(
						0, _howManyItems++,
						2,1,
						0.0,0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0));
		
		add(new JLabel(String.format(EveXplorer.getString("label_agentcount"), corp.getAgentCount())),
				new GridBagConstraints(
						0,_howManyItems++,
						2,1,
						0.0,0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0));
		
		// TableAgents receives the whole corporation here, while the division panel passes a
		// division. weighty 1.0 lets the table fill the remaining height.
		add(new JScrollPane(new TableAgents(corp)),
				new GridBagConstraints(
						0,_howManyItems++,
						2,1,
						0.0,1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTBOTTOM,
						0,0));
		
		
	}
}
