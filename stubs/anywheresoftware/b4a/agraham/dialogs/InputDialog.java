// Stand-in for the Dialogs library (anywheresoftware.b4a.agraham.dialogs), written from the project's callers.
// Every Show blocks until answered and returns DialogInterface.BUTTON_POSITIVE / BUTTON_NEUTRAL (the "cancel"
// button, DialogResponse.CANCEL) / BUTTON_NEGATIVE; closing the dialog without a button gives CANCEL. A button
// whose text is empty is left out.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;

/** A modal text-input dialog. */
public class InputDialog {
	private String hint = "", input = "";

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setInput(String input) {
		this.input = input;
	}

	/** The text in the box when the dialog closed (or as set with setInput). */
	public String getInput() {
		return input;
	}

	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		Activity a = ba == null ? null : ba.findActivity();
		if (a == null)
			return DialogInterface.BUTTON_NEUTRAL;
		EditText edit = new EditText(a);
		edit.setSingleLine(true);
		edit.setHint(hint);
		edit.setText(input);
		edit.setSelection(edit.getText().length());
		int r = showModal(a, title, message, edit, positive, cancel, negative, icon);
		input = edit.getText().toString();
		return r;
	}

	/** Shows an AlertDialog on a and runs the main looper until it closes; returns the button pressed. */
	static int showModal(Activity a, String title, String message, View view, String positive, String cancel, String negative, Bitmap icon) {
		final int[] result = { DialogInterface.BUTTON_NEUTRAL };
		final boolean[] closed = { false };
		AlertDialog.Builder b = new AlertDialog.Builder(a);
		if (title != null && title.length() > 0)
			b.setTitle(title);
		if (message != null && message.length() > 0)
			b.setMessage(message);
		if (icon != null)
			b.setIcon(new BitmapDrawable(a.getResources(), icon));
		if (view != null)
			b.setView(view);
		DialogInterface.OnClickListener click = (d, which) -> result[0] = which;
		if (positive != null && positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel != null && cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative != null && negative.length() > 0)
			b.setNegativeButton(negative, click);
		b.setOnDismissListener(d -> closed[0] = true);
		AlertDialog d = b.create();
		d.show();
		Msgbox.register(d);
		Msgbox.waitUntil(() -> closed[0]);
		return result[0];
	}

	private static void detach(View v) {
		if (v.getParent() instanceof ViewGroup)
			((ViewGroup) v.getParent()).removeView(v);
	}

	/** A modal dialog whose body holds the views given to AddView (absolute positions, pixels). */
	public static class CustomDialog {
		private BALayout body;

		public void AddView(View view, int left, int top, int width, int height) {
			if (body == null)
				body = new BALayout(view.getContext());
			detach(view);
			body.addView(view, new BALayout.LayoutParams(left, top, width, height));
		}

		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			Activity a = ba == null ? null : ba.findActivity();
			if (a == null)
				return DialogInterface.BUTTON_NEUTRAL;
			if (body != null)
				detach(body);
			return showModal(a, title, null, body, positive, cancel, negative, icon);
		}
	}

	/** A modal colour picker: three 0-255 sliders (tagged "red", "green", "blue") and a preview. */
	public static class ColorDialog {
		private int red = 255, green = 255, blue = 255;

		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			Activity a = ba == null ? null : ba.findActivity();
			if (a == null)
				return DialogInterface.BUTTON_NEUTRAL;
			LinearLayout box = new LinearLayout(a);
			box.setOrientation(LinearLayout.VERTICAL);
			View preview = new View(a);
			preview.setBackgroundColor(getRGB());
			box.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * BALayout.getDeviceScale())));
			final SeekBar[] bars = new SeekBar[3];
			String[] names = { "red", "green", "blue" };
			int[] values = { red, green, blue };
			for (int i = 0; i < 3; i++) {
				bars[i] = new SeekBar(a);
				bars[i].setTag(names[i]);
				bars[i].setMax(255);
				bars[i].setProgress(values[i]);
				bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar s, int p, boolean fromUser) {
						preview.setBackgroundColor(Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress()));
					}

					public void onStartTrackingTouch(SeekBar s) {
					}

					public void onStopTrackingTouch(SeekBar s) {
					}
				});
				box.addView(bars[i]);
			}
			int r = showModal(a, title, null, box, positive, cancel, negative, icon);
			if (r == DialogInterface.BUTTON_POSITIVE) {
				red = bars[0].getProgress();
				green = bars[1].getProgress();
				blue = bars[2].getProgress();
			}
			return r;
		}

		/** The chosen colour, fully opaque. */
		public int getRGB() {
			return Color.rgb(red, green, blue);
		}

		public int getRed() {
			return red;
		}

		public int getGreen() {
			return green;
		}

		public int getBlue() {
			return blue;
		}
	}
}
