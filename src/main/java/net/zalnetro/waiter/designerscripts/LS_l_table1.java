/*
 * Scales all views, spans the header and search rows across the screen, insets ssearch 10*scale
 * from each side and gives panel1 all the height below the combined header and search heights.
 */
package net.zalnetro.waiter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l_table1{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("head").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("img_logo").vw.setLeft((int)((width - 0 - views.get("img_logo").vw.getWidth()) * 1.0 / 1 - 0));
views.get("l_title").vw.setWidth((int)((width - 0 - views.get("img_logo").vw.getWidth() - 5.0*scale) * 1.0 / 1));
views.get("head_line").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("search").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("search_line").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("ssearch").vw.setLeft((int)((0) + 10.0 * scale));
// With width 720 and scale 2, ssearch starts at 20 and is 680 wide.
views.get("ssearch").vw.setWidth((int)((width - 0 - 20.0 * scale) * 1.0 / 1));
views.get("panel1").vw.setTop((int)(views.get("head").vw.getHeight() + (views.get("search").vw.getHeight())));
// The two heights subtracted here are the same ones added for the top, so panel1 ends at the
// bottom edge.
views.get("panel1").vw.setHeight((int)((height - 0 - views.get("head").vw.getHeight() - views.get("search").vw.getHeight()) * 1.0 / 1));
    }
}
