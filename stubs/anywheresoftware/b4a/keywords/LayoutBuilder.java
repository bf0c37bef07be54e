// Stand-in for the B4A core runtime keywords (anywheresoftware.b4a.keywords), written from the project's callers.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Loads layouts (asset "<name lower-cased>.lay") and serves the designer scripts
 * net.zalnetro.waiter.designerscripts.LS_<name lower-cased>.LS_general(views, width, height, scale).
 */
public class LayoutBuilder {
	private static double scaleRate = 0.3;
	/** Size of the parent the current layout is loaded into (0 outside loadLayout). */
	private static int layoutWidth, layoutHeight;

	/** A view created from a layout file, reached by the designer scripts through vw. */
	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void loadLayout(String name, BA ba, BALayout parent) {
		String lower = name.toLowerCase(BA.cul);
		String content = readAsset(lower + ".lay");
		if (content == null)
			return;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		createViews(content, ba, parent, views);
		if (views.isEmpty())
			return;
		int w = parent.getWidth() > 0 ? parent.getWidth() : parent.getLayoutParams() != null && parent.getLayoutParams().width > 0 ? parent.getLayoutParams().width : displayMetrics().widthPixels;
		int h = parent.getHeight() > 0 ? parent.getHeight() : parent.getLayoutParams() != null && parent.getLayoutParams().height > 0 ? parent.getLayoutParams().height : displayMetrics().heightPixels;
		int oldW = layoutWidth, oldH = layoutHeight;
		layoutWidth = w;
		layoutHeight = h;
		try {
			runScript(lower, views, w, h, BALayout.getDeviceScale());
		} finally {
			layoutWidth = oldW;
			layoutHeight = oldH;
		}
	}

	/** Creates the views described by a layout file into parent and views (the format comes with issue 3). */
	static void createViews(String content, BA ba, BALayout parent, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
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
	 * Scales the position and size of every view by 1 + rate * ((width + height) / ((320 + 430) * density) - 1),
	 * width and height being the parent's size in pixels (1 on a 320 x 430 dip screen).
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		float density = BALayout.getDeviceScale();
		int w = layoutWidth > 0 ? layoutWidth : displayMetrics().widthPixels;
		int h = layoutHeight > 0 ? layoutHeight : displayMetrics().heightPixels;
		double delta = (w + h) / ((320 + 430) * (double) density) - 1;
		double f = 1 + scaleRate * delta;
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> vw = v.vw;
			int l = vw.getLeft(), t = vw.getTop(), vwW = vw.getWidth(), vwH = vw.getHeight();
			vw.setLeft((int) Math.round(l * f));
			vw.setTop((int) Math.round(t * f));
			vw.setWidth((int) Math.round(vwW * f));
			vw.setHeight((int) Math.round(vwH * f));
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
