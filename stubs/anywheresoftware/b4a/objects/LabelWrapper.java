// Stand-in for the B4A core runtime (anywheresoftware.b4a.objects.LabelWrapper), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

/** A label (TextView). Raises Click and LongClick. */
public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected TextView createView(Context c) {
		TextView t = new TextView(c);
		t.setGravity(android.view.Gravity.LEFT | android.view.Gravity.TOP);
		return t;
	}
}
