/*
 * Parses one dropped-item row and, recursively, the items nested inside it, resolving the InvType
 * through a database read (which may throw SQLException) and recording the dropped and destroyed
 * quantities.
 */
package org.belrerex.eve.api;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import org.jdom.Element;
import org.belrerex.eve.datas.InvType;

public class DropppedItem {

    private InvType type;
    private long quantityDropped;
    private long quantityDestroyed;
    private List<DropppedItem> droppedItems = new LinkedList<DropppedItem>();

    public DropppedItem(Element rowElement) throws SQLException {
        type = InvType.read(Long.parseLong(rowElement.getAttributeValue("typeID")));
        quantityDropped = Long.parseLong(rowElement.getAttributeValue("qtyDropped"));
        quantityDestroyed = Long.parseLong(rowElement.getAttributeValue("qtyDestroyed"));

        // A nested rowset is optional; when present, each of its rows becomes a child item through
        // this same constructor, so the tree mirrors the XML nesting to any depth.
        Element rowset = rowElement.getChild("rowset");
        if (rowset != null) {
            List rows = rowset.getChildren("row");
            for(Object obj : rows) {
                Element rowElementNew = (Element)obj;
                droppedItems.add(new DropppedItem(rowElementNew));
            }
        }
    }

    public List<DropppedItem> getDroppedItems() {
        return droppedItems;
    }

    public long getQuantityDestroyed() {
        return quantityDestroyed;
    }

    public long getQuantityDropped() {
        return quantityDropped;
    }

    public InvType getType() {
        return type;
    }
}
