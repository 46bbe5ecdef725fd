/*
 * Builds a three-tab view of one character: a description tab, a training tab and a corporation
 * tab that holds a PanelCorporation. The constructor adds all tabs first and then fills the
 * description grid row by row through the shared counter y: the portrait and name share row 0, and
 * each later row spans both columns. Attribute rows combine the base value, an optional implant
 * bonus, additive skill levels and a final Learning multiplier. panelLearning fetches the current
 * training and the queue, and a library exception from those calls leaves that tab with only what
 * was added before the failure. Both grids end with a vertically weighted empty panel that pushes
 * the content to the top.
 */
package org.belrerex.evexplorer.containers;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Calendar;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.belrerex.eve.api.Eve;
import org.belrerex.eve.api.SkillInQueue;
import org.belrerex.eve.api.SkillInTraining;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;

/**
 * The class keeps no fields: every tab is built once, inside the constructor, from the character
 * passed in.
 */
public class PanelCharacter extends JTabbedPane
{

	/**
	 * Construct a container panel for a character and all
	 * information about the character that we were able
	 * to load.
	 * <br><br>
	 * Information is organized in tabs (description, learning skill
	 * and corporation).
	 * 
	 * @param character a {@link org.belrerex.eve.api.Character}Character instance
	 */
	public PanelCharacter(org.belrerex.eve.api.Character character)
	{

		// The description panel goes into its tab while still empty; the rows added below show up
		// because Swing lays the panel out later.
		JPanel panelDescription = new JPanel(new GridBagLayout());

		addTab(EveXplorer.getString("label_desc"),
				new JScrollPane(panelDescription));
		// panelLearning makes the library calls for training data during construction, so those
		// calls block until they return or fail.
		JPanel panelLearning = panelLearning(character);
		addTab(EveXplorer.getString("label_learningskill"),
				new JScrollPane(panelLearning));
		// The corporation tab is a separate PanelCorporation built from the character's
		// corporation object.
		addTab(EveXplorer.getString("label_corporation"),
				new PanelCorporation(character.getCorporation()));

		// y is not advanced for the portrait, so the portrait (column 0) and the name (column 1,
		// the only cell with horizontal weight) share row 0.
		int y = 0; // position in our grid bag

		// character image
		try {
			// Each of the three library exceptions only drops the portrait label, which leaves
			// column 0 of row 0 empty while the name stays in column 1.
			try {
				// The portrait is requested with 64 and the character ID, and the result is
				// wrapped straight into an ImageIcon.
				panelDescription.add(new JLabel(new ImageIcon(Eve
						.getInstance().getPortrait(64, character.getID()))),
						new GridBagConstraints(0, y, 1, 1, 0.0, 0.0,
								GridBagConstraints.CENTER,
								GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT,
								0, 0));

			} catch (JEveConnectionException e2) {
				// no image, big deal

			} catch (JEveParseException e2) {
				// something went wrong so we will just skip it
			}
		} catch (JEveConfigurationException e1) {
			// we can't fetch the character image but that isn't fatal.
		}

		// name
		panelDescription.add(new JLabel("<html><h1>"
				+ character.toString() + "</h1></html>"),
				new GridBagConstraints(1, y++, 1, 1, 0.5, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));
		// gender + race + bloodline
		panelDescription.add(new JLabel(character.getGender() + " "
				+ character.getRace() + " " + character.getBloodline()),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));

		// corp belonged to
		panelDescription.add(new JLabel(String.format(EveXplorer
				.getString("label_belongtocorp"), character.getCorporation()
				.toString())),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));

		// in game total ISK count
		panelDescription.add(new JLabel(String.format(EveXplorer
				.getString("label_balance"), EveXplorer.getNumberFormatDouble()
				.format(character.getBalance()))),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));

		// skill count
		panelDescription.add(new JLabel(String.format(EveXplorer
				.getString("label_skillcount"), character.getSkills().size())),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));

		// total skill points learned
		int spCount = 0; // total number of skill points
		// The total is kept in an int and reused below to pick the clone message; if the character
		// has no skills it stays 0.
		for (org.belrerex.eve.api.Character.LearnedSkill skill : character
				.getSkills()) {
			// Example: skills holding 256000 and 45255 SP give spCount 301255.
			spCount += skill.getSP();
		}
		panelDescription.add(new JLabel(String.format(EveXplorer
				.getString("label_totalsp"), spCount)),
				new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.TOPLEFTRIGHT, 0, 0));

		// clone name / skill points
		if(character.getCloneSkillPoints() <= spCount)
		{
			// This key is chosen when the clone's skill points are less than or equal to the total
			// learned SP. Both branches pass the same two values, clone name and clone SP; only
			// the format key differs.
			panelDescription.add(new JLabel(String.format(EveXplorer.getString("label_clone_below"),
					character.getCloneName(), character.getCloneSkillPoints())),
									new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
											GridBagConstraints.CENTER, GridBagConstraints.BOTH,
											Insets.TOPLEFTRIGHT, 0, 0));
		}else{
			// This key is used when the clone's skill points exceed the total learned SP.
			panelDescription.add(new JLabel(String.format(EveXplorer.getString("label_clone"),
					character.getCloneName(), character.getCloneSkillPoints())),
									new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0,
											GridBagConstraints.CENTER, GridBagConstraints.BOTH,
											Insets.TOPLEFTRIGHT, 0, 0));
		}

		//
		// caracteristics
		//

		// the information is grouped into a separate panel.
		JPanel panelCarac = new JPanel(new GridBagLayout());
		// The titled box holding the five attribute rows sits in the description grid as one
		// full-width row.
		panelCarac.setBorder(BorderFactory.createTitledBorder(EveXplorer
				.getString("label_carac")));
		// The box is added to the grid before its rows are filled, so y advances only once for all
		// five attributes.
		panelDescription.add(panelCarac, new GridBagConstraints(0, y++, 2, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.TOPLEFTRIGHT, 0, 0));

		// yCarac counts rows inside panelCarac and is independent of y.
		int yCarac = 0;
		// Each c-value is the base attribute plus the implant bonus value, and a null bonus counts
		// as 0. Example: intelligence 20 with a bonus of 3 gives cInt 23.
		long cInt = character.getIntelligence()
				+ (character.getIntelligenceBonus() != null ? character
						.getIntelligenceBonus().getValue() : 0);
		long cCha = character.getCharisma()
				+ (character.getCharismaBonus() != null ? character
						.getCharismaBonus().getValue() : 0);
		long cMem = character.getMemory()
				+ (character.getMemoryBonus() != null ? character
						.getMemoryBonus().getValue() : 0);
		long cPer = character.getPerception()
				+ (character.getPerceptionBonus() != null ? character
						.getPerceptionBonus().getValue() : 0);
		long cWil = character.getWillpower()
				+ (character.getWillpowerBonus() != null ? character
						.getWillpowerBonus().getValue() : 0);
		/*
		 * charisma<br> intelligence<br> memory<br> perception<br> willpower
		 */
		double eInt = cInt;
		// The e-values start from the implant-adjusted totals as doubles, so the Learning
		// multiplier below can give fractions.
		double eCha = cCha;
		double eMem = cMem;
		double ePer = cPer;
		double eWil = cWil;
		// adding bonus from learned skills.
		for (org.belrerex.eve.api.Character.LearnedSkill skill : character
				.getSkills()) {

			// intelligence
			if (skill.getSkill().getName().equals("Analytical Mind")) {
				// Each named skill adds its level to exactly one attribute. With cInt 23,
				// Analytical Mind level 5 and Logic level 4 give eInt 32. The if/else pairs are
				// safe because a skill has only one name.
				eInt += skill.getLevel();
			} else if (skill.getSkill().getName().equals("Logic")) {
				eInt += skill.getLevel();
			}
			// charisma
			if (skill.getSkill().getName().equals("Empathy")) {
				eCha += skill.getLevel();
			} else if (skill.getSkill().getName().equals("Presence")) {
				eCha += skill.getLevel();
			}
			// memory
			if (skill.getSkill().getName().equals("Instant Recall")) {
				eMem += skill.getLevel();
			} else if (skill.getSkill().getName().equals("Eidetic Memory")) {
				eMem += skill.getLevel();
			}
			// perception
			if (skill.getSkill().getName().equals("Clarity")) {
				ePer += skill.getLevel();
			} else if (skill.getSkill().getName().equals("Spatial Awareness")) {
				ePer += skill.getLevel();
			}
			// willpower
			if (skill.getSkill().getName().equals("Iron Will")) {
				eWil += skill.getLevel();
			} else if (skill.getSkill().getName().equals("Focus")) {
				eWil += skill.getLevel();
			}
		}

		// last, include bonus from learning skill
		for (org.belrerex.eve.api.Character.LearnedSkill skill : character
				.getSkills()) {
			// The multiplier runs in a second pass so that it scales the totals after every
			// additive skill bonus is in place.
			if (skill.getSkill().getName().equals("Learning")) {
				// Each Learning level adds 2 percent: level 5 gives 1.10, so an eInt of 32 becomes
				// 35.2.
				double bonus = 1 + (skill.getLevel() * 0.02);
				eInt *= bonus;
				eCha *= bonus;
				eMem *= bonus;
				ePer *= bonus;
				eWil *= bonus;
				// Only the first skill named Learning is applied, and the break stops the scan
				// there.
				break;
			}
		}

		// then add the caracteristic data in our table
		panelCarac.add(new JLabel(String.format(EveXplorer.getString("label_charisma"),
				character.getCharisma(), cCha, EveXplorer
						.getNumberFormatDouble().format(eCha))),
				new GridBagConstraints(0, yCarac++, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						Insets.TOPLEFTRIGHT, 0, 0));
		// Each row passes three values to its format string: the base attribute, the
		// implant-adjusted total, and the effective value formatted with the shared double
		// formatter. This row alone has horizontal weight, so it takes the box's extra width,
		// while the WEST anchor keeps every label left-aligned.
		panelCarac.add(new JLabel(String.format(EveXplorer.getString("label_intelligence"),
				character.getIntelligence(), cInt, EveXplorer
						.getNumberFormatDouble().format(eInt))),
				new GridBagConstraints(0, yCarac++, 1, 1, 0.5, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						Insets.TOPLEFTRIGHT, 0, 0));
		panelCarac.add(new JLabel(String.format(EveXplorer.getString("label_memory"),
				character.getMemory(), cMem, EveXplorer
						.getNumberFormatDouble().format(eMem))),
				new GridBagConstraints(0, yCarac++, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						Insets.TOPLEFTRIGHT, 0, 0));
		panelCarac.add(new JLabel(String.format(EveXplorer.getString("label_perception"),
				character.getPerception(), cPer, EveXplorer
						.getNumberFormatDouble().format(ePer))),
				new GridBagConstraints(0, yCarac++, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						Insets.TOPLEFTRIGHT, 0, 0));
		panelCarac.add(new JLabel(String.format(EveXplorer.getString("label_willpower"),
				character.getWillpower(), cWil, EveXplorer
						.getNumberFormatDouble().format(eWil))),
				new GridBagConstraints(0, yCarac++, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						Insets.TOPLEFTRIGHT, 0, 0));

		// end filler, so we move the components nicely to the top
		panelDescription.add(new JPanel(),
				new GridBagConstraints(0, y++, 1, 1, 0.0, 0.1,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.NONE, 0, 0));

	}

	/**
	 * Returns a grid panel holding a titled box for the current training, a second box for the
	 * queue when the queue has entries, and a trailing filler.
	 */
	private JPanel panelLearning(org.belrerex.eve.api.Character character)
	{
		JPanel panel = new JPanel(new GridBagLayout());

		// y counts rows of the outer panel; linetraining and linequeue count rows inside their own
		// boxes.
		int y = 0; // line counter
		// One try covers both the training fetch and the queue fetch. If getSkillInTraining
		// throws, no training box is added; if only getSkillQueue throws, the training box is
		// already in place.
		try {

			int linetraining = 0;
			JPanel panelTraining = new JPanel(new GridBagLayout());
			SkillInTraining inTraining = character.getSkillInTraining();
			panelTraining.setBorder(BorderFactory.createTitledBorder(EveXplorer
					.getString("label_learningskill")));

			// skill in training currently
			if (inTraining != null) {

				// An empty string means no warning, and the length check further down relies on
				// that.
				String trainingWarning = "";
				// warn when the training finishes within the next few minutes
				Calendar testTraining = Calendar.getInstance();
				Calendar estimated = Calendar.getInstance();
				// estimated holds the training end time; testTraining starts at the current time.
				estimated.setTime(inTraining.getEndTime());

				// test if we will be finished in 3 minutes
				testTraining.add(Calendar.MINUTE, 3);
				// The checks go from the widest window to the narrowest, and each match overwrites
				// the previous message, so the tightest window wins. Example: with the end 90
				// seconds away, now+3 and now+2 are after it and now+1 is not, so the two-minute
				// message stays.
				if (testTraining.after(estimated)) {
					trainingWarning = EveXplorer.getString("label_skilltraining_5minutes");
				}
				// test if we will be finished in 2 minutes
				testTraining.add(Calendar.MINUTE, -1);
				// Moving testTraining back one minute turns this into a test of whether the end
				// falls within two minutes of now.
				if (testTraining.after(estimated)) {
					trainingWarning = EveXplorer.getString("label_skilltraining_2minutes");
				}
				// test if we will be finished in 1 minute
				testTraining.add(Calendar.MINUTE, -1);
				// After a second step back, the test checks whether the end falls within one
				// minute of now.
				if (testTraining.after(estimated)) {
					trainingWarning = EveXplorer.getString("label_skilltraining_1minute");
				}

				// in training
				panelTraining.add(new JLabel(String.format(EveXplorer
						.getString("label_skillintraing"), inTraining.toString())),
						new GridBagConstraints(0, linetraining++, 1, 1, 0.5,
								0.0, GridBagConstraints.CENTER,
								GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT,
								0, 0));
				// when we finish
				panelTraining.add(new JLabel(String.format(EveXplorer
						.getString("label_skillintraing_enddate"), inTraining
						.getEndTime())),
						new GridBagConstraints(0, linetraining++, 1, 1, 0.0,
								0.0, GridBagConstraints.CENTER,
								GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT,
								0, 0));
				// warning lines
				if (trainingWarning.length() > 0) {
					// The warning row is inserted between the end date and the destination SP rows
					// only when one of the three tests matched.
					panelTraining.add(new JLabel(trainingWarning),
							new GridBagConstraints(0, linetraining++, 1, 1,
									0.0, 0.0, GridBagConstraints.CENTER,
									GridBagConstraints.BOTH,
									Insets.TOPLEFTRIGHT, 0, 0));
				}
				// how much sp at the end
				panelTraining.add(new JLabel(String.format(EveXplorer
						.getString("label_skillintraing_endsp"), inTraining
						.getDestinationSP())),
						new GridBagConstraints(0, linetraining++, 1, 1, 0.0,
								0.0, GridBagConstraints.CENTER,
								GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT,
								0, 0));

			} else {
				// no skill in training
				panelTraining.add(new JLabel(String.format(EveXplorer
						.getString("label_skilltraining_no"))),
						new GridBagConstraints(0, linetraining++, 1, 1, 0.5,
								0.0, GridBagConstraints.CENTER,
								GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT,
								0, 0));
			}
			// The training box is added to the outer panel only after all its rows are built, and
			// before the queue is fetched.
			panel.add(panelTraining, new GridBagConstraints(0, y++, 1, 1, 0.1,
					0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					Insets.NONE, 0, 0));

			// skills in the training queue
			Set<SkillInQueue> skillQueue = character.getSkillQueue();
			// An empty queue adds no box at all, so the filler follows the training box directly.
			if (!skillQueue.isEmpty()) {
				int linequeue = 0;
				JPanel panelQueue = new JPanel(new GridBagLayout());
				panelQueue.setBorder(BorderFactory.createTitledBorder(EveXplorer
						.getString("label_skillqueue")));
				// Each queued skill takes two rows, its name and its end date, in the order the
				// set iterates.
				for (SkillInQueue skill : skillQueue) {
					// skill in queue
					panelQueue.add(new JLabel(String.format(EveXplorer
							.getString("label_queuedskill"), skill.toString())),
							new GridBagConstraints(0, linequeue++, 1, 1, 0.5,
									0.0, GridBagConstraints.CENTER,
									GridBagConstraints.BOTH,
									Insets.TOPLEFTRIGHT, 0, 0));
					// date when ready
					panelQueue
							.add(
									new JLabel(String.format(EveXplorer
											.getString("label_skillintraing_enddate"), skill
											.getEndTime())), new GridBagConstraints(0, linequeue++,
											1, 1, 0.0, 0.0,
											GridBagConstraints.CENTER,
											GridBagConstraints.BOTH,
											Insets.TOPLEFTRIGHT, 0, 0));
				}

				// The queue box takes the row after the training box.
				panel.add(panelQueue, new GridBagConstraints(0, y++, 1, 1, 0.1,
						0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						Insets.NONE, 0, 0));
			}

		} catch (JEveConnectionException e1) {
			// we were unable to populate the training queue information but
			// that's not fatal
		} catch (JEveParseException e) {
			// something went wrong with the training queue
			e.printStackTrace();
		} catch (JEveConfigurationException e1) {
			// we were unable to populate the training queue information but
			// that's not fatal
		}

		// end filler, so we move the components nicely to the top
		panel.add(new JPanel(), new GridBagConstraints(0, y++, 1, 1, 0.0, 0.1,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				Insets.NONE, 0, 0));

		// The filler is added after the try, so the returned panel always ends with it, even when
		// a fetch failed.
		return panel;
	}
	
}
