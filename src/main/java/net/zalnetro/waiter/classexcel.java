/*
 * Exports the visible columns of a table to an .xls workbook and then shares the file. Each export
 * method shows a spinner dialog, deletes any older file of that name in main._tplocation and
 * builds one sheet. The sheet gets a formatted header row at row 0 and value rows below it, and
 * the workbook is written and closed before the dialog is hidden and the file is shared.
 * Main._xlang sets column order, and 0 reverses the columns. _initialize must run before either
 * export, because both pass ba, which innerInitialize creates.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class classexcel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
  /**
   * Static, so it is shared by every instance: the first instance fills it through loadHtSubs and
   * later instances hand the cached map to their new BA.
   */
  private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
      // ba is built only once per instance, but class_globals below runs on every call, so calling
      // _initialize again resets _act.
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "net.zalnetro.waiter.classexcel");
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
        
      }
      // Both branches end in _class_globals, called by reflection in shell mode and raised as an
      // event otherwise.
      if (BA.isShellModeRuntimeCheck(ba))
          this.getClass().getMethod("_class_globals", net.zalnetro.waiter.classexcel.class).invoke(this, new Object[] {null});
      else
          ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the activity passed to the latest export and is the parent of its progress dialog;
 * class_globals resets it to an empty wrapper.
 */
public anywheresoftware.b4a.objects.ActivityWrapper _act = null;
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
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.ActivityWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);

return "";
}
/**
 * Writes a table1d to main._tplocation as fname plus ".xls", so fname must not carry the
 * extension, and then passes the file to the share helper.
 */
public String  _savetabletoexcel_d1(anywheresoftware.b4a.objects.ActivityWrapper _a,net.zalnetro.waiter.table1d _tb,String _fname) throws Exception{
njdude.custom.progressdialog.customprogressdialog _pp = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _i = 0;
int _j = 0;
int _rto = 0;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper _wbk = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper _sh1 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _cf1 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _cls = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _cf = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _cls_value = null;
b4a.example.intentid _int = null;
_pp = new njdude.custom.progressdialog.customprogressdialog();
_i = 0;
_rto = 0;
_act = _a;
_pp._initialize(ba,_act,__c.DipToCurrent((int) (300)),(double)(-1),(double)(-1),"","",(int) (-1),__c.Colors.Gray,"Spinner",__c.True);
_pp._show("Loading ...",__c.Colors.DarkGray);
_mod1._do_events(ba);
// The file is deleted before the workbook is initialized on the same path, so an export always
// replaces the earlier one.
_wbk = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper();
// Replace any earlier export with the same name
if (__c.File.Exists(_main._tplocation ,_fname+".xls")) {
__c.File.Delete(_main._tplocation ,_fname+".xls");};
_wbk.Initialize(_main._tplocation ,_fname+".xls");
_sh1 = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper();
// The workbook holds a single sheet at index 0, and every cell below is added to it.
_sh1 = _wbk.AddSheet("Sheet1",(int) (0));
// Header cell format
_cf1 = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_cf1.Initialize2(_cf1.FONT_ARIAL,(int) (10),__c.True,__c.False,__c.False,_cf1.COLOR_GREEN);
_cf1.setHorizontalAlignment(_cf1.HALIGN_CENTRE);
_cf1.SetBorder(_cf1.BORDER_ALL,_cf1.BORDER_STYLE_MEDIUM,_cf1.COLOR_BLACK);
// This call comes after BORDER_ALL, so the bottom edge ends up thick blue while the other edges
// stay medium black; swapping the two calls would lose the blue edge.
_cf1.SetBorder(_cf1.BORDER_BOTTOM,_cf1.BORDER_STYLE_THICK,_cf1.COLOR_BLUE);
_cf1.setVertivalAlignment(_cf1.VALIGN_CENTRE);
_cf1.setBackgroundColor(_cf1.COLOR_GREY_25_PERCENT);
// With xlang = 0 the table columns are written from last to first
if (_main._xlang ==0) { 
// _rto is the sheet column and advances only for visible headers, so hidden columns leave no gap.
// With 4 columns, column 2 hidden and xlang 0: i=3 goes to column 0, i=2 is skipped, i=1 goes to
// column 1 and i=0 to column 2.
_rto = 0;
{
final int step8 = (int) (0-1);
final int limit8 = (int) (0);
// Counts down from columncount-1 to 0; with no columns the start is -1, which is below the limit
// 0, so nothing runs.
for (_i = (int) (_tb._columncount()-1) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = _tb._getheader(_i);
if (_l.getVisible()==__c.True) { 
_cls = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_cls.InitializeText(_rto,(int) (0),_l.getText());
_cls.SetCellFormat(_cf1);
_sh1.AddCell(_cls.getObject());
// Example: a header 300 wide with _reheight 2 gives 300/(2*10) = 15; the result is cast to int, so
// any fraction is dropped.
_sh1.SetColumnWidth(_rto,(int) (_l.getWidth()/(_main._reheight *10)));
_rto = (int) (_rto+1);
 };
 }
};
}else {
_rto = 0;
{
final int step27 = 1;
final int limit27 = (int) (_tb._columncount()-1);
// Counts up from column 0, so the sheet keeps the table's order.
for (_i = (int) (0) ; (step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27); _i = ((int)(0 + _i + step27)) ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = _tb._getheader(_i);
if (_l.getVisible()==__c.True) { 
_cls = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_cls.InitializeText(_rto,(int) (0),_l.getText());
_cls.SetCellFormat(_cf1);
_sh1.AddCell(_cls.getObject());
_sh1.SetColumnWidth(_rto,(int) (_l.getWidth()/(_main._reheight *10)));
_rto = (int) (_rto+1);
 };
 }
};
};
// Only the header row gets a fixed height of 15; value rows keep the sheet default.
_sh1.SetRowHeight((int) (0),(float) (15));
// Value cell format
_cf = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_cf.Initialize();
// _rto restarts at 0 so values fill the same sheet columns as their headers. This holds only while
// this pass uses the same order and the same visibility test as the header pass.
_rto = 0;
// The value format gets only centred alignment, with no borders, font or colour; the constant
// comes from _cf1, but it is applied to _cf.
_cf.setHorizontalAlignment(_cf1.HALIGN_CENTRE);
if (_main._xlang ==0) { 
{
final int step37 = 0-1;
final int limit37 = (int) (0);
// Same descending column order as the header pass with xlang 0.
for (_i = (int) (_tb._columncount()-1) ; (step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37); _i = ((int)(0 + _i + step37)) ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = _tb._getheader(_i);
if (_l.getVisible()==__c.True) { 
{
final int step39 = 1;
// With no rows the limit is -1 and the inner loop is skipped, but _rto still advances, so the
// column keeps its header with nothing below it.
final int limit39 = (int) (_tb._rowcount()-1);
for (_j = (int) (0) ; (step39 > 0 && _j <= limit39) || (step39 < 0 && _j >= limit39); _j = ((int)(0 + _j + step39)) ) {
_cls_value = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
// Rows are offset by one because row 0 holds the header: table row 0 goes to sheet row 1, and row
// 4 to sheet row 5.
_cls_value.InitializeText(_rto,(int) (_j+1),_tb._getvalue(_i,_j));
_cls_value.SetCellFormat(_cf);
_sh1.AddCell(_cls_value.getObject());
 }
};
_rto = (int) (_rto+1);
 };
 }
};
}else {
{
final int step49 = 1;
final int limit49 = (int) (_tb._columncount()-1);
// Ascending order, matching the header pass for any xlang other than 0.
for (_i = (int) (0) ; (step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49); _i = ((int)(0 + _i + step49)) ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = _tb._getheader(_i);
if (_l.getVisible()==__c.True) { 
{
final int step51 = 1;
final int limit51 = (int) (_tb._rowcount()-1);
for (_j = (int) (0) ; (step51 > 0 && _j <= limit51) || (step51 < 0 && _j >= limit51); _j = ((int)(0 + _j + step51)) ) {
_cls_value = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_cls_value.InitializeText(_rto,(int) (_j+1),_tb._getvalue(_i,_j));
_cls_value.SetCellFormat(_cf);
_sh1.AddCell(_cls_value.getObject());
 }
};
_rto = (int) (_rto+1);
 };
 }
};
};
// Write and then Close must both finish before the file is shared, so the shared file is complete.
_wbk.Write();
_wbk.Close();
_pp._hide();
_int = new b4a.example.intentid();
_int._initialize(ba);
// The same folder and name built at the start, so the share points at the file just written.
_int._share_file(_main._tplocation ,_fname+".xls");
return "";
}
/**
 * Same steps as _savetabletoexcel_d1 but reads a table2d; a change to the layout, formats or
 * column order must be made in both methods to keep the exports alike.
 */
public String  _savetabletoexcel_d2(anywheresoftware.b4a.objects.ActivityWrapper _a,net.zalnetro.waiter.table2d _tb,String _fname) throws Exception{
njdude.custom.progressdialog.customprogressdialog _pp = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _i = 0;
int _j = 0;
int _rto = 0;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper _wbk = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper _sh1 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _cf1 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _cls = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _cf = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _cls_value = null;
b4a.example.intentid _int = null;
_pp = new njdude.custom.progressdialog.customprogressdialog();
_i = 0;
_rto = 0;
_act = _a;
_pp._initialize(ba,_act,__c.DipToCurrent((int) (300)),(double)(-1),(double)(-1),"","",(int) (-1),__c.Colors.Gray,"Spinner",__c.True);
_pp._show("Loading ...",__c.Colors.DarkGray);
_mod1._do_events(ba);
_wbk = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper();
// Replace any earlier export with the same name
if (__c.File.Exists(_main._tplocation ,_fname+".xls")) {
__c.File.Delete(_main._tplocation ,_fname+".xls");};
_wbk.Initialize(_main._tplocation ,_fname+".xls");
_sh1 = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper();
_sh1 = _wbk.AddSheet("Sheet1",(int) (0));
// Header cell format
_cf1 = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_cf1.Initialize2(_cf1.FONT_ARIAL,(int) (10),__c.True,__c.False,__c.False,_cf1.COLOR_GREEN);
_cf1.setHorizontalAlignment(_cf1.HALIGN_CENTRE);
_cf1.SetBorder(_cf1.BORDER_ALL,_cf1.BORDER_STYLE_MEDIUM,_cf1.COLOR_BLACK);
_cf1.SetBorder(_cf1.BORDER_BOTTOM,_cf1.BORDER_STYLE_THICK,_cf1.COLOR_BLUE);
_cf1.setVertivalAlignment(_cf1.VALIGN_CENTRE);
_cf1.setBackgroundColor(_cf1.COLOR_GREY_25_PERCENT);
// With xlang = 0 the table columns are written from last to first
if (_main._xlang ==0) { 
_rto = 0;
{
final int step8 = (int) (0-1);
final int limit8 = (int) (0);
for (_i = (int) (_tb._columncount()-1) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = _tb._getheader(_i);
if (_l.getVisible()==__c.True) { 
_cls = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_cls.InitializeText(_rto,(int) (0),_l.getText());
_cls.SetCellFormat(_cf1);
_sh1.AddCell(_cls.getObject());
// Column width is the header width over _reheight*10, cast to int, as in the other export.
_sh1.SetColumnWidth(_rto,(int) (_l.getWidth()/(_main._reheight *10)));
_rto = (int) (_rto+1);
 };
 }
};
}else {
_rto = 0;
{
final int step27 = 1;
final int limit27 = (int) (_tb._columncount()-1);
for (_i = (int) (0) ; (step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27); _i = ((int)(0 + _i + step27)) ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = _tb._getheader(_i);
if (_l.getVisible()==__c.True) { 
_cls = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_cls.InitializeText(_rto,(int) (0),_l.getText());
_cls.SetCellFormat(_cf1);
_sh1.AddCell(_cls.getObject());
_sh1.SetColumnWidth(_rto,(int) (_l.getWidth()/(_main._reheight *10)));
_rto = (int) (_rto+1);
 };
 }
};
};
_sh1.SetRowHeight((int) (0),(float) (15));
// Value cell format
_cf = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_cf.Initialize();
// Restarting _rto pairs each value column with the header written at the same index.
_rto = 0;
_cf.setHorizontalAlignment(_cf1.HALIGN_CENTRE);
if (_main._xlang ==0) { 
{
final int step37 = 0-1;
final int limit37 = (int) (0);
for (_i = (int) (_tb._columncount()-1) ; (step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37); _i = ((int)(0 + _i + step37)) ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = _tb._getheader(_i);
if (_l.getVisible()==__c.True) { 
{
final int step39 = 1;
final int limit39 = (int) (_tb._rowcount()-1);
for (_j = (int) (0) ; (step39 > 0 && _j <= limit39) || (step39 < 0 && _j >= limit39); _j = ((int)(0 + _j + step39)) ) {
_cls_value = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
// Row j+1 leaves sheet row 0 for the header.
_cls_value.InitializeText(_rto,(int) (_j+1),_tb._getvalue(_i,_j));
_cls_value.SetCellFormat(_cf);
_sh1.AddCell(_cls_value.getObject());
 }
};
_rto = (int) (_rto+1);
 };
 }
};
}else {
{
final int step49 = 1;
final int limit49 = (int) (_tb._columncount()-1);
for (_i = (int) (0) ; (step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49); _i = ((int)(0 + _i + step49)) ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = _tb._getheader(_i);
if (_l.getVisible()==__c.True) { 
{
final int step51 = 1;
final int limit51 = (int) (_tb._rowcount()-1);
for (_j = (int) (0) ; (step51 > 0 && _j <= limit51) || (step51 < 0 && _j >= limit51); _j = ((int)(0 + _j + step51)) ) {
_cls_value = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_cls_value.InitializeText(_rto,(int) (_j+1),_tb._getvalue(_i,_j));
_cls_value.SetCellFormat(_cf);
_sh1.AddCell(_cls_value.getObject());
 }
};
_rto = (int) (_rto+1);
 };
 }
};
};
// The workbook is closed before the share call that follows.
_wbk.Write();
_wbk.Close();
_pp._hide();
_int = new b4a.example.intentid();
_int._initialize(ba);
_int._share_file(_main._tplocation ,_fname+".xls");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and then reports SubNotFound for every name, so this method runs no sub
// itself.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
