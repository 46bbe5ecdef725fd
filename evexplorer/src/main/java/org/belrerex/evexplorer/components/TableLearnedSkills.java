/*
 * A sortable table over learned skills; the third column (index 2) is capped at 100 pixels, so the
 * model needs at least three columns.
 */
package org.belrerex.evexplorer.components;

import java.util.List;

import org.belrerex.eve.api.Character.LearnedSkill;
import org.belrerex.evexplorer.models.ModelLearnedSkillsTable;

public class TableLearnedSkills extends SortableTable
{
	public TableLearnedSkills(List<LearnedSkill> skills)
	{
		super(new ModelLearnedSkillsTable(skills));
		this.getColumnModel().getColumn(2).setMaxWidth(100);
	}
	
}
