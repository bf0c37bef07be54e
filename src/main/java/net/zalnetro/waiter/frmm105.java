/*
 * Shows a payment dialog with a read-only required amount and an editable received amount, then
 * hands the close result to a caller-chosen sub. Call _initialize first: it sets the caller, the
 * event prefix and the windowdetail window that _show, _isshow and _close all use. _show builds
 * the panel once, refreshes the required amount from _main._tcolor and opens the window. When the
 * window closes, _frm_dialog_closing fills an empty received amount before it calls the caller's
 * <eventname>_Closing sub.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmm105 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one map, filled from the first instance's class.
     */
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first call, and later _initialize calls reuse it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "net.zalnetro.waiter.frmm105");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs class_globals either by reflection in shell mode or through raiseEvent2.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frmm105.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public adr.stringfunctions.stringfunctions _sf = null;
/**
 * This scale factor multiplies every dip size and the text sizes. With _r = 1.5, the 250-dip
 * dialog width becomes DipToCurrent(250)*1.5.
 */
public double _r = 0;
public String _eventname = "";
/**
 * _callback is the object whose <_eventname>_Closing sub receives the dialog result.
 */
public Object _callback = null;
public anywheresoftware.b4a.objects.PanelWrapper _dialogbody = null;
public net.zalnetro.waiter.windowdetail _frm_dialog = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _solnet = null;
public anywheresoftware.b4a.objects.EditTextWrapper _sold = null;
/**
 * Of these module references, only _main and _mod1 are read in this class.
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
// Creates the class-level objects; invoked by name from innerInitialize
public String  _class_globals() throws Exception{
_sf = new adr.stringfunctions.stringfunctions();
_r = _main._reheight;
_eventname = "";
_callback = new Object();
_dialogbody = new anywheresoftware.b4a.objects.PanelWrapper();
_frm_dialog = new net.zalnetro.waiter.windowdetail();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_solnet = new anywheresoftware.b4a.objects.EditTextWrapper();
_sold = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public String  _initialize(BA ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,Object _mcall,String _meventname) throws Exception{
innerInitialize(ba);
_callback = _mcall;
_eventname = _meventname;
_sf._initialize(this.ba);
// The "Frm_Dialog" prefix routes the window's Closing event to _frm_dialog_closing. The window
// size is 250 by 100 dip, scaled by _r.
_frm_dialog._initialize(this.ba,frmm105.this,"Frm_Dialog",(double)(__c.DipToCurrent((int) (250))*_r),(double)(__c.DipToCurrent((int) (100))*_r));
return "";
}
public boolean  _isshow() throws Exception{
return _frm_dialog._isshow();
}
public String  _close() throws Exception{
_frm_dialog._close();
return "";
}
public String  _show(anywheresoftware.b4a.objects.ActivityWrapper _parent) throws Exception{
// The controls are built and styled only on the first show. Later calls skip to refreshing the
// required amount and reopening the window.
if (_dialogbody.IsInitialized()==__c.False) { 
_dialogbody.Initialize(ba,"DialogBody");
_label1.Initialize(ba,"label1");
_solnet.Initialize(ba,"SolNet");
_label2.Initialize(ba,"label2");
_sold.Initialize(ba,"SolD");
// With _xlang 0, the labels sit on the right (x=160, width 80) and the fields on the left (x=10,
// width 150, ending at 160). Otherwise the labels sit at x=10, width 100, and the fields at x=110,
// width 130. In both layouts the rows end at 240, and they start at y=10 and y=55, 35 high with a
// 10-dip gap.
if (_main._xlang==0) { 
_label1.setText(BA.ObjectToCharSequence("المبلغ المطلوب"));
_label2.setText(BA.ObjectToCharSequence("المبلغ المقبوض"));
_dialogbody.AddView((android.view.View)(_label1.getObject()),(int) (__c.DipToCurrent((int) (160))*_r),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.DipToCurrent((int) (80))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_solnet.getObject()),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.DipToCurrent((int) (150))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_label2.getObject()),(int) (__c.DipToCurrent((int) (160))*_r),(int) (__c.DipToCurrent((int) (55))*_r),(int) (__c.DipToCurrent((int) (80))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_sold.getObject()),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.DipToCurrent((int) (55))*_r),(int) (__c.DipToCurrent((int) (150))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
 }else {
_label1.setText(BA.ObjectToCharSequence("Required Value"));
_label2.setText(BA.ObjectToCharSequence("Received Value"));
_dialogbody.AddView((android.view.View)(_label1.getObject()),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.DipToCurrent((int) (100))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_solnet.getObject()),(int) (__c.DipToCurrent((int) (110))*_r),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.DipToCurrent((int) (130))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_label2.getObject()),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.DipToCurrent((int) (55))*_r),(int) (__c.DipToCurrent((int) (100))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_sold.getObject()),(int) (__c.DipToCurrent((int) (110))*_r),(int) (__c.DipToCurrent((int) (55))*_r),(int) (__c.DipToCurrent((int) (130))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
 };
_dialogbody.setColor(_main._backcolor);
// This scales the current size by _r. It is safe only because the guard keeps it to one run, and
// repeating it would compound the scaling on every show.
_label1.setTextSize((float) (_label1.getTextSize()*_r));
_label1.setTextColor(__c.Colors.White);
_label1.setGravity(__c.Gravity.CENTER_VERTICAL);
_label1.setTypeface(__c.Typeface.DEFAULT_BOLD);
_label2.setTextSize((float) (_label2.getTextSize()*_r));
_label2.setTextColor(__c.Colors.White);
_label2.setGravity(__c.Gravity.CENTER_VERTICAL);
_label2.setTypeface(__c.Typeface.DEFAULT_BOLD);
_sold.setTextSize((float) (16*_r));
_sold.setTextColor(__c.Colors.Black);
// The field background comes from _mod1._edittext_background using _main._bordercolor, Red, two
// 2-dip values and White. The same call is used for _solnet.
_sold.setBackground(_mod1._edittext_background(ba,_main._bordercolor,__c.Colors.Red,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.Colors.White).getObject());
// Uses the decimal input type, so the field accepts numbers with a decimal point.
_sold.setInputType(_sold.INPUT_TYPE_DECIMAL_NUMBERS);
_solnet.setTextSize((float) (16*_r));
_solnet.setTextColor(__c.Colors.Black);
_solnet.setBackground(_mod1._edittext_background(ba,_main._bordercolor,__c.Colors.Red,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.Colors.White).getObject());
// The required amount is display-only
_solnet.setInputType(_solnet.INPUT_TYPE_NONE);
 };
// This runs on every show, so the required amount reflects the current _main._tcolor even when the
// controls already exist.
_solnet.setText(BA.ObjectToCharSequence(_main._tcolor));
// Detaches the panel from the parent of an earlier show. Android refuses to add a view that still
// has a parent, so a second show would fail without this.
_dialogbody.RemoveView();
if (_main._xlang==0) { 
// The arguments are the parent, the body, the title and two button captions, localized the same
// way as the labels.
_frm_dialog._show(_parent,_dialogbody,"حفظ وطباعة الفاتورة","طباعة","إغلاق");
 }else {
_frm_dialog._show(_parent,_dialogbody,"Save & Print Invoice","Print","Close");
 };
return "";
}
/**
 * _result is whatever the window passes when it closes, and it is forwarded unchanged.
 */
public String  _frm_dialog_closing(int _result) throws Exception{
// An empty received amount defaults to the required amount
if (_sf._vvvvvvv6(_sold.getText())==0) { 
_sold.setText(BA.ObjectToCharSequence(_solnet.getText()));};
// The default is filled in before the callback, so the caller reads a value from _sold. For an
// event name of "Pay", Pay_Closing(result) is called, and nothing happens if that sub does not
// exist.
if (__c.SubExists(ba,_callback,_eventname+"_Closing")) { 
__c.CallSubNew2(ba,_callback,_eventname+"_Closing",(Object)(_result));};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
