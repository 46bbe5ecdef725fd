/*
 * Builds a three-tab view of one kill: a summary tab with the victim's ship icon, name,
 * corporation, date and time, solar system, ship and damage taken; an attackers tab with a
 * scrollable attackers table; and a dropped-items tab with a sortable table of dropped items. Each
 * tab is its own GridBagLayout panel. Every label text comes from EveXplorer.getString through
 * String.format, so each resource string needs placeholders that match the arguments passed here.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.belrerex.eve.api.Kill;
import org.belrerex.eve.datas.InvType;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.SortableTable;
import org.belrerex.evexplorer.components.TableAttackers;
import org.belrerex.evexplorer.models.ModelDroppedItemsTable;

public class PanelKill extends JTabbedPane {

	/**
	 * The constructor declares SQLException, so any caller creating this panel must handle it, and
	 * a panel that fails part way is never returned.
	 */
	public PanelKill (final Kill kill) throws SQLException {
		
		super();
		
		JPanel _pan = new JPanel(new GridBagLayout());
		
		addTab(EveXplorer.getString("label_kill"), _pan);
		
		/**
		 * Generic information
		 */
		int _howManyComps = 0;
		InvType _ship = kill.getVictim().getShip();
		
		// The rendered image for the ship's category and type ID is tried first; only when that
		// gives null is the item icon named by the ship's graphic used.
		Icon icon = EveXplorer.getRenderedIcon(_ship.getGroup().getCategory().getName(), _ship.getID());
		if (icon == null) {
			icon = EveXplorer.getItemIcon(_ship.getGraphic().getIconName());
		}
		// If both lookups give null, no icon label is added and column 0 of the first row stays
		// empty, while the victim's name still sits in column 1.
		if (icon != null) {
			_pan.add(new JLabel(icon),
					new GridBagConstraints(
							0, _howManyComps,
							1, 1,
							0.0, 0.0,
							GridBagConstraints.CENTER, GridBagConstraints.BOTH,
							Insets.TOPLEFTRIGHT,
							0,0
					));
		}
		// The row counter is only incremented here, after the icon used the same row, and weightx
		// 0.5 lets this title column take the spare width.
		_pan.add(new JLabel("<html><h1>" + kill.getVictim().toString() + "</h1></html>"),
				new GridBagConstraints(
						1, _howManyComps++,
						1, 1,
						0.5, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
				));
		
		_pan.add(new JLabel(String.format(EveXplorer.getString("label_belongtocorp"), kill.getVictim().getCorporation())),
				new GridBagConstraints(
						0, _howManyComps++,
						2, 1,
						0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
				));

		// Two arguments go into one format string: the short date, then the short time, both taken
		// from the same kill time.
		_pan.add(new JLabel(String.format(EveXplorer.getString("label_killdate"), 
				EveXplorer.getDateFormatShort().format(kill.getTime()), 
				EveXplorer.getTimeFormatShort().format(kill.getTime()))),
				new GridBagConstraints(
						0, _howManyComps++,
						2, 1,
						0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
				));
		
		_pan.add(new JLabel(String.format(EveXplorer.getString("label_killsolarsystem"), kill.getSolarSystem())),
				new GridBagConstraints(
						0, _howManyComps++,
						2, 1,
						0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
				));
		
		
		_pan.add(new JLabel(String.format(EveXplorer.getString("label_victimship"), kill.getVictim().getShip())),
				new GridBagConstraints(
						0, _howManyComps++,
						2, 1,
						0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
				));
		
		_pan.add(new JLabel(String.format(EveXplorer.getString("label_damagetaken"), kill.getVictim().getDamageTaken())),
				new GridBagConstraints(
						0, _howManyComps++,
						2, 1,
						0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
				));
		
		// This empty filler with weighty 0.5 takes the spare height, so the labels stay packed at
		// the top of the tab.
		_pan.add(new JPanel(),
				new GridBagConstraints(
						0, _howManyComps++,
						1, 1,
						0.0, 0.5,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.NONE,
						0,0
				));
		
		/**
		 * Attackers Tab
		 */
		_pan = new JPanel(new GridBagLayout());
		
		// Rows continue from the counter left by the summary tab (7 at this point). GridBagLayout
		// gives rows with no components zero height, so only their order matters.
		addTab(EveXplorer.getString("label_attackers"), _pan);
		
		_pan.add(new JLabel("<html><h1>" + EveXplorer.getString("label_attackers") + "</h1></html>"),
				new GridBagConstraints(
						0, _howManyComps++,
						1, 1,
						0.5, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
				));
		
		// With weighty 1.0 the scroll pane takes all the spare height, and it spans two columns
		// while the heading spans one.
		_pan.add(new JScrollPane(new TableAttackers(kill.getAttackers())),
				new GridBagConstraints(
						0, _howManyComps++,
						2, 1,
						0.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTBOTTOM,
						0,0
				));
		
		/**
		 * Dropped items Tab
		 */
		
		
		_pan = new JPanel(new GridBagLayout());
		addTab(EveXplorer.getString("label_droppeditems"), _pan);
		
		_pan.add(new JLabel("<html><h1>" + EveXplorer.getString("label_droppeditems") + "</h1></html>"),
				new GridBagConstraints(
						0, _howManyComps++,
						1, 1,
						0.5, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
				));
		
		// The dropped items pass through ModelDroppedItemsTable into a SortableTable, whereas the
		// attackers use TableAttackers directly.
		_pan.add(new JScrollPane(new SortableTable(new ModelDroppedItemsTable(kill.getDroppedItems()))),
				new GridBagConstraints(
						0, _howManyComps++,
						2, 1,
						0.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTBOTTOM,
						0,0
				));
	}

}
