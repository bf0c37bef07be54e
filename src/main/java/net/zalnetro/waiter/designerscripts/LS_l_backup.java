/*
 * Lays out one screen from a map of named views. All views are scaled first, then the toolbar
 * height is picked from screen size and orientation, and panel and label sizes are worked out from
 * that height, so the steps must keep this order.
 */
package net.zalnetro.waiter.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_l_backup{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		
        	// Over 6.5 the toolbar gets 64*scale, in portrait 56, otherwise 48. At scale 2 that is
        	// 128, 112 or 96 pixels.
        	if (LayoutBuilder.getScreenSize()>6.5) {
          		views.get("actoolbarlight1").vw.setHeight((int)(64d*scale));
          	}else if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) {
            		views.get("actoolbarlight1").vw.setHeight((int)(56d*scale));
          	}else {
            		views.get("actoolbarlight1").vw.setHeight((int)(48d*scale));
          	}
		// panel1 sits under panel0 and the toolbar and fills the rest. Height 1000, toolbar 112
		// and panel0 50 give top 162 and height 838.
		views.get("panel1").vw.setTop(views.get("panel0").vw.getHeight()+views.get("actoolbarlight1").vw.getHeight());           	views.get("panel1").vw.setHeight((int)(height*1d-views.get("actoolbarlight1").vw.getHeight()-views.get("panel0").vw.getHeight()));
		// Width 720 with a logo 100 wide at left 10 leaves 590. The next two labels copy this
		// width.
		views.get("l_lastbackup").vw.setWidth((int)((width*1d)-views.get("l_logo").vw.getWidth()-(views.get("l_logo").vw.getLeft()*3d)));
		views.get("l_lastdate").vw.setWidth((int)views.get("l_lastbackup").vw.getWidth());
		views.get("l_filesize").vw.setWidth((int)views.get("l_lastbackup").vw.getWidth());
		views.get("l_username").vw.setWidth((int)((width*1d)-(views.get("l_username").vw.getLeft()*2d)));
		views.get("progressbar1").vw.setWidth((int)((width*1d)-(views.get("progressbar1").vw.getLeft()*2d)));
	}
}
