/*
 * Shows a customer search dialog: a bordered search field with a clear button above a table,
 * hosted in a BetterDialogs custom dialog. _show builds the layout on first use and stores the
 * query settings through _setquery. _make_query turns those settings and the current search text
 * into a SELECT statement. _ref then opens the active database connection when needed and loads
 * the rows into the table. Pressing Enter or the clear button rebuilds the query and reloads;
 * clicking a cell keeps that row's first two values for _get_code and _get_name, closes the
 * dialog, and forwards the close to the caller's <eventname>_Closing sub.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import flm.b4a.betterdialogs.BetterDialogs;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frml206 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub table, filled by the first instance that runs
     * innerInitialize.
     */
    private static HashMap<String, Method> htSubs;
    
    public Common __c = null;
/**
 * Scale factor copied from _main._reheight in _class_globals; it multiplies dip sizes for vertical
 * extents, the search text size and the search field's left inset.
 */
public double _r = 0;
public String _eventname = "";
public Object _callback = null;
public int _back_color = 0;
public int _text_color = 0;
/**
 * Table view that shows the query result; cell clicks arrive as _table1_cellclick because _show
 * initializes it with this object and the prefix "Table1".
 */
public table1d _table1 = null;
public ButtonWrapper _btn_delete = null;
public EditTextWrapper _searchtext = null;
public BetterDialogs _searchdialog = null;
public BetterDialogs.CustomDlgParams _dlgparams = null;
public PanelWrapper _mbase1 = null;
public PanelWrapper _dialogbody = null;
public PanelWrapper _ptable = null;
/**
 * The column widths, headers, fields and types are passed in parallel to the table loader, so they
 * are expected to line up index by index.
 */
public int[] _columnswidths = null;
public String _scode = "";
public String _sname = "";
public String _tablename = "";
public String _query = "";
/**
 * Empty arrays by default; _make_query skips each clause whose array is empty, and with an empty
 * _fields it builds no query at all.
 */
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

/**
 * Clearing the text puts the field back at full width with the button hidden, then reloads. An
 * empty search makes every Like pattern '%%', which matches any non-null value.
 */
public String  _btn_delete_click() throws Exception{
_searchtext.setText(BA.ObjectToCharSequence(""));
_searchtext.setLeft((int) (0));
_searchtext.setWidth(_mbase1.getWidth());
_btn_delete.setVisible(__c.False);
// An empty query means no fields or no table name are set, so nothing is loaded.
if ((_make_query()).equals("") == false) { 
_ref();};
return "";
}
/**
 * Runs from innerInitialize and resets every field. Anything _initialize assigns must therefore
 * come after that call.
 */
public String  _class_globals() throws Exception{
// Read once here, so a later change to _main._reheight does not affect this instance.
_r = _main._reheight;
_eventname = "";
_callback = new Object();
_back_color = __c.Colors.White;
_text_color = __c.Colors.Black;
_table1 = new table1d();
_btn_delete = new ButtonWrapper();
_searchtext = new EditTextWrapper();
_searchdialog = new BetterDialogs();
_dlgparams = new BetterDialogs.CustomDlgParams();
_mbase1 = new PanelWrapper();
_dialogbody = new PanelWrapper();
_ptable = new PanelWrapper();
_columnswidths = new int[(int) (0)];
;
_scode = "";
_sname = "";
_tablename = "";
_query = "";
_fields = new String[(int) (0)];
java.util.Arrays.fill(_fields,"");
_search_fields = new String[(int) (0)];
java.util.Arrays.fill(_search_fields,"");
_heads = new String[(int) (0)];
java.util.Arrays.fill(_heads,"");
_otherfilter = "";
_groupby_fields = new String[(int) (0)];
java.util.Arrays.fill(_groupby_fields,"");
_orderby_fields = new String[(int) (0)];
java.util.Arrays.fill(_orderby_fields,"");
_types = new String[(int) (0)];
java.util.Arrays.fill(_types,"");
return "";
}
/**
 * Returns the code from the last clicked row, or "" if no cell has been clicked since
 * initialization.
 */
public String  _get_code() throws Exception{
if (true) return _scode;
return "";
}
public String  _get_name() throws Exception{
if (true) return _sname;
return "";
}
/**
 * Builds the search bar pieces but does not place them; _show adds them to the dialog body.
 */
public String  _initialize(BA _ba,Object _callbacksub,String _eventname_sub) throws Exception{
// Must come first, because it runs _class_globals, which would wipe _eventname and _callback if
// they were set earlier.
innerInitialize(_ba);
_eventname = _eventname_sub;
_callback = _callbacksub;
_mbase1.Initialize(ba,"mBase1");
// The search bar gets a blue 2dip outline filled with _back_color, white by default.
_mbase1.setBackground(_mbase_background(__c.Colors.RGB(23,(int) (126),(int) (251)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),_back_color).getObject());
_btn_delete.Initialize(ba,"btn_delete");
_btn_delete.SetBackgroundImage(_main._images_service[(int) (3)].getObject());
_searchtext.Initialize(ba,"SearchText");
_searchtext.setTextSize((float) (16*_r));
_searchtext.setSingleLine(__c.True);
_searchtext.setTextColor(_text_color);
// A fully transparent colour, so the field shows the outlined panel behind it.
_searchtext.setColor(__c.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
return "";
}
/**
 * Rebuilds _query from scratch each call, because the first field assignment uses "Select "
 * instead of appending. Example: fields {Code, Name}, table ACC_B, search fields {Code, Name},
 * text ab, filter F, order by {Code} gives Select Code, Name From ACC_B Where (Code Like '%ab%' Or
 * Name Like '%ab%') And F Order By Code.
 */
public String  _make_query() throws Exception{
int _i = 0;
if (_fields.length>0 && (_tablename).equals("") == false) { 
{
final int step2 = 1;
final int limit2 = (int) (_fields.length-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
if (_i>0) { 
_query = _query+", "+_fields[_i];
 }else {
// The first field starts the statement; each later field is joined with a comma.
_query = "Select "+_fields[_i];
 };
 }
};
_query = _query+" From "+_tablename;
{
final int step12 = 1;
final int limit12 = (int) (_search_fields.length-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
// single quotes in the search text are doubled so it stays inside the literal
if (_i>0) { 
_query = _query+" Or "+_search_fields[_i]+" Like '%"+BA.ObjectToString(_searchtext.getText()).replace("'", "''")+"%'";
 }else {
_query = _query+" Where ("+_search_fields[_i]+" Like '%"+BA.ObjectToString(_searchtext.getText()).replace("'", "''")+"%'";
 };
 }
};
// Closes the parenthesis that the first search field opened. This keeps the Or chain grouped
// before any And filter is appended.
if (_search_fields.length>0) { 
_query = _query+")";
 };
// The extra filter joins with And when a Where clause already exists from the search fields.
// Otherwise it starts the Where clause itself.
if ((_otherfilter).equals("") == false && _search_fields.length>0) { 
_query = _query+" And "+_otherfilter;
 }else if((_otherfilter).equals("") == false && _search_fields.length==0) { 
_query = _query+" Where "+_otherfilter;
 };
{
final int step24 = 1;
final int limit24 = (int) (_groupby_fields.length-1);
for (_i = (int) (0) ; (step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24); _i = ((int)(0 + _i + step24)) ) {
if (_i>0) { 
_query = _query+", "+_groupby_fields[_i];
 }else {
_query = _query+" Group By "+_groupby_fields[_i];
 };
 }
};
{
final int step30 = 1;
final int limit30 = (int) (_orderby_fields.length-1);
for (_i = (int) (0) ; (step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30); _i = ((int)(0 + _i + step30)) ) {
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
if (true) return _query;
return "";
}
/**
 * Fills with _clr2 and outlines with _clr1. _strokeSize and _r go to Initialize2 in the order
 * shown; both are 2dip in the only call here.
 */
public ColorDrawable  _mbase_background(int _clr1,int _strokeSize,int _r,int _clr2) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _solid = null;
_solid = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_solid.Initialize2(_clr2,_strokeSize,_r,_clr1);
if (true) return _solid;
return null;
}
// opens the configured database when needed, then loads the query result into the table
public boolean  _ref() throws Exception{
boolean _dok = false;
_dok = __c.False;
// SQLite is used when _main._databasetype is true, and is opened only if not yet initialized. The
// server branch checks SType: 0 reopens a closed MySQL connection, 1 reopens a closed MS SQL
// connection, and any other case counts as ready.
if (_main._databasetype && _main._sqldb.IsInitialized()==__c.False) { 
_main._sqldb = _mod1._open_sqlite_database(ba,_main._sqldb);
_dok = __c.True;
 }else if (_main._databasetype==__c.False) { 
if (_main._hosting.SType==(int) (0) && _main._mysqldb.isClosed()) { 
_dok = _mod1._open_database(ba);
 }else if (_main._hosting.SType==(int) (1)) { 
if (_main._mssqldb.isClosed()) { 
_dok = _mod1._open_database(ba);
 }else {
_dok = __c.True;
 };
 }else {
_dok = __c.True;
 };
 }else {
_dok = __c.True;
 };
// The loader follows the same type and SType choice as the open step. Any SType other than 0 reads
// from the MS SQL connection.
if (_dok) { 
if (_main._databasetype) { 
_table1._loadsqlitedb(_heads,_fields,_types,_columnswidths,_query,_main._sqldb);
 }else {
if (_main._hosting.SType==(int) (0)) { 
_table1._loadmysqldb(_heads,_fields,_types,_columnswidths,_query,_main._mysqldb);
 }else {
_table1._loadmssqldb(_heads,_fields,_types,_columnswidths,_query,_main._mssqldb);
 };
 };
 };
if (true) return _dok;
return false;
}
/**
 * The tag is the dialog result, for example POSITIVE when a cell click closed it. The callback is
 * skipped when the caller defines no matching sub.
 */
public String  _searchdialog_closing(int _tag) throws Exception{
if (__c.SubExists(ba,_callback,_eventname+"_Closing")) { 
__c.CallSubNew2(ba,_callback,_eventname+"_Closing",_tag);};
return "";
}
/**
 * Submitting the search text re-runs the query. Text changes alone only adjust the layout.
 */
public String  _searchtext_enterpressed() throws Exception{
if ((_make_query()).equals("") == false) { 
_ref();};
return "";
}
/**
 * A non-empty text shifts the field right by 25dip times the scale to uncover the clear button,
 * and shrinks its width by the same amount so its right edge stays put.
 */
public String  _searchtext_textchanged(String _old,String _new) throws Exception{
if ((_new).equals("")) { 
_searchtext.setLeft((int) (0));
_btn_delete.setVisible(__c.False);
_searchtext.setWidth(_mbase1.getWidth());
 }else {
_searchtext.setLeft((int) (__c.DipToCurrent((int) (25))*_main._reheight));
_btn_delete.setVisible(__c.True);
_searchtext.setWidth((int) (_mbase1.getWidth()-(__c.DipToCurrent((int) (25))*_main._reheight)));
 };
return "";
}
/**
 * Stores the arrays as given, without copying them. Later changes by the caller to these arrays
 * will show up in the next _make_query.
 */
public String  _setquery(String _tname,String[] _hdrs,String[] _flds,String[] _typ,String[] _search_flds,String _filter,String[] _group_by,String[] _order_by,int[] _columns_width) throws Exception{
_tablename = _tname;
_heads = _hdrs;
_types = _typ;
_fields = _flds;
_search_fields = _search_flds;
_otherfilter = _filter;
_groupby_fields = _group_by;
_orderby_fields = _order_by;
_columnswidths = _columns_width;
return "";
}
/**
 * _search_txt seeds the search field. The dialog only appears if the query is non-empty and _ref
 * succeeds.
 */
public String  _show(anywheresoftware.b4a.objects.ActivityWrapper _aw,String _search_txt) throws Exception{
// The layout and query settings are built only on the first call, because the dialog body stays
// initialized afterwards.
if (_dialogbody.IsInitialized()==__c.False) { 
_dlgparams.Initialize();
_dialogbody.Initialize(ba,"DialogBody");
_ptable.Initialize(ba,"PTable");
_table1._initialize(ba,this,"Table1",(int) (2),__c.Colors.RGB((int) (144),(int) (238),(int) (144)),__c.True);
// _mod1._screenmod decides between two size sets: 85% width by 60% height, or 60% width by 80%
// height.
if (_mod1._screenmod(ba,_aw)) { 
_dialogbody.AddView((android.view.View)(_mbase1.getObject()),__c.DipToCurrent((int) (5)),(int) (__c.DipToCurrent((int) (5))*_r),(int) (__c.PerXToCurrent((float) (85),ba)-__c.DipToCurrent((int) (10))),(int) (__c.DipToCurrent((int) (35))*_r));
_mbase1.AddView((android.view.View)(_btn_delete.getObject()),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),(int) (__c.DipToCurrent((int) (31))*_r),(int) (__c.DipToCurrent((int) (31))*_r));
_mbase1.AddView((android.view.View)(_searchtext.getObject()),(int) (__c.DipToCurrent((int) (25))*_r),(int) (0),(int) (_mbase1.getWidth()-(__c.DipToCurrent((int) (25))*_r)),(int) (__c.DipToCurrent((int) (35))*_r));
// The table panel starts 45dip times the scale down, below the 35dip search bar plus margins. Its
// height is the body height minus a further 70dip and that offset, so the table ends above the
// dialog's bottom edge.
_dialogbody.AddView((android.view.View)(_ptable.getObject()),__c.DipToCurrent((int) (5)),(int) (__c.DipToCurrent((int) (45))*_r),(int) (__c.PerXToCurrent((float) (85),ba)-__c.DipToCurrent((int) (10))),(int) (__c.PerYToCurrent((float) (60),ba)-__c.DipToCurrent((int) (70))-__c.DipToCurrent((int) (45))*_r));
_table1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_ptable.getObject()))),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_ptable.getWidth(),_ptable.getHeight());
_dlgparams.setTitleHeight(__c.DipToCurrent((int) (70)));
_dlgparams.setDialogBody(_dialogbody.getObject());
_dlgparams.setBodyWidth((int) (__c.PerXToCurrent((float) (85),ba)));
_dlgparams.setBodyHeight((int) (__c.PerYToCurrent((float) (60),ba)-__c.DipToCurrent((int) (60))));
// Only the header labels depend on _main._xlang; the table, fields, filter and ordering are the
// same in both languages.
if (_main._xlang==0) { 
_setquery("ACC_B",new String[]{"رمز الزبون","إسم الزبون"},new String[]{"Code","Name"},new String[]{"S","S"},new String[]{"Code","Name","Phone1","Phone2","Phone3"},"Allow = 0 And SNoName = 'فرعي'",new String[(int) (0)],new String[]{"Code"},new int[]{__c.PerXToCurrent((float) (20),ba),(int) (__c.PerXToCurrent((float) (65),ba)-__c.DipToCurrent((int) (10)))});
 }else {
_setquery("ACC_B",new String[]{"Customer Code","Customer Name"},new String[]{"Code","Name"},new String[]{"S","S"},new String[]{"Code","Name","Phone1","Phone2","Phone3"},"Allow = 0 And SNoName = 'فرعي'",new String[(int) (0)],new String[]{"Code"},new int[]{__c.PerXToCurrent((float) (20),ba),(int) (__c.PerXToCurrent((float) (65),ba)-__c.DipToCurrent((int) (10)))});
 };
 }else {
// Same layout as the other branch, using the 60% width and 80% height set.
_dialogbody.AddView((android.view.View)(_mbase1.getObject()),__c.DipToCurrent((int) (5)),(int) (__c.DipToCurrent((int) (5))*_r),(int) (__c.PerXToCurrent((float) (60),ba)-__c.DipToCurrent((int) (10))),(int) (__c.DipToCurrent((int) (35))*_r));
_mbase1.AddView((android.view.View)(_btn_delete.getObject()),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),(int) (__c.DipToCurrent((int) (31))*_r),(int) (__c.DipToCurrent((int) (31))*_r));
_mbase1.AddView((android.view.View)(_searchtext.getObject()),(int) (__c.DipToCurrent((int) (25))*_r),(int) (0),(int) (_mbase1.getWidth()-(__c.DipToCurrent((int) (25))*_r)),(int) (__c.DipToCurrent((int) (35))*_r));
_dialogbody.AddView((android.view.View)(_ptable.getObject()),__c.DipToCurrent((int) (5)),(int) (__c.DipToCurrent((int) (45))*_r),(int) (__c.PerXToCurrent((float) (60),ba)-__c.DipToCurrent((int) (10))),(int) (__c.PerYToCurrent((float) (80),ba)-__c.DipToCurrent((int) (70))-__c.DipToCurrent((int) (45))*_r));
_table1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_ptable.getObject()))),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_ptable.getWidth(),_ptable.getHeight());
_dlgparams.setTitleHeight(__c.DipToCurrent((int) (70)));
_dlgparams.setDialogBody(_dialogbody.getObject());
_dlgparams.setBodyWidth((int) (__c.PerXToCurrent((float) (60),ba)));
_dlgparams.setBodyHeight((int) (__c.PerYToCurrent((float) (80),ba)-__c.DipToCurrent((int) (60))));
if (_main._xlang==0) { 
_setquery("ACC_B",new String[]{"رمز الزبون","إسم الزبون"},new String[]{"Code","Name"},new String[]{"S","S"},new String[]{"Code","Name","Phone1","Phone2","Phone3"},"Allow = 0 And SNoName = 'فرعي'",new String[(int) (0)],new String[]{"Code"},new int[]{__c.PerXToCurrent((float) (15),ba),(int) (__c.PerXToCurrent((float) (45),ba)-__c.DipToCurrent((int) (10)))});
 }else {
_setquery("ACC_B",new String[]{"Customer Code","Customer Name"},new String[]{"Code","Name"},new String[]{"S","S"},new String[]{"Code","Name","Phone1","Phone2","Phone3"},"Allow = 0 And SNoName = 'فرعي'",new String[(int) (0)],new String[]{"Code"},new int[]{__c.PerXToCurrent((float) (15),ba),(int) (__c.PerXToCurrent((float) (45),ba)-__c.DipToCurrent((int) (10)))});
 };
 };
 };
// Runs on every call, so reopening the dialog can start with a new search text.
_searchtext.setText(BA.ObjectToCharSequence(_search_txt));
if ((_make_query()).equals("") == false) { 
if (_ref()) { 
if (_main._xlang==0) { 
_dlgparams.setTitle("نافذة البحث");
}else {
_dlgparams.setTitle("Search Window");
};
// Detaches the body from any previous parent before BetterDialogs adds it to a new dialog.
_dialogbody.RemoveView();
_searchdialog.CanceledOnTouchOutside = __c.True;
_searchdialog.CustomDialog(_dlgparams,"SearchDialog",ba);
};};
return "";
}
/**
 * Column 0 is the code and column 1 the name, matching the field order given to _setquery in
 * _show. The clicked column is ignored.
 */
public String  _table1_cellclick(int _column,int _row) throws Exception{
_scode = _table1._getvalue((int) (0),_row);
_sname = _table1._getvalue((int) (1),_row);
// Closing with POSITIVE reaches _searchdialog_closing. That lets the caller read _get_code and
// _get_name there.
_searchdialog.CloseDialog(Common.DialogResponse.POSITIVE);
return "";
}

/**
 * Creates the BA only once per instance. A later _initialize call reuses it but still reruns
 * _class_globals.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "net.zalnetro.waiter.frml206");
        // Only the first instance loads the sub table by reflection; later instances reuse the
        // static copy.
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
    }
    // Either path runs _class_globals: by direct reflection in shell mode, otherwise as a raised
    // class_globals event.
    if (BA.isShellModeRuntimeCheck(ba)) 
		this.getClass().getMethod("_class_globals", net.zalnetro.waiter.frml206.class).invoke(this, new Object[] {null});
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// Records the sender for the handler, then reports that no sub is handled directly here.
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
