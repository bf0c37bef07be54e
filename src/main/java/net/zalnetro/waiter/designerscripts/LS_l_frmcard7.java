/*
 * Scales all views, spans the header row across the screen, puts panel1 under the header, and
 * sizes panel2 to the height left after the header and panel1; panel2's top is not set here.
 */
package net.zalnetro.waiter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l_frmcard7{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("head").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("img_logo").vw.setLeft((int)((width - 0 - views.get("img_logo").vw.getWidth()) * 1.0 / 1 - 0));
views.get("l_title").vw.setWidth((int)((width - 0 - views.get("img_logo").vw.getWidth() - 5.0*scale) * 1.0 / 1));
views.get("head_line").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("panel1").vw.setTop((int)(views.get("head").vw.getHeight()));
views.get("panel2").vw.setHeight((int)((height - 0 - views.get("panel1").vw.getHeight() - views.get("head").vw.getHeight()) * 1.0 / 1));
// edtext1 is widened so its right margin equals its left one.
views.get("edtext1").vw.setWidth((int)((width - 0 - views.get("edtext1").vw.getLeft() * 2) * 1.0 / 1));
    }
}
