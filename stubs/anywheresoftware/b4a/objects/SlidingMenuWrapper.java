// Stand-in for the SlidingMenu library (anywheresoftware.b4a.objects.SlidingMenuWrapper), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * A side menu over the activity: a full-size layer (hidden until ShowMenu) holding the menu panel at the
 * left, as wide as the activity less the behind offset. A click on the layer outside the menu hides it.
 */
public class SlidingMenuWrapper extends AbsObjectWrapper<BALayout> {
	private BA ba;
	private BALayout menu;
	private int behindOffset;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		BALayout layer = new BALayout(ba.vg.getContext());
		layer.setBackgroundColor(0x66000000);
		layer.setClickable(true);
		layer.setOnClickListener(v -> HideMenus());
		layer.setVisibility(View.GONE);
		menu = new BALayout(ba.vg.getContext());
		menu.setClickable(true);
		layer.addView(menu, new BALayout.LayoutParams(0, 0, menuWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
		ba.vg.addView(layer, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setObject(layer);
	}

	private int menuWidth() {
		ViewGroup.LayoutParams lp = ba.vg.getLayoutParams();
		int w = lp != null && lp.width >= 0 ? lp.width : ba.vg.getWidth();
		return Math.max(0, w - behindOffset);
	}

	/** How much of the activity stays visible beside the open menu, in pixels. */
	public void setBehindOffset(int offset) {
		behindOffset = offset;
		if (menu != null) {
			menu.getLayoutParams().width = menuWidth();
			menu.requestLayout();
		}
	}

	/** The menu panel (a BALayout). */
	public PanelWrapper getMenu() {
		PanelWrapper p = new PanelWrapper();
		p.setObject(menu);
		return p;
	}

	public void ShowMenu() {
		BALayout layer = getObject();
		menu.getLayoutParams().width = menuWidth();
		layer.setVisibility(View.VISIBLE);
		layer.bringToFront();
		layer.requestLayout();
	}

	public void HideMenus() {
		getObject().setVisibility(View.GONE);
	}
}
