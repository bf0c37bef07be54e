// Stand-in for the B4A core runtime (anywheresoftware.b4a.objects.ActivityWrapper), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** Wraps the activity's root BALayout, or any panel's BALayout given through ConvertToWrapper. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String name) {
		setObject(ba.vg);
		innerInitialize(ba, name, true);
	}

	@Override
	protected BALayout createView(Context c) {
		return new BALayout(c);
	}

	public void reinitializeForShell(BA ba, String name) {
	}

	/** Adds a view into the wrapped BALayout at left/top with width/height (pixels). */
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void LoadLayout(String layoutName, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutName, ba, getObject());
	}

	/** Closes the activity; the current sub goes on running. */
	public void Finish() {
		Activity a = ba != null ? ba.activity : null;
		if (a == null && getObject().getContext() instanceof Activity)
			a = (Activity) getObject().getContext();
		if (a != null)
			a.finish();
	}
}
