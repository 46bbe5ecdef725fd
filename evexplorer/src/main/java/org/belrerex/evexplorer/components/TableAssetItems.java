/*
 * A sortable table over asset items; the columns at indexes 1 and 4 are capped at 100 pixels wide.
 */
package org.belrerex.evexplorer.components;

import java.util.List;

import org.belrerex.eve.api.AssetItem;
import org.belrerex.evexplorer.models.ModelAssetItemsTable;

public class TableAssetItems extends SortableTable
{
	public TableAssetItems(List<AssetItem> items)
	{
		super(new ModelAssetItemsTable(items));
		
		// The column model must already hold at least five columns here, or getColumn throws.
		this.getColumnModel().getColumn(1).setMaxWidth(100);
		this.getColumnModel().getColumn(4).setMaxWidth(100);
	}
}
