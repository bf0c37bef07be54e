/*
 * Shows a dialog that lists records from the Stock_F table as a grid of image buttons, filtered by
 * a from/to date pair and an invoice code. `_initialize` must run first: it creates the
 * `windowdetail` dialog and stores the caller's callback object and event name. `_show` builds the
 * search panel and the scrolling table on its first call only, then sets the code and calls
 * `_ref`. `_ref` queries one of three database back ends and lays out one button per row returned.
 * Clicking a button stores a number in `_numrec`, and closing the dialog passes that number back
 * through the `<eventname>_Closing` sub on the callback.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Runs as a B4A class instance: `BA` raises its events by name, and `callSub` below forwards no
 * name itself.
 */
public class frmm102 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table shared by every instance; it is filled by the first instance that
     * initializes and reused by the rest.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's `BA` only once, and loads the sub table from this class only while
     * the static table is still null. It then runs `_class_globals` to reset all fields. In shell
     * mode it calls the method by reflection; otherwise it raises the `class_globals` event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "net.zalnetro.waiter.frmm102");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", net.zalnetro.waiter.frmm102.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Gate for the date-change handlers: while false, changing either date does not refresh the
     * list. `_show` keeps it false while it writes the initial dates.
     */
    public boolean _dano = false;
    /**
     * Invoice code used in the query's CodeInv filter; the values 8, 9 and 10 also pick the button
     * image and label format.
     */
    public int _tcodeinv = 0;
    /**
     * Number of the last clicked button, or 0. This is the value sent to the callback on closing.
     */
    public int _numrec = 0;
    /**
     * Scale factor copied from `_main._reheight` in `_class_globals`; every dip size in the layout
     * is multiplied by it.
     */
    public double _r = 0;
    /**
     * Together with `_callback`, names the target of the closing notification: the sub called is
     * `_eventname` followed by "_Closing" on the `_callback` object.
     */
    public String _eventname = "";
    public Object _callback = null;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _vs = null;
    public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
    public net.zalnetro.waiter.dateedit _fdate = null;
    public net.zalnetro.waiter.dateedit _tdate = null;
    public net.zalnetro.waiter.windowdetail _frm_dialog = null;
    public anywheresoftware.b4a.objects.PanelWrapper _dialogbody = null;
    public anywheresoftware.b4a.objects.PanelWrapper _psearch = null;
    public anywheresoftware.b4a.objects.PanelWrapper _ptable = null;
    /**
     * Module references; `_main` supplies database handles, language flag, colours, scale and
     * images, and `_mod1` supplies the date conversion used in `_show`.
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
 * Builds a rounded `ColorDrawable`: `_backcolor` is the fill, `_radius` the corner radius,
 * `_frame` the border width and `_col` the border colour. `_show` uses it for the search panel's
 * header style.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _background(int _col,int _radius,int _frame,int _backcolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _iconroundcd = null;
_iconroundcd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_iconroundcd.Initialize2(_backcolor,_radius,_frame,_col);
return _iconroundcd;
}
/**
 * Handler for the `btn_Item` buttons. It parses the first argument as a number and truncates it
 * into `_numrec`, so "12.0" gives 12; a non-numeric string throws `NumberFormatException`.
 */
public String  _btn_item_click(String _unit,String _index) throws Exception{
_numrec = (int) (Double.parseDouble(_unit));
return "";
}
/**
 * Resets every field to its starting value and creates fresh, uninitialized view wrappers. `_show`
 * relies on `_dialogbody` being uninitialized here to know it must build the layout.
 */
public String  _class_globals() throws Exception{
_dano = false;
_tcodeinv = 0;
_numrec = 0;
// `_r` is read once here, so later changes to `_main._reheight` affect only the text size set in
// `_ref`, not the layout spacing.
_r = _main._reheight;
_eventname = "";
_callback = new Object();
_vs = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_fdate = new net.zalnetro.waiter.dateedit();
_tdate = new net.zalnetro.waiter.dateedit();
_frm_dialog = new net.zalnetro.waiter.windowdetail();
_dialogbody = new anywheresoftware.b4a.objects.PanelWrapper();
_psearch = new anywheresoftware.b4a.objects.PanelWrapper();
_ptable = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Closes the dialog by delegating to the `windowdetail` instance; the closing event below then
 * reports to the caller.
 */
public String  _close() throws Exception{
_frm_dialog._close();
return "";
}
/**
 * Refreshes the list when the start date changes, but only after `_show` has finished setting the
 * initial dates.
 */
public String  _fdate_change(String _d) throws Exception{
if (_dano==anywheresoftware.b4a.keywords.Common.True) { 
_ref();};
return "";
}
/**
 * Closing handler for the dialog, raised under the "Frm_Dialog" event name given in `_initialize`.
 */
public String  _frm_dialog_closing(int _b) throws Exception{
// A result of 0 clears `_numrec`, so the caller receives 0 instead of the last clicked number; any
// other result passes that number through unchanged.
if (_b==0) { 
_numrec = (int) (0);};
// The callback is optional: with event name "Inv" it looks for "Inv_Closing" and skips the call
// when that sub does not exist.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_Closing")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,(_eventname+"_Closing"),_numrec);};
return "";
}
/**
 * Must be called before `_show`, since it creates `ba` and the dialog that `_show` uses.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _evname) throws Exception{
innerInitialize(_ba);
_eventname = _evname;
_callback = _callback1;
// Sizes the dialog to 90% of screen width and 60% of screen height. The panel sizes computed in
// `_show` assume these same percentages.
_frm_dialog._initialize(ba,this,"Frm_Dialog",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),ba));
return "";
}
/**
 * Reports whether the dialog is currently visible, as answered by the `windowdetail` instance.
 */
public boolean  _isshow() throws Exception{
return _frm_dialog._isshow();
}
/**
 * Rebuilds the button grid from the database using the current dates and `_tcodeinv`. Each of the
 * three branches runs the same query text and layout loop on a different cursor type. All of them
 * leave `_row` at the top of the last row, which the final panel height is computed from.
 */
public String  _ref() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _sqldata = null;
net.zalnetro.libs.MYSQLCursor _rs = null;
net.zalnetro.libs.MSSQLCursor _rs2 = null;
int _x = 0;
int _col = 0;
int _row = 0;
int _columns = 0;
int _itemwidth = 0;
int _left = 0;
String _txtname = "";
anywheresoftware.b4a.objects.ActivityWrapper _ax = null;
int _delend = 0;
net.zalnetro.waiter.buttonimagetext _i = null;
_sqldata = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs = new net.zalnetro.libs.MYSQLCursor();
_rs2 = new net.zalnetro.libs.MSSQLCursor();
// Clears buttons from an earlier refresh so that repeated calls replace the grid instead of
// stacking new buttons on top.
_vs.getPanel().RemoveAllViews();
_x = 0;
_col = 0;
_row = 0;
_col = (int) (0);
// The first row starts 5 dip (scaled by `_r`) below the top of the scroll panel.
_row = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r);
_txtname = "";
_ax = new anywheresoftware.b4a.objects.ActivityWrapper();
// Wraps the scroll view's inner panel as an `ActivityWrapper`, because
// `buttonimagetext._addtoactivity` takes that type as its parent.
_ax = (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ax, (anywheresoftware.b4a.BALayout)(_vs.getPanel().getObject()));
// A true `_databasetype` selects the local SQL database; otherwise `_main._hosting.SType` chooses
// between the MySQL cursor (0) and the MS SQL cursor.
if (_main._databasetype==anywheresoftware.b4a.keywords.Common.True) { 
// Both date bounds are inclusive, records whose SSendE is 'Draft' are left out, and rows are
// ordered by Date and then NumB. The button order follows this ordering.
_sqldata.setObject(_main._sqldb.ExecQuery("SELECT * FROM [Stock_F] Where [Date] >= '"+_fdate._dateassql()+"' And [Date] <= '"+_tdate._dateassql()+"' And [CodeInv] = "+BA.NumberToString(_tcodeinv)+" And [SSendE] <> 'Draft' Order By [Date], [NumB]"));
// Every button is 80 dip tall, scaled by `_r`; this is also the step used to compute row positions
// and the panel height.
_delend = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r);
// number of buttons per row and the width of each button
_columns = (int) anywheresoftware.b4a.keywords.Common.Floor((_ptable.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r)/(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85))*_r));
// With a table 720 px wide, 1 px per dip and `_r` = 1: `_columns` = floor(715/85) = 8, and
// `_itemwidth` = 715/8 − 5 = 84.375, truncated to 84. Tables narrower than 90 dip give 0 columns,
// and the modulo below then throws `ArithmeticException`.
_itemwidth = (int) ((_ptable.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r)/(double)_columns-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r);
{
final int step64 = 1;
// The limit is the row count minus one, so an empty result skips the loop and leaves a single
// empty row of height.
final int limit64 = (int) (_sqldata.getRowCount()-1);
_x = (int) (0) ;
for (;_x <= limit64 ;_x = _x + step64 ) {
_i = new net.zalnetro.waiter.buttonimagetext();
_sqldata.setPosition(_x);
// For code 8 the label is a language-dependent prefix plus the customer. If `_xlang` is neither 0
// nor 1, `_txtname` keeps its previous value, which is "" on the first record.
if (_tcodeinv==8 && _main._xlang==0) { 
_txtname = "ط : "+_sqldata.GetString("Customer");
 }else if(_tcodeinv==8 && _main._xlang==1) { 
_txtname = "T : "+_sqldata.GetString("Customer");
 }else {
// Other codes show the customer, or fall back to the record's date when the customer is empty.
if (_tcodeinv!=8) { 
if ((_sqldata.GetString("Customer")).equals("")) { 
_txtname = _sqldata.GetString("Date");
 }else {
_txtname = _sqldata.GetString("Customer");
 };
 };
 };
// Only codes 8, 9 and 10 initialize the button: they use `_images_menu` entries 0, 1 and 2
// respectively, with PayTime on the first line and the name below it.
if (_tcodeinv==8) { 
_i._initialize(ba,this,"btn_Item",_sqldata.GetString("PayTime")+anywheresoftware.b4a.keywords.Common.CRLF+_txtname,"",_main._images_menu[(int) (0)],_itemwidth,_delend,(double) (0.5),"");
 }else if(_tcodeinv==9) { 
_i._initialize(ba,this,"btn_Item",_sqldata.GetString("PayTime")+anywheresoftware.b4a.keywords.Common.CRLF+_txtname,"",_main._images_menu[(int) (1)],_itemwidth,_delend,(double) (0.5),"");
 }else if(_tcodeinv==10) { 
_i._initialize(ba,this,"btn_Item",_sqldata.GetString("PayTime")+anywheresoftware.b4a.keywords.Common.CRLF+_txtname,"",_main._images_menu[(int) (2)],_itemwidth,_delend,(double) (0.5),"");
 };
// The button id is the record's Number column, converted to a string.
_i._set_id(BA.NumberToString(_sqldata.GetInt("Number")));
_i._settextsize((float) (14*_main._reheight));
// Each button is placed 5 dip (scaled) right of the running `_left` offset, so the gap sits before
// each button rather than after it.
_i._addtoactivity(_ax,(int) (_left+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r),_row,_itemwidth,_delend);
// start a new row once the current one is full
if ((_x+1)%_columns==0 && _x<_sqldata.getRowCount()-1) {
_col = (int) (0);
// A row break happens only when another record follows, so after the loop `_row` still points at
// the last row. With 20 records in 8 columns, rows start at 5, 90 and 175.
_row = (int) (_row+_delend+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r);
_left = (int) (0);
 }else {
_col = _col+1;
_left = (int) (_left+_itemwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r);
 };
 }
};
// Closes the cursor once every button is built; the buttons keep no reference to it.
_sqldata.Close();
 }else {
// `SType` 0 uses the MySQL connection; any other value uses the MS SQL connection in the else
// branch.
if (_main._hosting.SType==0) { 
// Same filter and ordering as the local query, but without bracketed identifiers.
_rs = _main._mysqldb.ExecQuery("SELECT * FROM Stock_F Where Date >= '"+_fdate._dateassql()+"' And Date <= '"+_tdate._dateassql()+"' And CodeInv = "+BA.NumberToString(_tcodeinv)+" And SSendE <> 'Draft' Order By Date, NumB");
_delend = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r);
_columns = (int) anywheresoftware.b4a.keywords.Common.Floor((_ptable.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r)/(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85))*_r));
_itemwidth = (int) ((_ptable.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r)/(double)_columns-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r);
{
final int step88 = 1;
final int limit88 = (int) (_rs.RowCount()-1);
_x = (int) (0) ;
for (;_x <= limit88 ;_x = _x + step88 ) {
_i = new net.zalnetro.waiter.buttonimagetext();
_rs.Position(_x);
if (_tcodeinv==8 && _main._xlang==0) { 
_txtname = "ط : "+_rs.GetString("Customer");
 }else if(_tcodeinv==8 && _main._xlang==1) { 
_txtname = "T : "+_rs.GetString("Customer");
 }else {
if (_tcodeinv!=8) { 
if ((_rs.GetString("Customer")).equals("")) { 
_txtname = _rs.GetString("Date");
 }else {
_txtname = _rs.GetString("Customer");
 };
 };
 };
if (_tcodeinv==8) { 
_i._initialize(ba,this,"btn_Item",_rs.GetString("PayTime")+anywheresoftware.b4a.keywords.Common.CRLF+_txtname,"",_main._images_menu[(int) (0)],_itemwidth,_delend,(double) (0.5),"");
 }else if(_tcodeinv==9) { 
_i._initialize(ba,this,"btn_Item",_rs.GetString("PayTime")+anywheresoftware.b4a.keywords.Common.CRLF+_txtname,"",_main._images_menu[(int) (1)],_itemwidth,_delend,(double) (0.5),"");
 }else if(_tcodeinv==10) { 
_i._initialize(ba,this,"btn_Item",_rs.GetString("PayTime")+anywheresoftware.b4a.keywords.Common.CRLF+_txtname,"",_main._images_menu[(int) (2)],_itemwidth,_delend,(double) (0.5),"");
 };
_i._set_id(BA.NumberToString(_rs.GetInt("Number")));
_i._settextsize((float) (14*_main._reheight));
_i._addtoactivity(_ax,(int) (_left+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r),_row,_itemwidth,_delend);
if ((_x+1)%_columns==0 && _x<_rs.RowCount()-1) {
_col = (int) (0);
_row = (int) (_row+_delend+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r);
_left = (int) (0);
 }else {
_col = _col+1;
_left = (int) (_left+_itemwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r);
 };
 }
};
_rs.Close();
 }else {
// MS SQL variant of the same query; the layout loop that follows matches the other two branches.
_rs2 = _main._mssqldb.ExecQuery("SELECT * FROM Stock_F Where Date >= '"+_fdate._dateassql()+"' And Date <= '"+_tdate._dateassql()+"' And CodeInv = "+BA.NumberToString(_tcodeinv)+" And SSendE <> 'Draft' Order By Date, NumB");
_delend = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r);
_columns = (int) anywheresoftware.b4a.keywords.Common.Floor((_ptable.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r)/(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85))*_r));
_itemwidth = (int) ((_ptable.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r)/(double)_columns-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r);
{
final int step112 = 1;
final int limit112 = (int) (_rs2.RowCount()-1);
_x = (int) (0) ;
for (;_x <= limit112 ;_x = _x + step112 ) {
_i = new net.zalnetro.waiter.buttonimagetext();
_rs2.Position(_x);
if (_tcodeinv==8 && _main._xlang==0) { 
_txtname = "ط : "+_rs2.GetString("Customer");
 }else if(_tcodeinv==8 && _main._xlang==1) { 
_txtname = "T : "+_rs2.GetString("Customer");
 }else {
if (_tcodeinv!=8) { 
if ((_rs2.GetString("Customer")).equals("")) { 
_txtname = _rs2.GetString("Date");
 }else {
_txtname = _rs2.GetString("Customer");
 };
 };
 };
if (_tcodeinv==8) { 
_i._initialize(ba,this,"btn_Item",_rs2.GetString("PayTime")+anywheresoftware.b4a.keywords.Common.CRLF+_txtname,"",_main._images_menu[(int) (0)],_itemwidth,_delend,(double) (0.5),"");
 }else if(_tcodeinv==9) { 
_i._initialize(ba,this,"btn_Item",_rs2.GetString("PayTime")+anywheresoftware.b4a.keywords.Common.CRLF+_txtname,"",_main._images_menu[(int) (1)],_itemwidth,_delend,(double) (0.5),"");
 }else if(_tcodeinv==10) { 
_i._initialize(ba,this,"btn_Item",_rs2.GetString("PayTime")+anywheresoftware.b4a.keywords.Common.CRLF+_txtname,"",_main._images_menu[(int) (2)],_itemwidth,_delend,(double) (0.5),"");
 };
_i._set_id(BA.NumberToString(_rs2.GetInt("Number")));
_i._settextsize((float) (14*_main._reheight));
_i._addtoactivity(_ax,(int) (_left+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r),_row,_itemwidth,_delend);
if ((_x+1)%_columns==0 && _x<_rs2.RowCount()-1) {
_col = (int) (0);
_row = (int) (_row+_delend+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r);
_left = (int) (0);
 }else {
_col = _col+1;
_left = (int) (_left+_itemwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r);
 };
 }
};
_rs2.Close();
 };
 };
// Makes the scroll panel tall enough for the last row plus a 5 dip margin. In the 20-record
// example this is 175 + 80 + 5 = 260, so every row can be scrolled into view.
_vs.getPanel().setHeight((int) (_row+_delend+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r));
return "";
}
/**
 * Opens the dialog over `_root` for invoice code `_codeinv`. The view tree is built once and
 * reused on later calls; only the code, the selection and the list are reset each time.
 */
public String  _show(anywheresoftware.b4a.objects.ActivityWrapper _root,int _codeinv) throws Exception{
// Builds the layout only on the first call; the date fields therefore keep the dates chosen during
// earlier showings.
if (_dialogbody.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_dialogbody.Initialize(ba,"DialogBody");
_vs.Initialize(ba,(int) (100));
_label1.Initialize(ba,"label1");
_fdate._initialize(ba,this,"FDate");
_label2.Initialize(ba,"label2");
_tdate._initialize(ba,this,"TDate");
_psearch.Initialize(ba,"PSearch");
_ptable.Initialize(ba,"PTable");
// Language 0 places the controls right to left: the "to" date at the left edge and the "from"
// label at the right edge. Other languages place them left to right. Each date field is 45% of
// screen width minus 80 dip wide.
if (_main._xlang==0) { 
_label1.setText(BA.ObjectToCharSequence("لغاية"));
_label2.setText(BA.ObjectToCharSequence("من"));
_tdate._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_psearch.getObject())),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_psearch.AddView((android.view.View)(_label1.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_psearch.AddView((android.view.View)(_label2.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))*_r)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_fdate._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_psearch.getObject())),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),ba)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
 }else {
_label1.setText(BA.ObjectToCharSequence("To"));
_label2.setText(BA.ObjectToCharSequence("From"));
_psearch.AddView((android.view.View)(_label2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_fdate._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_psearch.getObject())),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_psearch.AddView((android.view.View)(_label1.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110))*_r+(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
_tdate._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_psearch.getObject())),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba)-(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_r),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r));
 };
// The search strip sits 5 dip from the top and is 55 dip tall; its width is the dialog's 90% minus
// 10 dip.
_dialogbody.AddView((android.view.View)(_psearch.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))*_r));
// The table starts at 65 dip and fills the rest of the dialog's 60% height minus 70 dip. Its width
// is what `_ref` uses to compute the column count.
_dialogbody.AddView((android.view.View)(_ptable.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))*_r),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))*_r));
// The scroll view fills the table panel, and `_ref` adds buttons to the scroll view's inner panel.
_ptable.AddView((android.view.View)(_vs.getObject()),(int) (0),(int) (0),_ptable.getWidth(),_ptable.getHeight());
_dialogbody.setColor(_main._backcolor);
_ptable.setColor(_main._backcolor);
// Scales the labels' default text size by `_r`, once, at build time.
_label1.setTextSize((float) (_label1.getTextSize()*_r));
_label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_label2.setTextSize((float) (_label2.getTextSize()*_r));
_label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Gives the search strip a header-coloured fill with a 2 dip black border and 2 dip corner radius.
_psearch.setBackground((android.graphics.drawable.Drawable)(_background(anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_main._headbackcolor).getObject()));
// suppress the change events while the initial dates are set
_dano = anywheresoftware.b4a.keywords.Common.False;
_fdate._dateset(_mod1._get_date(ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_tdate._dateset(_mod1._get_date(ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_dano = anywheresoftware.b4a.keywords.Common.True;
 };
// Detaches the body from any previous parent before it is handed to the dialog again, since an
// Android view may have only one parent.
_dialogbody.RemoveView();
if (_main._xlang==0) { 
_frm_dialog._show(_root,_dialogbody,"قائمة الفواتير","موافق","إلغاء الأمر");
 }else {
_frm_dialog._show(_root,_dialogbody,"Invoices List","Ok","Cancel");
 };
// The code is set after the dialog is shown and before `_ref`, so the query uses the new code.
// `_numrec` is cleared so that a stale selection from an earlier showing is not reported.
_tcodeinv = _codeinv;
_numrec = (int) (0);
// Loads the list for today's date on the first showing, or for the retained dates on later
// showings.
_ref();
return "";
}
/**
 * Refreshes the list when the end date changes, under the same `_dano` gate as the start date.
 */
public String  _tdate_change(String _d) throws Exception{
if (_dano==anywheresoftware.b4a.keywords.Common.True) { 
_ref();};
return "";
}
/**
 * Records the sender and returns `SubNotFound` for every name, so no sub is dispatched directly
 * from this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
