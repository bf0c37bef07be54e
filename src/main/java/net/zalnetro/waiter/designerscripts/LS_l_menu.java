/*
 * Scales all views, spans the header row, pins the footer to the bottom and fills the area between
 * header and footer with panel1, inset 2*scale on each side. Inside panel1, label1 sits at the top
 * and scrollview1 takes the rest of panel1's height.
 */
package net.zalnetro.waiter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l_menu{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("head").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("img_logo").vw.setLeft((int)((width - 0 - views.get("img_logo").vw.getWidth()) * 1.0 / 1 - 0));
views.get("l_title").vw.setWidth((int)((width - 0 - views.get("img_logo").vw.getWidth() - 5.0*scale) * 1.0 / 1));
views.get("head_line").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("footer").vw.setTop((int)(height - 0 - views.get("footer").vw.getHeight()));
views.get("panel1").vw.setLeft((int)((0) + 2.0 * scale));
views.get("panel1").vw.setTop((int)((views.get("head").vw.getHeight()) + 2.0*scale));
views.get("panel1").vw.setWidth((int)((width - 0 - 4.0 * scale) * 1.0 / 1));
// Four scale units cover the gaps above and below: height 1280, header 100, footer 120 and scale 2
// give 1280 - 100 - 120 - 8 = 1052.
views.get("panel1").vw.setHeight((int)((height - 0 - views.get("head").vw.getHeight() - views.get("footer").vw.getHeight() - 4.0*scale) * 1.0 / 1));
views.get("label1").vw.setTop((int)((0) + 2.0 * scale));
views.get("label1").vw.setLeft((int)((0) + 2.0 * scale));
views.get("label1").vw.setWidth((int)((views.get("panel1").vw.getWidth() - 4.0 * scale) * 1.0 / 1));
views.get("scrollview1").vw.setWidth((int)(views.get("panel1").vw.getWidth()));
views.get("scrollview1").vw.setTop((int)((views.get("label1").vw.getHeight()) + 2.0*scale));
// scrollview1's top is label1's height plus 2*scale, and the same amount is removed here so it
// ends at panel1's bottom.
views.get("scrollview1").vw.setHeight((int)((views.get("panel1").vw.getHeight() - views.get("label1").vw.getHeight() - 2.0*scale) * 1.0 / 1));
    }
}
