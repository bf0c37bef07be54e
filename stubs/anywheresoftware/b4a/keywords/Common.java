// Stand-in for the B4A core runtime keywords (anywheresoftware.b4a.keywords), written from the project's callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The B4A keywords. Every member is static: the modules reach them through a Common variable that is
 * always null (__c).
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/** The display density (set by BALayout.setDeviceScale). */
	public static float Density = BALayout.getDeviceScale();

	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();

	/** The answers of Msgbox2 and the other modal dialogs (case labels need compile-time constants). */
	public static class DialogResponse {
		public static final int POSITIVE = -1;
		public static final int CANCEL = -3;
		public static final int NEGATIVE = -2;
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	// ---- units ----

	/** dip to pixels: (int) (length * density). */
	public static int DipToCurrent(int length) {
		return (int) (length * BALayout.getDeviceScale());
	}

	/** Percentage of the width of the activity (the ba's root layout), in pixels. */
	public static int PerXToCurrent(float percentage, BA ba) {
		BALayout vg = rootOf(ba);
		int w = vg == null ? 0 : vg.getWidth() > 0 ? vg.getWidth() : vg.getLayoutParams() != null ? vg.getLayoutParams().width : 0;
		if (w <= 0)
			w = metrics().widthPixels;
		return (int) (percentage / 100 * w);
	}

	/** Percentage of the height of the activity (the ba's root layout), in pixels. */
	public static int PerYToCurrent(float percentage, BA ba) {
		BALayout vg = rootOf(ba);
		int h = vg == null ? 0 : vg.getHeight() > 0 ? vg.getHeight() : vg.getLayoutParams() != null ? vg.getLayoutParams().height : 0;
		if (h <= 0)
			h = metrics().heightPixels;
		return (int) (percentage / 100 * h);
	}

	private static BALayout rootOf(BA ba) {
		if (ba == null)
			return null;
		if (ba.vg != null)
			return ba.vg;
		BA a = ba.sharedProcessBA == null || ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return a == null ? null : a.vg;
	}

	private static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = metrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	// ---- numbers and strings ----

	/** Rounds half up to the given number of decimals. */
	public static double Round2(double number, int decimalPlaces) {
		if (Double.isNaN(number) || Double.isInfinite(number))
			return number;
		return BigDecimal.valueOf(number).setScale(decimalPlaces, RoundingMode.HALF_UP).doubleValue();
	}

	public static double Floor(double number) {
		return Math.floor(number);
	}

	/** Formats with grouping, at least minimumIntegers integer digits and at most maximumFractions decimals. */
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	/** Smart-string formatting; an empty format gives the value's plain text. */
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		for (Object o : array)
			l.Add(o);
		return l;
	}

	// ---- exceptions ----

	/** The exception last stored with ba.setLastException (kept on the process BA). */
	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	// ---- bitmaps ----

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		Bitmap b;
		try (InputStream in = File.OpenInputRaw(dir, fileName)) {
			b = BitmapFactory.decodeStream(in);
		}
		if (b == null)
			throw new IOException("Cannot decode bitmap " + dir + "/" + fileName + ".");
		CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
		w.setObject(b);
		return w;
	}

	/**
	 * Runs the messages already waiting on the main thread (a progress dialog being shown, view changes) and
	 * returns; messages posted for later are left for later. Off the main thread it does nothing.
	 */
	public static void DoEvents() {
		if (Looper.myLooper() != Looper.getMainLooper())
			return;
		final boolean[] reached = new boolean[1];
		// The marker goes to the end of the messages that are due now, so they all run before it.
		BA.handler.post(() -> reached[0] = true);
		anywheresoftware.b4a.Msgbox.waitUntil(() -> reached[0]);
	}

	// ---- dialogs ----

	/** Shows a message with an OK button and waits until it is closed. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/**
	 * Shows a message with up to three buttons (an empty text leaves a button out) and waits for the answer:
	 * DialogResponse.POSITIVE, CANCEL (the cancel button, the back key, or a dismiss) or NEGATIVE. Without a
	 * current activity nothing is shown and CANCEL is returned.
	 */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		Activity a = ba == null ? null : ba.findActivity();
		if (a == null) {
			android.util.Log.w("B4A", "Msgbox without a current activity: " + message);
			return DialogResponse.CANCEL;
		}
		final int[] result = { Integer.MIN_VALUE };
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(a).setMessage(message).setTitle(title).setCancelable(true);
		if (positive != null && positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel != null && cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative != null && negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(a.getResources(), icon));
		AlertDialog d = b.create();
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				if (result[0] == Integer.MIN_VALUE)
					result[0] = DialogResponse.CANCEL;
			}
		});
		d.show();
		anywheresoftware.b4a.Msgbox.register(d);
		anywheresoftware.b4a.Msgbox.waitUntil(() -> result[0] != Integer.MIN_VALUE);
		return result[0];
	}

	private static ProgressDialog progressDialog;

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		Activity a = ba == null ? null : ba.findActivity();
		if (a == null)
			return;
		progressDialog = ProgressDialog.show(a, "", text, true, true);
		anywheresoftware.b4a.Msgbox.register(progressDialog);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static void ToastMessageShow(final CharSequence message, final boolean longDuration) {
		Runnable r = new Runnable() {
			public void run() {
				Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper())
			r.run();
		else
			BA.handler.post(r);
	}

	// ---- activities and subs ----

	/**
	 * Starts an activity: o is a module name ("Menu" starts net.zalnetro.waiter.menu), a module Class, an
	 * Intent or a wrapper of one. Started from ba's current activity, else from the application context as a
	 * new task.
	 */
	public static void StartActivity(BA ba, Object o) {
		if (o instanceof AbsObjectWrapper)
			o = ((AbsObjectWrapper<?>) o).getObject();
		Activity a = ba == null ? null : ba.findActivity();
		Context c = a != null ? a : BA.applicationContext;
		Intent i;
		if (o instanceof Intent)
			i = (Intent) o;
		else if (o instanceof Class)
			i = new Intent(c, (Class<?>) o);
		else
			i = new Intent(c, moduleClass(String.valueOf(o)));
		if (a == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	private static Class<?> moduleClass(String name) {
		String pkg = BA.packageName != null ? BA.packageName : BA.applicationContext.getPackageName();
		try {
			return Class.forName(pkg + "." + name.toLowerCase(BA.cul));
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("Module " + name + " does not exist.", e);
		}
	}

	/** The sub of a component (a class-module instance, a module Class, or a module name), or null. */
	private static Method subOf(Object component, String sub) {
		if (component == null)
			return null;
		Class<?> c;
		if (component instanceof Class)
			c = (Class<?>) component;
		else if (component instanceof String) {
			try {
				c = moduleClass((String) component);
			} catch (RuntimeException e) {
				return null;
			}
		} else
			c = component.getClass();
		return BA.subsOf(c).get("_" + sub.toLowerCase(BA.cul));
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		return subOf(component, sub) != null;
	}

	private static Object callSub(Object component, String sub, Object... args) {
		Method m = subOf(component, sub);
		if (m == null)
			return null;
		return BA.invokeSub(m, component instanceof B4AClass ? component : null, args);
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return callSub(component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		return callSub(component, sub, arg);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		return callSub(component, sub, arg1, arg2);
	}
}
