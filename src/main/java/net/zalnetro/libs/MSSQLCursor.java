/*
 * Exposes a ResultSet made by MSSQL.ExecQuery, converting zero-based column indices and row
 * positions to the one-based ones JDBC uses. Position, GetPosition and RowCount move or read the
 * cursor and rely on the scroll-insensitive statement MSSQL creates. Close ends the cursor by
 * closing that statement.
 */
package net.zalnetro.libs;

import anywheresoftware.b4a.BA;

import java.sql.ResultSet;
import java.sql.SQLException;

@BA.ShortName("MSSQLCursor")
public class MSSQLCursor implements MS_SQLCursor{
   /**
    * Set by MSSQL.ExecQuery. Methods other than IsInitialized, GetPosition and RowCount need it
    * non-null.
    */
   public ResultSet mSQLCursor=null;

	@Override
	public void Close() throws SQLException {
		// Closing the statement that ExecQuery made also closes this result set.
		mSQLCursor.getStatement().close();
	}

	@Override
	public int ColumnCount() throws SQLException {
		return mSQLCursor.getMetaData().getColumnCount();
	}

	@Override
	public boolean GetBlob(String ColumnName) throws SQLException {
		return mSQLCursor.getBoolean(ColumnName);
	}

	@Override
	public boolean GetBlob2(int ColumnIndex) throws SQLException {
		// Zero-based index: GetBlob2(0) reads JDBC column 1.
		return mSQLCursor.getBoolean(ColumnIndex+1);
	}

	@Override
	public String GetColumnName(int ColumnIndex) throws SQLException {
		
		return mSQLCursor.getMetaData().getColumnName(ColumnIndex+1);
	}

	@Override
	public double GetDouble(String ColumnName) throws SQLException {
		return mSQLCursor.getDouble(ColumnName);
	}

	@Override
	public double GetDouble2(int ColumnIndex) throws SQLException {
		return mSQLCursor.getDouble(ColumnIndex+1);
	}

	@Override
	public int GetInt(String ColumnName) throws SQLException {
		return mSQLCursor.getInt(ColumnName);
	}

	@Override
	public int GetInt2(int ColumnIndex) throws SQLException {
		return mSQLCursor.getInt(ColumnIndex+1);
	}

	@Override
	public long GetLong(String ColumnName) throws SQLException {
		return mSQLCursor.getLong(ColumnName);
	}

	@Override
	public long GetLong2(int ColumnIndex) throws SQLException {
		return mSQLCursor.getLong(ColumnIndex+1);
	}

	@Override
	public int GetPosition() {
		int iPosition=-1;
		try{
			// getRow is 0 when there is no current row, so the result is -1 there, as it is when
			// getRow throws.
			iPosition=mSQLCursor.getRow()-1;
		}catch(Exception e) {
		}
		
	  return iPosition;
	}

	@Override
	public String GetString(String ColumnName) throws SQLException {
	return mSQLCursor.getString(ColumnName);
	}

	@Override
	public String GetString2(int ColumnIndex) throws SQLException {
		return mSQLCursor.getString(ColumnIndex+1);
	}

	@Override
	public boolean IsInitialized() {
		return mSQLCursor!=null;
	}

	@Override
	public void Position(int Pos) throws SQLException {
		// Position(0) moves to the first row.
		mSQLCursor.absolute(Pos+1);	
	}

	@Override
	public int RowCount() {
		int toplamKayit=0;
		// Saved so the cursor can be put back after jumping to the last row.
		int ilkDeger=GetPosition();
		try {
		
			mSQLCursor.last();
			// On an empty result getRow stays 0, so the count is 0.
			toplamKayit=mSQLCursor.getRow();
			
			// At zero-based position 2 this calls absolute(3) to return; a saved -1 gives
			// absolute(0), before the first row.
			mSQLCursor.absolute(ilkDeger+1);
		}
		catch(Exception e) {
			toplamKayit=0;
		}
		
		return toplamKayit;
	}


}
