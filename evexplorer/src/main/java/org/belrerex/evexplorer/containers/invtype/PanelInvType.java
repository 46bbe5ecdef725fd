/*
 * Builds a tabbed view of one item type, with everything assembled inside the constructor. The
 * first tab stacks the category and group path, an icon, the name as a heading, an optional
 * description and the race. Each attribute category that has attributes for this type then gets a
 * scrollable tab of attribute cards, followed by optional required-skill and full attribute-table
 * tabs. Any database or API failure escapes as one of the constructor's checked exceptions, so no
 * panel is produced. Subclasses call super first, so their own tabs come after all of these.
 */
package org.belrerex.evexplorer.containers.invtype;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.belrerex.eve.datas.InvType;
import org.belrerex.eve.datas.dgmAttributeCategorie;
import org.belrerex.eve.datas.dgmTypeAttribute;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.Insets;
import org.belrerex.evexplorer.components.SortableTable;
import org.belrerex.evexplorer.components.TableRequiredSkills;
import org.belrerex.evexplorer.models.ModelTypeAttributeTable;

public class PanelInvType extends JTabbedPane {
    /**
     * The type being shown, kept protected so subclasses can build extra tabs from it.
     */
    protected InvType invType;

    public PanelInvType(String name) throws SQLException,
            JEveConfigurationException, JEveConnectionException,
            JEveParseException {
        // Resolves the name to a type through findOneByName, then builds exactly the same tabs as
        // the constructor that takes a type.
        this(InvType.findOneByName(name));
    }

    public PanelInvType(InvType invType) throws SQLException,
            JEveConfigurationException, JEveConnectionException, JEveParseException {
        this.invType = invType;
        JPanel panelDesc = new JPanel(new GridBagLayout());
        addTab (EveXplorer.getString("label_desc"), panelDesc);
        // gridy is the next free GridBagLayout row; it is post-incremented whenever a row is
        // finished, so rows that are skipped leave no gap.
        int gridy = 0;
        // The category > group path fills row 0 across both columns (gridwidth 2).
        panelDesc.add(new JLabel(invType.getGroup().getCategory()+" > "+invType.getGroup()), new GridBagConstraints(0, gridy++, 2, 1, 0.5, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0,0));
        // Prefers a rendered icon looked up by category name and type ID, and falls back to the
        // item icon of the type's graphic. If both are null, the icon cell stays empty and the
        // name still goes in column 1.
        Icon icon = EveXplorer.getRenderedIcon(invType.getGroup().getCategory().getName(), invType.getID());
        if (icon==null) icon = EveXplorer.getItemIcon(invType.getGraphic().getIconName());
        // gridy is not advanced here because the name label shares this row in column 1 and
        // advances it itself.
        if (icon!=null)
            panelDesc.add(new JLabel(icon), new GridBagConstraints(0, gridy, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0,0));
        panelDesc.add(new JLabel("<html><h1>"+invType.getName()+"</h1></html>"), new GridBagConstraints(1, gridy++, 1, 1, 0.5, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0,0));
        // The description is wrapped in html so JLabel renders its markup; an empty description
        // adds no row.
        if (invType.getDescription().length()>0) {
            JLabel labelDesc = new JLabel("<html>"+invType.getDescription()+"</html>");
            labelDesc.setBorder(BorderFactory.createEtchedBorder());
            panelDesc.add(labelDesc, new GridBagConstraints(0, gridy++, 2, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0,0));
        }
        if(invType.getRace()!=null)
            panelDesc.add(new JLabel(String.format(EveXplorer.getString("label_race"), invType.getRace().toString())), new GridBagConstraints(0, gridy++, 2, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0,0));
        // An empty filler with weighty 1 takes all leftover height, which keeps the real rows
        // packed at the top of the tab.
        panelDesc.add(new JPanel(), new GridBagConstraints(0, gridy++, 1, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.NONE, 0,0));

        // Every attribute category is loaded, and tabs appear in the order findAll returns them.
        List<dgmAttributeCategorie> categories = dgmAttributeCategorie.findAll();
        Iterator<dgmAttributeCategorie> itCat = categories.iterator();
        List<dgmTypeAttribute> attributes;
        dgmAttributeCategorie categorie;
        dgmTypeAttribute attribute;
        SortableTable tableAttr;
        JPanel panel;
        JPanel ptmp;
        JLabel labelTmp, labelIcon;
        String tmpStr;
        while (itCat.hasNext()) {
            categorie = itCat.next();
            attributes = invType.getAttributes(categorie);
            // A null list means the type has nothing in this category, so no tab is added. An
            // empty non-null list would still give a tab holding only the filler.
            if (attributes != null) {
                panel = new JPanel(new GridBagLayout());
                // gridy is reused for this category's own panel, so it restarts at 0.
                gridy = 0;
                Iterator<dgmTypeAttribute> itAttr = attributes.iterator();
                while (itAttr.hasNext()) {
                    attribute = itAttr.next();
                    ptmp = new JPanel(new GridBagLayout());
                    labelIcon = new JLabel(EveXplorer.getItemIconSmall(attribute.getAttributeType().getGraphic().getIconName()));
                    // Each card puts the icon in column 0 spanning two rows (gridheight 2), the
                    // display name in row 0 of column 1 and the value in row 1.
                    ptmp.add(labelIcon, new GridBagConstraints(0, 0, 1, 2, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0,0));
                    ptmp.add(new JLabel(attribute.getAttributeType().getDisplayName()), new GridBagConstraints(1, 0, 1, 1, 0.5, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0,0));
                    // Integer attributes print raw and floats go through the shared number format.
                    // The unit's display name is appended after a space, so a value of 250 with
                    // unit "m" shows "250 m".
                    if (attribute.isInt()) tmpStr = String.valueOf(attribute.getValueInt());
                    else tmpStr = EveXplorer.getNumberFormatDouble().format(attribute.getValueFloat());
                    if (attribute.getAttributeType().getUnit()!=null)
                        tmpStr += " " + attribute.getAttributeType().getUnit().getDisplayName();
                    labelTmp = new JLabel(tmpStr);
                    ptmp.add(labelTmp, new GridBagConstraints(1, 1, 1, 1, 0.5, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0));
                    ptmp.setBorder(BorderFactory.createEtchedBorder());
                    panel.add(ptmp, new GridBagConstraints(0, gridy++, 1, 1, 0.5, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0,0));
                }
                // Same filler as on the description tab, so the cards stay at the top of the
                // scroll pane.
                panel.add(new JPanel(), new GridBagConstraints(0, gridy++, 1, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.NONE, 0,0));
                addTab(categorie.getName(), new JScrollPane(panel));
            }
        }

        // The skills tab is only added when at least one required skill exists.
        if (invType.getRequiredSkills().size()>0)
            addTab(EveXplorer.getString("label_requiredskill"), new JScrollPane(new TableRequiredSkills(invType.getRequiredSkills())));

        // A sortable table of all the type's attributes, across every category, is added last when
        // there are any.
        if (invType.getAttributes().size()>0) {
            tableAttr = new SortableTable(new ModelTypeAttributeTable(invType.getAttributes()));
            addTab(EveXplorer.getString("label_attributes"), new JScrollPane(tableAttr));
        }
    }
}
