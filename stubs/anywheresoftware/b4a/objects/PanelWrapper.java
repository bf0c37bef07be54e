// Stand-in for the B4A core runtime (anywheresoftware.b4a.objects.PanelWrapper), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BALayout;

/** A panel: its object is a BALayout (absolute layout). Raises Click and LongClick. */
public class PanelWrapper extends ViewWrapper<BALayout> {
	@Override
	protected BALayout createView(Context c) {
		return new BALayout(c);
	}

	/** Adds a view at left/top with width/height (pixels) through BALayout.LayoutParams. */
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
}
