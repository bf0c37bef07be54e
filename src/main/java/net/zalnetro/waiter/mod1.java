package net.zalnetro.waiter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

import net.zalnetro.libs.MSSQLCursor;
import net.zalnetro.libs.MYSQLCursor;

/**
 * Code module of shared helpers: database access, conversions, dates, icons and view helpers.
 * The data subs (Data_Insert, Data_Update, Data_Delete, Add_Rec_Empty) work on the active
 * database: the local SQLite database through main._sqldb when main._databasetype is true,
 * otherwise MySQL through main._mysqldb when _hosting.SType is 0, and MSSQL through
 * main._mssqldb for any other value. SQL text given by the callers is sent as it is, because the
 * callers quote and escape their own literals. Only SQLite_Data_Update binds values, and it
 * works on SQLite alone. No sub keeps a cursor open after it returns.
 */
public class mod1 {
	/**
	 * Single instance whose fields point at the other modules. The static methods reach main
	 * only through it, and every access is static, so the null fields are never dereferenced.
	 */
	private static mod1 mostCurrent = new mod1();

public anywheresoftware.b4a.keywords.Common __c = null;
public net.zalnetro.waiter.main _main = null;
public net.zalnetro.waiter.mod2 _mod2 = null;
public net.zalnetro.waiter.frma201 _frma201 = null;
public net.zalnetro.waiter.frmn101 _frmn101 = null;
public net.zalnetro.waiter.frma208 _frma208 = null;
public net.zalnetro.waiter.constants _constants = null;
public net.zalnetro.waiter.frmn201 _frmn201 = null;
public net.zalnetro.waiter.frmn202 _frmn202 = null;
public net.zalnetro.waiter.menu _menu = null;
public net.zalnetro.waiter.files _files = null;
public net.zalnetro.waiter.starter _starter = null;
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
 * A code module has no instance object to return, so every call throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * mod1 keeps no process globals: every sub uses local cursors, so nothing needs creating here.
 */
public static String  _process_globals() throws Exception{
return "";
}

// Runs one statement that changes data on the active database. MySQL and MSSQL run with
// auto-commit, so every statement is committed at once and later reads see fresh data.
private static void _execute(String _sql) throws Exception{
if (mostCurrent._main._databasetype) { 
mostCurrent._main._sqldb.ExecNonQuery(_sql);
 }else if(mostCurrent._main._hosting.SType==0) { 
mostCurrent._main._mysqldb.ExecuteNonQuery(_sql,anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._main._mssqldb.ExecuteNonQuery(_sql,anywheresoftware.b4a.keywords.Common.False);
 };
}

/**
 * Opens the server connection that main._hosting names: MySQL when SType is 0, MSSQL otherwise.
 * main._databasetype is not looked at, because menu and files call this while the local
 * database is still the active one. A connection that is already open is kept. Failure of any
 * kind (unreachable server, wrong login, missing driver) gives false, after a message that tells
 * the user; an exception is stored as the last one. The JDBC calls run on the calling thread,
 * which is the UI thread for every caller, so network access is allowed on it first.
 */
public static boolean  _open_database(anywheresoftware.b4a.BA _ba) throws Exception{
main._shosting _hosting = mostCurrent._main._hosting;
// main fills the fields of _hosting without calling Initialize, so IsInitialized stays false
// and is not tested.
if (_hosting==null) { 
return anywheresoftware.b4a.keywords.Common.False;};
boolean _open = false;
try {
android.os.StrictMode.setThreadPolicy(new android.os.StrictMode.ThreadPolicy.Builder(android.os.StrictMode.getThreadPolicy()).permitNetwork().build());
if (_hosting.SType==0) { 
mostCurrent._main._mysqldb.setDatabase(_hosting.HostName,_hosting.DatabaseName,_hosting.UserName,_hosting.Password);
_open = mostCurrent._main._mysqldb.OpenConnection();
 }else {
mostCurrent._main._mssqldb.setDatabase(_hosting.HostName,_hosting.DatabaseName,_hosting.UserName,_hosting.Password);
_open = mostCurrent._main._mssqldb.OpenConnection();
 }
 } 
       catch (Exception e) {
			_ba.setLastException(e);
 }
if (_open==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0641\u0634\u0644 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u062e\u0627\u062f\u0645"),BA.ObjectToCharSequence(""),_ba);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Failed To Connect To The Server"),BA.ObjectToCharSequence(""),_ba);
 };
 };
return _open;
}

/**
 * Opens the active data file <main._datafile>.db in main._dblocation on _sql and returns it; the
 * callers store the result in main._sqldb. A database already open on _sql is closed first.
 * The file must exist: a missing file throws instead of leaving an empty database behind.
 */
public static anywheresoftware.b4a.sql.SQL  _open_sqlite_database(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql) throws Exception{
if (_sql==null) { 
_sql = new anywheresoftware.b4a.sql.SQL();};
_sql.Initialize(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db",anywheresoftware.b4a.keywords.Common.False);
return _sql;
}

/**
 * Makes sure the active database can take the writes of a save: opens the SQLite data file when
 * it is not open, or the server connection when it is closed. A failed server open is not
 * reported here; the writes that follow then fail.
 */
public static String  _open_net(anywheresoftware.b4a.BA _ba) throws Exception{
if (mostCurrent._main._databasetype) { 
if (mostCurrent._main._sqldb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sqldb = _open_sqlite_database(_ba,mostCurrent._main._sqldb);};
 }else if(mostCurrent._main._hosting.SType==0) { 
if (mostCurrent._main._mysqldb.isClosed()) { 
_open_database(_ba);};
 }else {
if (mostCurrent._main._mssqldb.isClosed()) { 
_open_database(_ba);};
 };
return "";
}

/**
 * Ends a save. It closes nothing: the callers query the same connection right after a save
 * (frmn202, frmn203 and frmn207 run _fill_card after _s_save), frmn206 calls it without
 * Open_Net, and every write has already been committed. So it is safe at any time.
 */
public static String  _close_net(anywheresoftware.b4a.BA _ba) throws Exception{
return "";
}

/**
 * INSERT INTO _table (_fields) VALUES (_values) on the active database. Both lists are ready-made
 * SQL and are used as they are.
 */
public static String  _data_insert(anywheresoftware.b4a.BA _ba,String _table,String _fields,String _values) throws Exception{
_execute("INSERT INTO "+_table+" ("+_fields+") VALUES ("+_values+")");
return "";
}

/**
 * UPDATE _table SET _values _where on the active database. _values is a ready-made
 * "Column = literal, ..." list and _where starts with " Where".
 */
public static String  _data_update(anywheresoftware.b4a.BA _ba,String _table,String _values,String _where) throws Exception{
_execute("UPDATE "+_table+" SET "+_values+_where);
return "";
}

/**
 * DELETE FROM _table _where on the active database. _where starts with " Where".
 */
public static String  _data_delete(anywheresoftware.b4a.BA _ba,String _table,String _where) throws Exception{
_execute("DELETE FROM "+_table+_where);
return "";
}

/**
 * UPDATE _table SET f1 = ?, f2 = ?, ... _where on the SQLite database (main._sqldb) only, with
 * _values bound in order, so the values need no quoting or escaping. Values past the fields' count
 * fill the ? marks in _where. For example fields {"Ras","LastDate"} with " Where [Number] = 3" give
 * "UPDATE ACC_Z SET Ras = ?, LastDate = ? Where [Number] = 3".
 */
public static String  _sqlite_data_update(anywheresoftware.b4a.BA _ba,String _table,String[] _fields,String[] _values,String _where) throws Exception{
String _sql = "";
int _i = 0;
_sql = "UPDATE "+_table+" SET ";
for (_i = 0; _i < _fields.length; _i++) {
if (_i>0) { 
_sql = _sql+", ";};
_sql = _sql+_fields[_i]+" = ?";
}
_sql = _sql+_where;
mostCurrent._main._sqldb.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(_values));
return "";
}

/**
 * Inserts a row into _table on the active database with only Number set, to the table's highest
 * Number plus 1 (1 for an empty table), and returns that Number. The other columns take their
 * defaults. Users, Constants, Others and Emp_Users are kept in step, so the four calls for a new
 * user give the same Number. _kind is not needed for this.
 */
public static int  _add_rec_empty(anywheresoftware.b4a.BA _ba,byte _kind,String _table) throws Exception{
int _number = 0;
String _query = "";
// COALESCE is understood by SQLite, MySQL and MSSQL alike.
_query = "SELECT COALESCE(MAX(Number), 0) + 1 AS NextNumber FROM "+_table;
if (mostCurrent._main._databasetype) { 
SQL.CursorWrapper _cur = new SQL.CursorWrapper();
_cur.setObject(mostCurrent._main._sqldb.ExecQuery(_query));
_cur.setPosition((int) (0));
_number = _cur.GetInt("NextNumber");
_cur.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
MYSQLCursor _mycur = mostCurrent._main._mysqldb.ExecQuery(_query);
_mycur.Position((int) (0));
_number = _mycur.GetInt("NextNumber");
_mycur.Close();
 }else {
MSSQLCursor _mscur = mostCurrent._main._mssqldb.ExecQuery(_query);
_mscur.Position((int) (0));
_number = _mscur.GetInt("NextNumber");
_mscur.Close();
 };
_execute("INSERT INTO "+_table+" (Number) VALUES ("+BA.NumberToString(_number)+")");
return _number;
}

/**
 * The date of _ticks as yyyy-MM-dd (e.g. 2024-03-05), the form every Date and LastDate column is
 * stored in and that dateedit._dateassql gives, so text order is date order for >=, <=, Between
 * and Order By. The pattern is fixed here and does not follow DateTime.DateFormat, which the
 * backups set to ddMMyy for the whole process. Digits are always Latin.
 */
public static String  _get_date(anywheresoftware.b4a.BA _ba,long _ticks) throws Exception{
java.text.SimpleDateFormat _format = new java.text.SimpleDateFormat("yyyy-MM-dd",java.util.Locale.US);
return _format.format(new java.util.Date(_ticks));
}

/**
 * The number in _text, or 0 when the text is empty, null or not a number. Grouping commas are
 * ignored, so "1,234.50" gives 1234.5, the text NumberFormat2 writes into the amount labels.
 */
public static double  _val(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
String _t = "";
if (_text==null) { 
return 0;};
_t = _text.trim().replace(",","");
if (_t.length()==0) { 
return 0;};
try {
return Double.parseDouble(_t);
 } 
       catch (NumberFormatException e) {
return 0;
 }
}

/**
 * True for the text True in any case ("True" from Change_To_String, "true" from
 * BA.ObjectToString) and for 1; false for anything else, including null and "".
 */
public static boolean  _cbool(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
String _t = "";
if (_text==null) { 
return anywheresoftware.b4a.keywords.Common.False;};
_t = _text.trim();
return _t.equalsIgnoreCase("True") || _t.equals("1");
}

/**
 * The SQL literal 'True' or 'False', quotes included, because the callers put it straight into
 * their SQL after "Column = ". The column then holds the text True or False, which CBool and
 * GetBlob read back as the same boolean.
 */
public static String  _change_to_string(anywheresoftware.b4a.BA _ba,boolean _value) throws Exception{
if (_value) { 
return "'True'";};
return "'False'";
}

// Arabic and English forms of the fixed terms stored in the tables: account levels (SNoName),
// final accounts (NameKh) and price names (Constants.SalePrice and PurPrice).
private static final String[][] _terms = new String[][]{
{"\u0631\u0626\u064a\u0633\u064a","Main"},
{"\u0641\u0631\u0639\u064a","Part"},
{"التشغيل","Operating Account"},
{"المتاجرة","Trading Account"},
{"الأرباح والخسائر","Gains & Losses"},
{"\u0627\u0644\u0645\u064a\u0632\u0627\u0646\u064a\u0629","Balance Sheet"},
{"\u0645\u0628\u064a\u0639 \u0637\u0627\u0648\u0644\u0629","Eat in Price"},
{"\u0645\u0628\u064a\u0639 \u0633\u0641\u0631\u064a","Takeaway Price"},
{"\u0645\u0628\u064a\u0639 \u062a\u0648\u0635\u064a\u0644","Delivery Price"},
{"\u0645\u0628\u064a\u0639 \u062e\u0627\u0635 1","Special Price 1"},
{"\u0645\u0628\u064a\u0639 \u062e\u0627\u0635 2","Special Price 2"},
{"\u0645\u0628\u064a\u0639 \u062e\u0627\u0635 3","Special Price 3"},
{"\u0622\u062e\u0631 \u0633\u0639\u0631","Last Price"},
{"\u0622\u062e\u0631 \u0633\u0639\u0631 \u0645\u0628\u064a\u0639","Last Sale Price"},
{"\u0623\u0639\u0644\u0649 \u0633\u0639\u0631 \u0645\u0628\u064a\u0639","Maximum Sale Price"},
{"\u0623\u062f\u0646\u0649 \u0633\u0639\u0631 \u0645\u0628\u064a\u0639","Minimum Sale Price"},
{"\u0648\u0633\u0637\u064a \u0633\u0639\u0631 \u0627\u0644\u0645\u0628\u064a\u0639","Average Sale Price"},
{"\u0622\u062e\u0631 \u0633\u0639\u0631 \u0634\u0631\u0627\u0621","Last Purchases Price"},
{"\u0622\u062e\u0631 \u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629","Last Cost Price"},
{"\u0623\u0639\u0644\u0649 \u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629","Maximum Cost Price"},
{"\u0648\u0633\u0637\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629","Average Cost"},
{"\u0623\u062f\u0646\u0649 \u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629","Minimum Cost Price"},
{"\u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629 \u062b\u0627\u0628\u062a","Fixed Cost Price"},
{"\u0634\u0631\u0627\u0621 \u0623\u0648\u0644 \u0627\u0644\u0645\u062f\u0629","Opening Purchase Price"},
{"\u062a\u0643\u0644\u0641\u0629 \u0623\u0648\u0644 \u0627\u0644\u0645\u062f\u0629","Opening Cost Price"}};

// The other form of _text: column _from holds the form looked up, column 1 - _from the result.
private static String _translate(String _text,int _from) {
if (_text==null) { 
return "";};
for (String[] _pair : _terms) {
if (_pair[_from].equals(_text.trim())) { 
return _pair[1-_from];};
}
return _text;
}

/**
 * The English form of a fixed Arabic term, e.g. "رئيسي" gives "Main". Any other text, English
 * terms included, comes back unchanged; null gives "".
 */
public static String  _to_english(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
return _translate(_text,(int) (0));
}

/**
 * The Arabic form of a fixed English term, e.g. "Main" gives "رئيسي". Any other text comes back
 * unchanged; null gives "".
 */
public static String  _to_arabic(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
return _translate(_text,(int) (1));
}

/**
 * _count bitmaps of one icon set from the assets: kind 1 menu1.png..., kind 2 service1.png...,
 * kind 5 files1.png..., so index i holds icon i+1. Kind 3 (categories) and kind 4 (products)
 * give _count entries that share one placeholder, category.png or product.png. Any other kind
 * gives _count wrappers without a bitmap. A count below 1 gives an empty array.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[]  _loading_images(anywheresoftware.b4a.BA _ba,int _kind,int _count) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _images = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _shared = null;
String _name = "";
int _i = 0;
_images = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[Math.max(_count,0)];
switch (_kind) {
case 1:
_name = "menu";
break;
case 2:
_name = "service";
break;
case 5:
_name = "files";
break;
case 3:
_shared = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"category.png");
break;
case 4:
_shared = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"product.png");
break;
}
for (_i = 0; _i < _images.length; _i++) {
_images[_i] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (_name.length()>0) { 
_images[_i] = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_name+BA.NumberToString(_i+1)+".png");
 }else if(_shared!=null) { 
_images[_i].setObject(_shared.getObject());
 };
}
return _images;
}

/**
 * True when the activity (or the panel wrapped in _activity) is portrait, i.e. at least as high
 * as it is wide; false in landscape. Before the view has a size, the screen size decides.
 */
public static boolean  _screenmod(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
int _width = 0;
int _height = 0;
if (_activity!=null && _activity.IsInitialized()) { 
_width = _activity.getWidth();
_height = _activity.getHeight();
 };
if (_width<=0 || _height<=0) { 
android.util.DisplayMetrics _metrics = _ba.context.getResources().getDisplayMetrics();
_width = _metrics.widthPixels;
_height = _metrics.heightPixels;
 };
return _height>=_width;
}

/**
 * A rounded box: fill colour _back_color, border _bwidth wide in _border, corner radius
 * _roundradii.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _label_background(anywheresoftware.b4a.BA _ba,int _border,int _roundradii,int _bwidth,int _back_color) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_back_color,_roundradii,_bwidth,_border);
return _cd;
}

/**
 * Background of an edit box: the border is _border while the box does not have the focus and
 * _border2 while it has; fill colour, radius and border width are the same in both states.
 */
public static anywheresoftware.b4a.objects.drawable.StateListDrawable  _edittext_background(anywheresoftware.b4a.BA _ba,int _border,int _border2,int _roundradii,int _bwidth,int _back_color) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = null;
_cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sd.Initialize();
_cd1.Initialize2(_back_color,_roundradii,_bwidth,_border);
_cd2.Initialize2(_back_color,_roundradii,_bwidth,_border2);
// The text keeps clear of the border and its corners: the box's padding replaces the larger one
// of the theme's own edit box.
final android.graphics.drawable.LayerDrawable _box1 = new android.graphics.drawable.LayerDrawable(new android.graphics.drawable.Drawable[]{_cd1.getObject()});
final android.graphics.drawable.LayerDrawable _box2 = new android.graphics.drawable.LayerDrawable(new android.graphics.drawable.Drawable[]{_cd2.getObject()});
_box1.setPadding(_roundradii+_bwidth,_roundradii+_bwidth,_roundradii+_bwidth,_roundradii+_bwidth);
_box2.setPadding(_roundradii+_bwidth,_roundradii+_bwidth,_roundradii+_bwidth,_roundradii+_bwidth);
// Android uses the first matching entry, so the not-focused entry comes first.
_sd.AddState2(new int[]{-android.R.attr.state_focused},(android.graphics.drawable.Drawable)(_box1));
_sd.AddState(android.R.attr.state_focused,(android.graphics.drawable.Drawable)(_box2));
return _sd;
}

/**
 * Shows _icon at the left of the button's caption, as tall as the caption's text, and returns the
 * same button.
 * Background, text and text settings stay as they are. A wrapper without a bitmap adds nothing.
 */
public static anywheresoftware.b4a.objects.ButtonWrapper  _add_icon_to_button(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
if (_icon!=null && _icon.IsInitialized()) { 
android.widget.Button _button = _btn.getObject();
android.graphics.drawable.BitmapDrawable _drawable = new android.graphics.drawable.BitmapDrawable(_button.getResources(),(android.graphics.Bitmap)(_icon.getObject()));
final int _size = (int) (_button.getTextSize());
_drawable.setBounds((int) (0),(int) (0),_size,_size);
_button.setCompoundDrawables(_drawable,null,null,null);
_button.setCompoundDrawablePadding(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
 };
return _btn;
}

/**
 * Lets the messages already waiting on the main thread run (a progress dialog being shown, view
 * changes), through B4A's DoEvents keyword.
 */
public static String  _do_events(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}

/**
 * The number of lines _label's text takes at the label's width. The label is measured here at
 * its set width, so the count is right even when no layout pass has run since the text, size or
 * width changed.
 */
public static int  _getlinecount(anywheresoftware.b4a.BA _ba,android.widget.TextView _label) throws Exception{
int _width = 0;
android.view.ViewGroup.LayoutParams _lp = _label.getLayoutParams();
_width = (_lp!=null && _lp.width>0) ? _lp.width : _label.getWidth();
if (_width>0) { 
_label.measure(android.view.View.MeasureSpec.makeMeasureSpec(_width,android.view.View.MeasureSpec.EXACTLY),android.view.View.MeasureSpec.makeMeasureSpec((int) (0),android.view.View.MeasureSpec.UNSPECIFIED));};
return _label.getLineCount();
}
}
