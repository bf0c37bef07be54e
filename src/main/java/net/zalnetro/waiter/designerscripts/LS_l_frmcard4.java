/*
 * Scales all views, spans the header row across the screen, then stacks panel2 and panel3 below it
 * with 2*scale gaps at the sides and between them. panel2 keeps its scaled height and panel3 takes
 * whatever height remains, while vsh and vs fill their own panels.
 */
package net.zalnetro.waiter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l_frmcard4{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("head").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("img_logo").vw.setLeft((int)((width - 0 - views.get("img_logo").vw.getWidth()) * 1.0 / 1 - 0));
views.get("l_title").vw.setWidth((int)((width - 0 - views.get("img_logo").vw.getWidth() - 5.0*scale) * 1.0 / 1));
views.get("head_line").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("panel2").vw.setLeft((int)((0) + 2.0 * scale));
views.get("panel2").vw.setTop((int)((views.get("head").vw.getHeight()) + 2.0*scale));
views.get("panel2").vw.setWidth((int)((width - 0 - 4.0 * scale) * 1.0 / 1));
views.get("vsh").vw.setTop((int)((0) + 4.0 * scale));
views.get("vsh").vw.setWidth((int)(views.get("panel2").vw.getWidth()));
// vsh starts 4*scale inside panel2, so its height drops by the same amount to end at panel2's
// bottom.
views.get("vsh").vw.setHeight((int)((views.get("panel2").vw.getHeight() - 4.0*scale) * 1.0 / 1));
views.get("panel3").vw.setLeft((int)((0) + 2.0 * scale));
views.get("panel3").vw.setWidth((int)((width - 0 - 4.0 * scale) * 1.0 / 1));
views.get("panel3").vw.setTop((int)((views.get("panel2").vw.getTop() + views.get("panel2").vw.getHeight()) + 2.0*scale));
// panel3's top is set first because this reads it; height 1280, top 400 and scale 2 give 1280 -
// 400 - 4 = 876.
views.get("panel3").vw.setHeight((int)((height - views.get("panel3").vw.getTop() - 0 - 2.0*scale) * 1.0 / 1));
views.get("vs").vw.setWidth((int)(views.get("panel3").vw.getWidth()));
views.get("vs").vw.setHeight((int)(views.get("panel3").vw.getHeight()));
    }
}
