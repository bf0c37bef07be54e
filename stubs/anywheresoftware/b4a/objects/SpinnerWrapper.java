// Stand-in for the B4A core runtime (anywheresoftware.b4a.objects.SpinnerWrapper), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.objects.collections.List;

/**
 * A drop-down list of strings. ItemClick(position, value) is raised when the user picks an item (the
 * popup calls Spinner.setSelection(int)); setSelectedIndex and Add do not raise it.
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {

	/** The native spinner: holds the items and the colours, and reports user picks. */
	public static class B4ASpinner extends Spinner {
		final ArrayList<String> items = new ArrayList<>();
		float textSize = 16;
		int textColor = Color.BLACK;
		int dropdownTextColor = Color.BLACK;
		Integer dropdownBackColor;
		java.util.function.IntConsumer onPick;
		final ItemAdapter adapter = new ItemAdapter();

		public B4ASpinner(Context c) {
			super(c, Spinner.MODE_DROPDOWN);
			setAdapter(adapter);
		}

		/** Called by the popup when the user picks an item. */
		@Override
		public void setSelection(int position) {
			super.setSelection(position);
			if (onPick != null)
				onPick.accept(position);
		}

		void setSelectionQuiet(int position) {
			super.setSelection(position);
		}

		class ItemAdapter extends BaseAdapter {
			@Override
			public int getCount() {
				return items.size();
			}

			@Override
			public Object getItem(int position) {
				return items.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			private TextView text(int position, ViewGroup parent, int color) {
				TextView t = new TextView(parent.getContext());
				t.setText(items.get(position));
				t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
				t.setTextColor(color);
				t.setSingleLine(true);
				int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
				t.setPadding(pad, pad, pad, pad);
				return t;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return text(position, parent, textColor);
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				TextView t = text(position, parent, dropdownTextColor);
				if (dropdownBackColor != null)
					t.setBackgroundColor(dropdownBackColor);
				return t;
			}
		}
	}

	@Override
	protected Spinner createView(Context c) {
		return new B4ASpinner(c);
	}

	private B4ASpinner sp() {
		return (B4ASpinner) getObject();
	}

	@Override
	protected void wireEvents() {
		super.wireEvents();
		if (getObject() instanceof B4ASpinner && hasSub("itemclick"))
			sp().onPick = position -> {
				if (position >= 0 && position < sp().items.size())
					raise("itemclick", position, sp().items.get(position));
			};
	}

	private void changed(boolean wasEmpty) {
		B4ASpinner s = sp();
		s.adapter.notifyDataSetChanged();
		if (s.items.isEmpty())
			return;
		if (wasEmpty || s.getSelectedItemPosition() >= s.items.size() || s.getSelectedItemPosition() < 0)
			s.setSelectionQuiet(wasEmpty ? 0 : s.items.size() - 1);
	}

	public void Add(String item) {
		boolean wasEmpty = sp().items.isEmpty();
		sp().items.add(item);
		changed(wasEmpty);
	}

	public void AddAll(List list) {
		boolean wasEmpty = sp().items.isEmpty();
		for (Object o : list.getObject())
			sp().items.add(String.valueOf(o));
		changed(wasEmpty);
	}

	public void Clear() {
		sp().items.clear();
		changed(false);
	}

	public void RemoveAt(int index) {
		sp().items.remove(index);
		changed(false);
	}

	public String GetItem(int index) {
		return sp().items.get(index);
	}

	public int IndexOf(String value) {
		return sp().items.indexOf(value);
	}

	public int getSize() {
		return sp().items.size();
	}

	public int getSelectedIndex() {
		return sp().items.isEmpty() ? -1 : sp().getSelectedItemPosition();
	}

	/** Selects without raising ItemClick. */
	public void setSelectedIndex(int index) {
		sp().setSelectionQuiet(index);
	}

	public String getSelectedItem() {
		int i = getSelectedIndex();
		return i < 0 || i >= sp().items.size() ? "" : sp().items.get(i);
	}

	public String getPrompt() {
		CharSequence p = getObject().getPrompt();
		return p == null ? "" : p.toString();
	}

	public void setPrompt(CharSequence prompt) {
		getObject().setPrompt(prompt);
	}

	public float getTextSize() {
		return sp().textSize;
	}

	public void setTextSize(float size) {
		sp().textSize = size;
		sp().adapter.notifyDataSetChanged();
	}

	public int getTextColor() {
		return sp().textColor;
	}

	public void setTextColor(int color) {
		sp().textColor = color;
		sp().adapter.notifyDataSetChanged();
	}

	public void setDropdownTextColor(int color) {
		sp().dropdownTextColor = color;
		sp().adapter.notifyDataSetChanged();
	}

	public void setDropdownBackgroundColor(int color) {
		sp().dropdownBackColor = color;
		sp().setPopupBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
		sp().adapter.notifyDataSetChanged();
	}
}
