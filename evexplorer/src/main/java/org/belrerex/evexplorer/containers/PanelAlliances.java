/*
 * Shows the alliances heading, then an alliance count taken from the first configured account,
 * then a scrollable sortable alliance table. The count and the table sit in one try block. Any
 * exception, such as an empty account list, therefore leaves only the heading in the panel.
 */
package org.belrerex.evexplorer.containers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.belrerex.eve.api.Account;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.TableAlliances;

public class PanelAlliances extends JPanel
{
	
	public PanelAlliances()
	{
		super(new GridBagLayout());
		
		int line=0;
		
		JLabel title = new JLabel ("<html><h1>"+EveXplorer.getString("node_alliances")+"</h1></html>");
		add (title, new GridBagConstraints(0,line++,1,1,0.5,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
		
		try
		{
			// Only the first account is used; if the account list is empty, get(0) throws and both
			// the count and the table are skipped.
			Account account = EveXplorer.getAccounts().get(0);
			JLabel nbAlliances = new JLabel(
					String.format(EveXplorer.getString("label_alliancecount"), 
							account.getAllianceList(false).size()));
			add (nbAlliances, new GridBagConstraints(0,line++,1,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTRIGHT,0,0));
			
			
			// TableAlliances builds its own model with no arguments, so the count above and the
			// table rows are obtained separately.
			JScrollPane pane = new JScrollPane(new TableAlliances());
			add (pane, new GridBagConstraints(0,line++,1,1,1,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,Insets.TOPLEFTBOTTOM,0,0));
		} catch (Exception e)
		{
			// unable to load data, what now !
		}
	}
	
}
