/*
 * Scales every view first so later reads see scaled sizes, then stretches the header row, panel1
 * and panel2 to the screen width and gives panel2 all the height left under the header and panel1.
 * Views are fetched by name, so a missing key makes get return null and the call throw.
 */
package net.zalnetro.waiter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l_files{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("head").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("img_logo").vw.setLeft((int)((width - 0 - views.get("img_logo").vw.getWidth()) * 1.0 / 1 - 0));
// With width 720, a 96 pixel logo and scale 2, l_title is 720 - 96 - 10 = 614 wide.
views.get("l_title").vw.setWidth((int)((width - 0 - views.get("img_logo").vw.getWidth() - 5.0*scale) * 1.0 / 1));
views.get("head_line").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("panel1").vw.setWidth((int)((width - 0) * 1.0 / 1));
// Twice label1's left edge is removed, so label1, label2 and database_list all get side margins
// equal to label1's left.
views.get("label1").vw.setWidth((int)((width - 0 - views.get("label1").vw.getLeft() * 2) * 1.0 / 1));
views.get("label2").vw.setWidth((int)((width - 0 - views.get("label1").vw.getLeft() * 2) * 1.0 / 1));
views.get("database_list").vw.setWidth((int)((width - 0 - views.get("label1").vw.getLeft() * 2) * 1.0 / 1));
views.get("panel2").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("panel2").vw.setTop((int)((views.get("head").vw.getHeight()) + views.get("panel1").vw.getHeight()));
views.get("panel2").vw.setHeight((int)((height - 0 - views.get("head").vw.getHeight() - views.get("panel1").vw.getHeight()) * 1.0 / 1));
views.get("scrollview1").vw.setWidth((int)(views.get("panel2").vw.getWidth()));
views.get("scrollview1").vw.setHeight((int)(views.get("panel2").vw.getHeight()));
    }
}
