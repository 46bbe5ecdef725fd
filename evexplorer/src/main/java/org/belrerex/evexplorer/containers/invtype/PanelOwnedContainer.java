/*
 * Shows an owned container: all of the parent's type tabs, then a content tab listing the asset
 * items returned by the container's getAssets.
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

public class PanelOwnedContainer extends PanelInvType {

    public PanelOwnedContainer(InvType invType, AssetItem assetItem) throws SQLException,
            JEveConfigurationException, JEveConnectionException, JEveParseException {
        // The parent builds its tabs first, so the content tab is always the last one.
        super(invType);
        List<AssetItem> listAssets = new LinkedList<AssetItem>();
        // The elements are copied into a fresh list handed to the table.
        for (AssetItem tmpAsset : assetItem.getAssets())
            listAssets.add(tmpAsset);
        // The tab is added even when the container is empty, and the table is then simply empty.
        addTab(EveXplorer.getString("label_content"), new JScrollPane(new TableAssetItems(listAssets)));
    }
}
