/*
 * A sortable table over kills, with its first column (index 0) capped at 100 pixels wide.
 */
package org.belrerex.evexplorer.components;

import java.util.List;

import org.belrerex.eve.api.Kill;
import org.belrerex.evexplorer.models.ModelKillLogTable;

public class TableKillLog extends SortableTable 
{

	public TableKillLog(List<Kill> kills) 
	{
		super(new ModelKillLogTable(kills));
		this.getColumnModel().getColumn(0).setMaxWidth(100);
	}

}
