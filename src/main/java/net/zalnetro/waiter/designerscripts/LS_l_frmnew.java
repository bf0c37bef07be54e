/*
 * Scales all views, spans the header row, pins panel2 to the bottom edge, fills the gap between
 * header and panel2 with panel1 and its scrollview1, and splits panel2 between two buttons.
 */
package net.zalnetro.waiter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l_frmnew{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("head").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("img_logo").vw.setLeft((int)((width - 0 - views.get("img_logo").vw.getWidth()) * 1.0 / 1 - 0));
views.get("l_title").vw.setWidth((int)((width - 0 - views.get("img_logo").vw.getWidth() - 5.0*scale) * 1.0 / 1));
views.get("head_line").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("panel2").vw.setTop((int)((height - 0 - views.get("panel2").vw.getHeight()) * 1.0 / 1 - 0));
views.get("panel1").vw.setTop((int)(views.get("head").vw.getHeight()));
// Top at the header's height plus this height puts panel1's bottom exactly at panel2's top.
views.get("panel1").vw.setHeight((int)((height - 0 - views.get("head").vw.getHeight() - views.get("panel2").vw.getHeight()) * 1.0 / 1));
views.get("scrollview1").vw.setWidth((int)(views.get("panel1").vw.getWidth()));
views.get("scrollview1").vw.setHeight((int)(views.get("panel1").vw.getHeight()));
// Half of panel2 less one and a half times btn01's left edge: panel2 720 wide and btn01 at 20 give
// 360 - 30 = 330 for each button.
views.get("btn01").vw.setWidth((int)((views.get("panel2").vw.getWidth() / 2.0 - (views.get("btn01").vw.getLeft() + (views.get("btn01").vw.getLeft() / 2.0))) * 1.0 / 1));
views.get("btn02").vw.setWidth((int)((views.get("panel2").vw.getWidth() / 2.0 - (views.get("btn01").vw.getLeft() + (views.get("btn01").vw.getLeft() / 2.0))) * 1.0 / 1));
// btn02 starts one margin after btn01 ends, at 20 + 330 + 20 = 370, so its right edge at 700
// leaves the same 20 margin.
views.get("btn02").vw.setLeft((int)((views.get("btn01").vw.getLeft() + views.get("btn01").vw.getWidth()) + (views.get("btn01").vw.getLeft())));
    }
}
