package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A grid on a base panel: a header row of labels and a vertical scroll view with one row of cell
 * labels per record. The loaders run a query on SQLite, MySQL or MS-SQL and keep every column of
 * every row, hidden ones too (a width of 0 hides a column: its header label is invisible and it
 * gets no cells, but _getvalue still returns its values). Type "S" is text as read; "DD" is an
 * amount, shown with exactly main._users_digits decimals and grouping, right-aligned; "DC" is a
 * quantity, shown with up to main._users_digits decimals and no grouping. A tap on a cell selects
 * its row and raises <EventName>_CellClick(col, row) on the callback when that sub exists.
 */
public class table1d extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
		if (ba == null) {
			ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "net.zalnetro.waiter.table1d");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
		}
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", net.zalnetro.waiter.table1d.class).invoke(this, new Object[] {null});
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
public anywheresoftware.b4a.objects.PanelWrapper _pheader = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _hlabels = null;
public anywheresoftware.b4a.objects.collections.List _data = null;
public anywheresoftware.b4a.objects.collections.List _rows = null;
public String[] _mheaders = null;
public String[] _mfields = null;
public String[] _mtypes = null;
public int[] _mwidths = null;
public int _mnumberofcolumns = 0;
public int _mtablebackcolor = 0;
public boolean _mflag = false;
public int _rowheight = 0;
public int _headerheight = 0;
public int _selectedrow = 0;
public int _selectedcolor = 0;
public int _linecolor = 0;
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
// The views are created and added once; a later load only refills them.
if (anywheresoftware.b4a.keywords.Common.Not(_mbase.IsInitialized())) { 
_mbase.Initialize(ba,"mBase");
_mbase.setColor(_mtablebackcolor);
_pheader.Initialize(ba,"pHeader");
_pheader.setColor(_main._headbackcolor);
_sv.Initialize(ba,(int) (0));
_sv.setColor(_mtablebackcolor);
_activity.AddView((android.view.View)(_mbase.getObject()),_leftx,_topy,_widthx,_heightx);
_mbase.AddView((android.view.View)(_pheader.getObject()),(int) (0),(int) (0),_widthx,_headerheight);
_mbase.AddView((android.view.View)(_sv.getObject()),(int) (0),_headerheight,_widthx,(int) (_heightx-_headerheight));
_showheaders();
_showrows();
 };
return "";
}
/**
 * The text a cell shows and _getvalue returns: "DD" amounts with exactly users_digits decimals and
 * grouping (1234.5 gives 1,234.50 with 2 digits), "DC" quantities with up to users_digits decimals
 * (2.50 gives 2.5). Text that is not a number stays as read; Null gives "".
 */
public String  _cellvalue(String _value,String _type) throws Exception{
double _d = 0;
if (_value==null) { 
return "";};
if ((_type).equals("DD") || (_type).equals("DC")) { 
try {
_d = Double.parseDouble(_value.trim());
 } 
       catch (Exception e) {
return _value;
 };
if ((_type).equals("DD")) { 
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_d,(int) (1),_main._users_digits,_main._users_digits,anywheresoftware.b4a.keywords.Common.True);};
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_d,(int) (1),_main._users_digits,(int) (0),anywheresoftware.b4a.keywords.Common.False);
 };
return _value;
}
/**
 * A tap on a cell. The cell's tag holds its column and row.
 */
public String  _cell_click() throws Exception{
int[] _pos = null;
_pos = (int[])(((android.view.View)(BA.senderHolder.get())).getTag());
_selectrow(_pos[1]);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_CellClick")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_CellClick",(Object)(_pos[0]),(Object)(_pos[1]));
 };
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_pheader = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_hlabels = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
_data = new anywheresoftware.b4a.objects.collections.List();
_data.Initialize();
_rows = new anywheresoftware.b4a.objects.collections.List();
_rows.Initialize();
_mheaders = new String[(int) (0)];
_mfields = new String[(int) (0)];
_mtypes = new String[(int) (0)];
_mwidths = new int[(int) (0)];
_mnumberofcolumns = 0;
_mtablebackcolor = 0;
_mflag = false;
_rowheight = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_main._reheight);
_headerheight = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_main._reheight);
_selectedrow = (int) (-1);
_selectedcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (173),(int) (216),(int) (230));
_linecolor = anywheresoftware.b4a.keywords.Common.Colors.Gray;
return "";
}
public int  _columncount() throws Exception{
return _mheaders.length;
}
/**
 * The header label of a column: its text is the header, its width the column width, and it is
 * invisible when the width is 0.
 */
public anywheresoftware.b4a.objects.LabelWrapper  _getheader(int _col) throws Exception{
return _hlabels[_col];
}
public String  _getvalue(int _col,int _row) throws Exception{
return ((String[])(_data.Get(_row)))[_col];
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,int _numberofcolumns,int _tablebackcolor,boolean _flag) throws Exception{
innerInitialize(_ba);
// innerInitialize runs _class_globals, which resets these fields, so they are assigned after it.
_meventname = _eventname;
_mcallback = _callback;
_mnumberofcolumns = _numberofcolumns;
_mtablebackcolor = _tablebackcolor;
_mflag = _flag;
return "";
}
public int  _loadmssqldb(String[] _headers,String[] _fields,String[] _types,int[] _widths,String _query,net.zalnetro.libs.MSSQL _db) throws Exception{
net.zalnetro.libs.MSSQLCursor _cur = null;
int _i = 0;
int _j = 0;
String[] _values = null;
_setcolumns(_headers,_fields,_types,_widths);
_cur = _db.ExecQuery(_query);
{
final int step = 1;
final int limit = (int) (_cur.RowCount()-1);
for (_i = (int) (0) ;_i <= limit ;_i = _i + step ) {
_cur.Position(_i);
_values = new String[_mfields.length];
for (_j = (int) (0) ;_j < _mfields.length ;_j = _j + 1 ) {
_values[_j] = _cellvalue(_cur.GetString(_mfields[_j]),_mtypes[_j]);
 }
_data.Add((Object)(_values));
 }
};
_cur.Close();
_showrows();
return _data.getSize();
}
public int  _loadmysqldb(String[] _headers,String[] _fields,String[] _types,int[] _widths,String _query,net.zalnetro.libs.MYSQL _db) throws Exception{
net.zalnetro.libs.MYSQLCursor _cur = null;
int _i = 0;
int _j = 0;
String[] _values = null;
_setcolumns(_headers,_fields,_types,_widths);
_cur = _db.ExecQuery(_query);
{
final int step = 1;
final int limit = (int) (_cur.RowCount()-1);
for (_i = (int) (0) ;_i <= limit ;_i = _i + step ) {
_cur.Position(_i);
_values = new String[_mfields.length];
for (_j = (int) (0) ;_j < _mfields.length ;_j = _j + 1 ) {
_values[_j] = _cellvalue(_cur.GetString(_mfields[_j]),_mtypes[_j]);
 }
_data.Add((Object)(_values));
 }
};
_cur.Close();
_showrows();
return _data.getSize();
}
/**
 * Runs the query and keeps one value per field and row, then shows the rows. Returns the number of
 * rows loaded (also given later by _rowcount).
 */
public int  _loadsqlitedb(String[] _headers,String[] _fields,String[] _types,int[] _widths,String _query,anywheresoftware.b4a.sql.SQL _db) throws Exception{
return _loadsqlitedb2(_headers,_fields,_types,_widths,_query,_db,(String[])(anywheresoftware.b4a.keywords.Common.Null));
}
/**
 * As _loadsqlitedb, with the query's ? parameters bound, in order, to _args (Null for none), so
 * that text typed by the user reaches SQLite as a value and not as part of the SQL.
 */
public int  _loadsqlitedb2(String[] _headers,String[] _fields,String[] _types,int[] _widths,String _query,anywheresoftware.b4a.sql.SQL _db,String[] _args) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
int _j = 0;
String[] _values = null;
_setcolumns(_headers,_fields,_types,_widths);
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject(_db.ExecQuery2(_query,_args));
{
final int step = 1;
final int limit = (int) (_cur.getRowCount()-1);
for (_i = (int) (0) ;_i <= limit ;_i = _i + step ) {
_cur.setPosition(_i);
_values = new String[_mfields.length];
for (_j = (int) (0) ;_j < _mfields.length ;_j = _j + 1 ) {
_values[_j] = _cellvalue(_cur.GetString(_mfields[_j]),_mtypes[_j]);
 }
_data.Add((Object)(_values));
 }
};
_cur.Close();
_showrows();
return _data.getSize();
}
public int  _rowcount() throws Exception{
return _data.getSize();
}
/**
 * Paints the selected row and clears the previous one. -1 clears the selection.
 */
public String  _selectrow(int _row) throws Exception{
if (_selectedrow>-1 && _selectedrow<_rows.getSize()) { 
_paintrow(_selectedrow,anywheresoftware.b4a.keywords.Common.Colors.Transparent);};
_selectedrow = _row;
if (_selectedrow>-1 && _selectedrow<_rows.getSize()) { 
_paintrow(_selectedrow,_selectedcolor);};
return "";
}
public String  _paintrow(int _row,int _color) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _cells = null;
int _j = 0;
_cells = (anywheresoftware.b4a.objects.LabelWrapper[])(_rows.Get(_row));
for (_j = (int) (0) ;_j < _cells.length ;_j = _j + 1 ) {
if (_cells[_j]!=null) { 
_cells[_j].setBackground((android.graphics.drawable.Drawable)(_cellbackground(_color).getObject()));};
 }
return "";
}
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _cellbackground(int _color) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_color,(int) (0),(int) (1),_linecolor);
return _cd;
}
/**
 * Keeps the column settings of a load, empties the rows and the selection, and rebuilds the header
 * labels. The arrays are parallel; their length is the column count.
 */
public String  _setcolumns(String[] _headers,String[] _fields,String[] _types,int[] _widths) throws Exception{
int _i = 0;
_mheaders = _headers;
_mfields = _fields;
_mtypes = _types;
_mwidths = _widths;
_data.Initialize();
_selectedrow = (int) (-1);
_hlabels = new anywheresoftware.b4a.objects.LabelWrapper[_mheaders.length];
for (_i = (int) (0) ;_i < _mheaders.length ;_i = _i + 1 ) {
_hlabels[_i] = new anywheresoftware.b4a.objects.LabelWrapper();
_hlabels[_i].Initialize(ba,"Header");
_hlabels[_i].setText(BA.ObjectToCharSequence(_mheaders[_i]));
_hlabels[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_hlabels[_i].setTextSize((float) (14*_main._reheight));
_hlabels[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_hlabels[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_hlabels[_i].setBackground((android.graphics.drawable.Drawable)(_cellbackground(anywheresoftware.b4a.keywords.Common.Colors.Transparent).getObject()));
_hlabels[_i].setWidth(_columnwidth(_i));
_hlabels[_i].setHeight(_headerheight);
_hlabels[_i].setVisible(_columnwidth(_i)>0);
 }
_showheaders();
return "";
}
/**
 * A missing or negative width counts as 0 (hidden).
 */
public int  _columnwidth(int _col) throws Exception{
if (_col>=_mwidths.length || _mwidths[_col]<0) { 
return (int) (0);};
return _mwidths[_col];
}
public String  _setheight(int _height) throws Exception{
if (_mbase.IsInitialized()) { 
_mbase.setHeight(_height);
_sv.setHeight((int) (_height-_headerheight));
 };
return "";
}
/**
 * Places the header labels side by side, from the left, skipping hidden columns.
 */
public String  _showheaders() throws Exception{
int _i = 0;
int _x = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_pheader.IsInitialized())) { 
return "";};
_pheader.RemoveAllViews();
_x = (int) (0);
for (_i = (int) (0) ;_i < _hlabels.length ;_i = _i + 1 ) {
_pheader.AddView((android.view.View)(_hlabels[_i].getObject()),_x,(int) (0),_columnwidth(_i),_headerheight);
_hlabels[_i].setVisible(_columnwidth(_i)>0);
_x = (int) (_x+_columnwidth(_i));
 }
return "";
}
/**
 * Rebuilds the cell labels from _data: one label per visible column and row, tagged with its
 * column and row for _cell_click. Hidden columns get no cell.
 */
public String  _showrows() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper[] _cells = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String[] _values = null;
int _i = 0;
int _j = 0;
int _x = 0;
_rows.Initialize();
if (anywheresoftware.b4a.keywords.Common.Not(_sv.IsInitialized())) { 
return "";};
_p = _sv.getPanel();
_p.RemoveAllViews();
for (_i = (int) (0) ;_i < _data.getSize() ;_i = _i + 1 ) {
_values = (String[])(_data.Get(_i));
_cells = new anywheresoftware.b4a.objects.LabelWrapper[_values.length];
_x = (int) (0);
for (_j = (int) (0) ;_j < _values.length ;_j = _j + 1 ) {
if (_columnwidth(_j)>0) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"Cell");
_lbl.setText(BA.ObjectToCharSequence(_values[_j]));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setTextSize((float) (14*_main._reheight));
if ((_mtypes[_j]).equals("DD")) { 
_lbl.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));}
else {
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);};
_lbl.setBackground((android.graphics.drawable.Drawable)(_cellbackground(anywheresoftware.b4a.keywords.Common.Colors.Transparent).getObject()));
((android.view.View)(_lbl.getObject())).setTag((Object)(new int[]{_j,_i}));
_p.AddView((android.view.View)(_lbl.getObject()),_x,(int) (_i*_rowheight),_columnwidth(_j),_rowheight);
_cells[_j] = _lbl;
_x = (int) (_x+_columnwidth(_j));
 };
 }
_rows.Add((Object)(_cells));
 }
_p.setHeight((int) (_data.getSize()*_rowheight));
((android.widget.ScrollView)(_sv.getObject())).scrollTo((int) (0),(int) (0));
return "";
}
}
