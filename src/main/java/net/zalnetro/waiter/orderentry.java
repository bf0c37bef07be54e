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
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

import net.zalnetro.libs.MSSQLCursor;
import net.zalnetro.libs.MYSQLCursor;

/**
 * Class module OrderEntry: the order screen that FrmN101 (tables, CodeInv 8), FrmN102 (takeaway, 9)
 * and FrmN103 (delivery, 10) share. It loads L_FrmCard6 into the activity, so the layout's views
 * and their events belong to this class. Category tiles (scrollview1) fill the product tiles (vs);
 * a product tile or the search (cmdinsert) adds a line, a tap on a line asks its quantity, cmddel
 * removes the selected line. The order is written to Stock_F (one row) and Stock_G (its lines):
 * SSendE 'Draft' when saved, 'Confirm' with PayE 'Cash' when paid, and only then are the sold
 * quantities posted to stock through mod4 (on the local data file only). Stock_F.Customer holds the
 * table name (main._tname) for tables, nothing for takeaway, and the customer chosen in frml206 for
 * delivery.
 */
public class orderentry extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
            ba = new BA(_ba, this, htSubs, "net.zalnetro.waiter.orderentry");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
		}
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", orderentry.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

/** One order line as the screen keeps it until the order is saved. */
public static class _orderline{
public boolean IsInitialized;
public int NumCode;
public String Code;
public String Name;
public String Caption;
public String SGroup;
public String Mensure;
public String Type;
public double Qty;
public double UPrice;
public double Total;
public void Initialize() {
IsInitialized = true;
NumCode = 0;
Code = "";
Name = "";
Caption = "";
SGroup = "";
Mensure = "";
Type = "";
Qty = 0;
UPrice = 0;
Total = 0;
}
}
public Common __c = null;
public PanelWrapper _head = null;
public LabelWrapper _l_title = null;
public PanelWrapper _panel1 = null;
public ScrollViewWrapper _scrollview1 = null;
public PanelWrapper _panel3 = null;
public ScrollViewWrapper _vs = null;
public PanelWrapper _panel4 = null;
public PanelWrapper _panel6 = null;
public PanelWrapper _panel5 = null;
public ButtonWrapper _cmdinsert = null;
public ButtonWrapper _cmddel = null;
public PanelWrapper _footer = null;
public ScrollViewWrapper _lines = null;
public LabelWrapper _btn_new = null;
public LabelWrapper _btn_save = null;
public LabelWrapper _btn_drafts = null;
public LabelWrapper _btn_invoices = null;
public LabelWrapper _btn_pay = null;
public LabelWrapper _btn_customer = null;
public LabelWrapper _linfo = null;
public LabelWrapper _ltotal = null;
public frml201 _search = null;
public calculator _calc = null;
public frml206 _cust = null;
public frmm101 _drafts = null;
public frmm102 _invoices = null;
public frmm104 _pay = null;
public ActivityWrapper _act = null;
public int _codeinv = 0;
public String _pricename = "";
public int _numrec = 0;
public String _date = "";
public int _numb = 0;
public int _paytime = 0;
public String _customer = "";
public String _ccode = "";
public int _ncustomer = 0;
public boolean _readonly = false;
public int _selected = 0;
public List _items = null;
public double _total = 0;
public double _r = 0;
public main _main = null;
public mod1 _mod1 = null;
public mod2 _mod2 = null;
public mod4 _mod4 = null;
public String  _class_globals() throws Exception{
_head = new PanelWrapper();
_l_title = new LabelWrapper();
_panel1 = new PanelWrapper();
_scrollview1 = new ScrollViewWrapper();
_panel3 = new PanelWrapper();
_vs = new ScrollViewWrapper();
_panel4 = new PanelWrapper();
_panel6 = new PanelWrapper();
_panel5 = new PanelWrapper();
_cmdinsert = new ButtonWrapper();
_cmddel = new ButtonWrapper();
_footer = new PanelWrapper();
_lines = new ScrollViewWrapper();
_btn_new = new LabelWrapper();
_btn_save = new LabelWrapper();
_btn_drafts = new LabelWrapper();
_btn_invoices = new LabelWrapper();
_btn_pay = new LabelWrapper();
_btn_customer = new LabelWrapper();
_linfo = new LabelWrapper();
_ltotal = new LabelWrapper();
_search = new frml201();
_calc = new calculator();
_cust = new frml206();
_drafts = new frmm101();
_invoices = new frmm102();
_pay = new frmm104();
_act = new ActivityWrapper();
_codeinv = 0;
_pricename = "";
_numrec = 0;
_date = "";
_numb = 0;
_paytime = 0;
_customer = "";
_ccode = "";
_ncustomer = 0;
_readonly = false;
_selected = -1;
_items = new List();
_items.Initialize();
_total = 0;
_r = main._reheight;
return "";
}
/**
 * Builds the screen into _activity and opens the order main._t_numrec (0 starts a new one).
 * _codeinv is the order type, _title the screen title and _pricename the price the lines take.
 */
public String  _initialize(BA _ba,ActivityWrapper _activity,int _code,String _title,String _price) throws Exception{
int _bw = 0;
int _n = 0;
innerInitialize(_ba);
_act = _activity;
_codeinv = _code;
_pricename = _price;
// The screen before this one closed the data file in its pause.
mod1._open_net(ba);
_act.LoadLayout("L_FrmCard6",ba);
_act.setColor(main._backcolor);
_head.setColor(main._headbackcolor);
_l_title.setText(BA.ObjectToCharSequence(_title));
main._xmain = false;
mod2._get_prices(ba,_pricename);
// The action keys (labels, as frmm104's keypad) share the left of panel5; cmdinsert and cmddel
// keep its right end.
if (_codeinv==10) { 
_n = 6;
 }else {
_n = 5;
 };
_bw = (int) ((_panel5.getWidth()-2*_cmdinsert.getWidth())/(double)_n);
_btn_new.Initialize(ba,"btn_New");
_btn_save.Initialize(ba,"btn_Save");
_btn_drafts.Initialize(ba,"btn_Drafts");
_btn_invoices.Initialize(ba,"btn_Invoices");
_btn_pay.Initialize(ba,"btn_Pay");
_btn_customer.Initialize(ba,"btn_Customer");
// each key its own colour; New and Save as the New and Save pictures of the other screens
_style(_btn_new,Colors.RGB(46,125,50));
_style(_btn_save,Colors.RGB(40,53,147));
_style(_btn_drafts,Colors.RGB(93,64,55));
_style(_btn_invoices,Colors.RGB(69,39,160));
_style(_btn_pay,Colors.RGB(230,81,0));
_style(_btn_customer,Colors.RGB(0,131,143));
if (main._xlang==0) { 
_btn_new.setText(BA.ObjectToCharSequence("جديد"));
_btn_save.setText(BA.ObjectToCharSequence("حفظ"));
_btn_drafts.setText(BA.ObjectToCharSequence("الطلبات"));
_btn_invoices.setText(BA.ObjectToCharSequence("الفواتير"));
_btn_pay.setText(BA.ObjectToCharSequence("دفع"));
_btn_customer.setText(BA.ObjectToCharSequence("الزبون"));
 }else {
_btn_new.setText(BA.ObjectToCharSequence("New"));
_btn_save.setText(BA.ObjectToCharSequence("Save"));
_btn_drafts.setText(BA.ObjectToCharSequence("Drafts"));
_btn_invoices.setText(BA.ObjectToCharSequence("Invoices"));
_btn_pay.setText(BA.ObjectToCharSequence("Pay"));
_btn_customer.setText(BA.ObjectToCharSequence("Customer"));
 };
_panel5.AddView((View)(_btn_new.getObject()),Common.DipToCurrent(2),Common.DipToCurrent(2),_bw-Common.DipToCurrent(2),_panel5.getHeight()-Common.DipToCurrent(4));
_panel5.AddView((View)(_btn_save.getObject()),_bw+Common.DipToCurrent(2),Common.DipToCurrent(2),_bw-Common.DipToCurrent(2),_panel5.getHeight()-Common.DipToCurrent(4));
_panel5.AddView((View)(_btn_drafts.getObject()),2*_bw+Common.DipToCurrent(2),Common.DipToCurrent(2),_bw-Common.DipToCurrent(2),_panel5.getHeight()-Common.DipToCurrent(4));
_panel5.AddView((View)(_btn_invoices.getObject()),3*_bw+Common.DipToCurrent(2),Common.DipToCurrent(2),_bw-Common.DipToCurrent(2),_panel5.getHeight()-Common.DipToCurrent(4));
_panel5.AddView((View)(_btn_pay.getObject()),4*_bw+Common.DipToCurrent(2),Common.DipToCurrent(2),_bw-Common.DipToCurrent(2),_panel5.getHeight()-Common.DipToCurrent(4));
// Only delivery orders name a customer.
if (_codeinv==10) { 
_panel5.AddView((View)(_btn_customer.getObject()),5*_bw+Common.DipToCurrent(2),Common.DipToCurrent(2),_bw-Common.DipToCurrent(2),_panel5.getHeight()-Common.DipToCurrent(4));
_cust._initialize(ba,this,"Customer");
 };
_lines.Initialize(ba,0);
_panel6.AddView((View)(_lines.getObject()),0,0,_panel6.getWidth(),_panel6.getHeight());
_linfo.Initialize(ba,"");
_ltotal.Initialize(ba,"");
_linfo.setTextColor(Colors.White);
_ltotal.setTextColor(Colors.White);
_linfo.setGravity(Gravity.CENTER_VERTICAL);
_ltotal.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
_footer.AddView((View)(_linfo.getObject()),Common.DipToCurrent(5),0,(int) (_footer.getWidth()/(double)2-Common.DipToCurrent(5)),_footer.getHeight());
_footer.AddView((View)(_ltotal.getObject()),(int) (_footer.getWidth()/(double)2),0,(int) (_footer.getWidth()/(double)2-Common.DipToCurrent(5)),_footer.getHeight());
_search._initialize(ba,this,"Search");
_drafts._initialize(ba,this,"Drafts");
_invoices._initialize(ba,this,"Invoices");
_pay._initialize(ba,_act,this,"Pay");
_show_groups();
if (main._t_numrec>0) { 
_load(main._t_numrec);
 }else {
_new_order();
 };
return "";
}
public String  _style(LabelWrapper _key,int _color) throws Exception{
_key.setTextSize((float) (12*main._reheight));
_key.setTextColor(Colors.White);
_key.setGravity(Gravity.CENTER);
_key.setColor(_color);
return "";
}
/** Back closes a dialog that is open; with none open the activity closes (false). */
public boolean  _keypress(int _keycode) throws Exception{
if (_keycode!=KeyCodes.KEYCODE_BACK) { 
return false;
 };
if (_search._isshow()) { 
_search._close();
 }else if(_drafts._isshow()) { 
_drafts._close();
 }else if(_invoices._isshow()) { 
_invoices._close();
 }else if(_pay._isshow()) { 
_pay._close();
 }else {
return false;
 };
return true;
}
/** The pattern of every screen: the data file is closed on pause and opened again here. */
public String  _resume() throws Exception{
if (main._databasetype && main._sqldb.IsInitialized()==false) { 
main._sqldb = mod1._open_sqlite_database(ba,main._sqldb);
 }else if(main._databasetype==false && main._hosting.SType==0 && main._mysqldb.isClosed()) { 
if (Common.Not(mod1._open_database(ba))) { 
_act.Finish();
 };
 }else if(main._databasetype==false && main._hosting.SType==1 && main._mssqldb.isClosed()) { 
if (Common.Not(mod1._open_database(ba))) { 
_act.Finish();
 };
 };
return "";
}
public String  _pause() throws Exception{
main._sqldb.Close();
main._mysqldb.CloseConnection();
main._mssqldb.CloseConnection();
return "";
}
/** The bitmap of Number _number in an image set loaded at login (index Number - 1), or _other. */
public CanvasWrapper.BitmapWrapper  _image_of(CanvasWrapper.BitmapWrapper[] _images,int _number,CanvasWrapper.BitmapWrapper _other) throws Exception{
if (_images!=null && _number>0 && _number<=_images.length && _images[_number-1]!=null && _images[_number-1].IsInitialized()) { 
return _images[_number-1];
 };
return _other;
}
/**
 * Puts tile number _i of a grid into the scroll view _sv: as many 85 dip columns as fit, rows
 * _height high, 5 dip apart (the grid of frmm101). The panel grows to hold the last row.
 */
public String  _place(buttonimagetext _ms,ScrollViewWrapper _sv,int _i,int _height) throws Exception{
int _colnum = 0;
int _width = 0;
int _x = 0;
int _y = 0;
_colnum = (int) (Common.Floor((_sv.getWidth()-Common.DipToCurrent(5)*_r)/(double)(Common.DipToCurrent(85)*_r)));
if (_colnum<1) { 
_colnum = 1;
 };
_width = (int) ((_sv.getWidth()-Common.DipToCurrent(5)*_r)/(double)_colnum-Common.DipToCurrent(5)*_r);
_x = (int) (Common.DipToCurrent(5)*_r+(_i%_colnum)*(_width+Common.DipToCurrent(5)*_r));
_y = (int) (Common.DipToCurrent(5)*_r+(_i/_colnum)*(_height+Common.DipToCurrent(5)*_r));
_ms._settextsize((float) (14*main._reheight));
_ms._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_sv.getPanel().getObject()))),_x,_y,_width,_height);
_sv.getPanel().setHeight((int) (_y+_height+Common.DipToCurrent(5)*_r));
return "";
}
/** One tile per category (Stock_W by Name); the first category's products are shown. */
public String  _show_groups() throws Exception{
List _groups = null;
main._stock_w _w = null;
buttonimagetext _ms = null;
int _i = 0;
_groups = mod2._read_group(ba);
_scrollview1.getPanel().RemoveAllViews();
for (_i = 0; _i < _groups.getSize(); _i++) {
_w = (main._stock_w)(_groups.Get(_i));
_ms = new buttonimagetext();
_ms._initialize(ba,this,"btn_Group",_w.SGroup,_w.SGroup,_image_of(main._images_category,_w.GNum,main._images_service[1]),0,0,0.6,"");
_place(_ms,_scrollview1,_i,(int) (Common.DipToCurrent(60)*_r));
}
if (_groups.getSize()>0) { 
_show_products(((main._stock_w)(_groups.Get(0))).SGroup);
 };
return "";
}
public String  _btn_group_click(String _id,String _s) throws Exception{
_show_products(_id);
return "";
}
/** The products of category _group by Code, each with its name and the price of this order type. */
public String  _show_products(String _group) throws Exception{
List _rows = null;
String[] _row = null;
buttonimagetext _ms = null;
String _name = "";
int _i = 0;
_rows = _select("SELECT Number, Code, NameA, NameE, "+main._sprice1+" AS Price FROM Stock_A WHERE SGroup = ? ORDER BY Code",new String[]{_group},new String[]{"Number","Code","NameA","NameE","Price"});
_vs.getPanel().RemoveAllViews();
for (_i = 0; _i < _rows.getSize(); _i++) {
_row = (String[])(_rows.Get(_i));
if (main._xlang==0 || _row[3]==null || (_row[3]).equals("")) { 
_name = _row[2];
 }else {
_name = _row[3];
 };
_ms = new buttonimagetext();
_ms._initialize(ba,this,"btn_Product",_name+Common.CRLF+_money(mod1._val(ba,_row[4])),_row[1],_image_of(main._images_products,(int) (mod1._val(ba,_row[0])),main._images_service[1]),0,0,0.5,"");
_place(_ms,_vs,_i,(int) (Common.DipToCurrent(100)*_r));
}
return "";
}
public String  _btn_product_click(String _id,String _s) throws Exception{
_add_product(_id);
return "";
}
public String  _cmdinsert_click() throws Exception{
if (_editable()) { 
_search._show(_act,_pricename);
 };
return "";
}
/** frml201 closes with the Code of the tapped product, or "" when cancelled. */
public String  _search_closing(String _code) throws Exception{
if ((_code).equals("") == false) { 
_add_product(_code);
 };
return "";
}
/**
 * Adds one of product _code at the price of this order type, or one more of it when the order
 * has it already. A product without a price is not added.
 */
public String  _add_product(String _code) throws Exception{
List _rows = null;
String[] _row = null;
_orderline _line = null;
double _uprice = 0;
int _i = 0;
if (Common.Not(_editable())) { 
return "";
 };
_rows = _select("SELECT Number, Code, NameA, NameE, SGroup, Mensure, Type1 FROM Stock_A WHERE Code = ?",new String[]{_code},new String[]{"Number","Code","NameA","NameE","SGroup","Mensure","Type1"});
if (_rows.getSize()==0) { 
return "";
 };
_row = (String[])(_rows.Get(0));
_uprice = mod2._get_uprice(ba,_code,_ccode,_row[6],_pricename,main._users_solm,main._users_money,true);
if (_uprice==0) { 
if (main._xlang==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("المادة بدون سعر"),false);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("The product has no price"),false);
 };
return "";
 };
for (_i = 0; _i < _items.getSize(); _i++) {
_line = (_orderline)(_items.Get(_i));
if ((_line.Code).equals(_code)) { 
_line.Qty = _line.Qty+1;
_line.Total = Common.Round2(_line.Qty*_line.UPrice,main._users_digits);
_show_lines();
return "";
 };
}
_line = new _orderline();
_line.Initialize();
_line.NumCode = (int) (mod1._val(ba,_row[0]));
_line.Code = _row[1];
_line.Name = _row[2];
if (main._xlang==0 || _row[3]==null || (_row[3]).equals("")) { 
_line.Caption = _row[2];
 }else {
_line.Caption = _row[3];
 };
_line.SGroup = _row[4];
_line.Mensure = _row[5];
_line.Type = _row[6];
_line.Qty = 1;
_line.UPrice = _uprice;
_line.Total = Common.Round2(_uprice,main._users_digits);
_items.Add((Object)(_line));
_show_lines();
return "";
}
/** The lines, one row each (the selected one marked), then the total and the footer. */
public String  _show_lines() throws Exception{
_orderline _line = null;
buttonimagetext _ms = null;
int _h = 0;
int _i = 0;
_h = (int) (Common.DipToCurrent(30)*_r);
_lines.getPanel().RemoveAllViews();
_total = 0;
for (_i = 0; _i < _items.getSize(); _i++) {
_line = (_orderline)(_items.Get(_i));
_total = Common.Round2(_total+_line.Total,main._users_digits);
_ms = new buttonimagetext();
_ms._initialize(ba,this,"btn_Line",_line.Caption+"   "+Common.NumberFormat2(_line.Qty,1,main._users_digits,0,true)+" x "+_money(_line.UPrice)+" = "+_money(_line.Total),BA.NumberToString(_i),null,0,0,0,"");
_ms._settextsize((float) (14*main._reheight));
_ms._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_lines.getPanel().getObject()))),0,_i*_h,_lines.getWidth(),_h);
if (_i==_selected) { 
_ms._lbl.setColor(main._headbackcolor);
_ms._lbl.setTextColor(Colors.White);
 };
}
_lines.getPanel().setHeight(_items.getSize()*_h);
_show_footer();
return "";
}
public String  _show_footer() throws Exception{
String _info = "";
if (_paytime>0) { 
_info = BA.NumberToString(_paytime);
 };
if ((_customer).equals("") == false) { 
if (_codeinv==8 && main._xlang==0) { 
_info = _info+"   ط : "+_customer;
 }else if(_codeinv==8) { 
_info = _info+"   T : "+_customer;
 }else {
_info = _info+"   "+_customer;
 };
 };
_linfo.setText(BA.ObjectToCharSequence(_info.trim()));
if (main._xlang==0) { 
_ltotal.setText(BA.ObjectToCharSequence("المجموع : "+_money(_total)));
 }else {
_ltotal.setText(BA.ObjectToCharSequence("Total : "+_money(_total)));
 };
return "";
}
public String  _money(double _value) throws Exception{
return Common.NumberFormat2(_value,1,main._users_digits,main._users_digits,true);
}
/** A tap selects the line and asks its quantity; 0 removes it. */
public String  _btn_line_click(String _id,String _s) throws Exception{
_orderline _line = null;
double _qty = 0;
_selected = (int) (mod1._val(ba,_id));
_show_lines();
if (Common.Not(_editable())) { 
return "";
 };
_calc._initialize(ba);
if (_calc._show()==Common.DialogResponse.POSITIVE) { 
_qty = mod1._val(ba,_calc._value());
_line = (_orderline)(_items.Get(_selected));
if (_qty<=0) { 
_items.getObject().remove(_selected);
_selected = -1;
 }else {
_line.Qty = _qty;
_line.Total = Common.Round2(_qty*_line.UPrice,main._users_digits);
 };
_show_lines();
 };
return "";
}
public String  _cmddel_click() throws Exception{
if (_editable() && _selected>-1 && _selected<_items.getSize()) { 
_items.getObject().remove(_selected);
_selected = -1;
_show_lines();
 };
return "";
}
/** A paid order is shown read only. */
public boolean  _editable() throws Exception{
if (_readonly) { 
if (main._xlang==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("الفاتورة مغلقة"),false);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("The invoice is closed"),false);
 };
return false;
 };
return true;
}
public String  _btn_new_click() throws Exception{
_new_order();
return "";
}
/** An empty order; a table order keeps the table chosen in FrmM103. */
public String  _new_order() throws Exception{
_numrec = 0;
_date = "";
_numb = 0;
_paytime = 0;
if (_codeinv==8) { 
_customer = main._tname;
 }else {
_customer = "";
 };
_ccode = "";
_ncustomer = 0;
_readonly = false;
_selected = -1;
_items.getObject().clear();
main._t_numrec = 0;
_show_lines();
return "";
}
public String  _btn_customer_click() throws Exception{
if (_editable()) { 
_cust._show(_act,"");
 };
return "";
}
/** frml206 closes POSITIVE when a customer (ACC_B) row was tapped. */
public String  _customer_closing(int _response) throws Exception{
List _rows = null;
if (_response==Common.DialogResponse.POSITIVE) { 
_ccode = _cust._get_code();
_customer = _cust._get_name();
_rows = _select("SELECT Number FROM ACC_B WHERE Code = ?",new String[]{_ccode},new String[]{"Number"});
_ncustomer = 0;
if (_rows.getSize()>0) { 
_ncustomer = (int) (mod1._val(ba,((String[])(_rows.Get(0)))[0]));
 };
_show_footer();
 };
return "";
}
public String  _btn_save_click() throws Exception{
if (_editable()) { 
if (_save("Draft")) { 
if (main._xlang==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("تم حفظ الطلب"),false);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("The order is saved"),false);
 };
 };
 };
return "";
}
public String  _btn_drafts_click() throws Exception{
_drafts._show(_act,_codeinv);
return "";
}
/** 0 means cancelled or nothing tapped. */
public String  _drafts_closing(int _number) throws Exception{
if (_number>0) { 
_load(_number);
 };
return "";
}
public String  _btn_invoices_click() throws Exception{
_invoices._show(_act,_codeinv);
return "";
}
public String  _invoices_closing(int _number) throws Exception{
if (_number>0) { 
_load(_number);
 };
return "";
}
/** frmm104 takes the amount due in main._tcolor (plain digits). */
public String  _btn_pay_click() throws Exception{
if (Common.Not(_editable())) { 
return "";
 };
if (_items.getSize()==0) { 
_no_lines();
return "";
 };
main._tcolor = BA.NumberToString(_total);
// a new dialog each time, so that no amount of the last payment stays in it
_pay._initialize(ba,_act,this,"Pay");
_pay._show(_act);
return "";
}
/**
 * 1 is the Print button, which closes the invoice: it is saved as paid and its lines posted to
 * stock. 0 (Close, Back) leaves the order as it was. frmm104 leaves the change in main._tmensure.
 */
public String  _pay_closing(int _result) throws Exception{
if (_result!=1) { 
return "";
 };
if (Common.Not(_save("Confirm"))) { 
return "";
 };
if (main._xlang==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("الباقي : "+main._tmensure),true);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Change : "+main._tmensure),true);
 };
// A table goes back to FrmM103; takeaway and delivery start the next order.
if (_codeinv==8) { 
_act.Finish();
 }else {
_new_order();
 };
return "";
}
public String  _no_lines() throws Exception{
if (main._xlang==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("لا توجد مواد في الطلب"),false);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("The order has no lines"),false);
 };
return "";
}
/**
 * Writes the order with SSendE _state ("Draft" or "Confirm"). A new order takes today's Date, the
 * next NumB and the day's next PayTime; a reopened one keeps them. The lines are written again
 * each time; at "Confirm" they are posted to stock (the local data file only, as mod4 works on
 * main._sqldb). False when the order has no lines.
 */
public boolean  _save(String _state) throws Exception{
_orderline _line = null;
String _paye = "";
boolean[] _gathered = null;
int _i = 0;
if (_items.getSize()==0) { 
_no_lines();
return false;
 };
mod1._open_net(ba);
if (_numrec==0) { 
_date = mod1._get_date(ba,DateTime.getNow());
_numb = mod2._read_numb_stock_f(ba,main._noinv).NumB;
_paytime = mod2._read_paytime_stock_f(ba,main._noinv,_date,main._ttpay);
_numrec = mod1._add_rec_empty(ba,(byte) (8),"Stock_F");
 };
if ((_state).equals("Confirm")) { 
_paye = "Cash";
 };
_exec("UPDATE Stock_F SET NumB = ?, NoInv = ?, NoInvE = ?, CodeInv = ?, Date = ?, PayTime = ?, TPay = ?, TPayE = ?, PayE = ?, SSendE = ?, CCode = ?, Customer = ?, NCustomer = ?, Money = ?, RMoney = ?, SolNet = ?, SolH = 0, MVAT = 0, SolOther = 0 WHERE Number = ?",new String[]{BA.NumberToString(_numb),main._noinv,"POS Cash",BA.NumberToString(_codeinv),_date,BA.NumberToString(_paytime),main._ttpay,main._ttpay,_paye,_state,_ccode,_customer,BA.NumberToString(_ncustomer),main._users_money,main._users_rmzmoney,BA.NumberToString(_total),BA.NumberToString(_numrec)});
_exec("DELETE FROM Stock_G WHERE Number = ?",new String[]{BA.NumberToString(_numrec)});
// A gathered product is one made of components (its rows in Stock_C).
_gathered = new boolean[_items.getSize()];
for (_i = 0; _i < _items.getSize(); _i++) {
_line = (_orderline)(_items.Get(_i));
_gathered[_i] = _select("SELECT Number FROM Stock_C WHERE Number = ?",new String[]{BA.NumberToString(_line.NumCode)},new String[]{"Number"}).getSize()>0;
_exec("INSERT INTO Stock_G (Number, Num, Stock, SGroup, NumCode, Code, Name, Serial, BarCode, Note, Mensure, Color, Date1, Date2, Type, TypeE, Discount, VAT, Qty, UPrice, Total, TVAT, SolRet, Gather) VALUES (?, ?, ?, ?, ?, ?, ?, '', '', '', ?, '', ?, ?, ?, '', 0, 0, ?, ?, ?, 0, 0, ?)",new String[]{BA.NumberToString(_numrec),BA.NumberToString(_i+1),main._users_stock,_line.SGroup,BA.NumberToString(_line.NumCode),_line.Code,_line.Name,_line.Mensure,_date,_date,_line.Type,BA.NumberToString(_line.Qty),BA.NumberToString(_line.UPrice),BA.NumberToString(_line.Total),_gathered[_i] ? "True" : "False"});
}
if ((_state).equals("Confirm") && main._databasetype) { 
// Component rows of gathered products are numbered after the order's own lines.
main._nump = _items.getSize()+1;
for (_i = 0; _i < _items.getSize(); _i++) {
_line = (_orderline)(_items.Get(_i));
mod4._add_items_gather(ba,_numrec,main._noinv,main._users_money,main._users_solm,true,_line.NumCode,main._users_stock,_line.Mensure,"",_line.Type,_line.Qty,false,_line.Total,_gathered[_i],_date,"");
}
 };
mod1._close_net(ba);
main._t_numrec = _numrec;
_show_footer();
return true;
}
/** Opens order _number with its sold lines; one that is no longer a draft is read only. */
public String  _load(int _number) throws Exception{
List _rows = null;
String[] _row = null;
_orderline _line = null;
int _i = 0;
mod1._open_net(ba);
_rows = _select("SELECT Number, NumB, Date, PayTime, SSendE, CCode, Customer, NCustomer FROM Stock_F WHERE Number = ?",new String[]{BA.NumberToString(_number)},new String[]{"Number","NumB","Date","PayTime","SSendE","CCode","Customer","NCustomer"});
if (_rows.getSize()==0) { 
return "";
 };
_row = (String[])(_rows.Get(0));
_numrec = _number;
_numb = (int) (mod1._val(ba,_row[1]));
_date = _row[2];
_paytime = (int) (mod1._val(ba,_row[3]));
_readonly = (_row[4]).equals("Draft") == false;
_ccode = _row[5];
_customer = _row[6];
_ncustomer = (int) (mod1._val(ba,_row[7]));
// A table order opened from the lists names its table; New then starts the next order there.
if (_codeinv==8) { 
main._tname = _customer;
 };
_items.getObject().clear();
_rows = _select("SELECT g.NumCode, g.Code, g.Name, g.SGroup, g.Mensure, g.Type, g.Qty, g.UPrice, g.Total, a.NameE FROM Stock_G g LEFT JOIN Stock_A a ON a.Number = g.NumCode WHERE g.Number = ? AND g.TypeE = '' ORDER BY g.Num",new String[]{BA.NumberToString(_number)},new String[]{"NumCode","Code","Name","SGroup","Mensure","Type","Qty","UPrice","Total","NameE"});
for (_i = 0; _i < _rows.getSize(); _i++) {
_row = (String[])(_rows.Get(_i));
_line = new _orderline();
_line.Initialize();
_line.NumCode = (int) (mod1._val(ba,_row[0]));
_line.Code = _row[1];
_line.Name = _row[2];
_line.Caption = _row[2];
if (main._xlang!=0 && _row[9]!=null && (_row[9]).equals("") == false) { 
_line.Caption = _row[9];
 };
_line.SGroup = _row[3];
_line.Mensure = _row[4];
_line.Type = _row[5];
_line.Qty = mod1._val(ba,_row[6]);
_line.UPrice = mod1._val(ba,_row[7]);
_line.Total = mod1._val(ba,_row[8]);
_items.Add((Object)(_line));
}
main._t_numrec = _number;
_selected = -1;
_show_lines();
return "";
}
/**
 * The rows of _query on the active database, each a String[] of the columns _cols. _query marks
 * its values with ?: SQLite binds _args, the servers get them as quoted literals.
 */
public List  _select(String _query,String[] _args,String[] _cols) throws Exception{
List _rows = null;
String[] _row = null;
int _i = 0;
int _j = 0;
_rows = new List();
_rows.Initialize();
if (main._databasetype) { 
SQL.CursorWrapper _cr = new SQL.CursorWrapper();
_cr.setObject(main._sqldb.ExecQuery2(_query,_args));
for (_i = 0; _i < _cr.getRowCount(); _i++) {
_cr.setPosition(_i);
_row = new String[_cols.length];
for (_j = 0; _j < _cols.length; _j++) {
_row[_j] = _cr.GetString(_cols[_j]);
}
_rows.Add((Object)(_row));
}
_cr.Close();
 }else if(main._hosting.SType==0) { 
MYSQLCursor _mycr = main._mysqldb.ExecQuery(_literals(_query,_args));
for (_i = 0; _i < _mycr.RowCount(); _i++) {
_mycr.Position(_i);
_row = new String[_cols.length];
for (_j = 0; _j < _cols.length; _j++) {
_row[_j] = _mycr.GetString(_cols[_j]);
}
_rows.Add((Object)(_row));
}
_mycr.Close();
 }else {
MSSQLCursor _mscr = main._mssqldb.ExecQuery(_literals(_query,_args));
for (_i = 0; _i < _mscr.RowCount(); _i++) {
_mscr.Position(_i);
_row = new String[_cols.length];
for (_j = 0; _j < _cols.length; _j++) {
_row[_j] = _mscr.GetString(_cols[_j]);
}
_rows.Add((Object)(_row));
}
_mscr.Close();
 };
return _rows;
}
/** Runs the statement _query (values marked ?) on the active database, as _select does. */
public String  _exec(String _query,String[] _args) throws Exception{
if (main._databasetype) { 
main._sqldb.ExecNonQuery2(_query,Common.ArrayToList(_args));
 }else if(main._hosting.SType==0) { 
main._mysqldb.ExecuteNonQuery(_literals(_query,_args),true);
 }else {
main._mssqldb.ExecuteNonQuery(_literals(_query,_args),true);
 };
return "";
}
/** _query with each ? replaced by the next value as a quoted literal of the server in use. */
public String  _literals(String _query,String[] _args) throws Exception{
StringBuilder _sb = new StringBuilder();
String _v = "";
int _k = 0;
for (int _i = 0; _i < _query.length(); _i++) {
if (_query.charAt(_i)=='?') { 
_v = _args[_k];
_k = _k+1;
if (main._hosting.SType==0) { 
_v = _v.replace("\\","\\\\");
 };
_sb.append("'").append(_v.replace("'","''")).append("'");
 }else {
_sb.append(_query.charAt(_i));
 };
}
return _sb.toString();
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
