// Stand-in for the B4A core runtime (anywheresoftware.b4a.objects.ListViewWrapper), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BALayout;

/**
 * A list of single-line and two-lines-and-bitmap items. ItemClick(position, value) is raised on a click.
 * Each item is built when shown from the current SingleLineLayout / TwoLinesAndBitmap templates.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Item> items = new ArrayList<>();
	private final ItemAdapter adapter = new ItemAdapter();
	private SingleLineLayout singleLine;
	private TwoLinesAndBitmapLayout twoLines;

	private static class Item {
		boolean twoLines;
		CharSequence text1, text2;
		Bitmap bitmap;
		Object value;
	}

	/** Template of the single-line items: Label, Background and the item height. */
	public static class SingleLineLayout {
		public LabelWrapper Label;
		public Drawable Background;
		int itemHeight;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	/** Template of the two-lines-and-bitmap items: ImageView, Label, SecondLabel and the item height. */
	public static class TwoLinesAndBitmapLayout {
		public LabelWrapper Label, SecondLabel;
		public ImageViewWrapper ImageView;
		int itemHeight;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	@Override
	protected ListView createView(Context c) {
		return new ListView(c);
	}

	private void ensureTemplates() {
		if (singleLine != null)
			return;
		Context c = getObject().getContext();
		float d = c.getResources().getDisplayMetrics().density;
		singleLine = new SingleLineLayout();
		singleLine.itemHeight = dip(d, 50);
		singleLine.Label = template(c, dip(d, 5), 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 18, Color.WHITE);
		twoLines = new TwoLinesAndBitmapLayout();
		twoLines.itemHeight = dip(d, 60);
		twoLines.ImageView = new ImageViewWrapper();
		twoLines.ImageView.setObject(twoLines.ImageView.createView(c));
		twoLines.ImageView.getObject().setLayoutParams(new BALayout.LayoutParams(dip(d, 5), dip(d, 5), dip(d, 50), dip(d, 50)));
		twoLines.Label = template(c, dip(d, 60), dip(d, 5), ViewGroup.LayoutParams.MATCH_PARENT, dip(d, 30), 18, Color.WHITE);
		twoLines.SecondLabel = template(c, dip(d, 60), dip(d, 35), ViewGroup.LayoutParams.MATCH_PARENT, dip(d, 20), 14, Color.LTGRAY);
	}

	private static int dip(float density, int v) {
		return Math.round(v * density);
	}

	private static LabelWrapper template(Context c, int left, int top, int width, int height, float size, int color) {
		LabelWrapper w = new LabelWrapper();
		TextView t = new TextView(c);
		t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		t.setTextSize(size);
		t.setTextColor(color);
		t.setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
		w.setObject(t);
		return w;
	}

	@Override
	protected void wireEvents() {
		super.wireEvents();
		if (getObject().getAdapter() != adapter)
			getObject().setAdapter(adapter);
		ensureTemplates();
		if (hasSub("itemclick"))
			getObject().setOnItemClickListener((parent, view, position, id) -> raise("itemclick", position, items.get(position).value));
	}

	public SingleLineLayout getSingleLineLayout() {
		ensureTemplates();
		return singleLine;
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		ensureTemplates();
		return twoLines;
	}

	private void add(boolean two, CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		Item i = new Item();
		i.twoLines = two;
		i.text1 = text1;
		i.text2 = text2;
		i.bitmap = bitmap;
		i.value = value;
		items.add(i);
		adapter.notifyDataSetChanged();
	}

	/** The value is the text. */
	public void AddSingleLine(CharSequence text) {
		add(false, text, null, null, text == null ? null : text.toString());
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		add(false, text, null, null, value);
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		add(true, text1, text2, bitmap, value);
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public void SetSelection(int position) {
		getObject().setSelection(position);
	}

	private static BALayout.LayoutParams copyParams(View template) {
		ViewGroup.LayoutParams lp = template.getLayoutParams();
		if (lp instanceof BALayout.LayoutParams) {
			BALayout.LayoutParams b = (BALayout.LayoutParams) lp;
			return new BALayout.LayoutParams(b.left, b.top, b.width, b.height);
		}
		return new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	private static Drawable copy(Drawable d) {
		if (d == null)
			return null;
		Drawable.ConstantState s = d.getConstantState();
		return s != null ? s.newDrawable() : d;
	}

	private static TextView label(Context c, LabelWrapper template, CharSequence text) {
		TextView t = template.getObject();
		TextView n = new TextView(c);
		n.setText(text);
		n.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
		n.setTextColor(t.getTextColors());
		n.setGravity(t.getGravity());
		n.setTypeface(t.getTypeface());
		n.setBackground(copy(t.getBackground()));
		n.setPadding(t.getPaddingLeft(), t.getPaddingTop(), t.getPaddingRight(), t.getPaddingBottom());
		n.setLayoutParams(copyParams(t));
		return n;
	}

	private class ItemAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position).value;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Context c = parent.getContext();
			Item it = items.get(position);
			BALayout root = new BALayout(c);
			if (it.twoLines) {
				ImageView tv = twoLines.ImageView.getObject();
				ImageView iv = new ImageView(c);
				iv.setScaleType(tv.getScaleType());
				iv.setImageBitmap(it.bitmap);
				iv.setLayoutParams(copyParams(tv));
				root.addView(iv);
				root.addView(label(c, twoLines.Label, it.text1));
				root.addView(label(c, twoLines.SecondLabel, it.text2));
				root.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, twoLines.itemHeight));
			} else {
				root.addView(label(c, singleLine.Label, it.text1));
				root.setBackground(copy(singleLine.Background));
				root.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, singleLine.itemHeight));
			}
			return root;
		}
	}
}
