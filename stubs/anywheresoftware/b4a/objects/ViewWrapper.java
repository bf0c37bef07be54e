// Stand-in for the B4A core runtime (anywheresoftware.b4a.objects.ViewWrapper), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Common base of the view wrappers: events, geometry (BALayout.LayoutParams), visibility, colours. */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	/** Creates the native view; every wrapper overrides it. */
	@SuppressWarnings("unchecked")
	protected T createView(Context c) {
		return (T) new View(c);
	}

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, false);
	}

	/** Stores ba / event name and wires the events. Creates the view unless keepOldObject and a view is already set. */
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName == null ? "" : eventName.toLowerCase(BA.cul);
		if (!keepOldObject || getObjectOrNull() == null)
			setObject(createView(contextOf(ba)));
		wireEvents();
	}

	/** The context views are created with: the activity when there is one. */
	protected static Context contextOf(BA ba) {
		Context c = ba.context;
		if (!(c instanceof Activity)) {
			Activity a = ba.findActivity();
			if (a != null)
				c = a;
		}
		return c;
	}

	/** True when the owner of ba has the sub "eventName_event". */
	protected boolean hasSub(String event) {
		return ba != null && eventName.length() > 0 && ba.subExists(eventName + "_" + event);
	}

	protected Object raise(String event, Object... params) {
		return ba.raiseEvent(getObject(), eventName + "_" + event, params);
	}

	/** Click and LongClick; wrappers add their own events. */
	protected void wireEvents() {
		View v = getObject();
		if (hasSub("click"))
			v.setOnClickListener(x -> raise("click"));
		if (hasSub("longclick"))
			v.setOnLongClickListener(x -> {
				raise("longclick");
				return true;
			});
	}

	// ---- geometry ----
	private BALayout.LayoutParams baParams(boolean create) {
		View v = getObject();
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) lp;
		if (lp == null && create) {
			BALayout.LayoutParams p = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(p);
			return p;
		}
		return null;
	}

	public int getLeft() {
		BALayout.LayoutParams p = baParams(false);
		return p != null ? p.left : getObject().getLeft();
	}

	public int getTop() {
		BALayout.LayoutParams p = baParams(false);
		return p != null ? p.top : getObject().getTop();
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
	}

	public void setLeft(int left) {
		BALayout.LayoutParams p = baParams(true);
		if (p != null) {
			p.left = left;
			getObject().requestLayout();
		}
	}

	public void setTop(int top) {
		BALayout.LayoutParams p = baParams(true);
		if (p != null) {
			p.top = top;
			getObject().requestLayout();
		}
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null)
			lp = baParams(true);
		lp.width = width;
		getObject().setLayoutParams(lp);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null)
			lp = baParams(true);
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	// ---- state ----
	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	/** Background colour (ARGB); a rounded background keeps its corner radius. */
	public void setColor(int color) {
		View v = getObject();
		Drawable d = v.getBackground();
		if (d instanceof GradientDrawable) {
			GradientDrawable g = new GradientDrawable();
			g.setColor(color);
			g.setCornerRadius(((GradientDrawable) d).getCornerRadius());
			v.setBackground(g);
		} else
			v.setBackgroundColor(color);
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		View v = getObject();
		v.setBackground(bitmap == null ? null : new BitmapDrawable(v.getContext().getResources(), bitmap));
	}

	public void RemoveView() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup)
			((ViewGroup) v.getParent()).removeView(v);
	}

	public void BringToFront() {
		View v = getObject();
		v.bringToFront();
		if (v.getParent() instanceof View)
			((View) v.getParent()).invalidate();
	}

	public void SendToBack() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup) {
			ViewGroup p = (ViewGroup) v.getParent();
			ViewGroup.LayoutParams lp = v.getLayoutParams();
			p.removeView(v);
			p.addView(v, 0, lp);
		}
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}
}
