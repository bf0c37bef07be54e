// Stand-in for the B4A core runtime (anywheresoftware.b4a), written from the project's callers.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** An options-menu item added with Activity.AddMenuItem; read by the activities' onCreateOptionsMenu. */
public class B4AMenuItem {
	public final CharSequence title;
	public final Drawable drawable;
	public final String eventName;
	public final boolean addToBar;

	public B4AMenuItem(CharSequence title, Drawable drawable, String eventName, boolean addToBar) {
		this.title = title;
		this.drawable = drawable;
		this.eventName = eventName;
		this.addToBar = addToBar;
	}
}
