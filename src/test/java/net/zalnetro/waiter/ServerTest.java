package net.zalnetro.waiter;

import static net.zalnetro.waiter.AppRunner.answer;
import static net.zalnetro.waiter.AppRunner.click;
import static net.zalnetro.waiter.AppRunner.find;
import static net.zalnetro.waiter.AppRunner.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import net.zalnetro.libs.MYSQL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** Server mode (SType 0) against the MariaDB that .ci/mariadb.sh starts: database waiter, login waiter/waiter. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
	static final String HOST = "127.0.0.1";
	MYSQL server = new MYSQL();

	/** On the server beside admin (empty password, every permission): cashier, password pw1, not owner and without U1, U135 (categories) and U165 (reports). */
	@Before
	public void serverRows() throws Exception {
		server.setDatabase(HOST, "waiter", "waiter", "waiter");
		assertTrue("MariaDB is not running: bash .ci/mariadb.sh", server.OpenConnection());
		dropRows();
		server.ExecuteNonQuery("Insert Into Users (Number, UserName, PassWord, Code, U1, U135, U165) Values (2, 'cashier', 'pw1', 'False', 'False', 'False', 'False')", false);
		server.ExecuteNonQuery("Insert Into Emp_Users (Number) Values (2)", false);
		server.ExecuteNonQuery("Insert Into Constants (Number, Money, SalePriceE) Values (2, 'ليرة', 'ليرة')", false);
		server.ExecuteNonQuery("Insert Into Others (Number) Values (2)", false);
	}

	@After
	public void dropRowsAndClose() throws Exception {
		dropRows();
		server.CloseConnection();
	}

	void dropRows() throws Exception {
		for (String table : new String[] {"Users", "Emp_Users", "Constants", "Others"})
			server.ExecuteNonQuery("Delete From " + table + " Where Number = 2", false);
		for (String table : new String[] {"ACC_Z", "Stock_F", "Stock_G"})
			server.ExecuteNonQuery("Delete From " + table, false);
	}

	static Activity startOnFiles() throws Exception {
		return startOnFiles(HOST);
	}

	/** First start, then FrmHosting's table points at the server host and Files holds one inactive file: the next start shows Files. */
	static Activity startOnFiles(String host) throws Exception {
		AppRunner.start();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(main._dblocation, "Database.db").getPath(), null, 0);
		db.execSQL("Update ConnectionToServer Set ServerIPAddress = ?, ServerName = 'waiter', UserName = 'waiter', UserPassword = 'waiter', SType = 0", new Object[] {host});
		db.execSQL("Insert Into Files (DataName, FileName, Type) Values ('shop', 'shop', 'False')");
		db.close();
		return AppRunner.start();
	}

	static String said;

	/** Answers the next Msgbox2 with its positive button from another thread, as a user would, and keeps its message. */
	static void answerNextMsgbox() {
		said = null;
		answer(() -> {
			AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
			said = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
	}

	/** Picks the user in the dialog's list, types the password and presses OK. */
	static void logIn(spinners user, textedit password, windowdetail dialog, String name, String pass) throws Exception {
		Spinner s = (Spinner) user._edspinner.getObject();
		for (int i = 0; i < s.getCount(); i++)
			if (name.equals(s.getItemAtPosition(i)))
				s.setSelection(i);
		assertEquals(name, user._selecteditem());
		password._settext(pass);
		dialog._btn_positve.getObject().performClick();
	}

	static Activity logInThroughFiles(Activity a, String name, String pass) throws Exception {
		files.mostCurrent._btn_8.getObject().performClick();
		logIn(files.mostCurrent._txtusername, files.mostCurrent._txtpassword, files.mostCurrent._passdialog, name, pass);
		return AppRunner.follow(a);
	}

	@Test
	public void filesServerLoginRefusesAWrongPasswordThenLogsTheUserInWithTheServersPermissions() throws Exception {
		Activity a = startOnFiles();
		assertEquals(files.class, a.getClass());
		files.mostCurrent._btn08._mbase.getObject().performClick();
		assertFalse(main._databasetype);
		assertTrue(files.mostCurrent._passdialog._isshow());
		Spinner users = (Spinner) files.mostCurrent._txtusername._edspinner.getObject();
		assertEquals(Arrays.asList("admin", "cashier"), Arrays.asList(users.getItemAtPosition(0), users.getItemAtPosition(1)));
		answerNextMsgbox();
		logIn(files.mostCurrent._txtusername, files.mostCurrent._txtpassword, files.mostCurrent._passdialog, "cashier", "wrong");
		assertEquals("Invalid UserName Or Password !", said);
		assertEquals(files.class, AppRunner.follow(a).getClass());

		assertEquals(menu.class, logInThroughFiles(a, "cashier", "pw1").getClass());
		assertFalse(main._databasetype);
		assertEquals(2, main._users_number);
		assertEquals("cashier", main._users_username);
		assertFalse(main._users_checkl[0]);
		assertFalse(main._users_checkl[1]);
		assertTrue(main._users_checkl[2]);
		assertTrue(main._users_empchk[100]);
	}

	/** From a local session: a refused login keeps the local session and btn106 working; the right password switches to the server. */
	@Test
	public void menuConnectToServerRefusesAWrongPasswordThenSwitchesToTheServer() throws Exception {
		startOnFiles();
		Activity m = AppRunner.startWithDataFile("shop");
		assertEquals(menu.class, m.getClass());
		assertTrue(main._databasetype);
		menu.mostCurrent._btn106._mbase.getObject().performClick();
		answerNextMsgbox();
		logIn(menu.mostCurrent._txtusername, menu.mostCurrent._txtpassword, menu.mostCurrent._passdialog, "cashier", "wrong");
		assertEquals("Invalid UserName Or Password !", said);
		assertTrue(main._databasetype);
		assertEquals("admin", main._users_username);

		menu.mostCurrent._btn106._mbase.getObject().performClick();
		assertTrue(menu.mostCurrent._passdialog._isshow());
		logIn(menu.mostCurrent._txtusername, menu.mostCurrent._txtpassword, menu.mostCurrent._passdialog, "cashier", "pw1");
		assertFalse(main._databasetype);
		assertEquals(2, main._users_number);
		assertFalse(main._users_checkl[0]);
		// the tiles follow the new user's rights
		assertFalse(menu.mostCurrent._btn202._mbase.getEnabled());
		assertFalse(menu.mostCurrent._btn208._mbase.getEnabled());
		assertTrue(menu.mostCurrent._btn203._mbase.getEnabled());
	}

	/** A server that refuses the connection (a closed port): Files and Menu say so and stay on the local data. */
	@Test
	public void aRefusedConnectionIsToldAndTheLocalSessionGoesOn() throws Exception {
		Activity a = startOnFiles(HOST + ":1");
		answerNextMsgbox();
		files.mostCurrent._btn08._mbase.getObject().performClick();
		assertEquals("Failed To Connect To The Server", said);
		assertFalse(files.mostCurrent._passdialog._isshow());
		assertEquals(files.class, AppRunner.follow(a).getClass());

		assertEquals(menu.class, AppRunner.startWithDataFile("shop").getClass());
		answerNextMsgbox();
		menu.mostCurrent._btn106._mbase.getObject().performClick();
		assertEquals("Failed To Connect To The Server", said);
		assertFalse(menu.mostCurrent._passdialog._isshow());
		assertTrue(main._databasetype);
		assertEquals("admin", main._users_username);
	}

	/** Starts what the click started, with the screen under it paused as Android does. */
	static Activity open(Activity under, View button) throws Exception {
		button.performClick();
		return AppRunner.openFrom(under);
	}

	/** Sections on the server: the card saves a new section into ACC_Z, the list shows it, and the card reads it back. */
	@Test
	public void sectionCardSavesToTheServerAndTheListShowsItAndOpensItAgain() throws Exception {
		Activity m = logInThroughFiles(startOnFiles(), "admin", "");
		click(menu.mostCurrent._btn105._mbase.getObject());
		Activity list = open(m, menu.mostCurrent._btn203._mbase.getObject());
		assertEquals(frma203.class, list.getClass());
		assertEquals(0, frma203.mostCurrent._table1._rowcount());

		Activity card = open(list, frma203.mostCurrent._btn_new.getObject());
		assertEquals(frmn203.class, card.getClass());
		frmn203.mostCurrent._ras._settext("Grill");
		frmn203.mostCurrent._username._settext("Kitchen printer");
		click(frmn203.mostCurrent._btn_save.getObject());
		assertEquals(Arrays.asList("Grill", "Kitchen printer", mod1._get_date(null, System.currentTimeMillis())),
				server.Query("Select Ras, UserName, LastDate From ACC_Z").get(1));
		click(frmn203.mostCurrent._btn_close.getObject());
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(card);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(list);
		AppRunner.idle();
		assertEquals(Arrays.asList("Grill | Kitchen printer"), rows(frma203.mostCurrent._table1));

		click(find(list.getWindow().getDecorView(), "Grill", TextView.class));
		open(list, frma203.mostCurrent._btn_edit.getObject());
		assertEquals("Grill", frmn203.mostCurrent._ras._text());
		assertEquals("Kitchen printer", frmn203.mostCurrent._username._text());
	}

	/** The server lost while a card is open: after a save, the list under it says so on resume and closes, without reloading. */
	@Test
	public void aListResumedAfterTheServerIsLostTellsItAndCloses() throws Exception {
		Activity m = logInThroughFiles(startOnFiles(), "admin", "");
		click(menu.mostCurrent._btn105._mbase.getObject());
		Activity list = open(m, menu.mostCurrent._btn203._mbase.getObject());
		Activity card = open(list, frma203.mostCurrent._btn_new.getObject());
		frmn203.mostCurrent._ras._settext("Grill");
		click(frmn203.mostCurrent._btn_save.getObject());
		main._hosting.HostName = HOST + ":1";
		click(frmn203.mostCurrent._btn_close.getObject());
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(card);
		answerNextMsgbox();
		AppRunner.resume(list);
		assertEquals("Failed To Connect To The Server", said);
		assertTrue(list.isFinishing());
	}

	/** The daily report reads a takeaway order of today from the server through the Stock_F_G view, line by line and by category. */
	@Test
	public void dailyReportReadsTheServersOrders() throws Exception {
		String today = mod1._get_date(null, System.currentTimeMillis());
		server.ExecuteNonQuery("Insert Into Stock_F (Number, NumB, CodeInv, Date, PayE, SSendE, SolNet) Values (1, 1, 9, '" + today + "', 'Cash', 'Confirm', 23)", false);
		server.ExecuteNonQuery("Insert Into Stock_G (Number, Num, SGroup, NumCode, Code, Name, Type, Qty, UPrice, Total) Values"
				+ " (1, 1, 'Food', 2, 'P2', 'Pizza', 'Piece', 2, 10, 20), (1, 2, 'Drinks', 1, 'P1', 'Tea', 'Piece', 2, 1.5, 3)", false);
		Activity m = logInThroughFiles(startOnFiles(), "admin", "");
		assertEquals(frma208.class, open(m, menu.mostCurrent._btn208._mbase.getObject()).getClass());
		assertEquals(Arrays.asList("Tea | 2 | 3.00 | Takeaway", "Pizza | 2 | 20.00 | Takeaway"), rows(frma208.mostCurrent._table1));
		assertTrue(AppRunner.texts(frma208.mostCurrent).contains("23.00"));
		frma208.mostCurrent._sgroup.getObject().setSelection(1);
		AppRunner.idle();
		assertEquals(Arrays.asList("Drinks | 2 | 3.00 | Takeaway", "Food | 2 | 20.00 | Takeaway"), rows(frma208.mostCurrent._table1));
	}
}
