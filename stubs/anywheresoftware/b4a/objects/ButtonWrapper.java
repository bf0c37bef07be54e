// Stand-in for the B4A core runtime (anywheresoftware.b4a.objects.ButtonWrapper), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

/** A button. Raises Click and LongClick. */
public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	protected Button createView(Context c) {
		Button b = new Button(c);
		b.setAllCaps(false);
		return b;
	}
}
