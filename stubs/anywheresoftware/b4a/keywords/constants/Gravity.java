// Stand-in for the B4A core runtime keywords (anywheresoftware.b4a.keywords), written from the project's callers.
package anywheresoftware.b4a.keywords.constants;

/** android.view.Gravity values. */
public class Gravity {
	public static final int CENTER = 17;
	public static final int CENTER_VERTICAL = 16;
	public static final int FILL = 119;
	public static final int LEFT = 3;
	public static final int RIGHT = 5;
}
