/*
 * Shows an owned ship: the parent's type tabs, then two tabs that split the ship's direct asset
 * items by their flag name. Items in low, medium, high or rig slots count as fitted, and
 * everything else counts as cargo.
 */
package org.belrerex.evexplorer.containers.invtype;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JScrollPane;

import org.belrerex.eve.api.AssetItem;
import org.belrerex.eve.datas.InvType;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.components.TableAssetItems;

public class PanelOwnedShip extends PanelInvType {

    public PanelOwnedShip(InvType invType, AssetItem assetItem) throws SQLException,
            JEveConfigurationException, JEveConnectionException, JEveParseException {
        super(invType);
        List<AssetItem> listFitted = new LinkedList<AssetItem>();
        List<AssetItem> listCargo = new LinkedList<AssetItem>();
        // Each item goes to exactly one list. A flag name beginning with "LoSlot", "MedSlot",
        // "HiSlot" or "RigSlot" (such as "HiSlot0") means fitted; any other flag name means cargo.
        for (AssetItem tmpAsset : assetItem.getAssets()) {
            if (tmpAsset.getFlag().getName().startsWith("LoSlot") || tmpAsset.getFlag().getName().startsWith("MedSlot")
                    || tmpAsset.getFlag().getName().startsWith("HiSlot") || tmpAsset.getFlag().getName().startsWith("RigSlot"))
                listFitted.add(tmpAsset);
            else listCargo.add(tmpAsset);
        }
        // Both tabs are always added, fitted before cargo, even when a list is empty.
        addTab(EveXplorer.getString("label_fitted"), new JScrollPane(new TableAssetItems(listFitted)));
        addTab(EveXplorer.getString("label_cargo"), new JScrollPane(new TableAssetItems(listCargo)));
    }
}
