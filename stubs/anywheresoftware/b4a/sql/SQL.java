// Stand-in for the B4A SQL library (anywheresoftware.b4a.sql.SQL), written from the project's callers.
// SQLite through android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SQL {
	private SQLiteDatabase db;

	/** Opens dir/fileName; a database already open on this object is closed first. */
	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		Close();
		int flags = SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS;
		if (createIfNecessary)
			flags |= SQLiteDatabase.CREATE_IF_NECESSARY;
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags);
	}

	/** True while a database is open (false again after Close). */
	public boolean IsInitialized() {
		return db != null && db.isOpen();
	}

	private SQLiteDatabase db() {
		if (!IsInitialized())
			throw new RuntimeException("Object should first be initialized (SQL).");
		return db;
	}

	public Cursor ExecQuery(String query) {
		return ExecQuery2(query, null);
	}

	public Cursor ExecQuery2(String query, String[] args) {
		return db().rawQuery(query, args);
	}

	public void ExecNonQuery(String statement) {
		db().execSQL(statement);
	}

	/** Runs a statement with its ? parameters bound, in order, to the list's items. */
	public void ExecNonQuery2(String statement, anywheresoftware.b4a.objects.collections.List args) {
		java.util.List<Object> l = args == null ? null : args.getObjectOrNull();
		db().execSQL(statement, l == null ? new Object[0] : l.toArray());
	}

	public void Close() {
		if (db != null && db.isOpen())
			db.close();
		db = null;
	}

	/** A cursor returned by ExecQuery / ExecQuery2; the getters take a column name. */
	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() {
			return getObject().getCount();
		}

		public void setPosition(int row) {
			getObject().moveToPosition(row);
		}

		/** The column's index: exact name first, then ignoring case (as SQLite itself does). */
		private int column(String name) {
			Cursor c = getObject();
			int i = c.getColumnIndex(name);
			if (i >= 0)
				return i;
			String[] names = c.getColumnNames();
			for (i = 0; i < names.length; i++)
				if (names[i].equalsIgnoreCase(name))
					return i;
			return c.getColumnIndexOrThrow(name);
		}

		public String GetString(String column) {
			return getObject().getString(column(column));
		}

		public int GetInt(String column) {
			return getObject().getInt(column(column));
		}

		public double GetDouble(String column) {
			return getObject().getDouble(column(column));
		}

		public void Close() {
			Cursor c = getObjectOrNull();
			if (c != null)
				c.close();
		}
	}
}
