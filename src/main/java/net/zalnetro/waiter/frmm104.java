/*
 * Runs a cash-payment dialog: it shows the amount due from _main._tcolor, lets the user build the
 * received amount in _sold with an on-screen keypad or the decimal soft keyboard, and shows the
 * change in _balance. _initialize must run first; it sets up the BA context, stores the caller's
 * callback object and event name, and sizes the windowdetail dialog for the screen mode that
 * _mod1._screenmod reports. _show builds the panel and keypad on its first call only, then
 * refreshes the due amount and opens the dialog. Every text change of _sold raises the "SolD"
 * TextChanged event, which recomputes the change. When the dialog closes, _frm_dialog_closing
 * copies both amounts back into _main and forwards the event to the caller.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A B4A class. All of its state lives in the public fields below, and its event handlers are found
 * by name through the BA object that innerInitialize creates.
 */
public class frmm104 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance. The first instance fills it by reflecting over
     * the class, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Sets up the BA context for this instance and then runs _class_globals, which replaces every
	 * view wrapper with a new one. Because both branches at the end reach _class_globals, calling
	 * _initialize again throws away any layout that _show has already built.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        // The BA object is created only once per instance, so a repeated _initialize keeps the
        // same context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "net.zalnetro.waiter.frmm104");
            // Only the first instance pays for the reflection scan. Every later instance gets the
            // cached table through the BA constructor above.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode, _class_globals is invoked directly by reflection. Otherwise it is raised
        // as the "class_globals" event through BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", net.zalnetro.waiter.frmm104.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Holds the framework keyword object. This class reads it only for the False constant.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Instance used for the three _sf calls that read and cut the amount text. It is initialized in
 * _initialize with this class's BA.
 */
public adr.stringfunctions.stringfunctions _sf = null;
/**
 * Scale factor copied from _main._reheight each time _class_globals runs. Every dip position, dip
 * size and text size in _show is multiplied by it. For example, with _r at 1.5, a 40-dip key
 * becomes DipToCurrent(40) times 1.5 pixels.
 */
public double _r = 0;
/**
 * Prefix of the sub raised on the callback when the dialog closes. With an event name of "Pay",
 * the sub called is "Pay_Closing".
 */
public String _eventname = "";
/**
 * Object that receives the closing event. It is a placeholder until _initialize stores the
 * caller's object.
 */
public Object _callback = null;
/**
 * Panel holding every label, field and key. Its initialized state is the flag that tells _show
 * whether the layout has already been built.
 */
public anywheresoftware.b4a.objects.PanelWrapper _dialogbody = null;
/**
 * The dialog window that hosts _dialogbody. It raises its events under the "Frm_Dialog" prefix
 * back to this class.
 */
public net.zalnetro.waiter.windowdetail _frm_dialog = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
/**
 * Amount due. Its input type is none, so its text comes only from _main._tcolor when _show runs.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _solnet = null;
/**
 * Received amount. It is edited by the keypad handlers and by typing decimal numbers, and its
 * changes drive _balance.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _sold = null;
/**
 * Change amount. It is not typeable, and its text is written only by _sold_textchanged.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _balance = null;
/**
 * _bttn0 through _bttn9 are the digit keys. _show sets their captions to "0" through "9", and each
 * click handler appends or substitutes its own caption, so changing a caption changes what the key
 * enters.
 */
public anywheresoftware.b4a.objects.LabelWrapper _bttn0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bttn1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bttn2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bttn3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bttn4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bttn5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bttn6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bttn7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bttn8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bttn9 = null;
/**
 * _bttn01 through _bttn04 are quick-amount keys. Their captions are a number followed by
 * _main._users_rmzmoney1, and a click adds that caption's value to _sold.
 */
public anywheresoftware.b4a.objects.LabelWrapper _bttn01 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bttn02 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bttn03 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bttn04 = null;
/**
 * _bttn06 is the "Del" key and _bttn08 is the "." key.
 */
public anywheresoftware.b4a.objects.LabelWrapper _bttn06 = null;
public anywheresoftware.b4a.objects.LabelWrapper _bttn08 = null;
/**
 * When true, the next digit key first resets _sold to "0" and then clears this flag. The
 * quick-amount, "." and "Del" keys ignore it.
 */
public boolean _cleardisplay = false;
/**
 * Of these module references, the code shown reads only _main, for shared settings, colours and
 * result fields, and _mod1, for the screen mode and field backgrounds.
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
 * Digit entry shared by all ten digit keys, with "0" here. If _sold already holds a "." past its
 * first character, the caption is appended, so "12.5" becomes "12.50". If _sf._vvvvvvv6 of the
 * text returns 0, the text is replaced by the caption. Otherwise the caption is appended, so "12"
 * becomes "120".
 */
public String  _bttn0_click() throws Exception{
// Consumes the clear request before the digit is applied, so the digit is entered against a fresh
// "0".
if (_cleardisplay) { 
_sold.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
// The test is greater than 0, not greater or equal. A text starting with "." such as ".5"
// therefore takes the whole-number branch below.
if (_sold.getText().indexOf(".")>0) { 
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn0.getText()));
 }else {
// Replacing instead of appending keeps a zero-valued whole number from collecting leading
// characters before the new digit.
if (_sf._vvvvvvv6(_sold.getText())==0) { 
_sold.setText(BA.ObjectToCharSequence(_bttn0.getText()));
 }else {
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn0.getText()));
 };
 };
return "";
}
/**
 * Quick-amount key. It writes the sum of _sf._vvvvvvv6 of the current text and of this key's
 * caption. Because the result becomes the new text, repeated presses add up, and the setText
 * triggers the change recomputation.
 */
public String  _bttn01_click() throws Exception{
_sold.setText(BA.ObjectToCharSequence(_sf._vvvvvvv6(_sold.getText())+_sf._vvvvvvv6(_bttn01.getText())));
return "";
}
/**
 * Same summing rule as _bttn01_click, applied with this key's caption.
 */
public String  _bttn02_click() throws Exception{
_sold.setText(BA.ObjectToCharSequence(_sf._vvvvvvv6(_sold.getText())+_sf._vvvvvvv6(_bttn02.getText())));
return "";
}
/**
 * Same summing rule as _bttn01_click, applied with this key's caption.
 */
public String  _bttn03_click() throws Exception{
_sold.setText(BA.ObjectToCharSequence(_sf._vvvvvvv6(_sold.getText())+_sf._vvvvvvv6(_bttn03.getText())));
return "";
}
/**
 * Same summing rule as _bttn01_click, applied with this key's caption.
 */
public String  _bttn04_click() throws Exception{
_sold.setText(BA.ObjectToCharSequence(_sf._vvvvvvv6(_sold.getText())+_sf._vvvvvvv6(_bttn04.getText())));
return "";
}
/**
 * "Del" key. It rebuilds _sold with _sf._vvvv5, using a start of 1 and a count of _sf._vvv7 of the
 * text minus one. Each setText here also refreshes _balance through the TextChanged event.
 */
public String  _bttn06_click() throws Exception{
 // drops the last character, falling back to "0" when nothing is left
_sold.setText(BA.ObjectToCharSequence(_sf._vvvv5(_sold.getText(),(int) (1),(int) (_sf._vvv7(_sold.getText())-1))));
if (_sold.getText().equals("")) { 
_sold.setText(BA.ObjectToCharSequence("0"));
 };
return "";
}
/**
 * Decimal-point key. It appends "." only when no "." sits past the first character, so "12"
 * becomes "12." while "12.5" is left unchanged.
 */
public String  _bttn08_click() throws Exception{
if (_sold.getText().indexOf(".")<=0) { 
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+"."));
 };
return "";
}
/**
 * Digit key "1", following the same entry rules as _bttn0_click. For example, "25" becomes "251",
 * "2.5" becomes "2.51", and a text for which _sf._vvvvvvv6 returns 0 becomes "1".
 */
public String  _bttn1_click() throws Exception{
if (_cleardisplay) { 
_sold.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_sold.getText().indexOf(".")>0) { 
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn1.getText()));
 }else {
if (_sf._vvvvvvv6(_sold.getText())==0) { 
_sold.setText(BA.ObjectToCharSequence(_bttn1.getText()));
 }else {
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn1.getText()));
 };
 };
return "";
}
/**
 * Digit key "2", following the same entry rules as _bttn0_click. For example, "7" becomes "72" and
 * "7." becomes "7.2".
 */
public String  _bttn2_click() throws Exception{
if (_cleardisplay) { 
_sold.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_sold.getText().indexOf(".")>0) { 
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn2.getText()));
 }else {
if (_sf._vvvvvvv6(_sold.getText())==0) { 
_sold.setText(BA.ObjectToCharSequence(_bttn2.getText()));
 }else {
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn2.getText()));
 };
 };
return "";
}
/**
 * Digit key "3", following the same entry rules as _bttn0_click. After a clear request, the text
 * is first reset to "0" and then handled as a fresh entry.
 */
public String  _bttn3_click() throws Exception{
if (_cleardisplay) { 
_sold.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_sold.getText().indexOf(".")>0) { 
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn3.getText()));
 }else {
if (_sf._vvvvvvv6(_sold.getText())==0) { 
_sold.setText(BA.ObjectToCharSequence(_bttn3.getText()));
 }else {
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn3.getText()));
 };
 };
return "";
}
/**
 * Digit key "4", following the same entry rules as _bttn0_click. With a "." already present, the
 * caption is appended whatever the numeric value.
 */
public String  _bttn4_click() throws Exception{
if (_cleardisplay) { 
_sold.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_sold.getText().indexOf(".")>0) { 
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn4.getText()));
 }else {
if (_sf._vvvvvvv6(_sold.getText())==0) { 
_sold.setText(BA.ObjectToCharSequence(_bttn4.getText()));
 }else {
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn4.getText()));
 };
 };
return "";
}
/**
 * Digit key "5", following the same entry rules as _bttn0_click. For example, "10" becomes "105".
 */
public String  _bttn5_click() throws Exception{
if (_cleardisplay) { 
_sold.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_sold.getText().indexOf(".")>0) { 
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn5.getText()));
 }else {
if (_sf._vvvvvvv6(_sold.getText())==0) { 
_sold.setText(BA.ObjectToCharSequence(_bttn5.getText()));
 }else {
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn5.getText()));
 };
 };
return "";
}
/**
 * Digit key "6", following the same entry rules as _bttn0_click. For example, "3.0" becomes
 * "3.06".
 */
public String  _bttn6_click() throws Exception{
if (_cleardisplay) { 
_sold.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_sold.getText().indexOf(".")>0) { 
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn6.getText()));
 }else {
if (_sf._vvvvvvv6(_sold.getText())==0) { 
_sold.setText(BA.ObjectToCharSequence(_bttn6.getText()));
 }else {
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn6.getText()));
 };
 };
return "";
}
/**
 * Digit key "7", following the same entry rules as _bttn0_click. The text it adds is read from the
 * key's caption, not from a constant.
 */
public String  _bttn7_click() throws Exception{
if (_cleardisplay) { 
_sold.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_sold.getText().indexOf(".")>0) { 
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn7.getText()));
 }else {
if (_sf._vvvvvvv6(_sold.getText())==0) { 
_sold.setText(BA.ObjectToCharSequence(_bttn7.getText()));
 }else {
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn7.getText()));
 };
 };
return "";
}
/**
 * Digit key "8", following the same entry rules as _bttn0_click. For example, "40" becomes "408".
 */
public String  _bttn8_click() throws Exception{
if (_cleardisplay) { 
_sold.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_sold.getText().indexOf(".")>0) { 
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn8.getText()));
 }else {
if (_sf._vvvvvvv6(_sold.getText())==0) { 
_sold.setText(BA.ObjectToCharSequence(_bttn8.getText()));
 }else {
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn8.getText()));
 };
 };
return "";
}
/**
 * Digit key "9", following the same entry rules as _bttn0_click. For example, "1.2" becomes
 * "1.29".
 */
public String  _bttn9_click() throws Exception{
if (_cleardisplay) { 
_sold.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_sold.getText().indexOf(".")>0) { 
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn9.getText()));
 }else {
if (_sf._vvvvvvv6(_sold.getText())==0) { 
_sold.setText(BA.ObjectToCharSequence(_bttn9.getText()));
 }else {
_sold.setText(BA.ObjectToCharSequence(_sold.getText()+_bttn9.getText()));
 };
 };
return "";
}
/**
 * Resets every field to a new, uninitialized wrapper. Because _dialogbody starts uninitialized
 * again, the next _show rebuilds the whole layout.
 */
public String  _class_globals() throws Exception{
_sf = new adr.stringfunctions.stringfunctions();
// _main._reheight is read here once. Later changes to it only take effect after _initialize runs
// again.
_r = _main._reheight;
_eventname = "";
_callback = new Object();
_dialogbody = new anywheresoftware.b4a.objects.PanelWrapper();
_frm_dialog = new net.zalnetro.waiter.windowdetail();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label3 = new anywheresoftware.b4a.objects.LabelWrapper();
_solnet = new anywheresoftware.b4a.objects.EditTextWrapper();
_sold = new anywheresoftware.b4a.objects.EditTextWrapper();
_balance = new anywheresoftware.b4a.objects.EditTextWrapper();
_bttn0 = new anywheresoftware.b4a.objects.LabelWrapper();
_bttn1 = new anywheresoftware.b4a.objects.LabelWrapper();
_bttn2 = new anywheresoftware.b4a.objects.LabelWrapper();
_bttn3 = new anywheresoftware.b4a.objects.LabelWrapper();
_bttn4 = new anywheresoftware.b4a.objects.LabelWrapper();
_bttn5 = new anywheresoftware.b4a.objects.LabelWrapper();
_bttn6 = new anywheresoftware.b4a.objects.LabelWrapper();
_bttn7 = new anywheresoftware.b4a.objects.LabelWrapper();
_bttn8 = new anywheresoftware.b4a.objects.LabelWrapper();
_bttn9 = new anywheresoftware.b4a.objects.LabelWrapper();
_bttn01 = new anywheresoftware.b4a.objects.LabelWrapper();
_bttn02 = new anywheresoftware.b4a.objects.LabelWrapper();
_bttn03 = new anywheresoftware.b4a.objects.LabelWrapper();
_bttn04 = new anywheresoftware.b4a.objects.LabelWrapper();
_bttn06 = new anywheresoftware.b4a.objects.LabelWrapper();
_bttn08 = new anywheresoftware.b4a.objects.LabelWrapper();
// Starts with digit keys appending normally instead of resetting the display.
_cleardisplay = false;
return "";
}
/**
 * Asks the hosting windowdetail to close the dialog.
 */
public String  _close() throws Exception{
_frm_dialog._close();
return "";
}
/**
 * Closing handler for the "Frm_Dialog" events. It stores the amounts in _main and then notifies
 * the caller, passing _cancelled through unchanged.
 */
public String  _frm_dialog_closing(int _cancelled) throws Exception{
 // an empty received amount defaults to the required amount
if (_sf._vvvvvvv6(_sold.getText())==0) { 
// This runs before _tcolor is written, so the copied amount due is what gets stored.
_sold.setText(BA.ObjectToCharSequence(_solnet.getText()));};
// _main._tcolor is the same field that _show copies into _solnet. After this line it holds the
// received text, which the next _show displays as the amount due.
_main._tcolor = _sold.getText();
// The change text is published in _main._tmensure.
_main._tmensure = _balance.getText();
// The SubExists check lets a caller without an "<eventname>_Closing" sub skip the notification
// without error. For an event name of "Pay", the sub "Pay_Closing" receives _cancelled as its only
// argument.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_Closing")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_Closing",(Object)(_cancelled));};
return "";
}
/**
 * Must be called before _show. innerInitialize runs first because its _class_globals step resets
 * _callback and _eventname, so they can only be stored afterwards.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _callbackobject,String _eventsname) throws Exception{
innerInitialize(_ba);
_callback = _callbackobject;
_eventname = _eventsname;
// _sf is initialized here because every keypad handler and the change calculation call it.
_sf._initialize(ba);
// In screen mode, the dialog is 250 by 345 dip scaled by _r, a tall shape with the keypad below
// the fields. Otherwise it is 490 by 145, a wide shape with the keypad beside the fields. For
// example, on a density-2 screen with _r at 1, the tall dialog is 500 by 690 pixels.
if (_mod1._screenmod(ba,_activity)) { 
_frm_dialog._initialize(ba,this,"Frm_Dialog",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250))*_r,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (345))*_r);
 }else {
_frm_dialog._initialize(ba,this,"Frm_Dialog",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (490))*_r,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (145))*_r);
 };
return "";
}
/**
 * Reports whether the hosting windowdetail is currently shown.
 */
public boolean  _isshow() throws Exception{
if (true) return _frm_dialog._isshow();
return false;
}
/**
 * Builds the layout on the first call only, then fills the amount due and opens the dialog. The
 * language and screen mode seen on that first call fix the layout for the instance's lifetime,
 * because later calls skip the whole build.
 */
public String  _show(anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
// This guard stays true until the build below runs, and _class_globals makes it true again by
// creating a new panel.
if (_dialogbody.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// Each event prefix chosen here is the name the framework matches to a handler. "SolD" reaches
// _sold_textchanged and "Bttn7" reaches _bttn7_click, so renaming one breaks its handler.
_dialogbody.Initialize(ba,"DialogBody");
_label1.Initialize(ba,"label1");
_solnet.Initialize(ba,"SolNet");
_label2.Initialize(ba,"label2");
_sold.Initialize(ba,"SolD");
_label3.Initialize(ba,"label3");
_balance.Initialize(ba,"Balance");
_bttn0.Initialize(ba,"Bttn0");
_bttn1.Initialize(ba,"Bttn1");
_bttn2.Initialize(ba,"Bttn2");
_bttn3.Initialize(ba,"Bttn3");
_bttn4.Initialize(ba,"Bttn4");
_bttn5.Initialize(ba,"Bttn5");
_bttn6.Initialize(ba,"Bttn6");
_bttn7.Initialize(ba,"Bttn7");
_bttn8.Initialize(ba,"Bttn8");
_bttn9.Initialize(ba,"Bttn9");
_bttn01.Initialize(ba,"Bttn01");
_bttn02.Initialize(ba,"Bttn02");
_bttn03.Initialize(ba,"Bttn03");
_bttn04.Initialize(ba,"Bttn04");
_bttn06.Initialize(ba,"Bttn06");
_bttn08.Initialize(ba,"Bttn08");
// When _main._xlang is 0, the labels get the Arabic captions and sit to the right of their fields.
// Any other value gives English captions with the labels on the left.
if (_main._xlang==0) { 
// In the tall screen-mode layout, the labels sit at x 160 with width 80 and the fields at x 10
// with width 150. The three rows are at y 10, 55 and 100, each 35 dip high, leaving 10 dip between
// rows.
if (_mod1._screenmod(ba,_activity)) { 
_label1.setText(BA.ObjectToCharSequence("المبلغ المطلوب"));
_label2.setText(BA.ObjectToCharSequence("المبلغ المقبوض"));
_label3.setText(BA.ObjectToCharSequence("المبلغ المرتجع"));
// The quick-amount keys get 1000, 500, 100 and 50 in this language, each followed by
// _main._users_rmzmoney1. The other language uses 50, 20, 10 and 5.
_bttn01.setText(BA.ObjectToCharSequence("1000"+_main._users_rmzmoney1));
_bttn04.setText(BA.ObjectToCharSequence("50"+_main._users_rmzmoney1));
_bttn02.setText(BA.ObjectToCharSequence("500"+_main._users_rmzmoney1));
_bttn03.setText(BA.ObjectToCharSequence("100"+_main._users_rmzmoney1));
_dialogbody.AddView((android.view.View)(_label1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_solnet.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_label2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_sold.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_label3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_balance.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
 }else {
// In the wide layout the keypad takes x 10 to 240, so the fields move to x 250 to 400 and the
// labels to x 400 to 480, which fits the 490-dip dialog width.
_label1.setText(BA.ObjectToCharSequence("المبلغ المطلوب"));
_label2.setText(BA.ObjectToCharSequence("المبلغ المقبوض"));
_label3.setText(BA.ObjectToCharSequence("المبلغ المرتجع"));
_bttn01.setText(BA.ObjectToCharSequence("1000"+_main._users_rmzmoney1));
_bttn04.setText(BA.ObjectToCharSequence("50"+_main._users_rmzmoney1));
_bttn02.setText(BA.ObjectToCharSequence("500"+_main._users_rmzmoney1));
_bttn03.setText(BA.ObjectToCharSequence("100"+_main._users_rmzmoney1));
_dialogbody.AddView((android.view.View)(_label1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_solnet.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_label2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_sold.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_label3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_balance.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
 };
 }else {
// The English layout does not depend on screen mode. Labels are at x 10 with width 100 and fields
// at x 110 with width 130, in the same three rows.
_bttn01.setText(BA.ObjectToCharSequence("50"+_main._users_rmzmoney1));
_bttn04.setText(BA.ObjectToCharSequence("5"+_main._users_rmzmoney1));
_bttn02.setText(BA.ObjectToCharSequence("20"+_main._users_rmzmoney1));
_bttn03.setText(BA.ObjectToCharSequence("10"+_main._users_rmzmoney1));
_label1.setText(BA.ObjectToCharSequence("Required Value"));
_label2.setText(BA.ObjectToCharSequence("Received Value"));
_label3.setText(BA.ObjectToCharSequence("Change Value"));
_dialogbody.AddView((android.view.View)(_label1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_solnet.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_label2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_sold.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_label3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_balance.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
 };
// In the tall layout, the keypad rows start at y 145, below the last field, which ends at 135.
// Each row has a quick key 80 wide at x 10 and three 40-dip keys at x 100, 150 and 200. The rows
// are 7 8 9, 4 5 6, 1 2 3 and 0 . Del, and the last row ends at 335 within the 345-dip height.
if (_mod1._screenmod(ba,_activity)) { 
_dialogbody.AddView((android.view.View)(_bttn01.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (145))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_dialogbody.AddView((android.view.View)(_bttn7.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (145))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_dialogbody.AddView((android.view.View)(_bttn8.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (145))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_dialogbody.AddView((android.view.View)(_bttn9.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (145))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_dialogbody.AddView((android.view.View)(_bttn02.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (195))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_dialogbody.AddView((android.view.View)(_bttn4.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (195))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_dialogbody.AddView((android.view.View)(_bttn5.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (195))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_dialogbody.AddView((android.view.View)(_bttn6.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (195))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_dialogbody.AddView((android.view.View)(_bttn03.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (245))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_dialogbody.AddView((android.view.View)(_bttn1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (245))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_dialogbody.AddView((android.view.View)(_bttn2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (245))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_dialogbody.AddView((android.view.View)(_bttn3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (245))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_dialogbody.AddView((android.view.View)(_bttn04.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (295))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_dialogbody.AddView((android.view.View)(_bttn0.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (295))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_dialogbody.AddView((android.view.View)(_bttn08.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (295))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_dialogbody.AddView((android.view.View)(_bttn06.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (295))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
 }else {
// In the wide layout with _xlang 0, the keypad sits on the left at x 10 to 240. Its four 27-dip
// rows at y 10, 42, 75 and 107 fit the 145-dip height.
if (_main._xlang==0) { 
_dialogbody.AddView((android.view.View)(_bttn01.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn7.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn8.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn9.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn02.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn4.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn5.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn6.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn03.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn04.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (107))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn0.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (107))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn08.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (107))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn06.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (107))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
 }else {
// In the wide English layout, the same keypad is moved to x 250 to 480, to the right of the
// English fields, which end at x 240.
_dialogbody.AddView((android.view.View)(_bttn01.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn7.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (340))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn8.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (390))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn9.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (440))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn02.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn4.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (340))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn5.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (390))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn6.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (440))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn03.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (340))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (390))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (440))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn04.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (107))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn0.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (340))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (107))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn08.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (390))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (107))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
_dialogbody.AddView((android.view.View)(_bttn06.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (440))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (107))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27))*_r));
 };
 };
// The styling below also runs only on the first build. That matters for the labels, whose current
// text size is multiplied by _r and would keep growing if it ran on every show.
_dialogbody.setColor(_main._backcolor);
// For example, a label whose current size is 14 becomes 21 when _r is 1.5.
_label1.setTextSize((float) (_label1.getTextSize()*_r));
_label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_label2.setTextSize((float) (_label2.getTextSize()*_r));
_label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_label3.setTextSize((float) (_label3.getTextSize()*_r));
_label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The digit captions set here are the text the digit click handlers append, so these captions must
// stay single digits.
_bttn0.setTextSize((float) (20*_r));
_bttn0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bttn0.setText(BA.ObjectToCharSequence("0"));
_bttn0.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn0.setColor(_main._headbackcolor);
_bttn1.setTextSize((float) (20*_r));
_bttn1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bttn1.setText(BA.ObjectToCharSequence("1"));
_bttn1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn1.setColor(_main._headbackcolor);
_bttn2.setTextSize((float) (20*_r));
_bttn2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bttn2.setText(BA.ObjectToCharSequence("2"));
_bttn2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn2.setColor(_main._headbackcolor);
_bttn3.setTextSize((float) (20*_r));
_bttn3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bttn3.setText(BA.ObjectToCharSequence("3"));
_bttn3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn3.setColor(_main._headbackcolor);
_bttn4.setTextSize((float) (20*_r));
_bttn4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bttn4.setText(BA.ObjectToCharSequence("4"));
_bttn4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn4.setColor(_main._headbackcolor);
_bttn5.setTextSize((float) (20*_r));
_bttn5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bttn5.setText(BA.ObjectToCharSequence("5"));
_bttn5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn5.setColor(_main._headbackcolor);
_bttn6.setTextSize((float) (20*_r));
_bttn6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bttn6.setText(BA.ObjectToCharSequence("6"));
_bttn6.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn6.setColor(_main._headbackcolor);
_bttn7.setTextSize((float) (20*_r));
_bttn7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bttn7.setText(BA.ObjectToCharSequence("7"));
_bttn7.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn7.setColor(_main._headbackcolor);
_bttn8.setTextSize((float) (20*_r));
_bttn8.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bttn8.setText(BA.ObjectToCharSequence("8"));
_bttn8.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn8.setColor(_main._headbackcolor);
_bttn9.setTextSize((float) (20*_r));
_bttn9.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bttn9.setText(BA.ObjectToCharSequence("9"));
_bttn9.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn9.setColor(_main._headbackcolor);
// The quick-amount keys use yellow 18-size text to set them apart. Their captions were already set
// in the language branch above.
_bttn01.setTextSize((float) (18*_r));
_bttn01.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_bttn01.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn01.setColor(_main._headbackcolor);
_bttn02.setTextSize((float) (18*_r));
_bttn02.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_bttn02.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn02.setColor(_main._headbackcolor);
_bttn03.setTextSize((float) (18*_r));
_bttn03.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_bttn03.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn03.setColor(_main._headbackcolor);
_bttn04.setTextSize((float) (18*_r));
_bttn04.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_bttn04.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn04.setColor(_main._headbackcolor);
// The "Del" caption is the same in both languages.
_bttn06.setTextSize((float) (18*_r));
_bttn06.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bttn06.setText(BA.ObjectToCharSequence("Del"));
_bttn06.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn06.setColor(_main._headbackcolor);
_bttn08.setTextSize((float) (20*_r));
_bttn08.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bttn08.setText(BA.ObjectToCharSequence("."));
_bttn08.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bttn08.setColor(_main._headbackcolor);
// Besides the keypad, _sold accepts decimal numbers from the soft keyboard. Typed input fires the
// same TextChanged recomputation.
_sold.setTextSize((float) (16*_r));
_sold.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Each of the three fields gets its own background drawable from _mod1._edittext_background, built
// from _main._bordercolor, red, two 2-dip values and white.
_sold.setBackground((android.graphics.drawable.Drawable)(_mod1._edittext_background(ba,_main._bordercolor,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.White).getObject()));
_sold.setInputType(_sold.INPUT_TYPE_DECIMAL_NUMBERS);
_solnet.setTextSize((float) (16*_r));
_solnet.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_solnet.setBackground((android.graphics.drawable.Drawable)(_mod1._edittext_background(ba,_main._bordercolor,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.White).getObject()));
// With no input type, the amount due cannot be typed over. Its only source is _main._tcolor.
_solnet.setInputType(_solnet.INPUT_TYPE_NONE);
_balance.setTextSize((float) (16*_r));
_balance.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_balance.setBackground((android.graphics.drawable.Drawable)(_mod1._edittext_background(ba,_main._bordercolor,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.White).getObject()));
// The change field is likewise not typeable, so only _sold_textchanged writes it.
_balance.setInputType(_balance.INPUT_TYPE_NONE);
 };
// This refresh runs on every show, so the amount due follows the current _main._tcolor even when
// the layout is reused.
_solnet.setText(BA.ObjectToCharSequence(_main._tcolor));
// The panel is detached from any previous parent before windowdetail adds it again, since an
// Android view can belong to only one parent at a time.
_dialogbody.RemoveView();
// The dialog title and its two button captions follow _main._xlang, with Arabic for 0 and English
// otherwise.
if (_main._xlang==0) { 
_frm_dialog._show(_activity,_dialogbody,"حفظ وطباعة الفاتورة","طباعة","إغلاق");
 }else {
_frm_dialog._show(_activity,_dialogbody,"Save & Print Invoice","Print","Close");
 };
return "";
}
/**
 * Runs on every change to _sold, whether from the keypad or from typing. It uses _new, not _sold's
 * text, and rounds the difference to _main._users_digits places with Round2. If _sf._vvvvvvv6
 * yields 50 for the new text and 37.2 for _solnet, and digits is 0, the change is 13. A received
 * amount below the amount due gives a negative change.
 */
public String  _sold_textchanged(String _old,String _new) throws Exception{
 // change = received amount minus required amount
_balance.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round2(_sf._vvvvvvv6(_new)-_sf._vvvvvvv6(_solnet.getText()),_main._users_digits)));
return "";
}
/**
 * Framework dispatch hook. It stores the event sender in BA.senderHolder and answers
 * BA.SubDelegator.SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
