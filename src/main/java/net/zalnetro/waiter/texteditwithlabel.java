/*
 * A labelled single-line text input: a panel holding a bold label above an EditText. It is built
 * either in code by _addtoactivity or from a designer placeholder by _designercreateview.
 * _initialize must run first, because it creates the ba context, runs _class_globals to create the
 * view wrappers and default colours, and stores the callback object and event-name prefix.
 * EditText events are forwarded to the callback as subs named prefix plus event name, but only
 * when such a sub exists. The colour setters rebuild the focus-dependent border drawable from the
 * colour fields, while most other setters pass straight through to the panel, the label or the
 * EditText.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class texteditwithlabel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Shared by all instances: the first instance fills it from loadHtSubs, and every later BA is
	 * built with the filled map.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
		// ba is created only once per instance, but _class_globals below runs on every call, so a
		// second _initialize replaces the wrappers and colours with fresh defaults.
		if (ba == null) {
			ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "net.zalnetro.waiter.texteditwithlabel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
		}
        // When the shell-mode check passes, _class_globals is invoked by reflection; otherwise it
        // is raised as the class_globals event through ba.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", net.zalnetro.waiter.texteditwithlabel.class).invoke(this, new Object[] {null});
        else
		    ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Records the sender in BA.senderHolder and answers SubNotFound for every name, so no sub is
	 * dispatched directly here.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Prefix for the forwarded events: with "Pin", the callback subs are Pin_EnterPressed,
 * Pin_FocusChanged and Pin_TextChanged.
 */
public String _meventname = "";
/**
 * Holds a plain placeholder Object until _initialize stores the real callback.
 */
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
public int _defaultcolorconstant = 0;
/**
 * Border colour of the EditText while it has focus; the unfocused border uses _defaultbordercolor.
 */
public int _acticvebordercolor = 0;
/**
 * Copied from _main._bordercolor when _class_globals runs.
 */
public int _defaultbordercolor = 0;
public int _back_color = 0;
public int _text_color = 0;
public int _lbl_text_color = 0;
public int _lbl_back_color = 0;
public String _lbltext = "";
/**
 * Maximum number of characters accepted by _edtext_textchanged; 0 means no limit.
 */
public int _textlength = 0;
public int _lblh = 0;
public int _texth = 0;
/**
 * Of these module fields, only _main is read in this class, for _reheight and _bordercolor.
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
 * Builds the views only when _mbase is not yet initialized, so a second call does nothing. Text
 * size is 14 scaled by _main._reheight, e.g. a _reheight of 1.5 gives 21.
 */
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _activity,int _leftx,int _topy,int _widthx,int _heightx) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_mbase.IsInitialized())) { 
_mbase.Initialize(ba,"mBase");
_edtext.Initialize(ba,"EdText");
_edtext.setTextSize((float) (14*_main._reheight));
_edtext.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edtext.setTextColor(_text_color);
_edtext.setBackground(_edittext_background(_defaultbordercolor,_acticvebordercolor,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_back_color).getObject());
_lbl1.Initialize(ba,"Lbl1");
_lbl1.setTextSize((float) (14*_main._reheight));
_lbl1.setTextColor(_lbl_text_color);
_lbl1.setColor(_lbl_back_color);
_lbl1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 // the label takes 40% of the height, the edit text the rest
_lblh = (int) ((_heightx/(double)10)*4);
_texth = (int) (_heightx-_lblh);
// The panel is added to the activity first, and the children are then placed inside it, with the
// EditText starting at y = _lblh, directly under the label.
_activity.AddView((android.view.View)(_mbase.getObject()),_leftx,_topy,_widthx,_heightx);
_mbase.AddView((android.view.View)(_lbl1.getObject()),(int) (0),(int) (0),_widthx,_lblh);
_mbase.AddView((android.view.View)(_edtext.getObject()),(int) (0),_lblh,_widthx,_texth);
 };
return "";
}
public String  _bringtofront() throws Exception{
_mbase.BringToFront();
return "";
}
/**
 * Resets every field to its default and creates fresh wrappers; it runs from innerInitialize,
 * before the event name and callback are assigned.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_edtext = new anywheresoftware.b4a.objects.EditTextWrapper();
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_defaultcolorconstant = (int) (0xfff0f8ff);
_acticvebordercolor = anywheresoftware.b4a.keywords.Common.Colors.Red;
_defaultbordercolor = _main._bordercolor;
_back_color = anywheresoftware.b4a.keywords.Common.Colors.White;
_text_color = anywheresoftware.b4a.keywords.Common.Colors.Black;
_lbl_text_color = anywheresoftware.b4a.keywords.Common.Colors.Black;
_lbl_back_color = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_lbltext = "";
_textlength = 0;
_lblh = 0;
_texth = 0;
return "";
}
/**
 * Adopts the designer's panel as _mbase without adding it to any parent, and copies the designer
 * label's size, colour, gravity, text and typeface onto the EditText. The new label takes its text
 * from _lbltext instead, which is "" unless _setlabeltext ran earlier.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
_edtext.Initialize(ba,"EdText");
_edtext.setTextSize(_lbl.getTextSize());
_edtext.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edtext.setTextColor(_lbl.getTextColor());
_edtext.setGravity(_lbl.getGravity());
_edtext.setText(BA.ObjectToCharSequence(_lbl.getText()));
_edtext.setTypeface(_lbl.getTypeface());
_edtext.setBackground(_edittext_background(_defaultbordercolor,_acticvebordercolor,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_back_color).getObject());
_lbl1.Initialize(ba,"Lbl1");
_lbl1.setText(BA.ObjectToCharSequence(_lbltext));
_lbl1.setTextSize(_lbl.getTextSize());
_lbl1.setTextColor(_lbl.getTextColor());
_lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The same 40/60 split as in _addtoactivity, taken from the designer panel's height.
_lblh = (int) ((_base.getHeight()/(double)10)*4);
_texth = (int) (_base.getHeight()-_lblh);
_mbase.AddView((android.view.View)(_lbl1.getObject()),(int) (0),(int) (0),_base.getWidth(),_lblh);
_mbase.AddView((android.view.View)(_edtext.getObject()),(int) (0),_lblh,_base.getWidth(),_texth);
return "";
}
/**
 * Creates two ColorDrawables with the same fill, corner radius and border width, differing only in
 * border colour. Every caller here passes a radius of 0 and a width of 2 dip.
 */
public anywheresoftware.b4a.objects.drawable.StateListDrawable  _edittext_background(int _border,int _border2,int _roundradii,int _bwidth,int _back_color) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = null;
_cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sd.Initialize();
_cd1.Initialize2(_back_color,_roundradii,_bwidth,_border);
_cd2.Initialize2(_back_color,_roundradii,_bwidth,_border2);
 // enabled and not focused: default border; focused: active border
_sd.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_focused}, (android.graphics.drawable.Drawable)(_cd1.getObject()));
_sd.AddState(android.R.attr.state_focused,(android.graphics.drawable.Drawable)(_cd2.getObject()));
return _sd;
}
/**
 * Forwards Enter to <eventname>_EnterPressed on the callback, and silently skips it if that sub
 * does not exist.
 */
public String  _edtext_enterpressed() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_EnterPressed")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname+"_EnterPressed");
 };
return "";
}
/**
 * Passes the new focus state on to <eventname>_FocusChanged when the callback defines it.
 */
public String  _edtext_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_FocusChanged")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_FocusChanged",_hasfocus);
 };
return "";
}
/**
 * With _textlength 4 and newtext "12345", the substring is "1234", the cursor is moved to index 4,
 * and the callback below receives "1234" rather than the typed text.
 */
public String  _edtext_textchanged(String _oldtext,String _newtext) throws Exception{
 // a non-zero text length limits the input to that many characters
if (_textlength!=0 && _newtext.length()>_textlength) { 
// Setting the text here raises TextChanged again with the shortened text.
_newtext = _newtext.substring((int) (0),_textlength);
_edtext.setText(BA.ObjectToCharSequence(_newtext));
// Places the cursor at the end of the kept text, so that typing continues after the last allowed
// character.
_edtext.setSelectionStart(_textlength);
 };
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_TextChanged")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_TextChanged",(Object)(_oldtext),(Object)(_newtext));
 };
return "";
}
/**
 * The getters from here on read the live state of the wrapped views rather than the fields of this
 * class.
 */
public boolean  _enabled() throws Exception{
return _mbase.getEnabled();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
public int  _getheight() throws Exception{
return _mbase.getHeight();
}
public int  _getleft() throws Exception{
return _mbase.getLeft();
}
public int  _gettop() throws Exception{
return _mbase.getTop();
}
public int  _getwidth() throws Exception{
return _mbase.getWidth();
}
public String  _hint() throws Exception{
return _edtext.getHint();
}
public int  _hintcolor() throws Exception{
return _edtext.getHintColor();
}
/**
 * The event name and callback are assigned after innerInitialize, because its _class_globals call
 * would otherwise reset them to "" and a placeholder object.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * These members expose the EditText's input-type constants, so callers can pass them to
 * _setinputtype.
 */
public int  _input_type_decimal_numbers() throws Exception{
return _edtext.INPUT_TYPE_DECIMAL_NUMBERS;
}
public int  _input_type_none() throws Exception{
return _edtext.INPUT_TYPE_NONE;
}
public int  _input_type_numbers() throws Exception{
return _edtext.INPUT_TYPE_NUMBERS;
}
public int  _input_type_phone() throws Exception{
return _edtext.INPUT_TYPE_PHONE;
}
public int  _input_type_text() throws Exception{
return _edtext.INPUT_TYPE_TEXT;
}
public int  _inputtype() throws Exception{
return _edtext.getInputType();
}
public boolean  _isinitialized() throws Exception{
return _mbase.IsInitialized();
}
public String  _labeltext() throws Exception{
return _lbl1.getText();
}
public int  _labeltextcolor() throws Exception{
return _lbl1.getTextColor();
}
public float  _labeltextsize() throws Exception{
return _lbl1.getTextSize();
}
/**
 * First empties the panel, then detaches the panel itself from its parent.
 */
public String  _removeview() throws Exception{
_mbase.RemoveAllViews();
_mbase.RemoveView();
return "";
}
public String  _requestfocus() throws Exception{
_edtext.RequestFocus();
return "";
}
public String  _selectall() throws Exception{
_edtext.SelectAll();
return "";
}
public int  _selectionstart() throws Exception{
return _edtext.getSelectionStart();
}
/**
 * Each colour setter stores its value and then builds a complete new state-list background,
 * because the existing drawables keep the colours they were created with.
 */
public String  _setacticvebordercolor(int _val) throws Exception{
_acticvebordercolor = _val;
_edtext.setBackground(_edittext_background(_defaultbordercolor,_acticvebordercolor,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_back_color).getObject());
return "";
}
public String  _setcolor(int _val) throws Exception{
_back_color = _val;
_edtext.setBackground(_edittext_background(_defaultbordercolor,_acticvebordercolor,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_back_color).getObject());
return "";
}
public String  _setdefaultbordercolor(int _val) throws Exception{
_defaultbordercolor = _val;
_edtext.setBackground(_edittext_background(_defaultbordercolor,_acticvebordercolor,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_back_color).getObject());
return "";
}
/**
 * Enables or disables the panel and the EditText; the label is left unchanged.
 */
public String  _setenabled(boolean _val) throws Exception{
_mbase.setEnabled(_val);
_edtext.setEnabled(_val);
return "";
}
public String  _setforcedonebutton(boolean _forcedonebutton) throws Exception{
_edtext.setForceDoneButton(_forcedonebutton);
return "";
}
public String  _setgravity(int _gravity) throws Exception{
_edtext.setGravity(_gravity);
return "";
}
/**
 * With height 48, 48/10*4 = 19.2, so _lblh is 19 and _texth is 29; the width is not touched.
 */
public String  _setheight(int _height) throws Exception{
_lblh = (int) ((_height/(double)10)*4);
_texth = (int) (_height-_lblh);
_mbase.setHeight(_height);
_lbl1.setHeight(_lblh);
// The label's height is read only after it has been set above, so the EditText starts directly
// under the resized label.
_edtext.setTop(_lbl1.getHeight());
_edtext.setHeight(_texth);
return "";
}
public String  _sethint(String _hint) throws Exception{
_edtext.setHint(_hint);
return "";
}
public String  _sethintcolor(int _color) throws Exception{
_edtext.setHintColor(_color);
return "";
}
public String  _setinputtype(int _type) throws Exception{
_edtext.setInputType(_type);
return "";
}
public String  _setlabelcolor(int _color) throws Exception{
_lbl_back_color = _color;
_lbl1.setColor(_lbl_back_color);
return "";
}
public String  _setlabelgravity(int _gravity) throws Exception{
_lbl1.setGravity(_gravity);
return "";
}
/**
 * The text is also kept in _lbltext, which _designercreateview reads when it builds the label.
 */
public String  _setlabeltext(String _text) throws Exception{
_lbltext = _text;
_lbl1.setText(BA.ObjectToCharSequence(_lbltext));
return "";
}
public String  _setlabeltextcolor(int _color) throws Exception{
_lbl_text_color = _color;
_lbl1.setTextColor(_lbl_text_color);
return "";
}
/**
 * The size is applied to the label only and is not stored in any field.
 */
public String  _setlabeltextsize(float _size) throws Exception{
_lbl1.setTextSize(_size);
return "";
}
public String  _setlabeltypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface) throws Exception{
_lbl1.setTypeface(_typeface.getObject());
return "";
}
public String  _setleft(int _left1) throws Exception{
_mbase.setLeft(_left1);
return "";
}
public String  _setpasswordmode(boolean _password) throws Exception{
_edtext.setPasswordMode(_password);
return "";
}
public String  _setselectionstart(int _start) throws Exception{
_edtext.setSelectionStart(_start);
return "";
}
public String  _setsingleline(boolean _val) throws Exception{
_edtext.setSingleLine(_val);
return "";
}
public String  _settext(String _text) throws Exception{
_edtext.setText(BA.ObjectToCharSequence(_text));
return "";
}
public String  _settextcolor(int _color) throws Exception{
_text_color = _color;
_edtext.setTextColor(_text_color);
return "";
}
/**
 * The limit takes effect only on the next TextChanged event; text that is already longer is not
 * trimmed here.
 */
public String  _settextlength(int _length) throws Exception{
_textlength = _length;
return "";
}
public String  _settextsize(float _size) throws Exception{
_edtext.setTextSize(_size);
return "";
}
/**
 * Moves the whole panel, and the label and EditText move with it.
 */
public String  _settop(int _top1) throws Exception{
_mbase.setTop(_top1);
return "";
}
public String  _settypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface) throws Exception{
_edtext.setTypeface(_typeface.getObject());
return "";
}
public String  _setvisible(boolean _visible) throws Exception{
_mbase.setVisible(_visible);
return "";
}
/**
 * Gives the label, the panel and the EditText the same width; the label and EditText heights stay
 * as they are.
 */
public String  _setwidth(int _width1) throws Exception{
_lbl1.setWidth(_width1);
_mbase.setWidth(_width1);
_edtext.setWidth(_width1);
return "";
}
public String  _setwrap(boolean _wrap) throws Exception{
_edtext.setWrap(_wrap);
return "";
}
/**
 * Returns the EditText's current content, including any cut made by the length limit.
 */
public String  _text() throws Exception{
return _edtext.getText();
}
public int  _textcolor() throws Exception{
return _edtext.getTextColor();
}
public float  _textsize() throws Exception{
return _edtext.getTextSize();
}
/**
 * Reports the panel's visibility, which _setvisible controls for the whole control.
 */
public boolean  _visible() throws Exception{
return _mbase.getVisible();
}
}
