// Stand-in for the B4A core runtime keywords (anywheresoftware.b4a.keywords), written from the project's callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Wraps an android.graphics.Typeface; also the type of Common.Typeface. */
public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
	public static final int STYLE_BOLD = Typeface.BOLD;

	/** Loads a font from the assets (name tried as given, then lower-cased); Typeface.DEFAULT if absent. */
	public static Typeface LoadFromAssets(String fileName) {
		for (String n : new String[] { fileName, fileName.toLowerCase(BA.cul) }) {
			try {
				return Typeface.createFromAsset(BA.applicationContext.getAssets(), n);
			} catch (RuntimeException e) {
				// tried below with the next name
			}
		}
		Log.w("B4A", "Font asset " + fileName + " not found; the default typeface is used.");
		return Typeface.DEFAULT;
	}

	public static Typeface CreateNew(Typeface typeface, int style) {
		return Typeface.create(typeface, style);
	}
}
