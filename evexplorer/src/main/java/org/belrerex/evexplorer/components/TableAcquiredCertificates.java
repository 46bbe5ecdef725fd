/*
 * A sortable table over a certificate list; the model supplies the columns, and the fourth column
 * (index 3) is capped at 100 pixels wide.
 */
package org.belrerex.evexplorer.components;

import java.util.List;

import org.belrerex.eve.api.Certificate;
import org.belrerex.evexplorer.models.ModelAcquiredCertificatesTable;

public class TableAcquiredCertificates extends SortableTable
{
	public TableAcquiredCertificates(List<Certificate> certificates)
	{
		super(new ModelAcquiredCertificatesTable(certificates));
		this.getColumnModel().getColumn(3).setMaxWidth(100);
	}	
}
