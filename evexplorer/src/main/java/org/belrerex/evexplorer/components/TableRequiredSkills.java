/*
 * A sortable table over required skills; the column at index 2 is capped at 100 pixels, so the
 * model must have at least three columns.
 */
package org.belrerex.evexplorer.components;

import java.util.List;

import org.belrerex.eve.api.RequiredSkill;
import org.belrerex.evexplorer.models.ModelRequiredSkillsTable;

public class TableRequiredSkills extends SortableTable
{
	public TableRequiredSkills(List<RequiredSkill> skills)
	{
		super(new ModelRequiredSkillsTable(skills));
		this.getColumnModel().getColumn(2).setMaxWidth(100);
	}
}
