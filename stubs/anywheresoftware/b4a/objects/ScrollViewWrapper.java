// Stand-in for the B4A core runtime (anywheresoftware.b4a.objects.ScrollViewWrapper), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A vertical scroll view whose content is a BALayout panel (getPanel); the panel height is the scroll height. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private int innerHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

	/** A ScrollView that gives its content panel exactly the panel's height (ScrollView alone measures it unbounded). */
	public static class B4AScrollView extends ScrollView {
		public B4AScrollView(Context c) {
			super(c);
		}

		@Override
		protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			if (lp.height >= 0) {
				int w = getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() + widthUsed, lp.width);
				child.measure(w, MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
			} else
				super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
		}

		@Override
		protected void measureChild(View child, int widthSpec, int heightSpec) {
			measureChildWithMargins(child, widthSpec, 0, heightSpec, 0);
		}
	}

	@Override
	protected ScrollView createView(Context c) {
		ScrollView s = new B4AScrollView(c);
		s.addView(new BALayout(c), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
		return s;
	}

	/** The second argument is the height of the inner panel, in pixels. */
	public void Initialize(BA ba, int innerHeight) {
		this.innerHeight = innerHeight;
		innerInitialize(ba, "", false);
	}

	/** The inner panel; its object is the BALayout holding the scroll content. */
	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((BALayout) getObject().getChildAt(0));
		return p;
	}
}
