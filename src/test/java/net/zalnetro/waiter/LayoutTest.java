package net.zalnetro.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Each of the six layouts loads in a screen that uses it: its views land in the module's fields, and a click
 * on a header button reaches the module's sub. A screenshot of each screen is saved when -Dlayout.shots=<dir>.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutTest {
	/** First start (folders, Database.db, FrmNew), then rows of Files in Database.db. */
	private static void firstStart(String... fileRows) throws Exception {
		AppRunner.start();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(main._dblocation, "Database.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		for (String row : fileRows)
			db.execSQL("INSERT INTO Files (DataName, FileName, Type) VALUES (" + row + ")");
		db.close();
	}

	/** main opens data file Test (a copy of the Data.db asset) with its admin user and goes to Menu. */
	private static Activity login() throws Exception {
		firstStart("'Test', 'Test', 'True'");
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("Data.db")) {
			Files.copy(in, new File(main._dblocation, "Test.db").toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return AppRunner.start();
	}

	/** Logs in, then opens the screen as the menu or a list would. */
	private static Activity open(Class<? extends Activity> screen) throws Exception {
		login();
		main._t_numrec = 0;
		Activity a = AppRunner.follow(Robolectric.buildActivity(screen).setup().get());
		assertSame(screen, a.getClass());
		return a;
	}

	/** The module's wrapper holds a view shown on the activity. */
	private static void assertShown(Activity a, ViewWrapper<?> w) {
		View v = w.getObject();
		assertNotNull(v.getParent());
		assertSame(a, v.getContext());
	}

	/** Closes a card or list with its Close button (no save question: users_check[3] off). */
	private static void close(Activity a, ViewWrapper<?> btnClose) {
		main._users_check[3] = false;
		assertTrue(btnClose.getObject().performClick());
		AppRunner.idle();
		assertTrue(a.isFinishing());
	}

	private static void shot(Activity a) throws Exception {
		String dir = System.getProperty("layout.shots");
		if (dir != null)
			AppRunner.screenshot(a, new File(dir, a.getClass().getSimpleName() + ".png"));
	}

	@Test
	public void filesLoadsLFiles() throws Exception {
		firstStart("'Shop', 'Shop', 'False'", "'Bar', 'Bar', 'False'");
		Activity a = AppRunner.start();
		assertSame(files.class, a.getClass());
		files f = files.mostCurrent;
		for (ViewWrapper<?> w : new ViewWrapper<?>[] {f._head, f._l_title, f._panel1, f._label1, f._label2, f._panel2, f._scrollview1, f._edt01, f._btn_lang, f._btn_8})
			assertShown(a, w);
		assertTrue(f._database_list._getheight() > 0);
		assertEquals("Nexora - Waiter", f._l_title.getText());
		shot(a);
		// the custom view (spinners) reports a pick to _database_list_itemclick
		f._database_list._edspinner.getObject().setSelection(1);
		assertEquals("File Name : Bar", f._label2.getText());
		// the header button reaches _btn_lang_click
		String lang = f._btn_lang.getText();
		f._btn_lang.getObject().performClick();
		assertFalse(lang.equals(f._btn_lang.getText()));
	}

	@Test
	public void menuLoadsLMenu() throws Exception {
		Activity a = login();
		assertSame(menu.class, a.getClass());
		menu m = menu.mostCurrent;
		for (ViewWrapper<?> w : new ViewWrapper<?>[] {m._head, m._l_title, m._footer, m._panel1, m._label1, m._scrollview1, m._edt01, m._lbl, m._btn_menu, m._btn_info, m._btn_facebook, m._btn_share})
			assertShown(a, w);
		assertTrue(AppRunner.texts(a).contains("Tables Order"));
		shot(a);
		m._btn_menu.getObject().performClick();
		assertEquals(View.VISIBLE, m._smenu.getObject().getVisibility());
	}

	@Test
	public void frma205LoadsLTable1() throws Exception {
		Activity a = open(frma205.class);
		frma205 m = frma205.mostCurrent;
		for (ViewWrapper<?> w : new ViewWrapper<?>[] {m._head, m._l_title, m._ssearch, m._panel1, m._btn_close, m._btn_delete, m._btn_new, m._btn_edit, m._btn_print, m._btn_excel})
			assertShown(a, w);
		assertEquals("Accounts Table", m._l_title.getText());
		shot(a);
		close(a, m._btn_close);
	}

	@Test
	public void frma201AndFrma208LoadLTable2() throws Exception {
		Activity a = open(frma201.class);
		frma201 m = frma201.mostCurrent;
		for (ViewWrapper<?> w : new ViewWrapper<?>[] {m._head, m._l_title, m._search, m._sgroup, m._ssearch, m._btn_price, m._panel1, m._btn_close, m._btn_delete, m._btn_new, m._btn_edit, m._btn_print, m._btn_excel})
			assertShown(a, w);
		shot(a);
		close(a, m._btn_close);

		a = AppRunner.follow(Robolectric.buildActivity(frma208.class).setup().get());
		frma208 r = frma208.mostCurrent;
		for (ViewWrapper<?> w : new ViewWrapper<?>[] {r._head, r._l_title, r._sgroup, r._ssearch, r._btn_price, r._panel1, r._panel2, r._lb1, r._lb2, r._ed1, r._ed2, r._btn_close, r._btn_print, r._btn_excel})
			assertShown(a, w);
		assertEquals("Daily Report", r._l_title.getText());
		assertEquals(r._btn_new.getLeft(), r._btn_excel.getLeft());
		shot(a);
		close(a, r._btn_close);
	}

	@Test
	public void cardsLoadLFrmCard1() throws Exception {
		login();
		for (Class<? extends Activity> card : java.util.List.of(frmn202.class, frmn203.class, frmn205.class, frmn206.class, frmn207.class)) {
			main._t_numrec = 0;
			Activity a = AppRunner.follow(Robolectric.buildActivity(card).setup().get());
			assertSame(card, a.getClass());
			Object mod = card.getField("mostCurrent").get(null);
			for (String name : new String[] {"head", "l_title", "panel1", "scrollview1", "edtext1", "btn_close", "btn_new", "btn_save"})
				assertShown(a, (ViewWrapper<?>) card.getField("_" + name).get(mod));
			shot(a);
			close(a, (ViewWrapper<?>) card.getField("_btn_close").get(mod));
		}
	}

	@Test
	public void usersLoadsLFrmCard8() throws Exception {
		Activity a = open(users.class);
		users m = users.mostCurrent;
		for (ViewWrapper<?> w : new ViewWrapper<?>[] {m._head, m._l_title, m._panel1, m._panel2, m._userlist, m._lbl1, m._lbl2, m._edtext1, m._edtext2, m._btn_close, m._btn_new, m._btn_save, m._btn_delete})
			assertShown(a, w);
		assertEquals("Users Manager", m._l_title.getText());
		assertEquals(1, m._userlist.getObject().getAdapter().getCount());
		shot(a);
		close(a, m._btn_close);
	}
}
