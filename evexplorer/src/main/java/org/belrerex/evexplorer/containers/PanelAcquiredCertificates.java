/*
 * Shows one character's acquired certificates. Row 0 holds an icon and the character as a heading,
 * row 1 holds a count, and row 2 holds a scrollable sortable table. The count and the table both
 * come from node.getCharacter().getCertificates(), so they describe the same list.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.TableAcquiredCertificates;
import org.belrerex.evexplorer.models.ModelMainTree;

public class PanelAcquiredCertificates extends JPanel
{
	public PanelAcquiredCertificates(ModelMainTree.GroupedCertificateNode node)
	{
		super(new GridBagLayout());
		int line=0;		
		
		JLabel logo = new JLabel(EveXplorer.getItemIcon("36_15"));
		add (logo, new GridBagConstraints(0,line,1,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		
		// The character object is concatenated into the HTML heading, so its string form is what
		// the title shows.
		JLabel title = new JLabel ("<html><h1>"+node.getCharacter()+"</h1></html>");
		// Only the title cell gets horizontal weight, so extra width goes to it rather than to the
		// icon.
		add (title, new GridBagConstraints(1,line++,1,1,0.5,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		
		JLabel nbCertifs = new JLabel (String.format(EveXplorer.getString("label_certscount"), node.getCharacter().getCertificates().size()));
		add (nbCertifs, new GridBagConstraints(0,line++,2,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		
		JScrollPane pane = new JScrollPane(new TableAcquiredCertificates(node.getCharacter().getCertificates()));
		// Vertical weight 1 makes the table pane take all spare height, while the labels above
		// keep their preferred size.
		add (pane, new GridBagConstraints(0,line++,2,1,0,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTBOTTOM,0,0));
	}
}
