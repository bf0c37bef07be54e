/*
 * Holds one table1d, created when class_globals runs and set up by _initialize with this object's
 * own BA as its parent. The four read calls are answered by forwarding them to that table
 * unchanged. The wrapper has no views and no loaders of its own, so any rows live only in the
 * inner table. The inner table's fields are filled only when its _initialize runs, so _initialize
 * here must come before any read.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A second table class. Only classexcel._savetabletoexcel_d2 (never called) names it, reading it
 * like table1d (_columncount, _getheader, _rowcount, _getvalue). It is a table1d under this name:
 * every sub hands over to an inner table1d.
 */
public class table2d extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates this instance's BA once and fills the class-wide htSubs map from this class's
	 * methods on the first instance only. It then runs _class_globals, by reflection in shell mode
	 * and as an event otherwise, which replaces the inner table.
	 */
	private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
		if (ba == null) {
			ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "net.zalnetro.waiter.table2d");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
		}
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", net.zalnetro.waiter.table2d.class).invoke(this, new Object[] {null});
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
/**
 * The wrapped table; each run of _class_globals replaces it with a new, uninitialized table1d.
 */
public net.zalnetro.waiter.table1d _table = null;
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
_meventname = "";
_mcallback = new Object();
_table = new net.zalnetro.waiter.table1d();
return "";
}
public int  _columncount() throws Exception{
// Each reader forwards to the inner table, so it returns what table1d returns for the same column
// and row indexes, including the values of hidden columns.
return _table._columncount();
}
public anywheresoftware.b4a.objects.LabelWrapper  _getheader(int _col) throws Exception{
return _table._getheader(_col);
}
public String  _getvalue(int _col,int _row) throws Exception{
return _table._getvalue(_col,_row);
}
public int  _rowcount() throws Exception{
return _table._rowcount();
}
/**
 * Same arguments as table1d._initialize; the inner table raises <EventName>_CellClick(col, row) on
 * the callback directly.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,int _numberofcolumns,int _tablebackcolor,boolean _flag) throws Exception{
innerInitialize(_ba);
// The name and callback are kept here as well, but events reach the callback through the inner
// table, which receives the same two values.
_meventname = _eventname;
_mcallback = _callback;
_table._initialize(ba,_callback,_eventname,_numberofcolumns,_tablebackcolor,_flag);
return "";
}
}
