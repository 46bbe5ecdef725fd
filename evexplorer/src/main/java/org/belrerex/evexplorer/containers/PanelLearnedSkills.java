/*
 * Uses the same layout as the group panel, but for a character's full skill list, reached through
 * the tree node's character. It shows an icon with the character's name, the skill count, the
 * total skill points, and a scrollable TableLearnedSkills of every skill.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.eve.api.Character.LearnedSkill;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.TableLearnedSkills;
import org.belrerex.evexplorer.models.ModelMainTree;

public class PanelLearnedSkills extends JPanel {

	/**
	 * root.getCharacter() is called for every line, and its one skills list feeds the count, the
	 * sum and the table, so all three describe the same skills.
	 */
	public PanelLearnedSkills(final ModelMainTree.GroupedSkillNode root) {
		super(new GridBagLayout());
		
		int _howManyComponents = 0;
		
		add(new JLabel(EveXplorer.getItemIcon("36_15")),
				new GridBagConstraints(
						0, _howManyComponents,
						1,1,
						0.0,0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0));
		
		// The character's string form is wrapped in an HTML h1, so it renders as a large heading.
		add(new JLabel("<html><h1>"+root.getCharacter()+"</h1></html>"),
				new GridBagConstraints(
						1, _howManyComponents++,
						1,1,
						0.5,0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
						));
		
		add(new JLabel(String.format(EveXplorer.getString("label_skillcount"), root.getCharacter().getSkills().size())),
				new GridBagConstraints(
						0,_howManyComponents++,
						2,1,
						0,0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
						));
		
		// The SP are summed in an int across all skills. With 500 and 8,000 SP the label gets
		// 8500.
		int _totalSP = 0;
		for (LearnedSkill s : root.getCharacter().getSkills()) {
			_totalSP += s.getSP();
		}
		add(new JLabel(String.format(EveXplorer.getString("label_totalsp"),_totalSP)),
				new GridBagConstraints(
						0, _howManyComponents++,
						2, 1,
						0,0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT,
						0,0
				));
		
		// With weighty 1 the table takes all the height left below the labels.
		add(new JScrollPane(new TableLearnedSkills(root.getCharacter().getSkills())),
				new GridBagConstraints(
						0, _howManyComponents++,
						2, 1,
						0, 1,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTBOTTOM,
						0,0
				));
	}

}
