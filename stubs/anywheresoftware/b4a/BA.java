// Stand-in for the B4A core runtime (anywheresoftware.b4a), written from the project's callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.Locale;

/**
 * The runtime context of a module. Three kinds exist: the process BA of an activity module (context =
 * Application, processBA = null), the activity BA (context = the Activity, processBA = the module's
 * process BA, whose sub table it uses) and the class BA of a class-module instance (target = the instance).
 */
public class BA {
	public static Application applicationContext;
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Locale cul = Locale.US;
	/** The package given to the first 5-arg constructor ("net.zalnetro.waiter"). */
	public static String packageName;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** The activity BA of the module that was resumed last (any module), for findActivity. */
	private static WeakReference<BA> lastResumedActivityBA;
	private static final HashMap<Integer, ResultListener> resultListeners = new HashMap<Integer, ResultListener>();
	private static int nextRequestCode = 1;
	private static final HashMap<Class<?>, HashMap<String, Method>> subCache = new HashMap<Class<?>, HashMap<String, Method>>();

	public final Context context;
	public Activity activity;
	public BALayout vg;
	public BA processBA;
	public Object target;
	public HashMap<String, Method> htSubs;
	public SharedProcessBA sharedProcessBA;
	public final String className;
	private Exception lastException;

	/** State shared by a module's process BA and its activity and class BAs. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** Receives the result of an activity started by startForResult. */
	public interface ResultListener {
		void result(int resultCode, Intent data);
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Version {
		float value();
	}

	/** Process BA (processBA null, context = Application) or activity BA (context = the Activity). */
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		// a process BA (no parent) belongs to a new process: it takes that process's application
		if ((applicationContext == null || processBA == null) && context != null)
			applicationContext = (Application) context.getApplicationContext();
		if (BA.packageName == null)
			BA.packageName = packageName;
		if (context instanceof Activity)
			activity = (Activity) context;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		if (processBA != null) {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		} else
			sharedProcessBA = new SharedProcessBA();
	}

	/** Class BA: subs are instance methods invoked on target; a non-null htSubs is adopted. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.processBA = parent.processBA != null ? parent.processBA : parent;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.target = target;
		this.htSubs = htSubs;
		this.className = className;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = subsOf(c);
	}

	/** The sub table of a module class: "_" + lower-case name to method (cached per class). */
	public static HashMap<String, Method> subsOf(Class<?> c) {
		synchronized (subCache) {
			HashMap<String, Method> m = subCache.get(c);
			if (m == null) {
				m = new HashMap<String, Method>();
				for (Method method : c.getDeclaredMethods()) {
					String n = method.getName();
					if (n.startsWith("_") && !method.isSynthetic()) {
						method.setAccessible(true);
						m.put(n.toLowerCase(cul), method);
					}
				}
				subCache.put(c, m);
			}
			return m;
		}
	}

	private Method findSub(String event) {
		HashMap<String, Method> h = htSubs;
		if (h == null && processBA != null)
			h = processBA.htSubs;
		if (h == null)
			return null;
		return h.get("_" + event.toLowerCase(cul));
	}

	public boolean subExists(String sub) {
		return findSub(sub) != null;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		Method m = findSub(event);
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event.toLowerCase(cul) + " was not found (" + className + ").");
			return null;
		}
		Object old = senderHolder.get();
		senderHolder.set(sender);
		try {
			return invokeSub(m, target, params);
		} finally {
			senderHolder.set(old);
		}
	}

	public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
		return null;
	}

	public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissing, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissing, params);
			}
		});
		return null;
	}

	/**
	 * Invokes a sub: static subs with no instance, instance subs on target. Boxed arguments are unboxed and
	 * numbers/strings converted to the parameter types. An exception thrown by the sub is rethrown
	 * unchanged when unchecked, wrapped in a RuntimeException otherwise.
	 */
	public static Object invokeSub(Method m, Object target, Object[] params) {
		if (params == null)
			params = new Object[0];
		Class<?>[] types = m.getParameterTypes();
		if (types.length != params.length)
			throw new RuntimeException("Sub " + m.getName() + " expects " + types.length + " arguments, got " + params.length + ".");
		Object[] args = new Object[params.length];
		for (int i = 0; i < params.length; i++)
			args[i] = convert(params[i], types[i]);
		boolean isStatic = Modifier.isStatic(m.getModifiers());
		if (!isStatic && target == null)
			throw new RuntimeException("Sub " + m.getName() + " is an instance method but the BA has no target.");
		try {
			return m.invoke(isStatic ? null : target, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException)
				throw (RuntimeException) t;
			if (t instanceof Error)
				throw (Error) t;
			throw new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static Object convert(Object o, Class<?> t) {
		if (o == null || !t.isPrimitive() && t.isInstance(o))
			return o;
		if (t == String.class)
			return ObjectToString(o);
		if (t == boolean.class)
			return o instanceof Boolean ? o : ObjectToBoolean(o);
		if (t == char.class)
			return o instanceof Character ? o : ObjectToString(o).charAt(0);
		if (t.isPrimitive()) {
			double d = ObjectToNumber(o);
			if (t == int.class) return (int) d;
			if (t == double.class) return d;
			if (t == float.class) return (float) d;
			if (t == long.class) return (long) d;
			if (t == short.class) return (short) d;
			if (t == byte.class) return (byte) d;
		}
		return o;
	}

	/** this.activity, else the module's visible activity, else the activity resumed last; null if none. */
	public Activity findActivity() {
		if (activity != null)
			return activity;
		BA a = sharedProcessBA == null || sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		if (a != null && a.activity != null)
			return a.activity;
		a = lastResumedActivityBA == null ? null : lastResumedActivityBA.get();
		if (a != null && a.activity != null && !a.activity.isFinishing())
			return a.activity;
		return null;
	}

	public void startForResult(ResultListener listener, Intent intent) {
		Activity a = findActivity();
		if (a == null)
			throw new RuntimeException("No activity is available to start " + intent + " for a result.");
		int code;
		synchronized (resultListeners) {
			code = nextRequestCode++;
			resultListeners.put(code, listener);
		}
		a.startActivityForResult(intent, code);
	}

	/** Delivers a result to the listener registered by startForResult (from any module's BA). */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		ResultListener l;
		synchronized (resultListeners) {
			l = resultListeners.remove(requestCode);
		}
		if (l != null)
			l.result(resultCode, intent);
	}

	public void setActivityPaused(boolean paused) {
		if (sharedProcessBA == null)
			return;
		if (!paused && sharedProcessBA.activityBA != null && sharedProcessBA.activityBA.get() != null)
			lastResumedActivityBA = sharedProcessBA.activityBA;
	}

	private BA root() {
		return processBA != null ? processBA : this;
	}

	public void setLastException(Exception e) {
		root().lastException = e;
	}

	public Exception getLastException() {
		return root().lastException;
	}

	public boolean runHook(String hook, Object activity, Object[] args) {
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static void LogError(String msg) {
		Log.e("B4A", msg);
	}

	/** Index of the first value equal to test (numbers compare by value), -1 when none matches. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) v).doubleValue())
					return i;
			} else if (test == null ? v == null : test.equals(v))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String name) {
		return Enum.valueOf(c, name);
	}

	/** B4A number text: integral values without a fraction, others with up to 15 significant digits. */
	public static String NumberToString(double d) {
		if (Double.isNaN(d) || Double.isInfinite(d))
			return Double.toString(d);
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		String s = new BigDecimal(d).round(new MathContext(15)).stripTrailingZeros().toPlainString();
		return s.equals("-0") ? "0" : s;
	}

	public static String NumberToString(float f) {
		if (Float.isNaN(f) || Float.isInfinite(f))
			return Float.toString(f);
		return NumberToString(new BigDecimal(Float.toString(f)).doubleValue());
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static String NumberToString(Number n) {
		if (n instanceof Double)
			return NumberToString(n.doubleValue());
		if (n instanceof Float)
			return NumberToString(n.floatValue());
		return NumberToString(n.longValue());
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Number)
			return NumberToString((Number) o);
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o).trim());
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		if (o instanceof Boolean)
			throw new NumberFormatException("Cannot convert a boolean to a number.");
		return Double.parseDouble(String.valueOf(o).trim());
	}

	/** "[name=value, ...]" from the public instance fields of a B4A Type. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			String n = f.getName();
			if (n.startsWith("_"))
				n = n.substring(1);
			Object v;
			try {
				v = f.get(o);
			} catch (IllegalAccessException e) {
				v = "?";
			}
			sb.append(n).append('=').append(v == o ? "(self)" : ObjectToString(v));
		}
		return sb.append(']').toString();
	}
}
