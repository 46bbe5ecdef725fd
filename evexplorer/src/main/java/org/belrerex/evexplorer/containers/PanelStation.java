/*
 * Shows a station: an optional icon beside its name, localized lines for office rental cost,
 * reprocessing efficiency, station take and agent count, then a table of its agents. The icon
 * lookup runs inside its own try block, so a SQLException there is only printed and the rest of
 * the panel is still built. The constructor still declares SQLException for the remaining calls.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.eve.datas.InvType;
import org.belrerex.eve.datas.staStation;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.TableAgents;

public class PanelStation extends JPanel {

	public PanelStation(final staStation station) throws SQLException {
		super(new GridBagLayout());

		int row = 0;

		try {
			InvType type = station.getDenormalize().getType();
			// The rendered image, looked up by category name and type ID, is preferred; the item
			// icon named by the type's graphic is the fallback.
			Icon icon = EveXplorer.getRenderedIcon(type.getGroup().getCategory().getName(), type.getID());

			if (icon == null) {
				icon = EveXplorer.getItemIcon(type.getGraphic().getIconName());
			}

			// If neither lookup gives an icon, cell (0, 0) stays empty and the name still sits in
			// column 1.
			if (icon != null) {
				this.add(
						new JLabel(icon),
						new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
				);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// row advances only here, so the icon and the name share row 0 and the following lines
		// start at row 1.
		this.add(
				new JLabel("<html><h1>" + station + "</h1></html>"),
				new GridBagConstraints(1, row++, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		this.add(
				new JLabel(String.format(EveXplorer.getString("label_officerentalcost"), station.getOfficeRentalCost())),
				new GridBagConstraints(0, row++, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		// The efficiency and take values go through the shared double number format before they
		// are placed into the localized text.
		this.add(
				new JLabel(String.format(EveXplorer.getString("label_reprocessingefficiency"), EveXplorer.getNumberFormatDouble().format(station.getReprocessingEfficiency()))),
				new GridBagConstraints(0, row++, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		this.add(
				new JLabel(String.format(EveXplorer.getString("label_reprocessingstationstake"), EveXplorer.getNumberFormatDouble().format(station.getReprocessingStationsTake()))),
				new GridBagConstraints(0, row++, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		this.add(
				new JLabel(String.format(EveXplorer.getString("label_agentcount"), station.getAgentCount())),
				new GridBagConstraints(0, row++, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		// The agent table is the only component with nonzero weighty, so it takes all extra
		// height.
		this.add(
				new JScrollPane(new TableAgents(station)),
				new GridBagConstraints(0, row++, 2, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTBOTTOM, 0, 0)
		);
	}

}
