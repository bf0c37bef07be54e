/*
 * Declares the cursor operations that MYSQLCursor implements over a JDBC result set: reading
 * values by column name or by index, reading column metadata, positioning and row counting.
 */
package net.zalnetro.libs;

import java.sql.SQLException;

public interface MY_SQLCursor {
	public void Close() throws SQLException;

	public int ColumnCount() throws SQLException;

	public boolean GetBlob(String ColumnName) throws SQLException;
	public boolean GetBlob2(int ColumnIndex) throws SQLException;

	public String GetColumnName(int ColumnIndex) throws SQLException;

	public double GetDouble(String ColumnName) throws SQLException;
	public double GetDouble2(int ColumnIndex) throws SQLException;

	public int GetInt(String ColumnName) throws SQLException;
	public int GetInt2(int ColumnIndex) throws SQLException;

	public long GetLong(String ColumnName) throws SQLException ;
	public long GetLong2(int ColumnIndex) throws SQLException ;

	/**
	 * In MYSQLCursor, positions are zero-based and -1 means no current row; indexed getters also
	 * take zero-based columns.
	 */
	public int GetPosition();

	public String GetString(String ColumnName) throws SQLException;
	public String GetString2(int ColumnIndex) throws SQLException;

	public boolean IsInitialized();

	public void Position(int Pos) throws SQLException;

	public int RowCount();

}
