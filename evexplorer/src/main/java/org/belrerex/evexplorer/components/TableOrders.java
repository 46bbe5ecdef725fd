/*
 * A sortable table over orders; columns 2, 5 and 7 are capped at 100 pixels, which requires the
 * model to have at least eight columns.
 */
package org.belrerex.evexplorer.components;

import java.util.List;

import org.belrerex.eve.api.Order;
import org.belrerex.evexplorer.models.ModelOrdersTable;

public class TableOrders extends SortableTable 
{

	public TableOrders(List<Order> orders) 
	{
		super(new ModelOrdersTable(orders));
		this.getColumnModel().getColumn(2).setMaxWidth(100);
		this.getColumnModel().getColumn(5).setMaxWidth(100);
		this.getColumnModel().getColumn(7).setMaxWidth(100);
	}

}
