/*
 * A search box made of a bordered panel holding a search-icon button and an edit field, which
 * opens a dialog with a table of database rows matching the typed text. The caller calls
 * _initialize and then _setquery to give the table, columns and filters. Clicking the icon builds
 * the dialog once in _search_initialize, builds a SQL string in _make_query, and loads rows
 * through _ref into table1d on the connection type chosen by main. Tapping a row stores its
 * column-0 value in _temp_id, copies its display value into the edit field and closes the dialog.
 * Text, focus and Enter events are forwarded to the callback under the caller's event name when
 * such a sub exists.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import flm.b4a.betterdialogs.BetterDialogs;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class searchedit extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Sub-name-to-method map shared by all instances; the first instance fills it by reflection and
 * later ones reuse it.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public PanelWrapper _mbase = null;
public EditTextWrapper _edtext = null;
public ButtonWrapper _btn_image = null;
public int _acticvebordercolor = 0;
public int _defaultbordercolor = 0;
public int _back_color = 0;
public int _text_color = 0;
/**
 * Maximum text length enforced in _edtext_textchanged; 0 turns the limit off.
 */
public int _textlength = 0;
public ActivityWrapper _mact = null;
public table1d _table1 = null;
public ButtonWrapper _btn_delete = null;
public EditTextWrapper _searchtext = null;
public int _mtablebackcolor = 0;
public int _mnumberofcolumns = 0;
public BetterDialogs _searchdialog = null;
public BetterDialogs.CustomDlgParams _dlgparams = null;
public PanelWrapper _searchbase = null;
public PanelWrapper _dialogbody = null;
public PanelWrapper _ptable = null;
public int[] _columnswidths = null;
/**
 * Value from column 0 of the last tapped table row; it is cleared when the edit text becomes
 * empty.
 */
public String _temp_id = "";
public String _temp_searchtext = "";
public String _tablename = "";
/**
 * Last SQL text built by _make_query, which _ref runs; _make_query must run before _ref for the
 * current search text to apply.
 */
public String _query = "";
public String[] _fields = null;
public String[] _search_fields = null;
public String[] _heads = null;
public String _otherfilter = "";
public String[] _groupby_fields = null;
public String[] _orderby_fields = null;
public String[] _types = null;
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

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
	// The static htSubs is passed in before it may be loaded, so only the first instance pays for
	// the reflective scan.
	ba = new BA(_ba, this, htSubs, "net.zalnetro.waiter.searchedit");
    if (htSubs == null) {
        ba.loadHtSubs(this.getClass());
        htSubs = ba.htSubs;
    }
}
// Both branches run _class_globals, which resets every field to its default before _initialize
// sets real values.
if (BA.isShellModeRuntimeCheck(ba)) 
	this.getClass().getMethod("_class_globals", searchedit.class).invoke(this, new Object[] {null});
else
	ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Needs _initialize first. Worked example at density scale 1 with w=200, h=40: the button is 36x36
 * at (2,2); the edit field starts at x=30 with width 170, sliding 8 pixels under the button's
 * right edge.
 */
public String  _addtoactivity(ActivityWrapper _view,int _l,int _t,int _w,int _h) throws Exception{
_view.AddView(_mbase.getObject(),_l,_t,_w,_h);
_mbase.AddView(_btn_image.getObject(),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),(int) (_h-__c.DipToCurrent((int) (4))),(int) (_h-__c.DipToCurrent((int) (4))));
_mbase.AddView(_edtext.getObject(),(int) (_h-__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (0)),(int) (_w-_h+__c.DipToCurrent((int) (10))),_h);
return "";
}
public String  _bringtofront() throws Exception{
_mbase.BringToFront();
return "";
}
/**
 * Clears the search box and reruns the query; an empty search text gives the pattern '%%', which
 * lists every row whose search fields are not null.
 */
public String  _btn_delete_click() throws Exception{
_searchtext.setText(BA.ObjectToCharSequence(""));
_btn_delete.setVisible(__c.False);
_searchtext.setLeft((int) (0));
_searchtext.setWidth(_searchbase.getWidth());
// An empty query means no table or fields were set, so there is nothing to reload.
if ((_make_query()).equals("")) { 
return "";};
_ref();
return "";
}
public String  _btn_image_click() throws Exception{
// Builds the dialog views only on the first click, because _search_initialize checks whether
// _searchbase is already initialized.
_search_initialize(_mact,_mtablebackcolor,_mnumberofcolumns);
_searchtext.setText(BA.ObjectToCharSequence(_edtext.getText()));
// The dialog opens only if a query exists and _ref reports a usable connection; otherwise the
// click does nothing visible.
if ((_make_query()).equals("")) { 
return "";};
if (_ref()==__c.False) { 
return "";};
// A _xlang of 0 picks the Arabic title; any other value picks English.
if (main._xlang==0) { 
_dlgparams.setTitle("نافذة البحث");
 }else {
_dlgparams.setTitle("Search Window");
 };
// Detaches the body from the dialog it was last shown in, since a view can have only one parent
// and CustomDialog attaches it again.
_dialogbody.RemoveView();
_searchdialog.CanceledOnTouchOutside = __c.True;
_searchdialog.CustomDialog(_dlgparams,"SearchDialog",ba);
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new PanelWrapper();
_edtext = new EditTextWrapper();
_btn_image = new ButtonWrapper();
_acticvebordercolor = Colors.Red;
_defaultbordercolor = main._bordercolor;
_back_color = Colors.White;
_text_color = Colors.Black;
_textlength = (int) (255);
_mact = new ActivityWrapper();
_table1 = new table1d();
_btn_delete = new ButtonWrapper();
_searchtext = new EditTextWrapper();
_mtablebackcolor = 0;
_mnumberofcolumns = 0;
_searchdialog = new BetterDialogs();
_dlgparams = new BetterDialogs.CustomDlgParams();
_searchbase = new PanelWrapper();
_dialogbody = new PanelWrapper();
_ptable = new PanelWrapper();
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
if (__c.SubExists(ba,_mcallback,_meventname+"_EnterPressed")) { 
__c.CallSubNew(ba,_mcallback,_meventname+"_EnterPressed");
 };
return "";
}
public String  _edtext_focuschanged(boolean _hasfocus) throws Exception{
// Paints the active border color while focused and the default one otherwise, each drawn 2dip wide
// with 2dip corners on _back_color.
if (_hasfocus==__c.True) { 
_mbase.setBackground(_mbase_background(_acticvebordercolor,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),_back_color).getObject());
 }else {
_mbase.setBackground(_mbase_background(_defaultbordercolor,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),_back_color).getObject());
 };
if (__c.SubExists(ba,_mcallback,_meventname+"_FocusChanged")) { 
__c.CallSubNew2(ba,_mcallback,_meventname+"_FocusChanged",(Object)(_hasfocus));
 };
return "";
}
public String  _edtext_textchanged(String _old,String _new) throws Exception{
// Truncation example: with _textlength 255, pasting 300 characters keeps the first 255 and moves
// the cursor to the end.
if (_textlength!=0 && _new.length()>_textlength) { 
_new = _new.substring((int) (0),_textlength);
_edtext.setText(BA.ObjectToCharSequence(_new));
_edtext.setSelectionStart(_textlength);
 };
// Emptying the field drops the selected id, so the callback receives an empty id with empty text.
if ((_new).equals("")) { 
_temp_id = "";};
if (__c.SubExists(ba,_mcallback,_meventname+"_TextChanged")) { 
__c.CallSubNew3(ba,_mcallback,_meventname+"_TextChanged",(Object)(_temp_id),(Object)(_new));
 };
return "";
}
public boolean  _enabled() throws Exception{
return _mbase.getEnabled();
}
public String  _get_temp_id() throws Exception{
return _temp_id;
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
public String  _initialize(BA _ba,ActivityWrapper _act,Object _callback,String _eventname,int _tablebackcolor,int _numberofcolumns) throws Exception{
innerInitialize(_ba);
// Screen height factor from main that scales the text size, e.g. 14*1.5 = 21.
double _mt = main._reheight;
_meventname = _eventname;
_mcallback = _callback;
// The panel uses the caller's event name, so its events are raised under that name and not under
// this class's own sub names.
_mbase.Initialize(ba,_eventname);
_edtext.Initialize(ba,"EdText");
_edtext.setTextSize((float) (14*_mt));
_edtext.setSingleLine(__c.True);
_edtext.setTextColor(_text_color);
// A fully transparent background lets the bordered drawable of _mbase show through the edit field.
_edtext.setColor(Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_btn_image.Initialize(ba,"btn_Image");
_btn_image.SetBackgroundImage(__c.LoadBitmap(File.getDirAssets(),"search.png").getObject());
_mbase.setBackground(_mbase_background(_defaultbordercolor,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),_back_color).getObject());
_searchtext.Initialize(ba,"SearchText");
_searchtext.setTextSize((float) (14*_mt));
_searchtext.setSingleLine(__c.True);
_searchtext.setTextColor(_text_color);
_searchtext.setColor(Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_mact= _act;
_mtablebackcolor = _tablebackcolor;
_mnumberofcolumns = _numberofcolumns;
return "";
}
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
public String  _make_query() throws Exception{
int _i = 0;
// Builds nothing, and returns an empty string, unless at least one field and a table name are set;
// callers treat "" as "do not query".
if (_fields.length>0 && _tablename.equals("") == false) { 
{
final int step1 = 1;
final int limit1 = (int) (_fields.length-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
if (_i>0) { 
_query = _query+", "+_fields[_i];
 }else {
// Index 0 starts a new "Select" string, so the text from any earlier call is replaced rather than
// extended.
_query = "Select "+_fields[_i];
 };
 }
};
// Worked example: fields {id, name}, table items, search fields {name}, text ab'c, other filter
// x=1 gives: Select id, name From items Where (name Like '%ab''c%') And x=1.
_query = _query+" From "+_tablename;
// the search text is embedded in a string literal, so its quotes (and backslashes on MySQL) are doubled
{
final int step6 = 1;
final int limit6 = (int) (_search_fields.length-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
if (_i>0) { 
_query = _query+" Or "+_search_fields[_i]+" Like '%"+_escapeliteral(_searchtext.getText())+"%'";
 }else {
_query = _query+" Where ("+_search_fields[_i]+" Like '%"+_escapeliteral(_searchtext.getText())+"%'";
 };
 }
};
// The parenthesis groups all the Or terms so that an added other filter applies to the whole
// group.
if (_search_fields.length>0) { 
_query = _query+")";};
// The other filter is appended as given, with And after search terms or with its own Where when
// there are none.
if (_otherfilter.equals("") == false && _search_fields.length>0) { 
_query = _query+" And "+_otherfilter;
 }else if(_otherfilter.equals("") == false && _search_fields.length==0) { 
_query = _query+" Where "+_otherfilter;
 };
{
final int step13 = 1;
final int limit13 = (int) (_groupby_fields.length-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
if (_i>0) { 
_query = _query+", "+_groupby_fields[_i];
 }else {
_query = _query+" Group By "+_groupby_fields[_i];
 };
 }
};
{
final int step20 = 1;
final int limit20 = (int) (_orderby_fields.length-1);
_i = (int) (0) ;
for (;_i <= limit20 ;_i = _i + step20 ) {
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
private String _escapeliteral(String _s) {
String _r = _s;
// The backslash step runs only when not on SQLite and hosting type is 0, the type _ref loads
// through the MySQL connection; quotes are doubled for every type.
if (main._databasetype==__c.False && main._hosting.SType==0) { 
_r = _r.replace("\\", "\\\\");
 };
return _r.replace("'", "''");
}
/**
 * Fill color is _argb and border color is _cl; the two size arguments are passed straight into
 * Initialize2, and every caller passes 2dip for both.
 */
public ColorDrawable  _mbase_background(int _cl,int _sw,int _cr,int _argb) throws Exception{
ColorDrawable _cd = null;
_cd = new ColorDrawable();
_cd.Initialize2(_argb,_sw,_cr,_cl);
return _cd;
}
public boolean  _ref() throws Exception{
// Result is true when a connection is ready; only then are rows loaded into _table1.
boolean _none = false;
// open the database connection of the configured type if it is not open yet
if (main._databasetype && main._sqldb.IsInitialized()==__c.False) { 
// Opening SQLite is taken as success without a check, while MySQL and SQL Server report their own
// open result.
main._sqldb = mod1._open_sqlite_database(ba,main._sqldb);
_none = __c.True;
 }else if(main._databasetype==__c.False && main._hosting.SType==0 && main._mysqldb.isClosed()) { 
_none = mod1._open_database(ba);
 }else if(main._databasetype==__c.False && main._hosting.SType==1 && main._mssqldb.isClosed()) { 
_none = mod1._open_database(ba);
 }else {
// Reached when the connection of the configured type is already open, so loading goes ahead.
_none = __c.True;
 };
// The loader is chosen again from the same settings, so the rows come from the connection just
// opened or checked.
if (_none) { 
if (main._databasetype) { 
_table1._loadsqlitedb(_heads,_fields,_types,_columnswidths,_query,main._sqldb);
 }else if(main._databasetype==__c.False && main._hosting.SType==0) { 
_table1._loadmysqldb(_heads,_fields,_types,_columnswidths,_query,main._mysqldb);
 }else if(main._databasetype==__c.False && main._hosting.SType==1) { 
_table1._loadmssqldb(_heads,_fields,_types,_columnswidths,_query,main._mssqldb);
 };
 };
return _none;
}
public String  _removeview() throws Exception{
_mbase.RemoveAllViews();
_mbase.RemoveView();
return "";
}
public String  _requestfocus() throws Exception{
_edtext.RequestFocus();
return "";
}
/**
 * Any exception here is stored through setLastException and not rethrown, so a failed build leaves
 * a partly built dialog that the IsInitialized guard will not rebuild.
 */
public String  _search_initialize(ActivityWrapper _act,int _tablebackcolor,int _numberofcolumns) throws Exception{
double _mt = main._reheight;
try {
if (_searchbase.IsInitialized()==__c.False) { 
_searchbase.Initialize(ba,"SearchBase");
_btn_delete.Initialize(ba,"btn_delete");
_btn_delete.SetBackgroundImage(__c.LoadBitmap(File.getDirAssets(),"delete.png").getObject());
_searchbase.setBackground(_mbase_background(_defaultbordercolor,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),_back_color).getObject());
_dlgparams.Initialize();
_dialogbody.Initialize(ba,"DialogBody");
_ptable.Initialize(ba,"PTable");
_table1._initialize(ba,this,"Table1",_numberofcolumns,_tablebackcolor,__c.True);
// Two size profiles: when _screenmod is true the dialog is 85% of screen width and 60% of height;
// otherwise 60% wide and 80% high.
if (mod1._screenmod(ba,_act)) { 
// The search row is 35dip*mt high; the table panel starts at 45dip*mt and is PerY minus 70dip
// minus 45dip*mt high, leaving room for the dialog title.
_dialogbody.AddView(_searchbase.getObject(),__c.DipToCurrent((int) (5)),(int) (__c.DipToCurrent((int) (5))*_mt),(int) (__c.PerXToCurrent((float) (85),ba)-__c.DipToCurrent((int) (10))),(int) (__c.DipToCurrent((int) (35))*_mt));
_searchbase.AddView(_btn_delete.getObject(),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),(int) (__c.DipToCurrent((int) (31))*_mt),(int) (__c.DipToCurrent((int) (31))*_mt));
_searchbase.AddView(_searchtext.getObject(),(int) (__c.DipToCurrent((int) (25))*_mt),(int) (0),(int) (_searchbase.getWidth()-__c.DipToCurrent((int) (25))*_mt),(int) (__c.DipToCurrent((int) (35))*_mt));
_dialogbody.AddView(_ptable.getObject(),__c.DipToCurrent((int) (5)),(int) (__c.DipToCurrent((int) (45))*_mt),(int) (__c.PerXToCurrent((float) (85),ba)-__c.DipToCurrent((int) (10))),(int) (__c.PerYToCurrent((float) (60),ba)-__c.DipToCurrent((int) (70))-_mt*__c.DipToCurrent((int) (45))));
// The table is added into _ptable by wrapping the panel as an activity, filling its full width and
// height.
_table1._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),_ptable.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_ptable.getWidth(),_ptable.getHeight());
_dlgparams.setTitleHeight(__c.DipToCurrent((int) (70)));
_dlgparams.setDialogBody(_dialogbody.getObject());
_dlgparams.setBodyWidth(__c.PerXToCurrent((float) (85),ba));
// Body height is the chosen screen share minus 60dip, e.g. 1000 px at 60% and scale 1 gives 540
// px.
_dlgparams.setBodyHeight((int) ((__c.PerYToCurrent((float) (60),ba))-__c.DipToCurrent((int) (60))));
 }else { 
_dialogbody.AddView(_searchbase.getObject(),__c.DipToCurrent((int) (5)),(int) (__c.DipToCurrent((int) (5))*_mt),(int) (__c.PerXToCurrent((float) (60),ba)-__c.DipToCurrent((int) (10))),(int) (__c.DipToCurrent((int) (35))*_mt));
_searchbase.AddView(_btn_delete.getObject(),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),(int) (__c.DipToCurrent((int) (31))*_mt),(int) (__c.DipToCurrent((int) (31))*_mt));
_searchbase.AddView(_searchtext.getObject(),(int) (__c.DipToCurrent((int) (25))*_mt),(int) (0),(int) (_searchbase.getWidth()-__c.DipToCurrent((int) (25))*_mt),(int) (__c.DipToCurrent((int) (35))*_mt));
_dialogbody.AddView(_ptable.getObject(),__c.DipToCurrent((int) (5)),(int) (__c.DipToCurrent((int) (45))*_mt),(int) (__c.PerXToCurrent((float) (60),ba)-__c.DipToCurrent((int) (10))),(int) (__c.PerYToCurrent((float) (80),ba)-__c.DipToCurrent((int) (70))-_mt*__c.DipToCurrent((int) (45))));
_table1._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),_ptable.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_ptable.getWidth(),_ptable.getHeight());
_dlgparams.setTitleHeight(__c.DipToCurrent((int) (70)));
_dlgparams.setDialogBody(_dialogbody.getObject());
_dlgparams.setBodyWidth(__c.PerXToCurrent((float) (60),ba));
_dlgparams.setBodyHeight((int) ((__c.PerYToCurrent((float) (80),ba))-__c.DipToCurrent((int) (60))));
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
return "";
}
public String  _searchtext_enterpressed() throws Exception{
// Enter reloads the table only when a query can be built; _ref's result is ignored here.
if ((_make_query()).equals("") == false) { 
_ref();};
return "";
}
public String  _searchtext_textchanged(String _text1,String _text2) throws Exception{
double _mt = 0;
_mt = main._reheight;
try {
// Hides the delete button when the box is empty and gives the text the full width; with text, it
// is shifted 25dip*mt right, e.g. 25 px at mt=1, to clear the button.
if ((_text2).equals("")) { 
_searchtext.setLeft((int) (0));
_btn_delete.setVisible(__c.False);
_searchtext.setWidth(_searchbase.getWidth());
 }else {
_searchtext.setLeft((int) (__c.DipToCurrent((int) (25))*_mt));
_btn_delete.setVisible(__c.True);
_searchtext.setWidth((int) (_searchbase.getWidth()-__c.DipToCurrent((int) (25))*_mt));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log(BA.ObjectToString(__c.LastException(ba)));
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
public String  _set_temp_id(String _id) throws Exception{
_temp_id = _id;
return "";
}
public String  _setacticvebordercolor(int _m) throws Exception{
_acticvebordercolor = _m;
// Only the stored active color changes; it is used the next time the field gains focus, and the
// border is redrawn with the default color.
_mbase.setBackground(_mbase_background(_defaultbordercolor,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),_back_color).getObject());
return "";
}
public String  _setcolor(int _m) throws Exception{
_back_color = _m;
_mbase.setBackground(_mbase_background(_defaultbordercolor,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),_back_color).getObject());
return "";
}
public String  _setdefaultbordercolor(int _c) throws Exception{
_defaultbordercolor = _c;
_mbase.setBackground(_mbase_background(_defaultbordercolor,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),_back_color).getObject());
return "";
}
public String  _setenabled(boolean _b) throws Exception{
_mbase.setEnabled(_b);
_edtext.setEnabled(_b);
return "";
}
public String  _setforcedonebutton(boolean _b) throws Exception{
_edtext.setForceDoneButton(_b);
return "";
}
public String  _setgravity(int _g) throws Exception{
_edtext.setGravity(_g);
return "";
}
public String  _setheight(int _h) throws Exception{
_mbase.setHeight(_h);
_edtext.setHeight(_h);
_btn_image.setHeight((int) (_h-__c.DipToCurrent((int) (4))));
return "";
}
public String  _sethint(String _s) throws Exception{
_edtext.setHint(_s);
return "";
}
public String  _sethintcolor(int _c) throws Exception{
_edtext.setHintColor(_c);
return "";
}
public String  _setinputtype(int _it) throws Exception{
_edtext.setInputType(_it);
return "";
}
public String  _setleft(int _l) throws Exception{
_mbase.setLeft(_l);
return "";
}
public String  _setpasswordmode(boolean _b) throws Exception{
_edtext.setPasswordMode(_b);
return "";
}
public String  _setquery(String _table,String[] _head,String[] _field,String[] _type,String[] _searching_fields,String _otherfilters,String[] _groupbyfields,String[] _orderbyfields,int[] _columnswidth) throws Exception{
_tablename = _table;
_heads = _head;
_types = _type;
_fields = _field;
_search_fields = _searching_fields;
_otherfilter = _otherfilters;
_groupby_fields = _groupbyfields;
_orderby_fields = _orderbyfields;
_columnswidths = _columnswidth;
return "";
}
public String  _setselectionstart(int _ss) throws Exception{
_edtext.setSelectionStart(_ss);
return "";
}
public String  _setsingleline(boolean _b) throws Exception{
_edtext.setSingleLine(_b);
return "";
}
public String  _settext(String _t) throws Exception{
_edtext.setText(BA.ObjectToCharSequence(_t));
return "";
}
public String  _settextcolor(int _c) throws Exception{
_edtext.setTextColor(_c);
return "";
}
public String  _settextlength(int _l) throws Exception{
_textlength = _l;
return "";
}
public String  _settextsize(float _s) throws Exception{
_edtext.setTextSize(_s);
return "";
}
public String  _settop(int _t) throws Exception{
_mbase.setTop(_t);
return "";
}
public String  _settypeface(TypefaceWrapper _t) throws Exception{
_edtext.setTypeface(_t.getObject());
return "";
}
public String  _setvisible(boolean _b) throws Exception{
_mbase.setVisible(_b);
return "";
}
public String  _setwidth(int _w) throws Exception{
_mbase.setWidth(_w);
// The button and text sizes are computed from the current height, so _setheight should run before
// _setwidth when both change.
_btn_image.setWidth((int) (_mbase.getHeight()-__c.DipToCurrent((int) (4))));
_edtext.setWidth((int) (_w-_mbase.getHeight()+__c.DipToCurrent((int) (10))));
_edtext.setLeft((int) (_mbase.getHeight()-__c.DipToCurrent((int) (10))));
return "";
}
public String  _setwrap(boolean _b) throws Exception{
_edtext.setWrap(_b);
return "";
}
public String  _table1_cellclick(int _column,int _row) throws Exception{
// Column 0 is the id; the text shown is column 1, or column 0 again when the table has a single
// column.
_temp_id = _table1._getvalue((int) (0),_row);
if (_mnumberofcolumns==1) { 
_temp_searchtext = _table1._getvalue((int) (0),_row);
 }else {
_temp_searchtext = _table1._getvalue((int) (1),_row);
 };
// _temp_id is set before the text so that a TextChanged raised for this text passes the new id to
// the callback.
_edtext.setText(BA.ObjectToCharSequence(_temp_searchtext));
_searchdialog.CloseDialog(DialogResponse.POSITIVE);
return "";
}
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
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound for every name, leaving dispatch to the BA lookup
// through htSubs.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
