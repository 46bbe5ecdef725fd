/*
 * Shows market orders: a heading, the last update time with a tooltip, the total order count,
 * optional lines summing sell orders and buy orders, and a scrollable TableOrders. A single pass
 * over the list splits the orders by isBid(), adds price times remaining volume to each side's
 * value, and adds every order's escrow to one total.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.eve.api.Order;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.TableOrders;

public class PanelOrders extends JPanel {

	public PanelOrders (final List<Order> orders, final Date updateTime) {
		super(new GridBagLayout());
		
		int _howManyComps = 0;
		
		add(new JLabel("<html><h1>" + EveXplorer.getString("node_char_orders") + "</h1></html>"),
				new GridBagConstraints(
						0,_howManyComps++,
						1,1,
						0.5,0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
					));
		
		JLabel _updateTime = new JLabel(String.format(EveXplorer.getString("label_update_orders"), 
				EveXplorer.getDateFormatShort().format(updateTime),
				EveXplorer.getTimeFormatShort().format(updateTime)));
		
		_updateTime.setToolTipText(EveXplorer.getString("label_update_tooltip"));
		
		add(_updateTime, new GridBagConstraints(0, _howManyComps++,
				1,1,
				0,0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTRIGHT,
				0,0));
		
		add(new JLabel(String.format(EveXplorer.getString("label_orderscount"), orders.size())),
				new GridBagConstraints(
						0,_howManyComps++,
						1,1,
						0,0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
					));
		
		// These are the counters and totals filled by the loop below. The ISK totals are doubles
		// because they come from price times volume.
		int _buyOrders = 0;
		double _buyorderscost = 0;
		int _sellOrders = 0;
		double _sellorderscost = 0;
		double _orderescrows = 0;
		
		// Example: a bid at 10.5 with 4 units left adds 1 to _buyOrders and 42.0 to
		// _buyorderscost. A non-bid at 3.0 with 10 left adds 1 to _sellOrders and 30.0 to
		// _sellorderscost.
		for (Order o : orders) {
			if (o.isBid()) {
				_buyOrders++;
				_buyorderscost += o.getPrice() * o.getVolRemaining();
			} else {
				_sellOrders++;
				_sellorderscost += o.getPrice() * o.getVolRemaining();
			}
			// Escrow is summed over all orders, bid or not, and the total is shown only within the
			// buy line below.
			_orderescrows += o.getEscrow();
		}
		// The sell line is added only when at least one sell order exists. The counter moves only
		// when a line is added, so the rows stay contiguous.
		if (_sellOrders > 0) {
			add(new JLabel(
					String.format(EveXplorer.getString("label_itemsonsell"), _sellOrders) + " - " +
					String.format (EveXplorer.getString("label_iskonsell"), EveXplorer.getNumberFormatDouble().format(_sellorderscost))
				),
				new GridBagConstraints(
						0,_howManyComps++,
						1,1,
						1.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0)
					);
		}
		// With no bids there is no buy line, so the escrow total is not shown either.
		if (_buyOrders > 0) {
			add(new JLabel(
					String.format (EveXplorer.getString("label_itemsonbuy"), _buyOrders) + " - " +
					String.format (EveXplorer.getString("label_iskonbuy"), EveXplorer.getNumberFormatDouble().format(_buyorderscost)) + " - " +
					String.format (EveXplorer.getString("label_iskonseskrow"), EveXplorer.getNumberFormatDouble().format(_orderescrows))
				),
				new GridBagConstraints(
						0, _howManyComps++,
						1,1,
						1,0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0));
		}
		
		// Weights of 1 on both axes let the table take all the spare space below the summary
		// lines.
		JScrollPane _scroller = new JScrollPane(new TableOrders(orders));
		add(_scroller,
				new GridBagConstraints(
						0, _howManyComps++,
						1,1,
						1,1,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTBOTTOM,
						0,0
					));
		
	}
}
