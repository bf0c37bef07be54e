/*
 * Lays out a two-pane screen. After all views are scaled at rate 0.3 and the toolbar height is
 * chosen from screen size and orientation, panel1 and panel2 share one top and height below panel0
 * and the toolbar. They split the width a quarter to three quarters, and their contents are then
 * sized from the panel sizes just set.
 */
package net.zalnetro.waiter.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_l_printers{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		
	// The toolbar is 64*scale above 6.5, 56 in portrait and 48 otherwise.
	if (LayoutBuilder.getScreenSize()>6.5) {
          		views.get("actoolbarlight1").vw.setHeight((int)(64d*scale));
          	}else if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) {
            		views.get("actoolbarlight1").vw.setHeight((int)(56d*scale));
          	}else {
            		views.get("actoolbarlight1").vw.setHeight((int)(48d*scale));
          	}
		views.get("panel1").vw.setTop(views.get("panel0").vw.getHeight()+views.get("actoolbarlight1").vw.getHeight());
		views.get("panel2").vw.setTop(views.get("panel0").vw.getHeight()+views.get("actoolbarlight1").vw.getHeight());     	views.get("panel1").vw.setHeight((int)((height*1d)-views.get("actoolbarlight1").vw.getHeight()-views.get("panel0").vw.getHeight()));
		views.get("panel2").vw.setHeight((int)((height*1d)-views.get("actoolbarlight1").vw.getHeight()-views.get("panel0").vw.getHeight()));
		// Width 800 gives 200 and 600 pixels.
		views.get("panel1").vw.setWidth((int)(width*0.25));
		views.get("panel2").vw.setWidth((int)(width*0.75));
		// The list is inset 4*scale from panel1, so it is 192 wide at scale 2 when panel1 is 200.
		views.get("printerslist").vw.setWidth((int)(views.get("panel1").vw.getWidth()-(scale*4d)));
		views.get("printerslist").vw.setHeight((int)(views.get("panel1").vw.getHeight()-(scale*4d)));
		// edtext1 keeps equal side margins inside panel2, taking twice its left offset off the
		// width.
		views.get("edtext1").vw.setWidth((int)(views.get("panel2").vw.getWidth()-(views.get("edtext1").vw.getLeft()*2d)));
	}
}
