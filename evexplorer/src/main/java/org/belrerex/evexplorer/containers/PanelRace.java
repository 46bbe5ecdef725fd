/*
 * Describes a race: its icon beside its name, its short description, then its long description as
 * HTML inside an etched border, with an empty filler at the bottom.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.belrerex.eve.datas.chrRace;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;

public class PanelRace extends JPanel {

	public PanelRace (final chrRace race) throws SQLException {
		super(new GridBagLayout());
		
		int _howManyItems = 0;
		
		// The icon name comes from the race's graphic, and the row counter is not incremented, so
		// the name shares this row in column 1.
		add(new JLabel(EveXplorer.getItemIcon(race.getGraphic().getIconName())),
				new GridBagConstraints(
						0, _howManyItems,
						1, 1,
						0, 0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 
						0,0));
		
		add(new JLabel("<html><h1>" + race.getName() + "</h1></html>"),
				new GridBagConstraints(
						1, _howManyItems++,
						1, 1,
						0.5, 0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 
						0,0));
		
		add(new JLabel(race.getShortDescription()),
				new GridBagConstraints(
						0, _howManyItems++,
						2, 1,
						0, 0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 
						0,0));
		
		
		// The <html> wrapper makes the JLabel render the description as HTML, so any markup inside
		// it is interpreted.
		JLabel _descr = new JLabel("<html>"+race.getDescription()+"</html>");
		_descr.setBorder(BorderFactory.createEtchedBorder());
		
		add(_descr,
				new GridBagConstraints(
						0, _howManyItems++,
						2, 1,
						0, 0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 
						0,0));
		
		// The filler's weighty 0.1 is the only vertical weight in the panel, so it takes all the
		// spare height and keeps the text rows at the top.
		JPanel floater = new JPanel();
		add(floater,
				new GridBagConstraints(
						0, _howManyItems++,
						1, 1,
						0.0, 0.1,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.NONE, 
						0,0));
		
		
	}
}
