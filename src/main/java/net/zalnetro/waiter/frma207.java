/*
 * Lists the currencies of ACC_Y with a search over Money and RMoney, with add, open, delete, print
 * and export. It runs on SQLite when main._databasetype is True, or else on the mysqldb or mssqldb
 * connection chosen by hosting.SType 0 or 1. Lifecycle, menu, key and permission callbacks are
 * forwarded to processBA, which runs the matching static subs below through mostCurrent. _ref
 * reloads the grid and clears the selection, and _table1_cellclick stores the chosen row's Number
 * in _numrec and its Money in _tcode. Edit hands _numrec to FrmN207 through main._t_numrec; delete
 * checks _tcode against five referencing tables before removing the row by Number.
 */
package net.zalnetro.waiter;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity module FrmA207, the currencies list (started by menu btn207). It lists ACC_Y with a
 * search, and opens FrmN207 for a new row or the selected one (its Number in main._t_numrec).
 *
 * The activity runs in full screen without a title. It routes lifecycle, menu, key and permission
 * callbacks into named events on processBA. mostCurrent points to the instance currently in front,
 * or null while paused.
 */
public class frma207 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static subs below use it without
	 * checking for null, so they assume the activity is in front.
	 */
	public static frma207 mostCurrent;
	/**
	 * Static so the static WaitForLayout can read it. Every onCreate resets it, and the first poll
	 * that measures a nonzero width sets it, which limits afterFirstLayout to one run per
	 * creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process. It selects building processBA,
	 * becomes the first-time flag of activity_create, and gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once on the application context by the first onCreate and shared by all later
	 * instances; every event and hook of this class passes through it.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout builds it, which lets onResume tell a creation still in progress
	 * from a return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * An instance that paused without finishing; the next onCreate finishes it, and onDestroy
     * clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * null means subExists has not been asked yet; after the first key press the answer is kept
     * for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The first creation builds processBA, loads the subs of this class and stores the display
		// density used by later dip and percent conversions.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "net.zalnetro.waiter", "net.zalnetro.waiter.frma207");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later creation finishes the older paused instance, unless the reference was
			// cleared or points to this same instance.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frma207).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature is only accepted before setContentView, which follows below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // The shared link is left null until afterFirstLayout publishes this instance's
        // activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // If startFromActivity returns true, the layout poll is posted from here after 5 ms; wl is
        // also passed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Checks every 5 ms for a nonzero layout width, then copies the measured size into the
	 * LayoutParams and calls afterFirstLayout once. It stops without action if the activity paused
	 * or a layout already finished.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA and wrapper and sets up globals, then raises activity_create and
	 * activity_resume in a row. The second mostCurrent check skips the resume when the activity
	 * stopped being current during create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.frma207");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL on the first run and CREATE with this module's objects,
        // then rebinds the wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.frma207", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // main's process globals are initialized before _globals creates the wrappers that
        // LoadLayout in _activity_create fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frma207) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// From here on, creations in this process pass false as the first-time flag.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frma207) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and later so items added
        // during create show; errors are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * The home button is enabled only when activity_actionbarhomeclick exists. A true hook result
	 * takes over the menu; without collected items the method returns false and no menu shows.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Entries raise "<eventname>_click", lower-cased with BA.cul, with the item title as
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
				
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id is treated as the home button: it raises activity_actionbarhomeclick and consumes
    // the selection, while other ids go to the framework.
    if (item.getItemId() == 16908332) {
    	processBA.raiseEvent(null, "activity_actionbarhomeclick");
    	return true;
    }
    else 
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class; PrintPreview and Table1D get it in _activity_create along with their
     * event prefixes.
     */
    public static Class<?> getObject() {
		return frma207.class;
	}
    /**
     * When activity_keypress exists, Back on API 18 and later is consumed at once and handled
     * later from a posted message; other keys are handled immediately and reach the framework only
     * when the sub returns False.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * null or True means consumed. False on Back calls finish() here. Example: Back while the
		 * print preview is hidden makes _activity_keypress return False, so the list closes.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
		    return false;		
		}
		
	}
    /**
     * activity_keyup is checked once and cached; a null or True result keeps the key from the
     * framework.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early before _activity exists. Otherwise it dismisses message boxes, raises
     * activity_pause with isFinishing as UserClosed, clears mostCurrent, and remembers a
     * non-finishing instance in previousOne.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frma207) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * On a return to an instance already created, activity_resume is posted to run after this
     * callback; during creation, afterFirstLayout raises it instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * The queued resume is dropped when the activity paused or another instance became current;
     * holding the activity weakly keeps the message from retaining it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frma207) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * processBA receives the full result; the hook receives only the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission, pairing the two arrays by index; a
     * grant result of 0 is sent as true.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
                            
        }
        
    }
    /**
     * Reflection on the package's main class; any failure is rethrown as an unchecked exception
     * and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_title = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ssearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _head = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_close = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_delete = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_new = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_edit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_print = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_excel = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
public net.zalnetro.libs.MYSQLCursor _mycur1 = null;
public net.zalnetro.libs.MSSQLCursor _mscur1 = null;
public static String _query = "";
public net.zalnetro.waiter.table1d _table1 = null;
/**
 * Number of the selected ACC_Y row, parsed from the hidden Number column. 0 means nothing is
 * selected; _ref and _globals reset it.
 */
public static int _numrec = 0;
/**
 * Money text of the selected row; the delete check searches the referencing tables for this value.
 */
public static String _tcode = "";
public net.zalnetro.waiter.classexcel _xls = null;
public net.zalnetro.waiter.printpreview _printpreview1 = null;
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
 * Loads L_Table1 into the wrappers from _globals, applies colors, language texts and icons, and
 * places a six-column Table1D over panel1 at its full size. Rows are loaded later by _ref.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_Table1",mostCurrent.activityBA);
mostCurrent._activity.setColor(mostCurrent._main._backcolor);
mostCurrent._head.setColor(mostCurrent._main._headbackcolor);
// xlang 0 selects Arabic texts with right-side gravity; any other value selects English.
if (mostCurrent._main._xlang==0) { 
mostCurrent._l_title.setText(BA.ObjectToCharSequence("قائمة العملات"));
mostCurrent._ssearch.setHint("بحث");
// Gravity.CENTER + Gravity.RIGHT
mostCurrent._ssearch.setGravity(22);
 }else {
mostCurrent._l_title.setText(BA.ObjectToCharSequence("Currencies List"));
mostCurrent._ssearch.setHint("Search");
// Gravity.CENTER + Gravity.LEFT
mostCurrent._ssearch.setGravity(20);
 };
// xls and printpreview are initialized on every creation, since _globals has just replaced them.
mostCurrent._xls._initialize(mostCurrent.activityBA);
// True so the first Activity_Resume loads the table.
mostCurrent._main._is_save = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._printpreview1._initialize(mostCurrent.activityBA,mostCurrent._activity,frma207.getObject(),"PrintPreview1");
mostCurrent._btn_close.SetBackgroundImage(mostCurrent._main._images_service[5].getObject());
mostCurrent._btn_delete.SetBackgroundImage(mostCurrent._main._images_service[3].getObject());
mostCurrent._btn_new.SetBackgroundImage(mostCurrent._main._images_service[0].getObject());
mostCurrent._btn_edit.SetBackgroundImage(mostCurrent._main._images_service[16].getObject());
mostCurrent._btn_print.SetBackgroundImage(mostCurrent._main._images_service[9].getObject());
mostCurrent._btn_excel.SetBackgroundImage(mostCurrent._main._images_service[21].getObject());
// 6 columns: every array built in _ref has 6 entries.
mostCurrent._table1._initialize(mostCurrent.activityBA,frma207.getObject(),"Table1",(int) (6),anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.False);
// panel1's layout is wrapped as an ActivityWrapper so the grid sits inside the panel from (0,0).
mostCurrent._table1._addtoactivity((ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) mostCurrent._panel1.getObject())),(int) (0),(int) (0),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
return "";
}
/**
 * Back only closes an open print preview; in every other case this returns False, so Back then
 * finishes the activity through runDirectly.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._printpreview1._isshow()) { 
mostCurrent._printpreview1._close();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Every pause closes all three connections; the resume reopens only the one in use.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._main._sqldb.Close();
mostCurrent._main._mysqldb.CloseConnection();
mostCurrent._main._mssqldb.CloseConnection();
return "";
}
/**
 * Reopens the selected connection only when it is closed; a server connection that fails to open
 * finishes the activity before _ref can run.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._sqldb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
 }else if(mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==0 && mostCurrent._main._mysqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();return "";};
 }else if(mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==1 && mostCurrent._main._mssqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();return "";};
 };
// A card that saved sets is_save, so the list reloads when it comes back.
if (mostCurrent._main._is_save==anywheresoftware.b4a.keywords.Common.True) { 
_ref();};
return "";
}
public static String  _btn_close_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Needs a selected row. After the user answers Yes, it looks for _tcode in five tables and refuses
 * if any row names it; otherwise it deletes the ACC_Y row by Number on every store and reloads.
 * Example: _numrec 7 deletes with " Where Number = 7".
 */
public static String  _btn_delete_click() throws Exception{
int _y = 0;
boolean _used = false;
if (_numrec!=0) { 
if (mostCurrent._main._xlang==0) { 
_y = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل أنت متأكد من الحذف ؟"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"نعم","","لا",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_y = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Are You Sure For Delete ?"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
// Msgbox2 returns the answer directly; only the positive button goes on.
if (_y==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// a currency that accounts, customers, products, orders or the user constants still name is kept
if (mostCurrent._main._databasetype) { 
// The SQLite form has five ? placeholders, so _tcode is bound five times, once per union part.
mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery2(_usedquery("?"),new String[]{_tcode,_tcode,_tcode,_tcode,_tcode}));
_used = mostCurrent._cur1.getRowCount()>0;
mostCurrent._cur1.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
// The server form embeds the code as a quoted literal escaped by _sqltext, for example Money =
// 'ABC' in each part.
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery(_usedquery("'"+_sqltext(_tcode)+"'"));
_used = mostCurrent._mycur1.RowCount()>0;
mostCurrent._mycur1.Close();
 }else {
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery(_usedquery("'"+_sqltext(_tcode)+"'"));
_used = mostCurrent._mscur1.RowCount()>0;
mostCurrent._mscur1.Close();
 };
if (_used) { 
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("لا تستطيع حذف عملة مستخدمة"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Can't Delete A Currency In Use"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
 }else {
// Deletion goes through mod1._data_delete for all three stores, keyed by the numeric Number, so no
// text escaping is needed.
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"ACC_Y"," Where Number = "+BA.NumberToString(_numrec));
// _ref reloads and resets _numrec and _tcode, so another delete needs a new selection.
_ref();
 };
 };
 };
return "";
}
/**
 * Only runs with a selected row. new_edit copies the Edit button's enabled state set by _ref from
 * the edit permission, and is_save starts False for the card.
 */
public static String  _btn_edit_click() throws Exception{
if (_numrec!=0) { 
// frmn207 reads the row's Number from t_numrec; _ref left the row count there.
mostCurrent._main._t_numrec = _numrec;
mostCurrent._main._is_save = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._new_edit = mostCurrent._btn_edit.getEnabled();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"FrmN207");
 };
return "";
}
/**
 * Exports what the grid holds now, so the current search filter applies, and passes the title
 * text.
 */
public static String  _btn_excel_click() throws Exception{
mostCurrent._xls._savetabletoexcel_d1(mostCurrent._activity,mostCurrent._table1,mostCurrent._l_title.getText());
return "";
}
/**
 * new_edit is forced True, independent of the edit permission.
 */
public static String  _btn_new_click() throws Exception{
// Number 0 opens an empty card.
mostCurrent._main._t_numrec = (int) (0);
mostCurrent._main._new_edit = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._is_save = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"FrmN207");
return "";
}
/**
 * The header is the title between asterisks and the footer stays empty. Print widths are the
 * screen percentages of _ref scaled to 19: 15% gives 2.85, 20% gives 3.8 and 30% gives 5.7, in the
 * same column order per language.
 */
public static String  _btn_print_click() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _headr = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _footr = null;
_headr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_footr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_headr.Initialize();
_footr.Initialize();
_headr.Append("* "+mostCurrent._l_title.getText()+" *");
// widths total 19; the hidden Number column gets 0
if (mostCurrent._main._xlang==0) { 
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","center","center","right","center","right"},new double[]{0,2.85,2.85,3.8,3.8,5.7},_headr,_footr);
 }else {
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"left","center","left","center","center","center"},new double[]{5.7,3.8,3.8,2.85,2.85,0},_headr,_footr);
 };
return "";
}
/**
 * Called from afterFirstLayout before activity_create; it replaces every wrapper, cursor and
 * helper and resets _query, _numrec and _tcode.
 */
public static String  _globals() throws Exception{
mostCurrent._l_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ssearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._head = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_close = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_delete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_new = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_edit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_print = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_excel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._mycur1 = new net.zalnetro.libs.MYSQLCursor();
mostCurrent._mscur1 = new net.zalnetro.libs.MSSQLCursor();
_query = "";
mostCurrent._table1 = new net.zalnetro.waiter.table1d();
_numrec = 0;
_tcode = "";
mostCurrent._xls = new net.zalnetro.waiter.classexcel();
mostCurrent._printpreview1 = new net.zalnetro.waiter.printpreview();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Builds the query and column setup for the current language, loads the grid from the selected
 * store into main._t_numrec, sets the buttons from that count and the permissions, then clears the
 * selection.
 */
public static String  _ref() throws Exception{
String _like = "";
String _row[] = null;
String _format[] = null;
String _types[] = null;
int _width[] = null;
// _like is bound twice in the SQLite branch, once for Money and once for RMoney. Example: search
// text AB matches rows whose Money or RMoney contains AB.
_like = "%"+mostCurrent._ssearch.getText()+"%";
// SQLite takes the search text as a bound value; the server query has it as an escaped literal
if (mostCurrent._main._databasetype) { 
_query = "Select * From ACC_Y Where Money Like ? Or RMoney Like ? Order By Number";
 }else {
_query = "Select * From ACC_Y Where Money Like '%"+_sqltext(mostCurrent._ssearch.getText())+"%' Or RMoney Like '%"+_sqltext(mostCurrent._ssearch.getText())+"%' Order By Number";
 };
// The Number column is loaded with width 0: it is the key the card reads.
if (mostCurrent._main._xlang==0) { 
// Parallel arrays: entry i of _row, _format, _types and _width describes grid column i. Two
// columns use type DD and the rest use S; the English order mirrors the Arabic one.
_row = new String[]{"","المكافئ","سعر التعادل","جزء العملة","رمز العملة","إسم العملة"};
_format = new String[]{"Number","SolN","SolM","PMoney","RMoney","Money"};
_types = new String[]{"S","DD","DD","S","S","S"};
// Example on a 400 px screen at density 1: widths are 0, 60, 60, 80, 80 and 118, where the last is
// 30% less 2 dip.
_width = new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))};
 }else {
_row = new String[]{"Currency Name","Currency Code","Currency Part","Unit","Equality",""};
_format = new String[]{"Money","RMoney","PMoney","SolM","SolN","Number"};
_types = new String[]{"S","S","S","DD","DD","S"};
_width = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (0)};
 };
if (mostCurrent._main._databasetype) { 
// main._t_numrec receives the loader's return value, which the check below reads as the number of
// rows.
mostCurrent._main._t_numrec = mostCurrent._table1._loadsqlitedb2(_row,_format,_types,_width,_query,mostCurrent._main._sqldb,new String[]{_like,_like});
 }else if(mostCurrent._main._hosting.SType==0) { 
mostCurrent._main._t_numrec = mostCurrent._table1._loadmysqldb(_row,_format,_types,_width,_query,mostCurrent._main._mysqldb);
 }else {
mostCurrent._main._t_numrec = mostCurrent._table1._loadmssqldb(_row,_format,_types,_width,_query,mostCurrent._main._mssqldb);
 };
// New follows flag 141. With no rows, Delete, Edit and Print are off; otherwise Edit and Delete
// follow flags 140 and 142, and Print is on.
mostCurrent._btn_new.setEnabled(mostCurrent._main._users_checkl[141]);
mostCurrent._main._is_save = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._main._t_numrec==0) { 
mostCurrent._btn_delete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_edit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_print.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
// the currencies group has no print permission (users _checks)
mostCurrent._btn_edit.setEnabled(mostCurrent._main._users_checkl[140]);
mostCurrent._btn_delete.setEnabled(mostCurrent._main._users_checkl[142]);
mostCurrent._btn_print.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Focus returns to the search box and the selection is cleared, because the reloaded grid has no
// selected row.
mostCurrent._ssearch.RequestFocus();
_numrec = (int) (0);
_tcode = "";
return "";
}
/**
 * Enter in the search box reloads the list with the new text.
 */
public static String  _ssearch_enterpressed() throws Exception{
_ref();
return "";
}
/**
 * Any cell selects its row; the column argument is not used.
 */
public static String  _table1_cellclick(int _column,int _row) throws Exception{
// Number and Money sit at the two ends, mirrored between the languages
if (mostCurrent._main._xlang==0) { 
// mod1._val converts the hidden Number text, and the cast to int drops any fraction.
_numrec = (int) (mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._table1._getvalue((int) (0),_row)));
_tcode = mostCurrent._table1._getvalue((int) (5),_row);
 }else {
_numrec = (int) (mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._table1._getvalue((int) (5),_row)));
_tcode = mostCurrent._table1._getvalue((int) (0),_row);
 };
return "";
}
/**
 * Each union part returns one row per reference, so any row at all means the currency is in use.
 * The caller passes either "?" or an already quoted literal.
 */
private static String _usedquery(String _money) {
// one query for every table whose Money column frmn207 renames and that a deletion would leave dangling
return "Select Money From ACC_A Where Money = "+_money+" Union All Select Money From ACC_B Where Money = "+_money+" Union All Select Money From Stock_A Where Money = "+_money+" Union All Select Money From Stock_F Where Money = "+_money+" Union All Select Money From Constants Where Money = "+_money;
}
/**
 * Example: it's becomes it''s on every server; a\b becomes a\\b only on the MySQL path
 * (databasetype False, SType 0).
 */
private static String _sqltext(String _s) {
// quotes doubled (and backslashes on MySQL) so the text stays inside an SQL string literal
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==0) {
_s = _s.replace("\\","\\\\");
}
return _s.replace("'","''");
}
}
