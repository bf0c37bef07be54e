/*
 * Builds a bordered drop-down list control for an Android screen by placing a spinner inside a
 * base panel, either in code through the activity method or from a designer layout. Callers first
 * call the initialize method, which runs the global setup and then stores the event name and
 * callback. Item clicks are passed on to a sub on the callback named after that event name. Most
 * size, position, visibility and enabled changes go to the base panel, while list contents and
 * text go to the inner spinner. Each colour setter that changes the background rebuilds it from
 * the three stored colours.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class spinners extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub table, which only the first instance loads.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Runs setup only once per instance, so later calls keep the existing BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "net.zalnetro.waiter.spinners");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run the class_globals sub, which resets every field to its default.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", spinners.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _edspinner = null;
public int _defaultcolorconstant = 0;
public int _acticvebordercolor = 0;
public int _defaultbordercolor = 0;
public int _back_color = 0;
public int _text_color = 0;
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

public String  _add(String _item) throws Exception{
_edspinner.Add(_item);
return "";
}
public String  _addall(anywheresoftware.b4a.objects.collections.List _items) throws Exception{
_edspinner.AddAll(_items);
return "";
}
/**
 * Builds the views only on the first call. Later calls do nothing, even with new bounds, because
 * the base panel is already initialized.
 */
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _activity,int _left,int _top,int _width,int _height) throws Exception{
if (__c.Not(_mbase.IsInitialized())) { 
_mbase.Initialize(ba,"mBase");
_edspinner.Initialize(ba,"EdSpinner");
// The base size of 14 is scaled by the main module's height factor, so a factor of 1.5 gives 21.
_edspinner.setTextSize((float) (14*_main._reheight));
_edspinner.setTextColor(_text_color);
_edspinner.setDropdownTextColor(_text_color);
_edspinner.setDropdownBackgroundColor(_back_color);
_edspinner.setBackground((android.graphics.drawable.Drawable)(_spinner_background(_defaultbordercolor,_acticvebordercolor,(int) (0),__c.DipToCurrent((int) (2)),_back_color).getObject()));
// The panel takes the given bounds, and the spinner fills it from 0,0 with the same width and
// height.
_activity.AddView((android.view.View)(_mbase.getObject()),_left,_top,_width,_height);
_mbase.AddView((android.view.View)(_edspinner.getObject()),(int) (0),(int) (0),_width,_height);
 };
return "";
}
public String  _bringtofront() throws Exception{
_mbase.BringToFront();
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
// A blank Object, not null, until the initialize method replaces it.
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_edspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_defaultcolorconstant = (int) (0xfff0f8ff);
_acticvebordercolor = __c.Colors.Red;
// Reads the border colour from the main module each time globals are set.
_defaultbordercolor = _main._bordercolor;
_back_color = __c.Colors.White;
_text_color = __c.Colors.Black;
return "";
}
public String  _clear() throws Exception{
_edspinner.Clear();
return "";
}
/**
 * Used for designer layouts: the designer's panel becomes the base, and the spinner copies the
 * label's text size and colour. The stored text colour field is left unchanged.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
_edspinner.Initialize(ba,"EdSpinner");
_edspinner.setTextSize(_lbl.getTextSize());
_edspinner.setTextColor(_lbl.getTextColor());
_edspinner.setDropdownTextColor(_lbl.getTextColor());
_edspinner.setDropdownBackgroundColor(_back_color);
_edspinner.setBackground((android.graphics.drawable.Drawable)(_spinner_background(_defaultbordercolor,_acticvebordercolor,(int) (0),__c.DipToCurrent((int) (2)),_back_color).getObject()));
_mbase.AddView((android.view.View)(_edspinner.getObject()),(int) (0),(int) (0),_base.getWidth(),_base.getHeight());
return "";
}
/**
 * Forwards a click only if the callback has a matching sub. With the event name "spTable", a click
 * on the third item calls spTable_ItemClick with 2 and the item's value.
 */
public String  _edspinner_itemclick(int _position,Object _value) throws Exception{
if (__c.SubExists(ba,_mcallback,_meventname+"_ItemClick")) { 
__c.CallSubNew3(ba,_mcallback,_meventname+"_ItemClick",(Object)(_position),_value);
 };
return "";
}
/**
 * Reports the base panel's state, which the enabled setter keeps in step with the spinner.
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
public String  _getitem(int _index) throws Exception{
return _edspinner.GetItem(_index);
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
public int  _indexof(String _item) throws Exception{
return _edspinner.IndexOf(_item);
}
/**
 * The event name and callback are set after innerInitialize because class_globals resets them to
 * "" and a blank Object, so swapping these steps would lose them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public boolean  _isinitialized() throws Exception{
return _mbase.IsInitialized();
}
public String  _prompt() throws Exception{
return _edspinner.getPrompt();
}
public String  _removeat(int _index) throws Exception{
_edspinner.RemoveAt(_index);
return "";
}
/**
 * Clears the panel's children before taking the panel off its parent.
 */
public String  _removeview() throws Exception{
_mbase.RemoveAllViews();
_mbase.RemoveView();
return "";
}
public String  _requestfocus() throws Exception{
_edspinner.RequestFocus();
return "";
}
public int  _selectedindex() throws Exception{
return _edspinner.getSelectedIndex();
}
public String  _selecteditem() throws Exception{
return _edspinner.getSelectedItem();
}
/**
 * Only the pressed-state border uses this colour, so the whole background is rebuilt to apply it.
 */
public String  _setacticvebordercolor(int _color) throws Exception{
_acticvebordercolor = _color;
_edspinner.setBackground((android.graphics.drawable.Drawable)(_spinner_background(_defaultbordercolor,_acticvebordercolor,(int) (0),__c.DipToCurrent((int) (2)),_back_color).getObject()));
return "";
}
/**
 * Changes only the background fill. The drop-down background keeps its own colour.
 */
public String  _setcolor(int _color) throws Exception{
_back_color = _color;
_edspinner.setBackground((android.graphics.drawable.Drawable)(_spinner_background(_defaultbordercolor,_acticvebordercolor,(int) (0),__c.DipToCurrent((int) (2)),_back_color).getObject()));
return "";
}
public String  _setdefaultbordercolor(int _color) throws Exception{
_defaultbordercolor = _color;
_edspinner.setBackground((android.graphics.drawable.Drawable)(_spinner_background(_defaultbordercolor,_acticvebordercolor,(int) (0),__c.DipToCurrent((int) (2)),_back_color).getObject()));
return "";
}
public String  _setdropdownbackgroundcolor(int _color) throws Exception{
_edspinner.setDropdownBackgroundColor(_color);
return "";
}
public String  _setdropdowntextcolor(int _color) throws Exception{
_edspinner.setDropdownTextColor(_color);
return "";
}
/**
 * Sets both views, so the panel and the spinner agree on their enabled state.
 */
public String  _setenabled(boolean _enabled) throws Exception{
_mbase.setEnabled(_enabled);
_edspinner.setEnabled(_enabled);
return "";
}
/**
 * Resizes both views so the spinner keeps filling the panel.
 */
public String  _setheight(int _height) throws Exception{
_mbase.setHeight(_height);
_edspinner.setHeight(_height);
return "";
}
/**
 * Only the panel moves. The spinner sits at 0,0 inside it and moves with it.
 */
public String  _setleft(int _left) throws Exception{
_mbase.setLeft(_left);
return "";
}
public String  _setprompt(String _prompt) throws Exception{
_edspinner.setPrompt(BA.ObjectToCharSequence(_prompt));
return "";
}
public String  _setselectedindex(int _index) throws Exception{
_edspinner.setSelectedIndex(_index);
return "";
}
/**
 * Updates the stored colour and the closed spinner's text, but not the drop-down text colour.
 */
public String  _settextcolor(int _color) throws Exception{
_text_color = _color;
_edspinner.setTextColor(_text_color);
return "";
}
public String  _settextsize(float _size) throws Exception{
_edspinner.setTextSize(_size);
return "";
}
public String  _settop(int _top) throws Exception{
_mbase.setTop(_top);
return "";
}
public String  _setvisible(boolean _visible) throws Exception{
_mbase.setVisible(_visible);
return "";
}
/**
 * Resizes both views so the spinner keeps filling the panel.
 */
public String  _setwidth(int _width) throws Exception{
_mbase.setWidth(_width);
_edspinner.setWidth(_width);
return "";
}
public int  _size() throws Exception{
return _edspinner.getSize();
}
/**
 * Builds two drawables with the same fill, corner radius and border thickness. They differ only in
 * border colour: one uses the default colour and the other the active colour. Callers pass a
 * radius of 0 and a thickness of 2 dip.
 */
public anywheresoftware.b4a.objects.drawable.StateListDrawable  _spinner_background(int _dborderc,int _aborderc,int _cornerradius,int _borderthickness,int _spinner_back_color) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = null;
_cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sd.Initialize();
_cd1.Initialize2(_spinner_back_color,_cornerradius,_borderthickness,_dborderc);
_cd2.Initialize2(_spinner_back_color,_cornerradius,_borderthickness,_aborderc);
// enabled and not pressed: default border; pressed: active border
_sd.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_cd1.getObject()));
_sd.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cd2.getObject()));
return _sd;
}
public int  _textcolor() throws Exception{
return _edspinner.getTextColor();
}
public float  _textsize() throws Exception{
return (float) (_edspinner.getTextSize());
}
public boolean  _visible() throws Exception{
return _mbase.getVisible();
}
/**
 * Every sub is reported as not handled here, so calls go on to the reflective lookup in the shared
 * sub table. The sender is recorded first.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
