// Stand-in for the CustomProgressDialog B4A class library (njdude.custom.progressdialog), written from the
// project's callers: a non-blocking "busy" dialog shown by _show and closed by _hide around synchronous work.
package njdude.custom.progressdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class customprogressdialog {
	private BA ba;
	private ActivityWrapper act;
	private int width, backColor;
	private Dialog dialog;

	/**
	 * Called as _initialize(ba, activity, DipToCurrent(300), -1, -1, "", "", backColour, colour, "Spinner", True).
	 * Kept here: the width (pixels) and the first colour as the dialog background. The two numbers, the two
	 * texts (always ""), the second colour, the style (always "Spinner") and the flag are ignored.
	 */
	public String _initialize(BA ba, ActivityWrapper act, int width, double left, double top, String title, String text2,
			int backColor, int textColor, String style, boolean flag) {
		this.ba = ba;
		this.act = act;
		this.width = width;
		this.backColor = backColor;
		return "";
	}

	/** Shows the dialog, a spinner beside text in the given text colour. */
	public String _show(String text, int color) {
		Activity a = activity();
		if (a == null || a.isFinishing())
			return "";
		LinearLayout root = new LinearLayout(a);
		root.setOrientation(LinearLayout.VERTICAL);
		int pad = (int) (16 * BALayout.getDeviceScale());
		root.setPadding(pad, pad, pad, pad);
		root.setBackgroundColor(backColor);
		LinearLayout row = new LinearLayout(a);
		row.setGravity(Gravity.CENTER_VERTICAL);
		ProgressBar bar = new ProgressBar(a);
		bar.setIndeterminate(true);
		row.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 0));
		TextView message = new TextView(a);
		message.setText(text);
		message.setTextColor(color);
		message.setPadding(pad, 0, 0, 0);
		row.addView(message);
		root.addView(row);
		dialog = new Dialog(a);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);
		dialog.setCancelable(false);
		Window w = dialog.getWindow();
		if (w != null) {
			w.setBackgroundDrawable(new ColorDrawable(backColor));
			if (width > 0)
				w.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		dialog.show();
		Msgbox.register(dialog);
		return "";
	}

	public String _hide() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		dialog = null;
		return "";
	}

	private Activity activity() {
		BALayout l = act == null ? null : act.getObjectOrNull();
		Context c = l == null ? null : l.getContext();
		if (c instanceof Activity)
			return (Activity) c;
		return ba == null ? null : ba.findActivity();
	}
}
