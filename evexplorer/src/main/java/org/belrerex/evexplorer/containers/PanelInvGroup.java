package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.belrerex.eve.datas.InvGroup;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;

/**
 * Icon and name on row 0, three flag checkboxes, then a filler.
 */
public class PanelInvGroup extends JPanel
{

	/**
	 * Show all basic information we were able to gather about a 
	 * group.
	 * <br><br>
	 * These are currently only toggle flags (using checkboxes) that show 
	 * permissions about the group of items.
	 * <ul>
	 * <li>Default Item Image</li>
	 * <li>Name</li>
	 * <li>Flags
	 * <ul>
	 * <li>Allow manufacturing</li>
	 * <li>Allow Recycler</li>
	 * <li>Anchorable</li>
	 * </ul>
	 * </li>
	 * </ul>
	 * 
	 * @param group {@link org.belrerex.eve.datas.InvGroup}Group to try to show information about
	 * @throws SQLException
	 */
	public PanelInvGroup(InvGroup group) throws SQLException
	{
		super(new GridBagLayout());
		
		// As in the other cards, the icon and the name share row 0; the checkbox rows span both
		// columns.
		int y = 0; // position in our grid bag

		// icon
		add(new JLabel(EveXplorer.getItemIcon(group.getGraphic().getIconName())),
				new GridBagConstraints(0, y, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));

		// name
		add(new JLabel("<html><h1>"
				+ group.getName() 
				+ "</h1></html>"),
				new GridBagConstraints(1, y++, 1, 1, 0.5, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));

		///////////////////////////////////////////////////////////////////////
		// flags
		add(new JCheckBox(EveXplorer.getString("label_allowmanufacture"), group.getAllowManufacture() > 0),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));
		
		// A flag counts as set only when its value is above zero; zero or negative leaves the box
		// unchecked. No listener is attached, so clicking a box changes only what is drawn.
		add(new JCheckBox(EveXplorer.getString("label_allowrecycler"), group.getAllowRecycler() > 0),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));
		
		add(new JCheckBox(EveXplorer.getString("label_anchorable"), group.getAnchorable() > 0),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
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
