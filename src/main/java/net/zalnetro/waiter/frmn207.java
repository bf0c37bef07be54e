/*
 * Runs an Android screen for editing one currency record of the ACC_Y table. The record is stored
 * in a local SQLite database or, depending on the main module's settings, on a remote MySQL or MS
 * SQL connection. The lifecycle methods create a BA context, wait for the first layout pass and
 * then raise named events such as activity_create, activity_resume and activity_keypress, which
 * match the lowercase underscore methods further down. Those methods share state through the
 * static mostCurrent instance and static fields. _activity_create builds the card with
 * _creating_card and loads it with _fill_card, and the buttons and back key go through _s_save and
 * _sub_close. Saving writes the card and, when the currency name changed, rewrites that name in
 * the other tables that hold it.
 */
package net.zalnetro.waiter;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmn207 extends Activity implements B4AActivity{
	/**
	 * Instance whose views and BA the static event methods use. It is set in onCreate and onResume
	 * and cleared in onPause, so static code running while no instance is current sees null here.
	 */
	public static frmn207 mostCurrent;
	/**
	 * True once WaitForLayout has seen a non-zero width; reset to false in every onCreate so a
	 * recreated instance waits for its own layout again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout of the process completes; it decides whether onCreate
	 * builds processBA and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing; the next non-first onCreate
     * finishes it so only one copy stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached results of subExists for the key events; null means not looked up yet, so each lookup
     * happens once per instance, on the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation in the process builds processBA, loads this class's event
		// methods and records the display density; later instances reuse the same static BA.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "net.zalnetro.waiter", "net.zalnetro.waiter.frmn207");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A remembered paused instance is finished, unless the reference points at this same
			// object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmn207).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features are requested here because they must precede setContentView below; the
		// constants make this always no title and full screen.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Drops the weak activity BA reference so nothing reaches an old activity context until
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // When startFromActivity returns true, polling for the first layout starts 5 ms later;
        // otherwise nothing is posted here.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the BALayout has a width, then pins its size and runs
	 * afterFirstLayout once; it stops early when the layout already ran or no instance is current.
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
			// Copies the measured height and width into the layout params, so the content keeps
			// the size it had at the first layout pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and ActivityWrapper, resets globals, raises activity_create with the
	 * isFirst flag, then activity_resume, and asks for the options menu to be rebuilt. It returns
	 * early if another instance became current, both at the start and after activity_create, since
	 * that event may replace or finish the activity.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.frmn207");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the static view id counter at 0 before this instance's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event (first time only) and the CREATE event are raised first
        // and the wrapper is re-initialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.frmn207", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from the main module; the globals event then replaces this screen's
        // wrappers and static fields through _globals before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmn207) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create ran, so that handler sees true exactly once per
		// process.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmn207) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API level 11 and up; any failure is
        // printed and ignored.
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
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; the reflective call prints and ignores any exception, such as on
            // platforms without ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu completely and none of the collected items
		// are added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items the method reports that no menu should be shown.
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
			// Each click raises '<eventname>_click' with the name lowercased using BA.cul, passing
			// the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
				
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this id is turned into the activity_actionbarhomeclick event and consumed; any
    // other id goes to the default handling.
    if (item.getItemId() == 16908332) {
    	processBA.raiseEvent(null, "activity_actionbarhomeclick");
    	return true;
    }
    else 
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Always returns true so the menu is shown; the hook is only notified and cannot veto it.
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
       // The event is raised only when a handler exists, carrying the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercase event name for one menu item and raises its click event.
	 */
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
     * Returns the class passed as the event target when the custom fields are initialized in
     * _creating_card.
     */
    public static Class<?> getObject() {
		return frmn207.class;
	}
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
	/**
	 * Raises activity_keypress for one key code and turns the answer into consumed or not
	 * consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true answer means consumed. False for the back key finishes the activity,
			// so back still closes the screen when the handler declines it; for example, when
			// _activity_keypress returns false after _sub_close went ahead, finish() runs here.
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
		    return false;		
		}
		
	}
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
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmn207) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the remembered paused instance whenever any instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Makes this instance current again before the resume event is posted.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler, but only if the activity it was built for is
     * still current; a pause or a newer instance in between drops the event.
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
            BA.LogInfo("** Activity (frmn207) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first; the hook then receives only the request and result codes,
		// not the Intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the 'globals' event, which runs _globals below.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission, pairing each name with true when its
     * grant result is 0 and false otherwise; for example, results {0, -1} give (p0, true) then
     * (p1, false).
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
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure,
     * including a missing class, is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * View and helper wrappers; all start null, and _globals gives the ones used by this screen new
 * instances on each create.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_title = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtext1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _head = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public adr.stringfunctions.stringfunctions _sf = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_close = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_new = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_save = null;
/**
 * Label-carrying field composites, placed on the scroll panel in _creating_card and filled in
 * _fill_card.
 */
public net.zalnetro.waiter.spinnerswithlabel _solo = null;
public net.zalnetro.waiter.texteditwithlabel _solm = null;
public net.zalnetro.waiter.texteditwithlabel _soln = null;
public net.zalnetro.waiter.texteditwithlabel _p_money = null;
public net.zalnetro.waiter.texteditwithlabel _money = null;
public net.zalnetro.waiter.texteditwithlabel _rmoney = null;
public net.zalnetro.waiter.texteditwithlabel _pmoney = null;
/**
 * One cursor per backend; _fill_card uses the one matching the database settings and closes it
 * afterwards.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
public net.zalnetro.libs.MYSQLCursor _mycur1 = null;
public net.zalnetro.libs.MSSQLCursor _mscur1 = null;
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
public net.zalnetro.waiter.users _users = null;
public net.zalnetro.waiter.frma104 _frma104 = null;
public net.zalnetro.waiter.frmn104 _frmn104 = null;
public net.zalnetro.waiter.mod4 _mod4 = null;
public net.zalnetro.waiter.frmm103 _frmm103 = null;
public net.zalnetro.waiter.frmn102 _frmn102 = null;
public net.zalnetro.waiter.frmn103 _frmn103 = null;
/**
 * Number of the ACC_Y row shown on the card; 0 means there is no row yet, and _s_save then obtains
 * one from _mod1._add_rec_empty.
 */
public static int _numrec = 0;
/**
 * Result flag shared by the button handlers and _s_save: set true before an action, cleared by
 * Cancel or by a save that found no name.
 */
public static boolean _ok = false;
/**
 * Currency name as last loaded or saved; _s_save compares it with the edited name to detect a
 * rename, and empty means nothing was loaded.
 */
public static String _lmoney = "";
/**
 * Whether a close was confirmed; while true, the back key is no longer routed through _sub_close.
 */
public static boolean _b_exit = false;

/**
 * Loads the layout, colours and title, takes the record number from the main module and sets the
 * button images. It makes sure the configured database is open, then builds and fills the card.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_FrmCard1",mostCurrent.activityBA);
mostCurrent._activity.setColor(mostCurrent._main._backcolor);
mostCurrent._head.setColor(mostCurrent._main._headbackcolor);
// _xlang 0 selects the Arabic texts and any other value the English ones, as everywhere in this
// screen.
if (mostCurrent._main._xlang==0) { 
mostCurrent._l_title.setText(BA.ObjectToCharSequence("بطاقة العملة"));
 }else {
mostCurrent._l_title.setText(BA.ObjectToCharSequence("Currency Card"));
 };
_numrec = mostCurrent._main._t_numrec;
mostCurrent._btn_close.SetBackgroundImage(mostCurrent._main._images_service[(int) (5)].getObject());
mostCurrent._btn_new.SetBackgroundImage(mostCurrent._main._images_service[(int) (0)].getObject());
mostCurrent._btn_save.SetBackgroundImage(mostCurrent._main._images_service[(int) (14)].getObject());
// _databasetype true means SQLite, reopened if not initialized; otherwise SType 0 uses the MySQL
// connection and SType 1 the MS SQL one, each reopened only when closed, and a false result from
// _mod1._open_database finishes the activity.
if (mostCurrent._main._databasetype && mostCurrent._main._sqldb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
 }else 
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==0 && mostCurrent._main._mysqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();};
 }else 
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==1 && mostCurrent._main._mssqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();};
 };
mostCurrent._sf._initialize(processBA);
_creating_card();
_fill_card();
_b_exit = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// For back, the result is the inverse of _sub_close. When the close goes ahead this returns false,
// so HandleKeyDelayed finishes the activity; after Cancel it returns true and the key is consumed.
// Other keys return false and get default handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && anywheresoftware.b4a.keywords.Common.Not(_b_exit)) { 
if (true) return anywheresoftware.b4a.keywords.Common.Not(_sub_close());
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// All three connections are closed on every pause, whichever one is in use; _activity_resume
// reopens only the configured one.
mostCurrent._main._sqldb.Close();
mostCurrent._main._mysqldb.CloseConnection();
mostCurrent._main._mssqldb.CloseConnection();
return "";
}
public static String  _activity_resume() throws Exception{
// Same reopen logic as in _activity_create; after the first create both run, and the second finds
// the connection already open.
if (mostCurrent._main._databasetype && mostCurrent._main._sqldb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
 }else 
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==0 && mostCurrent._main._mysqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();};
 }else 
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==1 && mostCurrent._main._mssqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();};
 };
return "";
}
public static String  _btn_close_click() throws Exception{
// _b_exit is reset first, then set to whether _sub_close confirmed closing.
_b_exit = anywheresoftware.b4a.keywords.Common.False;
_b_exit = _sub_close();
return "";
}
public static String  _btn_new_click() throws Exception{
int _response = 0;
_ok = anywheresoftware.b4a.keywords.Common.True;
// The save prompt appears only when _users_check[0] is set: Cancel keeps the current card, Yes
// saves first, No discards the edits.
if (mostCurrent._main._users_check[(int) (0)]) { 
_response = 0;
if (mostCurrent._main._xlang==0) { 
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل تريد الحفظ فبل إنشاء بطاقة جديدة ؟"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"نعم","إلغاء الأمر","لا",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do You Want To Save Before Creating A New Card ?"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_ok = anywheresoftware.b4a.keywords.Common.False;};
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_s_save();};
 };
// _ok is still true after No, after a successful save, or when no prompt was shown; a save that
// found no name clears it and the card stays as it is.
if (_ok) { 
// Record 0 makes _fill_card show an empty card with defaults; save is enabled after that call
// because _enabled_buttons inside it sets save from _new_edit.
_numrec = (int) (0);
_fill_card();
mostCurrent._btn_save.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _btn_save_click() throws Exception{
// _ok starts true and only _s_save clears it, when the name is empty, so the toast shows only
// after an actual write.
_ok = anywheresoftware.b4a.keywords.Common.True;
_s_save();
if (mostCurrent._main._xlang==0 && _ok) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تم حفظ البطاقة بنجاح"),anywheresoftware.b4a.keywords.Common.True);
 }else if (mostCurrent._main._xlang==1 && _ok) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Card Was Saved Successfully"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Lays out the seven fields on the scroll panel in three rows of two columns, using _edtext1 from
 * the layout as the template for margin, row height and text size. In the third row one column is
 * split between SolO and P_Money.
 */
public static String  _creating_card() throws Exception{
int _margin = 0;
int _viewheight = 0;
int _secondcol = 0;
int _row2 = 0;
int _row3 = 0;
int _panelheight = 0;
// The third argument is the event prefix, which is why _pmoney_textchanged, _rmoney_textchanged
// and _solm_textchanged below receive the edits.
mostCurrent._p_money._initialize(mostCurrent.activityBA,frmn207.getObject(),"P_Money");
mostCurrent._money._initialize(mostCurrent.activityBA,frmn207.getObject(),"Money");
mostCurrent._rmoney._initialize(mostCurrent.activityBA,frmn207.getObject(),"RMoney");
mostCurrent._pmoney._initialize(mostCurrent.activityBA,frmn207.getObject(),"PMoney");
mostCurrent._solm._initialize(mostCurrent.activityBA,frmn207.getObject(),"SolM");
mostCurrent._soln._initialize(mostCurrent.activityBA,frmn207.getObject(),"SolN");
mostCurrent._solo._initialize(mostCurrent.activityBA,frmn207.getObject(),"SolO");
_margin = mostCurrent._edtext1.getTop();
_viewheight = mostCurrent._edtext1.getHeight();
// The second column starts at half the width plus half a margin. With a 720 px activity, margin 10
// and row height 50, _secondcol = 360 + 5 = 365 and each field is (720 - 30) / 2 = 345 wide, so
// the columns span 10–355 and 365–710 with 10 px gaps.
_secondcol = (int) (Common.PerXToCurrent(50.0F,mostCurrent.activityBA)+_margin/2.0);
if (mostCurrent._main._xlang==0) { 
 // right-to-left: the first field of each row sits in the right column
mostCurrent._money._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),_secondcol,_margin,(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0),_viewheight);
mostCurrent._rmoney._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),_margin,_margin,(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0),_viewheight);
// Rows follow each other with no gap: with the numbers above, row 1 is at 10, row 2 at 60 and row
// 3 at 110.
_row2 = _margin+_viewheight;
mostCurrent._pmoney._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),_secondcol,_row2,(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0),_viewheight);
mostCurrent._solm._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),_margin,_row2,(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0),_viewheight);
_row3 = _row2+_viewheight;
mostCurrent._soln._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),_secondcol,_row3,(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0),_viewheight);
// In the third row the left column is halved: P_Money gets 690 / 2 / 2 = 172.5, cast to 172 px at
// x 10, and SolO starts at 10 + 172.5, cast to 182.
mostCurrent._p_money._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),_margin,_row3,(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0/2.0),_viewheight);
mostCurrent._solo._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),(int) (_margin+(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0/2.0),_row3,(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0/2.0),_viewheight);
// Panel height covers three rows plus the top and bottom margin: 110 + 50 + 10 = 170 in the
// example.
_panelheight = _row3+_viewheight+_margin;
mostCurrent._money._setlabeltext("إسم العملة : ");
mostCurrent._rmoney._setlabeltext("رمز العملة : ");
mostCurrent._pmoney._setlabeltext("جزء العملة : ");
mostCurrent._solm._setlabeltext("سعر التعادل : ");
mostCurrent._soln._setlabeltext("المكافئ : ");
mostCurrent._solo._setlabeltext("كل 1 ل.س");
 }else {
// The left-to-right layout mirrors the Arabic one: the first field of each row goes in the left
// column.
mostCurrent._money._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),_margin,_margin,(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0),_viewheight);
mostCurrent._rmoney._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),_secondcol,_margin,(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0),_viewheight);
_row2 = _margin+_viewheight;
mostCurrent._pmoney._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),_margin,_row2,(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0),_viewheight);
mostCurrent._solm._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),_secondcol,_row2,(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0),_viewheight);
_row3 = _row2+_viewheight;
mostCurrent._soln._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),_margin,_row3,(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0),_viewheight);
// Here the split is in the right column: SolO at 365 with width 172, and P_Money at 365 + 172.5,
// cast to 537.
mostCurrent._solo._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),_secondcol,_row3,(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0/2.0),_viewheight);
mostCurrent._p_money._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),(int) (_secondcol+(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0/2.0),_row3,(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*3)/2.0/2.0),_viewheight);
_panelheight = _row3+_viewheight+_margin;
mostCurrent._money._setlabeltext("Currency Name : ");
mostCurrent._rmoney._setlabeltext("Currency Code : ");
mostCurrent._pmoney._setlabeltext("Currency Part : ");
mostCurrent._solm._setlabeltext("Unit : ");
mostCurrent._soln._setlabeltext("Equality : ");
mostCurrent._solo._setlabeltext("For 1 SYP");
 };
// Every field copies the text size of the template field.
mostCurrent._money._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._rmoney._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._pmoney._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._solm._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._soln._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._solo._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._p_money._settextsize(mostCurrent._edtext1.getTextSize());
// _settextlength gets 25 for the name and 10 or 12 for the others; the SolO spinner gets none.
mostCurrent._money._settextlength((int) (25));
mostCurrent._rmoney._settextlength((int) (10));
mostCurrent._pmoney._settextlength((int) (10));
mostCurrent._solm._settextlength((int) (12));
mostCurrent._soln._settextlength((int) (12));
mostCurrent._p_money._settextlength((int) (10));
// P_Money gets the value of _input_type_none and is filled only by _pmoney_textchanged and
// _fill_card; SolM and SolN take decimal numbers.
mostCurrent._p_money._setinputtype(mostCurrent._soln._input_type_none());
mostCurrent._solm._setinputtype(mostCurrent._solm._input_type_decimal_numbers());
mostCurrent._soln._setinputtype(mostCurrent._soln._input_type_decimal_numbers());
// SolO offers 10, 100 and 1000; _fill_card selects index 1, the entry 100, as the default.
mostCurrent._solo._addall(Common.ArrayToList(new String[]{"10","100","1000"}));
// The scroll panel is given the computed height so every row can be scrolled into view.
mostCurrent._scrollview1.getPanel().setHeight(_panelheight);
// Hints repeat each field's label text; P_Money and SolO get no hint.
mostCurrent._soln._sethint(mostCurrent._soln._labeltext());
mostCurrent._money._sethint(mostCurrent._money._labeltext());
mostCurrent._rmoney._sethint(mostCurrent._rmoney._labeltext());
mostCurrent._pmoney._sethint(mostCurrent._pmoney._labeltext());
mostCurrent._solm._sethint(mostCurrent._solm._labeltext());
return "";
}
/**
 * Save follows _main._new_edit and New follows entry 141 of _users_checkl, read again every time
 * the card is filled.
 */
public static String  _enabled_buttons() throws Exception{
mostCurrent._btn_save.setEnabled(mostCurrent._main._new_edit);
mostCurrent._btn_new.setEnabled(mostCurrent._main._users_checkl[(int) (141)]);
return "";
}
/**
 * Resets every field to its default, then loads row _numrec from the backend chosen by
 * _databasetype and SType, where any SType other than 0 reads MS SQL. When the query returns no
 * row the defaults remain.
 */
public static String  _fill_card() throws Exception{
mostCurrent._money._settext("");
mostCurrent._rmoney._settext("");
mostCurrent._pmoney._settext("");
mostCurrent._solm._settext(BA.NumberToString(1));
mostCurrent._soln._settext(BA.NumberToString(1));
mostCurrent._solo._setselectedindex((int) (1));
// _lmoney is cleared so a card with no loaded row is not treated as a rename when saved.
mostCurrent._lmoney = "";
if (mostCurrent._main._databasetype) { 
mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM [ACC_Y] Where [Number] = "+BA.NumberToString(_numrec)));
if (mostCurrent._cur1.getRowCount()>0) { 
mostCurrent._cur1.setPosition((int) (0));
// The loaded name is kept for rename detection in _s_save.
mostCurrent._lmoney = mostCurrent._cur1.GetString("Money");
mostCurrent._money._settext(mostCurrent._cur1.GetString("Money"));
mostCurrent._rmoney._settext(mostCurrent._cur1.GetString("RMoney"));
mostCurrent._pmoney._settext(mostCurrent._cur1.GetString("PMoney"));
// SolM is shown with up to _users_digits decimals and SolN with up to 4, both without grouping.
mostCurrent._solm._settext(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._cur1.GetDouble("SolM"),(int) (0),mostCurrent._main._users_digits,(int) (0),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._soln._settext(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._cur1.GetDouble("SolN"),(int) (0),(int) (4),(int) (0),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._p_money._settext(mostCurrent._cur1.GetString("PMoney"));
// SolO is selected by matching the stored text against the spinner entries.
mostCurrent._solo._setselectedindex(mostCurrent._solo._indexof(mostCurrent._cur1.GetString("SolO")));
 };
// The cursor is closed whether or not a row was found.
mostCurrent._cur1.Close();
 }else 
if (mostCurrent._main._hosting.SType==0) { 
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM ACC_Y Where Number = "+BA.NumberToString(_numrec));
if (mostCurrent._mycur1.RowCount()>0) { 
mostCurrent._mycur1.Position((int) (0));
mostCurrent._lmoney = mostCurrent._mycur1.GetString("Money");
mostCurrent._money._settext(mostCurrent._mycur1.GetString("Money"));
mostCurrent._rmoney._settext(mostCurrent._mycur1.GetString("RMoney"));
mostCurrent._pmoney._settext(mostCurrent._mycur1.GetString("PMoney"));
mostCurrent._solm._settext(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mycur1.GetDouble("SolM"),(int) (0),mostCurrent._main._users_digits,(int) (0),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._soln._settext(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mycur1.GetDouble("SolN"),(int) (0),(int) (4),(int) (0),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._p_money._settext(mostCurrent._mycur1.GetString("PMoney"));
mostCurrent._solo._setselectedindex(mostCurrent._solo._indexof(mostCurrent._mycur1.GetString("SolO")));
 };
mostCurrent._mycur1.Close();
 }else {
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM ACC_Y Where Number = "+BA.NumberToString(_numrec));
if (mostCurrent._mscur1.RowCount()>0) { 
mostCurrent._mscur1.Position((int) (0));
mostCurrent._lmoney = mostCurrent._mscur1.GetString("Money");
mostCurrent._money._settext(mostCurrent._mscur1.GetString("Money"));
mostCurrent._rmoney._settext(mostCurrent._mscur1.GetString("RMoney"));
mostCurrent._pmoney._settext(mostCurrent._mscur1.GetString("PMoney"));
mostCurrent._solm._settext(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mscur1.GetDouble("SolM"),(int) (0),mostCurrent._main._users_digits,(int) (0),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._soln._settext(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mscur1.GetDouble("SolN"),(int) (0),(int) (4),(int) (0),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._p_money._settext(mostCurrent._mscur1.GetString("PMoney"));
mostCurrent._solo._setselectedindex(mostCurrent._solo._indexof(mostCurrent._mscur1.GetString("SolO")));
 };
mostCurrent._mscur1.Close();
 };
// SolO's label follows the currency code; for example, code USD gives 'For 1 USD'.
if (mostCurrent._main._xlang==0) { 
mostCurrent._solo._setlabeltext("كل 1 "+mostCurrent._rmoney._text());
 }else {
mostCurrent._solo._setlabeltext("For 1 "+mostCurrent._rmoney._text());
 };
_enabled_buttons();
return "";
}
/**
 * Creates new wrapper instances and resets the static fields; it runs through initializeGlobals
 * before every activity_create, so card state from an earlier instance is discarded.
 */
public static String  _globals() throws Exception{
mostCurrent._l_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._head = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sf = new adr.stringfunctions.stringfunctions();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btn_close = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_new = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_save = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._solo = new net.zalnetro.waiter.spinnerswithlabel();
mostCurrent._solm = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._soln = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._p_money = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._money = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._rmoney = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._pmoney = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._mycur1 = new net.zalnetro.libs.MYSQLCursor();
mostCurrent._mscur1 = new net.zalnetro.libs.MSSQLCursor();
_numrec = 0;
_ok = false;
mostCurrent._lmoney = "";
_b_exit = false;
return "";
}
/**
 * Keeps P_Money a copy of the PMoney field on every edit.
 */
public static String  _pmoney_textchanged(String _oldtext,String _newtext) throws Exception{
mostCurrent._p_money._settext(mostCurrent._pmoney._text());
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Updates SolO's label while the code is typed, using the same text as _fill_card.
 */
public static String  _rmoney_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._main._xlang==0) { 
mostCurrent._solo._setlabeltext("كل 1 "+mostCurrent._rmoney._text());
 }else {
mostCurrent._solo._setlabeltext("For 1 "+mostCurrent._rmoney._text());
 };
return "";
}
// Escapes a value that is placed inside a quoted SQL literal.
private static String _sqltext(String _value) {
if (_value == null) {
return null;};
String _escaped = _value;
// Only the MySQL path (not SQLite, SType 0) also doubles backslashes, and every path doubles
// single quotes. For example, a\b'c becomes a\\b''c on MySQL and a\b''c otherwise.
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==0) { 
_escaped = _escaped.replace("\\", "\\\\");};
return _escaped.replace("'", "''");
}
/**
 * Validates the name, creates a row when _numrec is 0, writes all fields and propagates a rename.
 * It then refreshes the main module's user currency settings that held the old name.
 * _mod1._open_net runs first and _mod1._close_net last on every path, including the empty-name
 * one.
 */
public static String  _s_save() throws Exception{
String _today = "";
net.zalnetro.waiter.main._acc_y _accy = null;
mostCurrent._mod1._open_net(mostCurrent.activityBA);
_today = mostCurrent._mod1._get_date(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// A blank name stops the save with a message and clears _ok; nothing is written.
if (mostCurrent._money._text().trim().equals("")) { 
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("أدخل إسم العملة أولاً"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Type Currency Name !"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
_ok = anywheresoftware.b4a.keywords.Common.False;
 }else {
// For a new card, _mod1._add_rec_empty returns the new record number, which later saves of this
// card reuse.
if (_numrec==0) { 
_numrec = mostCurrent._mod1._add_rec_empty(mostCurrent.activityBA,(byte) (16),"ACC_Y");
 };
// A SolM or SolN for which _sf._vvvvvvv6 returns 0 is replaced with 1 before writing, and the
// field then shows 1.
if (mostCurrent._sf._vvvvvvv6(mostCurrent._solm._text())==0) { 
mostCurrent._solm._settext(BA.NumberToString(1));};
if (mostCurrent._sf._vvvvvvv6(mostCurrent._soln._text())==0) { 
mostCurrent._soln._settext(BA.NumberToString(1));};
// SQLite gets parallel column and value arrays. The remote path builds a SET clause with text
// values passed through _sqltext, and numeric values and SolO left unquoted.
if (mostCurrent._main._databasetype) { 
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_Y",new String[]{"Money","RMoney","PMoney","SolM","SolN","SolO","UserName","LastDate"},new String[]{mostCurrent._money._text(),mostCurrent._rmoney._text(),mostCurrent._pmoney._text(),BA.NumberToString(mostCurrent._sf._vvvvvvv6(mostCurrent._solm._text())),BA.NumberToString(mostCurrent._sf._vvvvvvv6(mostCurrent._soln._text())),mostCurrent._solo._selecteditem(),mostCurrent._main._users_username,_today}," Where [Number] = "+BA.NumberToString(_numrec));
 }else {
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_Y","Money = '"+_sqltext(mostCurrent._money._text())+"', RMoney = '"+_sqltext(mostCurrent._rmoney._text())+"', PMoney = '"+_sqltext(mostCurrent._pmoney._text())+"', SolM = "+BA.NumberToString(mostCurrent._sf._vvvvvvv6(mostCurrent._solm._text()))+", SolN = "+BA.NumberToString(mostCurrent._sf._vvvvvvv6(mostCurrent._soln._text()))+", SolO = "+mostCurrent._solo._selecteditem()+", UserName = '"+_sqltext(mostCurrent._main._users_username)+"', LastDate = '"+_sqltext(_today)+"'"," Where Number = "+BA.NumberToString(_numrec));
 };
mostCurrent._main._is_save = anywheresoftware.b4a.keywords.Common.True;
 // a renamed currency is carried over to every table that refers to it
if (mostCurrent._lmoney.equals("") == false && mostCurrent._lmoney.equals(mostCurrent._money._text()) == false) { 
if (mostCurrent._main._databasetype) { 
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_A",new String[]{"Money","RMoney"},new String[]{mostCurrent._money._text(),mostCurrent._rmoney._text()}," Where [Money] = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_B",new String[]{"Money","RMoney"},new String[]{mostCurrent._money._text(),mostCurrent._rmoney._text()}," Where [Money] = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_D",new String[]{"Money","RMoney"},new String[]{mostCurrent._money._text(),mostCurrent._rmoney._text()}," Where [Money] = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_E",new String[]{"Money","RMoney"},new String[]{mostCurrent._money._text(),mostCurrent._rmoney._text()}," Where [Money] = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_K",new String[]{"Money","RMoney"},new String[]{mostCurrent._money._text(),mostCurrent._rmoney._text()}," Where [Money] = '"+_sqltext(mostCurrent._lmoney)+"'");
// Constants has two columns that may hold the name, Money and SalePriceE, and each gets its own
// statement.
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"Money"},new String[]{mostCurrent._money._text()}," Where [Money] = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"SalePriceE"},new String[]{mostCurrent._money._text()}," Where [SalePriceE] = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Stock_A",new String[]{"Money","RMoney"},new String[]{mostCurrent._money._text(),mostCurrent._rmoney._text()}," Where [Money] = '"+_sqltext(mostCurrent._lmoney)+"'");
// Stock_D rows with an empty CodeB also get the code written into Type; rows with a CodeB only get
// the new name.
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Stock_D",new String[]{"Money","Type"},new String[]{mostCurrent._money._text(),mostCurrent._rmoney._text()}," Where [Money] = '"+_sqltext(mostCurrent._lmoney)+"' And [CodeB] = ''");
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Stock_D",new String[]{"Money"},new String[]{mostCurrent._money._text()}," Where [Money] = '"+_sqltext(mostCurrent._lmoney)+"' And [CodeB] <> ''");
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Stock_F",new String[]{"Money","RMoney"},new String[]{mostCurrent._money._text(),mostCurrent._rmoney._text()}," Where [Money] = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Stock_L",new String[]{"Money","RMoney"},new String[]{mostCurrent._money._text(),mostCurrent._rmoney._text()}," Where [Money] = '"+_sqltext(mostCurrent._lmoney)+"'");
 }else 
if (mostCurrent._lmoney.equals("") == false && mostCurrent._lmoney.equals(mostCurrent._money._text()) == false && mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_A","Money = '"+_sqltext(mostCurrent._money._text())+"', RMoney = '"+_sqltext(mostCurrent._rmoney._text())+"'"," Where Money = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_B","Money = '"+_sqltext(mostCurrent._money._text())+"', RMoney = '"+_sqltext(mostCurrent._rmoney._text())+"'"," Where Money = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_D","Money = '"+_sqltext(mostCurrent._money._text())+"', RMoney = '"+_sqltext(mostCurrent._rmoney._text())+"'"," Where Money = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_E","Money = '"+_sqltext(mostCurrent._money._text())+"', RMoney = '"+_sqltext(mostCurrent._rmoney._text())+"'"," Where Money = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_K","Money = '"+_sqltext(mostCurrent._money._text())+"', RMoney = '"+_sqltext(mostCurrent._rmoney._text())+"'"," Where Money = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","Money = '"+_sqltext(mostCurrent._money._text())+"'"," Where Money = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","SalePriceE = '"+_sqltext(mostCurrent._money._text())+"'"," Where SalePriceE = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Stock_A","Money = '"+_sqltext(mostCurrent._money._text())+"', RMoney = '"+_sqltext(mostCurrent._rmoney._text())+"'"," Where Money = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Stock_D","Money = '"+_sqltext(mostCurrent._money._text())+"', Type = '"+_sqltext(mostCurrent._rmoney._text())+"'"," Where Money = '"+_sqltext(mostCurrent._lmoney)+"' And CodeB = ''");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Stock_D","Money = '"+_sqltext(mostCurrent._money._text())+"'"," Where Money = '"+_sqltext(mostCurrent._lmoney)+"' And CodeB <> ''");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Stock_F","Money = '"+_sqltext(mostCurrent._money._text())+"', RMoney = '"+_sqltext(mostCurrent._rmoney._text())+"'"," Where Money = '"+_sqltext(mostCurrent._lmoney)+"'");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Stock_L","Money = '"+_sqltext(mostCurrent._money._text())+"', RMoney = '"+_sqltext(mostCurrent._rmoney._text())+"'"," Where Money = '"+_sqltext(mostCurrent._lmoney)+"'");
 };
 };
// The currency is read again by its new name. The main module's first and second currency settings
// are refreshed only if they held the old name.
_accy = new net.zalnetro.waiter.main._acc_y();
_accy = mostCurrent._mod2._get_money(mostCurrent.activityBA,mostCurrent._money._text());
if (mostCurrent._lmoney.equals(mostCurrent._main._users_money)) { 
mostCurrent._main._users_solm = _accy.SolM;
mostCurrent._main._users_money = _accy.SMoney;
mostCurrent._main._users_rmzmoney = _accy.RMoney;
 };
if (mostCurrent._lmoney.equals(mostCurrent._main._users_money1)) { 
mostCurrent._main._users_solm1 = _accy.SolM;
mostCurrent._main._users_money1 = _accy.SMoney;
mostCurrent._main._users_rmzmoney1 = _accy.RMoney;
 };
// Remembers the saved name so a second save of the same card does not repeat the propagation.
mostCurrent._lmoney = mostCurrent._money._text();
 };
mostCurrent._mod1._close_net(mostCurrent.activityBA);
return "";
}
/**
 * When SolM is non-zero, SolN becomes its reciprocal rounded to 4 decimals: if _sf._vvvvvvv6
 * yields 4, SolN becomes 0.25, and 3 gives 0.3333. A zero leaves SolN unchanged.
 */
public static String  _solm_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._sf._vvvvvvv6(mostCurrent._solm._text())!=0) { 
mostCurrent._soln._settext(anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.Round2(1/(double)mostCurrent._sf._vvvvvvv6(mostCurrent._solm._text()),(int) (4)),(int) (0),(int) (4),(int) (0),anywheresoftware.b4a.keywords.Common.False));
 };
return "";
}
/**
 * Asks to save when _users_check[3] is set. Cancel keeps the screen and returns false, Yes saves
 * and closes only if the save succeeded, and No closes without saving. Without the prompt it
 * closes at once, and the outcome is stored in _b_exit and returned.
 */
public static boolean  _sub_close() throws Exception{
int _response = 0;
_ok = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._main._users_check[(int) (3)]) { 
_response = 0;
if (mostCurrent._main._xlang==0) { 
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل تريد الحفظ قبل الإغلاق ؟"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"نعم","إلغاء الأمر","لا",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do You Want To Save Before Closing ?"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_ok = anywheresoftware.b4a.keywords.Common.False;};
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_s_save();};
_b_exit = _ok;
if (_ok) { 
mostCurrent._activity.Finish();};
 }else {
_b_exit = _ok;
mostCurrent._activity.Finish();
 };
if (true) return _b_exit;
return false;
}
}
