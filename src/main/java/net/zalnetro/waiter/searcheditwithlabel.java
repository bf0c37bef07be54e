/*
 * A composite input control: a caption label above a bordered panel that holds a search image
 * button and a single-line text field, plus a popup dialog that lists matching rows from a
 * database table. The host calls _initialize first, then _addtoactivity to place the views, and
 * _setquery to set the table, columns and filters. Tapping the image button builds the dialog on
 * first use, copies the field text into the dialog's search box, builds SQL in _make_query, loads
 * rows through _ref into a table1d, and shows the dialog. Clicking a cell stores the row's first
 * column in _temp_id and writes its display text back into the field. Text, focus and enter events
 * of the field are passed on to the callback object under the event-name prefix.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.Arrays;

/**
 * Each instance keeps its own widgets and query settings; only the sub table below is shared
 * between instances.
 */
public class searcheditwithlabel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflective sub table is loaded by the first instance that runs
     * innerInitialize and reused by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA once and then runs _class_globals, so every field is reset to its
     * default; anything set before _initialize calls this is lost.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "net.zalnetro.waiter.searcheditwithlabel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // "class_globals" event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", searcheditwithlabel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is recorded before returning, but no sub is dispatched here: every name gets
        // SubNotFound.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Prefix for the callback subs, for example "Cust" gives "Cust_TextChanged"; it is also the event
 * name of _mbase.
 */
public String _meventname = "";
public Object _mcallback = null;
/**
 * Bordered panel inside _base1, below the label, holding _btn_image and _edtext; the geometry
 * getters and setters act on it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
/**
 * Outer panel added to the activity; it holds _lbl1 on top and _mbase under it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _base1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_image = null;
/**
 * Border color used only while _edtext has focus, in _edtext_focuschanged.
 */
public int _acticvebordercolor = 0;
public int _defaultbordercolor = 0;
public int _back_color = 0;
public int _text_color = 0;
public int _lbl_text_color = 0;
public int _lbl_back_color = 0;
public String _lbltext = "";
/**
 * Maximum text length enforced in _edtext_textchanged; 0 turns the limit off. Defaults to 255 in
 * _class_globals.
 */
public int _textlength = 0;
/**
 * Heights of the label and of the edit area, split 40/60 from the total height by _addtoactivity
 * and _setheight.
 */
public int _lblh = 0;
public int _texth = 0;
/**
 * Activity kept from _initialize and passed to _search_initialize to pick the dialog layout.
 */
public anywheresoftware.b4a.objects.ActivityWrapper _mact = null;
public net.zalnetro.waiter.table1d _table1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_delete = null;
/**
 * Search box inside the dialog; its text is what _make_query puts into the Like patterns.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _searchtext = null;
public int _mtablebackcolor = 0;
/**
 * Column count given to the table; when it is 1, a cell click takes the display text from column 0
 * instead of column 1.
 */
public int _mnumberofcolumns = 0;
public flm.b4a.betterdialogs.BetterDialogs _searchdialog = null;
public flm.b4a.betterdialogs.BetterDialogs.CustomDlgParams _dlgparams = null;
public anywheresoftware.b4a.objects.PanelWrapper _searchbase = null;
public anywheresoftware.b4a.objects.PanelWrapper _dialogbody = null;
public anywheresoftware.b4a.objects.PanelWrapper _ptable = null;
/**
 * Column widths passed on to the table load in _ref, together with _heads, _fields and _types.
 */
public int[] _columnswidths = null;
/**
 * Id of the chosen row, taken from column 0 in _table1_cellclick and cleared when the field text
 * becomes empty.
 */
public String _temp_id = "";
public String _temp_searchtext = "";
public String _tablename = "";
/**
 * Last SQL built by _make_query; _ref reads this field rather than taking the query as an
 * argument.
 */
public String _query = "";
public String[] _fields = null;
public String[] _search_fields = null;
public String[] _heads = null;
/**
 * Extra condition appended as is, joined with "And" after the search clause or with "Where" when
 * there are no search fields.
 */
public String _otherfilter = "";
public String[] _groupby_fields = null;
public String[] _orderby_fields = null;
public String[] _types = null;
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
 * Places _base1 on the activity and lays out the label, the bordered panel, the square button and
 * the edit field inside it.
 */
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _act,int _left,int _top,int _width,int _height) throws Exception{
// the label takes 40% of the height, the edit area the rest
_lblh = (int) (_height/(double)10*4);
// With height 50: _lblh = (int)(50/10.0*4) = 20 and _texth = 30. With 47: _lblh = (int)18.8 = 18
// and _texth = 29, so the truncation adds the remainder to the edit area.
_texth = (int) (_height-_lblh);
_act.AddView((android.view.View)(_base1.getObject()),_left,_top,_width,_height);
_base1.AddView((android.view.View)(_lbl1.getObject()),(int) (0),(int) (0),_width,_lblh);
_base1.AddView((android.view.View)(_mbase.getObject()),(int) (0),_lblh,_width,_texth);
// The button is a square of side _texth minus 4dip, inset 2dip from the top-left corner of _mbase.
_mbase.AddView((android.view.View)(_btn_image.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_texth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_texth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// The field starts at _texth-10dip and is _width-_texth+10dip wide, so its right edge meets the
// panel's right edge and its left part overlaps the button's area; for _texth 30 and width 300 it
// spans from 30-10dip to 300.
_mbase.AddView((android.view.View)(_edtext.getObject()),(int) (_texth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (0),(int) (_width-_texth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_texth);
return "";
}
public String  _bringtofront() throws Exception{
_mbase.BringToFront();
return "";
}
/**
 * Clears the dialog's search box, hides the delete button, and widens the box back to the full
 * panel width.
 */
public String  _btn_delete_click() throws Exception{
_searchtext.setText(BA.ObjectToCharSequence(""));
_btn_delete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_searchtext.setLeft((int) (0));
_searchtext.setWidth(_searchbase.getWidth());
// Reloads only when a query can be built (fields and table name are set); with empty search text
// each pattern becomes '%%'.
if ((_make_query()).equals("") == false) { 
_ref();};
return "";
}
/**
 * Ordering matters: the dialog must be built before its search box is filled, and it is shown only
 * when a query exists and _ref reports that the data loaded.
 */
public String  _btn_image_click() throws Exception{
_search_initialize(_mact,_mtablebackcolor,_mnumberofcolumns);
_searchtext.setText(BA.ObjectToCharSequence(_edtext.getText()));
if ((_make_query()).equals("") == false) { if (_ref()==anywheresoftware.b4a.keywords.Common.True) { 
// _main._xlang 0 selects the Arabic title; any other value selects the English one.
if (_main._xlang==0) { 
_dlgparams.setTitle("نافذة البحث");}
else {
_dlgparams.setTitle("Search Window");};
// Detaches the dialog body from its previous parent so it can be given to the dialog again,
// because an Android view can have only one parent.
_dialogbody.RemoveView();
_searchdialog.CanceledOnTouchOutside = anywheresoftware.b4a.keywords.Common.True;
_searchdialog.CustomDialog(_dlgparams,"SearchDialog",ba);
 }};
return "";
}
/**
 * Default values, applied from innerInitialize on each _initialize call.
 */
public String  _class_globals() throws Exception{
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_base1 = new anywheresoftware.b4a.objects.PanelWrapper();
_btn_image = new anywheresoftware.b4a.objects.ButtonWrapper();
_meventname = "";
_edtext = new anywheresoftware.b4a.objects.EditTextWrapper();
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_acticvebordercolor = anywheresoftware.b4a.keywords.Common.Colors.Red;
// The border color is copied from _main when the instance is reset; later changes in _main do not
// reach this control.
_defaultbordercolor = _main._bordercolor;
_back_color = anywheresoftware.b4a.keywords.Common.Colors.White;
_text_color = anywheresoftware.b4a.keywords.Common.Colors.Black;
_lbl_text_color = anywheresoftware.b4a.keywords.Common.Colors.Black;
_lbl_back_color = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_mcallback = new Object();
_lbltext = "";
_textlength = 255;
_lblh = 0;
_texth = 0;
_mact = new anywheresoftware.b4a.objects.ActivityWrapper();
_table1 = new net.zalnetro.waiter.table1d();
_btn_delete = new anywheresoftware.b4a.objects.ButtonWrapper();
_searchtext = new anywheresoftware.b4a.objects.EditTextWrapper();
_mtablebackcolor = 0;
_mnumberofcolumns = 0;
_searchdialog = new flm.b4a.betterdialogs.BetterDialogs();
_dlgparams = new flm.b4a.betterdialogs.BetterDialogs.CustomDlgParams();
_searchbase = new anywheresoftware.b4a.objects.PanelWrapper();
_dialogbody = new anywheresoftware.b4a.objects.PanelWrapper();
_ptable = new anywheresoftware.b4a.objects.PanelWrapper();
// The arrays start with length 0, so the Arrays.fill calls change nothing and _make_query returns
// "" until _setquery is called.
_columnswidths = new int[(int) (0)];
_temp_id = "";
_temp_searchtext = "";
_tablename = "";
_query = "";
_fields = new String[(int) (0)];
Arrays.fill(_fields,"");
_search_fields = new String[(int) (0)];
Arrays.fill(_search_fields,"");
_heads = new String[(int) (0)];
Arrays.fill(_heads,"");
_otherfilter = "";
_groupby_fields = new String[(int) (0)];
Arrays.fill(_groupby_fields,"");
_orderby_fields = new String[(int) (0)];
Arrays.fill(_orderby_fields,"");
_types = new String[(int) (0)];
Arrays.fill(_types,"");
return "";
}
public String  _edtext_enterpressed() throws Exception{
// Forwarded only when the callback object has a sub named <eventname>_EnterPressed; otherwise the
// key press is ignored here.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_EnterPressed")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname+"_EnterPressed");
 };
return "";
}
public String  _edtext_focuschanged(boolean _hasfocus) throws Exception{
// highlight the border while the field has focus
if (_hasfocus) { 
// Focus gain draws a 2dip border in the active color with 2dip corners, and focus loss redraws it
// in the default color; in both cases the fill is _back_color.
_mbase.setBackground((android.graphics.drawable.Drawable)(_mbase_background(_acticvebordercolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_back_color).getObject()));
 }else {
_mbase.setBackground((android.graphics.drawable.Drawable)(_mbase_background(_defaultbordercolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_back_color).getObject()));
 };
// The callback receives the focus flag as its only argument.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_FocusChanged")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_FocusChanged",_hasfocus);
 };
return "";
}
public String  _edtext_textchanged(String _old,String _new) throws Exception{
// cut the text to the configured maximum length
if (_textlength!=0) { 
if (_new.length()>_textlength) { 
_new = _new.substring((int) (0),_textlength);
_edtext.setText(BA.ObjectToCharSequence(_new));
_edtext.setSelectionStart(_textlength);
 };
 };
// Emptying the field drops the id of a previously chosen row, so the callback never pairs an empty
// text with an old id.
if ((_new).equals("")) { 
_temp_id = "";};
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_TextChanged")) { 
// The callback gets two arguments: the current _temp_id and the possibly trimmed new text.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_TextChanged",(Object)(_temp_id),(Object)(_new));
 };
return "";
}
public boolean  _enabled() throws Exception{
return _mbase.getEnabled();
}
public String  _get_temp_id() throws Exception{
return _temp_id;
}
/**
 * These getters read _mbase, which sits inside _base1 below the label, so top and left are
 * relative to _base1 and the height leaves out the label.
 */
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
 * Must be the first call: innerInitialize resets all fields, and the values stored here are needed
 * by _addtoactivity and the dialog code.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,Object _callback,String _eventname,int _tablebackcolor,int _numberofcolumns) throws Exception{
innerInitialize(_ba);
double _reheight = 0;
// Text sizes scale with _main._reheight; for example 1.5 gives 14*1.5 = 21.
_reheight = _main._reheight;
_meventname = _eventname;
_mcallback = _callback;
_base1.Initialize(ba,"Base1");
// The panel takes the caller's event name, while the child views use fixed names that route to
// this class's _edtext_*, _btn_image_* and similar subs.
_mbase.Initialize(ba,_eventname);
_edtext.Initialize(ba,"EdText");
_edtext.setTextSize((float) (14*_reheight));
_edtext.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edtext.setTextColor(_text_color);
// Fully transparent, so the border drawable of _mbase shows behind the text.
_edtext.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_lbl1.Initialize(ba,"Lbl1");
_lbl1.setTextSize((float) (14*_reheight));
_lbl1.setTextColor(_lbl_text_color);
_lbl1.setColor(_lbl_back_color);
_lbl1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_btn_image.Initialize(ba,"btn_Image");
_btn_image.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search.png").getObject()));
// The initial border uses corner radius 0; the focus handler later uses radius 2dip.
_mbase.setBackground((android.graphics.drawable.Drawable)(_mbase_background(_defaultbordercolor,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_back_color).getObject()));
_searchtext.Initialize(ba,"SearchText");
_searchtext.setTextSize((float) (14*_reheight));
_searchtext.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_searchtext.setTextColor(_text_color);
_searchtext.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
// Kept for the dialog, which is built only on the first tap of the image button.
_mact = _act;
_mtablebackcolor = _tablebackcolor;
_mnumberofcolumns = _numberofcolumns;
return "";
}
/**
 * These getters expose the input-type constants so callers can pass one of them to _setinputtype.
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
/**
 * Reports whether _mbase has been initialized, which _initialize does.
 */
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
// builds the search query from the configured table, fields and filters
public String  _make_query() throws Exception{
int _i = 0;
int _k = 0;
// Without fields or a table name the result is "" and callers skip the load. Example: fields
// {id,name}, table items, search fields {name,code}, filter "active=1", order {name} gives "Select
// id, name From items Where (name Like '%x%' Or code Like '%x%') And active=1 Order By name".
if (_fields.length>0 && (_tablename).equals("") == false) { 
{
final int step2 = 1;
final int limit2 = (int) (_fields.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_i>0) { 
_query = _query+", "+_fields[_i];
 }else {
// The first field starts a new string, so the previous query is replaced rather than extended.
_query = "Select "+_fields[_i];
 };
 }
};
_query = _query+" From "+_tablename;
{
final int step13 = 1;
final int limit13 = (int) (_search_fields.length-1);
_k = (int) (0) ;
for (;_k <= limit13 ;_k = _k + step13 ) {
if (_k>0) { 
// Each search field is tested against the same escaped search text, and the tests are joined with
// Or inside one bracket.
_query = _query+" Or "+_search_fields[_k]+" Like '%"+_quotesearchtext(_searchtext.getText())+"%'";
 }else {
_query = _query+" Where ("+_search_fields[_k]+" Like '%"+_quotesearchtext(_searchtext.getText())+"%'";
 };
 }
};
// The closing bracket is added only when the Where bracket was opened by at least one search
// field.
if (_search_fields.length>0) { 
_query = _query+")";};
if ((_otherfilter).equals("") == false && _search_fields.length>0) { 
_query = _query+" And "+_otherfilter;}
else if((_otherfilter).equals("") == false && _search_fields.length==0) { 
_query = _query+" Where "+_otherfilter;};
{
// Group By comes before Order By; an empty array adds no clause.
final int step19 = 1;
final int limit19 = (int) (_groupby_fields.length-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
if (_i>0) { 
_query = _query+", "+_groupby_fields[_i];
 }else {
_query = _query+" Group By "+_groupby_fields[_i];
 };
 }
};
{
final int step25 = 1;
final int limit25 = (int) (_orderby_fields.length-1);
_i = (int) (0) ;
for (;_i <= limit25 ;_i = _i + step25 ) {
if (_i>0) { 
_query = _query+", "+_orderby_fields[_i];
 }else {
_query = _query+" Order By "+_orderby_fields[_i];
 };
 }
};
 }else {
_query = "";
 };
return _query;
}
// escapes text for a quoted string literal of the active database
private String _quotesearchtext(String _txt) throws Exception{
String _s = _txt;
// Backslashes are doubled only when _main._databasetype is false and SType is 0, the branch that
// uses _main._mysqldb; for example a\b becomes a\\b there.
if (_main._databasetype==anywheresoftware.b4a.keywords.Common.False && _main._hosting.SType==((int) (0))) { 
_s = _s.replace("\\","\\\\");
 };
// Single quotes are always doubled, so O'Brien becomes O''Brien inside the quoted Like pattern.
return _s.replace("'","''");
}
/**
 * Builds a rounded rectangle; the method's parameter order differs from Initialize2, which takes
 * fill, radius, border width and then border color.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _mbase_background(int _bordercolor,int _radius,int _width,int _fillcolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _rd = null;
_rd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_rd.Initialize2(_fillcolor,_radius,_width,_bordercolor);
return _rd;
}
// opens the database if needed, then loads the query result into the table
public boolean  _ref() throws Exception{
// Three backends are chosen from _main: _databasetype true uses _sqldb, false with SType 0 uses
// _mysqldb, and false with SType 1 uses _mssqldb.
boolean _res = false;
_res = anywheresoftware.b4a.keywords.Common.True;
if (_main._databasetype) { 
// The SQLite handle is opened through mod1 when it is not initialized; the result stays true
// whatever happens there.
if (_main._sqldb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_main._sqldb = _mod1._open_sqlite_database(ba,_main._sqldb);
_res = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
if (_main._databasetype==anywheresoftware.b4a.keywords.Common.False && _main._hosting.SType==((int) (0))) { 
// A closed connection is reopened through mod1, and its result decides whether the table is
// loaded.
if (_main._mysqldb.isClosed()) { 
_res = _mod1._open_database(ba);}
else {
_res = anywheresoftware.b4a.keywords.Common.True;};
 }else if(_main._databasetype==anywheresoftware.b4a.keywords.Common.False && _main._hosting.SType==((int) (1))) { 
if (_main._mssqldb.isClosed()) { 
_res = _mod1._open_database(ba);}
else {
_res = anywheresoftware.b4a.keywords.Common.True;};
 }else {
// Any other SType leaves the result true, but none of the load branches below matches, so the
// table is not reloaded.
_res = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// The load uses _query as it stands, so _make_query must run before this method.
if (_res==anywheresoftware.b4a.keywords.Common.True) { 
if (_main._databasetype) { 
_table1._loadsqlitedb(_heads,_fields,_types,_columnswidths,_query,_main._sqldb);
 }else {
if (_main._databasetype==anywheresoftware.b4a.keywords.Common.False && _main._hosting.SType==((int) (0))) { 
_table1._loadmysqldb(_heads,_fields,_types,_columnswidths,_query,_main._mysqldb);
 }else if(_main._databasetype==anywheresoftware.b4a.keywords.Common.False && _main._hosting.SType==((int) (1))) { 
_table1._loadmssqldb(_heads,_fields,_types,_columnswidths,_query,_main._mssqldb);
 };
 };
 };
return _res;
}
public String  _removeview() throws Exception{
// Removes the children of _mbase and then _mbase itself from _base1; the label and _base1 stay in
// place.
_mbase.RemoveAllViews();
_mbase.RemoveView();
return "";
}
public String  _requestfocus() throws Exception{
_edtext.RequestFocus();
return "";
}
// builds the search dialog once; the layout depends on the screen mode
public String  _search_initialize(anywheresoftware.b4a.objects.ActivityWrapper _nmact,int _tablebackcolor,int _numberofcolumns) throws Exception{
double _reheight = 0;
_reheight = _main._reheight;
try {
// Built only on the first call; later calls change nothing, so the table color and column count
// from the first call stay in effect.
if (_searchbase.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_searchbase.Initialize(ba,"SearchBase");
_btn_delete.Initialize(ba,"btn_delete");
_btn_delete.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete.png").getObject()));
_searchbase.setBackground((android.graphics.drawable.Drawable)(_mbase_background(_defaultbordercolor,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_back_color).getObject()));
_dlgparams.Initialize();
_dialogbody.Initialize(ba,"DialogBody");
_ptable.Initialize(ba,"PTable");
// The table raises its events under "Table1" on this instance, which routes cell clicks to
// _table1_cellclick.
_table1._initialize(ba,searcheditwithlabel.this,"Table1",_numberofcolumns,_tablebackcolor,anywheresoftware.b4a.keywords.Common.True);
// When _screenmod returns true, the dialog is 85% of the screen width and 60% of its height;
// otherwise it is 60% wide and 80% high.
if (_mod1._screenmod(ba,_nmact)==anywheresoftware.b4a.keywords.Common.True) { 
_dialogbody.AddView((android.view.View)(_searchbase.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_reheight),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_reheight));
// The delete button is 31dip*_reheight square; the search box starts at 25dip*_reheight and so
// overlaps the button's right edge.
_searchbase.AddView((android.view.View)(_btn_delete.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (31))*_reheight),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (31))*_reheight));
_searchbase.AddView((android.view.View)(_searchtext.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))*_reheight),(int) (0),(int) (_searchbase.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))*_reheight),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_reheight));
// The table panel starts 45dip*_reheight down, below the search box; its height is the chosen
// screen share minus 70dip and that top offset.
_dialogbody.AddView((android.view.View)(_ptable.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))*_reheight),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))*_reheight)));
// The panel is wrapped as an ActivityWrapper so that table1d's _addtoactivity can add its views
// into a panel.
_table1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(),(anywheresoftware.b4a.BALayout) _ptable.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_ptable.getWidth(),_ptable.getHeight());
_dlgparams.setTitleHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_dlgparams.setDialogBody((android.view.ViewGroup)(_dialogbody.getObject()));
_dlgparams.setBodyWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),ba));
// The body is the screen share minus 60dip high, 10dip more than the table panel's height budget.
_dlgparams.setBodyHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
 }else {
_dialogbody.AddView((android.view.View)(_searchbase.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_reheight),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_reheight));
_searchbase.AddView((android.view.View)(_btn_delete.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (31))*_reheight),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (31))*_reheight));
_searchbase.AddView((android.view.View)(_searchtext.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))*_reheight),(int) (0),(int) (_searchbase.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))*_reheight),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_reheight));
_dialogbody.AddView((android.view.View)(_ptable.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))*_reheight),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))*_reheight)));
_table1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(),(anywheresoftware.b4a.BALayout) _ptable.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_ptable.getWidth(),_ptable.getHeight());
_dlgparams.setTitleHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_dlgparams.setDialogBody((android.view.ViewGroup)(_dialogbody.getObject()));
_dlgparams.setBodyWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba));
_dlgparams.setBodyHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
 };
 };
 } 
       catch (Exception e31) {
			// Any failure is stored as the last exception and not rethrown, so the dialog
			// parameters may be only partly set.
			ba.setLastException(e31);
}
return "";
}
/**
 * Pressing enter in the dialog's search box runs the search again with the current text.
 */
public String  _searchtext_enterpressed() throws Exception{
if ((_make_query()).equals("") == false) { 
_ref();};
return "";
}
// shows the delete button only while there is search text
public String  _searchtext_textchanged(String _old,String _new) throws Exception{
try {
// Empty text lets the box use the whole panel width; otherwise it is moved right by
// 25dip*_reheight and narrowed by the same amount to make room for the delete button.
if ((_new).equals("")) { 
_searchtext.setLeft((int) (0));
_btn_delete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_searchtext.setWidth(_searchbase.getWidth());
 }else {
_searchtext.setLeft((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))*_main._reheight));
_btn_delete.setVisible(anywheresoftware.b4a.keywords.Common.True);
_searchtext.setWidth((int) (_searchbase.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))*_main._reheight));
 };
 } 
       catch (Exception e12) {
			// Errors are stored and logged, not rethrown.
			ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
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
 * Lets the caller set the id directly, for example when showing a saved record without picking it
 * from the table.
 */
public String  _set_temp_id(String _tmp_id) throws Exception{
_temp_id = _tmp_id;
return "";
}
public String  _setacticvebordercolor(int _clr) throws Exception{
// The new color is only stored here; it appears the next time the field gains focus.
_acticvebordercolor = _clr;
_mbase.setBackground((android.graphics.drawable.Drawable)(_mbase_background(_defaultbordercolor,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_back_color).getObject()));
return "";
}
public String  _setcolor(int _color) throws Exception{
// Rebuilds the border with radius 0 using the default border color and the new fill.
_back_color = _color;
_mbase.setBackground((android.graphics.drawable.Drawable)(_mbase_background(_defaultbordercolor,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_back_color).getObject()));
return "";
}
public String  _setdefaultbordercolor(int _clr) throws Exception{
_defaultbordercolor = _clr;
_mbase.setBackground((android.graphics.drawable.Drawable)(_mbase_background(_defaultbordercolor,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_back_color).getObject()));
return "";
}
public String  _setenabled(boolean _enable) throws Exception{
// Both _mbase and the field are switched; the image button is not changed.
_mbase.setEnabled(_enable);
_edtext.setEnabled(_enable);
return "";
}
public String  _setforcedonebutton(boolean _force) throws Exception{
_edtext.setForceDoneButton(_force);
return "";
}
public String  _setgravity(int _gravity) throws Exception{
_edtext.setGravity(_gravity);
return "";
}
public String  _setheight(int _h) throws Exception{
// Same 40/60 split as _addtoactivity: for 60, _lblh 24 and _texth 36, and the button height
// becomes 36 minus 4dip.
_lblh = (int) (_h/(double)10*4);
_texth = (int) (_h-_lblh);
_base1.setHeight(_h);
_lbl1.setHeight(_lblh);
// _mbase is moved down to the new label height so it stays directly under the caption.
_mbase.setTop(_lblh);
_mbase.setHeight(_texth);
_edtext.setHeight(_texth);
_btn_image.setHeight((int) (_texth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
return "";
}
public String  _sethint(String _txt) throws Exception{
_edtext.setHint(_txt);
return "";
}
public String  _sethintcolor(int _clr) throws Exception{
_edtext.setHintColor(_clr);
return "";
}
public String  _setinputtype(int _i) throws Exception{
_edtext.setInputType(_i);
return "";
}
public String  _setlabelcolor(int _clr) throws Exception{
_lbl_back_color = _clr;
_lbl1.setColor(_lbl_back_color);
return "";
}
public String  _setlabelgravity(int _gravity) throws Exception{
_lbl1.setGravity(_gravity);
return "";
}
public String  _setlabeltext(String _txt) throws Exception{
_lbltext = _txt;
_lbl1.setText(BA.ObjectToCharSequence(_lbltext));
return "";
}
public String  _setlabeltextcolor(int _clr) throws Exception{
_lbl_text_color = _clr;
_lbl1.setTextColor(_lbl_text_color);
return "";
}
public String  _setlabeltextsize(float _size) throws Exception{
_lbl1.setTextSize(_size);
return "";
}
public String  _setlabeltypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _thetypeface) throws Exception{
_lbl1.setTypeface(_thetypeface.getObject());
return "";
}
public String  _setleft(int _value) throws Exception{
_mbase.setLeft(_value);
return "";
}
public String  _setpasswordmode(boolean _pswd) throws Exception{
_edtext.setPasswordMode(_pswd);
return "";
}
/**
 * The arrays are stored by reference, so later changes by the caller to them show up in the next
 * query.
 */
public String  _setquery(String _tablename1,String[] _nm_heads,String[] _nm_fields,String[] _nm_types,String[] _nm_search_fields,String _nm_orderby_fields,String[] _nm_groupby_fields,String[] _nm_orderby_field,int[] _nm_columnswidths) throws Exception{
_tablename = _tablename1;
_heads = _nm_heads;
_types = _nm_types;
_fields = _nm_fields;
_search_fields = _nm_search_fields;
// The String argument named _nm_orderby_fields is stored as the extra filter; the array
// _nm_orderby_field supplies the Order By list.
_otherfilter = _nm_orderby_fields;
_groupby_fields = _nm_groupby_fields;
_orderby_fields = _nm_orderby_field;
_columnswidths = _nm_columnswidths;
return "";
}
public String  _setselectionstart(int _i) throws Exception{
_edtext.setSelectionStart(_i);
return "";
}
public String  _setsingleline(boolean _single) throws Exception{
_edtext.setSingleLine(_single);
return "";
}
public String  _settext(String _txt) throws Exception{
_edtext.setText(BA.ObjectToCharSequence(_txt));
return "";
}
public String  _settextcolor(int _clr) throws Exception{
_text_color = _clr;
_edtext.setTextColor(_text_color);
return "";
}
public String  _settextlength(int _limit) throws Exception{
// Applies from the next text change; text already longer than the new limit is not trimmed until
// then.
_textlength = _limit;
return "";
}
public String  _settextsize(float _size) throws Exception{
_edtext.setTextSize(_size);
return "";
}
public String  _settop(int _value) throws Exception{
_mbase.setTop(_value);
return "";
}
public String  _settypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _thetypeface) throws Exception{
_edtext.setTypeface(_thetypeface.getObject());
return "";
}
public String  _setvisible(boolean _vis) throws Exception{
_mbase.setVisible(_vis);
return "";
}
/**
 * Uses the current height of _mbase as the button size, so the height must be set first.
 */
public String  _setwidth(int _w) throws Exception{
_mbase.setWidth(_w);
_base1.setWidth(_w);
_lbl1.setWidth(_w);
_btn_image.setWidth((int) (_mbase.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// For width 300 and panel height 30, the button is 30 minus 4dip wide and the field runs from
// 30-10dip to 300, the same layout as in _addtoactivity.
_edtext.setWidth((int) (_w-_mbase.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_edtext.setLeft((int) (_mbase.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
return "";
}
public String  _setwrap(boolean _wrap) throws Exception{
_edtext.setWrap(_wrap);
return "";
}
// takes the id and display text of the chosen row and closes the dialog
public String  _table1_cellclick(int _column,int _row) throws Exception{
// Column 0 is taken as the row id whichever column was clicked; the display text comes from column
// 1 unless the table has a single column.
_temp_id = _table1._getvalue((int) (0),_row);
if (_mnumberofcolumns==1) { 
_temp_searchtext = _table1._getvalue((int) (0),_row);
 }else {
_temp_searchtext = _table1._getvalue((int) (1),_row);
 };
// _temp_id is set before the text, so text-change handling of the new text reports the chosen id;
// an empty display text would clear it again.
_edtext.setText(BA.ObjectToCharSequence(_temp_searchtext));
// Closing with POSITIVE ends the dialog after the choice is written back.
_searchdialog.CloseDialog(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE);
return "";
}
/**
 * Returns the text shown in the main field, not the dialog's search box.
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
public boolean  _visible() throws Exception{
return _mbase.getVisible();
}
}
