// Stand-in for the B4A core runtime keywords (anywheresoftware.b4a.keywords), written from the project's callers.
package anywheresoftware.b4a.keywords.constants;

/** The answer of a modal dialog (android.content.DialogInterface.BUTTON_* values). */
public class DialogResponse {
	public static final int POSITIVE = -1;
	public static final int CANCEL = -3;
	public static final int NEGATIVE = -2;
}
