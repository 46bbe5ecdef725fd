/*
 * Lays out an agent's details as a single column of labels, one per row. The name comes first as a
 * heading, followed by type, corporation, division, level and quality, each filled into a
 * localized format string. A location row is added only when the agent has a station, that station
 * has a solar system, and that system has a region. A trailing empty panel takes the leftover
 * height. The constructor declares SQLException and catches nothing, so a failed lookup during
 * construction reaches the caller.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.belrerex.eve.datas.agtAgent;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;

public class PanelAgent extends JPanel
{
	public PanelAgent(agtAgent agent) throws SQLException
	{
		super(new GridBagLayout());
		int line=0;
		
		JLabel title = new JLabel ("<html><h1>"+agent.getName()+"</h1></html>");
		// Each add uses line++ so every label gets its own row, and gridwidth 2 lets each one span
		// the full width.
		add (title, new GridBagConstraints(0,line++,2,1,0.5,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));	
		
		JLabel agtType = new JLabel(String.format(EveXplorer.getString("label_agenttype"), agent.getType()));
		add (agtType, new GridBagConstraints(0,line++,2,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		
		JLabel corporation = new JLabel(String.format(EveXplorer.getString("label_belongtocorp"), agent.getCorporation()));
		add (corporation, new GridBagConstraints(0,line++,2,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
			
		JLabel division = new JLabel(String.format(EveXplorer.getString("label_division"), agent.getDivision()));
		add (division, new GridBagConstraints(0,line++,2,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
				
		JLabel level = new JLabel(String.format(EveXplorer.getString("label_agentlevel"), agent.getLevel()));
		add (level, new GridBagConstraints(0,line++,2,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		
		
		JLabel quality = new JLabel(String.format(EveXplorer.getString("label_agentquality"), agent.getQuality()));
		add (quality, new GridBagConstraints(0,line++,2,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
	
		// The checks run left to right and each one runs only when the one before it passed. When
		// any link is missing, the location row is skipped and the rest of the panel is built as
		// usual.
		if (agent.getStation()!=null && agent.getStation().getSolarSystem()!=null && agent.getStation().getSolarSystem().getRegion()!=null)
		{
			// The format takes three values in order: station, solar system and region.
			JLabel location = new JLabel(String.format(EveXplorer.getString("label_agentloc"), agent.getStation().toString(), agent.getStation().getSolarSystem().toString(), agent.getStation().getRegion().toString()));
			add (location, new GridBagConstraints(0,line++,2,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		}
		
		JPanel empty = new JPanel();
		// Its vertical weight of 0.1 is the only nonzero weighty in this panel, so this filler
		// takes all spare height and keeps the labels packed at the top.
		add (empty, new GridBagConstraints(0,line++,1,1,0,0.1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.NONE,0,0));
	}
}
