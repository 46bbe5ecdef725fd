/*
 * Gives indexed, count-based access to item types; InvGroup implements it.
 */
package org.belrerex.eve.datas;

import java.sql.SQLException;

public interface InvTypesCollection {
	public InvType getType(int index) throws SQLException;
	public int getTypeCount() throws SQLException;
}
