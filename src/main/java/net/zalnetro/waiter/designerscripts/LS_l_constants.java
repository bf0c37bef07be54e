/*
 * Lays out a screen of stacked panels. All views are scaled at rate 0.3 and the toolbar height is
 * chosen by screen size and orientation. Then panel1 and panel2 are placed in turn below panel0
 * and the toolbar, and panel2 takes the leftover height.
 */
package net.zalnetro.waiter.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_l_constants{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		
          	// Above 6.5 the toolbar is 64*scale, otherwise 56 in portrait or 48 in landscape.
          	if (LayoutBuilder.getScreenSize()>6.5) {
            		views.get("actoolbarlight1").vw.setHeight((int)(64d*scale));
            	}else if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) {
              		views.get("actoolbarlight1").vw.setHeight((int)(56d*scale));
            	}else {
              		views.get("actoolbarlight1").vw.setHeight((int)(48d*scale));
            	}
		views.get("panel1").vw.setTop(views.get("panel0").vw.getHeight()+views.get("actoolbarlight1").vw.getHeight());
		// panel1's height is not set here, so it keeps its scaled value. panel2 gets what remains,
		// for example 1000-200-112-50 = 638.
		views.get("panel2").vw.setTop(views.get("panel0").vw.getHeight()+views.get("actoolbarlight1").vw.getHeight()+views.get("panel1").vw.getHeight());     	views.get("panel2").vw.setHeight((int)((height*1d)-views.get("panel1").vw.getHeight()-views.get("actoolbarlight1").vw.getHeight()-views.get("panel0").vw.getHeight()));
	}
}
