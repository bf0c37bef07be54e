// Stand-in for the B4A core runtime keywords (anywheresoftware.b4a.keywords), written from the project's callers.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Loads layouts (asset "<name lower-cased>.lay") and serves the designer scripts
 * net.zalnetro.waiter.designerscripts.LS_<name lower-cased>.LS_general(views, width, height, scale).
 *
 * Layout file format: one view a line, parents before children; '#' starts a comment line, blank lines are skipped.
 *   <name> <type> <parent> <left> <top> <width> <height> [key=value ...]
 * name: lower-case view name; it fills the loading module's field _<name> (a wrapper, or the custom class) and
 *   its events go to the module's subs _<name>_<event>. type: Panel | Label | Button | EditText | CheckBox |
 *   ImageView | ScrollView | Spinner | ListView | custom:<class> (class module of the app: _initialize(ba, module,
 *   name), then _designercreateview(base panel, label, an empty map) once the script has sized the base panel).
 * parent: "activity" (the layout's parent) or an earlier Panel / ScrollView (into its inner panel).
 * left top width height: dip; -1 for width or height fills the parent.
 * keys: text="..." textsize=<sp> textcolor=#AARRGGBB color=#AARRGGBB (background) typeface=normal|bold
 *   gravity=left+center_vertical... (left, center, center_vertical) visible=false singleline=true
 *   image=<asset file> (ImageView bitmap). In quotes, \ escapes the next char (\n is a new line).
 *   Buttons get a 2 dip padding so that a short word fits on a small button.
 */
public class LayoutBuilder {
	private static double scaleRate = 0.3;
	/** Size of the parent the current layout is loaded into (0 outside loadLayout). */
	private static int layoutWidth, layoutHeight;

	/** A view created from a layout file, reached by the designer scripts through vw. */
	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;
		/** The layout's width / height for a view that fills it (-1 in the file, parent "activity"), else 0: scaling keeps it. */
		int fillWidth, fillHeight;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/** A custom view waiting for _designercreateview (run after the script, so it sees the final base size). */
	private static class Custom {
		Object instance;
		PanelWrapper base;
		LabelWrapper label;
	}

	public static void loadLayout(String name, BA ba, BALayout parent) {
		String lower = name.toLowerCase(BA.cul);
		String content = readAsset(lower + ".lay");
		if (content == null)
			throw new RuntimeException("Layout file not found: " + lower + ".lay");
		int w = parent.getWidth() > 0 ? parent.getWidth() : parent.getLayoutParams() != null && parent.getLayoutParams().width > 0 ? parent.getLayoutParams().width : displayMetrics().widthPixels;
		int h = parent.getHeight() > 0 ? parent.getHeight() : parent.getLayoutParams() != null && parent.getLayoutParams().height > 0 ? parent.getLayoutParams().height : displayMetrics().heightPixels;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		ArrayList<Custom> customs = new ArrayList<Custom>();
		createViews(lower, content, ba, parent, w, h, views, customs);
		int oldW = layoutWidth, oldH = layoutHeight;
		layoutWidth = w;
		layoutHeight = h;
		try {
			runScript(lower, views, w, h, BALayout.getDeviceScale());
		} finally {
			layoutWidth = oldW;
			layoutHeight = oldH;
		}
		// No custom view class reads the designer properties.
		Map props = new Map();
		props.Initialize();
		for (Custom c : customs)
			invoke(c.instance, "_designercreateview", new Class<?>[] {PanelWrapper.class, LabelWrapper.class, Map.class}, c.base, c.label, props);
	}

	/** Creates the views of a layout file into parent (w x h pixels) and views; custom views are queued in customs. */
	static void createViews(String layout, String content, BA ba, BALayout parent, int w, int h, LinkedHashMap<String, ViewWrapperAndAnchor> views, ArrayList<Custom> customs) {
		float density = BALayout.getDeviceScale();
		Class<?> module = null;
		Object owner = null;
		try {
			if (ba.className != null)
				module = Class.forName(ba.className);
		} catch (ClassNotFoundException e) {
			module = null;
		}
		if (module != null)
			owner = module.isInstance(ba.activity) ? ba.activity : module.isInstance(ba.target) ? ba.target : null;
		HashMap<String, ViewGroup> containers = new HashMap<String, ViewGroup>();
		HashMap<String, int[]> sizes = new HashMap<String, int[]>();
		containers.put("activity", parent);
		sizes.put("activity", new int[] {w, h});
		int lineNo = 0;
		for (String line : content.split("\\r?\\n")) {
			lineNo++;
			String trimmed = line.trim();
			if (trimmed.isEmpty() || trimmed.startsWith("#"))
				continue;
			ArrayList<String> tok = tokens(trimmed);
			String where = layout + ".lay:" + lineNo + ": ";
			if (tok.size() < 7)
				throw new RuntimeException(where + "expected <name> <type> <parent> <left> <top> <width> <height>");
			String name = tok.get(0).toLowerCase(BA.cul), type = tok.get(1), parentName = tok.get(2).toLowerCase(BA.cul);
			HashMap<String, String> keys = new HashMap<String, String>();
			for (int i = 7; i < tok.size(); i++) {
				int eq = tok.get(i).indexOf('=');
				if (eq <= 0)
					throw new RuntimeException(where + "expected key=value: " + tok.get(i));
				keys.put(tok.get(i).substring(0, eq).toLowerCase(BA.cul), tok.get(i).substring(eq + 1));
			}
			ViewGroup container = containers.get(parentName);
			if (container == null)
				throw new RuntimeException(where + "unknown parent " + parentName);
			int[] ps = sizes.get(parentName);
			int left = px(tok.get(3), 0, density), top = px(tok.get(4), 0, density);
			int width = px(tok.get(5), ps[0], density), height = px(tok.get(6), ps[1], density);
			Field field = null;
			if (module != null)
				try {
					field = module.getField("_" + name);
				} catch (NoSuchFieldException e) {
					field = null;
				}
			ViewWrapper<?> vw;
			if (type.toLowerCase(BA.cul).startsWith("custom:")) {
				Custom c = new Custom();
				c.instance = customInstance(where, type.substring(7), field, owner);
				// the callback is the module: the instance for a class module, the class for an activity or code module
				invoke(c.instance, "_initialize", new Class<?>[] {BA.class, Object.class, String.class}, ba, ba.target != null ? ba.target : module, name);
				c.base = new PanelWrapper();
				c.base.innerInitialize(ba, "", false);
				c.label = new LabelWrapper();
				c.label.innerInitialize(ba, "", false);
				applyText(c.label, keys);
				customs.add(c);
				vw = c.base;
			} else {
				vw = wrapper(where, type, field, owner);
				vw.innerInitialize(ba, name, false);
			}
			View v = vw.getObject();
			container.addView(v, new BALayout.LayoutParams(left, top, width, height));
			apply(vw, keys);
			if (v instanceof Button) {
				int p = Math.round(2 * density);
				v.setPadding(p, p, p, p);
				v.setMinimumWidth(0);
				v.setMinimumHeight(0);
				((Button) v).setMinWidth(0);
				((Button) v).setMinHeight(0);
			}
			if (vw instanceof PanelWrapper && !(type.toLowerCase(BA.cul).startsWith("custom:"))) {
				containers.put(name, (BALayout) v);
				sizes.put(name, new int[] {width, height});
			} else if (vw instanceof ScrollViewWrapper) {
				PanelWrapper inner = ((ScrollViewWrapper) vw).getPanel();
				containers.put(name, inner.getObject());
				sizes.put(name, new int[] {width, height});
			}
			ViewWrapperAndAnchor a = new ViewWrapperAndAnchor(vw);
			if (parentName.equals("activity")) {
				a.fillWidth = Float.parseFloat(tok.get(5)) == -1 ? width : 0;
				a.fillHeight = Float.parseFloat(tok.get(6)) == -1 ? height : 0;
			}
			views.put(name, a);
		}
	}

	/** The module's wrapper for the view (the one _globals made, or a new one put into the field). */
	private static ViewWrapper<?> wrapper(String where, String type, Field field, Object owner) {
		Class<? extends ViewWrapper<?>> c;
		switch (type.toLowerCase(BA.cul)) {
		case "panel":
			c = PanelWrapper.class;
			break;
		case "label":
			c = LabelWrapper.class;
			break;
		case "button":
			c = ButtonWrapper.class;
			break;
		case "edittext":
			c = EditTextWrapper.class;
			break;
		case "checkbox":
			c = CompoundButtonWrapper.CheckBoxWrapper.class;
			break;
		case "imageview":
			c = ImageViewWrapper.class;
			break;
		case "scrollview":
			c = ScrollViewWrapper.class;
			break;
		case "spinner":
			c = SpinnerWrapper.class;
			break;
		case "listview":
			c = ListViewWrapper.class;
			break;
		default:
			throw new RuntimeException(where + "unknown view type " + type);
		}
		try {
			if (field != null && ViewWrapper.class.isAssignableFrom(field.getType())) {
				if (!field.getType().isAssignableFrom(c))
					throw new RuntimeException(where + "the view is a " + type + " but the module field " + field.getName() + " is a " + field.getType().getSimpleName());
				Object cur = field.get(Modifier.isStatic(field.getModifiers()) ? null : owner);
				if (c.isInstance(cur))
					return (ViewWrapper<?>) cur;
				ViewWrapper<?> w = c.getDeclaredConstructor().newInstance();
				setField(field, owner, w);
				return w;
			}
			return c.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** The module's instance of a custom view class (the one _globals made, or a new one put into the field). */
	private static Object customInstance(String where, String className, Field field, Object owner) {
		try {
			Class<?> c = Class.forName(className.contains(".") ? className : BA.packageName + "." + className);
			if (field != null && !field.getType().isAssignableFrom(c))
				throw new RuntimeException(where + "the view is a " + className + " but the module field " + field.getName() + " is a " + field.getType().getSimpleName());
			Object cur = field == null ? null : field.get(Modifier.isStatic(field.getModifiers()) ? null : owner);
			if (c.isInstance(cur))
				return cur;
			Object o = c.getDeclaredConstructor().newInstance();
			if (field != null)
				setField(field, owner, o);
			return o;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static void setField(Field field, Object owner, Object value) throws IllegalAccessException {
		boolean isStatic = Modifier.isStatic(field.getModifiers());
		if (isStatic || owner != null)
			field.set(isStatic ? null : owner, value);
	}

	private static Object invoke(Object target, String method, Class<?>[] types, Object... args) {
		try {
			return target.getClass().getMethod(method, types).invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException)
				throw (RuntimeException) t;
			if (t instanceof Error)
				throw (Error) t;
			throw new RuntimeException(t);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** dip to pixels; -1 gives fill. */
	private static int px(String dip, int fill, float density) {
		float f = Float.parseFloat(dip);
		if (f == -1)
			return fill;
		return Math.round(f * density);
	}

	/** Splits on blanks outside quotes; quotes are dropped and \ escapes the next character. */
	private static ArrayList<String> tokens(String line) {
		ArrayList<String> out = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		boolean quoted = false, any = false;
		for (int i = 0; i < line.length(); i++) {
			char ch = line.charAt(i);
			if (quoted && ch == '\\' && i + 1 < line.length()) {
				char n = line.charAt(++i);
				sb.append(n == 'n' ? '\n' : n);
			} else if (ch == '"') {
				quoted = !quoted;
				any = true;
			} else if (!quoted && Character.isWhitespace(ch)) {
				if (any || sb.length() > 0)
					out.add(sb.toString());
				sb.setLength(0);
				any = false;
			} else
				sb.append(ch);
		}
		if (any || sb.length() > 0)
			out.add(sb.toString());
		return out;
	}

	private static void apply(ViewWrapper<?> vw, HashMap<String, String> keys) {
		if (keys.containsKey("color"))
			vw.setColor(Color.parseColor(keys.get("color")));
		if (vw instanceof TextViewWrapper)
			applyText((TextViewWrapper<?>) vw, keys);
		if (vw instanceof EditTextWrapper) {
			EditTextWrapper e = (EditTextWrapper) vw;
			if ("true".equalsIgnoreCase(keys.get("singleline")))
				e.setSingleLine(true);
		}
		if (vw instanceof SpinnerWrapper) {
			SpinnerWrapper s = (SpinnerWrapper) vw;
			if (keys.containsKey("textsize"))
				s.setTextSize(Float.parseFloat(keys.get("textsize")));
			if (keys.containsKey("textcolor")) {
				s.setTextColor(Color.parseColor(keys.get("textcolor")));
				s.setDropdownTextColor(Color.parseColor(keys.get("textcolor")));
			}
		}
		if (vw instanceof ImageViewWrapper && keys.containsKey("image")) {
			String img = keys.get("image");
			try (InputStream in = BA.applicationContext.getAssets().open(img)) {
				((ImageViewWrapper) vw).setBitmap(BitmapFactory.decodeStream(in));
			} catch (IOException e) {
				throw new RuntimeException("Layout image not found: " + img, e);
			}
		}
		if ("false".equalsIgnoreCase(keys.get("visible")))
			vw.setVisible(false);
	}

	private static void applyText(TextViewWrapper<?> t, HashMap<String, String> keys) {
		if (keys.containsKey("text"))
			t.setText(keys.get("text"));
		if (keys.containsKey("textsize"))
			t.setTextSize(Float.parseFloat(keys.get("textsize")));
		if (keys.containsKey("textcolor"))
			t.setTextColor(Color.parseColor(keys.get("textcolor")));
		if (keys.containsKey("typeface"))
			t.setTypeface("bold".equalsIgnoreCase(keys.get("typeface")) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		if (keys.containsKey("gravity"))
			t.setGravity(gravity(keys.get("gravity")));
	}

	private static int gravity(String g) {
		int r = 0;
		for (String part : g.toLowerCase(BA.cul).split("\\+")) {
			switch (part.trim()) {
			case "left":
				r |= Gravity.LEFT;
				break;
			case "center":
				r |= Gravity.CENTER;
				break;
			case "center_vertical":
				r |= Gravity.CENTER_VERTICAL;
				break;
			default:
				throw new RuntimeException("Unknown gravity " + part);
			}
		}
		return r;
	}

	private static void runScript(String lower, LinkedHashMap<String, ViewWrapperAndAnchor> views, int w, int h, float scale) {
		Class<?> c;
		try {
			c = Class.forName(BA.packageName + ".designerscripts.LS_" + lower);
		} catch (ClassNotFoundException e) {
			return;
		}
		try {
			Method m = c.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
			m.invoke(null, views, w, h, scale);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException)
				throw (RuntimeException) t;
			if (t instanceof Error)
				throw (Error) t;
			throw new RuntimeException(t);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** The asset's text, or null when the asset does not exist. */
	static String readAsset(String fileName) {
		InputStream in;
		try {
			in = BA.applicationContext.getAssets().open(fileName);
		} catch (IOException e) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			in.close();
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static DisplayMetrics displayMetrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Grows the position and size of every view with the screen: a 320 x 430 dip screen is the reference,
	 * and views grow by the scale rate times how much larger the screen is than it (the parent's width plus
	 * height in dip, against 320 + 430). On the reference screen nothing changes. A view that fills the
	 * layout keeps filling it.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		float density = BALayout.getDeviceScale();
		int w = layoutWidth > 0 ? layoutWidth : displayMetrics().widthPixels;
		int h = layoutHeight > 0 ? layoutHeight : displayMetrics().heightPixels;
		double larger = (w + h) / ((320 + 430) * (double) density) - 1;
		double f = 1 + scaleRate * larger;
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> vw = v.vw;
			int l = vw.getLeft(), t = vw.getTop(), vwW = vw.getWidth(), vwH = vw.getHeight();
			vw.setLeft((int) Math.round(l * f));
			vw.setTop((int) Math.round(t * f));
			vw.setWidth(v.fillWidth > 0 ? v.fillWidth : (int) Math.round(vwW * f));
			vw.setHeight(v.fillHeight > 0 ? v.fillHeight : (int) Math.round(vwH * f));
		}
	}

	/** Approximate screen diagonal in inches (display size / (160 * density)). */
	public static double getScreenSize() {
		DisplayMetrics dm = displayMetrics();
		return Math.sqrt((double) dm.widthPixels * dm.widthPixels + (double) dm.heightPixels * dm.heightPixels) / 160 / dm.density;
	}

	/** True when the current layout (else the display) is taller than wide. */
	public static boolean isPortrait() {
		if (layoutWidth > 0 && layoutHeight > 0)
			return layoutWidth < layoutHeight;
		DisplayMetrics dm = displayMetrics();
		return dm.widthPixels < dm.heightPixels;
	}
}
