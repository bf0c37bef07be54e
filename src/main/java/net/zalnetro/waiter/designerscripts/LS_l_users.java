/*
 * Scales all views at rate 0.3 and sets the toolbar height from screen size and orientation. Then
 * it places panel1 and panel2 side by side below panel0 and the toolbar with equal heights, splits
 * the width 25% and 75%, and fits userlist inside panel1.
 */
package net.zalnetro.waiter.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_l_users{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		
	if (LayoutBuilder.getScreenSize()>6.5) {
          		views.get("actoolbarlight1").vw.setHeight((int)(64d*scale));
          	}else if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) {
            		views.get("actoolbarlight1").vw.setHeight((int)(56d*scale));
          	}else {
            		views.get("actoolbarlight1").vw.setHeight((int)(48d*scale));
          	}
		views.get("panel1").vw.setTop(views.get("panel0").vw.getHeight()+views.get("actoolbarlight1").vw.getHeight());
		// Both panels take the height left below the toolbar and panel0, for example 1000-112-50 =
		// 838.
		views.get("panel2").vw.setTop(views.get("panel0").vw.getHeight()+views.get("actoolbarlight1").vw.getHeight());     	views.get("panel1").vw.setHeight((int)((height*1d)-views.get("actoolbarlight1").vw.getHeight()-views.get("panel0").vw.getHeight()));
		views.get("panel2").vw.setHeight((int)((height*1d)-views.get("actoolbarlight1").vw.getHeight()-views.get("panel0").vw.getHeight()));
		views.get("panel1").vw.setWidth((int)(width*0.25));
		views.get("panel2").vw.setWidth((int)(width*0.75));
		// userlist is inset 4*scale from panel1's width and height, so panel1 at 200 wide with
		// scale 2 gives 192.
		views.get("userlist").vw.setWidth((int)(views.get("panel1").vw.getWidth()-(scale*4d)));
		views.get("userlist").vw.setHeight((int)(views.get("panel1").vw.getHeight()-(scale*4d)));
	}
}
