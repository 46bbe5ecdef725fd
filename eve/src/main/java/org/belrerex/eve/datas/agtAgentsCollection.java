/*
 * Indexed, read-only access to agents, paired with a total count.
 */
package org.belrerex.eve.datas;

import java.sql.SQLException;

public interface agtAgentsCollection {
    public agtAgent getAgent(int position) throws SQLException;

    public int getAgentCount() throws SQLException;
}
