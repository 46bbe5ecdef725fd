/*
 * Builds the asset panel for an item list, with a heading, a last-refresh line, an item count and
 * a scrollable sortable item table. When the list is a GroupedAssets, the heading names its
 * location and an icon for the location's type appears beside it. Otherwise a generic asset-list
 * heading is used. The icon lookup first tries a rendered image keyed by category name and type
 * ID, then falls back to the type's graphic icon. A database error during the lookup is printed,
 * and only the icon is lost.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.eve.api.AssetItem;
import org.belrerex.eve.api.Character.GroupedAssets;
import org.belrerex.eve.datas.InvType;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.TableAssetItems;

public class PanelAssetItems extends JPanel
{
	public PanelAssetItems(List<AssetItem> items, Date lastRefresh)
	{
		super(new GridBagLayout());
		int line=0;
		
		// instanceof both picks the heading style and guards the cast on the next line.
		if (items instanceof GroupedAssets)
		{
			GroupedAssets gassets = (GroupedAssets)items;
			try
			{
				InvType it = gassets.getLocation().getType();
				// The rendered image is looked up by the type's category name and ID; a null
				// result falls through to the graphic-icon lookup.
				Icon typeIcon = EveXplorer.getRenderedIcon(it.getGroup().getCategory().getName(), it.getID());
				if (typeIcon==null) 
					typeIcon = EveXplorer.getItemIcon(it.getGraphic().getIconName());
				// Both lookups can return null; then no logo is added and cell 0 of row 0 stays
				// empty.
				if (typeIcon!=null)
				{
					JLabel logo = new JLabel(typeIcon);
					add (logo, new GridBagConstraints(0,line,1,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
				}
			} catch (SQLException e)
			{
				// Only the icon is affected; the title is added after the try, so it still
				// appears.
				e.printStackTrace();
			}
			JLabel title = new JLabel ("<html><h1>"+gassets.getLocation()+"</h1></html>");
			add (title, new GridBagConstraints(1,line++,1,1,0.5,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		}
		else
		{
			JLabel title = new JLabel ("<html><h1>"+EveXplorer.getString("node_char_assetlist")+"</h1></html>");
			// The title stays in column 1 in both branches, so the heading sits in the same place
			// with or without an icon.
			add (title, new GridBagConstraints(1,line++,1,1,0.5,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		}
		
		// The same lastRefresh is formatted twice, as a short date and as a short time, filling
		// the two placeholders in order.
		JLabel upDate = new JLabel(String.format(EveXplorer.getString("label_update_assetlist"),
				EveXplorer.getDateFormatShort().format(lastRefresh),
				EveXplorer.getTimeFormatShort().format(lastRefresh)));
		upDate.setToolTipText(EveXplorer.getString("label_update_tooltip"));
		
		add(upDate, new GridBagConstraints(0,line++,2,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		
		// The count is the size of the same list the table shows, so they always match when the
		// panel is built.
		JLabel nbItems = new JLabel(String.format(EveXplorer.getString("label_itemscount"), items.size()));
		add(nbItems, new GridBagConstraints(0,line++,2,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		
		
		JScrollPane pane = new JScrollPane(new TableAssetItems(items));
		// Vertical weight 1 makes the table pane take the spare height below the labels.
		add (pane, new GridBagConstraints(0,line++,2,1,0,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTBOTTOM,0,0));
	}				
}
