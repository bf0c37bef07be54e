/*
 * Builds a bordered text box whose border color follows focus, and relays the box's own EdText
 * events to a callback chosen by the caller, under the caller's event name. Calls have an order:
 * _initialize stores the name and callback, _addtoactivity creates the panel and EditText once,
 * and the setters then act on that EditText. Text typed past a set length is cut back in the
 * TextChanged handler before the callback hears of it. Colors come from fields set by
 * _class_globals and from main's border color, and the starting text size comes from main's height
 * scale.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A bordered single-line EditText on a base panel: texteditwithlabel without the label. It raises
 * <EventName>_EnterPressed, <EventName>_TextChanged(Old, New) and <EventName>_FocusChanged(HasFocus)
 * on the callback when that sub exists.
 */
public class textedit extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA once per instance and the shared htSubs map once per class, then resets every
	 * field through _class_globals, by reflection in shell mode.
	 */
	private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
		if (ba == null) {
			ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "net.zalnetro.waiter.textedit");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
		}
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", net.zalnetro.waiter.textedit.class).invoke(this, new Object[] {null});
        else
		    ba.raiseEvent2(null, true, "class_globals", false);
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtext = null;
/**
 * Border color while the EditText has focus; it is red unless changed after _class_globals.
 */
public int _acticvebordercolor = 0;
/**
 * Border color while the box is enabled and not focused, read from main._bordercolor when
 * _class_globals runs.
 */
public int _defaultbordercolor = 0;
public int _back_color = 0;
public int _text_color = 0;
/**
 * Maximum number of characters that _edtext_textchanged keeps.
 */
public int _textlength = 0;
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

public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _activity,int _leftx,int _topy,int _widthx,int _heightx) throws Exception{
// The guard makes the views a one-time build: a second call neither adds views nor moves or
// resizes the existing ones.
if (anywheresoftware.b4a.keywords.Common.Not(_mbase.IsInitialized())) { 
_mbase.Initialize(ba,"mBase");
// The event prefix EdText ties the EditText's EnterPressed, TextChanged and FocusChanged events to
// the _edtext_ subs below.
_edtext.Initialize(ba,"EdText");
_edtext.setTextSize((float) (14*_main._reheight));
_edtext.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edtext.setTextColor(_text_color);
// Square corners and a 2 dip border, switching between the default and active colors as focus
// changes.
_edtext.setBackground(_edittext_background(_defaultbordercolor,_acticvebordercolor,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_back_color).getObject());
_activity.AddView((android.view.View)(_mbase.getObject()),_leftx,_topy,_widthx,_heightx);
_mbase.AddView((android.view.View)(_edtext.getObject()),(int) (0),(int) (0),_widthx,_heightx);
 };
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_edtext = new anywheresoftware.b4a.objects.EditTextWrapper();
_acticvebordercolor = anywheresoftware.b4a.keywords.Common.Colors.Red;
_defaultbordercolor = _main._bordercolor;
_back_color = anywheresoftware.b4a.keywords.Common.Colors.White;
_text_color = anywheresoftware.b4a.keywords.Common.Colors.Black;
_textlength = 0;
return "";
}
public anywheresoftware.b4a.objects.drawable.StateListDrawable  _edittext_background(int _border,int _border2,int _roundradii,int _bwidth,int _back_color) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sd.Initialize();
_cd1.Initialize2(_back_color,_roundradii,_bwidth,_border);
_cd2.Initialize2(_back_color,_roundradii,_bwidth,_border2);
// A minus sign marks a state that must be absent, so this entry matches enabled views without
// focus. Entries are matched in the order they were added, so this one is tested before the
// focused one.
_sd.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_focused}, (android.graphics.drawable.Drawable)(_cd1.getObject()));
_sd.AddState(android.R.attr.state_focused,(android.graphics.drawable.Drawable)(_cd2.getObject()));
return _sd;
}
public String  _edtext_enterpressed() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_EnterPressed")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname+"_EnterPressed");
 };
return "";
}
public String  _edtext_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_FocusChanged")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_FocusChanged",(Object)(_hasfocus));
 };
return "";
}
public String  _edtext_textchanged(String _oldtext,String _newtext) throws Exception{
 // a non-zero text length limits the input to that many characters
if (_textlength!=0 && _newtext.length()>_textlength) { 
_newtext = _newtext.substring((int) (0),_textlength);
_edtext.setText(BA.ObjectToCharSequence(_newtext));
_edtext.setSelectionStart(_textlength);
 };
// When the limit cut the text, the callback receives the shortened text as New.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_TextChanged")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_TextChanged",(Object)(_oldtext),(Object)(_newtext));
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
// innerInitialize runs _class_globals, which resets both fields, so they are assigned after it.
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * Constants for _setinputtype, read from the EditText so the caller need not know the platform
 * values.
 */
public int  _input_type_none() throws Exception{
return _edtext.INPUT_TYPE_NONE;
}
public int  _input_type_text() throws Exception{
return _edtext.INPUT_TYPE_TEXT;
}
public String  _requestfocus() throws Exception{
// Like the other setters, this acts on _edtext, which _addtoactivity initializes, so it belongs
// after that call.
_edtext.RequestFocus();
return "";
}
public String  _setenabled(boolean _val) throws Exception{
// Enabling also decides the border, because the unfocused background entry needs the enabled
// state.
_mbase.setEnabled(_val);
_edtext.setEnabled(_val);
return "";
}
public String  _sethint(String _hint) throws Exception{
_edtext.setHint(_hint);
return "";
}
public String  _setinputtype(int _type) throws Exception{
_edtext.setInputType(_type);
return "";
}
public String  _setpasswordmode(boolean _password) throws Exception{
_edtext.setPasswordMode(_password);
return "";
}
public String  _settext(String _text) throws Exception{
_edtext.setText(BA.ObjectToCharSequence(_text));
return "";
}
public String  _settextlength(int _length) throws Exception{
// A value of 0 turns the limit off.
_textlength = _length;
return "";
}
public String  _settextsize(float _size) throws Exception{
// Sets the size as given, without the main._reheight scaling that _addtoactivity applies.
_edtext.setTextSize(_size);
return "";
}
public String  _text() throws Exception{
return _edtext.getText();
}
}
