/*
 * Shows one tile per table name found in Stock_F rows of kind 8, marks the busy tables, and hands
 * the chosen table to FrmN101, while the activity plumbing forwards Android callbacks as events.
 * Creation waits, through a runnable that polls every 5 ms, until the layout has a width; only
 * then are activityBA, the view globals and activity_create set up, followed by activity_resume.
 * The static event subs reach views and other modules through mostCurrent, which is set while an
 * instance is in front. On resume, the database handle chosen by main's settings is reopened if it
 * is closed, and _ref reloads the rows, groups them into three parallel lists and lays the tiles
 * out on a grid; pause closes all three database handles. A tap on a tile, or a typed new name,
 * writes main._tname and main._t_numrec before FrmN101 is started.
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
 * Activity module FrmM103, the tables orders (started by menu btn101): the tables, each showing
 * whether it has an open order; a tap opens the table's order in FrmN101. The strip above them
 * adds a table by name.
 *
 * The activity runs in full screen without a title. It routes lifecycle, menu, key and permission
 * callbacks into named events on processBA. mostCurrent points to the instance currently in front,
 * or null while paused.
 */
public class frmm103 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static subs below dereference it
	 * without a null check, so they rely on an instance being in front.
	 */
	public static frmm103 mostCurrent;
	/**
	 * False until WaitForLayout has seen a laid-out view; each onCreate resets it, so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; onCreate builds
	 * processBA only while it is true, and activity_create receives it as its first-time flag.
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
     * Weak reference to an instance that paused without finishing; the next onCreate finishes that
     * instance, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the lookup for an activity_keypress sub; null means the lookup has not run
     * yet, and onKeyUpSubExist follows the same rule for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			// processBA is built from the application context, so it outlives this instance; later
			// creations in the same process reuse it.
			processBA = new BA(this.getApplicationContext(), null, null, "net.zalnetro.waiter", "net.zalnetro.waiter.frmm103");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A recreated instance finishes the older paused copy, unless the reference points to
			// this same object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmm103).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView is called further down, or
		// Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Cleared until afterFirstLayout publishes the new activityBA, so the previous instance's
        // BA is not reachable through the shared process BA in the meantime.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper returns true, the first layout poll is posted 5 ms later; otherwise wl
        // is left to the helper it was handed to.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout width is still 0, and stops without acting if
	 * the flag is already set or no instance is in front.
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
			// Copies the measured pixel size into the layout params, so the size stays fixed at
			// the first layout before the flag is set and the single afterFirstLayout call runs.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here: activityBA is created and published, the globals are built,
	 * activity_create runs, and only then is activity_resume raised; _activity_create uses the
	 * view wrappers that _globals creates.
	 */
	private void afterFirstLayout() {
        // Another instance may have come to the front between scheduling and layout; that case is
        // skipped.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.frmm103");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the id counter, so the views of this layout are numbered from 0 again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode are the SHELL and CREATE events raised and the activity wrapper
        // reinitialized; SHELL is raised only on the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.frmm103", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs main's process globals by reflection; any failure there becomes a RuntimeException
        // and stops creation.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmm103) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create, so the first-time flag is true exactly once per process.
		isFirst = false;
		// If another instance became current during activity_create, resume is not raised for this
		// one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmm103) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is invalidated through reflection, so
        // onCreateOptionsMenu runs again and picks up items added during create.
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
		// The list is created on first use; every call appends, so the same item added twice shows
		// twice.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection errors are printed and the menu build continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, false is returned and no options menu is shown.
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
			// Each item raises its event name lowercased with BA.cul plus "_click"; for example,
			// an item named "Save" raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
				
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only an item with this id raises activity_actionbarhomeclick; every other item goes to the
    // default handling.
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
    // The hook's result is ignored, and true is always returned, so the menu is always shown.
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
       // The event is raised only when its sub exists, with hasFocus as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object of this module; _ref passes it to every tile it creates.
     */
    public static Class<?> getObject() {
		return frmm103.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before the activity_keypress sub is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and handled on a later handler pass;
            // because _activity_keypress returns false, that pass finishes the activity.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the sub immediately, and a true result consumes the key.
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
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key; false for Back finishes the activity; false
			// for any other key falls through to super, which is where every key but Back goes in
			// this module.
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
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same rule as for keypress: a null or true result from activity_keyup consumes the
            // key.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls return it and not the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the first layout has not completed, and in that case no
        // pause event is raised.
        if (_activity == null)
            return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmm103) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives isFinishing as its user-closed flag; in this module it closes
        // the database handles.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent null, a WaitForLayout or ResumeMessage that runs later does nothing.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference whichever instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Resume is posted instead of raised here, so activity_resume runs after onResume returns,
        // and only if this instance is still in front by then.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly; run raises resume only when that same activity is still
     * mostCurrent.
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
            BA.LogInfo("** Activity (frmm103) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA receives the full result first; the hook gets only the two codes, not the
		// intent data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which creates the view wrappers and lists.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission, carrying its name and a
        // granted flag; a result of 0 gives true and anything else gives false. grantResults is
        // read at the same index as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
                            
        }
        
    }
    public static void initializeProcessGlobals() {
        try {
            // Looks up the class named by the package name plus ".main" and calls its static
            // initializeProcessGlobals.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _head = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_title = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _vsh = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _vs = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_newtable = null;
/**
 * Parallel lists: index i in all three describes one table. _ref fills them and _open_table reads
 * them.
 */
public anywheresoftware.b4a.objects.collections.List _tables = null;
public anywheresoftware.b4a.objects.collections.List _draftnumbers = null;
public anywheresoftware.b4a.objects.collections.List _drafttimes = null;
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
public net.zalnetro.waiter.frmn102 _frmn102 = null;
public net.zalnetro.waiter.frmn103 _frmn103 = null;

/**
 * The layout must load first, because it binds _head, _l_title and _vsh. The button gets the event
 * prefix btn_NewTable, so its taps reach _btn_newtable_click. A main._xlang of 0 selects the
 * Arabic-script texts; any other value selects English.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_FrmCard4",mostCurrent.activityBA);
mostCurrent._activity.setColor(mostCurrent._main._backcolor);
mostCurrent._head.setColor(mostCurrent._main._headbackcolor);
mostCurrent._btn_newtable.Initialize(mostCurrent.activityBA,"btn_NewTable");
if (mostCurrent._main._xlang==0) { 
mostCurrent._l_title.setText(BA.ObjectToCharSequence("طلبات الطاولات"));
mostCurrent._btn_newtable.setText(BA.ObjectToCharSequence("طاولة جديدة"));
 }else {
mostCurrent._l_title.setText(BA.ObjectToCharSequence("Tables Order"));
mostCurrent._btn_newtable.setText(BA.ObjectToCharSequence("New Table"));
 };
// The strip holds the one action, 5 dip in from its edges.
mostCurrent._vsh.getPanel().AddView((android.view.View)(mostCurrent._btn_newtable.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),(int) (mostCurrent._vsh.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10)),(int) (mostCurrent._vsh.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// No key is taken here: back closes the activity at once.
return false;
}
/**
 * All three handles are closed whichever backend is in use; resume reopens only the one the
 * settings select.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._main._sqldb.Close();
mostCurrent._main._mysqldb.CloseConnection();
mostCurrent._main._mssqldb.CloseConnection();
return "";
}
/**
 * Reopens the database closed on pause, then rebuilds the tables, so a table paid in FrmN101 shows
 * free again on return.
 */
public static String  _activity_resume() throws Exception{
// databasetype true means SQLite; false chooses the server handle by hosting.SType, 0 or 1. If a
// server connection fails to open, the activity finishes without a refresh. Any other SType leaves
// the handles as they are and still refreshes.
if (mostCurrent._main._databasetype==true && mostCurrent._main._sqldb.IsInitialized()==false) { 
mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
 }else if(mostCurrent._main._databasetype==false && mostCurrent._main._hosting.SType==0 && mostCurrent._main._mysqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();
return "";
 };
 }else if(mostCurrent._main._databasetype==false && mostCurrent._main._hosting.SType==1 && mostCurrent._main._mssqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();
return "";
 };
 };
_ref();
return "";
}
/**
 * A table is a name in Stock_F.Customer of the table orders (CodeInv 8); it exists once it has an
 * order. A table with a draft is busy: its tile shows the draft's PayTime, and a tap opens that
 * draft (the newest one when there are several).
 */
public static String  _ref() throws Exception{
// Reads every row, groups them by name into the three lists, then rebuilds all tiles from scratch.
anywheresoftware.b4a.objects.collections.List _rows = null;
String[] _row = null;
String _query = "";
String _text = "";
net.zalnetro.waiter.buttonimagetext _ms = null;
int _i = 0;
int _n = 0;
int _colnum = 0;
int _btnwidth = 0;
int _btnheight = 0;
double _r = 0;
_rows = new anywheresoftware.b4a.objects.collections.List();
_rows.Initialize();
// Ordering by Customer puts equal names next to each other, which the grouping loop depends on
// because it compares each row only with the last name added.
_query = "SELECT Customer, Number, PayTime, SSendE FROM Stock_F WHERE CodeInv = 8 AND Customer <> '' ORDER BY Customer, Number";
// Each backend yields the same String[4]: Customer, Number, PayTime, SSendE. For the server
// branch, any SType other than 0 reads through the MSSQL handle.
if (mostCurrent._main._databasetype) { 
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cr.setObject(mostCurrent._main._sqldb.ExecQuery(_query));
for (_i = 0; _i < _cr.getRowCount(); _i++) {
_cr.setPosition(_i);
_rows.Add((Object)(new String[]{_cr.GetString("Customer"),_cr.GetString("Number"),_cr.GetString("PayTime"),_cr.GetString("SSendE")}));
}
_cr.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
net.zalnetro.libs.MYSQLCursor _mycr = mostCurrent._main._mysqldb.ExecQuery(_query);
for (_i = 0; _i < _mycr.RowCount(); _i++) {
_mycr.Position(_i);
_rows.Add((Object)(new String[]{_mycr.GetString("Customer"),_mycr.GetString("Number"),_mycr.GetString("PayTime"),_mycr.GetString("SSendE")}));
}
_mycr.Close();
 }else {
net.zalnetro.libs.MSSQLCursor _mscr = mostCurrent._main._mssqldb.ExecQuery(_query);
for (_i = 0; _i < _mscr.RowCount(); _i++) {
_mscr.Position(_i);
_rows.Add((Object)(new String[]{_mscr.GetString("Customer"),_mscr.GetString("Number"),_mscr.GetString("PayTime"),_mscr.GetString("SSendE")}));
}
_mscr.Close();
 };
// One entry per name (the rows come by name): the newest draft's Number and PayTime, or 0 and "".
mostCurrent._tables.Initialize();
mostCurrent._drafttimes.Initialize();
mostCurrent._draftnumbers.Initialize();
for (_i = 0; _i < _rows.getSize(); _i++) {
_row = (String[])(_rows.Get(_i));
_n = mostCurrent._tables.getSize();
// Trace: the rows (A,3,Draft), (A,5,Draft), (B,2,not Draft) give tables [A,B], draftnumbers [5,0]
// and drafttimes [PayTime of 5, ""]; a later Draft row overwrites an earlier one.
if (_n==0 || ((String)(mostCurrent._tables.Get(_n-1))).equals(_row[0])==false) { 
mostCurrent._tables.Add((Object)(_row[0]));
mostCurrent._draftnumbers.Add((Object)(0));
mostCurrent._drafttimes.Add((Object)(""));
_n = _n+1;
 };
if ((_row[3]).equals("Draft")) { 
// Number passes through mod1._val and is then cast to int.
mostCurrent._draftnumbers.getObject().set(_n-1,(Object)((int) (mostCurrent._mod1._val(mostCurrent.activityBA,_row[1]))));
mostCurrent._drafttimes.getObject().set(_n-1,(Object)(_row[2]));
 };
}
// The tiles follow frmm101's grid: as many 85 dip columns as fit, 80 dip rows, 5 dip apart.
mostCurrent._vs.getPanel().RemoveAllViews();
// Every dip size below is scaled by main._reheight.
_r = mostCurrent._main._reheight;
_btnheight = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(80)*_r);
// Example with a width of 360 px, dip equal to px and _r equal to 1: floor(355/85) gives 4
// columns, and each tile width is int(355/4 - 5), which is 83.
_colnum = (int) (anywheresoftware.b4a.keywords.Common.Floor((mostCurrent._vs.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)*_r)/(double)(anywheresoftware.b4a.keywords.Common.DipToCurrent(85)*_r)));
// A view narrower than one tile is clamped to 1 column, which also keeps the divisions below from
// dividing by zero.
if (_colnum<1) { 
_colnum = 1;
 };
_btnwidth = (int) ((mostCurrent._vs.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)*_r)/(double)_colnum-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)*_r);
for (_i = 0; _i < mostCurrent._tables.getSize(); _i++) {
_ms = new net.zalnetro.waiter.buttonimagetext();
if (mostCurrent._main._xlang==0) { 
_text = "ط : "+(String)(mostCurrent._tables.Get(_i));
 }else {
_text = "T : "+(String)(mostCurrent._tables.Get(_i));
 };
// A draft number above 0 marks the table busy: its tile uses images_service[15] and shows PayTime
// on a second line; other tiles use images_menu[0].
if ((Integer)(mostCurrent._draftnumbers.Get(_i))>0) { 
_ms._initialize(mostCurrent.activityBA,getObject(),"btn_Table",_text+anywheresoftware.b4a.keywords.Common.CRLF+(String)(mostCurrent._drafttimes.Get(_i)),(String)(mostCurrent._tables.Get(_i)),mostCurrent._main._images_service[(int) (15)],_btnwidth,_btnheight,0.5,"");
 }else {
_ms._initialize(mostCurrent.activityBA,getObject(),"btn_Table",_text,(String)(mostCurrent._tables.Get(_i)),mostCurrent._main._images_menu[(int) (0)],_btnwidth,_btnheight,0.5,"");
 };
_ms._settextsize((float) (14*mostCurrent._main._reheight));
// i%colnum gives the column and the integer i/colnum gives the row; with 4 columns and 83 by 80 px
// tiles, i=5 is placed at x 93 and y 90.
_ms._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._vs.getPanel().getObject()))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(5)*_r+(_i%_colnum)*(_btnwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent(5)*_r)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(5)*_r+(_i/_colnum)*(_btnheight+anywheresoftware.b4a.keywords.Common.DipToCurrent(5)*_r)),_btnwidth,_btnheight);
}
// Rounds the row count up: 9 tables in 4 columns make 3 rows, so the height is 5+3*85, or 260 px;
// with no tables only the 5 px margin remains.
mostCurrent._vs.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(5)*_r+((mostCurrent._tables.getSize()+_colnum-1)/_colnum)*(_btnheight+anywheresoftware.b4a.keywords.Common.DipToCurrent(5)*_r)));
return "";
}
/**
 * The tile's _id is used as the table name.
 */
public static String  _btn_table_click(String _id,String _s) throws Exception{
_open_table(_id);
return "";
}
/** FrmN101 takes the table from main._tname and its draft, if it has one, from main._t_numrec. */
public static String  _open_table(String _name) throws Exception{
int _i = 0;
// t_numrec is reset to 0 first, so a name that is not listed, or a table without a draft, opens
// with 0; indexOf takes the first equal name.
mostCurrent._main._tname = _name;
mostCurrent._main._t_numrec = (int) (0);
_i = mostCurrent._tables.getObject().indexOf((Object)(_name));
if (_i>-1) { 
mostCurrent._main._t_numrec = (Integer)(mostCurrent._draftnumbers.Get(_i));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("FrmN101"));
return "";
}
/** A table not listed yet: its name is typed in. */
public static String  _btn_newtable_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
int _r1 = 0;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
if (mostCurrent._main._xlang==0) { 
_id.setHint("إسم الطاولة");
_r1 = _id.Show("","طاولة جديدة","موافق","إلغاء الأمر","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }else {
_id.setHint("Table Name");
_r1 = _id.Show("","New Table","Ok","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
// Only OK with non-blank input continues; the input is trimmed, so "  5 " opens table "5", and a
// name that is already listed opens with its draft.
if (_r1==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _id.getInput().trim().equals("")==false) { 
_open_table(_id.getInput().trim());
 };
return "";
}
/**
 * Creates the wrappers before LoadLayout binds them; the lists are created here but are
 * initialized, and emptied, each time _ref runs.
 */
public static String  _globals() throws Exception{
mostCurrent._head = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._l_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vsh = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vs = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btn_newtable = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tables = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._draftnumbers = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._drafttimes = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
