/*
 * Holds the JDBC connection that every datas lookup reads through the static getConn, and keeps
 * the first EveDB constructed as the shared instance.
 */
package org.belrerex.eve.datas;

import java.sql.Connection;
import java.sql.SQLException;

public class EveDB {
	private static EveDB instance = null;
	private Connection conn;
	public EveDB(Connection conn) throws SQLException{
		if(instance == null)
			instance=this;
		this.conn=conn;
		conn.setAutoCommit(false);
	}
	public static EveDB getInstance() {
		return instance;
	}
	public static Connection getConn() {return instance.conn;}
}
