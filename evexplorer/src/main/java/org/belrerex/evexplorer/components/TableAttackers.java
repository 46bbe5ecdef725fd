/*
 * A sortable table over attackers; columns 2, 3 and 6 are capped at 100 pixels, so the model must
 * expose at least seven columns or construction fails.
 */
package org.belrerex.evexplorer.components;

import java.util.List;

import org.belrerex.eve.api.Attacker;
import org.belrerex.evexplorer.models.ModelAttackersTable;

public class TableAttackers extends SortableTable
{
	public TableAttackers(List<Attacker> attackers)
	{
		super(new ModelAttackersTable(attackers));
		this.getColumnModel().getColumn(2).setMaxWidth(100);
		this.getColumnModel().getColumn(3).setMaxWidth(100);
		this.getColumnModel().getColumn(6).setMaxWidth(100);
	}	
}
