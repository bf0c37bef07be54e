/*
 * Drives the services page's list screens and their cards under Robolectric, tapping and typing
 * the way a user would. openList seeds a fresh "Shop" data file with SQL, opens the services page
 * and taps a tile; the list activity it returns is the context the other helpers take. card
 * follows the activity a toolbar button starts, and close finishes that card and resumes the list,
 * after which the grid shows the saved rows. answer must be queued before the action that raises
 * blocking dialogs: it records each message in the shared said list and presses the given button.
 * value reads the data file directly to check what the cards stored.
 */
package net.zalnetro.waiter;

import static net.zalnetro.waiter.AppRunner.click;
import static net.zalnetro.waiter.AppRunner.find;
import static net.zalnetro.waiter.AppRunner.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import anywheresoftware.b4a.objects.ButtonWrapper;

/** The seven list / card pairs of Menu's services page, used as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	/** A data file "Shop" (after the given statements on it), then Menu → services page → the list of button btn. */
	static Activity openList(String btn, String... sql) throws Exception {
		// said is static and shared by every test in the class, so it is cleared first; otherwise
		// messages from an earlier test would show up in this test's assertions.
		said.clear();
		AppRunner.startWithDataFile("Shop");
		if (sql.length > 0) {
			// Flags 0 is SQLiteDatabase.OPEN_READWRITE; the statements run after the app has
			// created the file and before the services page opens, so the list sees them when it
			// is first built.
			SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(main._dblocation, "Shop.db").getPath(), null, 0);
			for (String s : sql)
				db.execSQL(s);
			db.close();
		}
		// _btn105 switches Menu to its services page, where the list tiles become visible.
		click(menu.mostCurrent._btn105._mbase.getObject());
		// The tile field is read by reflection as "_" + btn, so "btn201" reads menu's _btn201; a
		// wrong name fails with NoSuchFieldException.
		View tile = ((buttonimagetext) menu.class.getField("_" + btn).get(menu.mostCurrent))._mbase.getObject();
		// The tile must be shown before it is tapped, so a test fails here if the services page
		// did not come up.
		assertTrue(tile.isShown());
		tile.performClick();
		return AppRunner.follow(menu.mostCurrent);
	}

	/** A tool button of the list: the card it starts (the list paused, as Android does). */
	static Activity card(Activity list, ButtonWrapper b) throws Exception {
		// openFrom returns the activity that the button started from list.
		b.getObject().performClick();
		return AppRunner.openFrom(list);
	}

	/** Close on the card, then Android resumes the list under it. */
	static void close(Activity card, ButtonWrapper close, Activity list) {
		click(close.getObject());
		// Close must finish the card; a save prompt or a refusal that kept it open fails the test
		// here.
		assertTrue(card.isFinishing());
		// The card is paused by hand before the list resumes, in the order Android would use; the
		// resumed list is what the tests read rows from after a save.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(card);
		AppRunner.resume(list);
	}

	/** Types into the search box and presses enter. */
	static void search(Activity list, String text) {
		// With null text, find returns the first EditText in the list's view tree, and that is
		// taken as the search box.
		EditText e = (EditText) find(list.getWindow().getDecorView(), null, EditText.class);
		e.setText(text);
		// Enter is sent as IME_ACTION_DONE, and idle lets the filtering the list runs for it
		// finish; an empty text brings back every row, which the tests use after each edit.
		e.onEditorAction(EditorInfo.IME_ACTION_DONE);
		AppRunner.idle();
	}

	/** Taps the grid cell showing text (selects its row). */
	static void pick(Activity list, String text) {
		View v = find(list.getWindow().getDecorView(), text, TextView.class);
		// Fails with the text that was looked for when no cell of the grid shows it.
		assertNotNull("no cell shows " + text, v);
		click(v);
	}

	/** Messages of the dialogs answered by answer(), in order. */
	static final List<String> said = new ArrayList<>();

	/** Answers the next blocking dialogs from another thread with these buttons, in order; call before the action. */
	static void answer(int... buttons) {
		// A separate thread is needed because the action that raises these dialogs does not return
		// to the test until they are answered.
		new Thread(() -> {
			Dialog last = null;
			for (int b : buttons) {
				Dialog d;
				// Each dialog is waited for at most 20000 ms, polling every 20 ms.
				long end = System.currentTimeMillis() + 20000;
				// A dialog counts as new only when it is showing and is not the one answered last,
				// so Yes, Yes answers a question and the refusal after it once each.
				while (((d = ShadowDialog.getLatestDialog()) == null || d == last || !d.isShowing()) && System.currentTimeMillis() < end)
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						// An interrupt ends the thread, leaving the remaining dialogs unanswered.
						return;
					}
				last = d;
				AlertDialog a = (AlertDialog) d;
				// The view work is posted to the main looper; the message goes into said before
				// the click, so said keeps the order the dialogs appeared in.
				new Handler(Looper.getMainLooper()).post(() -> {
					said.add(((TextView) a.findViewById(android.R.id.message)).getText().toString());
					a.getButton(b).performClick();
				});
			}
		}).start();
	}

	/**
	 * BUTTON_POSITIVE serves both for Yes on a question and OK on a refusal.
	 */
	static final int YES = DialogInterface.BUTTON_POSITIVE;

	/** Picks the row showing name and deletes it: Yes to the question, then OK to the refusal when dialogs is 2. */
	static void delete(Activity list, ButtonWrapper delete, String name, int dialogs) {
		pick(list, name);
		// dialogs is how many positive answers to queue: 1 when the delete is confirmed and
		// carried out, 2 when a refusal follows the confirmation, as with "Pizza" that an order
		// line uses.
		int[] yes = new int[dialogs];
		Arrays.fill(yes, YES);
		answer(yes);
		click(delete.getObject());
	}

	/** One value of the data file. */
	static String value(String query) {
		// Opens its own connection each call; only column 0 of the first row is returned, and null
		// when the query yields no rows.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(main._dblocation, "Shop.db").getPath(), null, 0);
		try (Cursor c = db.rawQuery(query, null)) {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			// The cursor is closed by try-with-resources first, then the database in finally, even
			// when the query throws.
			db.close();
		}
	}

	/** Save on a card. */
	static void save(ButtonWrapper save) {
		click(save.getObject());
	}

	@Test
	public void productsListAndCard() throws Exception {
		// One category "Food" is seeded so that the new product card has a category to default to.
		Activity list = openList("btn201", "INSERT INTO Stock_W (Number, Code, Name) VALUES (1, '1', 'Food')");
		frma201 l = frma201.mostCurrent;
		assertEquals(frma201.class, list.getClass());
		assertEquals(List.of(), rows(l._table1));

		// new: empty, in the category of the list, with the first code of an empty category
		Activity c = card(list, l._btn_new);
		frmn201 n = frmn201.mostCurrent;
		assertEquals(frmn201.class, c.getClass());
		// A new card starts with the placeholder code, an empty name, the list's category, the
		// data file's currency and an empty first sale price.
		assertEquals(Arrays.asList("New_Product", "", "Food", "ليرة", ""),
				Arrays.asList(n._scode._text(), n._sname._text(), n._sgroup._selecteditem(), n._smoney._selecteditem(), n._sale[0]._text()));
		n._scode._settext("P1");
		n._sname._settext("Pizza");
		n._type1._settext("Piece");
		n._sale[0]._settext("10");
		save(n._btn_save);
		click(n._btn_new.getObject());
		// After the P1 save, New proposes "1", so Salad is saved under code 1.
		assertEquals("1", n._scode._text());
		n._sname._settext("Salad");
		save(n._btn_save);
		close(c, n._btn_close, list);
		// Rows are sorted by code, so "1" comes before "P1"; both show their category name.
		assertEquals(Arrays.asList("1 | Salad | Food", "P1 | Pizza | Food"), rows(l._table1));
		// The product keeps the category's Number and Code (1 and '1'), the sale price as a real
		// (10 becomes 10.0) and the currency code SYP, not the currency name the card showed.
		assertEquals("1|1|Piece|10.0|SYP", value("Select GNum || '|' || GCode || '|' || Type1 || '|' || Sale01 || '|' || RMoney From Stock_A Where Code = 'P1'"));

		// Lowercase "piz" still matches "Pizza", so the search ignores case.
		search(list, "piz");
		assertEquals(Arrays.asList("P1 | Pizza | Food"), rows(l._table1));
		pick(list, "Pizza");
		c = card(list, l._btn_edit);
		n = frmn201.mostCurrent;
		assertEquals(Arrays.asList("P1", "Pizza", "Piece", "10"), Arrays.asList(n._scode._text(), n._sname._text(), n._type1._text(), n._sale[0]._text()));
		n._sname._settext("Pizza Large");
		save(n._btn_save);
		close(c, n._btn_close, list);
		search(list, "");
		assertEquals(Arrays.asList("1 | Salad | Food", "P1 | Pizza Large | Food"), rows(l._table1));
		// Print opens the preview (Back closes it), Excel writes TEMP/<title>.xls
		click(l._btn_print.getObject());
		assertTrue(l._printpreview1._isshow());
		// Back closes the print preview without finishing the list.
		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppRunner.idle();
		assertFalse(l._printpreview1._isshow());
		click(l._btn_excel.getObject());
		// The file name is the list title "Products Table" plus ".xls", in main._tplocation.
		assertTrue(new File(main._tplocation, "Products Table.xls").isFile());
	}

	@Test
	public void productCardRefusesAnEmptyNameAndACodeInUse() throws Exception {
		// P1 is already taken in the category Food, so the card's save hits the code check.
		Activity list = openList("btn201", "INSERT INTO Stock_W (Number, Code, Name) VALUES (1, '1', 'Food')",
				"INSERT INTO Stock_A (Number, Code, NameA, SGroup) VALUES (1, 'P1', 'Pizza', 'Food')");
		Activity c = card(list, frma201.mostCurrent._btn_new);
		frmn201 n = frmn201.mostCurrent;
		n._scode._settext("P1");
		answer(YES);
		// The first save has an empty name and is refused; each save that raises a dialog gets its
		// own answer queued before it.
		save(n._btn_save);
		n._sname._settext("Soup");
		answer(YES);
		save(n._btn_save);
		assertEquals(Arrays.asList("Type Product Name !", "Product Code Entry Already Exists, Will Be Changed Automatically, Save Again !"), said);
		// A count of 1 means neither refused save added a row.
		assertEquals("1", value("Select Count(*) From Stock_A"));
		// the code was replaced by the next one of the category, and saving again works
		assertEquals("1", n._scode._text());
		// No answer is queued because this save raises no dialog.
		save(n._btn_save);
		assertEquals("Soup", value("Select NameA From Stock_A Where Code = '1'"));
	}

	@Test
	public void productThatOrdersUseIsNotDeleted() throws Exception {
		// The Stock_G row refers to P1, which makes Pizza undeletable while Soup is free.
		Activity list = openList("btn201", "INSERT INTO Stock_W (Number, Code, Name) VALUES (1, '1', 'Food')",
				"INSERT INTO Stock_A (Number, Code, NameA, SGroup) VALUES (1, 'P1', 'Pizza', 'Food'), (2, 'P2', 'Soup', 'Food')",
				"INSERT INTO Stock_G (Number, Num, NumCode, Code, Name, Qty) VALUES (1, 1, 1, 'P1', 'Pizza', 1)");
		frma201 l = frma201.mostCurrent;
		delete(list, l._btn_delete, "Pizza", 2);
		delete(list, l._btn_delete, "Soup", 1);
		assertEquals(Arrays.asList("Are You Sure For Delete ?", "You Can't Delete An Product Related With Journal Entry", "Are You Sure For Delete ?"), said);
		// Only Soup is gone; Pizza stays because an order line uses it.
		assertEquals(Arrays.asList("P1 | Pizza | Food"), rows(l._table1));
	}

	@Test
	public void categoriesListAndCard() throws Exception {
		Activity list = openList("btn202");
		frma202 l = frma202.mostCurrent;
		assertEquals(frma202.class, list.getClass());
		assertEquals("Categories List", l._l_title.getText());
		assertEquals(List.of(), rows(l._table1));

		Activity c = card(list, l._btn_new);
		frmn202 n = frmn202.mostCurrent;
		assertEquals(frmn202.class, c.getClass());
		// On an empty category table, a new category's first code is 1000001.
		assertEquals(Arrays.asList("1000001", ""), Arrays.asList(n._scode._text(), n._sname._text()));
		n._sname._settext("Drinks");
		click(n._btn_save.getObject());
		n._btn_new.getObject().performClick();
		n._scode._settext("2");
		n._sname._settext("Food");
		click(n._btn_save.getObject());
		close(c, n._btn_close, list);
		// The third column is empty for both categories, and rows sort by code.
		assertEquals(Arrays.asList("1000001 | Drinks | ", "2 | Food | "), rows(l._table1));

		search(list, "foo");
		assertEquals(Arrays.asList("2 | Food | "), rows(l._table1));
		pick(list, "Food");
		c = card(list, l._btn_edit);
		n = frmn202.mostCurrent;
		assertEquals(Arrays.asList("2", "Food"), Arrays.asList(n._scode._text(), n._sname._text()));
		n._sname._settext("Chef's Meals");
		click(n._btn_save.getObject());
		close(c, n._btn_close, list);
		search(list, "");
		assertEquals(Arrays.asList("1000001 | Drinks | ", "2 | Chef's Meals | "), rows(l._table1));
	}

	@Test
	public void categoryCardRefusesANameThatAnotherCategoryHas() throws Exception {
		// Two categories exist, so renaming one to the other's name is a duplicate.
		Activity list = openList("btn202", "INSERT INTO Stock_W (Number, Code, Name) VALUES (1, '1', 'Drinks'), (2, '2', 'Food')");
		pick(list, "Drinks");
		card(list, frma202.mostCurrent._btn_edit);
		frmn202 n = frmn202.mostCurrent;
		n._sname._settext("Food");
		answer(YES);
		save(n._btn_save);
		assertEquals(Arrays.asList("Code Or Category Name Already Exists"), said);
		// The refused rename leaves the stored name unchanged.
		assertEquals("Drinks", value("Select Name From Stock_W Where Number = 1"));
	}

	@Test
	public void sectionsListAndCard() throws Exception {
		Activity list = openList("btn203");
		frma203 l = frma203.mostCurrent;
		assertEquals("Sections List", l._l_title.getText());
		Activity c = card(list, l._btn_new);
		frmn203 n = frmn203.mostCurrent;
		// A new section card starts with both fields empty.
		assertEquals(Arrays.asList("", ""), Arrays.asList(n._ras._text(), n._username._text()));
		n._ras._settext("Kitchen");
		n._username._settext("Printer 1");
		save(n._btn_save);
		click(n._btn_new.getObject());
		n._ras._settext("Bar");
		save(n._btn_save);
		close(c, n._btn_close, list);
		// Rows sort by section name, so Bar comes before Kitchen, and Bar's empty printer field
		// leaves its second column blank.
		assertEquals(Arrays.asList("Bar | ", "Kitchen | Printer 1"), rows(l._table1));

		search(list, "kit");
		pick(list, "Kitchen");
		c = card(list, l._btn_edit);
		n = frmn203.mostCurrent;
		assertEquals(Arrays.asList("Kitchen", "Printer 1"), Arrays.asList(n._ras._text(), n._username._text()));
		n._ras._settext("Grill");
		save(n._btn_save);
		close(c, n._btn_close, list);
		search(list, "");
		assertEquals(Arrays.asList("Bar | ", "Grill | Printer 1"), rows(l._table1));
	}

	@Test
	public void tablesListAndCard() throws Exception {
		// a table is the name its orders keep; T2 has an open order
		Activity list = openList("btn204", "INSERT INTO Stock_F (Number, CodeInv, Date, SSendE, Customer) VALUES (1, 8, '2026-01-01', 'Draft', 'T2')");
		frma204 l = frma204.mostCurrent;
		// With a 'Draft' order both counts are 1; in the deletion test a 'Confirm' order drops the
		// middle count to 0 and the last stays 1.
		assertEquals(Arrays.asList("T2 | 1 | 1"), rows(l._table1));
		Activity c = card(list, l._btn_new);
		frmn204 n = frmn204.mostCurrent;
		assertEquals("", n._tname._text());
		n._tname._settext("T1");
		save(n._btn_save);
		close(c, n._btn_close, list);
		// A table saved on the card with no orders shows 0 in both counts.
		assertEquals(Arrays.asList("T1 | 0 | 0", "T2 | 1 | 1"), rows(l._table1));

		search(list, "t2");
		pick(list, "T2");
		c = card(list, l._btn_edit);
		n = frmn204.mostCurrent;
		assertEquals("T2", n._tname._text());
		n._tname._settext("Terrace");
		save(n._btn_save);
		close(c, n._btn_close, list);
		search(list, "");
		assertEquals(Arrays.asList("T1 | 0 | 0", "Terrace | 1 | 1"), rows(l._table1));
		// Renaming a table rewrites the Customer name on its orders, so they stay with it.
		assertEquals("Terrace", value("Select Customer From Stock_F Where Number = 1"));
	}

	@Test
	public void accountsListAndCard() throws Exception {
		Activity list = openList("btn205");
		frma205 l = frma205.mostCurrent;
		assertEquals(List.of(), rows(l._table1));
		Activity c = card(list, l._btn_new);
		frmn205 n = frmn205.mostCurrent;
		// A new account card starts with the placeholder code, an empty name and the type "Part".
		assertEquals(Arrays.asList("New_AC", "", "Part"), Arrays.asList(n._scode._text(), n._sname._text(), n._snoname._selecteditem()));
		// Index 0 selects "Main", so this account is a main account.
		n._snoname._setselectedindex(0);
		n._scode._settext("1");
		n._sname._settext("Assets");
		save(n._btn_save);
		// the next card follows the one saved: the next main code
		click(n._btn_new.getObject());
		// After the main account 1 is saved, New proposes the next main code 2 and keeps the type
		// Main.
		assertEquals(Arrays.asList("2", "", "Main"), Arrays.asList(n._scode._text(), n._sname._text(), n._snoname._selecteditem()));
		n._sname._settext("Liabilities");
		save(n._btn_save);
		close(c, n._btn_close, list);
		// Rows sort by code, and each row shows the data file's currency code SYP.
		assertEquals(Arrays.asList("1 | Assets | Main | SYP", "2 | Liabilities | Main | SYP"), rows(l._table1));

		search(list, "lia");
		pick(list, "Liabilities");
		c = card(list, l._btn_edit);
		n = frmn205.mostCurrent;
		assertEquals(Arrays.asList("2", "Liabilities"), Arrays.asList(n._scode._text(), n._sname._text()));
		n._sname._settext("Debts");
		save(n._btn_save);
		close(c, n._btn_close, list);
		search(list, "");
		assertEquals(Arrays.asList("1 | Assets | Main | SYP", "2 | Debts | Main | SYP"), rows(l._table1));
	}

	@Test
	public void accountWithSubAccountsOrEntriesIsNotDeleted() throws Exception {
		String acc = "INSERT INTO ACC_A (Number, Code, Name, CodeR, Mos, SNoName, SNoNameE, Money, RMoney) VALUES ";
		// Cash is a sub-account of Assets (CodeR '1'), and the ACC_E row ties Sales (NumCode 3) to
		// a journal entry; Cash has neither.
		Activity list = openList("btn205", acc + "(1, '1', 'Assets', '', 1, 'رئيسي', 'Main', 'ليرة', 'SYP'), (2, '11', 'Cash', '1', 2, 'فرعي', 'Part', 'ليرة', 'SYP'),"
				+ " (3, '2', 'Sales', '', 1, 'رئيسي', 'Main', 'ليرة', 'SYP')", "INSERT INTO ACC_E (Code, Name, NumCode) VALUES ('2', 'Sales', 3)");
		frma205 l = frma205.mostCurrent;
		delete(list, l._btn_delete, "Assets", 2);
		delete(list, l._btn_delete, "Sales", 2);
		delete(list, l._btn_delete, "Cash", 1);
		assertEquals(Arrays.asList("Are You Sure For Delete ?", "You Can't Delete The Account For The Existence Of The Accounts Of Subsidiary",
				"Are You Sure For Delete ?", "You Can't Delete An Account Related With Journal Entry", "Are You Sure For Delete ?"), said);
		// Cash is the only account deleted.
		assertEquals(Arrays.asList("1 | Assets | Main | SYP", "2 | Sales | Main | SYP"), rows(l._table1));
	}

	@Test
	public void mainAccountWithSubAccountsKeepsThemWhenRecodedAndCannotBecomeASubAccount() throws Exception {
		String acc = "INSERT INTO ACC_A (Number, Code, Name, CodeR, Mos, SNoName, SNoNameE, Money, RMoney) VALUES ";
		// The ACC_S row names Assets on both of its sides, so both must follow a change of its
		// code.
		Activity list = openList("btn205", acc + "(1, '1', 'Assets', '', 1, 'رئيسي', 'Main', 'ليرة', 'SYP'), (2, '11', 'Cash', '1', 2, 'فرعي', 'Part', 'ليرة', 'SYP'),"
				+ " (3, '2', 'Stores', '', 1, 'رئيسي', 'Main', 'ليرة', 'SYP')",
				"INSERT INTO ACC_S (Code1, Name1, NumCode1, Code2, Name2, NumCode2) VALUES ('1', 'Assets', 1, '1', 'Assets', 1)");
		pick(list, "Assets");
		card(list, frma205.mostCurrent._btn_edit);
		frmn205 a = frmn205.mostCurrent;
		a._scode._settext("7");
		save(a._btn_save);
		// Recoding Assets from 1 to 7 carries the new code and the name into its sub-account Cash.
		assertEquals("7|Assets", value("Select CodeR || '|' || NameR From ACC_A Where Code = '11'"));
		// Both sides of the ACC_S row are recoded to 7.
		assertEquals("7|7", value("Select Code1 || '|' || Code2 From ACC_S"));

		// under Stores, picked in the main account search
		a._snoname._setselectedindex(1);
		a._scode._settext("21");
		// The main-account field gets the id and the text that choosing Stores in the search would
		// give it.
		a._namer._set_temp_id("2");
		a._namer._settext("Stores");
		answer(YES);
		save(a._btn_save);
		assertEquals(Arrays.asList("You Can Not Edit The Type Of Account For The Existence Of The Accounts Of A Subsidiary !"), said);
		// The refused save leaves Assets with the main type it was inserted with.
		assertEquals("رئيسي", value("Select SNoName From ACC_A Where Number = 1"));
	}

	@Test
	public void newCardBesideASubAccountSavesUnderTheSameMain() throws Exception {
		String acc = "INSERT INTO ACC_A (Number, Code, Name, CodeR, Mos, SNoName, SNoNameE, Money, RMoney) VALUES ";
		// Gas (51) is the only sub-account of Kitchen Costs (5).
		Activity list = openList("btn205", acc + "(1, '5', 'Kitchen Costs', '', 1, 'رئيسي', 'Main', 'ليرة', 'SYP'), (2, '51', 'Gas', '5', 2, 'فرعي', 'Part', 'ليرة', 'SYP')");
		pick(list, "Gas");
		card(list, frma205.mostCurrent._btn_new);
		frmn205 a = frmn205.mostCurrent;
		// With a sub-account picked, New proposes the next sibling code 52 under the same main
		// account.
		assertEquals(Arrays.asList("52", "Kitchen Costs"), Arrays.asList(a._scode._text(), a._namer._text()));
		a._sname._settext("Water");
		save(a._btn_save);
		// The saved account has CodeR 5 and Mos 2, the same parent and level as Gas.
		assertEquals("5|2", value("Select CodeR || '|' || Mos From ACC_A Where Code = '52' And Name = 'Water'"));

		String cust = "INSERT INTO ACC_B (Number, Code, Name, CodeR, Mos, SNoName, SNoNameE, Money, RMoney) VALUES ";
		// The customers list repeats the case on ACC_B, with Sky Tours as the sub-customer of
		// Agencies.
		list = openList("btn206", cust + "(1, '3', 'Agencies', '', 1, 'رئيسي', 'Main', 'ليرة', 'SYP'), (2, '31', 'Sky Tours', '3', 2, 'فرعي', 'Part', 'ليرة', 'SYP')");
		pick(list, "Sky Tours");
		card(list, frma206.mostCurrent._btn_new);
		frmn206 b = frmn206.mostCurrent;
		assertEquals(Arrays.asList("32", "Agencies"), Arrays.asList(b._scode._text(), b._namer._text()));
		b._sname._settext("Sun Travel");
		save(b._btn_save);
		assertEquals("3|2", value("Select CodeR || '|' || Mos From ACC_B Where Code = '32' And Name = 'Sun Travel'"));
		// Neither save raised a dialog.
		assertEquals(List.of(), said);
	}

	@Test
	public void customersListAndCard() throws Exception {
		Activity list = openList("btn206");
		frma206 l = frma206.mostCurrent;
		assertEquals("Customers Table", l._l_title.getText());
		Activity c = card(list, l._btn_new);
		frmn206 n = frmn206.mostCurrent;
		// A new customer card starts with the placeholder code, an empty name and the type "Part".
		assertEquals(Arrays.asList("New_Customer", "", "Part"), Arrays.asList(n._scode._text(), n._sname._text(), n._snoname._selecteditem()));
		n._snoname._setselectedindex(0);
		n._scode._settext("C1");
		n._sname._settext("Sam");
		n._phone3._settext("0999");
		save(n._btn_save);
		click(n._btn_new.getObject());
		n._sname._settext("Lina");
		save(n._btn_save);
		close(c, n._btn_close, list);
		// Lina gets the proposed code 1, which sorts before C1; her empty phone leaves the fourth
		// column blank.
		assertEquals(Arrays.asList("1 | Lina | Main |  | SYP", "C1 | Sam | Main | 0999 | SYP"), rows(l._table1));

		search(list, "sam");
		pick(list, "Sam");
		c = card(list, l._btn_edit);
		n = frmn206.mostCurrent;
		assertEquals(Arrays.asList("C1", "Sam", "0999"), Arrays.asList(n._scode._text(), n._sname._text(), n._phone3._text()));
		n._sname._settext("Samir");
		save(n._btn_save);
		close(c, n._btn_close, list);
		search(list, "");
		assertEquals(Arrays.asList("1 | Lina | Main |  | SYP", "C1 | Samir | Main | 0999 | SYP"), rows(l._table1));
	}

	@Test
	public void currenciesListAndCard() throws Exception {
		Activity list = openList("btn207");
		frma207 l = frma207.mostCurrent;
		// the data file's own currency
		assertEquals(Arrays.asList("ليرة | SYP |  | 1.00 | 1.00"), rows(l._table1));
		Activity c = card(list, l._btn_new);
		frmn207 n = frmn207.mostCurrent;
		// A new currency card starts empty with a rate of 1.
		assertEquals(Arrays.asList("", "", "1"), Arrays.asList(n._money._text(), n._rmoney._text(), n._solm._text()));
		n._money._settext("Dollar");
		n._rmoney._settext("USD");
		n._pmoney._settext("Cent");
		n._solm._settext("4");
		save(n._btn_save);
		close(c, n._btn_close, list);
		// The last column is the inverse of the rate: 1 / 4 = 0.25, and 1 / 1 = 1.00 for the own
		// currency.
		assertEquals(Arrays.asList("ليرة | SYP |  | 1.00 | 1.00", "Dollar | USD | Cent | 4.00 | 0.25"), rows(l._table1));

		// The search matches the code column: "usd" finds the row of USD.
		search(list, "usd");
		pick(list, "Dollar");
		c = card(list, l._btn_edit);
		n = frmn207.mostCurrent;
		assertEquals(Arrays.asList("Dollar", "USD", "4"), Arrays.asList(n._money._text(), n._rmoney._text(), n._solm._text()));
		n._money._settext("US Dollar");
		save(n._btn_save);
		close(c, n._btn_close, list);
		search(list, "");
		assertEquals(Arrays.asList("ليرة | SYP |  | 1.00 | 1.00", "US Dollar | USD | Cent | 4.00 | 0.25"), rows(l._table1));
	}

	@Test
	public void newListsDeleteOnlyWhatNothingUses() throws Exception {
		// currencies: the file's own currency is the user's (Constants.Money)
		Activity list = openList("btn207", "INSERT INTO ACC_Y (Number, Money, RMoney) VALUES (2, 'Dollar', 'USD')");
		frma207 y = frma207.mostCurrent;
		// The data file's own currency is refused as in use, and Dollar is then deleted after only
		// the confirmation.
		delete(list, y._btn_delete, "ليرة", 2);
		delete(list, y._btn_delete, "Dollar", 1);
		assertEquals(Arrays.asList("Are You Sure For Delete ?", "You Can't Delete A Currency In Use", "Are You Sure For Delete ?"), said);
		assertEquals(Arrays.asList("ليرة | SYP |  | 1.00 | 1.00"), rows(y._table1));

		// tables: one with an order stays, one saved by the table card without orders goes
		list = openList("btn204", "INSERT INTO Stock_F (Number, CodeInv, Date, SSendE, Customer) VALUES (1, 8, '2026-01-01', 'Confirm', 'T2'), (2, 8, '', '', 'T1')");
		frma204 t = frma204.mostCurrent;
		delete(list, t._btn_delete, "T2", 2);
		delete(list, t._btn_delete, "T1", 1);
		assertEquals(Arrays.asList("Are You Sure For Delete ?", "You Can't Delete A Table That Has Orders", "Are You Sure For Delete ?"), said);
		// T1 is gone, while T2 stays with its confirmed order counted only in the last column.
		assertEquals(Arrays.asList("T2 | 0 | 1"), rows(t._table1));

		// customers: one with a sub-customer, one named by an order, one free
		String cust = "INSERT INTO ACC_B (Number, Code, Name, CodeR, SNoName, SNoNameE) VALUES ";
		// Sam has the sub-customer Sam Jr, the order's CCode names Lina, and Omar has neither.
		list = openList("btn206", cust + "(1, 'C1', 'Sam', '', 'رئيسي', 'Main'), (2, 'C11', 'Sam Jr', 'C1', 'فرعي', 'Part'), (3, 'C2', 'Lina', '', 'رئيسي', 'Main'),"
				+ " (4, 'C3', 'Omar', '', 'رئيسي', 'Main')", "INSERT INTO Stock_F (Number, CodeInv, Date, CCode, Customer) VALUES (1, 10, '2026-01-01', 'C2', 'Lina')");
		frma206 b = frma206.mostCurrent;
		delete(list, b._btn_delete, "Sam", 2);
		delete(list, b._btn_delete, "Lina", 2);
		delete(list, b._btn_delete, "Omar", 1);
		assertEquals(Arrays.asList("Are You Sure For Delete ?", "You Can't Delete The Customer For The Existence Of The Customers Of Subsidiary",
				"Are You Sure For Delete ?", "You Can't Delete A Customer Related With Orders Or Entries", "Are You Sure For Delete ?"), said);
		// Only Omar is gone; the blank columns come from the seeded rows that have no phone or
		// currency code.
		assertEquals(Arrays.asList("C1 | Sam | Main |  | ", "C11 | Sam Jr | Part |  | ", "C2 | Lina | Main |  | "), rows(b._table1));
	}
}
