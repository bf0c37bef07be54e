package net.zalnetro.waiter;

import static net.zalnetro.waiter.AppRunner.answer;
import static net.zalnetro.waiter.AppRunner.answerWith;
import static net.zalnetro.waiter.AppRunner.open;
import static net.zalnetro.waiter.AppRunner.openFrom;
import static net.zalnetro.waiter.AppRunner.pick;
import static net.zalnetro.waiter.AppRunner.pressBack;
import static net.zalnetro.waiter.AppRunner.resume;
import static net.zalnetro.waiter.AppRunner.rows;
import static net.zalnetro.waiter.AppRunner.said;
import static net.zalnetro.waiter.AppRunner.tile;
import static net.zalnetro.waiter.AppRunner.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** FrmNew, Files, FrmHosting, About and the data files. */
@RunWith(RobolectricTestRunner.class)
public class DataFilesTest {
	static final int YES = DialogInterface.BUTTON_POSITIVE;

	/** The Files list as shown. */
	static List<String> listed() throws Exception {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < files.mostCurrent._database_list._size(); i++)
			out.add(files.mostCurrent._database_list._getitem(i));
		return out;
	}

	/** A data file as FrmNew leaves it, added next to the others (not active). */
	static void addFile(String name, String file) throws Exception {
		try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open("Data.db")) {
			java.nio.file.Files.copy(in, new File(main._dblocation, file + ".db").toPath());
		}
		try (SQLiteDatabase db = open("Database.db")) {
			db.execSQL("Insert Into Files (DataName, FileName, Type) Values (?, ?, 'False')", new Object[] {name, file});
		}
	}

	/** Creates a data file through FrmNew (shown by a first start) and returns the screen that follows. */
	static Activity createFirstFile(String name, String file) throws Exception {
		Activity a = AppRunner.start();
		assertEquals(frmnew.class, a.getClass());
		frmnew.mostCurrent._sname._settext(name);
		frmnew.mostCurrent._sfile._settext(file);
		frmnew.mostCurrent._btn01.getObject().performClick();
		return AppRunner.follow(a);
	}

	/** The first start goes to FrmNew, which makes the file and its Files row and goes on to Files. */
	@Test
	public void firstRunCreatesADataFileAndGoesOnToFiles() throws Exception {
		Activity a = createFirstFile("My Restaurant", "rest1");
		assertEquals(files.class, a.getClass());
		assertTrue(new File(main._dblocation, "rest1.db").isFile());
		assertEquals(List.of("My Restaurant|rest1|True"), rows("Database.db", "Select DataName, FileName, Type From Files"));
		assertEquals(List.of("1|admin"), rows("rest1.db", "Select Number, UserName From Users"));
		assertFalse(main._xmain);
		assertTrue(AppRunner.texts(a).contains("My Restaurant"));
		assertTrue(AppRunner.texts(a).contains("File Name : rest1"));
	}

	/** Empty names and a file name already in Files are refused; a second file is added from Files. */
	@Test
	public void frmNewRefusesEmptyNamesAndADuplicateFileName() throws Exception {
		Activity f = createFirstFile("My Restaurant", "rest1");
		tile(files.mostCurrent._btn02);
		Activity n = openFrom(f);
		assertEquals(frmnew.class, n.getClass());
		answer(YES);
		frmnew.mostCurrent._btn01.getObject().performClick();
		assertEquals(List.of("Enter Database Name !"), said);
		frmnew.mostCurrent._sname._settext("Terrace");
		answer(YES);
		frmnew.mostCurrent._btn01.getObject().performClick();
		assertEquals(List.of("Enter Database File !"), said);
		frmnew.mostCurrent._sfile._settext("rest1");
		answer(YES);
		frmnew.mostCurrent._btn01.getObject().performClick();
		assertEquals(List.of("Database File Already Exists, Try Again !"), said);
		assertFalse(n.isFinishing());
		assertEquals(1, rows("Database.db", "Select * From Files").size());
		// a new file name: made, active, and Files (under it) lists it when it comes back
		frmnew.mostCurrent._sfile._settext("terrace");
		frmnew.mostCurrent._btn01.getObject().performClick();
		assertTrue(n.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertTrue(new File(main._dblocation, "terrace.db").isFile());
		assertEquals(List.of("My Restaurant|rest1|False", "Terrace|terrace|True"), rows("Database.db", "Select DataName, FileName, Type From Files"));
		resume(f);
		assertEquals(List.of("My Restaurant", "Terrace"), listed());
		assertEquals("terrace", main._datafile);
	}

	/** Open: the chosen file's user logs in with the password into Menu; a wrong one is refused. */
	@Test
	public void filesOpensAFileIntoMenuAndRefusesAWrongPassword() throws Exception {
		Activity f = createFirstFile("My Restaurant", "rest1");
		try (SQLiteDatabase db = open("rest1.db")) {
			db.execSQL("Update Users Set PassWord = 'secret'");
		}
		tile(files.mostCurrent._btn01);
		assertTrue(files.mostCurrent._passdialog._isshow());
		assertEquals("admin", files.mostCurrent._txtusername._selecteditem());
		files.mostCurrent._txtpassword._settext("wrong");
		answer(YES);
		files.mostCurrent._passdialog._btn_positve.getObject().performClick();
		AppRunner.idle();
		assertEquals(List.of("Invalid UserName Or Password !"), said);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		tile(files.mostCurrent._btn01);
		files.mostCurrent._txtpassword._settext("secret");
		files.mostCurrent._passdialog._btn_positve.getObject().performClick();
		Activity m = AppRunner.follow(f);
		assertEquals(menu.class, m.getClass());
		assertTrue(f.isFinishing());
		assertEquals("admin", main._users_username);
		assertEquals(1, main._users_number);
		for (int i = 0; i <= 169; i++)
			assertTrue("permission " + i, main._users_checkl[i]);
		assertEquals(List.of("rest1|True"), rows("Database.db", "Select FileName, Type From Files"));
	}

	/** Delete: the chosen file leaves the folder, the Files table and the list. */
	@Test
	public void filesDeletesTheChosenFile() throws Exception {
		Activity f = createFirstFile("My Restaurant", "rest1");
		addFile("Terrace", "terrace");
		resume(f);
		pick("Terrace");
		assertEquals("terrace", main._datafile);
		answer(YES);
		tile(files.mostCurrent._btn03);
		assertEquals(List.of("Are You Sure For Delete ?"), said);
		assertFalse(new File(main._dblocation, "terrace.db").exists());
		assertTrue(new File(main._dblocation, "rest1.db").exists());
		assertEquals(List.of("rest1"), rows("Database.db", "Select FileName From Files"));
		assertEquals(List.of("My Restaurant"), listed());
	}

	/** Rename: display and file name change (file moved); an empty name and a used file name are refused. */
	@Test
	@SuppressWarnings("unchecked")
	public void filesRenamesTheChosenFile() throws Exception {
		Activity f = createFirstFile("My Restaurant", "rest1");
		addFile("Terrace", "terrace");
		resume(f);
		pick("My Restaurant");
		// empty name, then the other file's name, each refused; then a free name
		answerWith(new Consumer[] {type("", "x"), null, type("Main Hall", "terrace"), null, type("Main Hall", "hall")}, YES, YES, YES, YES, YES);
		tile(files.mostCurrent._btn04);
		assertEquals(List.of("", "Enter Database Name !", "", "Database File Already Exists, Try Again !", ""), said);
		assertFalse(new File(main._dblocation, "rest1.db").exists());
		assertTrue(new File(main._dblocation, "hall.db").isFile());
		assertTrue(new File(main._dblocation, "terrace.db").isFile());
		assertEquals(List.of("Main Hall|hall", "Terrace|terrace"), rows("Database.db", "Select DataName, FileName From Files"));
		assertEquals(List.of("Main Hall", "Terrace"), listed());
	}

	/** Backup: the file is copied to BACKUP/<name>.bak and offered to share. */
	@Test
	@SuppressWarnings("unchecked")
	public void filesBacksUpTheFileAndSharesIt() throws Exception {
		createFirstFile("My Restaurant", "rest1");
		answerWith(new Consumer[] {type("evening"), null}, YES, YES);
		tile(files.mostCurrent._btn05);
		assertEquals(List.of("", "Are You Sure For Create ?"), said);
		File bak = new File(main._bklocation, "evening.bak");
		assertTrue(bak.isFile());
		assertEquals(new File(main._dblocation, "rest1.db").length(), bak.length());
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(bak), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/** Restore: a chosen data file replaces the data; a file that is no data file is refused. */
	@Test
	public void filesRestoresAChosenFileAndRefusesOneThatIsNoDataFile() throws Exception {
		Activity f = createFirstFile("My Restaurant", "rest1");
		File good = new File(main._bklocation, "good.bak");
		java.nio.file.Files.copy(new File(main._dblocation, "rest1.db").toPath(), good.toPath());
		try (SQLiteDatabase db = open("rest1.db")) {
			db.execSQL("Insert Into Users (Number, UserName) Values (2, 'bob')");
		}
		File notes = new File(main._bklocation, "notes.txt");
		java.nio.file.Files.write(notes.toPath(), "not a database".getBytes());

		answer(YES, YES);
		choose(f, notes);
		assertEquals(List.of("Are You Sure For Restore ?", "Failed To Restore The Database From Backup"), said);
		assertEquals(List.of("admin", "bob"), rows("rest1.db", "Select UserName From Users Order By Number"));

		answer(YES);
		choose(f, good);
		assertEquals(List.of("Are You Sure For Restore ?"), said);
		assertEquals(List.of("admin"), rows("rest1.db", "Select UserName From Users Order By Number"));
	}

	/** Clicks Restore and picks file in the chooser that it opens. */
	static void choose(Activity f, File file) {
		tile(files.mostCurrent._btn06);
		ShadowActivity.IntentForResult r = shadowOf(f).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, r.intent.getAction());
		shadowOf(f).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		AppRunner.idle();
	}

	/** Language: the button switches the captions and keeps the choice in ConnectionToServer. */
	@Test
	public void filesSwitchesTheLanguage() throws Exception {
		Activity f = createFirstFile("My Restaurant", "rest1");
		assertTrue(AppRunner.texts(f).contains("Open Database File"));
		files.mostCurrent._btn_lang.getObject().performClick();
		assertEquals(0, main._xlang);
		assertEquals(List.of("0"), rows("Database.db", "Select Lang From ConnectionToServer"));
		assertTrue(AppRunner.texts(f).contains("\u0641\u062a\u062d \u0645\u0644\u0641 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a"));
		assertEquals("EN", files.mostCurrent._btn_lang.getText());
		files.mostCurrent._btn_lang.getObject().performClick();
		assertEquals(1, main._xlang);
		assertEquals(List.of("1"), rows("Database.db", "Select Lang From ConnectionToServer"));
	}

	/** Exit: asks first; No stays, Yes closes Files. */
	@Test
	public void filesExitsAfterAsking() throws Exception {
		Activity f = createFirstFile("My Restaurant", "rest1");
		answer(DialogInterface.BUTTON_NEGATIVE);
		tile(files.mostCurrent._btn10);
		assertEquals(List.of("Are You Sure For Exit ?"), said);
		assertFalse(f.isFinishing());
		answer(YES);
		tile(files.mostCurrent._btn10);
		assertTrue(f.isFinishing());
	}

	/** The server settings go to ConnectionToServer and main._hosting; Files then offers the server login. */
	@Test
	public void frmHostingSavesTheServerSettings() throws Exception {
		Activity f = createFirstFile("My Restaurant", "rest1");
		assertFalse(files.mostCurrent._btn_8.getEnabled());
		tile(files.mostCurrent._btn07);
		Activity h = openFrom(f);
		assertEquals(frmhosting.class, h.getClass());
		assertTrue(frmhosting.mostCurrent._option1.getChecked());
		frmhosting.mostCurrent._hostname._settext("pos-server.local");
		frmhosting.mostCurrent._databasename._settext("waiter");
		frmhosting.mostCurrent._username._settext("cashier");
		frmhosting.mostCurrent._password._settext("pw");
		frmhosting.mostCurrent._option2.getObject().performClick();
		assertFalse(frmhosting.mostCurrent._option1.getChecked());
		frmhosting.mostCurrent._btn01.getObject().performClick();
		assertTrue(h.isFinishing());
		assertEquals(List.of("pos-server.local|waiter|cashier|pw|1"), rows("Database.db", "Select ServerIPAddress, ServerName, UserName, UserPassword, SType From ConnectionToServer"));
		assertEquals("pos-server.local", main._hosting.HostName);
		assertEquals(1, main._hosting.SType);
		resume(f);
		assertTrue(files.mostCurrent._btn_8.getEnabled());
		// the next start reads them back
		AppRunner.start();
		assertEquals("cashier", main._hosting.UserName);
		assertEquals(1, main._hosting.SType);
	}

	/** About says what the app is and Back closes it. */
	@Test
	public void aboutShowsTheAppAndClosesOnBack() throws Exception {
		Activity f = createFirstFile("My Restaurant", "rest1");
		tile(files.mostCurrent._btn09);
		Activity a = openFrom(f);
		assertEquals(about.class, a.getClass());
		assertTrue(AppRunner.texts(a).get(0).startsWith("Nexora - Waiter"));
		pressBack(a);
		assertTrue(a.isFinishing());
	}

	/** With an active file main logs its first user in and goes to Menu; with none active, to Files. */
	@Test
	public void mainOpensTheActiveFileElseGoesToFiles() throws Exception {
		Activity m = AppRunner.startWithDataFile("shop");
		assertEquals(menu.class, m.getClass());
		assertEquals("shop", main._datafile);
		assertEquals("admin", main._users_username);
		assertTrue(main._users_checkl[0] && main._users_checkl[169] && main._users_empchk[100]);
		try (SQLiteDatabase db = open("Database.db")) {
			db.execSQL("Update Files Set Type = 'False'");
		}
		assertEquals(files.class, AppRunner.start().getClass());
	}
}
