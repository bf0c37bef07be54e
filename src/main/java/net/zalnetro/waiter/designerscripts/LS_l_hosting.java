/*
 * Scales all views, spans the header row, pins panel2 to the bottom with panel1 filling the space
 * up to the header, then widens four input fields to symmetric margins, splits panel2 between
 * btn01 and btn02, and centres option1, option2 and btn03 at 80% of the width.
 */
package net.zalnetro.waiter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l_hosting{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("head").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("img_logo").vw.setLeft((int)((width - 0 - views.get("img_logo").vw.getWidth()) * 1.0 / 1 - 0));
views.get("l_title").vw.setWidth((int)((width - 0 - views.get("img_logo").vw.getWidth() - 5.0*scale) * 1.0 / 1));
views.get("head_line").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("panel2").vw.setTop((int)((height - 0 - views.get("panel2").vw.getHeight()) * 1.0 / 1));
views.get("panel1").vw.setTop((int)(views.get("head").vw.getHeight()));
views.get("panel1").vw.setHeight((int)((height - 0 - views.get("head").vw.getHeight() - views.get("panel2").vw.getHeight()) * 1.0 / 1));
// Each field uses its own left edge for both margins, so width 720 and left 16 give 688.
views.get("hostname").vw.setWidth((int)((width - 0 - views.get("hostname").vw.getLeft() * 2) * 1.0 / 1));
views.get("databasename").vw.setWidth((int)((width - 0 - views.get("databasename").vw.getLeft() * 2) * 1.0 / 1));
views.get("username").vw.setWidth((int)((width - 0 - views.get("username").vw.getLeft() * 2) * 1.0 / 1));
views.get("password").vw.setWidth((int)((width - 0 - views.get("password").vw.getLeft() * 2) * 1.0 / 1));
// Same split as a two-button row: panel2 720 wide and btn01 at 20 give 330 each, and btn02 is
// placed only after btn01's width is set.
views.get("btn01").vw.setWidth((int)((views.get("panel2").vw.getWidth() / 2.0 - (views.get("btn01").vw.getLeft() + (views.get("btn01").vw.getLeft() / 2.0))) * 1.0 / 1));
views.get("btn02").vw.setWidth((int)((views.get("panel2").vw.getWidth() / 2.0 - (views.get("btn01").vw.getLeft() + (views.get("btn01").vw.getLeft() / 2.0))) * 1.0 / 1));
views.get("btn02").vw.setLeft((int)((views.get("btn01").vw.getLeft() + views.get("btn01").vw.getWidth()) + (views.get("btn01").vw.getLeft())));
views.get("option1").vw.setWidth((int)((width - 0) * 0.8 / 1));
views.get("option2").vw.setWidth((int)((width - 0) * 0.8 / 1));
views.get("option1").vw.setLeft((int)((0) + width * 0.1 / 1));
views.get("option2").vw.setLeft((int)((0) + width * 0.1 / 1));
views.get("btn03").vw.setWidth((int)((width - 0) * 0.8 / 1));
// A left of 10% plus a width of 80% centres the view; width 720 gives left 72, width 576 and a 72
// pixel right margin.
views.get("btn03").vw.setLeft((int)((0) + width * 0.1 / 1));
    }
}
