/*
 * Shows a dialog listing "Draft" rows of the Stock_F table as a grid of buttons, filtered by a
 * from/to date range and an inventory code, and reports the chosen row's Number to a caller. Call
 * _initialize once with a callback object and event prefix, then _show for each display. _show
 * builds the views on its first call, sets both dates to today, and calls _ref. _ref queries the
 * local SQL, MySQL or MSSQL source and lays out one button per row. A button click stores its row
 * Number in _numrec, and closing the window raises "<eventname>_Closing" on the callback with that
 * number, or 0 when cancelled.
 */
package net.zalnetro.waiter;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

import net.zalnetro.libs.MSSQLCursor;
import net.zalnetro.libs.MYSQLCursor;

public class frmm101 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Sub name to method table, shared by every instance and filled by reflection only the first
	 * time any instance initializes.
	 */
	private static HashMap<String, Method>  htSubs;
	/**
	 * Creates this instance's BA only once, then runs _class_globals to reset all fields to their
	 * defaults; _initialize calls it before touching any field.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
            ba = new BA(_ba, this, htSubs, "net.zalnetro.waiter.frmm101");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
		}
        // In shell mode _class_globals is invoked directly by reflection; otherwise it is raised
        // as the "class_globals" event through BA.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", frmm101.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

public Common __c = null;
/**
 * Guard for the date change handlers: while false, changes to either date do not re-query, so the
 * defaults can be set in _show without a reload per date.
 */
public boolean _dano = false;
/**
 * Inventory code passed to _show; used as the CodeInv filter and, when 8, to pick the customer
 * prefix for button text.
 */
public int _tcodeinv = 0;
/**
 * Number of the last clicked row, reset to 0 by each _show and by a cancelled close, and passed to
 * the caller on closing.
 */
public int _numrec = 0;
/**
 * Scale factor copied from main._reheight and multiplied into every dip size so the layout follows
 * the screen.
 */
public double _r = 0.0;
public String _eventname = "";
/**
 * Target and event prefix for the closing notification, both set by _initialize.
 */
public Object _callback = null;
public ScrollViewWrapper _vs = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public dateedit _fdate = null;
public dateedit _tdate = null;
public windowdetail _frm_dialog = null;
public PanelWrapper _dialogbody = null;
public PanelWrapper _psearch = null;
public PanelWrapper _ptable = null;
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
 * Builds a drawable with the given fill colour, corner radius and border; the parameter order
 * differs from Initialize2's, so arguments are reordered here.
 */
public ColorDrawable  _background(int _bordercolor,int _radius,int _borderwidth,int _color) throws Exception{
ColorDrawable _cd = null;
_cd = new ColorDrawable();
_cd.Initialize2(_color,_radius,_borderwidth,_bordercolor);
return _cd;
}
/**
 * Click handler for every row button, since each is created with the "btn_Item" prefix; _id is the
 * row's Number as text.
 */
public String  _btn_item_click(String _id,String _dn) throws Exception{
// Parsing through double accepts "12" as well as "12.0"; the dialog stays open so another button
// can replace the choice.
_numrec = (int)(Double.parseDouble(_id));
return "";
}
public String  _class_globals() throws Exception{
_dano = Common.False;
_tcodeinv = 0;
_numrec = 0;
// Read once per instance, so a later change of main._reheight affects only newly initialized
// dialogs.
_r = main._reheight;
_eventname = "";
_callback = new Object();
_vs = new ScrollViewWrapper();
_label1 = new LabelWrapper();
_label2 = new LabelWrapper();
_fdate = new dateedit();
_tdate = new dateedit();
_frm_dialog = new windowdetail();
_dialogbody = new PanelWrapper();
_psearch = new PanelWrapper();
_ptable = new PanelWrapper();
return "";
}
/**
 * Closes the window; the caller is then notified through _frm_dialog_closing if windowdetail
 * raises that event.
 */
public String  _close() throws Exception{
_frm_dialog._close();
return "";
}
public String  _fdate_change(String _txt) throws Exception{
if (_dano==Common.True) { 
_ref();
 };
return "";
}
/**
 * Runs on the "Frm_Dialog" prefix set in _initialize; a result of 0 clears the selection so the
 * caller receives 0.
 */
public String  _frm_dialog_closing(int _result) throws Exception{
if (_result==0) { 
_numrec = (int) (0);
 };
// The callback is optional: when it has no "<eventname>_Closing" sub, closing notifies nobody.
if (Common.SubExists(ba,_callback,_eventname+"_Closing")) { 
Common.CallSubNew2(ba,_callback,_eventname+"_Closing",_numrec);
 };
return "";
}
public String  _initialize(BA _ba,Object _mcallback,String _meventname) throws Exception{
innerInitialize(_ba);
_eventname = _meventname;
_callback = _mcallback;
// The window is 90% of screen width by 60% of height; the body panel sizes in _show match these
// percentages.
_frm_dialog._initialize(ba,this,"Frm_Dialog",Common.PerXToCurrent((float) (90),ba),Common.PerYToCurrent((float) (60),ba));
return "";
}
/**
 * Reports whether the window is currently shown.
 */
public boolean  _isshow() throws Exception{
return _frm_dialog._isshow();
}
/**
 * Rebuilds the button grid from scratch for the current dates and _tcodeinv; needs _show to have
 * laid out _ptable, since column count comes from its width.
 */
public String  _ref() throws Exception{
SQL.CursorWrapper _cr = null;
MYSQLCursor _mycr = null;
MSSQLCursor _mscr = null;
buttonimagetext _ms = null;
int _x1 = 0;
int _y1 = 0;
int _btnwidth = 0;
int _btnheight = 0;
int _cnt = 0;
int _colnum = 0;
String _str = "";
int _i = 0;
_cr = new SQL.CursorWrapper();
_mycr = new MYSQLCursor();
_mscr = new MSSQLCursor();
// Clears the previous result so repeated refreshes do not stack buttons.
_vs.getPanel().RemoveAllViews();
_y1 = (int) (Common.DipToCurrent((int) (5))*_r);
if (main._databasetype==Common.True) { 
// Dates are inclusive at both ends and rows come ordered by Date then NumB, so buttons fill left
// to right, top to bottom in that order.
_cr.setObject(main._sqldb.ExecQuery("SELECT * FROM [Stock_F] Where [Date] >= '"+_fdate._dateassql()+"' And [Date] <= '"+_tdate._dateassql()+"' And [CodeInv] = "+BA.NumberToString(_tcodeinv)+" And [SSendE] = 'Draft' Order By [Date], [NumB]"));
_btnheight = (int) (Common.DipToCurrent((int) (80))*_r);
// number of buttons per row, then the width that fills the row
_colnum = (int) (Common.Floor(((_ptable.getWidth()-(Common.DipToCurrent((int) (5))*_r))/(double)(Common.DipToCurrent((int) (85))*_r))));
// Example at density 1, _r 1, table width 700: columns = floor(695/85) = 8, width = 695/8 - 5 = 81
// after truncation, leaving a 5 px gap before each button.
_btnwidth = (int) (((_ptable.getWidth()-(Common.DipToCurrent((int) (5))*_r))/(double)_colnum)-(Common.DipToCurrent((int) (5))*_r));
{
final int step = 1;
// With no rows the limit is -1, the loop does not run and the panel is sized for one empty row.
final int limit = (int) (_cr.getRowCount()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit);_i = ((int)(0 + _i + step))  ) {
_ms = new buttonimagetext();
_cr.setPosition(_i);
// For code 8 the second line is the customer with a one-letter prefix chosen by main._xlang; if
// _xlang is neither 0 nor 1, _str keeps the previous row's text (empty for the first row).
if (_tcodeinv==8 && main._xlang==0) { 
_str = "ط : "+_cr.GetString("Customer");
 }else if(_tcodeinv==8 && main._xlang==1) { 
_str = "T : "+_cr.GetString("Customer");
 }else if(_tcodeinv!=8) { 
if ((_cr.GetString("Customer")).equals("")) { 
_str = _cr.GetString("Date");
 }else {
_str = _cr.GetString("Customer");
 };
 };
// Button text is PayTime on the first line and _str on the second, with the icon taken from entry
// 15 of main._images_service.
_ms._initialize(ba,this,"btn_Item",_cr.GetString("PayTime")+"\n"+_str,"",main._images_service[(int) (15)],_btnwidth,_btnheight,0.5,"");
// The row's Number becomes the button id handed back to _btn_item_click.
_ms._set_id(BA.NumberToString(_cr.GetInt("Number")));
_ms._settextsize((float) (14*main._reheight));
_ms._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_vs.getPanel().getObject()))),(int) (_x1+(Common.DipToCurrent((int) (5))*_r)),_y1,_btnwidth,_btnheight);
// start a new row once the current one is full
if ((_i+1)%_colnum==0 && _i<_cr.getRowCount()-1) { 
// Example with 3 columns and 7 rows: wraps happen after rows 2 and 5; row 6 is last, so no wrap
// follows even when it closes a row.
_cnt = (int) (0);
_y1 = (int) (_y1+_btnheight+Common.DipToCurrent((int) (5))*_r);
_x1 = (int) (0);
 }else {
_cnt = (int) (_cnt+1);
_x1 = (int) (_x1+_btnwidth+Common.DipToCurrent((int) (5))*_r);
 };
 }
};
// Closing each cursor after the loop releases it before the next refresh opens another.
_cr.Close();
 }else {
// The MySQL and MSSQL branches repeat the local branch's layout; a change to one must be copied to
// the others.
if (main._hosting.SType==0) { 
_mycr = main._mysqldb.ExecQuery("SELECT * FROM Stock_F Where Date >= '"+_fdate._dateassql()+"' And Date <= '"+_tdate._dateassql()+"' And CodeInv = "+BA.NumberToString(_tcodeinv)+" And SSendE = 'Draft' Order By Date, NumB");
_btnheight = (int) (Common.DipToCurrent((int) (80))*_r);
_colnum = (int) (Common.Floor(((_ptable.getWidth()-(Common.DipToCurrent((int) (5))*_r))/(double)(Common.DipToCurrent((int) (85))*_r))));
_btnwidth = (int) (((_ptable.getWidth()-(Common.DipToCurrent((int) (5))*_r))/(double)_colnum)-(Common.DipToCurrent((int) (5))*_r));
{
final int step = 1;
final int limit = (int) (_mycr.RowCount()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit);_i = ((int)(0 + _i + step))  ) {
_ms = new buttonimagetext();
_mycr.Position(_i);
if (_tcodeinv==8 && main._xlang==0) { 
_str = "ط : "+_mycr.GetString("Customer");
 }else if(_tcodeinv==8 && main._xlang==1) { 
_str = "T : "+_mycr.GetString("Customer");
 }else if(_tcodeinv!=8) { 
if ((_mycr.GetString("Customer")).equals("")) { 
_str = _mycr.GetString("Date");
 }else {
_str = _mycr.GetString("Customer");
 };
 };
_ms._initialize(ba,this,"btn_Item",_mycr.GetString("PayTime")+"\n"+_str,"",main._images_service[(int) (15)],_btnwidth,_btnheight,0.5,"");
_ms._set_id(BA.NumberToString(_mycr.GetInt("Number")));
_ms._settextsize((float) (14*main._reheight));
_ms._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_vs.getPanel().getObject()))),(int) (_x1+(Common.DipToCurrent((int) (5))*_r)),_y1,_btnwidth,_btnheight);
if ((_i+1)%_colnum==0 && _i<_mycr.RowCount()-1) { 
_cnt = (int) (0);
_y1 = (int) (_y1+_btnheight+Common.DipToCurrent((int) (5))*_r);
_x1 = (int) (0);
 }else {
_cnt = (int) (_cnt+1);
_x1 = (int) (_x1+_btnwidth+Common.DipToCurrent((int) (5))*_r);
 };
 }
};
_mycr.Close();
 }else {
_mscr = main._mssqldb.ExecQuery("SELECT * FROM Stock_F Where Date >= '"+_fdate._dateassql()+"' And Date <= '"+_tdate._dateassql()+"' And CodeInv = "+BA.NumberToString(_tcodeinv)+" And SSendE = 'Draft' Order By Date, NumB");
_btnheight = (int) (Common.DipToCurrent((int) (80))*_r);
_colnum = (int) (Common.Floor(((_ptable.getWidth()-(Common.DipToCurrent((int) (5))*_r))/(double)(Common.DipToCurrent((int) (85))*_r))));
_btnwidth = (int) (((_ptable.getWidth()-(Common.DipToCurrent((int) (5))*_r))/(double)_colnum)-(Common.DipToCurrent((int) (5))*_r));
{
final int step = 1;
final int limit = (int) (_mscr.RowCount()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit);_i = ((int)(0 + _i + step))  ) {
_ms = new buttonimagetext();
_mscr.Position(_i);
if (_tcodeinv==8 && main._xlang==0) { 
_str = "ط : "+_mscr.GetString("Customer");
 }else if(_tcodeinv==8 && main._xlang==1) { 
_str = "T : "+_mscr.GetString("Customer");
 }else if(_tcodeinv!=8) { 
if ((_mscr.GetString("Customer")).equals("")) { 
_str = _mscr.GetString("Date");
 }else {
_str = _mscr.GetString("Customer");
 };
 };
_ms._initialize(ba,this,"btn_Item",_mscr.GetString("PayTime")+"\n"+_str,"",main._images_service[(int) (15)],_btnwidth,_btnheight,0.5,"");
_ms._set_id(BA.NumberToString(_mscr.GetInt("Number")));
_ms._settextsize((float) (14*main._reheight));
_ms._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_vs.getPanel().getObject()))),(int) (_x1+(Common.DipToCurrent((int) (5))*_r)),_y1,_btnwidth,_btnheight);
if ((_i+1)%_colnum==0 && _i<_mscr.RowCount()-1) { 
_cnt = (int) (0);
_y1 = (int) (_y1+_btnheight+Common.DipToCurrent((int) (5))*_r);
_x1 = (int) (0);
 }else {
_cnt = (int) (_cnt+1);
_x1 = (int) (_x1+_btnwidth+Common.DipToCurrent((int) (5))*_r);
 };
 }
};
_mscr.Close();
 };
 };
// Because the last row never triggers a wrap, _y1 is still the top of the last row, and adding one
// button height plus a margin fits the scroll panel exactly around the grid.
_vs.getPanel().setHeight((int) (_y1+_btnheight+(Common.DipToCurrent((int) (5))*_r)));
return "";
}
/**
 * Shows the dialog for inventory code _codeinv and immediately loads its rows; views are created
 * only on the first call and reused after.
 */
public String  _show(ActivityWrapper _ca,int _codeinv) throws Exception{
if (_dialogbody.IsInitialized()==Common.False) { 
_dialogbody.Initialize(ba,"DialogBody");
_vs.Initialize(ba,(int) (100));
_label1.Initialize(ba,"label1");
_fdate._initialize(ba,this,"FDate");
_label2.Initialize(ba,"label2");
_tdate._initialize(ba,this,"TDate");
_psearch.Initialize(ba,"PSearch");
_ptable.Initialize(ba,"PTable");
// _xlang 0 mirrors the search bar, placing "to" on the left and "from" on the right; other values
// use left-to-right order with English labels.
if (main._xlang==0) { 
_label1.setText(BA.ObjectToCharSequence("لغاية"));
_label2.setText(BA.ObjectToCharSequence("من"));
_tdate._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_psearch.getObject()))),(int) (Common.DipToCurrent((int) (10))*_r),(int) (Common.DipToCurrent((int) (10))*_r),(int) (Common.PerXToCurrent((float) (45),ba)-Common.DipToCurrent((int) (80))*_r),(int) (Common.DipToCurrent((int) (35))*_r));
_psearch.AddView((View)(_label1.getObject()),(int) (Common.PerXToCurrent((float) (45),ba)-Common.DipToCurrent((int) (80))*_r),(int) (Common.DipToCurrent((int) (10))*_r),(int) (Common.DipToCurrent((int) (40))*_r),(int) (Common.DipToCurrent((int) (35))*_r));
_psearch.AddView((View)(_label2.getObject()),(int) (Common.PerXToCurrent((float) (90),ba)-Common.DipToCurrent((int) (60))*_r),(int) (Common.DipToCurrent((int) (10))*_r),(int) (Common.DipToCurrent((int) (40))*_r),(int) (Common.DipToCurrent((int) (35))*_r));
_fdate._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_psearch.getObject()))),(int) (Common.PerXToCurrent((float) (45),ba)+Common.DipToCurrent((int) (40))*_r),(int) (Common.DipToCurrent((int) (10))*_r),(int) (Common.PerXToCurrent((float) (45),ba)-Common.DipToCurrent((int) (80))*_r),(int) (Common.DipToCurrent((int) (35))*_r));
 }else {
_label1.setText(BA.ObjectToCharSequence("To"));
_label2.setText(BA.ObjectToCharSequence("From"));
_psearch.AddView((View)(_label2.getObject()),(int) (Common.DipToCurrent((int) (10))*_r),(int) (Common.DipToCurrent((int) (10))*_r),(int) (Common.DipToCurrent((int) (60))*_r),(int) (Common.DipToCurrent((int) (35))*_r));
_fdate._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_psearch.getObject()))),(int) (Common.DipToCurrent((int) (50))*_r),(int) (Common.DipToCurrent((int) (10))*_r),(int) (Common.PerXToCurrent((float) (45),ba)-Common.DipToCurrent((int) (80))*_r),(int) (Common.DipToCurrent((int) (35))*_r));
_psearch.AddView((View)(_label1.getObject()),(int) ((Common.DipToCurrent((int) (110))*_r)+(Common.PerXToCurrent((float) (45),ba)-Common.DipToCurrent((int) (80))*_r)),(int) (Common.DipToCurrent((int) (10))*_r),(int) (Common.DipToCurrent((int) (60))*_r),(int) (Common.DipToCurrent((int) (35))*_r));
_tdate._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_psearch.getObject()))),(int) (Common.PerXToCurrent((float) (90),ba)-(Common.PerXToCurrent((float) (45),ba)-Common.DipToCurrent((int) (80))*_r)-Common.DipToCurrent((int) (20))*_r),(int) (Common.DipToCurrent((int) (10))*_r),(int) (Common.PerXToCurrent((float) (45),ba)-Common.DipToCurrent((int) (80))*_r),(int) (Common.DipToCurrent((int) (35))*_r));
 };
// The search bar spans the dialog width less 10 dip; the table starts 65 dip down and takes the
// rest of the 60% height.
_dialogbody.AddView((View)(_psearch.getObject()),Common.DipToCurrent((int) (5)),(int) (Common.DipToCurrent((int) (5))*_r),(int) (Common.PerXToCurrent((float) (90),ba)-Common.DipToCurrent((int) (10))),(int) (Common.DipToCurrent((int) (55))*_r));
_dialogbody.AddView((View)(_ptable.getObject()),Common.DipToCurrent((int) (5)),(int) ((Common.DipToCurrent((int) (65))*_r)),(int) (Common.PerXToCurrent((float) (90),ba)-Common.DipToCurrent((int) (10))),(int) (Common.PerYToCurrent((float) (60),ba)-Common.DipToCurrent((int) (70))*_r));
// Sized from _ptable's width and height, which the AddView just above sets, so this line must
// follow it.
_ptable.AddView((View)(_vs.getObject()),(int) (0),(int) (0),_ptable.getWidth(),_ptable.getHeight());
_dialogbody.setColor(main._backcolor);
_ptable.setColor(main._backcolor);
// Label text sizes are scaled once here; because this block runs only on the first _show, the
// scaling is not compounded.
_label1.setTextSize((float) (_label1.getTextSize()*_r));
_label1.setTextColor(Colors.White);
_label1.setGravity(Gravity.CENTER_VERTICAL);
_label1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_label2.setTextSize((float) (_label2.getTextSize()*_r));
_label2.setTextColor(Colors.White);
_label2.setGravity(Gravity.CENTER_VERTICAL);
_label2.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_psearch.setBackground((android.graphics.drawable.Drawable)(_background(Colors.Black,Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (2)),main._headbackcolor).getObject()));
// keep the date change events from reloading while the defaults are set
_dano = Common.False;
_fdate._dateset(mod1._get_date(ba,DateTime.getNow()));
_tdate._dateset(mod1._get_date(ba,DateTime.getNow()));
_dano = Common.True;
 };
// Detaches the body from the previous window before showing it again, since an Android view can
// have only one parent.
_dialogbody.RemoveView();
if (main._xlang==0) { 
_frm_dialog._show(_ca,_dialogbody,"قائمة الطلبات","موافق","إلغاء الأمر");
 }else {
_frm_dialog._show(_ca,_dialogbody,"Drafts List","Ok","Cancel");
 };
// Set after the window is shown and before _ref, whose query and button text depend on it.
_tcodeinv = _codeinv;
_numrec = (int) (0);
_ref();
return "";
}
/**
 * Same guard as _fdate_change: only user changes made after the defaults are set trigger a
 * refresh.
 */
public String  _tdate_change(String _txt) throws Exception{
if (_dano==Common.True) { 
_ref();
 };
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Records the sender, then returns SubNotFound so BA falls back to the reflected method table for
// the actual call.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
