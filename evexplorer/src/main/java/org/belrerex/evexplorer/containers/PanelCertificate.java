/*
 * Presents a certificate as tabs. A description tab is always present. A required-skills tab and a
 * required-certificates tab are each added only when their list is non-empty. The description tab
 * holds read-only text with a line break after each sentence, the certificate grade, and a filler
 * that takes spare height. The tabs therefore appear as description, then skills, then
 * certificates, for whichever exist.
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

import org.belrerex.eve.api.Certificate;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.TableRequiredCertificates;
import org.belrerex.evexplorer.components.TableRequiredSkills;

public class PanelCertificate extends JTabbedPane
{
	public PanelCertificate(Certificate certificate)
	{
		JPanel main = new JPanel(new GridBagLayout());
		this.addTab(EveXplorer.getString("label_desc"), main);
		
		// replaceAll takes a regex, so a period followed by a space is matched and replaced by a
		// period and a newline; for example "A. B." becomes "A." then "B." on the next line.
		JTextArea description = new JTextArea(certificate.getDescription().replaceAll("\\. ", "\\.\n"));
		description.setEditable(false);
		// Long lines wrap inside the panel width, and because word wrapping is not turned on,
		// breaks can fall mid-word.
		description.setLineWrap(true);
		description.setBorder(BorderFactory.createEtchedBorder());
		int line=0;
		main.add(description, new GridBagConstraints(0,line++,2,1,0.1,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		
		JLabel rank = new JLabel(String.format(EveXplorer.getString("label_skillrank"), certificate.getGrade()));
		main.add(rank, new GridBagConstraints(0,line++,2,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		
		JPanel empty = new JPanel();
		// The filler's vertical weight of 0.5 is the only nonzero weighty on this tab, so it
		// pushes the description and grade to the top.
		main.add(empty, new GridBagConstraints(0,line++,1,1,0,0.5,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.NONE,0,0));
		
		// An empty list adds no tab, so the pane may hold only the description tab.
		if (certificate.getRequiredSkills().size()>0)
		{
			JScrollPane requiredSkillsPane = new JScrollPane(new TableRequiredSkills(certificate.getRequiredSkills()));
			this.addTab(EveXplorer.getString("label_requiredskill"), requiredSkillsPane);
		}
		
		// This check runs after the skills tab is added, which keeps required certificates as the
		// last tab whenever it appears.
		if (certificate.getRequiredCertificate().size()>0)
		{
			JScrollPane requiredCertsPane = new JScrollPane(new TableRequiredCertificates(certificate.getRequiredCertificate()));
			this.addTab(EveXplorer.getString("label_requiredcerts"), requiredCertsPane);
		}
	}
}
