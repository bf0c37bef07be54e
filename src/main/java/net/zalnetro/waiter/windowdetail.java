/*
 * Builds and runs a modal dialog: a white panel holding a title label, two separator lines, a
 * content panel supplied by the caller, and a cancel and a positive button, drawn over a dimmed
 * full-screen backdrop. _initialize must run first; it stores the callback target, the event name
 * and the content size, then builds and styles the views but leaves them unattached and hidden.
 * _show attaches the backdrop and the panel to an activity, places the content between the lines,
 * sets the texts and makes the panel visible. Each close path detaches both views, hides the panel
 * and, if the callback has a sub named eventname + "_Closing", calls it with 0, or with 1 for the
 * positive button. _isshow reports the panel's visibility.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class windowdetail extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; the first instance to initialize fills it through
     * loadHtSubs and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA object is created only on the first call, but class_globals runs on every call, so
     * calling this again replaces every view field with a fresh, unconfigured one.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "net.zalnetro.waiter.windowdetail");

            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", windowdetail.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public Object _callback = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _back_base = null;
public anywheresoftware.b4a.objects.PanelWrapper _pline1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pline2 = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _backcolor = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _buttonbackcolor = null;
public int _buttontextcolor = 0;
/**
 * Content panel width and height in pixels as given to _initialize; the whole window is _mbaseh +
 * 76dip + _btn_height tall.
 */
public double _mbasew = 0;
public double _mbaseh = 0;
public anywheresoftware.b4a.objects.LabelWrapper _txttitle = null;
public int _btn_height = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_positve = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_cancel = null;
/**
 * Of these module references the shown code reads only _main (_reheight, _headbackcolor,
 * _images_menu) and _mod1.
 */
public net.zalnetro.waiter.main _main = null;
public net.zalnetro.waiter.mod1 _mod1 = null;
public net.zalnetro.waiter.frma201 _frma201 = null;
public net.zalnetro.waiter.frmn101 _frmn101 = null;
public net.zalnetro.waiter.frma208 _frma208 = null;
public net.zalnetro.waiter.constants _constants = null;
public net.zalnetro.waiter.frmn201 _frmn201 = null;
public net.zalnetro.waiter.frmn202 _frmn202 = null;
public net.zalnetro.waiter.menu _menu = null;
public net.zalnetro.waiter.files _files = null;
public net.zalnetro.waiter.starter _starter = null;
public net.zalnetro.waiter.mod2 _mod2 = null;
public net.zalnetro.waiter.about _about = null;
public net.zalnetro.waiter.frmhosting _frmhosting = null;
public net.zalnetro.waiter.frmnew _frmnew = null;
public net.zalnetro.waiter.view_image _view_image = null;
public net.zalnetro.waiter.frma202 _frma202 = null;
public net.zalnetro.waiter.frma203 _frma203 = null;
public net.zalnetro.waiter.frma204 _frma204 = null;
public net.zalnetro.waiter.frma205 _frma205 = null;
public net.zalnetro.waiter.frma207 _frma207 = null;
public net.zalnetro.waiter.frma206 _frma206 = null;
public net.zalnetro.waiter.frmn203 _frmn203 = null;
public net.zalnetro.waiter.frmn204 _frmn204 = null;
public net.zalnetro.waiter.frmn205 _frmn205 = null;
public net.zalnetro.waiter.frmn206 _frmn206 = null;
public net.zalnetro.waiter.frmn207 _frmn207 = null;
public net.zalnetro.waiter.users _users = null;
public net.zalnetro.waiter.frma104 _frma104 = null;
public net.zalnetro.waiter.frmn104 _frmn104 = null;
public net.zalnetro.waiter.mod4 _mod4 = null;
public net.zalnetro.waiter.frmm103 _frmm103 = null;
public net.zalnetro.waiter.frmn102 _frmn102 = null;
public net.zalnetro.waiter.frmn103 _frmn103 = null;

/**
 * A click on the backdrop closes the dialog the same way cancel does and reports 0.
 */
public String _back_base_click() throws Exception{
_mbase.RemoveView();
_back_base.RemoveView();
_mbase.setVisible(__c.False);
// The handler name is the event name plus "_Closing", so event name "Detail" calls
// "Detail_Closing"; if the callback has no such sub, nothing is called.
if (__c.SubExists(ba,_callback,_eventname+"_Closing")) { 
__c.CallSubNew2(ba,_callback,_eventname+"_Closing",(Object)(0));
 };
return "";
}

public String _back_base_longclick() throws Exception{
_mbase.RemoveView();
_back_base.RemoveView();
_mbase.setVisible(__c.False);
if (__c.SubExists(ba,_callback,_eventname+"_Closing")) { 
__c.CallSubNew2(ba,_callback,_eventname+"_Closing",(Object)(0));
 };
return "";
}

public String _btn_cancel_click() throws Exception{
_mbase.RemoveView();
_back_base.RemoveView();
_mbase.setVisible(__c.False);
if (__c.SubExists(ba,_callback,_eventname+"_Closing")) { 
__c.CallSubNew2(ba,_callback,_eventname+"_Closing",(Object)(0));
 };
return "";
}

public String _btn_positve_click() throws Exception{
_mbase.RemoveView();
_back_base.RemoveView();
_mbase.setVisible(__c.False);
// 1 tells the callback that the positive button closed the window
if (__c.SubExists(ba,_callback,_eventname+"_Closing")) { 
__c.CallSubNew2(ba,_callback,_eventname+"_Closing",(Object)(1));
 };
return "";
}

/**
 * _btn_height is 35dip scaled by _main._reheight; with reheight 1.0 on a density-2 screen that is
 * 70 pixels.
 */
public String _class_globals() throws Exception{
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_callback = new Object();
_eventname = "";
_back_base = new anywheresoftware.b4a.objects.PanelWrapper();
_pline1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pline2 = new anywheresoftware.b4a.objects.PanelWrapper();
_backcolor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_buttonbackcolor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_buttontextcolor = 0;
_mbasew = 0;
_mbaseh = 0;
_txttitle = new anywheresoftware.b4a.objects.LabelWrapper();
_btn_height = (int) (__c.DipToCurrent(35)*_main._reheight);
_btn_positve = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_cancel = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}

/**
 * Closes the dialog from code, reporting 0 like cancel.
 */
public String _close() throws Exception{
_mbase.RemoveView();
_back_base.RemoveView();
_mbase.setVisible(__c.False);
if (__c.SubExists(ba,_callback,_eventname+"_Closing")) { 
__c.CallSubNew2(ba,_callback,_eventname+"_Closing",(Object)(0));
 };
return "";
}

public String _initialize(BA _ba,Object _callbackmodule,String _callbackeventname,double _basew,double _baseh) throws Exception{
// Must come before the assignments below, because it re-runs class_globals, which would otherwise
// overwrite them.
innerInitialize(_ba);
_callback = _callbackmodule;
_eventname = _callbackeventname;
_mbasew = _basew;
_mbaseh = _baseh;
_buttontextcolor = __c.Colors.White;
_backcolor.Initialize(__c.Colors.White,__c.DipToCurrent(2));
_buttonbackcolor.Initialize(_main._headbackcolor,__c.DipToCurrent(2));
// The panel raises its events under the caller's event name.
_mbase.Initialize(ba,_eventname);
_mbase.setBackground((android.graphics.drawable.Drawable)(_backcolor.getObject()));
// title area at the top of the window
_txttitle.Initialize(ba,"txtTitle");
_txttitle.setTextColor(__c.Colors.RGB((int) (0),(int) (191),(int) (255)));
_txttitle.setColor(__c.Colors.White);
_txttitle.setTextSize((float) (22));
_txttitle.setGravity(__c.Gravity.CENTER_VERTICAL);
// The title spans the width minus 20dip margins on each side, 66dip tall, ending just above the
// first line at 68dip.
_mbase.AddView((android.view.View)(_txttitle.getObject()),__c.DipToCurrent(20),__c.DipToCurrent(2),(int) (_basew-__c.DipToCurrent(40)),__c.DipToCurrent(66));
// separator lines above and below the content area
_pline1.Initialize(ba,"PLine1");
_pline1.setColor(__c.Colors.RGB((int) (0),(int) (191),(int) (255)));
_pline2.Initialize(ba,"PLine2");
_pline2.setColor(__c.Colors.RGB((int) (0),(int) (191),(int) (255)));
_mbase.AddView((android.view.View)(_pline1.getObject()),(int) (0),__c.DipToCurrent(68),(int) (_basew),__c.DipToCurrent(2));
// The second line sits at 70dip + baseh, directly under the content, which _show places at 70dip
// with height baseh.
_mbase.AddView((android.view.View)(_pline2.getObject()),(int) (0),(int) (__c.DipToCurrent(70)+_baseh),(int) (_basew),__c.DipToCurrent(2));
// positive button on the right half, cancel button on the left half
_btn_positve.Initialize(ba,"btn_Positve");
_btn_positve.setTextColor(_buttontextcolor);
_btn_positve.setBackground((android.graphics.drawable.Drawable)(_buttonbackcolor.getObject()));
_btn_positve.setTextSize((float) (14*_main._reheight));
// With basew 600 at density 1, positive starts at x 301 and cancel at x 2, each 297 wide, both at
// y baseh + 74, leaving 2dip below them.
_mbase.AddView((android.view.View)(_btn_positve.getObject()),(int) (_basew/(double)2+__c.DipToCurrent(1)),(int) (_baseh+__c.DipToCurrent(74)),(int) (_basew/(double)2-__c.DipToCurrent(3)),_btn_height);
// The wrapper returned by the helper replaces the field, so _show later sets its text on that
// returned wrapper.
_btn_positve = _mod1._add_icon_to_button(ba,_btn_positve,_main._images_menu[(int) (19)]);
_btn_cancel.Initialize(ba,"btn_Cancel");
_btn_cancel.setTextColor(_buttontextcolor);
_btn_cancel.setBackground((android.graphics.drawable.Drawable)(_buttonbackcolor.getObject()));
_btn_cancel.setTextSize((float) (14*_main._reheight));
_mbase.AddView((android.view.View)(_btn_cancel.getObject()),__c.DipToCurrent(2),(int) (_baseh+__c.DipToCurrent(74)),(int) (_basew/(double)2-__c.DipToCurrent(3)),_btn_height);
_btn_cancel = _mod1._add_icon_to_button(ba,_btn_cancel,_main._images_menu[(int) (18)]);
// semi-transparent backdrop behind the window
_back_base.Initialize(ba,"Back_Base");
_back_base.setColor(__c.Colors.ARGB((int) (220),(int) (105),(int) (105),(int) (105)));
// Stays hidden until _show.
_mbase.setVisible(__c.False);
return "";
}

public boolean _isshow() throws Exception{
return _mbase.getVisible();
}

public String _show(anywheresoftware.b4a.objects.ActivityWrapper _parentpanel,anywheresoftware.b4a.objects.PanelWrapper _contentpanel,String _title,String _positvecaption,String _negativecaption) throws Exception{
// The backdrop covers the whole activity, 100% of width and height.
_parentpanel.AddView((android.view.View)(_back_base.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// center the window on the screen
_parentpanel.AddView((android.view.View)(_mbase.getObject()),(int) ((__c.PerXToCurrent((float) (100),ba)-_mbasew)/(double)2),(int) ((__c.PerYToCurrent((float) (100),ba)-(_mbaseh+__c.DipToCurrent(76)+_btn_height))/(double)2),(int) (_mbasew),(int) (_mbaseh+__c.DipToCurrent(76)+_btn_height));
_mbase.AddView((android.view.View)(_contentpanel.getObject()),(int) (0),__c.DipToCurrent(70),(int) (_mbasew),(int) (_mbaseh));
_txttitle.setText(BA.ObjectToCharSequence(_title));
_btn_cancel.setText(BA.ObjectToCharSequence(_negativecaption));
_btn_positve.setText(BA.ObjectToCharSequence(_positvecaption));
_mbase.setVisible(__c.True);
// The backdrop is disabled as the last step of showing, after it has been added over the whole
// activity beneath the panel.
_back_base.setEnabled(__c.False);
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and returns SubNotFound for every name, so this class resolves no sub by name
// itself.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
