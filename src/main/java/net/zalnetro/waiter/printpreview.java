/*
 * Builds a multi-page PDF report from a table1d, writes it to temp.pdf in the folder held by
 * main._tplocation, and shows it in a full-screen panel with close, print and share buttons.
 * Callers must run _initialize first, which creates the BA, stores the callback and creates the
 * hidden body panel. _show_from_table1d then runs _show to build the views, _execute_table1d to
 * draw the pages, and _view_pdf to load the file. Every page is 595 by 842 points (A4), and layout
 * heights are multiples of _rr (28 points). A single shared label, _label1, is reconfigured for
 * every piece of text; each draw step reads its size, text and snapshot right after setting them.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import b4a.example.intentid;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Report preview class. callSub returns SubNotFound for every name, so no sub is dispatched
 * through it.
 */
public class printpreview extends B4AClass.ImplB4AClass implements  BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once. The sub table htSubs is static, so it is loaded from
     * the class on first use and then shared by every instance. The step ends by running
     * class_globals, which builds all the wrapper fields, so it must come before any other method
     * touches them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba,this,htSubs,"net.zalnetro.waiter.printpreview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event
        // on the new BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals",printpreview.class).invoke(this,new Object[] {null});
        else
            ba.raiseEvent2(null,true,"class_globals",false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Base layout unit in PDF points. Every set_*height setter multiplies its argument by this value.
 */
public double _rr = 0;
/**
 * Screen scale factor taken from main; it multiplies every dip size in _show and _view_pdf.
 */
public double _r = 0;
/**
 * Set by _cal_pages. True means the report footer did not fit under the last row and gets a page
 * of its own after the table pages.
 */
public boolean _otherpage = false;
/**
 * Per-column header text sizes, indexed by column number. An empty array means every header uses
 * _headercelltextsize. When it is not empty, it needs an entry for every column that has a
 * positive width.
 */
public int[] _hctextsize = null;
public int _headercelltextsize = 0;
public double _headercellheight = 0;
public int _headercelltextcolor = 0;
/**
 * Per-column body text sizes with the same rule as _hctextsize. When it is empty, _celltextsize is
 * used for all columns.
 */
public int[] _ctextsize = null;
public int _celltextsize = 0;
public double _cellheight = 0;
public int _celltextcolor = 0;
/**
 * Rows per page. With the defaults, one header-cell row plus 24 rows of 28 points fills the
 * 700-point body band exactly (25 × 28).
 */
public int _maxrows = 0;
public double _bodyheight = 0;
public double _headerheight = 0;
public double _footerheight = 0;
/**
 * Zero disables the report footer. This affects both the extra-page test in _cal_pages and the
 * drawing in _execute_table1d.
 */
public double _reportfooterheight = 0;
/**
 * Drawn into the header band only when the header text passed in is empty and this bitmap is
 * initialized.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pageheader = null;
/**
 * Drawn into the footer band only when the footer text is empty and this bitmap is initialized.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pagefooter = null;
/**
 * Drawn by _printreportfooter at the given top, across the full page width, for
 * _reportfooterheight points.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _reportfooter = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _b4xview1 = null;
public String[] _pageheaderarray = null;
public String[] _pagefooterarray = null;
public String[] _reportfooterarray = null;
/**
 * Host activity. The progress dialog, the unused drawing canvas and the preview panel all attach
 * to it.
 */
public anywheresoftware.b4a.objects.ActivityWrapper _act = null;
/**
 * Target that receives eventname + "_Closing" with True when the preview is closed. The event is
 * raised only if that sub exists.
 */
public Object _callback = null;
public String _eventname = "";
/**
 * Scratch label for all text. It is sized at twice the target rectangle and given twice the text
 * size, so a snapshot is drawn at higher resolution and scaled down into the rectangle. The
 * single-line DrawText path halves the size again.
 */
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer _printer1 = null;
public de.donmanfred.pdfViewwrapper _pdfview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _body = null;
public anywheresoftware.b4a.objects.PanelWrapper _head = null;
public anywheresoftware.b4a.objects.PanelWrapper _head_line = null;
public anywheresoftware.b4a.objects.PanelWrapper _tbody = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_close = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_print = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_share = null;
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
 * Sets the rectangle's bounds and prepares _label1 to render text into it at double scale. The
 * text size is ts / Scale × 2; for example, ts 16 on a device with Scale 2 gives 16. _do_events
 * runs last so the label is laid out before callers read its line count or take a snapshot. The
 * return value is always empty; callers use _rec and _label1.
 */
public String  _add_to_label(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rec,int _top,int _bottom,int _left,int _right,String _text,float _ts,int _gr,int _bcolor,int _tc) throws Exception{
_rec.setTop(_top);
_rec.setBottom(_bottom);
_rec.setLeft(_left);
_rec.setRight(_right);
_label1.setText(BA.ObjectToCharSequence(_text));
_label1.setGravity(_gr);
_label1.setTextSize((float) (_ts/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale*2));
_label1.setWidth((int) (_rec.getWidth()*2));
_label1.setHeight((int) (_rec.getHeight()*2));
_label1.setColor(_bcolor);
_label1.setTextColor(_tc);
_mod1._do_events(ba);
return "";
}
/**
 * Same steps as _close: detaches and hides the body panel, then raises the Closing event.
 */
public String  _btn_close_click() throws Exception{
_body.RemoveView();
_body.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_Closing")) {
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_Closing",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Prints the temp.pdf written by _execute_table1d. The file must already exist in
 * main._tplocation.
 */
public String  _btn_print_click() throws Exception{
_printer1.PrintPdf("Print_Pdf",_main._tplocation,"temp.pdf");
return "";
}
/**
 * Shares the same temp.pdf through an intentid helper.
 */
public String  _btn_share_click() throws Exception{
intentid _s = new intentid();
_s._initialize(ba);
_s._share_file(_main._tplocation,"temp.pdf");
return "";
}
/**
 * Returns the number of pages: rows divided by _maxrows, rounded up, with a minimum of 1, plus one
 * page when the report footer needs room. Example with _maxrows 24: 50 rows → 2.08 → 3 pages; 48
 * rows → exactly 2 pages; 0 rows → 1 page. This method also sets _otherpage as a side effect, and
 * _execute_table1d depends on it.
 */
public int  _cal_pages(int _row_counts) throws Exception{
int _age_counts = 0;
int _residual = 0;
_age_counts = 0;
// Fewer rows than one page, including zero rows, still needs one page.
if (anywheresoftware.b4a.keywords.Common.Floor(_row_counts/(double)_maxrows)==0) { 
_age_counts = (int) (1);
 }else if(anywheresoftware.b4a.keywords.Common.Floor(_row_counts/(double)_maxrows)==_row_counts/(double)_maxrows) { 
_age_counts = (int) (anywheresoftware.b4a.keywords.Common.Floor(_row_counts/(double)_maxrows));
 }else {
_age_counts = (int) (anywheresoftware.b4a.keywords.Common.Floor(_row_counts/(double)_maxrows)+1);
 };
// Space left below the last row; a page is added when the report footer does not fit there
_residual = (int) (((_age_counts*_maxrows)-_row_counts)*_cellheight);
// Example: 40 rows give 2 pages and 8 empty rows, so the residual is 224. A report footer of 252
// (9 × 28) does not fit, so a 3rd page is added and _otherpage becomes true. The page loop then
// stops after page 2, and the separate block draws page 3.
if (_residual!=0 && _residual<_reportfooterheight) { 
_age_counts = (int) (_age_counts+1);
_otherpage = anywheresoftware.b4a.keywords.Common.True;
 }else if(_residual==0 && _residual<_reportfooterheight) { 
_age_counts = (int) (_age_counts+1);
_otherpage = anywheresoftware.b4a.keywords.Common.False;
 }else {
_otherpage = anywheresoftware.b4a.keywords.Common.False;
 };
return _age_counts;
}
/**
 * Default layout values. The header band is 84, the body 700, the footer 28, and the page-number
 * strip below the footer is 19.6 (0.7 × 28). Together they stay within the 842-point page.
 */
public String  _class_globals() throws Exception{
_rr = 28;
_r = _main._reheight;
_otherpage = anywheresoftware.b4a.keywords.Common.False;
_hctextsize = new int[(int) (0)];
;
// Text sizes are stored divided by the device Scale. Drawing later doubles them for the label and
// halves them for DrawText.
_headercelltextsize = (int) (14/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale);
_headercellheight = _rr;
_headercelltextcolor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
_ctextsize = new int[(int) (0)];
;
_celltextsize = (int) (14/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale);
_cellheight = _rr;
_celltextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_maxrows = (int) (24);
_bodyheight = 25*_rr;
_headerheight = 3*_rr;
_footerheight = 1*_rr;
_reportfooterheight = 0;
_pageheader = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pagefooter = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_reportfooter = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b4xview1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pageheaderarray = new String[(int) (0)];
java.util.Arrays.fill(_pageheaderarray,"");
_pagefooterarray = new String[(int) (0)];
java.util.Arrays.fill(_pagefooterarray,"");
_reportfooterarray = new String[(int) (0)];
java.util.Arrays.fill(_reportfooterarray,"");
_act = new anywheresoftware.b4a.objects.ActivityWrapper();
_callback = new Object();
_eventname = "";
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_printer1 = new anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer();
_pdfview1 = new de.donmanfred.pdfViewwrapper();
_body = new anywheresoftware.b4a.objects.PanelWrapper();
_head = new anywheresoftware.b4a.objects.PanelWrapper();
_head_line = new anywheresoftware.b4a.objects.PanelWrapper();
_tbody = new anywheresoftware.b4a.objects.PanelWrapper();
_btn_close = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_print = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_share = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Detaches and hides the body panel. The callback gets eventname + "_Closing" with True only if
 * the target has that sub.
 */
public String  _close() throws Exception{
_body.RemoveView();
_body.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_Closing")) {
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_Closing",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Draws the whole report into a new PdfDocument and saves it as temp.pdf. _ca holds each column's
 * alignment word and _ca_width its width in _rr units. A column with width 0 or less is skipped in
 * both the header and the body. Each page draws the page header, one row of column headers, up to
 * _maxrows body rows, an optional report footer, the page footer and the page number.
 */
public String  _execute_table1d(net.zalnetro.waiter.table1d _table,String[] _ca,double[] _ca_width,anywheresoftware.b4a.keywords.StringBuilderWrapper _header,anywheresoftware.b4a.keywords.StringBuilderWrapper _footer) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _cell = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.PdfDocumentWrapper _doc = null;
njdude.custom.progressdialog.customprogressdialog _progress = null;
boolean _done = false;
int _row_counts = 0;
int _age_counts = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _os = null;
int _pages = 0;
int _start = 0;
double _top = 0;
 double _left=0,_rec_width=0;
int _i = 0;
int _face_top = 0;
_cell = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_doc = new anywheresoftware.b4a.objects.PdfDocumentWrapper();
_progress = new njdude.custom.progressdialog.customprogressdialog();
// The progress dialog is shown, and _do_events runs so it can paint before the long drawing loop
// starts.
_progress._initialize(ba,_act,anywheresoftware.b4a.keywords.Common.DipToCurrent(300),-1.0,-1.0,"","",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Gray,"Spinner",anywheresoftware.b4a.keywords.Common.True);
_progress._show("Loading ...",anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_mod1._do_events(ba);
_doc.Initialize();
_c.Initialize((android.view.View)(_act.getObject()));
_cell.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
_done = anywheresoftware.b4a.keywords.Common.False;
_row_counts = _table._rowcount();
// _cal_pages also sets _otherpage, which is used after the loop.
_age_counts = _cal_pages(_row_counts);
_pages = (int) (1);
_start = (int) (0);
{
final int step21 = 1;
final int limit21 = _age_counts;
_pages = (int) (1) ;
// Pages are numbered from 1. The loop can end early through _done once every row has been drawn.
for (;_pages <= limit21 ;_pages = _pages + step21 ) {
_doc.StartPage((int) (595),(int) (842));
_printpageheader(_doc,_header);
// The column-header row starts directly under the page header band.
_top = _headerheight;
_left = 0;
_rec_width = 0;
{
final int step29 = 1;
final int limit29 = (int) (_table._columncount()-1);
_i = (int) (0) ;
for (;_i <= limit29 ;_i = _i + step29 ) {
// Columns are placed left to right from a left margin of one _rr, each starting where the previous
// drawn column ended. Example with widths 4, 10, 5: left 28 width 112, then left 140 width 280,
// then left 420.
if (_ca_width[_i]>0) { 
if (_left==0) { 
_left = 1*_rr;
 }else {
_left = _rec_width+_left;
 };
_cell.setLeft((int) (_left));
_cell.setTop((int) (_top));
_cell.setHeight((int) (_headercellheight));
_cell.setWidth((int) (_ca_width[_i]*_rr));
_rec_width = _ca_width[_i]*_rr;
// The last column's right edge is stretched or shrunk to 567 (595 - 28), so the table ends at the
// right margin. In the example above it ends at 567 instead of 560. This happens only when that
// column has a positive width.
if (_i==_table._columncount()-1) { 
_cell.setRight((int) (595-_rr));
 };
_label1.setWidth((int) (_cell.getWidth()*2));
_label1.setHeight((int) (_cell.getHeight()*2));
_label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
if (_hctextsize.length==0) { 
_label1.setTextSize((float) (_headercelltextsize*2));
 }else {
_label1.setTextSize((float) (_hctextsize[_i]*2));
 };
_label1.setTextColor(_headercelltextcolor);
_label1.setText(BA.ObjectToCharSequence(_table._getheader(_i).getText()));
_mod1._do_events(ba);
// Multi-line text is drawn as a snapshot of the label
if (_mod1._getlinecount(ba,(android.widget.TextView)(_label1.getObject()))>1) { 
_b4xview1.setObject(_label1.getObject());
_doc.getCanvas().DrawBitmap((android.graphics.Bitmap)(_b4xview1.Snapshot().getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_cell.getObject());
 }else {
// Single-line text is drawn centered in the cell, with the baseline at top + height / 1.5; for a
// 28-point cell that is 18.7 below the top. The label's doubled text size is halved back.
_doc.getCanvas().DrawText(ba,_label1.getText(),(float) (_cell.getLeft()+_cell.getWidth()/(double)2),(float) (_cell.getTop()+_cell.getHeight()/(double)1.5),_label1.getTypeface(),(float) (_label1.getTextSize()/(double)2),_label1.getTextColor(),BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 };
// Each cell gets a 1-point gray outline whatever its text.
_doc.getCanvas().DrawRect(_cell.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.False,(float) (1));
 };
 }
};
// Body rows start below the column-header row; with the defaults that is 84 + 28 = 112.
_top = _top+_headercellheight;
{
final int step60 = 1;
// Page p covers row indexes (p-1) × _maxrows to p × _maxrows - 1, and _start holds the first of
// them. With 24 rows per page, page 2 covers rows 24 to 47.
final int limit60 = (int) (_maxrows*_pages-1);
_face_top = _start ;
for (;_face_top <= limit60 ;_face_top = _face_top + step60 ) {
// Hitting the row count ends this page's rows. _done is set so the page loop stops after this page
// is finished.
if (_face_top==_row_counts) { 
_done = anywheresoftware.b4a.keywords.Common.True;
if (true) break;};
_rec_width = 0;
_left = 0;
{
final int step64 = 1;
final int limit64 = (int) (_table._columncount()-1);
_i = (int) (0) ;
for (;_i <= limit64 ;_i = _i + step64 ) {
if (_ca_width[_i]>0) { 
if (_left==0) { 
_left = 1*_rr;
 }else {
_left = _rec_width+_left;
 };
_cell.setLeft((int) (_left));
_cell.setTop((int) (_top));
_cell.setHeight((int) (_cellheight));
_cell.setWidth((int) (_ca_width[_i]*_rr));
_rec_width = _ca_width[_i]*_rr;
if (_i==_table._columncount()-1) { 
_cell.setRight((int) (595-_rr));
 };
_label1.setWidth((int) (_cell.getWidth()*2));
_label1.setHeight((int) (_cell.getHeight()*2));
_label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The "d_" alignment words are handled like the plain ones. Any other word leaves the gravity from
// the previous cell and skips DrawText below; only the outline, or a multi-line snapshot, is
// drawn.
if ((_ca[_i]).equals("center") || (_ca[_i]).equals("d_center")) { 
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 }else if((_ca[_i]).equals("right") || (_ca[_i]).equals("d_right")) { 
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 }else if((_ca[_i]).equals("left") || (_ca[_i]).equals("d_left")) { 
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 };
if (_ctextsize.length==0) { 
_label1.setTextSize((float) (_celltextsize*2));
 }else {
_label1.setTextSize((float) (_ctextsize[_i]*2));
 };
_label1.setTextColor(_celltextcolor);
_label1.setText(BA.ObjectToCharSequence(_table._getvalue(_i,_face_top)));
_mod1._do_events(ba);
// Multi-line text is drawn as a snapshot of the label
if (_mod1._getlinecount(ba,(android.widget.TextView)(_label1.getObject()))>1) { 
_b4xview1.setObject(_label1.getObject());
_doc.getCanvas().DrawBitmap((android.graphics.Bitmap)(_b4xview1.Snapshot().getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_cell.getObject());
 }else {
if ((_ca[_i]).equals("center") || (_ca[_i]).equals("d_center")) { 
_doc.getCanvas().DrawText(ba,_label1.getText(),(float) (_cell.getLeft()+_cell.getWidth()/(double)2),(float) (_cell.getTop()+_cell.getHeight()/(double)1.5),_label1.getTypeface(),(float) (_label1.getTextSize()/(double)2),_label1.getTextColor(),BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 }else if((_ca[_i]).equals("right") || (_ca[_i]).equals("d_right")) { 
// Right-aligned text is anchored at the cell's right edge, and left-aligned text at its left edge,
// with no inner padding.
_doc.getCanvas().DrawText(ba,_label1.getText(),(float) (_cell.getLeft()+_cell.getWidth()),(float) (_cell.getTop()+_cell.getHeight()/(double)1.5),_label1.getTypeface(),(float) (_label1.getTextSize()/(double)2),_label1.getTextColor(),BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 }else if((_ca[_i]).equals("left") || (_ca[_i]).equals("d_left")) { 
_doc.getCanvas().DrawText(ba,_label1.getText(),(float) (_cell.getLeft()),(float) (_cell.getTop()+_cell.getHeight()/(double)1.5),_label1.getTypeface(),(float) (_label1.getTextSize()/(double)2),_label1.getTextColor(),BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 };
 };
_doc.getCanvas().DrawRect(_cell.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.False,(float) (1));
 };
 }
};
// Moves down one row per drawn row; 24 rows of 28 from 112 end at 784, the top of the footer band.
_top = _top+_cellheight;
 }
};
// The next page starts at the row after this page's last possible row.
_start = (int) (_start+_maxrows);
// The report footer goes directly under the last row, on the last page only, when _cal_pages found
// room for it there or added a page that the loop still draws.
if (_reportfooterheight>0 && _pages==_age_counts && anywheresoftware.b4a.keywords.Common.Not(_otherpage)) { 
_printreportfooter(_doc,_top);
 };
_printpagefooter(_doc,_footer);
_printpageno(_doc,_pages,_age_counts);
_doc.FinishPage();
// When the row count is an exact multiple of _maxrows and no page was added, _done stays false and
// the loop ends on its own limit.
if (_done) { 
if (true) break;};
 }
};
// The report footer did not fit on the last page: it gets a page of its own
if (_reportfooterheight>0 && _otherpage==anywheresoftware.b4a.keywords.Common.True) { 
_doc.StartPage((int) (595),(int) (842));
_printpageheader(_doc,_header);
_printreportfooter(_doc,_headerheight);
_printpagefooter(_doc,_footer);
// _age_counts already includes this extra page, so it is numbered n/n.
_printpageno(_doc,_age_counts,_age_counts);
_doc.FinishPage();
 };
_os = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so any earlier temp.pdf is overwritten.
_os = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_main._tplocation,"temp.pdf",anywheresoftware.b4a.keywords.Common.False);
_doc.WriteToStream((java.io.OutputStream)(_os.getObject()));
_os.Close();
// The document is closed only after its bytes are written and the stream is closed.
_doc.Close();
_progress._hide();
return "";
}
/**
 * Must be called before any other method. _body gets the event prefix "Body" and starts hidden; it
 * is added to the activity only by _show.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ac,Object _callback1,String _eventname1) throws Exception{
innerInitialize(_ba);
_callback = _callback1;
_eventname = _eventname1;
_act = _ac;
_body.Initialize(ba,"Body");
_body.setVisible(anywheresoftware.b4a.keywords.Common.False);
_printer1.Initialize(ba,"");
return "";
}
/**
 * True while the preview panel is shown.
 */
public boolean  _isshow() throws Exception{
return _body.getVisible();
}
/**
 * PDF viewer event; it only writes the page size and number to the log.
 */
public String  _pdfview_onlayerdrawn(Object _v,float _pagewidth,float _pageheight,int _page) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("onLayerDrawn w="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pagewidth))+" h="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pageheight))+" page "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_page))+" ");
return "";
}
public String  _pdfview_onloadcomplete(int _pagecount) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("onLoadComplete "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pagecount))+" pages ");
return "";
}
public String  _pdfview_onpagechanged(int _page,int _pagecount) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("onPageChanged Page "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_page))+"/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pagecount))+" ");
return "";
}
/**
 * Draws the page footer band from _headerheight + _bodyheight to _headerheight + _bodyheight +
 * _footerheight, which is 784 to 812 with the defaults. Non-empty text is centered at size 16;
 * otherwise the _pagefooter bitmap is used if set. A footer height of 0 or less draws nothing.
 */
public String  _printpagefooter(anywheresoftware.b4a.objects.PdfDocumentWrapper _doc,anywheresoftware.b4a.keywords.StringBuilderWrapper _str1) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rec = null;
if (_footerheight>0) { 
_rec = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rec.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
_rec.setRight((int) (595));
_rec.setTop((int) (_headerheight+_bodyheight));
_rec.setBottom((int) (_headerheight+_bodyheight+_footerheight));
if ((_str1.ToString()).equals("") == false) { 
_add_to_label(_rec,(int) (_headerheight+_bodyheight),(int) (_headerheight+_bodyheight+_footerheight),(int) (0),(int) (595),_str1.ToString(),(float) (16),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Black);
// Text that wraps to more than one line is drawn as a snapshot of the label; a single line is
// drawn as text, which keeps it sharp.
if (_mod1._getlinecount(ba,(android.widget.TextView)(_label1.getObject()))>1) { 
_b4xview1.setObject(_label1.getObject());
_doc.getCanvas().DrawBitmap((android.graphics.Bitmap)(_b4xview1.Snapshot().getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rec.getObject());
 }else {
_doc.getCanvas().DrawText(ba,_label1.getText(),(float) (_rec.getLeft()+_rec.getWidth()/(double)2),(float) (_rec.getTop()+_rec.getHeight()/(double)1.5),_label1.getTypeface(),(float) (_label1.getTextSize()/(double)2),_label1.getTextColor(),BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 };
 }else {
if (_pagefooter.IsInitialized()) { 
_doc.getCanvas().DrawBitmap((android.graphics.Bitmap)(_pagefooter.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rec.getObject());
 }else if(_pagefooterarray.length>0) { 
 };
 };
 };
return "";
}
/**
 * Draws the page header band from 0 to _headerheight, using the text or the _pageheader bitmap in
 * the same way as the footer. When main._users_check[28] is true, it also draws a logo and up to
 * three title lines inside the band.
 */
public String  _printpageheader(anywheresoftware.b4a.objects.PdfDocumentWrapper _doc,anywheresoftware.b4a.keywords.StringBuilderWrapper _str1) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rec = null;
if (_headerheight>0) { 
_rec = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rec.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
_rec.setRight((int) (595));
_rec.setBottom((int) (_headerheight));
if ((_str1.ToString()).equals("") == false) { 
_add_to_label(_rec,(int) (0),(int) (_headerheight),(int) (0),(int) (595),_str1.ToString(),(float) (20),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Black);
if (_mod1._getlinecount(ba,(android.widget.TextView)(_label1.getObject()))>1) { 
_b4xview1.setObject(_label1.getObject());
_doc.getCanvas().DrawBitmap((android.graphics.Bitmap)(_b4xview1.Snapshot().getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rec.getObject());
 }else {
_doc.getCanvas().DrawText(ba,_label1.getText(),(float) (_rec.getLeft()+_rec.getWidth()/(double)2),(float) (_rec.getTop()+_rec.getHeight()/(double)1.5),_label1.getTypeface(),(float) (_label1.getTextSize()/(double)2),_label1.getTextColor(),BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 };
 }else {
if (_pageheader.IsInitialized()) { 
_doc.getCanvas().DrawBitmap((android.graphics.Bitmap)(_pageheader.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rec.getObject());
 }else if(_pageheaderarray.length>0) { 
 };
 };
// Logo and title lines of the header
if (_main._users_check[(int) (28)]==anywheresoftware.b4a.keywords.Common.True) { 
_rec.setTop((int) (_rr/(double)2));
// With _xlang 0 the logo sits on the left (28 to 84) and the titles fill the right half (297 to
// 567), right-aligned. Otherwise the layout is mirrored: logo on the right, titles in the left
// half, left-aligned.
if (_main._xlang==0) { 
_rec.setLeft((int) (_rr));
_rec.setRight((int) (_rr*3));
 }else {
_rec.setLeft((int) (595-_rr*3));
_rec.setRight((int) (595-_rr));
 };
_rec.setBottom((int) (_rr*2.5));
// The height is set after the bottom; top 14 + 56 gives the same bottom of 70.
_rec.setHeight((int) (_rr*2));
// A missing logo.jpg in that folder simply skips the logo.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._users_text04,"logo.jpg")) {
_doc.getCanvas().DrawBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_main._users_text04,"logo.jpg").getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rec.getObject());
 };
// With all three titles empty, nothing further is drawn.
if ((_main._users_title1).equals("") && (_main._users_title2).equals("") && (_main._users_title3).equals("")) { 
if (true) return "";
 };
if (_main._xlang==0) { 
_add_to_label(_rec,(int) (_rr/(double)2),(int) (_rr*2.5),(int) (297),(int) (595-_rr),_main._users_title1+"\n"+_main._users_title2+"\n"+_main._users_title3,(float) (16),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
_add_to_label(_rec,(int) (_rr/(double)2),(int) (_rr*2.5),(int) (_rr),(int) (297),_main._users_title1+"\n"+_main._users_title2+"\n"+_main._users_title3,(float) (16),anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
// The three-line title is always drawn as a snapshot, because it spans several lines.
_b4xview1.setObject(_label1.getObject());
_doc.getCanvas().DrawBitmap((android.graphics.Bitmap)(_b4xview1.Snapshot().getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rec.getObject());
 };
 };
return "";
}
/**
 * Writes "Page No p/n" and the current date in a 0.7 × _rr strip under the page footer (812 to
 * 831.6 with the defaults). The page number goes in the box from 28 to 128 and the date in the box
 * from 467 to 567. Both are drawn with DrawText centered in their boxes, so the label's left and
 * right gravity does not affect where they land.
 */
public String  _printpageno(anywheresoftware.b4a.objects.PdfDocumentWrapper _doc,int _pages,int _ages) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rec = null;
_rec = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rec.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
_add_to_label(_rec,(int) (_headerheight+_bodyheight+_footerheight),(int) (_headerheight+_bodyheight+_footerheight+0.7*_rr),(int) (28),(int) (128),"Page No "+BA.NumberToString(_pages)+"/"+BA.NumberToString(_ages),(float) (14),anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Black);
_doc.getCanvas().DrawText(ba,_label1.getText(),(float) (_rec.getLeft()+_rec.getWidth()/(double)2),(float) (_rec.getTop()+_rec.getHeight()/(double)1.5),_label1.getTypeface(),(float) (_label1.getTextSize()/(double)2),_label1.getTextColor(),BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_add_to_label(_rec,(int) (_headerheight+_bodyheight+_footerheight),(int) (_headerheight+_bodyheight+_footerheight+0.7*_rr),(int) (467),(int) (567),mod1._get_date(ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow()),(float) (14),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Black);
_doc.getCanvas().DrawText(ba,_label1.getText(),(float) (_rec.getLeft()+_rec.getWidth()/(double)2),(float) (_rec.getTop()+_rec.getHeight()/(double)1.5),_label1.getTypeface(),(float) (_label1.getTextSize()/(double)2),_label1.getTextColor(),BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
return "";
}
/**
 * Draws the _reportfooter bitmap across the full width from _top down _reportfooterheight points.
 * If that bitmap is not initialized, nothing is drawn.
 */
public String  _printreportfooter(anywheresoftware.b4a.objects.PdfDocumentWrapper _doc,double _top) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rec = null;
_rec = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
if (_reportfooter.IsInitialized()) { 
_rec.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
_rec.setLeft((int) (0));
_rec.setHeight((int) (_reportfooterheight));
_rec.setRight((int) (595));
_rec.setTop((int) (_top));
_rec.setBottom((int) (_top+_reportfooterheight));
_doc.getCanvas().DrawBitmap((android.graphics.Bitmap)(_reportfooter.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rec.getObject());
 }else if(_reportfooterarray.length>0) { 
_rec.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
 };
return "";
}
/**
 * All height setters take a count of _rr units; for example, set_bodyheight(25) gives 700 points.
 * The body height should hold the header-cell row plus _maxrows rows.
 */
public String  _set_bodyheight(double _h) throws Exception{
_bodyheight = _h*_rr;
return "";
}
public String  _set_cellheight(double _h) throws Exception{
_cellheight = _h*_rr;
return "";
}
public String  _set_celltextcolor(int _c) throws Exception{
_celltextcolor = _c;
return "";
}
/**
 * The size is divided by the device Scale to match how _class_globals stores its default.
 */
public String  _set_celltextsize(int _ts) throws Exception{
_celltextsize = (int) (_ts/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale);
return "";
}
/**
 * Stores the caller's array itself and divides its entries by Scale in place, so the caller's
 * array changes. Passing the same array again divides it a second time.
 */
public String  _set_ctextsize(int[] _tc) throws Exception{
int _i = 0;
_ctextsize = _tc;
{
final int step3 = 1;
final int limit3 = (int) (_ctextsize.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_ctextsize[_i] = (int) (_tc[_i]/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale);
 }
};
return "";
}
public String  _set_footerheight(double _h) throws Exception{
_footerheight = _h*_rr;
return "";
}
/**
 * Same in-place division by Scale as set_ctextsize, for the header text sizes.
 */
public String  _set_hctextsize(int[] _tc) throws Exception{
int _i = 0;
_hctextsize = _tc;
{
final int step3 = 1;
final int limit3 = (int) (_hctextsize.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_hctextsize[_i] = (int) (_tc[_i]/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale);
 }
};
return "";
}
public String  _set_headercellheight(double _h) throws Exception{
_headercellheight = _h*_rr;
return "";
}
public String  _set_headercelltextcolor(int _c) throws Exception{
_headercelltextcolor = _c;
return "";
}
public String  _set_headercelltextsize(int _ts) throws Exception{
_headercelltextsize = (int) (_ts/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale);
return "";
}
public String  _set_headerheight(double _h) throws Exception{
_headerheight = _h*_rr;
return "";
}
/**
 * Changing the row count without changing the body or cell height can push rows into the footer
 * band.
 */
public String  _set_maxrows(int _rows) throws Exception{
_maxrows = _rows;
return "";
}
public String  _set_pagefooter(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
_pagefooter = _bmp;
return "";
}
public String  _set_pagefooterarray(String[] _bmp) throws Exception{
_pagefooterarray = _bmp;
return "";
}
public String  _set_pageheader(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
_pageheader = _bmp;
return "";
}
public String  _set_pageheaderarray(String[] _bmp) throws Exception{
_pageheaderarray = _bmp;
return "";
}
public String  _set_reportfooter(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
_reportfooter = _bmp;
return "";
}
public String  _set_reportfooterarray(String[] _bmp) throws Exception{
_reportfooterarray = _bmp;
return "";
}
public String  _set_reportfooterheight(double _h) throws Exception{
_reportfooterheight = _h*_rr;
return "";
}
/**
 * Builds the preview views only once; the _label1 initialization state is the guard. The top bar
 * holds the close button on the left and the print and share buttons on the right, with a 2-dip
 * black line under them. All dip sizes are multiplied by _r. _label1 is placed in the body at zero
 * size, and the drawing code resizes it for each piece of text.
 */
public String  _show() throws Exception{
if (_label1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_label1.Initialize(ba,"");
_head.Initialize(ba,"Head");
_tbody.Initialize(ba,"tBody");
_head_line.Initialize(ba,"Head_Line");
_btn_share.Initialize(ba,"btn_Share");
_btn_close.Initialize(ba,"btn_Close");
_btn_print.Initialize(ba,"btn_Print");
_btn_close.SetBackgroundImage(_main._images_service[(int) (5)].getObject());
_btn_print.SetBackgroundImage(_main._images_service[(int) (9)].getObject());
_btn_share.SetBackgroundImage(_main._images_service[(int) (12)].getObject());
_head.AddView((android.view.View)(_btn_close.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r));
_head.AddView((android.view.View)(_btn_print.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_r)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))*_r));
_head.AddView((android.view.View)(_btn_share.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))*_r)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))*_r),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))*_r));
_head.AddView((android.view.View)(_head_line.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*_r),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))*_r));
_body.AddView((android.view.View)(_head.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))*_r));
_body.AddView((android.view.View)(_label1.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))*_r),(int) (0),(int) (0));
_tbody.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_body.AddView((android.view.View)(_tbody.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))*_r),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))*_r)));
_head.setColor(_main._headbackcolor);
_head_line.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
};
// The panel is removed from its parent before it is added again, because Android rejects adding a
// view that already has a parent when _show runs twice.
_body.RemoveView();
_act.AddView((android.view.View)(_body.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_body.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs the three steps in the required order: views first, then writing the PDF, then loading it
 * into the viewer.
 */
public String  _show_from_table1d(net.zalnetro.waiter.table1d _table,String[] _ca,double[] _ca_width,anywheresoftware.b4a.keywords.StringBuilderWrapper _header,anywheresoftware.b4a.keywords.StringBuilderWrapper _footer) throws Exception{
_show();
_execute_table1d(_table,_ca,_ca_width,_header,_footer);
_view_pdf();
return "";
}
/**
 * The first call creates the viewer and places it under the 42-dip top bar. Later calls reload
 * temp.pdf into the same viewer.
 */
public String  _view_pdf() throws Exception{
if (_pdfview1.IsInitialized()) { 
_pdfview1.loadpdf(anywheresoftware.b4a.keywords.Common.File.Combine(_main._tplocation,"temp.pdf"),(int) (1),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 }else {
_pdfview1.Initialize(ba,"PDFView",anywheresoftware.b4a.keywords.Common.File.Combine(_main._tplocation,"temp.pdf"),(int) (1),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_pdfview1.AddToParent((android.view.ViewGroup)(_body.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))*_r),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))*_r)));
 };
return "";
}
/**
 * Records the sender and returns SubNotFound whatever the sub name, so no call is dispatched here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
