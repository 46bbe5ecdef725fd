/*
 * A sortable table whose model is built without arguments; the column at index 1 is capped at 100
 * pixels.
 */
package org.belrerex.evexplorer.components;

import org.belrerex.evexplorer.models.ModelAlliancesTable;

public class TableAlliances extends SortableTable 
{

	public TableAlliances() 
	{
		super(new ModelAlliancesTable());
		this.getColumnModel().getColumn(1).setMaxWidth(100);
	}

}
