/*
 * Shows a kill log as a single column: a heading, the time of the last update with a tooltip, the
 * number of kills, and a scrollable TableKillLog that takes the remaining space.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.eve.api.Kill;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.TableKillLog;

public class PanelKillLog extends JPanel {

	public PanelKillLog(final List<Kill> log, final Date date) {
		super(new GridBagLayout());
		
		int _howMany = 0;
		
		add(new JLabel("<html><h1>" + EveXplorer.getString("node_char_killlog") + "</h1></html>"),
				new GridBagConstraints(
						0, _howMany++,
						1, 1,
						0.5, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
				));
		
		// The date and the time of the same update Date are passed as two separate format
		// arguments.
		JLabel l = new JLabel(String.format(EveXplorer.getString("label_update_killlog"), 
				EveXplorer.getDateFormatShort().format(date),
				EveXplorer.getTimeFormatShort().format(date)));
		l.setToolTipText(EveXplorer.getString("label_update_tooltip"));
		
		add(l,
				new GridBagConstraints(
						0, _howMany++,
						1, 1,
						0, 0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 
						0,0));
		
		// The count is log.size(), so an empty list shows zero above an empty table.
		add(new JLabel(String.format(EveXplorer.getString("label_killcount"),log.size())),
				new GridBagConstraints(
						0, _howMany++, 
						1, 1, 
						0, 0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 
						0,0
				));
		
		JScrollPane _scroller = new JScrollPane(new TableKillLog(log));
		
		// Weights of 1 on both axes let the scroll pane absorb all extra width and height, keeping
		// the three labels at their natural height at the top.
		add(_scroller,
				new GridBagConstraints(
						0, _howMany++,
						1, 1,
						1, 1,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTBOTTOM,
						0,0
				));
	}

	
	
}
