/*
 * Scales all views, widens the header row to the screen, then fills the space below the header
 * with panel1 and makes scrollview1 match panel1's final size.
 */
package net.zalnetro.waiter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l_frmcard1{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("head").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("img_logo").vw.setLeft((int)((width - 0 - views.get("img_logo").vw.getWidth()) * 1.0 / 1 - 0));
views.get("l_title").vw.setWidth((int)((width - 0 - views.get("img_logo").vw.getWidth() - 5.0*scale) * 1.0 / 1));
views.get("head_line").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("panel1").vw.setTop((int)(views.get("head").vw.getHeight()));
// panel1 gets its top and height before scrollview1 copies them; with height 1280 and a 100 pixel
// header it becomes 1180.
views.get("panel1").vw.setHeight((int)((height - 0 - views.get("head").vw.getHeight()) * 1.0 / 1));
views.get("scrollview1").vw.setWidth((int)(views.get("panel1").vw.getWidth()));
views.get("scrollview1").vw.setHeight((int)(views.get("panel1").vw.getHeight()));
views.get("edtext1").vw.setWidth((int)((width - 0 - views.get("edtext1").vw.getLeft() * 2) * 1.0 / 1));
    }
}
