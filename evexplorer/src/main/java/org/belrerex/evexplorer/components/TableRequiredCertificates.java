/*
 * A sortable table over required certificates; the column at index 2 is capped at 100 pixels, so
 * the model must supply at least three columns.
 */
package org.belrerex.evexplorer.components;

import java.util.List;

import org.belrerex.eve.api.RequiredCertificate;
import org.belrerex.evexplorer.models.ModelRequiredCertificatesTable;

public class TableRequiredCertificates extends SortableTable
{
	public TableRequiredCertificates(List<RequiredCertificate> certificates)
	{
		super(new ModelRequiredCertificatesTable(certificates));
		this.getColumnModel().getColumn(2).setMaxWidth(100);
	}
}
