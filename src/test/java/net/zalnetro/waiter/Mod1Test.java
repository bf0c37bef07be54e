package net.zalnetro.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.zalnetro.libs.MSSQL;
import net.zalnetro.libs.MYSQL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Mod1Test {
	private BA ba;

	/** The app's start makes the folders; then a data file is opened the way the screens open it. */
	@Before
	public void openDataFile() throws Exception {
		AppRunner.start();
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("Data.db")) {
			Files.copy(in, new File(main._dblocation, "m.db").toPath());
		}
		main._datafile = "m";
		main._databasetype = true;
		main._sqldb = mod1._open_sqlite_database(null, main._sqldb);
		ba = main.processBA;
	}

	private String one(String sql) throws Exception {
		SQL.CursorWrapper c = new SQL.CursorWrapper();
		c.setObject(main._sqldb.ExecQuery(sql));
		c.setPosition(0);
		String s = c.GetString("v");
		c.Close();
		return s;
	}

	@Test
	public void dataSubsWorkOnTheLocalFileThenFollowTheServerType() throws Exception {
		mod1._data_insert(ba, "ACC_Z", "Number, Ras", "7, 'Grill'");
		mod1._data_update(ba, "ACC_Z", "Ras = 'Bar'", " Where Number = 7");
		assertEquals("Bar", one("Select Ras As v From ACC_Z Where Number = 7"));
		mod1._sqlite_data_update(ba, "ACC_Z", new String[] {"Ras"}, new String[] {"O'Neil"}, " Where Number = 7");
		assertEquals("O'Neil", one("Select Ras As v From ACC_Z Where Number = 7"));
		mod1._data_delete(ba, "ACC_Z", " Where Number = 7");
		assertEquals("0", one("Select Count(*) As v From ACC_Z"));

		List<String> sent = new ArrayList<>();
		main._mysqldb = new MYSQL() {
			@Override
			public void ExecuteNonQuery(String sql, Boolean commitNow) {
				sent.add("my:" + sql);
			}
		};
		main._mssqldb = new MSSQL() {
			@Override
			public void ExecuteNonQuery(String sql, Boolean commitNow) {
				sent.add("ms:" + sql);
			}
		};
		main._databasetype = false;
		main._hosting.SType = 0;
		mod1._data_delete(ba, "ACC_Z", " Where Number = 1");
		main._hosting.SType = 1;
		mod1._data_delete(ba, "ACC_Z", " Where Number = 2");
		assertEquals(Arrays.asList("my:DELETE FROM ACC_Z Where Number = 1", "ms:DELETE FROM ACC_Z Where Number = 2"), sent);
	}

	/** A new user takes the same next Number in the four tables that go with Users. */
	@Test
	public void addRecEmptyGivesTheNextNumberOfEachTable() throws Exception {
		for (String t : new String[] {"Users", "Constants", "Others", "Emp_Users"})
			assertEquals(2, mod1._add_rec_empty(ba, (byte) 2, t));
		assertEquals("2", one("Select Max(Number) As v From Emp_Users"));
		assertEquals(1, mod1._add_rec_empty(ba, (byte) 1, "Stock_A"));
	}

	@Test
	public void conversionRules() throws Exception {
		assertTrue(mod1._cbool(ba, mod1._change_to_string(ba, true).replace("'", "")));
		assertFalse(mod1._cbool(ba, mod1._change_to_string(ba, false).replace("'", "")));
		// the SQLite screens store BA.ObjectToString(boolean)
		assertTrue(mod1._cbool(ba, BA.ObjectToString(true)));
		assertEquals(0, mod1._val(ba, ""), 0);
		assertEquals(0, mod1._val(ba, "abc"), 0);
		assertEquals(1234.5, mod1._val(ba, "1,234.50"), 0);
		// text order of the stored dates is date order
		long day = 24L * 3600 * 1000;
		long t = java.time.LocalDate.of(2024, 9, 30).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
		String a = mod1._get_date(ba, t), b = mod1._get_date(ba, t + 2 * day), c = mod1._get_date(ba, t + 400 * day);
		assertTrue(a.compareTo(b) < 0 && b.compareTo(c) < 0);
	}
}
