package net.zalnetro.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

/**
 * The own view classes on a plain host activity. Each class is created as its callers create it:
 * initialized with the activity's BA and a callback, then added to a panel through
 * ConvertToWrapper(new ActivityWrapper(), panel).
 */
@RunWith(RobolectricTestRunner.class)
public class ViewClassesTest {
	/** The callback: a class module with the handlers the callers have, recording what arrives. */
	public static class Host extends B4AClass.ImplB4AClass {
		final List<String> events = new ArrayList<>();
		table1d table1;

		public String _table1_cellclick(int _column, int _row) throws Exception {
			// as frma201: the Code column (6 in the Arabic order) identifies the clicked row
			events.add("cell " + _column + "," + _row + " code=" + table1._getvalue(6, _row));
			return "";
		}

		public String _fdate_change(String _txt) {
			events.add("change " + _txt);
			return "";
		}

		public String _btn_item_click(String _id, String _dn) {
			events.add("click " + _id + "|" + _dn);
			return "";
		}

		public String _oldpass_textchanged(String _old, String _new) {
			events.add("text " + _old + ">" + _new);
			return "";
		}

		public String _oldpass_enterpressed() {
			events.add("enter");
			return "";
		}
	}

	private Activity act;
	private BA ba;
	private PanelWrapper panel;
	private final Host host = new Host();

	@Before
	public void setUp() {
		act = Robolectric.buildActivity(Activity.class).setup().get();
		BALayout vg = new BALayout(act);
		act.setContentView(vg);
		ba = new BA(act, vg, null, "net.zalnetro.waiter", "net.zalnetro.waiter.host");
		main._reheight = 1;
		main._users_digits = 2;
		panel = new PanelWrapper();
		panel.Initialize(ba, "Panel1");
		new ActivityWrapper(ba, "activity").AddView(panel.getObject(), 0, 0, 600, 800);
	}

	private ActivityWrapper panelAsActivity() {
		return (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) panel.getObject());
	}

	private static List<TextView> texts(View v, List<TextView> out) {
		if (v instanceof TextView)
			out.add((TextView) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	@Test
	public void table1dLoadsSqliteKeepsHiddenColumnsAndRaisesCellClick() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		SQL db = new SQL();
		db.Initialize(dir.getPath(), "vc.db", true);
		db.ExecNonQuery("Create Table Stock_A (Code Text, NameA Text, SGroup Text, NumOut1 Real, Type1 Text, Price1 Real, RMoney Text)");
		db.ExecNonQuery("Insert Into Stock_A Values ('P1', 'Tea', 'Drinks', 2.5, 'Cup', 1234.5, 'USD')");
		db.ExecNonQuery("Insert Into Stock_A Values ('P2', 'Cake', 'Sweets', 3, 'Piece', 2, 'USD')");
		db.ExecNonQuery("Insert Into Stock_A Values ('P3', 'Soup', 'Food', 1, 'Bowl', Null, 'USD')");

		// as frma201 in Arabic: seven columns, the first four hidden
		table1d t = new table1d();
		host.table1 = t;
		t._initialize(ba, host, "Table1", 7, 0xFFEE82EE, false);
		t._addtoactivity(panelAsActivity(), 0, 0, 600, 800);
		int n = t._loadsqlitedb(new String[] {"Curr", "Price", "Type", "Qty", "Group", "Name", "Code"},
				new String[] {"RMoney", "Price1", "Type1", "NumOut1", "SGroup", "NameA", "Code"},
				new String[] {"S", "DD", "S", "DC", "S", "S", "S"}, new int[] {0, 0, 0, 0, 200, 250, 150},
				"Select * From Stock_A Order By Code", db);
		assertEquals(3, n);
		assertEquals(3, t._rowcount());
		assertEquals(7, t._columncount());
		// hidden columns keep their values; DD is an amount, DC a quantity
		assertEquals("USD", t._getvalue(0, 0));
		assertEquals("1,234.50", t._getvalue(1, 0));
		assertEquals("2.5", t._getvalue(3, 0));
		assertEquals("3", t._getvalue(3, 1));
		assertEquals("", t._getvalue(1, 2));
		assertEquals("P3", t._getvalue(6, 2));
		assertFalse(t._getheader(1).getVisible());
		assertTrue(t._getheader(5).getVisible());
		assertEquals("Name", t._getheader(5).getText());
		assertEquals(250, t._getheader(5).getWidth());

		// a tap on the name of the second row
		ScrollView sv = (ScrollView) t._sv.getObject();
		TextView cake = null;
		for (TextView c : texts(sv, new ArrayList<>()))
			if (c.getText().toString().equals("Cake"))
				cake = c;
		assertTrue(cake.performClick());
		assertEquals(List.of("cell 5,1 code=P2"), host.events);

		// a new load replaces the rows; an empty result gives 0
		assertEquals(0, t._loadsqlitedb(new String[] {"Code"}, new String[] {"Code"}, new String[] {"S"}, new int[] {100},
				"Select * From Stock_A Where Code = 'none'", db));
		assertEquals(0, t._rowcount());
		db.Close();
	}

	@Test
	public void dateeditRaisesChangeOnDatesetAndFromThePicker() throws Exception {
		// as frmm101: FDate with a Change handler, seeded with today's Get_Date
		dateedit d = new dateedit();
		d._initialize(ba, host, "FDate");
		d._addtoactivity(panelAsActivity(), 10, 10, 200, 40);
		String today = mod1._get_date(ba, System.currentTimeMillis());
		d._dateset(today);
		assertEquals(List.of("change " + today), host.events);
		assertEquals(today, d._dateassql());
		assertTrue(d._dateassql().matches("\\d{4}-\\d{2}-\\d{2}"));
		d._dateset("2024-3-7");
		assertEquals("2024-03-07", d._dateassql());

		// the user taps the field and picks 1 February 2023
		host.events.clear();
		assertTrue(((View) d._lbldate.getObject()).performClick());
		d._dlg.updateDate(2023, 1, 1);
		d._dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRunner.idle();
		assertEquals(List.of("change 2023-02-01"), host.events);
		assertEquals("2023-02-01", d._dateassql());
		assertEquals("2023-02-01", d._lbldate.getText());

		// a dateedit without a handler (frma208) just keeps the date
		dateedit t = new dateedit();
		t._initialize(ba, host, "TDate");
		t._dateset("2022-12-31");
		assertEquals("2022-12-31", t._dateassql());
		assertEquals(1, host.events.size());
	}

	@Test
	public void buttonimagetextHandsTheIdToClick() throws Exception {
		// as frmm101: a tile per draft, the id is the row's Number
		buttonimagetext b = new buttonimagetext();
		CanvasWrapper.BitmapWrapper img = new CanvasWrapper.BitmapWrapper();
		img.setObject(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		b._initialize(ba, host, "btn_Item", "12:30\nCustomer", "", img, 150, 120, 0.5, "");
		b._set_id("42");
		b._settextsize(14);
		b._set_active_background(0xFFFFFFFF);
		b._addtoactivity(panelAsActivity(), 5, 5, 150, 120);
		assertEquals("12:30\nCustomer", b._lbl.getText());
		assertEquals(60, b._lbl.getTop());
		assertTrue(((View) b._mbase.getObject()).performClick());
		assertEquals(List.of("click 42|"), host.events);

		b._set_enable(false);
		((View) b._mbase.getObject()).performClick();
		assertEquals(1, host.events.size());

		// a tile whose owner has no handler (events are optional)
		buttonimagetext quiet = new buttonimagetext();
		quiet._initialize(ba, host, "btn101", "Menu", "", img, 100, 100, 0.7, "");
		quiet._addtoactivity(panelAsActivity(), 200, 5, 100, 100);
		((View) quiet._mbase.getObject()).performClick();
		assertEquals(1, host.events.size());
	}

	@Test
	public void texteditForwardsTextChangedAndEnterPressed() throws Exception {
		// as users: OldPass with TextChanged; plus EnterPressed as frml201's search box
		textedit t = new textedit();
		t._initialize(ba, host, "OldPass");
		t._addtoactivity(panelAsActivity(), 10, 100, 300, 50);
		t._settextsize(14);
		t._setpasswordmode(true);
		// (re-applying the password transformation re-sets the text, which a TextWatcher reports as "" > "")
		host.events.clear();
		t._settext("ab");
		assertEquals("ab", t._text());
		assertEquals(List.of("text >ab"), host.events);
		host.events.clear();
		((EditText) t._edtext.getObject()).onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(List.of("enter"), host.events);

		// a length limit cuts longer input
		t._settextlength(3);
		t._settext("abcdef");
		assertEquals("abc", t._text());

		// the files login's password box has no handlers: typing raises nothing
		textedit p = new textedit();
		p._initialize(ba, host, "txtPassword");
		p._addtoactivity(panelAsActivity(), 10, 200, 300, 50);
		host.events.clear();
		p._settext("secret");
		assertEquals(List.of(), host.events);
	}
}
