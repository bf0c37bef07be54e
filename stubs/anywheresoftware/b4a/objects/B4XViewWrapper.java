// Stand-in for the B4A XUI library (anywheresoftware.b4a.objects.B4XViewWrapper), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** Cross-platform view wrapper; only Snapshot is used. */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	/** Draws the view into a new bitmap of its size (its layout-params size when set). */
	public CanvasWrapper.BitmapWrapper Snapshot() {
		View v = (View) getObject();
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int w = lp != null && lp.width >= 0 ? lp.width : v.getWidth();
		int h = lp != null && lp.height >= 0 ? lp.height : v.getHeight();
		w = Math.max(1, w);
		h = Math.max(1, h);
		if (v.getWidth() != w || v.getHeight() != h) {
			int l = v.getLeft(), t = v.getTop();
			v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			v.layout(l, t, l + w, t + h);
		}
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.setObject(b);
		return bw;
	}
}
