/*
 * Scales all views, spans the header row, then splits the area under the header into two columns
 * of the remaining height, panel1 taking a quarter of the width and panel2 three quarters, with
 * userlist inset inside panel1.
 */
package net.zalnetro.waiter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l_frmcard8{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("head").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("img_logo").vw.setLeft((int)((width - 0 - views.get("img_logo").vw.getWidth()) * 1.0 / 1 - 0));
views.get("l_title").vw.setWidth((int)((width - 0 - views.get("img_logo").vw.getWidth() - 5.0*scale) * 1.0 / 1));
views.get("head_line").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("panel1").vw.setHeight((int)((height - 0 - views.get("head").vw.getHeight()) * 1.0 / 1));
views.get("panel2").vw.setHeight((int)((height - 0 - views.get("head").vw.getHeight()) * 1.0 / 1));
views.get("panel1").vw.setWidth((int)((width - 0) * 0.25 / 1));
// With width 800 this gives 200 and 600; the int casts truncate, so width 801 gives 200 and 600
// and one pixel is lost.
views.get("panel2").vw.setWidth((int)((width - 0) * 0.75 / 1));
views.get("userlist").vw.setWidth((int)((views.get("panel1").vw.getWidth() - scale * 4.0) * 1.0 / 1));
// userlist is 4*scale smaller than panel1 in both directions; its position is left as scaled.
views.get("userlist").vw.setHeight((int)((views.get("panel1").vw.getHeight() - scale * 4.0) * 1.0 / 1));
    }
}
