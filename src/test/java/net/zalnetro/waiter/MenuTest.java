/*
 * Exercises Menu: its main and services tile pages, its header buttons, the sliding-menu rows and
 * the screens they open, among them Files, Public Constants and Users, as well as backup and
 * restore of the active data file. Each test starts with the data file "x", so main._dblocation
 * holds x.db, which data and addUser write to directly. side clicks a sliding-menu row by its
 * text, and nextStarted takes the next intent Robolectric recorded, leaving null once none is
 * left. As in the lists tests, AppRunner.answer or answerWith must be called before the action
 * that raises dialogs, and said then holds their messages in order.
 */
package net.zalnetro.waiter;

import static net.zalnetro.waiter.AppRunner.answer;
import static net.zalnetro.waiter.AppRunner.answerWith;
import static net.zalnetro.waiter.AppRunner.openFrom;
import static net.zalnetro.waiter.AppRunner.pressBack;
import static net.zalnetro.waiter.AppRunner.rows;
import static net.zalnetro.waiter.AppRunner.said;
import static net.zalnetro.waiter.AppRunner.tile;
import static net.zalnetro.waiter.AppRunner.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Menu and its sliding menu, Public constants and Users. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * CANCEL is the neutral button, the Cancel of the save-before-closing prompt.
	 */
	static final int YES = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL;

	static Intent nextStarted() {
		// getNextStartedActivity removes the intent it returns from Robolectric's queue, so
		// successive calls see successive intents and null means nothing more was started.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String startedClass() {
		Intent i = nextStarted();
		return i == null ? null : i.getComponent().getClassName();
	}

	/** Opens the sliding menu with the header button and clicks the row showing text. */
	static void side(String text) throws Exception {
		// The header button shows the sliding panel, checked visible before a row is looked for.
		menu.mostCurrent._btn_menu.getObject().performClick();
		assertEquals(View.VISIBLE, menu.mostCurrent._smenu.getObject().getVisibility());
		ListView lv = menu.mostCurrent._lview.getObject();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			// Each row is built from the adapter with getView, and its TextView children are
			// compared with text.
			ViewGroup row = (ViewGroup) lv.getAdapter().getView(i, null, lv);
			for (int j = 0; j < row.getChildCount(); j++)
				if (row.getChildAt(j) instanceof TextView && text.equals(((TextView) row.getChildAt(j)).getText().toString())) {
					// The position is passed as the id as well; choosing a row must hide the panel
					// again.
					lv.performItemClick(row, i, i);
					assertEquals(View.GONE, menu.mostCurrent._smenu.getObject().getVisibility());
					AppRunner.idle();
					return;
				}
		}
		// Fails when no row of the adapter shows text.
		throw new AssertionError("no side menu row " + text);
	}

	/** Lets one app take ACTION_VIEW of scheme, so that started intents are checked against the apps there are. */
	static void onlyAppsFor(String scheme) throws Exception {
		// A made-up component is registered as the only handler of ACTION_VIEW for scheme.
		ComponentName browser = new ComponentName("browser", "browser.Main");
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addActivityIfNotPresent(browser);
		IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
		f.addCategory(Intent.CATEGORY_DEFAULT);
		f.addDataScheme(scheme);
		pm.addIntentFilterForActivity(browser, f);
		// With checkActivities on, starting an intent that no registered activity resolves throws
		// ActivityNotFoundException, so only intents of the given scheme can start.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	static void select(Spinner s, String item) {
		// Every matching item is selected in turn, so the last match wins; no match leaves the
		// selection as it was, and idle lets the selection listener run.
		for (int i = 0; i < s.getCount(); i++)
			if (item.equals(s.getItemAtPosition(i)))
				s.setSelection(i);
		AppRunner.idle();
	}

	static void select(spinners s, int index) {
		((Spinner) s._edspinner.getObject()).setSelection(index);
		AppRunner.idle();
	}

	static File dataFile() {
		return new File(main._dblocation, "x.db");
	}

	/** Runs sql on the data file x.db (closed by the app between screens). */
	static void data(String... sql) {
		// The app closes x.db between screens, so the test opens its own connection, closed by
		// try-with-resources.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(dataFile().getPath(), null, 0)) {
			for (String s : sql)
				db.execSQL(s);
		}
	}

	/** A user of x.db as the Users screen would add it: rows in Users, Constants, Others and Emp_Users. */
	static void addUser(int number, String name, String password) {
		// The same Number ties the four rows together, and deleting a user in the Users screen
		// removes it from all four tables.
		data("Insert Into Users (Number, UserName, PassWord) Values (" + number + ", '" + name + "', '" + password + "')",
				"Insert Into Constants (Number) Values (" + number + ")", "Insert Into Others (Number) Values (" + number + ")",
				"Insert Into Emp_Users (Number) Values (" + number + ")");
	}

	/** The main page and the services page, Back, the footer, a tile, and the header links. */
	@Test
	public void menuShowsItsTwoPagesTheFooterAndTheHeaderLinks() throws Exception {
		Activity m = AppRunner.startWithDataFile("x");
		assertEquals(menu.class, m.getClass());
		List<String> shown = AppRunner.texts(m);
		// The header shows the data file and user names; the products tile belongs only to the
		// services page.
		assertTrue(shown.toString(), shown.containsAll(List.of("Database : x", "User : admin", "Main Menu", "Tables Order", "Takeaway Order",
				"Delivery Order", "Menu Foods", "Services", "Connect To Server")));
		assertFalse(shown.contains("Products Table"));

		// _btn105 switches to the services page, which replaces the main page tiles.
		tile(menu.mostCurrent._btn105);
		shown = AppRunner.texts(m);
		assertTrue(shown.toString(), shown.containsAll(List.of("Services Menu", "Products Table", "Categories List", "Sections List", "Tables List",
				"Accounts Table", "Customers Table", "Currencies List", "Daily Report")));
		assertFalse(shown.contains("Tables Order"));
		// For admin, the products, accounts and report tiles are all enabled.
		for (buttonimagetext b : new buttonimagetext[] {menu.mostCurrent._btn201, menu.mostCurrent._btn205, menu.mostCurrent._btn208})
			assertTrue(b._mbase.getObject().isEnabled());
		tile(menu.mostCurrent._btn205);
		assertEquals(frma205.class.getName(), startedClass());

		// Back on the services page returns to the main page instead of finishing Menu.
		pressBack(m);
		assertTrue(AppRunner.texts(m).containsAll(List.of("Main Menu", "Tables Order")));
		assertFalse(m.isFinishing());
		// The order tile sets main._noinv and main._xmain before starting its card.
		tile(menu.mostCurrent._btn102);
		assertEquals(frmn102.class.getName(), startedClass());
		assertEquals("نقاط البيع", main._noinv);
		assertTrue(main._xmain);

		menu.mostCurrent._btn_info.getObject().performClick();
		// The info button starts a view intent whose data is the vendor page.
		assertEquals("http://www.vendor.example/", nextStarted().getDataString());
		menu.mostCurrent._btn_share.getObject().performClick();
		// Share starts a chooser, and the shared text is inside the intent in its EXTRA_INTENT.
		Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=net.zalnetro.waiter", share.getStringExtra(Intent.EXTRA_TEXT));
		// the Facebook app's page when an app takes it
		menu.mostCurrent._btn_facebook.getObject().performClick();
		// Nothing limits the apps here, so the app-scheme address of the page is started.
		assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/ExamplePage/", nextStarted().getDataString());
	}

	/** Files management: no file stays active and Files comes up. */
	@Test
	public void sideMenuFilesManagementClearsTheActiveFileAndOpensFiles() throws Exception {
		Activity m = AppRunner.startWithDataFile("x");
		// Choosing Files Management finishes Menu, marks x as not active in Database.db and starts
		// Files.
		side("Files Management");
		assertTrue(m.isFinishing());
		assertEquals(List.of("x|False"), rows("Database.db", "Select FileName, Type From Files"));
		assertEquals(files.class, AppRunner.follow(m).getClass());
	}

	/** Interface: the other language is saved and Menu is built again in it. */
	@Test
	public void sideMenuInterfaceSwitchesTheLanguageAndRebuildsMenu() throws Exception {
		Activity m = AppRunner.startWithDataFile("x");
		// The language value starts at 1; the row flips it to 0, finishes Menu and starts a new
		// Menu with its texts in the other language.
		assertEquals(List.of("1"), rows("Database.db", "Select Lang From ConnectionToServer"));
		side("Arabic Interface");
		assertTrue(m.isFinishing());
		assertEquals(List.of("0"), rows("Database.db", "Select Lang From ConnectionToServer"));
		Activity ar = AppRunner.follow(m);
		assertEquals(menu.class, ar.getClass());
		assertTrue(AppRunner.texts(ar).containsAll(List.of("القائمة الرئيسية", "طلبات الطاولات", "المستخدم : admin")));
	}

	/** Database backup: the name asked, the copy made in BACKUP and offered to share. */
	@Test
	@SuppressWarnings("unchecked")
	public void sideMenuBackupCopiesTheFileUnderTheGivenNameAndSharesIt() throws Exception {
		AppRunner.startWithDataFile("x");
		// The first dialog gets "before-update" typed and Yes, the second only Yes; the name
		// dialog has no message, so said records "" for it.
		answerWith(new Consumer[] {type("before-update"), null}, YES, YES);
		side("Database Backup");
		assertEquals(List.of("", "Are You Sure For Create ?"), said);
		File bak = new File(main._bklocation, "before-update.bak");
		// The backup is byte for byte the same as x.db.
		assertArrayEquals(Files.readAllBytes(dataFile().toPath()), Files.readAllBytes(bak.toPath()));
		assertEquals("Process Has Successfully Created Backup", ShadowToast.getTextOfLatestToast());
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The backup is offered through a chooser whose ACTION_SEND intent carries the backup
		// file's Uri.
		assertEquals(Uri.fromFile(bak), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/** Chooses file in the content chooser that Database Restore opened, and confirms. */
	static void restore(Activity m, File file, int... answers) throws Exception {
		side("Database Restore");
		// Restore starts a chooser for a result, with ACTION_GET_CONTENT inside it.
		ShadowActivity.IntentForResult chooser = shadowOf(m).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		// The same start is also in the application's queue; it is taken out so that later
		// nextStarted calls do not return it.
		nextStarted();
		// Answers are queued before the result is delivered, because handling the result raises
		// the dialogs.
		answer(answers);
		shadowOf(m).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		AppRunner.idle();
	}

	/** Database restore: a data file chosen replaces the active one, which then opens with its users. */
	@Test
	public void sideMenuRestoreReplacesTheActiveFileWithTheChosenOne() throws Exception {
		Activity m = AppRunner.startWithDataFile("x");
		// The copy is taken before the user is renamed, so restoring it brings back "admin".
		File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bak");
		Files.copy(dataFile().toPath(), copy.toPath());
		data("Update Users Set UserName = 'owner'");
		restore(m, copy, YES);
		assertEquals(List.of("Are You Sure For Restore ?"), said);
		assertEquals("Has The Process Of Restoring The Backup Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("admin"), rows("x.db", "Select UserName From Users"));
		side("Users Manager");
		openFrom(m);
		// The Users screen reads the restored file, which shows "admin" again.
		assertEquals("admin", users.mostCurrent._username._text());
	}

	/** Database restore of a file that is no data file: refused, the active file stays. */
	@Test
	public void sideMenuRestoreRefusesAFileThatIsNoDataFile() throws Exception {
		Activity m = AppRunner.startWithDataFile("x");
		File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
		Files.write(notes.toPath(), "not a database".getBytes());
		byte[] before = Files.readAllBytes(dataFile().toPath());
		// Two answers: Yes to the question, then OK to the failure message.
		restore(m, notes, YES, YES);
		assertEquals(List.of("Are You Sure For Restore ?", "Failed To Restore The Database From Backup"), said);
		// The active file is unchanged byte for byte.
		assertArrayEquals(before, Files.readAllBytes(dataFile().toPath()));
	}

	/** Share, Facebook, Web and Close. */
	@Test
	public void sideMenuSharesOpensThePagesAndCloses() throws Exception {
		Activity m = AppRunner.startWithDataFile("x");
		side("Application Share");
		Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=net.zalnetro.waiter", share.getStringExtra(Intent.EXTRA_TEXT));
		side("Web Site");
		assertEquals("http://www.vendor.example/", nextStarted().getDataString());
		// no Facebook app: the page opens in the browser
		onlyAppsFor("https");
		side("Facebook Page");
		assertEquals("https://www.facebook.com/ExamplePage/", nextStarted().getDataString());
		// Only that one intent was started.
		assertNull(nextStarted());

		// Exit asks first; Yes finishes Menu.
		answer(YES);
		side("Exit From Program");
		assertEquals(List.of("Are You Sure For Exit ?"), said);
		assertTrue(m.isFinishing());
	}

	/** The user's constants shown, saved, and read back by mod2._read_constants into main. */
	@Test
	public void publicConstantsSavesWhatMod2ReadsBack() throws Exception {
		Activity m = AppRunner.startWithDataFile("x");
		side("Public Constants");
		Activity c = openFrom(m);
		assertEquals(constants.class, c.getClass());
		constants k = constants.mostCurrent;
		assertTrue(AppRunner.texts(c).containsAll(List.of("Public Constants", "Default Currency", "Receipt Header 1", "Receipt Footer 5")));
		assertEquals("ليرة", k._money._selecteditem());
		assertEquals("2", k._digits._text());
		// _checks[1] starts unchecked.
		assertFalse(k._checks[1].getChecked());

		k._checks[1].getObject().performClick(); // Check2, the daily backup
		k._stock._edtext.getObject().setText("Main store");
		k._kind._edtext.getObject().setText("Cash");
		select((Spinner) k._saleprice._edspinner.getObject(), "Takeaway Price");
		k._titles[0]._edtext.getObject().setText("My Restaurant");
		k._digits._edtext.getObject().setText("3");
		k._year._edtext.getObject().setText("24");
		k._invdigit._edtext.getObject().setText("4");
		k._header[0]._edtext.getObject().setText("Welcome");
		k._footer[4]._edtext.getObject().setText("Thank you");
		k._btn_save.getObject().performClick();
		assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());

		// Check2 holds the daily backup flag, and SalePrice holds the stored value of the chosen
		// price rather than the English text shown.
		assertEquals(List.of("false|true|Main store|Cash|ليرة|\u0645\u0628\u064a\u0639 \u0633\u0641\u0631\u064a|My Restaurant|3"),
				rows("x.db", "Select Check0, Check2, Stock, Kind, Money, SalePrice, Title1, Digits From Constants Where Number = 1"));
		// Header 1 and footer 5 are saved in the Note of ACC_T rows 7 and 16, the year and the
		// invoice digits in the Num of rows 9 and 10.
		assertEquals(List.of("7|0|Welcome", "9|24|", "10|4|", "16|0|Thank you"),
				rows("x.db", "Select Number, Num, Note From ACC_T Where Number In (7, 9, 10, 16)"));
		// After the save, mod2._read_constants has loaded the new values into main's fields.
		assertTrue(main._users_check[2]);
		assertEquals("Main store", main._users_stock);
		assertEquals("Cash", main._users_kind);
		assertEquals("Takeaway Price", main._users_salepricee);
		assertEquals("My Restaurant", main._users_title1);
		assertEquals(3, main._users_digits);
		assertEquals("Welcome", main._users_acc_t_users_header[0]);
		assertEquals("Thank you", main._users_acc_t_users_footer[4]);
		assertEquals(24, main._users_acc_t_year);
		// An invoice digit count of 4 is read back as the pattern "0000".
		assertEquals("0000", main._tusers_acc_t_invdigit);

		k._btn_close.getObject().performClick();
		assertTrue(c.isFinishing());
	}

	/** New user and save; the new user logs in with the permissions given, and Menu follows them. */
	@Test
	public void usersAddsAUserWhoLogsInWithThePermissionsGiven() throws Exception {
		Activity m = AppRunner.startWithDataFile("x");
		side("Users Manager");
		Activity u = openFrom(m);
		assertEquals(users.class, u.getClass());
		users s = users.mostCurrent;
		// Only admin is listed at first.
		assertEquals(1, s._userlist.getObject().getCount());

		s._btn_new.getObject().performClick();
		s._username._edtext.getObject().setText("bob");
		// For a new user the new-password field is enabled without an old password.
		assertTrue(s._newpass._edtext.getObject().isEnabled());
		s._newpass._edtext.getObject().setText("pw");
		s._check0.getObject().performClick(); // not an owner
		s._check1.getObject().performClick(); // group 0, accounts: no View (1)
		select(s._list1, 1);
		s._check1.getObject().performClick(); // products: no View (11)
		select(s._list1, 9);
		s._check1.getObject().performClick(); // public constants (167)
		s._btn_save.getObject().performClick();
		assertEquals(2, s._userlist.getObject().getCount());
		// Code (owner), U1, U11 and U167 are false after their clicks, while U2, left untouched,
		// stays true.
		assertEquals(List.of("bob|pw|false|false|true|false|false"), rows("x.db", "Select UserName, PassWord, Code, U1, U2, U11, U167 From Users Where Number = 2"));
		// The save also added bob's rows to Constants, Others and Emp_Users.
		assertEquals(List.of("2|2|2"), rows("x.db", "Select (Select Number From Constants Where Number = 2), (Select Number From Others Where Number = 2), (Select Number From Emp_Users Where Number = 2)"));

		s._btn_close.getObject().performClick();
		assertTrue(u.isFinishing());
		// Closing the Users screen finishes it, and Menu is resumed by hand.
		AppRunner.resume(m);
		side("Files Management");
		Activity f = AppRunner.follow(m);
		// x is chosen in Files and opened with bob's password from the login dialog.
		AppRunner.pick("x");
		tile(files.mostCurrent._btn01);
		select((Spinner) files.mostCurrent._txtusername._edspinner.getObject(), "bob");
		files.mostCurrent._txtpassword._settext("pw");
		files.mostCurrent._passdialog._btn_positve.getObject().performClick();
		Activity m2 = AppRunner.follow(f);
		assertEquals(menu.class, m2.getClass());
		assertEquals("bob", main._users_username);
		// main._users_checkl is set from the logged-in user's rights on login.
		assertFalse(main._users_checkl[0]);
		assertFalse(main._users_checkl[1]);
		assertTrue(main._users_checkl[2]);
		tile(menu.mostCurrent._btn105);
		// The tiles of the rights removed are disabled for bob, while categories, left as given,
		// stay enabled.
		assertFalse(menu.mostCurrent._btn201._mbase.getObject().isEnabled());
		assertFalse(menu.mostCurrent._btn205._mbase.getObject().isEnabled());
		assertTrue(menu.mostCurrent._btn202._mbase.getObject().isEnabled());
		tile(menu.mostCurrent._btn201);
		side("Public Constants");
		side("Users Manager");
		// Neither the disabled tile nor the two sliding-menu rows started anything for bob.
		assertNull(nextStarted());
	}

	/** Password change: the new password opens only for the right old one. */
	@Test
	public void usersChangesThePasswordOnlyAfterTheRightOldOne() throws Exception {
		Activity m = AppRunner.startWithDataFile("x");
		data("Update Users Set PassWord = 'secret'");
		side("Users Manager");
		openFrom(m);
		users s = users.mostCurrent;
		// The new-password field stays disabled while the old password is empty or wrong.
		assertFalse(s._newpass._edtext.getObject().isEnabled());
		s._oldpass._edtext.getObject().setText("wrong");
		assertFalse(s._newpass._edtext.getObject().isEnabled());
		assertFalse(s._label2.getObject().isEnabled());
		s._btn_save.getObject().performClick();
		// A save with the wrong old password keeps the stored password.
		assertEquals(List.of("secret"), rows("x.db", "Select PassWord From Users"));

		s._oldpass._edtext.getObject().setText("secret");
		// Typing the right old password enables the new-password field.
		assertTrue(s._newpass._edtext.getObject().isEnabled());
		s._newpass._edtext.getObject().setText("new1");
		s._btn_save.getObject().performClick();
		assertEquals(List.of("new1"), rows("x.db", "Select PassWord From Users"));
	}

	/** Delete: another user goes from the four tables; the logged-in user cannot be deleted. */
	@Test
	public void usersDeletesAnotherUserButNotOneself() throws Exception {
		Activity m = AppRunner.startWithDataFile("x");
		addUser(2, "bob", "");
		side("Users Manager");
		openFrom(m);
		users s = users.mostCurrent;
		assertEquals("admin", s._username._text());
		// The logged-in admin is chosen, so the only dialog is the refusal, and no confirmation
		// comes first.
		answer(YES);
		s._btn_delete.getObject().performClick();
		assertEquals(List.of("You Can't Delete This User !"), said);
		assertEquals(List.of("1", "2"), rows("x.db", "Select Number From Users Order By Number"));

		ListView list = s._userlist.getObject();
		// The second row of the list is bob.
		list.performItemClick(null, 1, 1);
		assertEquals("bob", s._username._text());
		answer(YES);
		s._btn_delete.getObject().performClick();
		assertEquals(List.of("Are You Sure For Delete ?"), said);
		for (String table : new String[] {"Users", "Constants", "Others", "Emp_Users"})
			assertEquals(table, List.of("1"), rows("x.db", "Select Number From " + table));
		assertEquals(1, list.getCount());
		// After the delete, the list and the fields come back to admin.
		assertEquals("admin", s._username._text());
	}

	/** Save of another user, twice: each save stays on that user's row. */
	@Test
	public void usersSavesTheChosenUserAgainAndAgain() throws Exception {
		Activity m = AppRunner.startWithDataFile("x");
		addUser(2, "bob", "");
		side("Users Manager");
		openFrom(m);
		users s = users.mostCurrent;
		s._userlist.getObject().performItemClick(null, 1, 1);
		s._username._edtext.getObject().setText("robert");
		s._btn_save.getObject().performClick();
		// The second save unticks U1 for the same user.
		s._check1.getObject().performClick(); // no View (1)
		s._btn_save.getObject().performClick();
		// Both saves changed row 2 only: admin keeps U1 true, and no new row was added.
		assertEquals(List.of("admin|true", "robert|false"), rows("x.db", "Select UserName, U1 From Users Order By Number"));
	}

	/** Closing with "save before closing?" (Check3): Cancel stays, Yes saves and closes. */
	@Test
	public void usersAsksToSaveBeforeClosing() throws Exception {
		AppRunner.startWithDataFile("x");
		// Check3 is set directly, and the app is started again so that it is read into the user's
		// constants.
		data("Update Constants Set Check3 = 'true'");
		Activity m = AppRunner.start();
		side("Users Manager");
		Activity u = openFrom(m);
		users s = users.mostCurrent;
		s._username._edtext.getObject().setText("boss");
		// Cancel keeps the Users screen open and saves nothing.
		answer(CANCEL);
		s._btn_close.getObject().performClick();
		assertEquals(List.of("Do You Want To Save Before Closing ?"), said);
		assertFalse(u.isFinishing());
		assertEquals(List.of("admin"), rows("x.db", "Select UserName From Users"));

		answer(YES);
		s._btn_close.getObject().performClick();
		assertTrue(u.isFinishing());
		assertEquals(List.of("boss"), rows("x.db", "Select UserName From Users"));
		// Renaming the logged-in user also updates main._users_username.
		assertEquals("boss", main._users_username);
	}
}
