/*
 * Lists required skills as rows of group, skill and level icon, read from the given list on each
 * JTable call. Cells are built fresh from the RequiredSkill at that row, so nothing is cached and
 * the list's current contents are always what is shown.
 */
package org.belrerex.evexplorer.models;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.api.RequiredSkill;
import org.belrerex.evexplorer.EveXplorer;

/**
 * Model for RequiredSkill table
 * 
 */
public class ModelRequiredSkillsTable extends AbstractTableModel {

    /**
     * Modele des compétences requises
     */
    private List<RequiredSkill> skills;
    /**
     * Columns names
     */
    private String[] columns = {EveXplorer.getString("column_group"),
        EveXplorer.getString("column_skill"),
        EveXplorer.getString("column_level")};

    /**
     * Constructor
     * 
     * @param skills
     */
    public ModelRequiredSkillsTable(List<RequiredSkill> skills) {
        this.skills = skills;
    }

    public int getRowCount() {
        return skills.size();
    }

    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columns[columnIndex];
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex){
            // The ImageIcon type makes JTable draw the level picture instead of text.
            case 2: return ImageIcon.class;
            default: return String.class;
        }
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        RequiredSkill skill = skills.get(rowIndex);
        switch (columnIndex) {
            case 0:
                // The group name is reached through the skill, so the skill needs a group for this
                // cell.
                return skill.getSkill().getGroup().toString();
            case 1:
                return skill.getSkill().toString();
            case 2:
                // Level 4, for example, selects the icon stored under "skillstatus_at4".
                return EveXplorer.getIcon("skillstatus_at" + skill.getLevel());
        }
        // Return null if error
        return null;
    }
}
