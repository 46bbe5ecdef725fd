/*
 * A JTable whose constructors both turn on automatic row sorting, so clicking a column header
 * sorts the rows by that column.
 */
package org.belrerex.evexplorer.components;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class SortableTable extends JTable
{
	public SortableTable(AbstractTableModel datamodel)
	{
		super(datamodel);
		this.setAutoCreateRowSorter(true);
	}
	
	public SortableTable()
	{
		this.setAutoCreateRowSorter(true);
	}
	
}
