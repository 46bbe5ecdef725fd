package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.belrerex.eve.datas.InvCategory;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;

/**
 * The most minimal card: icon and name on row 0, then a filler.
 */
public class PanelInvCategory extends JPanel
{

	/**
	 * Create a container showing information about an InvCategory.
	 * <br><br>
	 * This is the most basic available. We only show an icon and the name.
	 * 
	 * @param category {@link org.belrerex.eve.datas.InvCategory}Category to show information about
	 * @throws SQLException if we can't get the information from one of the foreign keys
	 */
	public PanelInvCategory(InvCategory category) throws SQLException
	{
		super(new GridBagLayout());
		
		// The icon does not increment y, so it and the name share row 0 in columns 0 and 1. The
		// filler takes row 1 and all vertical weight.
		int y = 0; // position in our grid bag

		// icon
		add(new JLabel(EveXplorer.getItemIcon(category.getGraphic().getIconName())),
				new GridBagConstraints(0, y, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));

		// name
		add(new JLabel("<html><h1>"
				+ category.getName() + "</h1></html>"),
				new GridBagConstraints(1, y++, 1, 1, 0.5, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));

		///////////////////////////////////////////////////////////////////////
		// end filler, so we move the components nicely to the top
		add(new JPanel(),
				new GridBagConstraints(0, y++, 1, 1, 0.0, 0.1,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.NONE, 0, 0));
		
	}
	
}
