package org.belrerex.evexplorer.components;

import org.belrerex.eve.datas.agtAgentsCollection;
import org.belrerex.evexplorer.models.ModelAgentTable;

public class TableAgents extends SortableTable
{
	public TableAgents(agtAgentsCollection agents)
	{
		super(new ModelAgentTable(agents));
		// Caps the level icon and quality columns 0 and 1 at 100 pixels.
		this.getColumnModel().getColumn(0).setMaxWidth(100);
		this.getColumnModel().getColumn(1).setMaxWidth(100);
	}
}
