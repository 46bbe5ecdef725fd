/*
 * Adapts a list of learned skills to a three-column Swing table of group name, skill name and
 * level icon. The list reference is kept as given, so rows follow whatever that list holds each
 * time the table asks, while the localized headers are looked up once, when each model is built.
 */
package org.belrerex.evexplorer.models;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

import org.belrerex.evexplorer.EveXplorer;

/**
 * Model for LearnedSkills table
 * 
 */
public class ModelLearnedSkillsTable extends AbstractTableModel {

    /**
     * Learned skills
     */
    private List<org.belrerex.eve.api.Character.LearnedSkill> skills;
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
    public ModelLearnedSkillsTable(List<org.belrerex.eve.api.Character.LearnedSkill> skills) {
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
            // Declaring ImageIcon for the level column lets JTable's default renderer paint the
            // picture instead of the icon's text.
            case 2: return ImageIcon.class;
            default: return String.class;
        }
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        org.belrerex.eve.api.Character.LearnedSkill skill = skills.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return skill.getSkill().getGroup().toString();
            case 1:
                return skill.getSkill().toString();
            case 2:
                // The level is appended to a fixed key to pick the icon, e.g. level 3 asks
                // EveXplorer for "skillstatus_at3".
                return EveXplorer.getIcon("skillstatus_at" + skill.getLevel());
        }
        // Return null if error
        return null;
    }
}
