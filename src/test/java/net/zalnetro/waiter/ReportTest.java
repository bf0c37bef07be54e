/*
 * Runs the daily report screen end to end under Robolectric: each test starts the app on a fresh
 * data file, writes order headers (Stock_F) and lines (Stock_G) straight through SQLite, then
 * opens the report from the menu and reads its grid, footer, Excel workbook and printed PDF. The
 * asserted labels show CodeInv 8, 9 and 10 as the table ("Eat in"), takeaway and delivery types.
 * Native graphics mode lets the preview draw real page images, and the Printing shadow replaces
 * PrintManager.print so the test can check the job name.
 */
package net.zalnetro.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import anywheresoftware.b4a.keywords.Common;

/** The daily report FrmA208, its print preview and its Excel export, on orders as the order screens write them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportTest {
	/**
	 * Computed once when the class loads, with the app's own date formatter, so they match the
	 * Date text that the report filters on.
	 */
	static final String TODAY = day(0), YESTERDAY = day(-1);

	static String day(int offset) {
		try {
			// The offset is in days, e.g. -1 subtracts 86,400,000 ms from now; the L suffix keeps
			// the product in long arithmetic.
			return mod1._get_date(null, Common.DateTime.getNow() + offset * 86400000L);
		} catch (Exception e) {
			// Wrapped so that day can be used in static field initializers, which cannot throw
			// checked exceptions.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Orders of today and yesterday in all three types, written as the order screens write them: a paid table
	 * order, a paid takeaway with a gathered component row ('X', not a sold line), a delivery draft, and two paid
	 * orders of yesterday.
	 */
	static void insertOrders() {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(main._dblocation, "Shop.db").getPath(), null, 0);
		// Table order for T1: its net 21 is 2 × 1.5 + 10 + 8.
		order(db, 1, 8, TODAY, "Confirm", "Cash", "T1", 21);
		line(db, 1, 1, "Drinks", 1, "Tea", 2, 1.5, "");
		line(db, 1, 2, "Food", 2, "Pizza", 1, 10, "");
		line(db, 1, 3, "Food", 3, "Burger", 1, 8, "");
		// Takeaway with net 20 from the two pizzas alone; the Dough row priced 0 with TypeE 'X'
		// must not show in the report.
		order(db, 2, 9, TODAY, "Confirm", "Cash", "", 20);
		line(db, 2, 1, "Food", 2, "Pizza", 2, 10, "");
		line(db, 2, 2, "Food", 4, "Dough", 2, 0, "X");
		// A delivery draft: it counts in Grand Total but not in Cash, so today gives Cash 21 + 20
		// = 41 and Grand Total 41 + 1.5 = 42.5.
		order(db, 3, 10, TODAY, "Draft", "", "Sam", 1.5);
		line(db, 3, 1, "Drinks", 1, "Tea", 1, 1.5, "");
		// Yesterday's takeaway (6) and delivery (10) give Cash and Grand Total 16 when only
		// yesterday is picked.
		order(db, 4, 9, YESTERDAY, "Confirm", "Cash", "", 6);
		line(db, 4, 1, "Drinks", 1, "Tea", 4, 1.5, "");
		order(db, 5, 10, YESTERDAY, "Confirm", "Cash", "Sam", 10);
		line(db, 5, 1, "Food", 2, "Pizza", 1, 10, "");
		db.close();
	}

	static void order(SQLiteDatabase db, int n, int codeInv, String date, String state, String payE, String customer, double net) {
		// NumB and PayTime both take the order number n; values go through bind arguments, so
		// names need no quoting.
		db.execSQL("INSERT INTO Stock_F (Number, NumB, NoInv, NoInvE, CodeInv, Date, PayTime, TPay, TPayE, PayE, SSendE, Customer,"
				+ " Money, RMoney, SolNet, SolH, MVAT, SolOther) VALUES (?, ?, 'نقاط البيع', 'POS Cash', ?, ?, ?, '', '', ?, ?, ?,"
				+ " 'ليرة', 'SYP', ?, 0, 0, 0)", new Object[] {n, n, codeInv, date, n, payE, state, customer, net});
	}

	static void line(SQLiteDatabase db, int n, int num, String group, int product, String name, double qty, double price, String typeE) {
		// Total is stored as qty × price and Code as "P" plus the product number.
		db.execSQL("INSERT INTO Stock_G (Number, Num, Stock, SGroup, NumCode, Code, Name, Mensure, Type, TypeE, Qty, UPrice, Total,"
				+ " Gather) VALUES (?, ?, '', ?, ?, ?, ?, '', 'Piece', ?, ?, ?, ?, 'False')",
				new Object[] {n, num, group, product, "P" + product, name, typeE, qty, price, qty * price});
	}

	/** Menu (as the first user after login) → services page → Daily Report. */
	static frma208 openReport(int extraLines) throws Exception {
		AppRunner.startWithDataFile("Shop");
		insertOrders();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(main._dblocation, "Shop.db").getPath(), null, 0);
		// Order 6 is written only when lines are asked for; its net equals extraLines because each
		// Cake line is 1 × 1.
		if (extraLines > 0)
			order(db, 6, 9, TODAY, "Confirm", "Cash", "", extraLines);
		for (int i = 1; i <= extraLines; i++)
			line(db, 6, i, "Sweets", 100 + i, String.format("Cake %02d", i), 1, 1, "");
		db.close();
		// Clicks the button's base view directly, then follows the activity that the menu starts.
		menu.mostCurrent._btn208._mbase.getObject().performClick();
		Activity a = AppRunner.follow(menu.mostCurrent);
		assertEquals(frma208.class, a.getClass());
		return (frma208) a;
	}

	/** Each grid row as the texts of its visible columns, left to right. */
	static List<String> lines() throws Exception {
		return AppRunner.rows(frma208.mostCurrent._table1);
	}

	static List<String> footer() {
		List<String> out = new ArrayList<>();
		ViewGroup f = frma208.mostCurrent._footer.getObject();
		// A hidden footer yields an empty list, which is what a period without orders expects.
		if (f.getVisibility() == View.VISIBLE)
			for (int i = 0; i < f.getChildCount(); i++)
				out.add(((TextView) f.getChildAt(i)).getText().toString().trim());
		return out;
	}

	/** The date dialog (btn_price): pick from..to, or tick "View All Time Period", then Ok. */
	static void pickPeriod(String from, String to, boolean all) throws Exception {
		frma208 r = frma208.mostCurrent;
		r._btn_price.getObject().performClick();
		AppRunner.idle();
		assertTrue(r._datedialog._isshow());
		r._fdate._dateset(from);
		r._tdate._dateset(to);
		// A click flips the box, so it is clicked only when its state differs from the one wanted.
		if (r._check1.getChecked() != all)
			r._check1.getObject().performClick();
		r._datedialog._btn_positve.getObject().performClick();
		AppRunner.idle();
	}

	@Test
	public void dailyReportShowsTheSoldLinesAndTotalsOfTheChosenPeriod() throws Exception {
		openReport(0);
		// today: drafts count, component rows ('X') do not; the footer shows only the totals that are not 0
		assertEquals(Arrays.asList(
				"Tea | 2 | 3.00 | Eat in", "Burger | 1 | 8.00 | Eat in", "Pizza | 1 | 10.00 | Eat in",
				"Pizza | 2 | 20.00 | Takeaway",
				"Tea | 1 | 1.50 | Delivery"), lines());
		assertEquals(Arrays.asList("Cash :", "41.00", "Grand Total :", "42.50"), footer());

		pickPeriod(YESTERDAY, YESTERDAY, false);
		assertEquals(Arrays.asList("Tea | 4 | 6.00 | Takeaway", "Pizza | 1 | 10.00 | Delivery"), lines());
		assertEquals(Arrays.asList("Cash :", "16.00", "Grand Total :", "16.00"), footer());

		// With "View All Time Period" ticked the dates are ignored: both days count, Cash 41 + 16
		// = 57, Grand Total 42.5 + 16 = 58.5.
		pickPeriod(TODAY, TODAY, true);
		assertEquals(Arrays.asList(
				"Tea | 2 | 3.00 | Eat in", "Burger | 1 | 8.00 | Eat in", "Pizza | 1 | 10.00 | Eat in",
				"Tea | 4 | 6.00 | Takeaway", "Pizza | 2 | 20.00 | Takeaway",
				"Tea | 1 | 1.50 | Delivery", "Pizza | 1 | 10.00 | Delivery"), lines());
		assertEquals(Arrays.asList("Cash :", "57.00", "Grand Total :", "58.50"), footer());

		// summary: one line per category and order type
		frma208.mostCurrent._sgroup.getObject().setSelection(1);
		// Item 1 of the spinner groups by category; e.g. Food for Eat in is Pizza 10 + Burger 8 =
		// 18 over 2 units.
		AppRunner.idle();
		assertEquals(Arrays.asList(
				"Drinks | 2 | 3.00 | Eat in", "Food | 2 | 18.00 | Eat in",
				"Drinks | 4 | 6.00 | Takeaway", "Food | 2 | 20.00 | Takeaway",
				"Drinks | 1 | 1.50 | Delivery", "Food | 1 | 10.00 | Delivery"), lines());
		assertEquals(Arrays.asList("Cash :", "57.00", "Grand Total :", "58.50"), footer());

		// a day without orders: no lines, and the footer is hidden
		pickPeriod(day(-2), day(-2), false);
		assertEquals(Arrays.asList(), lines());
		assertEquals(Arrays.asList(), footer());
	}

	@Test
	public void excelWritesTheVisibleColumnsAndRowsAndSharesTheFile() throws Exception {
		frma208 r = openReport(0);
		r._btn_excel.getObject().performClick();
		AppRunner.idle();
		File xls = new File(main._tplocation, "Daily Report.xls");
		Workbook w = Workbook.getWorkbook(xls);
		Sheet s = w.getSheet(0);
		List<String> rows = new ArrayList<>();
		for (int y = 0; y < s.getRows(); y++) {
			List<String> cells = new ArrayList<>();
			// Cells are joined as lines() joins grid columns, so the sheet compares to the header
			// row plus the grid.
			for (Cell c : s.getRow(y))
				cells.add(c.getContents());
			rows.add(String.join(" | ", cells));
		}
		w.close();
		List<String> expected = new ArrayList<>(Arrays.asList("Product Name | Qty | Total Amount | Invoice Type"));
		expected.addAll(lines());
		assertEquals(expected, rows);
		// Guards against both sides being empty: today's grid has five rows.
		assertEquals(5, lines().size());

		// The started activity is a chooser; the send intent it wraps carries the workbook as a
		// file URI.
		Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(xls), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/** Android's print service, which Robolectric lacks: keeps the job it is given. */
	@Implements(PrintManager.class)
	public static class Printing {
		/**
		 * Static, so the test can read the name that print received.
		 */
		static String job;

		@Implementation
		protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
			job = name;
			// No PrintJob is returned; the test reads only the name.
			return null;
		}
	}

	@Test
	@Config(shadows = Printing.class)
	public void printPreviewWritesOnePdfPagePerPageDrawnSharesPrintsAndCloses() throws Exception {
		frma208 r = openReport(20); // 25 lines today: two pages of 23 rows
		r._btn_print.getObject().performClick();
		AppRunner.idle();
		printpreview p = r._printpreview1;
		assertTrue(p._isshow());
		File pdf = new File(main._tplocation, "temp.pdf");
		try (PDDocument d = Loader.loadPDF(pdf)) {
			// 25 rows at 23 rows a page need two pages.
			assertEquals(2, d.getNumberOfPages());
			for (PDPage page : d.getPages()) {
				// 595 × 842 points is A4 portrait.
				assertEquals(595, page.getMediaBox().getWidth(), 0.1);
				assertEquals(842, page.getMediaBox().getHeight(), 0.1);
				assertTrue(drawn(page));
			}
		}

		p._btn_share.getObject().performClick();
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(pdf), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// Print hands a job to Android's print framework
		p._btn_print.getObject().performClick();
		// The preview's Print button names its job "Print_Pdf".
		assertEquals("Print_Pdf", Printing.job);

		p._btn_close.getObject().performClick();
		assertFalse(p._isshow());

		// Back closes an open preview first, and only then the report
		r._btn_print.getObject().performClick();
		AppRunner.idle();
		assertTrue(p._isshow());
		back(r);
		assertFalse(p._isshow());
		// The first Back only closes the preview; the report stays open.
		assertFalse(r.isFinishing());
		back(r);
		assertTrue(r.isFinishing());
	}

	static void back(Activity a) {
		// Calls onKeyDown directly, so the activity's own key handler decides between closing the
		// preview and finishing.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppRunner.idle();
	}

	/** Whether the page image holds anything but white. */
	static boolean drawn(PDPage page) throws Exception {
		// Scans each image XObject in the page resources; the preview's pages are checked as drawn
		// images.
		for (org.apache.pdfbox.cos.COSName n : page.getResources().getXObjectNames()) {
			java.awt.image.BufferedImage img = ((PDImageXObject) page.getResources().getXObject(n)).getImage();
			// Samples every second pixel on both axes and masks off alpha, so any coloured sample
			// counts as drawn.
			for (int y = 0; y < img.getHeight(); y += 2)
				for (int x = 0; x < img.getWidth(); x += 2)
					if ((img.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF)
						return true;
		}
		// A page with no images, or only white ones, counts as blank.
		return false;
	}
}
