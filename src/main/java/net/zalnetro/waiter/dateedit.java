package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A date field: a bordered label showing the date in the form mod1._get_date gives and the Date
 * columns hold (yyyy-MM-dd). _dateset shows a date and raises <EventName>_Change(Text) on the
 * callback when that sub exists; a tap opens a date picker whose choice does the same.
 */
public class dateedit extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
		if (ba == null) {
			ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "net.zalnetro.waiter.dateedit");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
		}
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", net.zalnetro.waiter.dateedit.class).invoke(this, new Object[] {null});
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
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public String _date = "";
public android.app.DatePickerDialog _dlg = null;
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
// The views are created and added once; a second call leaves them where they are.
if (anywheresoftware.b4a.keywords.Common.Not(_mbase.IsInitialized())) { 
_mbase.Initialize(ba,"mBase");
_lbldate.Initialize(ba,"LblDate");
_lbldate.setTextSize((float) (14*_main._reheight));
_lbldate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbldate.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbldate.setText(BA.ObjectToCharSequence(_date));
// the same 2 dip border as the text boxes, on a white fill
_lbldate.setBackground((android.graphics.drawable.Drawable)(_background(_main._bordercolor,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.White).getObject()));
_activity.AddView((android.view.View)(_mbase.getObject()),_leftx,_topy,_widthx,_heightx);
_mbase.AddView((android.view.View)(_lbldate.getObject()),(int) (0),(int) (0),_widthx,_heightx);
 };
return "";
}
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _background(int _bordercolor,int _radius,int _borderwidth,int _color) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_color,_radius,_borderwidth,_bordercolor);
return _cd;
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
_date = "";
_dlg = null;
return "";
}
/**
 * The shown date as yyyy-MM-dd, the format of mod1._get_date and of the Date columns. Every date
 * set comes from mod1._get_date or the picker, both already in that format (or is empty), so it is
 * returned as it is.
 */
public String  _dateassql() throws Exception{
return _date;
}
/**
 * Shows the date and raises <EventName>_Change(Text) when the callback has that sub, also when the
 * date is the one already shown.
 */
public String  _dateset(String _d) throws Exception{
_date = _d;
if (_lbldate.IsInitialized()) { 
_lbldate.setText(BA.ObjectToCharSequence(_date));};
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Change")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_Change",(Object)(_date));
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
// innerInitialize runs _class_globals, which resets both fields, so they are assigned after it.
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * A tap opens a date picker on the shown date (today when none is shown). Choosing a date sets it
 * through _dateset, which raises Change; cancelling changes nothing.
 */
public String  _lbldate_click() throws Exception{
java.util.Calendar _cal = null;
java.util.Date _d = null;
_cal = java.util.Calendar.getInstance();
_d = _parsedate(_date);
if (_d!=null) { 
_cal.setTime(_d);};
_dlg = new android.app.DatePickerDialog(((android.view.View)(_lbldate.getObject())).getContext(),(_view,_year,_month,_day) -> {
try {
_dateset(String.format(java.util.Locale.US,"%04d-%02d-%02d",_year,_month+1,_day));
 } 
       catch (Exception e) {
throw new RuntimeException(e);
 };
},_cal.get(java.util.Calendar.YEAR),_cal.get(java.util.Calendar.MONTH),_cal.get(java.util.Calendar.DAY_OF_MONTH));
_dlg.show();
return "";
}
/**
 * yyyy-MM-dd (strict), or null.
 */
public java.util.Date  _parsedate(String _s) throws Exception{
java.text.SimpleDateFormat _f = null;
_f = new java.text.SimpleDateFormat("yyyy-MM-dd",java.util.Locale.US);
_f.setLenient(false);
try {
return _f.parse(_s.trim());
 } 
       catch (Exception e) {
return null;
 }
}
}
