/*
 * Shows one alliance. Row 0 holds an icon and the alliance name with its ticker in brackets. The
 * member count, creation date and executor corporation follow, each on its own row. The executor
 * corporation lookup can throw connection, parse or configuration exceptions; when it does, that
 * row is left out. A final empty panel with vertical weight takes the spare height.
 */
package org.belrerex.evexplorer.containers;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.belrerex.eve.api.Alliance;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;

public class PanelAlliance extends JPanel
{
	public PanelAlliance(Alliance alliance)
	{
		super(new GridBagLayout());
		
		int line=0;
		
		JLabel logo = new JLabel(EveXplorer.getItemIcon("07_05"));
		add (logo, new GridBagConstraints(0,line,1,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		
		// The heading reads as the name followed by the ticker in square brackets, wrapped in an
		// HTML h1.
		JLabel title = new JLabel("<html><h1>"+alliance.getName()+" ["+alliance.getTicker()+"]</h1></html>");
		add (title, new GridBagConstraints(1,line++,1,1,0.5,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));	
		
		// The member count and the creation date come from the alliance object and are formatted
		// into localized strings.
		JLabel labelMemberNumber = new JLabel(String.format(EveXplorer.getString("label_membercount"), alliance.getMemberCount()));
		add (labelMemberNumber, new GridBagConstraints(0,line++,2,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		
		JLabel labelCreation = new JLabel(String.format(EveXplorer.getString("label_alliancecreationdate"), alliance.getCreationDate()));
		add (labelCreation, new GridBagConstraints(0,line++,2,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		
		try
		{
			// The label is created and added inside the try, so a failed lookup adds no row and
			// line does not advance, leaving no gap in the grid.
			JLabel labelExecutorCorp = new JLabel(String.format(EveXplorer.getString("label_executorcorp"), alliance.getExecutorCorp().toString()));
			add(labelExecutorCorp, new GridBagConstraints(0,line++,2,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		} catch (JEveConnectionException e1)
		{
			// perhaps a label "data not available" here
		} catch (JEveParseException e1)
		{
			// perhaps a label "data not available" here
		} catch (JEveConfigurationException e1)
		{
			// perhaps a label "data not available" here
		}
		
		JPanel emptyHolder = new JPanel();
		// This filler has the only nonzero vertical weight, so it absorbs extra height and keeps
		// the rows at the top.
		add (emptyHolder, new GridBagConstraints(0,line++,1,1,0,0.5,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.NONE,0,0));
	}
}
