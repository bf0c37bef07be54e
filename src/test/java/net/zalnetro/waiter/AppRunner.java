package net.zalnetro.waiter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** Runs the app under Robolectric as Android would: starts main, then each activity that gets started. */
public final class AppRunner {
	private AppRunner() {
	}

	/** The modules keep process state in static fields; a new run starts them as a new process would. */
	public static void resetProcess() throws Exception {
		for (Field f : main.class.getDeclaredFields()) {
			Class<?> c = f.getType();
			if (!Activity.class.isAssignableFrom(c))
				continue;
			for (String name : new String[] {"isFirst", "processGlobalsRun", "mostCurrent", "afterFirstLayout", "previousOne", "processBA"}) {
				try {
					Field s = c.getDeclaredField(name);
					if (!Modifier.isStatic(s.getModifiers()) || Modifier.isFinal(s.getModifiers()))
						continue;
					s.setAccessible(true);
					Class<?> t = s.getType();
					s.set(null, t == boolean.class ? (Object) name.equals("isFirst") : null);
				} catch (NoSuchFieldException e) {
					// not every module has every field
				}
			}
		}
		// the runtime forgets the dialogs the last test left open: their windows wait on a looper Robolectric has reset
		Field open = anywheresoftware.b4a.Msgbox.class.getDeclaredField("open");
		open.setAccessible(true);
		((List<?>) open.get(null)).clear();
		Field progress = anywheresoftware.b4a.keywords.Common.class.getDeclaredField("progressDialog");
		progress.setAccessible(true);
		progress.set(null, null);
	}

	/** Starts main on a fresh process and follows the started activities; returns the one left showing. */
	public static Activity start() throws Exception {
		resetProcess();
		return follow(Robolectric.buildActivity(main.class).setup().get());
	}

	/**
	 * A data file as FrmNew leaves it (a copy of the Data.db asset and an active Files row), then a new
	 * start of the app: main opens the file, logs in its first user and goes on (to Menu).
	 */
	public static Activity startWithDataFile(String fileName) throws Exception {
		start();
		File data = new File(main._dblocation);
		try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open("Data.db")) {
			java.nio.file.Files.copy(in, new File(data, fileName + ".db").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		}
		android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(new File(data, "Database.db").getPath(), null, 0);
		db.execSQL("Insert Into Files (DataName, FileName, Type) Values (?, ?, 'True')", new Object[] {fileName, fileName});
		db.close();
		return start();
	}

	/** Runs what is pending on the main looper, and opens each activity that was started. */
	public static Activity follow(Activity current) throws Exception {
		for (int guard = 0; guard < 50; guard++) {
			idle();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next == null)
				break;
			Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			current = Robolectric.buildActivity(cls, next).setup().get();
		}
		idle();
		return current;
	}

	public static void idle() {
		for (int i = 0; i < 20; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/** The texts shown on the activity, in view order (visible views only). */
	public static List<String> texts(Activity a) {
		List<String> out = new ArrayList<>();
		collect(a.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** Draws the activity's window into a PNG file. */
	public static void screenshot(Activity a, File png) throws Exception {
		View root = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(png)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	public static void click(View v) {
		v.performClick();
		idle();
	}

	/** The view of that type showing text (any text when null), shown on screen. */
	public static View find(View v, String text, Class<?> type) {
		if (type.isInstance(v) && v.isShown() && (text == null || ((TextView) v).getText().toString().equals(text)))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text, type);
				if (f != null)
					return f;
			}
		return null;
	}

	/** The grid's rows, the texts of the visible columns joined by " | ". */
	public static List<String> rows(table1d t) throws Exception {
		List<String> out = new ArrayList<>();
		for (int r = 0; r < t._rowcount(); r++) {
			List<String> cells = new ArrayList<>();
			for (int c = 0; c < t._columncount(); c++)
				if (t._getheader(c).getVisible())
					cells.add(t._getvalue(c, r));
			out.add(String.join(" | ", cells));
		}
		return out;
	}

	public static SQLiteDatabase open(String fileName) {
		return SQLiteDatabase.openDatabase(new File(main._dblocation, fileName).getPath(), null, 0);
	}

	/** The rows of a query on a file of the DATA folder, columns joined by '|'. */
	public static List<String> rows(String fileName, String sql) {
		List<String> out = new ArrayList<>();
		try (SQLiteDatabase db = open(fileName); Cursor c = db.rawQuery(sql, null)) {
			while (c.moveToNext()) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < c.getColumnCount(); i++)
					sb.append(i == 0 ? "" : "|").append(c.getString(i));
				out.add(sb.toString());
			}
		}
		return out;
	}

	/** Messages of the dialogs answered by answer(), in order. */
	public static final List<String> said = new ArrayList<>();

	/** Dialogs already answered (a clicked dialog closes a moment later, so it may still show). */
	private static final Set<Dialog> answered = Collections.newSetFromMap(new WeakHashMap<>());

	/**
	 * Answers the next blocking dialogs, in order: fills[i] (if not null) runs on the i-th dialog before
	 * its button buttons[i] is clicked. Call before the action that shows them. Another thread posts the
	 * tries to the main looper, which the waiting dialog keeps running.
	 */
	public static void answerWith(Consumer<AlertDialog>[] fills, int... buttons) {
		said.clear();
		AtomicInteger next = new AtomicInteger();
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			long end = System.currentTimeMillis() + 20000;
			while (next.get() < buttons.length) {
				sleep(30);
				if (System.currentTimeMillis() > end) {
					main.post(() -> {
						throw new AssertionError("no dialog to answer; answered: " + said);
					});
					return;
				}
				main.post(() -> {
					Dialog d = ShadowDialog.getLatestDialog();
					int i = next.get();
					if (i >= buttons.length || d == null || !d.isShowing() || answered.contains(d))
						return;
					answered.add(d);
					next.incrementAndGet();
					AlertDialog a = (AlertDialog) d;
					TextView m = a.findViewById(android.R.id.message);
					said.add(m == null ? "" : m.getText().toString());
					if (fills[i] != null)
						fills[i].accept(a);
					a.getButton(buttons[i]).performClick();
				});
			}
		}).start();
	}

	@SuppressWarnings("unchecked")
	public static void answer(int... buttons) {
		answerWith(new Consumer[buttons.length], buttons);
	}

	/** Runs answer on the main looper while a modal dialog opened after this call waits for it. */
	public static void answer(Runnable answer) {
		new Thread(() -> {
			sleep(300);
			new Handler(Looper.getMainLooper()).post(answer);
		}).start();
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** The EditTexts of a dialog, in view order. */
	public static List<EditText> edits(Dialog d) {
		List<EditText> out = new ArrayList<>();
		collectEdits(d.getWindow().getDecorView(), out);
		return out;
	}

	private static void collectEdits(View v, List<EditText> out) {
		if (v instanceof EditText)
			out.add((EditText) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collectEdits(((ViewGroup) v).getChildAt(i), out);
	}

	/** A fill for answer(): types the texts into the dialog's boxes. */
	public static Consumer<AlertDialog> type(String... texts) {
		return d -> {
			List<EditText> e = edits(d);
			for (int i = 0; i < texts.length; i++)
				e.get(i).setText(texts[i]);
		};
	}

	/** Clicks a tile (of the Files grid, of Menu). */
	public static void tile(buttonimagetext b) {
		b._mbase.getObject().performClick();
		idle();
	}

	/** Picks an item of the Files list as the user would. */
	public static void pick(String dataName) throws Exception {
		spinners l = files.mostCurrent._database_list;
		for (int i = 0; i < l._size(); i++)
			if (l._getitem(i).equals(dataName))
				((Spinner) l._edspinner.getObject()).setSelection(i);
		idle();
	}

	/** Opens the activity that a screen started, pausing the screen first as Android does. */
	public static Activity openFrom(Activity a) throws Exception {
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
		return follow(a);
	}

	/** Back on a paused screen (the one above it has finished). */
	public static void resume(Activity a) {
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(a);
		idle();
	}

	public static void pressBack(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}
}
