/*
 * Scales all views, stretches the header and search bars to full width, pins the logo right,
 * splits the search row into two equal fields near the price button, and gives panel1 the
 * remaining height.
 */
package net.zalnetro.waiter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_table2 {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Scaling runs first because later steps read the scaled widths of img_logo and btn_price.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("head").vw.setWidth((int) (1d * width));
		views.get("img_logo").vw.setLeft((int)(1d * width - views.get("img_logo").vw.getWidth()));
		views.get("l_title").vw.setWidth((int) (1d * width - views.get("img_logo").vw.getWidth() - 5 * scale));
		
		views.get("head_line").vw.setWidth((int) (1d * width));
		views.get("search").vw.setWidth((int) (1d * width));
		views.get("search_line").vw.setWidth((int) (1d * width));
		
		// With width 800 and btn_price 80 wide, each field gets 400 - 70 = 330.
		views.get("sgroup").vw.setWidth((int) (0.5 * width - views.get("btn_price").vw.getWidth() / 8d * 7d));
		views.get("ssearch").vw.setWidth((int) (0.5 * width - views.get("btn_price").vw.getWidth() / 8d * 7d));
		views.get("ssearch").vw.setLeft((int) ((views.get("sgroup").vw.getLeft() + views.get("sgroup").vw.getWidth()) + views.get("btn_price").vw.getWidth() * 0.25));
		
		views.get("panel1").vw.setTop(views.get("head").vw.getHeight() + views.get("search").vw.getHeight());
        // Fills all height left below head and search.
        views.get("panel1").vw.setHeight((int) (1d * height - views.get("head").vw.getHeight() - views.get("search").vw.getHeight()));
	}
}
