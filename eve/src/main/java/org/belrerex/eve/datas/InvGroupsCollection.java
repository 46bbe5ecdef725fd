/*
 * Gives indexed, count-based access to item groups; InvCategory implements it.
 */
package org.belrerex.eve.datas;

import java.sql.SQLException;

public interface InvGroupsCollection {
	public InvGroup getGroup(int index) throws SQLException;
	public int getGroupCount() throws SQLException;
	
}
