/*
 * Shows a modal stock search window: a group spinner and a search box above a seven-column table
 * filled from the Stock_A table, and hands the chosen row's Code value back to the caller.
 * _initialize must run first, because it stores the caller and event name and creates the dialog.
 * _show builds the views on first use, opens the dialog, picks the price column and calls _ref,
 * which rebuilds the SQL and reloads the table. Picking a spinner item or pressing Enter calls
 * _ref again. A cell click records the row in _rowindex, and _frm_dialog_closing raises
 * <event>_Closing on the caller.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.Arrays;

public class frml201 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first innerInitialize fills it from this class's methods, and
     * later BA objects reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, then runs _class_globals to reset the fields, by
     * reflection in shell mode and through raiseEvent2 otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "net.zalnetro.waiter.frml201");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frml201.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _tact = null;
/**
 * Scale factor for dip sizes, copied from _main._reheight in _class_globals; with _r = 1.5,
 * DipToCurrent(10)*_r gives the pixel size of 15dip.
 */
public double _r = 0;
public String _eventname = "";
public Object _callback = null;
public net.zalnetro.waiter.table1d _table1 = null;
public net.zalnetro.waiter.spinners _sgroup = null;
public net.zalnetro.waiter.textedit _ssearch = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public net.zalnetro.waiter.windowdetail _frm_dialog = null;
public anywheresoftware.b4a.objects.PanelWrapper _dialogbody = null;
public anywheresoftware.b4a.objects.PanelWrapper _psearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _ptable = null;
/**
 * Index of the last clicked row; -1 means none and is set after each table reload.
 */
public int _rowindex = 0;
public String _query = "";
/**
 * Field name used for the price column, taken from _main._sprice1 in _show after mod2._get_prices
 * runs.
 */
public String _price = "";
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
 * Builds the rounded, bordered drawable for the search panel; Initialize2 takes the fill color
 * first and the border color last, the reverse of this method's argument order.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _background(int _brdcolor,int _cornerradius,int _brdwidth,int _backcolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _dr = null;
_dr = new anywheresoftware.b4a.objects.drawable.ColorDrawable ();
_dr.Initialize2(_backcolor,_cornerradius,_brdwidth,_brdcolor);
return _dr;
}
public String  _class_globals() throws Exception{
_tact = new anywheresoftware.b4a.objects.ActivityWrapper();
_r = _main._reheight;
_eventname = "";
_callback = new Object();
_table1 = new net.zalnetro.waiter.table1d();
_sgroup = new net.zalnetro.waiter.spinners();
_ssearch = new net.zalnetro.waiter.textedit();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_frm_dialog = new net.zalnetro.waiter.windowdetail();
_dialogbody = new anywheresoftware.b4a.objects.PanelWrapper();
_psearch = new anywheresoftware.b4a.objects.PanelWrapper();
_ptable = new anywheresoftware.b4a.objects.PanelWrapper();
_rowindex = 0;
_query = "";
_price = "";
return "";
}
public String  _close() throws Exception{
_frm_dialog._close();
return "";
}
/**
 * Only an OK result (1) with a selected row yields a value: the Code column, at index 6 in the
 * xlang 0 column order and index 0 otherwise. The caller's <event>_Closing runs only if it exists,
 * and gets an empty string on cancel or when no row was clicked since the last reload.
 */
public String  _frm_dialog_closing(int _result) throws Exception{
String _val = "";
_val = "";
if (_result==1 && _rowindex>-1) { 
if (_main._xlang ==0) { 
_val = _table1._getvalue(6,_rowindex);
 }else {
_val = _table1._getvalue(0,_rowindex);
 };
 };
if (__c.SubExists(ba,_callback,_eventname+"_Closing")) { 
__c.CallSubNew2(ba,_callback,_eventname+"_Closing",(Object)(_val));
 };
return "";
}
/**
 * Must be called before _show: it sets up ba and creates the dialog at 90% of the width by 60% of
 * the height, with this object receiving its Frm_Dialog events.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback_obj,String _event) throws Exception{
innerInitialize(_ba);
_eventname = _event;
_callback = _callback_obj;
_frm_dialog._initialize(ba,this,"Frm_Dialog",__c.PerXToCurrent((float) (90),ba),__c.PerYToCurrent((float) (60),ba));
return "";
}
public boolean  _isshow() throws Exception{
return (_frm_dialog._isshow());
}
public String  _ref() throws Exception{
String[] _fields = null;
String[] _types = null;
String[] _headers = null;
int[] _widths = null;
Arrays.fill(new String[(int) (0)], "");
Arrays.fill(new String[(int) (0)], "");
Arrays.fill(new String[(int) (0)], "");
// An empty spinner selection means no group filter; otherwise the three Like conditions are
// bracketed so that the group condition applies to all of them.
if ((_sgroup._selecteditem()).equals("")) { 
// Single quotes are doubled so the text stays inside the SQL literal, e.g. O'Neil becomes
// '%O''Neil%'. An empty search box gives Like '%%', which matches every non-null value.
_query = "Select * From Stock_A Where Code Like '%"+_ssearch._text().replace("'", "''")+"%' Or NameA Like '%"+_ssearch._text().replace("'", "''")+"%' Or NameE Like '%"+_ssearch._text().replace("'", "''")+"%' Order By SGroup, Code";
 }else {
_query = "Select * From Stock_A Where (Code Like '%"+_ssearch._text().replace("'", "''")+"%' Or NameA Like '%"+_ssearch._text().replace("'", "''")+"%' Or NameE Like '%"+_ssearch._text().replace("'", "''")+"%') And SGroup = '"+_sgroup._selecteditem().replace("'", "''")+"' Order By SGroup, Code";
 };
// Arabic layout lists the columns right-to-left
if (_main._xlang ==0) { 
// In screen mode the first four columns get width 0, so only group, name and code show: 30% + (45%
// - 10dip) + 15% = 90% - 10dip, the table panel's width. The full layout also sums to
// 6+10+7+7+20+30+10 = 90% less 10dip.
if (_mod1._screenmod(ba,_tact)) { 
_widths = new int[]{0,0,0,0,__c.PerXToCurrent((float) (30),ba),__c.PerXToCurrent((float) (45),ba)-__c.DipToCurrent((int) (10)),__c.PerXToCurrent((float) (15),ba)};
 }else {
_widths = new int[]{__c.PerXToCurrent((float) (6),ba),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (7),ba),__c.PerXToCurrent((float) (7),ba),__c.PerXToCurrent((float) (20),ba),__c.PerXToCurrent((float) (30),ba)-__c.DipToCurrent((int) (10)),__c.PerXToCurrent((float) (10),ba)};
 };
// _price is a column name chosen in _show, so the price column reads whichever field was selected
// there.
_fields = new String[]{"RMoney",_price,"Type1","NumNow1","SGroup","NameA","Code"};
_types = new String[]{"S","DD","S","DC","S","S","S"};
_headers = new String[]{"العملة","السعر","الوحدة","الكمية المتبقية","المجموعة","إسم المادة","رمز المادة"};
 }else {
if (_mod1._screenmod(ba,_tact)) { 
_widths = new int[]{__c.PerXToCurrent((float) (15),ba),__c.PerXToCurrent((float) (45),ba)-__c.DipToCurrent((int) (10)),__c.PerXToCurrent((float) (30),ba),0,0,0,0};
 }else {
_widths = new int[]{__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (30),ba)-__c.DipToCurrent((int) (10)),__c.PerXToCurrent((float) (20),ba),__c.PerXToCurrent((float) (7),ba),__c.PerXToCurrent((float) (7),ba),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (6),ba)};
 };
// Same fields as above in reverse order, so Code is at index 0 here; _frm_dialog_closing depends
// on these positions.
_fields = new String[]{"Code","NameA","SGroup","NumNow1","Type1",_price,"RMoney"};
_types = new String[]{"S","S","S","DC","S","DD","S"};
_headers = new String[]{"Product Code","Product Name","Category","Qty Now","Type","Price","Curr Code"};
 };
// The backend follows _main: SQLite when _databasetype is True, otherwise MySQL for hosting type 0
// and SQL Server for any other type.
if (_main._databasetype ==__c.True) { 
_table1._loadsqlitedb(_headers,_fields,_types,_widths,_query,_main._sqldb);
 }else {
if (_main._hosting.SType ==0) { 
_table1._loadmysqldb(_headers,_fields,_types,_widths,_query,_main._mysqldb);
 }else {
_table1._loadmssqldb(_headers,_fields,_types,_widths,_query,_main._mssqldb);
 };
 };
// Cleared after every reload so that a row index from the previous result is never returned for
// the new rows.
_rowindex = (int) (-1);
return "";
}
public String  _sgroup_itemclick(int _position,Object _value) throws Exception{
_ref();
return "";
}
public String  _show(anywheresoftware.b4a.objects.ActivityWrapper _pact,String _vstockprice) throws Exception{
// Views are created and laid out only on the first call; later calls reuse them together with the
// group list loaded below.
if (_dialogbody.IsInitialized()==__c.False) { 
_dialogbody.Initialize(ba,"DialogBody");
_label1.Initialize(ba,"label1");
_sgroup._initialize(ba,this,"SGroup");
_label2.Initialize(ba,"label2");
_ssearch._initialize(ba,this,"SSearch");
_psearch.Initialize(ba,"PSearch");
_ptable.Initialize(ba,"PTable");
// The Table1 prefix routes cell clicks to _table1_cellclick; the 7 matches the seven entries in
// every array that _ref passes to the table.
_table1._initialize(ba,this,"Table1",(int) (7),__c.Colors.RGB((int) (238),(int) (130),(int) (238)),__c.False);
if (_main._xlang ==0) { 
_label1.setText(BA.ObjectToCharSequence("المجموعة"));
_label2.setText(BA.ObjectToCharSequence("البحث"));
// The xlang 0 row is mirrored: spinner at the left, then its label, then the search box, with the
// search label at the right edge.
_sgroup._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_psearch.getObject()))),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.PerXToCurrent((float) (45),ba)-__c.DipToCurrent((int) (80))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
_psearch.AddView((android.view.View)(_label1.getObject()),(int) (__c.DipToCurrent((int) (10))*_r+(__c.PerXToCurrent((float) (45),ba)-__c.DipToCurrent((int) (80))*_r)),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.DipToCurrent((int) (50))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
_ssearch._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_psearch.getObject()))),(int) (__c.DipToCurrent((int) (90))*_r+_label1.getLeft()),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.PerXToCurrent((float) (45),ba)-__c.DipToCurrent((int) (80))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
_psearch.AddView((android.view.View)(_label2.getObject()),(int) (__c.PerXToCurrent((float) (90),ba)-__c.DipToCurrent((int) (80))*_r),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.DipToCurrent((int) (60))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
 }else {
_label1.setText(BA.ObjectToCharSequence("Category"));
_label2.setText(BA.ObjectToCharSequence("Search"));
_psearch.AddView((android.view.View)(_label2.getObject()),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.DipToCurrent((int) (60))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
_ssearch._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_psearch.getObject()))),(int) (__c.DipToCurrent((int) (60))*_r),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.PerXToCurrent((float) (45),ba)-__c.DipToCurrent((int) (80))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
_psearch.AddView((android.view.View)(_label1.getObject()),(int) (__c.DipToCurrent((int) (80))*_r+(__c.PerXToCurrent((float) (45),ba)-__c.DipToCurrent((int) (80))*_r)),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.DipToCurrent((int) (60))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
_sgroup._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_psearch.getObject()))),(int) (__c.PerXToCurrent((float) (90),ba)-(__c.PerXToCurrent((float) (45),ba)-__c.DipToCurrent((int) (80))*_r)-__c.DipToCurrent((int) (20))*_r),(int) (__c.DipToCurrent((int) (10))*_r),(int) (__c.PerXToCurrent((float) (45),ba)-__c.DipToCurrent((int) (80))*_r),(int) (__c.DipToCurrent((int) (35))*_r));
 };
// The search panel covers 5 to 60dip*_r vertically; the table panel starts at 65dip*_r, and its
// height of 60%y - 70dip*_r ends 5dip*_r short of the dialog height set in _initialize.
_dialogbody.AddView((android.view.View)(_psearch.getObject()),__c.DipToCurrent((int) (5)),(int) (__c.DipToCurrent((int) (5))*_r),__c.PerXToCurrent((float) (90),ba)-__c.DipToCurrent((int) (10)),(int) (__c.DipToCurrent((int) (55))*_r));
_dialogbody.AddView((android.view.View)(_ptable.getObject()),__c.DipToCurrent((int) (5)),(int) (__c.DipToCurrent((int) (65))*_r),__c.PerXToCurrent((float) (90),ba)-__c.DipToCurrent((int) (10)),(int) (__c.PerYToCurrent((float) (60),ba)-__c.DipToCurrent((int) (70))*_r));
// Sized from the table panel's width and height as set by the AddView above, so this call must
// come after it.
_table1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_ptable.getObject()))),(int) (0),(int) (0),_ptable.getWidth(),_ptable.getHeight());
_dialogbody.setColor(_main._backcolor);
_ptable.setColor(_main._backcolor);
_label1.setTextSize((float) (_label1.getTextSize()*_r));
_label1.setTextColor(__c.Colors.White);
_label1.setGravity(__c.Gravity.CENTER_VERTICAL);
_label1.setTypeface(__c.Typeface.DEFAULT_BOLD);
_label2.setTextSize((float) (_label2.getTextSize()*_r));
_label2.setTextColor(__c.Colors.White);
_label2.setGravity(__c.Gravity.CENTER_VERTICAL);
_label2.setTypeface(__c.Typeface.DEFAULT_BOLD);
_psearch.setBackground(_background(__c.Colors.Black,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),_main._headbackcolor).getObject());
// The group spinner is filled only here, once, with the list that mod2._read_text returns for
// Stock_W and Name.
_sgroup._addall(_mod2._read_text(ba,"Stock_W","Name",(byte)(1)));
_ssearch._sethint(_label2.getText());
 };
// Detaches the body from its previous parent before handing it to the dialog again, since Android
// does not allow adding a view that still has a parent.
_dialogbody.RemoveView();
if (_main._xlang ==0) { 
_frm_dialog._show(_pact,_dialogbody,"نافذة البحث","موافق","إلغاء الأمر");
 }else {
_frm_dialog._show(_pact,_dialogbody,"Search Window","Ok","Cancel");
 };
// Must be set before _ref, which passes it to _mod1._screenmod to choose the column widths.
_tact = _pact;
// _get_prices, called with the caller's stock price argument, sets _main._sprice1, which becomes
// the price column name.
_mod2._get_prices(ba,_vstockprice);
_price = _main._sprice1;
// Clearing the search text and selecting the entry whose text is empty lets the first _ref list
// items from every group.
_ssearch._settext("");
_sgroup._setselectedindex(_sgroup._indexof(""));
_ref();
return "";
}
public String  _ssearch_enterpressed() throws Exception{
_ref();
return "";
}
public String  _table1_cellclick(int _column,int _row) throws Exception{
// A click in any column selects its row; the row is read only when the dialog closes with OK.
_rowindex = _row;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
