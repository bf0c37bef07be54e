/*
 * Wraps a JDBC connection to SQL Server through the jTDS driver. setDatabase must run before
 * OpenConnection so that url and driver are set. After that, ExecQuery returns a scrollable
 * MSSQLCursor, Query copies a whole result into string lists, and ExecuteNonQuery runs updates.
 * Query sets the metaData, columnCount and arrayResults fields before addHeaders and addRows read
 * them.
 */
package net.zalnetro.libs;

import anywheresoftware.b4a.BA;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

@BA.ShortName("MSSQL")
@BA.Version(1.01f)
public class MSSQL {
	private String pIPAddress;
	private String pDatabaseName;
	private String pUserName;
	private String pPassword;
	/**
	 * Null until OpenConnection succeeds and again after CloseConnection; isClosed treats null as
	 * closed.
	 */
	private Connection conn=null;

	String driver;
	String url;
	int columnCount=0;
	ResultSetMetaData  metaData;
	int otoID=1;
	ArrayList<String> arrayTablolar = new ArrayList<String>();
	/**
	 * The list Query returns. Every successful Query call clears and refills this same object, so
	 * a result returned earlier changes too.
	 */
	ArrayList<ArrayList<String>> arrayResults = new ArrayList<ArrayList<String>>();

	public void setDatabase(String IP,String DBName,String UserName,String Password){
		pIPAddress= IP;
		pDatabaseName= DBName;
		pUserName=UserName;
		pPassword=Password;
		
		url = "jdbc:jtds:sqlserver://"+pIPAddress+";databaseName="+pDatabaseName;
		driver = "net.sourceforge.jtds.jdbc.Driver";  

	}
	public boolean OpenConnection() throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException {
		boolean drm = false; 
		try{
			// Connects only when isClosed is true, so a second call keeps the open connection. The
			// 30 second login timeout is set on DriverManager as a whole.
			if(isClosed()){
				Class.forName(driver).newInstance();
				DriverManager.setLoginTimeout(30);
				conn = DriverManager.getConnection(url,pUserName,pPassword);
			}
		}catch(ClassNotFoundException e) {
			e.printStackTrace();
			throw new ClassNotFoundException();
		}catch (SQLException e) {
			// A failed connect returns false rather than throwing, so callers must check the
			// result.
			e.printStackTrace();
			return drm;
		}catch (InstantiationException e) {
			e.printStackTrace();
			throw new InstantiationException();
		}catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new IllegalAccessException();
		}
		if(!isClosed()) {
			drm = true;
		}
		return drm;
	}
	public boolean isClosed() throws SQLException {
		return conn != null ? conn.isClosed() : true;
	}
	public void CloseConnection() throws SQLException {
			if(conn != null) {
			conn.close();
			conn = null;
			}
	}
	/**
	 * The statement behind the cursor stays open until the cursor's Close is called.
	 */
	public MSSQLCursor ExecQuery(String str) throws Exception{
		MSSQLCursor msc = new MSSQLCursor();
		msc.mSQLCursor= QueryExecute(str);
  return msc;
	}

	public ArrayList<ArrayList<String>> Query(String str) throws Exception {
		ResultSet rs=QueryExecute(str);
		try {
			metaData = rs.getMetaData();
			columnCount=metaData.getColumnCount();
			// Index 0 holds the column names and each later list is one row, so two columns and
			// three rows give four lists.
			arrayResults.clear();
			addHeaders();
			addRows(rs);
		} finally {
			// Closing the statement also closes its result set, as in MYSQL.Query.
			rs.getStatement().close();
		}
		return arrayResults;
	}
	private void addHeaders(){
		try {
			ArrayList<String> FieldNames = new ArrayList<String>();
			FieldNames.clear();
		    for (int i = 1; i < columnCount + 1; i++) {
		        FieldNames.add(metaData.getColumnName(i));
		      }
		    arrayResults.add(FieldNames);
		}
		catch (SQLException e) {

		}
	}
	private void addRows(ResultSet rs){
		try {
			while (rs.next()) {
			    ArrayList<String> temp = new ArrayList<String>();
			    temp.clear();
			    for (int i = 1; i < columnCount + 1; i++) {
					// SQL NULL is stored as the text "Null", never as null.
					temp.add(rs.getString(i)!=null?""+rs.getString(i).toString():"Null");
			    }
			    arrayResults.add(temp);
			}
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	private ResultSet QueryExecute(String q) throws SQLException{
		ResultSet result=null;
		try {
			Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			result = stmt.executeQuery(q);
		}catch(SQLException e) {
			e.printStackTrace();
			try {
				conn.rollback();
			}catch (SQLException e1) {
				e1.printStackTrace();
			}
			throw new SQLException(e); 
		}
  return result;
	}
	public void ExecuteNonQuery(String Sql,Boolean CommitNow) throws SQLException {
		Statement stmt = null;
		try{
			// With CommitNow true, auto-commit is off and the commit happens below. With it false,
			// auto-commit is on and the driver commits the statement itself. CommitNow is unboxed
			// here, so it must not be null.
			conn.setAutoCommit(!CommitNow);
			stmt = conn.createStatement();
			stmt.executeUpdate(Sql);
			if(CommitNow) conn.commit();
		}catch(SQLException e) {
			e.printStackTrace();
			try {
				conn.rollback();
			}catch (SQLException e1) {
				e1.printStackTrace();
			}
			throw new SQLException(e); 
		} finally {
			if(stmt != null ) 
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
		}
	}

	public ArrayList<ArrayList<String>> TableList() {
		ArrayList<String> FieldNames = new ArrayList<String>();
		ArrayList<ArrayList<String>> tempT2 = null;
		
		try {      
			// Returns null when the query fails; otherwise it returns the shared arrayResults list
			// that Query fills.
			tempT2 = Query("SELECT * FROM INFORMATION_SCHEMA.TABLES");
		
	    } catch (Exception e) {
	      
	    }
		  return tempT2;
	}
}
