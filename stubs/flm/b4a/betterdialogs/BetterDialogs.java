// Stand-in for the BetterDialogs library (flm.b4a.betterdialogs), written from the project's callers.
// CustomDialog shows a dialog whose body is the caller's panel and blocks until it closes: CloseDialog(result)
// from a handler inside the body closes it with that result; back (or a touch outside when
// CanceledOnTouchOutside) closes it with DialogResponse.CANCEL. On closing, <eventName>_Closing(result) is
// raised on the BA given to CustomDialog (frml206 handles SearchDialog_Closing), then the result is returned.
package flm.b4a.betterdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class BetterDialogs {
	public boolean CanceledOnTouchOutside;
	private Dialog dialog;
	private int result;

	public int CustomDialog(CustomDlgParams params, String eventName, BA ba) {
		Activity a = ba == null ? null : ba.findActivity();
		if (a == null)
			return DialogInterface.BUTTON_NEUTRAL;
		LinearLayout root = new LinearLayout(a);
		root.setOrientation(LinearLayout.VERTICAL);
		if (params.title != null && params.title.length() > 0) {
			TextView t = new TextView(a);
			t.setText(params.title);
			t.setGravity(Gravity.CENTER);
			t.setTextSize(20);
			root.addView(t, new LinearLayout.LayoutParams(params.bodyWidth > 0 ? params.bodyWidth : ViewGroup.LayoutParams.MATCH_PARENT,
					params.titleHeight > 0 ? params.titleHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		ViewGroup body = params.body;
		if (body != null) {
			if (body.getParent() instanceof ViewGroup)
				((ViewGroup) body.getParent()).removeView(body);
			root.addView(body, new LinearLayout.LayoutParams(params.bodyWidth > 0 ? params.bodyWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
					params.bodyHeight > 0 ? params.bodyHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		final boolean[] closed = { false };
		result = DialogInterface.BUTTON_NEUTRAL;
		Dialog d = new Dialog(a);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(root);
		d.setCancelable(true);
		d.setCanceledOnTouchOutside(CanceledOnTouchOutside);
		d.setOnDismissListener(x -> closed[0] = true);
		Window w = d.getWindow();
		if (w != null)
			w.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog = d;
		d.show();
		Msgbox.register(d);
		Msgbox.waitUntil(() -> closed[0]);
		if (dialog == d)
			dialog = null;
		if (body != null && body.getParent() == root)
			root.removeView(body);
		int r = result;
		ba.raiseEvent(this, eventName.toLowerCase(BA.cul) + "_closing", r);
		return r;
	}

	/** Closes the dialog shown by CustomDialog, which then returns result. */
	public void CloseDialog(int result) {
		if (dialog != null) {
			this.result = result;
			dialog.dismiss();
		}
	}

	/** Title, body panel and body size (pixels) of a CustomDialog. */
	public static class CustomDlgParams {
		String title = "";
		int titleHeight, bodyWidth, bodyHeight;
		ViewGroup body;

		public void Initialize() {
			title = "";
			titleHeight = bodyWidth = bodyHeight = 0;
			body = null;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTitleHeight(int height) {
			titleHeight = height;
		}

		public void setBodyWidth(int width) {
			bodyWidth = width;
		}

		public void setBodyHeight(int height) {
			bodyHeight = height;
		}

		public void setDialogBody(ViewGroup body) {
			this.body = body;
		}
	}
}
