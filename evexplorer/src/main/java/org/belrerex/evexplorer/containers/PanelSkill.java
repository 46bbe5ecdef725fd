/*
 * Builds a skill detail view as tabs: the first tab lays out the skill's icon, title, group,
 * description, rank and attributes in a two-column GridBagLayout, and a second tab lists
 * prerequisite skills when there are any. When learnedSkill is non-null, it supplies the title
 * text and adds a skill-point line; when it is null, only the static skill data is shown. Each row
 * takes the current value of a shared row counter, so the order of the add calls is the order of
 * the rows.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.belrerex.eve.api.Character.LearnedSkill;
import org.belrerex.eve.api.Skill;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.TableRequiredSkills;

public class PanelSkill extends JTabbedPane {

	public PanelSkill(final Skill skill, final LearnedSkill learnedSkill) {
		super();
		JPanel me = new JPanel(new GridBagLayout());
		addTab(EveXplorer.getString("label_desc"), me);

		// The regex replaces every ". " with ".\n", so "Boosts A. Reduces B." is shown as "Boosts
		// A.\nReduces B." with one sentence per line; a full stop with no space after it is left
		// as it is.
		JTextArea txt = new JTextArea(skill.getDescription().replaceAll("\\. ", "\\.\n"));
		txt.setEditable(false);
		txt.setLineWrap(true);
		txt.setBorder(BorderFactory.createEtchedBorder());
		int row = 0;

		// The icon takes cell (0, 0) without advancing row, so the title added next shares that
		// row in column 1.
		me.add(
				new JLabel(EveXplorer.getItemIcon("06_01")),
				new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		if (learnedSkill == null) {
			me.add(
					new JLabel("<html><h1>" + skill.getName() + "</h1></html>"),
					new GridBagConstraints(1, row++, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
			);
		} else {
			me.add(
					new JLabel("<html><h1>" + learnedSkill.toString() + "</h1></html>"),
					new GridBagConstraints(1, row++, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
			);
		}
		me.add(
				new JLabel("<html><h2>" + skill.getGroup() + "</h2></html>"),
				new GridBagConstraints(0, row++, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		me.add(
				txt,
				new GridBagConstraints(0, row++, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		// Only a learned skill has skill points; without one, the rank line moves up one row.
		if (learnedSkill != null) {
			me.add(
					new JLabel(String.format(EveXplorer.getString("label_sp"), Long.valueOf(learnedSkill.getSP()))),
					new GridBagConstraints(0, row++, 2, 1, 0.5, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
			);
		}
		me.add(
				new JLabel(String.format(EveXplorer.getString("label_skillrank"), Long.valueOf(skill.getRank()))),
				new GridBagConstraints(0, row++, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		me.add(
				new JLabel(String.format(EveXplorer.getString("label_primaryattribute"), skill.getPrimaryAttribute())),
				new GridBagConstraints(0, row++, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);
		me.add(
				new JLabel(String.format(EveXplorer.getString("label_secondaryattribute"), skill.getSecondaryAttribute())),
				new GridBagConstraints(0, row++, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0)
		);

		// This empty filler is the only cell with nonzero weighty, so it absorbs any extra height
		// and keeps the rows above packed at the top.
		me.add(
				new JPanel(),
				new GridBagConstraints(0, row++, 1, 1, 0.0, 0.5, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.NONE, 0, 0)
		);

		// Without prerequisites no second tab is added, and the description stays the only tab.
		if (skill.getRequiredSkills().size() > 0) {
			addTab(EveXplorer.getString("label_requiredskill"), new JScrollPane(new TableRequiredSkills(skill.getRequiredSkills())));
		}
	}

}
