package net.zalnetro.waiter;

import static net.zalnetro.waiter.AppRunner.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowToast;

/** Table, takeaway and delivery orders, and the food menu, from Menu's main page. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	/** A data file as FrmNew leaves it, with two categories, three products and a customer; then Menu. */
	static void openShop() throws Exception {
		AppRunner.startWithDataFile("Shop");
		sql("INSERT INTO Stock_W (Number, Code, Name) VALUES (1, 'G1', 'Drinks'), (2, 'G2', 'Food')");
		// Sale01..03: table, takeaway and delivery prices; the burger has no takeaway price
		sql("INSERT INTO Stock_A (Number, Code, NameA, NameE, SGroup, Money, RMoney, Type1, NumIn1, NumNow1, Sale01, Sale02, Sale03)"
				+ " VALUES (1, 'P1', 'شاي', 'Tea', 'Drinks', 'ليرة', 'SYP', 'Piece', 50, 50, 1.5, 1.5, 2),"
				+ " (2, 'P2', 'بيتزا', 'Pizza', 'Food', 'ليرة', 'SYP', 'Piece', 50, 50, 10, 9, 11),"
				+ " (3, 'P3', 'برغر', 'Burger', 'Food', 'ليرة', 'SYP', 'Piece', 50, 50, 8, 0, 9)");
		sql("INSERT INTO ACC_B (Number, Code, Name, SNoName, Allow) VALUES (7, 'C1', 'Sam', 'فرعي', 0)");
	}

	static void sql(String statement) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(main._dblocation, "Shop.db").getPath(), null, 0);
		db.execSQL(statement);
		db.close();
	}

	/** The rows of a query on the data file, each row's columns joined with " | ". */
	static List<String> rows(String query) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(main._dblocation, "Shop.db").getPath(), null, 0);
		List<String> out = new ArrayList<>();
		try (Cursor c = db.rawQuery(query, null)) {
			while (c.moveToNext()) {
				List<String> cells = new ArrayList<>();
				for (int i = 0; i < c.getColumnCount(); i++)
					cells.add(c.getString(i));
				out.add(String.join(" | ", cells));
			}
		}
		db.close();
		return out;
	}

	/** Taps the view showing text (a tile, a list cell, a button): its nearest clickable view. */
	static void tap(View root, String text) {
		View v = find(root, text);
		assertNotNull("no view shows " + text, v);
		while (!v.hasOnClickListeners())
			v = (View) v.getParent();
		v.performClick();
		AppRunner.idle();
	}

	static View find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null)
					return f;
			}
		return null;
	}

	static EditText edit(View v) {
		if (v instanceof EditText)
			return (EditText) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = edit(((ViewGroup) v).getChildAt(i));
				if (e != null)
					return e;
			}
		return null;
	}

	/** The texts shown in a view, in view order. */
	static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	/** Answers the quantity calculator with the digits of qty, then OK. */
	static void answerQuantity(String qty) {
		answer(() -> {
			View body = ShadowDialog.getLatestDialog().getWindow().getDecorView();
			tap(body, "Del");
			for (char c : qty.toCharArray())
				tap(body, String.valueOf(c));
			tap(body, "OK");
		});
	}

	static Activity fromMenu(String button) throws Exception {
		tap(menu.mostCurrent._activity.getObject(), button);
		return AppRunner.follow(menu.mostCurrent);
	}

	/** Back on activity from (closing it as the app decides), then Android resumes the activity under it. */
	static Activity back(Activity from, Activity to) {
		if (!from.isFinishing()) {
			from.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			AppRunner.idle();
		}
		assertTrue(from.isFinishing());
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(from);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(to);
		AppRunner.idle();
		return to;
	}

	static String today() throws Exception {
		return mod1._get_date(null, anywheresoftware.b4a.keywords.Common.DateTime.getNow());
	}

	@Test
	public void takeawayOrderIsSavedAsDraftReopenedAndPaid() throws Exception {
		openShop();
		Activity a = fromMenu("Takeaway Order");
		assertEquals(frmn102.class, a.getClass());
		orderentry o = frmn102.mostCurrent._order;
		View root = a.getWindow().getDecorView();
		// the first category's products at the takeaway price, then the other category's
		assertTrue(AppRunner.texts(a).containsAll(Arrays.asList("Takeaway Order", "Drinks", "Food", "Tea\n1.50")));
		tap(root, "Tea\n1.50");
		tap(root, "Tea\n1.50");
		tap(root, "Food");
		tap(root, "Pizza\n9.00");
		answerQuantity("3");
		tap(root, "Pizza   1 x 9.00 = 9.00");
		assertEquals(Arrays.asList("Tea   2 x 1.50 = 3.00", "Pizza   3 x 9.00 = 27.00"), texts(o._lines.getObject()));
		assertEquals("Total : 30.00", o._ltotal.getText());

		tap(root, "Save");
		assertEquals("The order is saved", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("1 | 1 | نقاط البيع | POS Cash | 9 | " + today() + " | 1 |  |  | Draft |  |  | 0 | 30"),
				rows("SELECT Number, NumB, NoInv, NoInvE, CodeInv, Date, PayTime, TPay, PayE, SSendE, CCode, Customer, NCustomer, SolNet FROM Stock_F"));
		assertEquals(Arrays.asList("1 | 1 | Drinks | 1 | P1 | شاي | Piece |  | 2 | 1.5 | 3 | False", "1 | 2 | Food | 2 | P2 | بيتزا | Piece |  | 3 | 9 | 27 | False"),
				rows("SELECT Number, Num, SGroup, NumCode, Code, Name, Type, TypeE, Qty, UPrice, Total, Gather FROM Stock_G ORDER BY Num"));

		// a new order, then the draft again from the drafts list
		tap(root, "New");
		assertEquals(Arrays.asList(), texts(o._lines.getObject()));
		tap(root, "Drafts");
		tap(root, "1\n" + today());
		tap(root, "Ok");
		assertEquals(Arrays.asList("Tea   2 x 1.50 = 3.00", "Pizza   3 x 9.00 = 27.00"), texts(o._lines.getObject()));

		// paid: 50 received, 20 back
		tap(root, "Pay");
		assertTrue(o._pay._isshow());
		assertEquals("30", o._pay._solnet.getText());
		tap(o._pay._dialogbody.getObject(), "5");
		tap(o._pay._dialogbody.getObject(), "0");
		assertEquals("20", o._pay._balance.getText());
		tap(root, "Print");
		assertEquals("Change : 20", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(), texts(o._lines.getObject()));
		assertEquals(Arrays.asList("Confirm | Cash | 30"), rows("SELECT SSendE, PayE, SolNet FROM Stock_F"));
		// the sold quantities left stock (the out counters and the balance of the item and of its store row)
		assertEquals(Arrays.asList("P1 | 2 | 2 | 48", "P2 | 3 | 3 | 47", "P3 | 0 | 0 | 50"),
				rows("SELECT Code, NumOut1, UNumOut1, NumNow1 FROM Stock_A ORDER BY Code"));
		assertEquals(Arrays.asList("P1 | 2", "P2 | 3"), rows("SELECT Code, NumOut1 FROM Stock_B ORDER BY Code"));

		// in the invoices list, no longer in the drafts list
		tap(root, "Drafts");
		assertEquals(null, find(o._drafts._vs.getObject(), "1\n" + today()));
		tap(root, "Cancel");
		tap(root, "Invoices");
		tap(root, "1\n" + today());
		tap(root, "Ok");
		assertEquals(Arrays.asList("Tea   2 x 1.50 = 3.00", "Pizza   3 x 9.00 = 27.00"), texts(o._lines.getObject()));
		// a paid order is read only
		tap(root, "Pizza\n9.00");
		assertEquals("The invoice is closed", ShadowToast.getTextOfLatestToast());
		assertEquals(2, texts(o._lines.getObject()).size());
	}

	@Test
	public void eachPaymentShowsItsOwnChangeAndAProductWithoutForeignNameShowsItsName() throws Exception {
		openShop();
		// typed with its Product Name only, and a quote in its code
		sql("INSERT INTO Stock_A (Number, Code, NameA, NameE, SGroup, Money, RMoney, Type1, NumIn1, NumNow1, Sale01, Sale02, Sale03)"
				+ " VALUES (4, 'P4''', 'Water', '', 'Drinks', 'ليرة', 'SYP', 'Piece', 50, 50, 1, 4, 1)");
		Activity home = menu.mostCurrent;
		Activity a = fromMenu("Takeaway Order");
		orderentry o = frmn102.mostCurrent._order;
		View root = a.getWindow().getDecorView();
		tap(root, "Tea\n1.50");
		tap(root, "Pay");
		tap(o._pay._dialogbody.getObject(), "2");
		tap(root, "Print");
		assertEquals("Change : 0.5", ShadowToast.getTextOfLatestToast());
		// the next order on the same screen: its own amounts only
		tap(root, "Water\n4.00");
		assertEquals(Arrays.asList("Water   1 x 4.00 = 4.00"), texts(o._lines.getObject()));
		tap(root, "Pay");
		assertEquals(Arrays.asList("4", "", ""), Arrays.asList(o._pay._solnet.getText(), o._pay._sold.getText(), o._pay._balance.getText()));
		tap(o._pay._dialogbody.getObject(), "5");
		assertEquals("1", o._pay._balance.getText());
		tap(root, "Print");
		assertEquals("Change : 1", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("P4' | 1 | 49"), rows("SELECT Code, NumOut1, NumNow1 FROM Stock_A WHERE Number = 4"));
		assertEquals(Arrays.asList("P4' | 1"), rows("SELECT Code, NumOut1 FROM Stock_B WHERE Code = 'P4'''"));

		back(a, home);
		fromMenu("Menu Foods");
		assertEquals(Arrays.asList("Tea\n1.50 SYP", "Water\n1.00 SYP"), texts(frma104.mostCurrent._vs.getObject()));
	}

	@Test
	public void tableAndDeliveryOrdersCountUnderTheirTypesInTheDailyReport() throws Exception {
		openShop();
		Activity home = menu.mostCurrent;
		Activity tables = fromMenu("Tables Order");
		assertEquals(frmm103.class, tables.getClass());
		// a table not listed yet: its name is typed in, and its (new) order opens
		answer(() -> {
			AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
			edit(d.getWindow().getDecorView()).setText("T1");
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		tap(tables.getWindow().getDecorView(), "New Table");
		Activity a = AppRunner.follow(tables);
		assertEquals(frmn101.class, a.getClass());
		orderentry o = frmn101.mostCurrent._order;
		View root = a.getWindow().getDecorView();
		tap(root, "Tea\n1.50");
		tap(root, "Food");
		tap(root, "Pizza\n10.00");
		tap(root, "Save");
		assertEquals("1   T : T1", o._linfo.getText());
		// back on the tables: T1 is busy with its draft (PayTime 1); a tap reopens it
		back(a, tables);
		tap(tables.getWindow().getDecorView(), "T : T1\n1");
		a = AppRunner.follow(tables);
		o = frmn101.mostCurrent._order;
		root = a.getWindow().getDecorView();
		assertEquals(Arrays.asList("Tea   1 x 1.50 = 1.50", "Pizza   1 x 10.00 = 10.00"), texts(o._lines.getObject()));
		// paid with the amount due: the table order closes and the table is free again
		tap(root, "Pay");
		tap(root, "Print");
		assertEquals("Change : 0", ShadowToast.getTextOfLatestToast());
		back(a, tables);
		assertNotNull(find(tables.getWindow().getDecorView(), "T : T1"));

		// a delivery order for a customer
		back(tables, home);
		a = fromMenu("Delivery Order");
		assertEquals(frmn103.class, a.getClass());
		o = frmn103.mostCurrent._order;
		root = a.getWindow().getDecorView();
		answer(() -> tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Sam"));
		tap(root, "Customer");
		assertEquals("Sam", o._linfo.getText());
		tap(root, "Tea\n2.00");
		tap(root, "Pay");
		tap(root, "Print");
		assertEquals(Arrays.asList("8 | T1 |  | 0 | Confirm | 11.5", "10 | Sam | C1 | 7 | Confirm | 2"),
				rows("SELECT CodeInv, Customer, CCode, NCustomer, SSendE, SolNet FROM Stock_F ORDER BY Number"));

		// the daily report counts each order's lines and totals under its order type
		back(a, home);
		a = fromMenu("Daily Report");
		assertEquals(frma208.class, a.getClass());
		// (lines keep the products' Arabic names, as orderentry writes them)
		assertEquals(Arrays.asList("شاي | 1 | 1.50 | Eat in", "بيتزا | 1 | 10.00 | Eat in", "شاي | 1 | 2.00 | Delivery"), AppRunner.rows(frma208.mostCurrent._table1));
		List<String> footer = new ArrayList<>();
		for (String t : texts(frma208.mostCurrent._footer.getObject()))
			footer.add(t.trim());
		assertEquals(Arrays.asList("Cash :", "13.50", "Grand Total :", "13.50"), footer);
	}

	@Test
	public void foodMenuListsTheProductsOfATappedCategoryWithTheirPrices() throws Exception {
		openShop();
		Activity a = fromMenu("Menu Foods");
		assertEquals(frma104.class, a.getClass());
		View foods = frma104.mostCurrent._vs.getObject();
		// the categories by name, the first one chosen; the user has no sale price of his own, so the table price
		assertTrue(AppRunner.texts(a).containsAll(Arrays.asList("Menu Foods", "Drinks", "Food")));
		assertEquals(Arrays.asList("Tea\n1.50 SYP"), texts(foods));
		tap(a.getWindow().getDecorView(), "Food");
		assertEquals(Arrays.asList("Pizza\n10.00 SYP", "Burger\n8.00 SYP"), texts(foods));
	}

	@Test
	public void emptyOrdersUnpricedProductsAndACancelledPaymentWriteNothing() throws Exception {
		openShop();
		Activity a = fromMenu("Takeaway Order");
		orderentry o = frmn102.mostCurrent._order;
		View root = a.getWindow().getDecorView();
		tap(root, "Pay");
		assertEquals("The order has no lines", ShadowToast.getTextOfLatestToast());
		assertFalse(o._pay._isshow());
		tap(root, "Save");
		assertEquals("The order has no lines", ShadowToast.getTextOfLatestToast());
		// the burger has no takeaway price: it is not added
		tap(root, "Food");
		tap(root, "Burger\n0.00");
		assertEquals("The product has no price", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(), texts(o._lines.getObject()));
		// (a product found with the search) the payment dialog closed without paying leaves the order open and unsaved
		tap(root, "+");
		tap(root, "P2");
		tap(root, "Ok");
		tap(root, "Pay");
		assertTrue(o._pay._isshow());
		tap(root, "Close");
		assertFalse(o._pay._isshow());
		assertEquals(Arrays.asList("Pizza   1 x 9.00 = 9.00"), texts(o._lines.getObject()));
		assertEquals(Arrays.asList(), rows("SELECT Number FROM Stock_F"));
		assertEquals(Arrays.asList("0"), rows("SELECT NumOut1 FROM Stock_A WHERE Code = 'P2'"));
	}
}
