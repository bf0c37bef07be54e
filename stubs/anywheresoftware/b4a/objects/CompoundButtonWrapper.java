// Stand-in for the B4A core runtime (anywheresoftware.b4a.objects.CompoundButtonWrapper), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;

public class CompoundButtonWrapper {
	/** A check box. Raises CheckedChange(checked) on every change (setChecked included), plus Click / LongClick. */
	public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
		@Override
		protected CheckBox createView(Context c) {
			return new CheckBox(c);
		}

		@Override
		protected void wireEvents() {
			super.wireEvents();
			if (hasSub("checkedchange"))
				getObject().setOnCheckedChangeListener((b, checked) -> raise("checkedchange", checked));
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}
	}
}
