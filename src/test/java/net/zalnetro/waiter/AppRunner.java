package net.zalnetro.waiter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
}
