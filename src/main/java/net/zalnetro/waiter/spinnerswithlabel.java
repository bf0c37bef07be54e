/*
 * Builds a composite view: a bold label stacked above a spinner inside one panel, with the label
 * taking the top part and the spinner the rest. Callers first call _initialize with a callback
 * object and event name, then either _addtoactivity to create the panel in code or
 * _designercreateview to fill an existing panel. Spinner item clicks are passed on to the callback
 * as the event name plus "_ItemClick". Most other methods pass straight through to the panel,
 * label or spinner, while the border and color setters store a color field and rebuild the
 * spinner's state-based background from all stored fields.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class spinnerswithlabel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded once per class and shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, then runs _class_globals, reflectively in
     * shell mode or by raised event otherwise, which resets every field below to its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "net.zalnetro.waiter.spinnerswithlabel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", spinnerswithlabel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String  _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _edspinner = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
public int _defaultcolorconstant = 0;
/**
 * Border color used while the spinner is pressed.
 */
public int _acticvebordercolor = 0;
/**
 * Border color used while the spinner is enabled and not pressed.
 */
public int _defaultbordercolor = 0;
/**
 * Fill color of the spinner background, also used as the dropdown background when the view is
 * built.
 */
public int _back_color = 0;
public int _text_color = 0;
public int _lbl_text_color = 0;
public int _lbl_back_color = 0;
public String  _lbltext = "";
/**
 * Last computed label height and spinner height, recomputed by _setheight.
 */
public int _lblh = 0;
public int _texth = 0;
/**
 * Of these module references, only _main is read here, for _reheight and _bordercolor.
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

public String  _add(String _item) throws Exception{
_edspinner.Add(_item);
return "";
}
public String  _addall(anywheresoftware.b4a.objects.collections.List _l) throws Exception{
_edspinner.AddAll(_l);
return "";
}
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _parent,int _left,int _top,int _width,int _height) throws Exception{
// Builds the views only on the first call; once the panel is initialized, further calls add and
// place nothing.
if (__c.Not(_mbase.IsInitialized())) { 
_mbase.Initialize(ba,"mBase");
_edspinner.Initialize(ba,"EdSpinner");
// Base size 14 is scaled by the main module's _reheight factor, the same for label and spinner.
_edspinner.setTextSize((float) (_main._reheight*14.0));
_edspinner.setTextColor(_text_color);
_edspinner.setDropdownTextColor(_text_color);
_edspinner.setDropdownBackgroundColor(_back_color);
// The arguments give a fill of _back_color, corner radius 0 and a 2dip border, per the order
// Initialize2 uses in _spinner_background.
_edspinner.setBackground((android.graphics.drawable.Drawable)(_spinner_background(_defaultbordercolor,_acticvebordercolor,(int) (0),__c.DipToCurrent((int) (2)),_back_color).getObject()));
_lbl1.Initialize(ba,"Lbl1");
_lbl1.setTextSize((float) (_main._reheight*14.0));
_lbl1.setTextColor(_lbl_text_color);
_lbl1.setColor(_lbl_back_color);
_lbl1.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lbl1.setGravity(__c.Gravity.CENTER_VERTICAL);
 // label takes 40% of the height, the spinner the rest
_lblh = (int) (_height/(double)10*4);
// The cast truncates, so the remainder goes to the spinner: height 55 gives 55/10*4 = 22.0, so 22
// for the label and 33 for the spinner; height 7 gives 2 and 5.
_texth = (int) (_height-_lblh);
// The panel is added to the parent first; label and spinner are then placed in the panel's own
// coordinates, with the spinner starting just below the label.
_parent.AddView((android.view.View)(_mbase.getObject()),_left,_top,_width,_height);
_mbase.AddView((android.view.View)(_lbl1.getObject()),(int) (0),(int) (0),_width,_lblh);
_mbase.AddView((android.view.View)(_edspinner.getObject()),(int) (0),_lblh,_width,_texth);
 };
return "";
}
public String  _bringtofront() throws Exception{
_mbase.BringToFront();
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_edspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_defaultcolorconstant = -984833;
_acticvebordercolor = __c.Colors.Red;
// Read when globals are reset, so a later change to _main._bordercolor reaches only instances
// initialized afterwards or set via _setdefaultbordercolor.
_defaultbordercolor = _main._bordercolor;
_back_color = __c.Colors.White;
_text_color = __c.Colors.Black;
_lbl_text_color = __c.Colors.Black;
_lbl_back_color = __c.Colors.Transparent;
_lbltext = "";
_lblh = 0;
_texth = 0;
return "";
}
public String  _clear() throws Exception{
_edspinner.Clear();
return "";
}
/**
 * Uses the given panel as the container instead of creating one, and copies text size and color
 * from the given label to both child views.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
_edspinner.Initialize(ba,"EdSpinner");
_edspinner.setTextSize(_lbl.getTextSize());
_edspinner.setTextColor(_lbl.getTextColor());
_edspinner.setDropdownTextColor(_lbl.getTextColor());
_edspinner.setDropdownBackgroundColor(_back_color);
_edspinner.setBackground((android.graphics.drawable.Drawable)(_spinner_background(_defaultbordercolor,_acticvebordercolor,(int) (0),__c.DipToCurrent((int) (2)),_back_color).getObject()));
_lbl1.Initialize(ba,"Lbl1");
// Shows whatever _lbltext holds at this point, which is "" unless _setlabeltext ran first.
_lbl1.setText(BA.ObjectToCharSequence(_lbltext));
_lbl1.setTextSize(_lbl.getTextSize());
_lbl1.setTextColor(_lbl.getTextColor());
_lbl1.setGravity(__c.Gravity.CENTER_VERTICAL);
_lbl1.setTypeface(__c.Typeface.DEFAULT_BOLD);
 // label takes 40% of the height, the spinner the rest
_lblh = (int) (_base.getHeight()/(double)10*4);
_texth = (int) (_base.getHeight()-_lblh);
_mbase.AddView((android.view.View)(_lbl1.getObject()),(int) (0),(int) (0),_base.getWidth(),_lblh);
_mbase.AddView((android.view.View)(_edspinner.getObject()),(int) (0),_lblh,_base.getWidth(),_texth);
return "";
}
public String  _edspinner_itemclick(int _position,Object _item) throws Exception{
// If the callback has no sub named, for example, "Table_ItemClick" for event name "Table", the
// click is dropped without error.
if (__c.SubExists(ba,_mcallback,_meventname+"_ItemClick")) { 
__c.CallSubNew3(ba,_mcallback,_meventname+"_ItemClick",(Object)(_position),_item);
 };
return "";
}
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
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
// Must run before the two assignments below, because _class_globals resets the event name and
// callback to empty defaults.
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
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
public String  _prompt() throws Exception{
return _edspinner.getPrompt();
}
public String  _removeat(int _index) throws Exception{
_edspinner.RemoveAt(_index);
return "";
}
public String  _removeview() throws Exception{
// Clears the child views, then removes the panel itself from its parent.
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
 * Each color setter rebuilds the whole drawable, since the state entries hold colors fixed at
 * creation; changing only the field would leave the view unchanged.
 */
public String  _setacticvebordercolor(int _color) throws Exception{
_acticvebordercolor = _color;
_edspinner.setBackground((android.graphics.drawable.Drawable)(_spinner_background(_defaultbordercolor,_acticvebordercolor,(int) (0),__c.DipToCurrent((int) (2)),_back_color).getObject()));
return "";
}
/**
 * Changes the spinner fill only; the dropdown background keeps its color until
 * _setdropdownbackgroundcolor.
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
public String  _setdropdownbackgroundcolor(int _colour) throws Exception{
_edspinner.setDropdownBackgroundColor(_colour);
return "";
}
public String  _setdropdowntextcolor(int _colour) throws Exception{
_edspinner.setDropdownTextColor(_colour);
return "";
}
public String  _setenabled(boolean _enabled) throws Exception{
_mbase.setEnabled(_enabled);
_edspinner.setEnabled(_enabled);
return "";
}
/**
 * Uses the same 40/60 split as creation: height 100 gives a 40 label and a 60 spinner.
 */
public String  _setheight(int _height) throws Exception{
_lblh = (int) (_height/(double)10*4);
_texth = (int) (_height-_lblh);
_mbase.setHeight(_height);
_lbl1.setHeight(_lblh);
// Reads back the label height just set so the spinner starts directly below it.
_edspinner.setTop(_lbl1.getHeight());
_edspinner.setHeight(_texth);
return "";
}
public String  _setlabelcolor(int _color) throws Exception{
_lbl_back_color = _color;
_lbl1.setColor(_lbl_back_color);
return "";
}
public String  _setlabelgravity(int _g) throws Exception{
_lbl1.setGravity(_g);
return "";
}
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
public String  _setlabeltextsize(float _size) throws Exception{
_lbl1.setTextSize(_size);
return "";
}
public String  _setlabeltypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface) throws Exception{
_lbl1.setTypeface(_typeface.getObject());
return "";
}
public String  _setleft(int _left) throws Exception{
_mbase.setLeft(_left);
return "";
}
public String  _setprompt(String _txt) throws Exception{
_edspinner.setPrompt(BA.ObjectToCharSequence(_txt));
return "";
}
public String  _setselectedindex(int _index) throws Exception{
_edspinner.setSelectedIndex(_index);
return "";
}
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
 * Changes width only; each child keeps its height and top.
 */
public String  _setwidth(int _width) throws Exception{
_lbl1.setWidth(_width);
_mbase.setWidth(_width);
_edspinner.setWidth(_width);
return "";
}
public int  _size() throws Exception{
return _edspinner.getSize();
}
/**
 * Despite the parameter names, the values are used in the order fill color, radius, border width
 * and border color: callers pass _back_color last as the fill, 0 as the radius and 2dip as the
 * width.
 */
public anywheresoftware.b4a.objects.drawable.StateListDrawable  _spinner_background(int _border_color,int _pressed_color,int _radius_topleft,int _radius_topright,int _radius_bottomright) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd_border = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd_pressed = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd_1 = null;
_cd_border = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd_pressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sd_1 = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sd_1.Initialize();
 // Initialize2 takes fill color, corner radius, border width and border color
_cd_border.Initialize2(_radius_bottomright,_radius_topleft,_radius_topright,_border_color);
_cd_pressed.Initialize2(_radius_bottomright,_radius_topleft,_radius_topright,_pressed_color);
 // enabled and not pressed: normal border; pressed: pressed border
_sd_1.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},_cd_border.getObject());
_sd_1.AddState(android.R.attr.state_pressed,_cd_pressed.getObject());
return _sd_1;
}
public int  _textcolor() throws Exception{
return _edspinner.getTextColor();
}
public float  _textsize() throws Exception{
return _edspinner.getTextSize();
}
public boolean  _visible() throws Exception{
return _mbase.getVisible();
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then returns BA.SubDelegator.SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
