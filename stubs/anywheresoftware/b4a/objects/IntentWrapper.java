// Stand-in for the B4A core runtime (anywheresoftware.b4a.objects.IntentWrapper), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Wrapper of an android.content.Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
	/** An intent with the given action and data uri (no data when the uri is empty). */
	public void Initialize(String action, String uri) {
		setObject(uri == null || uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
	}
}
