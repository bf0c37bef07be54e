/*
 * Builds a four-function calculator as a square panel of labels used as keys, shown in a
 * BetterDialogs custom dialog. _initialize must run before anything else: it calls
 * innerInitialize, which runs _class_globals to create every wrapper, then styles each label, lays
 * the labels out on a grid and fills _dlgparams. _show opens the dialog. The digit, point and
 * delete handlers edit the display text, the operator handlers store the first operand and the
 * operator, and the equals handler combines them. After the dialog closes, the caller reads _value
 * for the display text and _percentage to tell a "%" close from an "OK" close.
 */
package net.zalnetro.waiter;

import adr.stringfunctions.stringfunctions;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import flm.b4a.betterdialogs.BetterDialogs;

import java.lang.reflect.Method;
import java.util.HashMap;

/***********************************************************
	Calculator shown as a custom BetterDialogs dialog
 ***********************************************************/

public class calculator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
   /**
    * Static, so every calculator instance shares one sub table, filled by whichever instance
    * initializes first.
    */
   private static HashMap<String, Method> htSubs;
    /**
     * Creates ba only once per instance, so calling _initialize again keeps the same BA but still
     * reruns the class globals below.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "net.zalnetro.waiter.calculator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which replaces every wrapper and resets _op, _pr,
        // both operands and _cleardisplay; _initialize depends on that before it configures any
        // view.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", calculator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public stringfunctions _sf = null;
public PanelWrapper _dialogbody = null;
public LabelWrapper _lbldisplay = null;
public BetterDialogs _frmcalc = null;
public BetterDialogs.CustomDlgParams _dlgparams = null;
public LabelWrapper _bttn0 = null;
public LabelWrapper _bttn1 = null;
public LabelWrapper _bttn2 = null;
public LabelWrapper _bttn3 = null;
public LabelWrapper _bttn4 = null;
public LabelWrapper _bttn5 = null;
public LabelWrapper _bttn6 = null;
public LabelWrapper _bttn7 = null;
public LabelWrapper _bttn8 = null;
public LabelWrapper _bttn9 = null;
public LabelWrapper _bttn01 = null;
public LabelWrapper _bttn02 = null;
public LabelWrapper _bttn03 = null;
public LabelWrapper _bttn04 = null;
public LabelWrapper _bttn05 = null;
public LabelWrapper _bttn06 = null;
public LabelWrapper _bttn07 = null;
public LabelWrapper _bttn08 = null;
public LabelWrapper _bttn09 = null;
/**
 * Holds the text of the last operator key pressed. _bttn05_click matches it against "+", "-", "*"
 * and "/", so it only works while those keys keep the texts set in _initialize.
 */
public String _op = "";
/**
 * Set to "%" only by the percent key and cleared in _initialize and _show; _percentage hands it to
 * the caller.
 */
public String _pr = "";
/**
 * First operand, captured from the display when an operator key is pressed; equals reads it but
 * never overwrites it.
 */
public double _operand1 = 0;
public double _operand2 = 0;
/**
 * When true, the next digit key first resets the display to "0", so the digit starts a new number
 * instead of extending a result or a first operand.
 */
public boolean _cleardisplay = false;
/**
 * Of these module fields, only _main is read in this class: for _resize, _backcolor and
 * _headbackcolor in _initialize.
 */
public main _main = null;
public mod1 _mod1 = null;
public frma201 _frma201 = null;
public frmn101 _frmn101 = null;
public frma208 _frma208 = null;
public constants _constants = null;
public frmn201 _frmn201 = null;
public frmn202 _frmn202 = null;
public menu _menu = null;
public files _files = null;
public starter _starter = null;
public mod2 _mod2 = null;
public about _about = null;
public frmhosting _frmhosting = null;
public frmnew _frmnew = null;
public view_image _view_image = null;
public frma202 _frma202 = null;
public frma203 _frma203 = null;
public frma204 _frma204 = null;
public frma205 _frma205 = null;
public frma207 _frma207 = null;
public frma206 _frma206 = null;
public frmn203 _frmn203 = null;
public frmn204 _frmn204 = null;
public frmn205 _frmn205 = null;
public frmn206 _frmn206 = null;
public frmn207 _frmn207 = null;
public users _users = null;
public frma104 _frma104 = null;
public frmn104 _frmn104 = null;
public mod4 _mod4 = null;
public frmm103 _frmm103 = null;
public frmn102 _frmn102 = null;
public frmn103 _frmn103 = null;
/**
 * Digit handler; _bttn1_click to _bttn9_click repeat this logic with their own label text. The
 * digit comes from the label text set in _initialize, not from a literal.
 */
public String  _bttn0_click() throws Exception{
// Clearing to "0" first sends the next test down the replace branch whenever _sf._vvvvvvv6 returns
// 0 for "0", so the old number is dropped rather than extended.
if (_cleardisplay ) { 
_lbldisplay.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
// Once the text has a point, digits are always appended, so zeros after the point stay: "1.2" then
// 0 gives "1.20".
if (_lbldisplay.getText().indexOf(".")>0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn0.getText()));
 }else {
// With no point, the digit replaces the whole text when _sf._vvvvvvv6 of the text returns 0 and is
// appended to it otherwise.
if (_sf._vvvvvvv6(_lbldisplay.getText())==0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_bttn0.getText()));
 }else {
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn0.getText()));
 };
 };
return "";
}
/**
 * Operator handler; _bttn02 to _bttn04 do the same with their own text. Pressing a second operator
 * before equals overwrites both _operand1 and _op with the current display.
 */
public String  _bttn01_click() throws Exception{
_operand1 = _sf._vvvvvvv6(_lbldisplay.getText());
// The operator is taken from the key's own text, "+" here, so that text is what the equals switch
// compares against.
_op = _bttn01.getText();
_cleardisplay = __c.True;
return "";
}
public String  _bttn02_click() throws Exception{
_operand1 = _sf._vvvvvvv6(_lbldisplay.getText());
_op = _bttn02.getText();
_cleardisplay = __c.True;
return "";
}
public String  _bttn03_click() throws Exception{
_operand1 = _sf._vvvvvvv6(_lbldisplay.getText());
_op = _bttn03.getText();
_cleardisplay = __c.True;
return "";
}
public String  _bttn04_click() throws Exception{
_operand1 = _sf._vvvvvvv6(_lbldisplay.getText());
_op = _bttn04.getText();
_cleardisplay = __c.True;
return "";
}
/**
 * Equals handler. It takes the second operand from the display, applies _op to _operand1 and it,
 * and shows the result rounded to three decimals. Because _operand1 is kept, pressing equals again
 * repeats the operator with the shown result as the new second operand.
 */
public String  _bttn05_click() throws Exception{
double _value = 0;
_value = 0;
_operand2 = _sf._vvvvvvv6(_lbldisplay.getText());
// Case indexes follow the argument order: "+" is 0, "-" is 1, "*" is 2 and "/" is 3.
switch (BA.switchObjectToInt(_op,"+","-","*","/")) {
case 0: {
_value = (double) (_operand1+_operand2);
 break; }
case 1: {
_value = (double) (_operand1-_operand2);
 break; }
case 2: {
_value = (double) (_operand1*_operand2);
 break; }
case 3: {
// division by zero shows "E"
if (_operand2==0) { 
_lbldisplay.setText(BA.ObjectToCharSequence("E"));
_cleardisplay = __c.True;
return "";
 };
_value = (double) (_operand1/_operand2);
 break; }
}
;
// Round2 with 3 keeps at most three decimals, so 1 divided by 3 displays as 0.333.
_lbldisplay.setText(BA.ObjectToCharSequence(__c.Round2(_value,(int) (3))));
// Marks the result so the next digit starts a new number; an operator key can still pick the
// result up as _operand1 for chaining.
_cleardisplay = __c.True;
return "";
}
/**
 * Delete key: the display text, 1, and _sf._vvv7 of the text minus 1 are passed to _sf._vvvv5, and
 * its result becomes the new display.
 */
public String  _bttn06_click() throws Exception{
_lbldisplay.setText(BA.ObjectToCharSequence(_sf._vvvv5(_lbldisplay.getText(),(int) (1),(int) (_sf._vvv7(_lbldisplay.getText())-1))));
// Keeps the display from ever being empty, since the digit and operator handlers read the text
// through _sf._vvvvvvv6.
if ((_lbldisplay.getText()).equals("")) { 
_lbldisplay.setText(BA.ObjectToCharSequence("0"));
 };
return "";
}
/**
 * Long press on delete resets only the display to "0"; _op, both operands and _cleardisplay keep
 * their values.
 */
public String  _bttn06_longclick() throws Exception{
_lbldisplay.setText(BA.ObjectToCharSequence("0"));
return "";
}
public String  _bttn07_click() throws Exception{
// _percentage returns this flag, letting the caller tell "%" from "OK", since both close with
// POSITIVE. _pr is reset in _initialize and in _show, so each show of the same instance starts
// without it.
_pr = "%";
_frmcalc.CloseDialog(Common.DialogResponse.POSITIVE);
return "";
}
/**
 * Decimal point key: it adds at most one point to the number being typed.
 */
public String  _bttn08_click() throws Exception{
// The point is only appended when none is found after the first character, so "12" becomes "12."
// and a second press does nothing.
if (_lbldisplay.getText().indexOf(".")>0) { 
 }else {
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+"."));
 };
return "";
}
/**
 * OK key: it closes with POSITIVE and leaves _pr empty, which is how the caller tells it apart
 * from the percent key.
 */
public String  _bttn09_click() throws Exception{
_frmcalc.CloseDialog(Common.DialogResponse.POSITIVE);
return "";
}
/**
 * Same digit logic as _bttn0_click, with this key's text "1".
 */
public String  _bttn1_click() throws Exception{
if (_cleardisplay ) { 
_lbldisplay.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_lbldisplay.getText().indexOf(".")>0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn1.getText()));
 }else {
if (_sf._vvvvvvv6(_lbldisplay.getText())==0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_bttn1.getText()));
 }else {
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn1.getText()));
 };
 };
return "";
}
public String  _bttn2_click() throws Exception{
if (_cleardisplay ) { 
_lbldisplay.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_lbldisplay.getText().indexOf(".")>0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn2.getText()));
 }else {
if (_sf._vvvvvvv6(_lbldisplay.getText())==0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_bttn2.getText()));
 }else {
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn2.getText()));
 };
 };
return "";
}
public String  _bttn3_click() throws Exception{
if (_cleardisplay ) { 
_lbldisplay.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_lbldisplay.getText().indexOf(".")>0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn3.getText()));
 }else {
if (_sf._vvvvvvv6(_lbldisplay.getText())==0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_bttn3.getText()));
 }else {
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn3.getText()));
 };
 };
return "";
}
public String  _bttn4_click() throws Exception{
if (_cleardisplay ) { 
_lbldisplay.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_lbldisplay.getText().indexOf(".")>0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn4.getText()));
 }else {
if (_sf._vvvvvvv6(_lbldisplay.getText())==0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_bttn4.getText()));
 }else {
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn4.getText()));
 };
 };
return "";
}
public String  _bttn5_click() throws Exception{
if (_cleardisplay ) { 
_lbldisplay.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_lbldisplay.getText().indexOf(".")>0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn5.getText()));
 }else {
if (_sf._vvvvvvv6(_lbldisplay.getText())==0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_bttn5.getText()));
 }else {
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn5.getText()));
 };
 };
return "";
}
public String  _bttn6_click() throws Exception{
if (_cleardisplay ) { 
_lbldisplay.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_lbldisplay.getText().indexOf(".")>0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn6.getText()));
 }else {
if (_sf._vvvvvvv6(_lbldisplay.getText())==0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_bttn6.getText()));
 }else {
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn6.getText()));
 };
 };
return "";
}
public String  _bttn7_click() throws Exception{
if (_cleardisplay) { 
_lbldisplay.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_lbldisplay.getText().indexOf(".")>0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn7.getText()));
 }else {
if (_sf._vvvvvvv6(_lbldisplay.getText())==0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_bttn7.getText()));
 }else {
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn7.getText()));
 };
 };
return "";
}
public String  _bttn8_click() throws Exception{
if (_cleardisplay) { 
_lbldisplay.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_lbldisplay.getText().indexOf(".")>0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn8.getText()));
 }else {
if (_sf._vvvvvvv6(_lbldisplay.getText())==0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_bttn8.getText()));
 }else {
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn8.getText()));
 };
 };
return "";
}
public String  _bttn9_click() throws Exception{
if (_cleardisplay) { 
_lbldisplay.setText(BA.ObjectToCharSequence("0"));
_cleardisplay = __c.False;
 };
if (_lbldisplay.getText().indexOf(".")>0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn9.getText()));
 }else {
if (_sf._vvvvvvv6(_lbldisplay.getText())==0) { 
_lbldisplay.setText(BA.ObjectToCharSequence(_bttn9.getText()));
 }else {
_lbldisplay.setText(BA.ObjectToCharSequence(_lbldisplay.getText()+_bttn9.getText()));
 };
 };
return "";
}
/**
 * Run through innerInitialize, either by reflection in shell mode or as the class_globals event.
 * Each call creates new wrappers, so any views made before it are no longer referenced.
 */
public String  _class_globals() throws Exception{
_sf = new stringfunctions();
_dialogbody = new PanelWrapper();
_lbldisplay = new LabelWrapper();
_bttn0 = new LabelWrapper();
_bttn1 = new LabelWrapper();
_bttn2 = new LabelWrapper();
_bttn3 = new LabelWrapper();
_bttn4 = new LabelWrapper();
_bttn5 = new LabelWrapper();
_bttn6 = new LabelWrapper();
_bttn7 = new LabelWrapper();
_bttn8 = new LabelWrapper();
_bttn9 = new LabelWrapper();
_bttn01 = new LabelWrapper();
_bttn02 = new LabelWrapper();
_bttn03 = new LabelWrapper();
_bttn04 = new LabelWrapper();
_bttn05 = new LabelWrapper();
_bttn06 = new LabelWrapper();
_bttn07 = new LabelWrapper();
_bttn08 = new LabelWrapper();
_bttn09 = new LabelWrapper();
_frmcalc = new BetterDialogs();
_dlgparams = new BetterDialogs.CustomDlgParams();
_op = "";
_pr = "";
_operand1 = 0;
_operand2 = 0;
_cleardisplay = false;
return "";
}
/**
 * Sets up the dialog once per instance. Every text size and layout dimension is multiplied by
 * _main._resize, so a value of 1.5 turns a 40 dip key into 60 dip.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
double _resize = _main._resize;
// _sf must be initialized with this ba before any key handler calls it.
_sf._initialize(ba);
_pr = "";
// The event prefix given to each Initialize call, such as "Bttn0", is what links a touch to the
// matching _bttn0_click handler through ba.
_lbldisplay.Initialize(ba,"LBlDisplay");
_lbldisplay.setText(BA.ObjectToCharSequence("0"));
_lbldisplay.setTextColor(__c.Colors.White);
_lbldisplay.setColor(__c.Colors.Black);
_lbldisplay.setTextSize((float) (20*_resize));
_lbldisplay.setGravity(__c.Gravity.CENTER_VERTICAL);
_bttn0.Initialize(ba,"Bttn0");
_bttn0.setText(BA.ObjectToCharSequence("0"));
_bttn0.setGravity(__c.Gravity.CENTER);
_bttn0.setTextColor(__c.Colors.White);
_bttn0.setColor(_main._backcolor);
_bttn0.setTextSize((float) (20*_resize));
_bttn1.Initialize(ba,"Bttn1");
_bttn1.setText(BA.ObjectToCharSequence("1"));
_bttn1.setGravity(__c.Gravity.CENTER);
_bttn1.setTextColor(__c.Colors.White);
_bttn1.setColor(_main._backcolor);
_bttn1.setTextSize((float) (20*_resize));
_bttn2.Initialize(ba,"Bttn2");
_bttn2.setText(BA.ObjectToCharSequence("2"));
_bttn2.setGravity(__c.Gravity.CENTER);
_bttn2.setTextColor(__c.Colors.White);
_bttn2.setColor(_main._backcolor);
_bttn2.setTextSize((float) (20*_resize));
_bttn3.Initialize(ba,"Bttn3");
_bttn3.setText(BA.ObjectToCharSequence("3"));
_bttn3.setGravity(__c.Gravity.CENTER);
_bttn3.setTextColor(__c.Colors.White);
_bttn3.setColor(_main._backcolor);
_bttn3.setTextSize((float) (20*_resize));
_bttn4.Initialize(ba,"Bttn4");
_bttn4.setText(BA.ObjectToCharSequence("4"));
_bttn4.setGravity(__c.Gravity.CENTER);
_bttn4.setTextColor(__c.Colors.White);
_bttn4.setColor(_main._backcolor);
_bttn4.setTextSize((float) (20*_resize));
_bttn5.Initialize(ba,"Bttn5");
_bttn5.setText(BA.ObjectToCharSequence("5"));
_bttn5.setGravity(__c.Gravity.CENTER);
_bttn5.setTextColor(__c.Colors.White);
_bttn5.setColor(_main._backcolor);
_bttn5.setTextSize((float) (20*_resize));
_bttn6.Initialize(ba,"Bttn6");
_bttn6.setText(BA.ObjectToCharSequence("6"));
_bttn6.setGravity(__c.Gravity.CENTER);
_bttn6.setTextColor(__c.Colors.White);
_bttn6.setColor(_main._backcolor);
_bttn6.setTextSize((float) (20*_resize));
_bttn7.Initialize(ba,"Bttn7");
_bttn7.setText(BA.ObjectToCharSequence("7"));
_bttn7.setGravity(__c.Gravity.CENTER);
_bttn7.setTextColor(__c.Colors.White);
_bttn7.setColor(_main._backcolor);
_bttn7.setTextSize((float) (20*_resize));
_bttn8.Initialize(ba,"Bttn8");
_bttn8.setText(BA.ObjectToCharSequence("8"));
_bttn8.setGravity(__c.Gravity.CENTER);
_bttn8.setTextColor(__c.Colors.White);
_bttn8.setColor(_main._backcolor);
_bttn8.setTextSize((float) (20*_resize));
_bttn9.Initialize(ba,"Bttn9");
_bttn9.setText(BA.ObjectToCharSequence("9"));
_bttn9.setGravity(__c.Gravity.CENTER);
_bttn9.setTextColor(__c.Colors.White);
_bttn9.setColor(_main._backcolor);
_bttn9.setTextSize((float) (20*_resize));
_bttn01.Initialize(ba,"Bttn01");
_bttn01.setText(BA.ObjectToCharSequence("+"));
_bttn01.setGravity(__c.Gravity.CENTER);
_bttn01.setTextColor(__c.Colors.Red);
_bttn01.setColor(_main._backcolor);
_bttn01.setTextSize((float) (20*_resize));
_bttn02.Initialize(ba,"Bttn02");
_bttn02.setText(BA.ObjectToCharSequence("-"));
_bttn02.setGravity(__c.Gravity.CENTER);
_bttn02.setTextColor(__c.Colors.Red);
_bttn02.setColor(_main._backcolor);
_bttn02.setTextSize((float) (20*_resize));
_bttn03.Initialize(ba,"Bttn03");
_bttn03.setText(BA.ObjectToCharSequence("*"));
_bttn03.setGravity(__c.Gravity.CENTER);
_bttn03.setTextColor(__c.Colors.Red);
_bttn03.setColor(_main._backcolor);
_bttn03.setTextSize((float) (20*_resize));
_bttn04.Initialize(ba,"Bttn04");
_bttn04.setText(BA.ObjectToCharSequence("/"));
_bttn04.setGravity(__c.Gravity.CENTER);
_bttn04.setTextColor(__c.Colors.Red);
_bttn04.setColor(_main._backcolor);
_bttn04.setTextSize((float) (20*_resize));
_bttn05.Initialize(ba,"Bttn05");
_bttn05.setText(BA.ObjectToCharSequence("="));
_bttn05.setGravity(__c.Gravity.CENTER);
_bttn05.setTextColor(__c.Colors.White);
_bttn05.setColor(_main._backcolor);
_bttn05.setTextSize((float) (20*_resize));
_bttn06.Initialize(ba,"Bttn06");
_bttn06.setText(BA.ObjectToCharSequence("Del"));
_bttn06.setGravity(__c.Gravity.CENTER);
_bttn06.setTextColor(__c.Colors.White);
_bttn06.setColor(_main._backcolor);
_bttn06.setTextSize((float) (20*_resize));
_bttn07.Initialize(ba,"Bttn07");
_bttn07.setText(BA.ObjectToCharSequence("%"));
_bttn07.setGravity(__c.Gravity.CENTER);
_bttn07.setTextColor(__c.Colors.White);
_bttn07.setColor(_main._backcolor);
_bttn07.setTextSize((float) (20*_resize));
_bttn08.Initialize(ba,"Bttn08");
_bttn08.setText(BA.ObjectToCharSequence("."));
_bttn08.setGravity(__c.Gravity.CENTER);
_bttn08.setTextColor(__c.Colors.White);
_bttn08.setColor(_main._backcolor);
_bttn08.setTextSize((float) (20*_resize));
_bttn09.Initialize(ba,"Bttn09");
_bttn09.setText(BA.ObjectToCharSequence("OK"));
_bttn09.setGravity(__c.Gravity.CENTER);
// OK is the only key drawn in a custom RGB colour; the operator keys use red and the rest white.
_bttn09.setTextColor(__c.Colors.RGB((int) (128),(int) (0),(int) (128)));
_bttn09.setColor(_main._backcolor);
_bttn09.setTextSize((float) (20*_resize));
// The panel background uses _main._headbackcolor, so it shows through the 5 dip gaps between keys.
_dialogbody.Initialize(ba,"DialogBody");
_dialogbody.setColor(_main._headbackcolor);
// The display spans the top: from 10,10 dip, 220 wide and 35 high, which is the full width of the
// five key columns below it.
_dialogbody.AddView((View)(_lbldisplay.getObject()),(int) (__c.DipToCurrent(10)*_resize),(int) (__c.DipToCurrent(10)*_resize),(int) (__c.DipToCurrent(220)*_resize),(int) (__c.DipToCurrent(35)*_resize));
// Keys sit on a grid with columns at 10, 55, 100, 145 and 190 dip and rows at 55, 100, 145 and
// 190, each 40 square with 5 dip gaps. Row one is 7, 8, 9, / and %.
_dialogbody.AddView((View)(_bttn7.getObject()),(int) (__c.DipToCurrent(10)*_resize),(int) (__c.DipToCurrent(55)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn8.getObject()),(int) (__c.DipToCurrent(55)*_resize),(int) (__c.DipToCurrent(55)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn9.getObject()),(int) (__c.DipToCurrent(100)*_resize),(int) (__c.DipToCurrent(55)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn04.getObject()),(int) (__c.DipToCurrent(145)*_resize),(int) (__c.DipToCurrent(55)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn07.getObject()),(int) (__c.DipToCurrent(190)*_resize),(int) (__c.DipToCurrent(55)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn4.getObject()),(int) (__c.DipToCurrent(10)*_resize),(int) (__c.DipToCurrent(100)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn5.getObject()),(int) (__c.DipToCurrent(55)*_resize),(int) (__c.DipToCurrent(100)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn6.getObject()),(int) (__c.DipToCurrent(100)*_resize),(int) (__c.DipToCurrent(100)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn03.getObject()),(int) (__c.DipToCurrent(145)*_resize),(int) (__c.DipToCurrent(100)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn06.getObject()),(int) (__c.DipToCurrent(190)*_resize),(int) (__c.DipToCurrent(100)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn1.getObject()),(int) (__c.DipToCurrent(10)*_resize),(int) (__c.DipToCurrent(145)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn2.getObject()),(int) (__c.DipToCurrent(55)*_resize),(int) (__c.DipToCurrent(145)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn3.getObject()),(int) (__c.DipToCurrent(100)*_resize),(int) (__c.DipToCurrent(145)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn02.getObject()),(int) (__c.DipToCurrent(145)*_resize),(int) (__c.DipToCurrent(145)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn09.getObject()),(int) (__c.DipToCurrent(190)*_resize),(int) (__c.DipToCurrent(145)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
// The 0 key is 85 wide, which covers two columns plus the gap between them (40 + 5 + 40), so the
// point key starts in the third column at 100.
_dialogbody.AddView((View)(_bttn0.getObject()),(int) (__c.DipToCurrent(10)*_resize),(int) (__c.DipToCurrent(190)*_resize),(int) (__c.DipToCurrent(85)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn08.getObject()),(int) (__c.DipToCurrent(100)*_resize),(int) (__c.DipToCurrent(190)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn01.getObject()),(int) (__c.DipToCurrent(145)*_resize),(int) (__c.DipToCurrent(190)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
_dialogbody.AddView((View)(_bttn05.getObject()),(int) (__c.DipToCurrent(190)*_resize),(int) (__c.DipToCurrent(190)*_resize),(int) (__c.DipToCurrent(40)*_resize),(int) (__c.DipToCurrent(40)*_resize));
// The body is 240 by 240 dip: the last column ends at 230 and the last row at 230, which leaves a
// 10 dip margin on the right and bottom.
_dlgparams.Initialize();
_dlgparams.setDialogBody(_dialogbody.getObject());
_dlgparams.setBodyWidth((int) (__c.DipToCurrent(240)*_resize));
_dlgparams.setBodyHeight((int) (__c.DipToCurrent(240)*_resize));
return "";
}
/**
 * Returns "%" when the percent key closed the latest dialog and "" otherwise; it is meaningful
 * only after _show has returned.
 */
public String  _percentage() throws Exception{
return _pr;
}
/**
 * Returns the dialog's response code; OK and % both close with DialogResponse.POSITIVE. The
 * display, _op and the operands are not reset here, so a new show starts from the previous display
 * text.
 */
public int  _show() throws Exception{
// Detaches the panel from the parent given to it by an earlier show, because an Android view can
// be added to only one parent at a time.
_dialogbody.RemoveView();
_pr = "";
// Touching outside the dialog cancels it without going through the OK or % handlers.
_frmcalc.CanceledOnTouchOutside = __c.True;
return _frmcalc.CustomDialog(_dlgparams,"FrmCalc",ba);
}
/**
 * Returns the display text exactly as shown, which can be "E" after a division by zero or end in a
 * point such as "5.".
 */
public String  _value() throws Exception{
return _lbldisplay.getText();
}

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Every name returns SubNotFound, so event dispatch falls back to BA's own lookup in
        // htSubs; only the sender is recorded here.
        return BA.SubDelegator.SubNotFound;
    }

}
