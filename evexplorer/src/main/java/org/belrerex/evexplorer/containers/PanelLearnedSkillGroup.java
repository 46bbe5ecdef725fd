/*
 * Summarises one group of learned skills: a fixed icon beside the group's name, the number of
 * skills, the skill points summed over the group, and a scrollable TableLearnedSkills listing the
 * group's skills.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.eve.api.Character.GroupedLearnedSkills;
import org.belrerex.eve.api.Character.LearnedSkill;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.TableLearnedSkills;

public class PanelLearnedSkillGroup extends JPanel {

	public PanelLearnedSkillGroup(final GroupedLearnedSkills skillgroup) {
		super(new GridBagLayout());
		
		int _howManyComps = 0;
		
		// The row counter is not incremented for the icon, so the title added next lands in column
		// 1 of the same row.
		add(new JLabel(EveXplorer.getItemIcon("36_15")),
				new GridBagConstraints(
						0,_howManyComps,
						1,1,
						0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
						
				));
		
		add(new JLabel("<html><h1>" + skillgroup.toString() + "</h1></html>"),
				new GridBagConstraints(
						1,_howManyComps++,
						1,1,
						0.5, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0));
		
		add(new JLabel(String.format(EveXplorer.getString("label_skillcount"), skillgroup.size())),
				new GridBagConstraints(
						0,_howManyComps++,
						2,1,
						0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0));
		
		// The total is a running int sum of each skill's SP. For two skills with 250 and 1,000 SP
		// the label gets 1250, and an empty group gives 0.
		int _totalSP = 0;
		for (LearnedSkill s : skillgroup) {
			_totalSP += s.getSP();
		}
		
		add(new JLabel(String.format(EveXplorer.getString("label_totalsp"), _totalSP)),
				new GridBagConstraints(
						0,_howManyComps++,
						2,1,
						0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0));
		
		// With weighty 1 the table gets all the height left below the labels, and it spans both
		// columns so it sits under the icon and the title.
		add(new JScrollPane(new TableLearnedSkills(skillgroup)),
				new GridBagConstraints(
						0,_howManyComps++,
						2,1,
						0,1,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTBOTTOM,
						0,0));
	}

}
