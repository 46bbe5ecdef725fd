/*
 * Parses one asset row into an item and, recursively, the items it contains. Type, location and
 * flag IDs are resolved through the InvType, mapDenormalize and InvFlag readers, which may throw
 * SQLException. Each nested rowset row becomes a child AssetItem whose container points back to
 * this one.
 */
package org.belrerex.eve.api;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import org.jdom.Element;
import org.belrerex.eve.datas.InvFlag;
import org.belrerex.eve.datas.InvType;
import org.belrerex.eve.datas.mapDenormalize;

public class AssetItem {

    private long ID;
    private InvType type;
    private mapDenormalize location;
    private long quantity;
    private InvFlag flag;
    private long singleton;
    private List<AssetItem> assets = new LinkedList<AssetItem>();
    private AssetItem container;

    public AssetItem(Element element, AssetItem container) throws SQLException {
        this.container = container;
        ID = Long.parseLong(element.getAttributeValue("itemID"));
        type = InvType.read(Long.parseLong(element.getAttributeValue("typeID")));
        // locationID is optional; when it is absent, location stays null.
        if (element.getAttributeValue("locationID") != null) {
            location = mapDenormalize.read(Long.parseLong(element.getAttributeValue("locationID")));
        }
        flag = InvFlag.read(Long.parseLong(element.getAttributeValue("flag")));

        quantity = Long.parseLong(element.getAttributeValue("quantity"));
        singleton = Long.parseLong(element.getAttributeValue("singleton"));
        // Rows without a rowset child are leaves and keep an empty assets list.
        if (element.getChild("rowset") != null) {
            for (Object objectAssetItem : element.getChild("rowset").getChildren("row")) {
                Element elementAssetItem = (Element) objectAssetItem;
                assets.add(new AssetItem(elementAssetItem, this));
            }
        }
    }

    public AssetItem getContainer() {
        return container;
    }

    public InvFlag getFlag() {
        return flag;
    }

    public mapDenormalize getLocation() {
        return location;
    }

    public InvType getType() {
        return type;
    }

    public List<AssetItem> getAssets() {
        return assets;
    }

    public long getID() {
        return ID;
    }

    public long getQuantity() {
        return quantity;
    }

    /**
     * Only the parsed value 1 counts as a singleton; any other number yields false.
     */
    public boolean isSingleton() {
        return singleton == 1;
    }

    @Override
    public String toString() {
        // Covers a null type from InvType.read so that printing does not fail on it.
        if(type==null){
            return "Unknown (not in the officiel data dump)";
        }
        return type.toString();
    }


}
