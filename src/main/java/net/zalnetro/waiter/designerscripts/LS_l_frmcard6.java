/*
 * Lays out the header, a footer pinned to the bottom, the panel5 button strip above it and three
 * content panels. In landscape panel1 and panel4 stack in a left column 40% of the width while
 * panel3 fills the right column; in portrait all three stack at full width. The footer and panel5
 * are placed first because the later panels stretch down to panel5's top.
 */
package net.zalnetro.waiter.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l_frmcard6{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("head").vw.setWidth((int)((width - 0) * 1.0 / 1));
views.get("img_logo").vw.setLeft((int)((width - 0 - views.get("img_logo").vw.getWidth()) * 1.0 / 1 - 0));
views.get("l_title").vw.setWidth((int)((width - 0 - views.get("img_logo").vw.getWidth() - 5.0*scale) * 1.0 / 1));
views.get("head_line").vw.setWidth((int)((width - 0) * 1.0 / 1));
// landscape keeps the footer height, portrait doubles it
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait() == false))) {
views.get("footer").vw.setHeight((int)((views.get("footer").vw.getHeight())));
}else {
views.get("footer").vw.setHeight((int)((views.get("footer").vw.getHeight()) * 2.0 / 1));
}
// The footer's top uses the height just chosen, so the height branch has to run first.
views.get("footer").vw.setTop((int)(height - 0 - views.get("footer").vw.getHeight()));
views.get("panel5").vw.setTop((int)((views.get("footer").vw.getTop() - views.get("panel5").vw.getHeight())));
views.get("cmdinsert").vw.setLeft((int)((views.get("panel5").vw.getWidth() - views.get("cmdinsert").vw.getWidth()) - 0));
// cmddel's left is two of its own widths from panel5's right edge, so if both buttons share a
// width it ends exactly where cmdinsert begins.
views.get("cmddel").vw.setLeft((int)((views.get("panel5").vw.getWidth() - views.get("cmddel").vw.getWidth() * 2.0) - 0));
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait() == false))) {
views.get("panel1").vw.setLeft((int)((0) + 2.0 * scale));
views.get("panel1").vw.setWidth((int)((width * 0.4 - 0 - 4.0 * scale) * 1.0 / 1));
views.get("panel1").vw.setTop((int)((views.get("head").vw.getHeight()) + 2.0*scale));
}else {
views.get("panel1").vw.setLeft((int)((0) + 2.0 * scale));
views.get("panel1").vw.setWidth((int)((width - 0 - 4.0 * scale) * 1.0 / 1));
views.get("panel1").vw.setTop((int)((views.get("head").vw.getHeight()) + 2.0*scale));
}
views.get("scrollview1").vw.setWidth((int)(views.get("panel1").vw.getWidth()));
// panel1's height is never set in this method, so scrollview1 takes the height scaleAll gave
// panel1.
views.get("scrollview1").vw.setHeight((int)(views.get("panel1").vw.getHeight()));
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait() == false))) {
views.get("panel3").vw.setLeft((int)((views.get("panel1").vw.getWidth()) + 4.0 * scale));
// With width 1280 and scale 2, panel1 is 1280*0.4 - 8 = 504 wide, and panel3 starts at 512 and is
// 1280 - 504 - 12 = 764 wide, ending 4 pixels before the right edge.
views.get("panel3").vw.setWidth((int)((width - 0 - views.get("panel1").vw.getWidth() - 6.0 * scale) * 1.0 / 1));
views.get("panel3").vw.setTop((int)((views.get("head").vw.getHeight()) + 2.0*scale));
views.get("panel3").vw.setHeight((int)((views.get("panel5").vw.getTop() - views.get("panel3").vw.getTop() - 2.0*scale) * 1.0 / 1));
}else {
views.get("panel3").vw.setLeft((int)((0) + 2.0 * scale));
views.get("panel3").vw.setWidth((int)((width - 0 - 4.0 * scale) * 1.0 / 1));
views.get("panel3").vw.setTop((int)((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()) + 2.0*scale));
// Half the space between panel3's top and panel5's top, less 4*scale: with panel5 at 1000, panel3
// at 400 and scale 2 this gives (600 - 8) / 2 = 296.
views.get("panel3").vw.setHeight((int)(((views.get("panel5").vw.getTop() - views.get("panel3").vw.getTop()) - 4.0 * scale) / 2.0));
}
views.get("vs").vw.setWidth((int)(views.get("panel3").vw.getWidth()));
views.get("vs").vw.setHeight((int)(views.get("panel3").vw.getHeight()));
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait() == false))) {
views.get("panel4").vw.setLeft((int)((0) + 2.0 * scale));
views.get("panel4").vw.setWidth((int)((width * 0.4 - 0 - 4.0 * scale) * 1.0 / 1));
views.get("panel4").vw.setTop((int)((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()) + 2.0*scale));
views.get("panel4").vw.setHeight((int)((views.get("panel5").vw.getTop() - views.get("panel4").vw.getTop() - 2.0*scale) * 1.0 / 1));
}else {
views.get("panel4").vw.setLeft((int)((0) + 2.0 * scale));
views.get("panel4").vw.setWidth((int)((width - 0 - 4.0 * scale) * 1.0 / 1));
views.get("panel4").vw.setTop((int)((views.get("panel3").vw.getTop() + views.get("panel3").vw.getHeight()) + 2.0*scale));
// Measured from panel3's top, not panel4's, so with the numbers above panel4 starts at 700, is 296
// high and ends 4 pixels above panel5.
views.get("panel4").vw.setHeight((int)(((views.get("panel5").vw.getTop() - views.get("panel3").vw.getTop()) - 4.0 * scale) / 2.0));
}
// panel6 is 10*scale narrower and shorter than panel4; its left and top are not set here.
views.get("panel6").vw.setWidth((int)((views.get("panel4").vw.getWidth() - 10.0*scale) * 1.0 / 1));
views.get("panel6").vw.setHeight((int)((views.get("panel4").vw.getHeight() - 10.0*scale) * 1.0 / 1));
    }
}
