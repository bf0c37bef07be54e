/*
 * Runs a daily sales report screen on the B4A runtime, with each Android lifecycle callback turned
 * into a named event that processBA raises and that reaches the matching static underscore method
 * below. Startup runs in a fixed order: onCreate, then WaitForLayout polling until the layout has
 * a size, then afterFirstLayout, which runs process globals, _globals, _activity_create and then
 * activity_resume. _ref is the core: it builds an SQL query from the grouping spinner, language
 * flag, search text and the date clause in _stime. It loads the rows into table1 through whichever
 * of three database backends main selects, then fills a footer of payment totals. The date dialog,
 * the spinner, the search field and every resume call _ref again, while print and Excel export
 * reuse the loaded table, all sharing state through the static mostCurrent and the static SQL
 * strings.
 */
package net.zalnetro.waiter;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frma208 extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it and onPause clears it to null.
	 * Every static handler below reads views through it, so they only work while an instance is
	 * current; a handler running after onPause would dereference null.
	 */
	public static frma208 mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width. Each onCreate resets it to
	 * false, so every new instance waits for its own first layout before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout in the process finishes. While true, onCreate
	 * builds processBA and sets the device scale. The value is also passed to activity_create, so
	 * the first creation can be told apart from later ones.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, built only in the first onCreate and reused by later
	 * instances. Every event raise, hook and sub lookup in this class goes through it, so any code
	 * path before the first onCreate would find it null.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher bound to this activity's layout, created in afterFirstLayout. It
	 * stays null from onCreate until the first layout completes, and onResume checks that null to
	 * tell a finished create from one still waiting.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. While it is null, onCreateOptionsMenu returns false, so no
     * options menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later non-first onCreate
     * finishes that old instance, and onDestroy clears the reference. Being weak, it never keeps a
     * destroyed activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists. Null means not yet looked up, so the lookup
     * runs at most once per instance, on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
	

	/**
	 * Polls the layout every 5 ms until it has been measured. It then fixes the layout params to
	 * the measured pixel size and calls afterFirstLayout exactly once per instance, guarded by the
	 * afterFirstLayout flag.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null after a pause, so a poll still queued when the activity is
			// paused does nothing and stops re-posting itself.
			if (mostCurrent == null)
				return;
            
			// A width of zero means the first layout pass has not happened yet, so the runnable
			// re-posts itself and tries again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the root layout
			// keeps those fixed pixel dimensions from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before afterFirstLayout is called, so any queued duplicate of this
			// runnable returns at the first check.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// First creation in the process: this builds the shared processBA, loads the handler subs
		// of this class into it and records the screen density that BALayout uses for scaling.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "net.zalnetro.waiter", "net.zalnetro.waiter.frma208");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frma208).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// The no-title feature must be requested before setContentView runs a few lines below,
		// because Android rejects requestFeature once content has been added.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // Clears the process-level link to an activity dispatcher until afterFirstLayout sets a
        // new one, so process code cannot reach the previous instance's dispatcher during the
        // wait.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is posted here. When it returns
        // false, the runnable has been handed to the helper and is not posted from this method.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout. In that case
        // this stale instance skips all creation work.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.frma208");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		// Resets the shared view id counter, so views created for this activity are numbered from
		// zero again.
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode path. SHELL is raised only on the first creation, CREATE then passes the new
        // dispatchers and wrapper to the shell, and the activity wrapper is re-initialised for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.frma208", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then _globals must run before activity_create, because
        // _activity_create calls methods on the view wrappers and helper objects that _globals
        // creates. Swapping the order would make those calls hit null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frma208) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// From here on, every creation in this process passes false as the first-time argument.
		isFirst = false;
		// activity_create can start another activity or finish this one. If this instance is no
		// longer current, the resume event is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frma208) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on API 11 and later, so the
        // menu is rebuilt after create without a direct reference to a method older platforms
        // lack. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
        	try {
        		android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        }
    }
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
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
        // When the hook reports it handled the menu, true is returned and the items in menuItems
        // are not added.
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
				        // On API 11 and later, items flagged addToBar get setShowAsAction with the
				        // value 1 through reflection. A reflection failure is printed and the item
				        // stays in the overflow menu.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This fixed item id is the one routed to activity_actionbarhomeclick. Any other item goes to
    // the base class, and menu entries built above are handled by their own click listeners.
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
    // The hook runs, but its result is ignored and true is always returned, so the menu is always
    // shown when prepared.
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
       // The sub lookup runs on every focus change, and the event is raised only when the sub
       // exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener for one menu entry. It raises eventName plus _click from the UI thread with
	 * the item title as sender, and always reports the click as consumed.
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
    public static Class<?> getObject() {
		return frma208.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// When the sub exists and the key is back on API 18 or later, handling is posted to
			// run later and true is returned at once. The framework's default back action
			// therefore never runs, and runDirectly later decides whether to finish.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously. If runDirectly returns false, the key
				// falls through to the base class.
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
		 * Raises activity_keypress and reads its Boolean result. Null or true means consumed.
		 * False with the back key finishes the activity and also counts as consumed. False with
		 * any other key returns false. Example: back with no date dialog or print preview open
		 * makes _activity_keypress return false, so the activity finishes here.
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same hook-first order as onKeyDown. A null or true result from activity_keyup consumes
        // the key, but unlike the key-down path a false result never finishes the activity.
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
		// Replaces the stored intent, so later getIntent calls return the newest one rather than
		// the one that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when afterFirstLayout never ran, so a pause during the initial layout
        // wait skips all pause handling.
        if (_activity == null)
            return; 
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is sent as UserClosed: true when the activity is closing, false when it is
        // only going to the background.
        BA.LogInfo("** Activity (frma208) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here, mostCurrent is null until the next onResume or onCreate, so static handlers
        // must not run in between.
        mostCurrent = null;
        // Only an instance that stays alive in the background is remembered, so a later onCreate
        // can finish it.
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
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is set again before the resume message is posted, so the check in
        // ResumeMessage can match this instance.
        mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later handler turn. It holds only a weak reference and runs only
     * if that same activity is still current, so a pause between posting and running drops the
     * resume.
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
	        BA.LogInfo("** Activity (frma208) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first. The hook then receives only the request and result codes,
		// not the returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals and creates the view wrappers for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per requested permission, pairing its name
        // with true when its grant result equals 0. The loop indexes grantResults with the same
        // index, so both arrays are expected to have equal length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
/**
 * View wrappers are created in _globals and bound to the loaded layout or created by code. _lb1,
 * _lb2, _ed1, _ed2 and _panel2 are only read for position, size, text size and typeface in this
 * class, acting as measuring references for the code-built views.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _sgroup = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ssearch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _ed1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _ed2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _head = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _footer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_close = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_delete = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_new = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_edit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_print = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_excel = null;
/**
 * Amount labels (A prefix) and caption labels (T prefix) for the totals footer. They are created
 * in _activity_create, then filled and added to the footer by _ref. _btn_print_click reads both to
 * build the printed footer.
 */
public anywheresoftware.b4a.objects.LabelWrapper _acash = null;
public anywheresoftware.b4a.objects.LabelWrapper _acredit = null;
public anywheresoftware.b4a.objects.LabelWrapper _adebit = null;
public anywheresoftware.b4a.objects.LabelWrapper _adiscount = null;
public anywheresoftware.b4a.objects.LabelWrapper _avat = null;
public anywheresoftware.b4a.objects.LabelWrapper _aother = null;
public anywheresoftware.b4a.objects.LabelWrapper _atotal = null;
public anywheresoftware.b4a.objects.LabelWrapper _tcash = null;
public anywheresoftware.b4a.objects.LabelWrapper _tcredit = null;
public anywheresoftware.b4a.objects.LabelWrapper _tdebit = null;
public anywheresoftware.b4a.objects.LabelWrapper _tdiscount = null;
public anywheresoftware.b4a.objects.LabelWrapper _tvat = null;
public anywheresoftware.b4a.objects.LabelWrapper _tother = null;
public anywheresoftware.b4a.objects.LabelWrapper _ttotal = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _check1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _dialogbody = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public net.zalnetro.waiter.dateedit _fdate = null;
public net.zalnetro.waiter.dateedit _tdate = null;
public net.zalnetro.waiter.windowdetail _datedialog = null;
/**
 * Static SQL fragments shared between handlers. _ref rebuilds all of them except _stime. _stime
 * holds the date clause and lasts across refreshes until the date dialog changes it. _f_date and
 * _t_date hold the range shown in that dialog.
 */
public static String _stable = "";
public static String _sgroupby = "";
public static String _swhere = "";
public static String _sw = "";
public static String _query = "";
public static String _stime = "";
public static String _f_date = "";
public static String _t_date = "";
/**
 * One cursor holder per backend: cur1 for SQLite, mycur1 for MySQL and mscur1 for SQL Server. _ref
 * uses only the one matching the active database type.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
public net.zalnetro.libs.MYSQLCursor _mycur1 = null;
public net.zalnetro.libs.MSSQLCursor _mscur1 = null;
public net.zalnetro.waiter.table1d _table1 = null;
public net.zalnetro.waiter.classexcel _xls = null;
public net.zalnetro.waiter.printpreview _printpreview1 = null;
/**
 * References to other modules of the app. This class reads main for colours, language flag, user
 * settings and the database handles, and calls mod1 for dates, number parsing, screen mode and
 * opening databases.
 */
public net.zalnetro.waiter.main _main = null;
public net.zalnetro.waiter.mod1 _mod1 = null;
public net.zalnetro.waiter.frma201 _frma201 = null;
public net.zalnetro.waiter.frmn101 _frmn101 = null;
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
 * Looks up the class named main in the application package by reflection and invokes its static
 * initializeProcessGlobals. Any failure, such as the class or method not being found, is rethrown
 * unchecked and ends the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }
/**
 * Loads the L_Table2 layout and applies colours and language texts. It hides the edit buttons and
 * sizes the search row, then builds the totals labels, the date dialog and the table, and finally
 * sets both dates to today with _stime filtering to that single day.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_Table2",mostCurrent.activityBA);
mostCurrent._activity.setColor(mostCurrent._main._backcolor);
mostCurrent._head.setColor(mostCurrent._main._headbackcolor);
mostCurrent._xls._initialize(mostCurrent.activityBA);
// _xlang 0 selects the Arabic texts and matching gravity. Any other value selects English. The
// same test chooses caption alignment and column order throughout this class.
if (mostCurrent._main._xlang==0) { 
mostCurrent._l_title.setText(BA.ObjectToCharSequence("التقرير اليومي"));
mostCurrent._ssearch.setHint("بحث");
mostCurrent._ssearch.setGravity((int) (22));
// The spinner gets two entries, and _ref treats index 0 as the detailed per-product report and any
// other index as the per-group summary.
mostCurrent._sgroup.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"تفصيلي","إجمالي"}));
 }else {
mostCurrent._l_title.setText(BA.ObjectToCharSequence("Daily Report"));
mostCurrent._ssearch.setHint("Search");
mostCurrent._ssearch.setGravity((int) (20));
mostCurrent._sgroup.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Detailed","Summary"}));
 };
mostCurrent._printpreview1._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"PrintPreview1");
mostCurrent._btn_close.SetBackgroundImage(mostCurrent._main._images_service[(int) (5)].getObject());
mostCurrent._btn_price.SetBackgroundImage(mostCurrent._main._images_service[(int) (13)].getObject());
mostCurrent._btn_print.SetBackgroundImage(mostCurrent._main._images_service[(int) (9)].getObject());
mostCurrent._btn_excel.SetBackgroundImage(mostCurrent._main._images_service[(int) (21)].getObject());
// New, delete and edit buttons are hidden. The Excel button moves into the new button's slot and
// the print button into the delete button's slot, keeping the visible buttons packed.
mostCurrent._btn_excel.setLeft(mostCurrent._btn_new.getLeft());
mostCurrent._main._is_save = true;
mostCurrent._btn_new.setVisible(false);
mostCurrent._btn_delete.setVisible(false);
mostCurrent._btn_edit.setVisible(false);
mostCurrent._btn_print.setLeft(mostCurrent._btn_delete.getLeft());
mostCurrent._sgroup.setWidth(mostCurrent._ed1.getWidth());
// Search field width is 100% of the screen minus 7/8 of the price button, the width of ed1 and one
// more price button width. Example: 1000 px screen, 80 px button, 200 px ed1 gives 1000 - 70 - 200
// - 80 = 650 px. Its left edge is the spinner's right edge plus a quarter button (20 px here).
mostCurrent._ssearch.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btn_price.getWidth()/(double)8*7-mostCurrent._ed1.getWidth()-mostCurrent._btn_price.getWidth()));
mostCurrent._ssearch.setLeft((int) (mostCurrent._sgroup.getLeft()+mostCurrent._sgroup.getWidth()+mostCurrent._btn_price.getWidth()*0.25));
// When the activity is narrower than panel2, the dialog is sized from multiples of lb1's left
// offset. Example: a left of 20 px gives 440 by 270 px. Otherwise the dialog takes panel2's width
// and height.
if (mostCurrent._activity.getWidth()<mostCurrent._panel2.getWidth()) { 
mostCurrent._datedialog._initialize(mostCurrent.activityBA,getObject(),"DateDialog",mostCurrent._lb1.getLeft()*22,mostCurrent._lb1.getLeft()*13.5);
 }else {
mostCurrent._datedialog._initialize(mostCurrent.activityBA,getObject(),"DateDialog",mostCurrent._panel2.getWidth(),mostCurrent._panel2.getHeight());
 };
mostCurrent._footer.Initialize(mostCurrent.activityBA,"Footer");
mostCurrent._footer.setColor(mostCurrent._main._footerbackcolor);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._footer.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(140)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel2.getHeight());
mostCurrent._tcash.Initialize(mostCurrent.activityBA,"TCash");
mostCurrent._acash.Initialize(mostCurrent.activityBA,"ACash");
mostCurrent._tcredit.Initialize(mostCurrent.activityBA,"TCredit");
mostCurrent._acredit.Initialize(mostCurrent.activityBA,"ACredit");
mostCurrent._tdebit.Initialize(mostCurrent.activityBA,"TDebit");
mostCurrent._adebit.Initialize(mostCurrent.activityBA,"ADebit");
mostCurrent._tdiscount.Initialize(mostCurrent.activityBA,"TDiscount");
mostCurrent._adiscount.Initialize(mostCurrent.activityBA,"ADiscount");
mostCurrent._tvat.Initialize(mostCurrent.activityBA,"TVAT");
mostCurrent._avat.Initialize(mostCurrent.activityBA,"AVAT");
mostCurrent._tother.Initialize(mostCurrent.activityBA,"TOther");
mostCurrent._aother.Initialize(mostCurrent.activityBA,"AOther");
mostCurrent._ttotal.Initialize(mostCurrent.activityBA,"TTotal");
mostCurrent._atotal.Initialize(mostCurrent.activityBA,"ATotal");
// Every footer label copies ed1's text size, so the totals match the layout's own text.
mostCurrent._tcash.setTextSize(mostCurrent._ed1.getTextSize());
mostCurrent._acash.setTextSize(mostCurrent._ed1.getTextSize());
mostCurrent._tcredit.setTextSize(mostCurrent._ed1.getTextSize());
mostCurrent._acredit.setTextSize(mostCurrent._ed1.getTextSize());
mostCurrent._tdebit.setTextSize(mostCurrent._ed1.getTextSize());
mostCurrent._adebit.setTextSize(mostCurrent._ed1.getTextSize());
mostCurrent._tdiscount.setTextSize(mostCurrent._ed1.getTextSize());
mostCurrent._adiscount.setTextSize(mostCurrent._ed1.getTextSize());
mostCurrent._tvat.setTextSize(mostCurrent._ed1.getTextSize());
mostCurrent._avat.setTextSize(mostCurrent._ed1.getTextSize());
mostCurrent._tother.setTextSize(mostCurrent._ed1.getTextSize());
mostCurrent._aother.setTextSize(mostCurrent._ed1.getTextSize());
mostCurrent._ttotal.setTextSize(mostCurrent._ed1.getTextSize());
mostCurrent._atotal.setTextSize(mostCurrent._ed1.getTextSize());
// Amounts are always right-aligned. Caption alignment follows the language below, right for Arabic
// and left for English.
mostCurrent._acash.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
mostCurrent._acredit.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
mostCurrent._adebit.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
mostCurrent._adiscount.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
mostCurrent._avat.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
mostCurrent._aother.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
mostCurrent._atotal.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
if (mostCurrent._main._xlang==0) { 
mostCurrent._tcash.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
mostCurrent._tcredit.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
mostCurrent._tdebit.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
mostCurrent._tdiscount.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
mostCurrent._tvat.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
mostCurrent._tother.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
mostCurrent._ttotal.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.RIGHT));
 }else {
mostCurrent._tcash.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.LEFT));
mostCurrent._tcredit.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.LEFT));
mostCurrent._tdebit.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.LEFT));
mostCurrent._tdiscount.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.LEFT));
mostCurrent._tvat.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.LEFT));
mostCurrent._tother.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.LEFT));
mostCurrent._ttotal.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.LEFT));
 };
mostCurrent._footer.setVisible(false);
// The table is given 8 columns, matching the 8-entry header, key, type and width arrays built in
// _ref, and is placed to fill panel1.
mostCurrent._table1._initialize(mostCurrent.activityBA,getObject(),"Table1",(int) (8),Colors.Yellow,false);
mostCurrent._table1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._panel1.getObject()))),(int) (0),(int) (0),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
// Both ends of the range start as today, so the first _ref call, made from activity_resume, shows
// only today's rows.
_t_date = mostCurrent._mod1._get_date(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_f_date = mostCurrent._mod1._get_date(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The clause is appended to the CodeInv condition in _ref. The dates are only wrapped in single
// quotes, so they must already be in the form the database compares.
_stime = " And Date Between '"+_f_date+"' And '"+_t_date+"'";
return "";
}
/**
 * The back key first closes the date dialog if it is showing, otherwise the print preview if that
 * is showing, and returns true so the activity stays open. Every other case returns false, and for
 * the back key runDirectly then finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && mostCurrent._datedialog._isshow()) { 
mostCurrent._datedialog._close();
 }else if(_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && mostCurrent._printpreview1._isshow()) { 
mostCurrent._printpreview1._close();
 }else {
return false;};
return true;
}
/**
 * All three database handles are closed on every pause, whichever backend is in use.
 * _activity_resume reopens the active one and reloads the report.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._main._sqldb.Close();
mostCurrent._main._mysqldb.CloseConnection();
mostCurrent._main._mssqldb.CloseConnection();
return "";
}
/**
 * Reopens the active backend if it is closed. If opening MySQL or SQL Server fails, the activity
 * finishes without refreshing. Every other path, including a connection that is still open, ends
 * in _ref, so each resume reloads the table and totals.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._main._databasetype==true && mostCurrent._main._sqldb.IsInitialized()==false) { 
mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
_ref();
 }else if(mostCurrent._main._databasetype==false && mostCurrent._main._hosting.SType==0 && mostCurrent._main._mysqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();
return "";
 };
_ref();
 }else if(mostCurrent._main._databasetype==false && mostCurrent._main._hosting.SType==1 && mostCurrent._main._mssqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();
return "";
 };
_ref();
 }else {
_ref();
 };
return "";
}
public static String  _btn_close_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btn_excel_click() throws Exception{
// Exports the currently loaded table with the title label text. It re-runs no query, so the file
// matches what _ref last loaded.
mostCurrent._xls._savetabletoexcel_d1(mostCurrent._activity,mostCurrent._table1,mostCurrent._l_title.getText());
return "";
}
/**
 * Builds the date dialog body once, using label1's uninitialised state as the marker, and lays it
 * out by language and by whether the activity is narrower than panel2. On every call it then loads
 * the current range into both date editors and shows the dialog.
 */
public static String  _btn_price_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._label1.IsInitialized())) { 
mostCurrent._label1.Initialize(mostCurrent.activityBA,"label1");
mostCurrent._fdate._initialize(mostCurrent.activityBA,getObject(),"FDate");
mostCurrent._label2.Initialize(mostCurrent.activityBA,"label2");
mostCurrent._tdate._initialize(mostCurrent.activityBA,getObject(),"TDate");
mostCurrent._dialogbody.Initialize(mostCurrent.activityBA,"DialogBody");
mostCurrent._check1.Initialize(mostCurrent.activityBA,"Check1");
if (mostCurrent._main._xlang==0) { 
mostCurrent._check1.setText(BA.ObjectToCharSequence("إظهار كامل الفترة الزمنية"));
mostCurrent._label1.setText(BA.ObjectToCharSequence("من التاريخ"));
mostCurrent._label2.setText(BA.ObjectToCharSequence("لغاية التاريخ"));
// Narrow layout: rows are stacked vertically at multiples of lb1's left offset. Example: with a
// left of 10 px, the to-date row sits at y = 60 and the checkbox at y = 105, 200 px wide.
if (mostCurrent._activity.getWidth()<mostCurrent._panel2.getWidth()) { 
mostCurrent._fdate._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._dialogbody.getObject()))),mostCurrent._lb1.getLeft(),mostCurrent._lb1.getTop(),mostCurrent._ed2.getWidth(),mostCurrent._lb1.getHeight());
mostCurrent._dialogbody.AddView((android.view.View)(mostCurrent._label1.getObject()),mostCurrent._lb1.getLeft()*15,mostCurrent._lb1.getTop(),mostCurrent._lb2.getWidth(),mostCurrent._lb1.getHeight());
mostCurrent._tdate._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._dialogbody.getObject()))),mostCurrent._lb1.getLeft(),mostCurrent._lb1.getLeft()*6,mostCurrent._ed2.getWidth(),mostCurrent._lb1.getHeight());
mostCurrent._dialogbody.AddView((android.view.View)(mostCurrent._label2.getObject()),mostCurrent._lb1.getLeft()*15,mostCurrent._lb1.getLeft()*6,mostCurrent._lb2.getWidth(),mostCurrent._lb1.getHeight());
mostCurrent._dialogbody.AddView((android.view.View)(mostCurrent._check1.getObject()),mostCurrent._panel2.getLeft(),(int) (mostCurrent._lb1.getLeft()*10.5),mostCurrent._lb1.getLeft()*20,mostCurrent._panel2.getLeft());
 }else {
// Wide layout: both dates share one row. The Arabic branch places the to-date on the left half and
// the from-date from the middle of panel2 onward.
mostCurrent._tdate._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._dialogbody.getObject()))),mostCurrent._ed2.getLeft(),mostCurrent._lb1.getTop(),mostCurrent._ed2.getWidth(),mostCurrent._ed2.getHeight());
mostCurrent._dialogbody.AddView((android.view.View)(mostCurrent._label2.getObject()),mostCurrent._lb2.getLeft(),mostCurrent._lb1.getTop(),mostCurrent._lb2.getWidth(),mostCurrent._lb2.getHeight());
mostCurrent._fdate._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._dialogbody.getObject()))),(int) (mostCurrent._panel2.getWidth()/(double)2+mostCurrent._lb1.getLeft()*3),mostCurrent._lb1.getTop(),mostCurrent._ed2.getWidth(),mostCurrent._ed2.getHeight());
mostCurrent._dialogbody.AddView((android.view.View)(mostCurrent._label1.getObject()),(int) (mostCurrent._panel2.getWidth()/(double)2+mostCurrent._ed2.getWidth()+mostCurrent._lb1.getLeft()*2),mostCurrent._lb1.getTop(),mostCurrent._lb2.getWidth(),mostCurrent._lb2.getHeight());
mostCurrent._dialogbody.AddView((android.view.View)(mostCurrent._check1.getObject()),mostCurrent._panel2.getLeft(),mostCurrent._panel2.getTop(),mostCurrent._panel2.getWidth()-mostCurrent._panel2.getLeft()*2,mostCurrent._panel2.getLeft());
 };
 }else {
mostCurrent._check1.setText(BA.ObjectToCharSequence("View All Time Period"));
mostCurrent._label1.setText(BA.ObjectToCharSequence("From Date"));
mostCurrent._label2.setText(BA.ObjectToCharSequence("To Date"));
if (mostCurrent._activity.getWidth()<mostCurrent._panel2.getWidth()) { 
mostCurrent._dialogbody.AddView((android.view.View)(mostCurrent._label1.getObject()),mostCurrent._lb1.getLeft(),mostCurrent._lb1.getTop(),mostCurrent._ed2.getWidth(),mostCurrent._lb1.getHeight());
mostCurrent._fdate._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._dialogbody.getObject()))),mostCurrent._ed1.getLeft(),mostCurrent._lb1.getTop(),mostCurrent._lb1.getLeft()*14,mostCurrent._lb1.getHeight());
mostCurrent._dialogbody.AddView((android.view.View)(mostCurrent._label2.getObject()),mostCurrent._lb1.getLeft(),mostCurrent._lb1.getLeft()*6,mostCurrent._ed2.getWidth(),mostCurrent._lb1.getHeight());
mostCurrent._tdate._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._dialogbody.getObject()))),mostCurrent._ed1.getLeft(),mostCurrent._lb1.getLeft()*6,mostCurrent._lb1.getLeft()*14,mostCurrent._lb1.getHeight());
mostCurrent._dialogbody.AddView((android.view.View)(mostCurrent._check1.getObject()),mostCurrent._lb1.getLeft()*2,(int) (mostCurrent._lb1.getLeft()*10.5),mostCurrent._lb1.getLeft()*20,mostCurrent._panel2.getLeft());
 }else {
mostCurrent._dialogbody.AddView((android.view.View)(mostCurrent._label1.getObject()),mostCurrent._lb1.getLeft(),mostCurrent._lb1.getTop(),mostCurrent._lb1.getWidth(),mostCurrent._lb1.getHeight());
mostCurrent._fdate._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._dialogbody.getObject()))),mostCurrent._ed1.getLeft(),mostCurrent._lb1.getTop(),mostCurrent._ed2.getWidth(),mostCurrent._ed2.getHeight());
mostCurrent._dialogbody.AddView((android.view.View)(mostCurrent._label2.getObject()),(int) (mostCurrent._panel2.getWidth()/(double)2+mostCurrent._lb1.getLeft()*2),mostCurrent._lb1.getTop(),mostCurrent._lb1.getWidth(),mostCurrent._lb1.getHeight());
mostCurrent._tdate._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._dialogbody.getObject()))),(int) (mostCurrent._panel2.getWidth()/(double)2+mostCurrent._lb1.getWidth()),mostCurrent._lb1.getTop(),mostCurrent._ed1.getWidth(),mostCurrent._ed1.getHeight());
mostCurrent._dialogbody.AddView((android.view.View)(mostCurrent._check1.getObject()),mostCurrent._panel2.getLeft(),mostCurrent._panel2.getTop(),mostCurrent._panel2.getWidth()-mostCurrent._panel2.getLeft()*2,mostCurrent._panel2.getLeft());
 };
 };
// The labels and checkbox copy lb1's text size. The two labels also copy its typeface, and all
// three use black text on the app background colour.
mostCurrent._label1.setTextSize(mostCurrent._lb1.getTextSize());
mostCurrent._label1.setTextColor(Colors.Black);
mostCurrent._label1.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._label1.setTypeface(mostCurrent._lb1.getTypeface());
mostCurrent._label2.setTextSize(mostCurrent._lb1.getTextSize());
mostCurrent._label2.setTextColor(Colors.Black);
mostCurrent._label2.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._label2.setTypeface(mostCurrent._lb1.getTypeface());
mostCurrent._check1.setTextSize(mostCurrent._lb1.getTextSize());
mostCurrent._check1.setTextColor(Colors.Black);
mostCurrent._check1.setGravity((int) (Gravity.CENTER_VERTICAL+Gravity.LEFT));
mostCurrent._dialogbody.setColor(mostCurrent._main._backcolor);
 };
// Detaches the body from the parent the previous showing gave it, because an Android view can have
// only one parent and would be rejected when shown again.
mostCurrent._dialogbody.RemoveView();
// The editors are reset to the stored range on each opening, so cancelling discards any dates
// changed in the dialog.
mostCurrent._fdate._dateset(_f_date);
mostCurrent._tdate._dateset(_t_date);
if (mostCurrent._main._xlang==0) { 
mostCurrent._datedialog._show(mostCurrent._activity,mostCurrent._dialogbody,"الفترة الزمنية","موافق","إلغاء الأمر");
 }else {
mostCurrent._datedialog._show(mostCurrent._activity,mostCurrent._dialogbody,"Time Period","Ok","Cancel");
 };
return "";
}
/**
 * Builds a starred title and a footer from each total whose caption is not empty. _ref blanks the
 * captions of zero totals, so those are skipped. It then opens the print preview with per-column
 * alignments and widths chosen by grouping mode, language and screen mode.
 */
public static String  _btn_print_click() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbtitle = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbfooter = null;
_sbtitle = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbfooter = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbtitle.Initialize();
_sbfooter.Initialize();
// Example: a title label of Daily Report prints as "* Daily Report *".
_sbtitle.Append("* "+mostCurrent._l_title.getText()+" *");
if (mostCurrent._tcash.getText().equals("")==false) { 
_sbfooter.Append(mostCurrent._tcash.getText()+mostCurrent._acash.getText());};
if (mostCurrent._tcredit.getText().equals("")==false) { 
_sbfooter.Append(mostCurrent._tcredit.getText()+mostCurrent._acredit.getText());};
if (mostCurrent._tdebit.getText().equals("")==false) { 
_sbfooter.Append(mostCurrent._tdebit.getText()+mostCurrent._adebit.getText());};
if (mostCurrent._tdiscount.getText().equals("")==false) { 
_sbfooter.Append(mostCurrent._tdiscount.getText()+mostCurrent._adiscount.getText());};
if (mostCurrent._tvat.getText().equals("")==false) { 
_sbfooter.Append(mostCurrent._tvat.getText()+mostCurrent._avat.getText());};
if (mostCurrent._tother.getText().equals("")==false) { 
_sbfooter.Append(mostCurrent._tother.getText()+mostCurrent._aother.getText());};
if (mostCurrent._ttotal.getText().equals("")==false) { 
_sbfooter.Append(mostCurrent._ttotal.getText()+mostCurrent._atotal.getText());};
mostCurrent._printpreview1._set_maxrows((int) (23));
mostCurrent._printpreview1._set_bodyheight(24);
mostCurrent._printpreview1._set_footerheight(2);
// Each width array has 8 entries in the table's column order and sums to 19. In the wide layout
// the entries are _ref's on-screen percentages scaled to 19. Example: the Arabic detailed wide
// array gives 3.42 / 19 = 18%, 3.23 / 19 = 17%, 1.9 / 19 = 10% and 10.45 / 19 = 55%.
if (mostCurrent._sgroup.getSelectedIndex()==0) { 
if (mostCurrent._main._xlang==0) { 
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)==true) { 
// Zero widths fall exactly on the columns that _ref gives zero width in the same wide mode: the
// CodeInv, Type, G_Code and SGroup columns.
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","center","right","center","center","center","center","center"},new double[]{0,3.42,3.23,1.9,0,10.45,0,0},_sbtitle,_sbfooter);
 }else {
mostCurrent._printpreview1._set_hctextsize(new int[]{14,14,12,14,14,14,14,14});
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","center","right","center","center","center","center","center"},new double[]{0,1.9,1.9,1.33,1.14,8.93,0,3.8},_sbtitle,_sbfooter);
 };
 }else {
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)==true) { 
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","center","center","center","center","center","right","center"},new double[]{0,0,0,10.45,0,1.9,3.23,3.42},_sbtitle,_sbfooter);
 }else {
// In the English narrow layouts, header and cell text sizes are set per column, with 12 for the
// narrower numeric columns and 14 for the rest.
mostCurrent._printpreview1._set_hctextsize(new int[]{14,14,14,14,12,14,12,12});
mostCurrent._printpreview1._set_ctextsize(new int[]{14,14,14,14,14,14,14,12});
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","center","center","center","center","center","right","center"},new double[]{0,3.8,0,8.93,1.14,1.33,1.9,1.9},_sbtitle,_sbfooter);
 };
 };
 }else {
if (mostCurrent._main._xlang==0) { 
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)==true) { 
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","center","right","center","center","center","center","center"},new double[]{0,3.8,3.8,2.85,0,0,0,8.55},_sbtitle,_sbfooter);
 }else {
mostCurrent._printpreview1._set_hctextsize(new int[]{14,14,14,14,14,14,14,14});
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","center","right","center","center","center","center","center"},new double[]{0,2.47,2.47,1.9,0,0,0,12.16},_sbtitle,_sbfooter);
 };
 }else {
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)==true) { 
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","center","center","center","center","center","right","center"},new double[]{0,8.55,0,0,0,2.85,3.8,3.8},_sbtitle,_sbfooter);
 }else {
mostCurrent._printpreview1._set_hctextsize(new int[]{14,14,14,14,12,14,12,12});
mostCurrent._printpreview1._set_ctextsize(new int[]{14,14,14,14,14,14,14,12});
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","center","center","center","center","center","right","center"},new double[]{0,10.16,0,0,0,1.9,2.47,4.47},_sbtitle,_sbfooter);
 };
 };
 };
return "";
}
/**
 * Only a result of 1 changes anything. A ticked checkbox empties _stime, so _ref reads every date.
 * Otherwise both editors' SQL-form dates become the new range and clause. Any other result leaves
 * _stime and the table unchanged.
 */
public static String  _datedialog_closing(int _result) throws Exception{
if (_result==1) { 
if (mostCurrent._check1.getChecked()) { 
_stime = "";
 }else {
_f_date = mostCurrent._fdate._dateassql();
_t_date = mostCurrent._tdate._dateassql();
_stime = " And Date Between '"+_f_date+"' And '"+_t_date+"'";
 };
_ref();
 };
return "";
}
/**
 * Creates fresh wrappers and helpers for this instance and empties every SQL string. It runs on
 * every creation before _activity_create, which then sets _stime back to today's range.
 */
public static String  _globals() throws Exception{
mostCurrent._sgroup = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._ssearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btn_price = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._l_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ed1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ed2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._head = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._footer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_close = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_delete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_new = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_edit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_print = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_excel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._acash = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._acredit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._adebit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._adiscount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._avat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._aother = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._atotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tcash = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tcredit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tdebit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tdiscount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tvat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tother = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ttotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._check1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._dialogbody = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fdate = new net.zalnetro.waiter.dateedit();
mostCurrent._tdate = new net.zalnetro.waiter.dateedit();
mostCurrent._datedialog = new net.zalnetro.waiter.windowdetail();
_stable = "";
_sgroupby = "";
_swhere = "";
_sw = "";
_query = "";
_stime = "";
_f_date = "";
_t_date = "";
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._mycur1 = new net.zalnetro.libs.MYSQLCursor();
mostCurrent._mscur1 = new net.zalnetro.libs.MSSQLCursor();
mostCurrent._table1 = new net.zalnetro.waiter.table1d();
mostCurrent._xls = new net.zalnetro.waiter.classexcel();
mostCurrent._printpreview1 = new net.zalnetro.waiter.printpreview();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Builds the report query for the selected grouping and language, loads it into table1 through the
 * active backend and stores the row count in main. When rows exist it runs the totals queries and
 * lays out one footer row per non-zero total, then splits the screen height between the table and
 * the footer.
 */
public static String  _ref() throws Exception{
String[] _headers = null;
String[] _keys = null;
String[] _types = null;
int[] _widths = null;
int _geth = 0;
int _textcolor = 0;
_headers = new String[(int) (8)];
java.util.Arrays.fill(_headers,"");
_keys = new String[(int) (8)];
java.util.Arrays.fill(_keys,"");
_types = new String[(int) (8)];
java.util.Arrays.fill(_types,"");
// Example: with _stime " And Date Between 'a' And 'b'", this gives " Where CodeInv >= 8 And Date
// Between 'a' And 'b'". With _stime empty, only the CodeInv condition remains.
_swhere = " Where "+"CodeInv"+" >= "+"8"+_stime;
// quotes in the search text are doubled so they stay inside the SQL literal
_sw = " And ("+"G_Name"+" Like '%"+mostCurrent._ssearch.getText().replace("'","''")+"%' Or "+"SGroup"+" Like '%"+mostCurrent._ssearch.getText().replace("'","''")+"%')";
// Spinner index 0 gives the detailed report grouped per product. Any other index gives the summary
// grouped per SGroup.
if (mostCurrent._sgroup.getSelectedIndex()==0) { 
_stable = "G_NumCode, SGroup, G_Code, G_Name, Type";
// Quantity sums QtyOut only for rows whose NoInv differs from the fixed Arabic literal and whose
// QtyIn is 0, rounded to users_digits decimals. Example: users_digits 2 renders Round(..., 2).
_stable = _stable+", Round(Sum(CASE WHEN NoInv <> 'أول المدة' And QtyIn = 0 THEN QtyOut ELSE 0 END), "+BA.NumberToString(mostCurrent._main._users_digits)+") AS SQtyOut";
// Slot 33 of users_check picks whether GG_Total is multiplied or divided by SolM. The filters and
// rounding are the same either way.
if (mostCurrent._main._users_check[(int) (33)]) { 
_stable = _stable+", Round(Sum(CASE WHEN NoInv <> 'أول المدة' And QtyIn = 0 THEN GG_Total * SolM ELSE 0 END), "+BA.NumberToString(mostCurrent._main._users_digits)+") AS SumOut";
 }else {
_stable = _stable+", Round(Sum(CASE WHEN NoInv <> 'أول المدة' And QtyIn = 0 THEN GG_Total / SolM ELSE 0 END), "+BA.NumberToString(mostCurrent._main._users_digits)+") AS SumOut";
 };
if (mostCurrent._main._xlang==0) { 
// CASE maps CodeInv 8 and 9 to two labels and every other value to a third. Since the WHERE clause
// keeps CodeInv at 8 or above, the third label covers 10 and higher.
_stable = _stable+", "+"CASE WHEN CodeInv = 8 THEN 'طاولات' WHEN CodeInv = 9 THEN 'سفري' ELSE 'توصيل' END AS SCodeInv";
 }else {
_stable = _stable+", "+"CASE WHEN CodeInv = 8 THEN 'Eat in' WHEN CodeInv = 9 THEN 'Takeaway' ELSE 'Delivery' END AS SCodeInv";
 };
_stable = _stable+", "+"CodeInv";
if (mostCurrent._main._xlang==0) { 
// Every non-aggregated select item, including the full CASE expression, is repeated in GROUP BY,
// which strict backends require before they accept the query.
_sgroupby = " Group By "+"G_NumCode"+", "+"SGroup"+", "+"G_Code"+", "+"G_Name"+", "+"Type"+", "+"CASE WHEN CodeInv = 8 Then 'طاولات' WHEN CodeInv = 9 THEN 'سفري' ELSE 'توصيل' END"+", "+"CodeInv";
 }else {
_sgroupby = " Group By "+"G_NumCode"+", "+"SGroup"+", "+"G_Code"+", "+"G_Name"+", "+"Type"+", "+"CASE WHEN CodeInv = 8 Then 'Eat in' WHEN CodeInv = 9 THEN 'Takeaway' ELSE 'Delivery' END"+", "+"CodeInv";
 };
// Assembles SELECT, FROM Stock_F_G, the CodeInv and date clause, the search clause, the TypeE
// condition, GROUP BY and ORDER BY in that order. Changing one part means keeping the select list
// and GROUP BY consistent.
_query = "SELECT "+_stable+" FROM Stock_F_G"+_swhere+_sw+" And TypeE = '"+"'"+_sgroupby+" Order By "+"CodeInv"+", "+"SGroup"+", "+"G_Name"+", "+"Type"+"";
if (mostCurrent._main._xlang==0) { 
// Headers, keys and types are parallel arrays, where index i describes table column i. Column 0
// always maps to CodeInv with an empty header, and Arabic column order is the English order
// reversed after column 0.
_headers = new String[]{"","نوع الفاتورة","القيمة الإجمالية","الكمية","الوحدة","إسم المادة","رمز المادة","المجموعة"};
_keys = new String[]{"CodeInv","SCodeInv","SumOut","SQtyOut","Type","G_Name","G_Code","SGroup"};
_types = new String[]{"S","S","DD","DC","S","S","S","S"};
// screenmod true is the layout where Type, G_Code and SGroup get zero width. The product name
// column subtracts 4 dip from its share. Example: on 1000 px, 55% minus 4 dip at density 2 gives
// 550 - 8 = 542 px.
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
_widths = new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(4),(int) (0),(int) (0)};
 }else {
_widths = new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(4),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)};
 };
 }else {
_headers = new String[]{"","Category","Product Code","Product Name","Type","Qty","Total Amount","Invoice Type"};
_keys = new String[]{"CodeInv","SGroup","G_Code","G_Name","Type","SQtyOut","SumOut","SCodeInv"};
_types = new String[]{"S","S","S","S","S","DC","DD","S"};
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
_widths = new int[]{(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(4),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)};
 }else {
_widths = new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(4),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)};
 };
 };
 }else {
// Summary select: only SGroup, the two rounded sums, the invoice type label and CodeInv, with the
// same NoInv, QtyIn and users_check rules as the detailed report.
_stable = "SGroup, Round(Sum(CASE WHEN NoInv <> 'أول المدة' And QtyIn = 0 THEN QtyOut ELSE 0 END), "+BA.NumberToString(mostCurrent._main._users_digits)+") AS SQtyOut";
if (mostCurrent._main._users_check[(int) (33)]) { 
_stable = _stable+", Round(Sum(CASE WHEN NoInv <> 'أول المدة' And QtyIn = 0 THEN GG_Total * SolM ELSE 0 END), "+BA.NumberToString(mostCurrent._main._users_digits)+") AS SumOut";
 }else {
_stable = _stable+", Round(Sum(CASE WHEN NoInv <> 'أول المدة' And QtyIn = 0 THEN GG_Total / SolM ELSE 0 END), "+BA.NumberToString(mostCurrent._main._users_digits)+") AS SumOut";
 };
if (mostCurrent._main._xlang==0) { 
_stable = _stable+", "+"CASE WHEN CodeInv = 8 THEN 'طاولات' WHEN CodeInv = 9 THEN 'سفري' ELSE 'توصيل' END AS SCodeInv";
 }else {
_stable = _stable+", "+"CASE WHEN CodeInv = 8 THEN 'Eat in' WHEN CodeInv = 9 THEN 'Takeaway' ELSE 'Delivery' END AS SCodeInv";
 };
_stable = _stable+", "+"CodeInv";
if (mostCurrent._main._xlang==0) { 
_sgroupby = " Group By "+"SGroup"+", "+"CASE WHEN CodeInv = 8 Then 'طاولات' WHEN CodeInv = 9 Then 'سفري' ELSE 'توصيل' END"+", "+"CodeInv";
 }else {
_sgroupby = " Group By "+"SGroup"+", "+"CASE WHEN CodeInv = 8 Then 'Eat in' WHEN CodeInv = 9 Then 'Takeaway' ELSE 'Delivery' END"+", "+"CodeInv";
 };
_query = "SELECT "+_stable+" FROM Stock_F_G"+_swhere+_sw+" And TypeE = '"+"'"+_sgroupby+" Order By "+"CodeInv"+", "+"SGroup"+"";
if (mostCurrent._main._xlang==0) { 
_headers = new String[]{"","نوع الفاتورة","القيمة الإجمالية","الكمية","","","","المجموعة"};
// The summary still fills 8 columns. The unused ones repeat the CodeInv key with empty headers and
// zero width, so table1 keeps the same column count as in the detailed layout.
_keys = new String[]{"CodeInv","SCodeInv","SumOut","SQtyOut","CodeInv","CodeInv","CodeInv","SGroup"};
_types = new String[]{"S","S","DD","DC","S","S","S","S"};
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
_widths = new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)};
 }else {
_widths = new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA)};
 };
 }else {
_headers = new String[]{"","Category","","","","Qty","Total Amount","Invoice Type"};
_keys = new String[]{"CodeInv","SGroup","CodeInv","CodeInv","CodeInv","SQtyOut","SumOut","SCodeInv"};
_types = new String[]{"S","S","S","S","S","DC","DD","S"};
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
_widths = new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)};
 }else {
_widths = new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)};
 };
 };
 };
// The backend is picked the same way as in _activity_resume: databasetype true is SQLite,
// otherwise SType 0 is MySQL and any other SType is SQL Server.
if (mostCurrent._main._databasetype) { 
mostCurrent._main._t_numrec = mostCurrent._table1._loadsqlitedb(_headers,_keys,_types,_widths,_query,mostCurrent._main._sqldb);
 }else {
if (mostCurrent._main._hosting.SType==0) { 
mostCurrent._main._t_numrec = mostCurrent._table1._loadmysqldb(_headers,_keys,_types,_widths,_query,mostCurrent._main._mysqldb);
 }else {
mostCurrent._main._t_numrec = mostCurrent._table1._loadmssqldb(_headers,_keys,_types,_widths,_query,mostCurrent._main._mssqldb);
 };
 };
// Totals are computed only when the report returned rows. With no rows, _geth stays 0 and the
// footer is hidden below.
if (mostCurrent._main._t_numrec>0) { 
mostCurrent._footer.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._footer.RemoveAllViews();
// The amounts start at 0 so every label holds a number before the totals queries overwrite them.
mostCurrent._acash.setText(BA.ObjectToCharSequence(((int)(0))));
mostCurrent._acredit.setText(BA.ObjectToCharSequence(((int)(0))));
mostCurrent._adebit.setText(BA.ObjectToCharSequence(((int)(0))));
mostCurrent._adiscount.setText(BA.ObjectToCharSequence(((int)(0))));
mostCurrent._avat.setText(BA.ObjectToCharSequence(((int)(0))));
mostCurrent._aother.setText(BA.ObjectToCharSequence(((int)(0))));
mostCurrent._atotal.setText(BA.ObjectToCharSequence(((int)(0))));
// Totals read Stock_F with _swhere, so they follow the CodeInv and date filter but not the search
// text or grouping. Three queries add a PayE filter for cash, credit and debit. A fourth,
// unfiltered query supplies discount, VAT, other and the grand total.
String _totalsquery = "Select Sum(SolNet) AS STotal, Sum(SolH) AS SSolH, Sum(MVAT) AS SMVAT, Sum(SolOther) AS SSolOther From Stock_F"+_swhere;
if (mostCurrent._main._databasetype) { 
mostCurrent._cur1.setObject((android.database.Cursor)(mostCurrent._main._sqldb.ExecQuery(_totalsquery+" And PayE = 'Cash'")));
// Each aggregate query returns a single row, so the cursor is moved to row 0 before reading and
// closed before the holder is reused.
mostCurrent._cur1.setPosition((int) (0));
mostCurrent._acash.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetDouble("STotal")));
mostCurrent._cur1.Close();
mostCurrent._cur1.setObject((android.database.Cursor)(mostCurrent._main._sqldb.ExecQuery(_totalsquery+" And PayE = 'Credit'")));
mostCurrent._cur1.setPosition((int) (0));
mostCurrent._acredit.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetDouble("STotal")));
mostCurrent._cur1.Close();
mostCurrent._cur1.setObject((android.database.Cursor)(mostCurrent._main._sqldb.ExecQuery(_totalsquery+" And PayE = 'Debit'")));
mostCurrent._cur1.setPosition((int) (0));
mostCurrent._adebit.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetDouble("STotal")));
mostCurrent._cur1.Close();
mostCurrent._cur1.setObject((android.database.Cursor)(mostCurrent._main._sqldb.ExecQuery(_totalsquery)));
mostCurrent._cur1.setPosition((int) (0));
mostCurrent._adiscount.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetDouble("SSolH")));
mostCurrent._avat.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetDouble("SMVAT")));
mostCurrent._aother.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetDouble("SSolOther")));
mostCurrent._atotal.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetDouble("STotal")));
mostCurrent._cur1.Close();
 }else {
if (mostCurrent._main._hosting.SType==0) { 
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery(_totalsquery+" And PayE = 'Cash'");
mostCurrent._mycur1.Position((int) (0));
mostCurrent._acash.setText(BA.ObjectToCharSequence(mostCurrent._mycur1.GetDouble("STotal")));
mostCurrent._mycur1.Close();
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery(_totalsquery+" And PayE = 'Credit'");
mostCurrent._mycur1.Position((int) (0));
mostCurrent._acredit.setText(BA.ObjectToCharSequence(mostCurrent._mycur1.GetDouble("STotal")));
mostCurrent._mycur1.Close();
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery(_totalsquery+" And PayE = 'Debit'");
mostCurrent._mycur1.Position((int) (0));
mostCurrent._adebit.setText(BA.ObjectToCharSequence(mostCurrent._mycur1.GetDouble("STotal")));
mostCurrent._mycur1.Close();
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery(_totalsquery);
mostCurrent._mycur1.Position((int) (0));
mostCurrent._adiscount.setText(BA.ObjectToCharSequence(mostCurrent._mycur1.GetDouble("SSolH")));
mostCurrent._avat.setText(BA.ObjectToCharSequence(mostCurrent._mycur1.GetDouble("SMVAT")));
mostCurrent._aother.setText(BA.ObjectToCharSequence(mostCurrent._mycur1.GetDouble("SSolOther")));
mostCurrent._atotal.setText(BA.ObjectToCharSequence(mostCurrent._mycur1.GetDouble("STotal")));
mostCurrent._mycur1.Close();
 }else {
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery(_totalsquery+" And PayE = 'Cash'");
mostCurrent._mscur1.Position((int) (0));
mostCurrent._acash.setText(BA.ObjectToCharSequence(mostCurrent._mscur1.GetDouble("STotal")));
mostCurrent._mscur1.Close();
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery(_totalsquery+" And PayE = 'Credit'");
mostCurrent._mscur1.Position((int) (0));
mostCurrent._acredit.setText(BA.ObjectToCharSequence(mostCurrent._mscur1.GetDouble("STotal")));
mostCurrent._mscur1.Close();
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery(_totalsquery+" And PayE = 'Debit'");
mostCurrent._mscur1.Position((int) (0));
mostCurrent._adebit.setText(BA.ObjectToCharSequence(mostCurrent._mscur1.GetDouble("STotal")));
mostCurrent._mscur1.Close();
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery(_totalsquery);
mostCurrent._mscur1.Position((int) (0));
mostCurrent._adiscount.setText(BA.ObjectToCharSequence(mostCurrent._mscur1.GetDouble("SSolH")));
mostCurrent._avat.setText(BA.ObjectToCharSequence(mostCurrent._mscur1.GetDouble("SMVAT")));
mostCurrent._aother.setText(BA.ObjectToCharSequence(mostCurrent._mscur1.GetDouble("SSolOther")));
mostCurrent._atotal.setText(BA.ObjectToCharSequence(mostCurrent._mscur1.GetDouble("STotal")));
mostCurrent._mscur1.Close();
 };
 };
// Captions are set for the current language. _btn_print_click later joins each caption directly to
// its amount, which is why every caption ends in a colon and a space.
if (mostCurrent._main._xlang==0) { 
mostCurrent._tcash.setText(BA.ObjectToCharSequence("      نقداً : "));
mostCurrent._tcredit.setText(BA.ObjectToCharSequence("      بطاقة إئتمان : "));
mostCurrent._tdebit.setText(BA.ObjectToCharSequence("      على الحساب : "));
mostCurrent._tdiscount.setText(BA.ObjectToCharSequence("      الحسميات : "));
mostCurrent._tvat.setText(BA.ObjectToCharSequence("      الضرائب : "));
mostCurrent._tother.setText(BA.ObjectToCharSequence("      الإضافي : "));
mostCurrent._ttotal.setText(BA.ObjectToCharSequence("      الإجمالي : "));
 }else {
mostCurrent._tcash.setText(BA.ObjectToCharSequence("      Cash : "));
mostCurrent._tcredit.setText(BA.ObjectToCharSequence("      Credit Card : "));
mostCurrent._tdebit.setText(BA.ObjectToCharSequence("      Credit : "));
mostCurrent._tdiscount.setText(BA.ObjectToCharSequence("      Discount : "));
mostCurrent._tvat.setText(BA.ObjectToCharSequence("      VAT : "));
mostCurrent._tother.setText(BA.ObjectToCharSequence("      Extra : "));
mostCurrent._ttotal.setText(BA.ObjectToCharSequence("      Grand Total : "));
 };
// each non-zero total gets a footer row; rows alternate between yellow text on the footer colour and black text on cyan
if (mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._acash.getText())!=0) { 
// Formats the non-zero amount with no minimum integer digits, exactly users_digits decimals and
// grouping. Example: users_digits 2 turns 1234.5 into 1,234.50.
mostCurrent._acash.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._acash.getText()),(int) (0),mostCurrent._main._users_digits,mostCurrent._main._users_digits,anywheresoftware.b4a.keywords.Common.True)));
// Each footer row is 3 times lb1's left offset high. The caption spans the full width, and the
// amount starts 5 times that offset in (Arabic) or 15 times (English), 20 offsets narrower than
// the footer. Example: an offset of 10 px gives 30 px rows.
mostCurrent._footer.AddView((android.view.View)(mostCurrent._tcash.getObject()),(int) (0),(int) (0),mostCurrent._footer.getWidth(),(int) (3*mostCurrent._lb1.getLeft()));
if (mostCurrent._main._xlang==0) { 
mostCurrent._footer.AddView((android.view.View)(mostCurrent._acash.getObject()),(int) (5*mostCurrent._lb1.getLeft()),(int) (0),(int) (mostCurrent._footer.getWidth()-20*mostCurrent._lb1.getLeft()),(int) (3*mostCurrent._lb1.getLeft()));
 }else {
mostCurrent._footer.AddView((android.view.View)(mostCurrent._acash.getObject()),(int) (15*mostCurrent._lb1.getLeft()),(int) (0),(int) (mostCurrent._footer.getWidth()-20*mostCurrent._lb1.getLeft()),(int) (3*mostCurrent._lb1.getLeft()));
 };
mostCurrent._tcash.setColor(mostCurrent._main._footerbackcolor);
mostCurrent._acash.setColor(mostCurrent._main._footerbackcolor);
mostCurrent._tcash.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._acash.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// _geth accumulates the height of placed rows and is also the top of the next one. Cash, when
// present, is always the first row and sets the colour state to yellow.
_geth = (int) (_geth+(3*mostCurrent._lb1.getLeft()));
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
 }else {
// A zero cash total blanks its caption so printing skips it. The colour state becomes black, so
// the next visible row flips to yellow, and the next row starts at the top.
mostCurrent._tcash.setText(BA.ObjectToCharSequence(""));
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_geth = (int) (0);
 };
if (mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._acredit.getText())!=0) { 
mostCurrent._acredit.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._acredit.getText()),(int) (0),mostCurrent._main._users_digits,mostCurrent._main._users_digits,anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._footer.AddView((android.view.View)(mostCurrent._tcredit.getObject()),(int) (0),_geth,mostCurrent._footer.getWidth(),(int) (3*mostCurrent._lb1.getLeft()));
if (mostCurrent._main._xlang==0) { 
mostCurrent._footer.AddView((android.view.View)(mostCurrent._acredit.getObject()),(int) (5*mostCurrent._lb1.getLeft()),_geth,(int) (mostCurrent._footer.getWidth()-20*mostCurrent._lb1.getLeft()),(int) (3*mostCurrent._lb1.getLeft()));
 }else {
mostCurrent._footer.AddView((android.view.View)(mostCurrent._acredit.getObject()),(int) (15*mostCurrent._lb1.getLeft()),_geth,(int) (mostCurrent._footer.getWidth()-20*mostCurrent._lb1.getLeft()),(int) (3*mostCurrent._lb1.getLeft()));
 };
// Flips the colour state for each visible row. Example: zero cash, non-zero credit and debit gives
// black then yellow for credit on the footer colour, then black on cyan for debit.
if (_textcolor==anywheresoftware.b4a.keywords.Common.Colors.Black) { 
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
 }else {
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 };
if (_textcolor==anywheresoftware.b4a.keywords.Common.Colors.Yellow) { 
mostCurrent._tcredit.setColor(mostCurrent._main._footerbackcolor);
mostCurrent._acredit.setColor(mostCurrent._main._footerbackcolor);
 }else {
mostCurrent._tcredit.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._acredit.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
 };
mostCurrent._tcredit.setTextColor(_textcolor);
mostCurrent._acredit.setTextColor(_textcolor);
_geth = (int) (_geth+(3*mostCurrent._lb1.getLeft()));
 }else {
// A blank caption is how _btn_print_click knows to leave this total out of the printed footer.
mostCurrent._tcredit.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._adebit.getText())!=0) { 
mostCurrent._adebit.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._adebit.getText()),(int) (0),mostCurrent._main._users_digits,mostCurrent._main._users_digits,anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._footer.AddView((android.view.View)(mostCurrent._tdebit.getObject()),(int) (0),_geth,mostCurrent._footer.getWidth(),(int) (3*mostCurrent._lb1.getLeft()));
if (mostCurrent._main._xlang==0) { 
mostCurrent._footer.AddView((android.view.View)(mostCurrent._adebit.getObject()),(int) (5*mostCurrent._lb1.getLeft()),_geth,(int) (mostCurrent._footer.getWidth()-20*mostCurrent._lb1.getLeft()),(int) (3*mostCurrent._lb1.getLeft()));
 }else {
mostCurrent._footer.AddView((android.view.View)(mostCurrent._adebit.getObject()),(int) (15*mostCurrent._lb1.getLeft()),_geth,(int) (mostCurrent._footer.getWidth()-20*mostCurrent._lb1.getLeft()),(int) (3*mostCurrent._lb1.getLeft()));
 };
if (_textcolor==anywheresoftware.b4a.keywords.Common.Colors.Black) { 
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
 }else {
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 };
if (_textcolor==anywheresoftware.b4a.keywords.Common.Colors.Yellow) { 
mostCurrent._tdebit.setColor(mostCurrent._main._footerbackcolor);
mostCurrent._adebit.setColor(mostCurrent._main._footerbackcolor);
 }else {
mostCurrent._tdebit.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._adebit.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
 };
mostCurrent._tdebit.setTextColor(_textcolor);
mostCurrent._adebit.setTextColor(_textcolor);
_geth = (int) (_geth+(3*mostCurrent._lb1.getLeft()));
 }else {
mostCurrent._tdebit.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._adiscount.getText())!=0) { 
mostCurrent._adiscount.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._adiscount.getText()),(int) (0),mostCurrent._main._users_digits,mostCurrent._main._users_digits,anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._footer.AddView((android.view.View)(mostCurrent._tdiscount.getObject()),(int) (0),_geth,mostCurrent._footer.getWidth(),(int) (3*mostCurrent._lb1.getLeft()));
if (mostCurrent._main._xlang==0) { 
mostCurrent._footer.AddView((android.view.View)(mostCurrent._adiscount.getObject()),(int) (5*mostCurrent._lb1.getLeft()),_geth,(int) (mostCurrent._footer.getWidth()-20*mostCurrent._lb1.getLeft()),(int) (3*mostCurrent._lb1.getLeft()));
 }else {
mostCurrent._footer.AddView((android.view.View)(mostCurrent._adiscount.getObject()),(int) (15*mostCurrent._lb1.getLeft()),_geth,(int) (mostCurrent._footer.getWidth()-20*mostCurrent._lb1.getLeft()),(int) (3*mostCurrent._lb1.getLeft()));
 };
if (_textcolor==anywheresoftware.b4a.keywords.Common.Colors.Black) { 
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
 }else {
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 };
if (_textcolor==anywheresoftware.b4a.keywords.Common.Colors.Yellow) { 
mostCurrent._tdiscount.setColor(mostCurrent._main._footerbackcolor);
mostCurrent._adiscount.setColor(mostCurrent._main._footerbackcolor);
 }else {
mostCurrent._tdiscount.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._adiscount.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
 };
mostCurrent._tdiscount.setTextColor(_textcolor);
mostCurrent._adiscount.setTextColor(_textcolor);
_geth = (int) (_geth+(3*mostCurrent._lb1.getLeft()));
 }else {
mostCurrent._tdiscount.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._avat.getText())!=0) { 
mostCurrent._avat.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._avat.getText()),(int) (0),mostCurrent._main._users_digits,mostCurrent._main._users_digits,anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._footer.AddView((android.view.View)(mostCurrent._tvat.getObject()),(int) (0),_geth,mostCurrent._footer.getWidth(),(int) (3*mostCurrent._lb1.getLeft()));
if (mostCurrent._main._xlang==0) { 
mostCurrent._footer.AddView((android.view.View)(mostCurrent._avat.getObject()),(int) (5*mostCurrent._lb1.getLeft()),_geth,(int) (mostCurrent._footer.getWidth()-20*mostCurrent._lb1.getLeft()),(int) (3*mostCurrent._lb1.getLeft()));
 }else {
mostCurrent._footer.AddView((android.view.View)(mostCurrent._avat.getObject()),(int) (15*mostCurrent._lb1.getLeft()),_geth,(int) (mostCurrent._footer.getWidth()-20*mostCurrent._lb1.getLeft()),(int) (3*mostCurrent._lb1.getLeft()));
 };
if (_textcolor==anywheresoftware.b4a.keywords.Common.Colors.Black) { 
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
 }else {
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 };
if (_textcolor==anywheresoftware.b4a.keywords.Common.Colors.Yellow) { 
mostCurrent._tvat.setColor(mostCurrent._main._footerbackcolor);
mostCurrent._avat.setColor(mostCurrent._main._footerbackcolor);
 }else {
mostCurrent._tvat.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._avat.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
 };
mostCurrent._tvat.setTextColor(_textcolor);
mostCurrent._avat.setTextColor(_textcolor);
_geth = (int) (_geth+(3*mostCurrent._lb1.getLeft()));
 }else {
mostCurrent._tvat.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._aother.getText())!=0) { 
mostCurrent._aother.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._aother.getText()),(int) (0),mostCurrent._main._users_digits,mostCurrent._main._users_digits,anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._footer.AddView((android.view.View)(mostCurrent._tother.getObject()),(int) (0),_geth,mostCurrent._footer.getWidth(),(int) (3*mostCurrent._lb1.getLeft()));
if (mostCurrent._main._xlang==0) { 
mostCurrent._footer.AddView((android.view.View)(mostCurrent._aother.getObject()),(int) (5*mostCurrent._lb1.getLeft()),_geth,(int) (mostCurrent._footer.getWidth()-20*mostCurrent._lb1.getLeft()),(int) (3*mostCurrent._lb1.getLeft()));
 }else {
mostCurrent._footer.AddView((android.view.View)(mostCurrent._aother.getObject()),(int) (15*mostCurrent._lb1.getLeft()),_geth,(int) (mostCurrent._footer.getWidth()-20*mostCurrent._lb1.getLeft()),(int) (3*mostCurrent._lb1.getLeft()));
 };
if (_textcolor==anywheresoftware.b4a.keywords.Common.Colors.Black) { 
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
 }else {
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 };
if (_textcolor==anywheresoftware.b4a.keywords.Common.Colors.Yellow) { 
mostCurrent._tother.setColor(mostCurrent._main._footerbackcolor);
mostCurrent._aother.setColor(mostCurrent._main._footerbackcolor);
 }else {
mostCurrent._tother.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._aother.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
 };
mostCurrent._tother.setTextColor(_textcolor);
mostCurrent._aother.setTextColor(_textcolor);
_geth = (int) (_geth+(3*mostCurrent._lb1.getLeft()));
 }else {
mostCurrent._tother.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._atotal.getText())!=0) { 
mostCurrent._atotal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._atotal.getText()),(int) (0),mostCurrent._main._users_digits,mostCurrent._main._users_digits,anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._footer.AddView((android.view.View)(mostCurrent._ttotal.getObject()),(int) (0),_geth,mostCurrent._footer.getWidth(),(int) (3*mostCurrent._lb1.getLeft()));
if (mostCurrent._main._xlang==0) { 
mostCurrent._footer.AddView((android.view.View)(mostCurrent._atotal.getObject()),(int) (5*mostCurrent._lb1.getLeft()),_geth,(int) (mostCurrent._footer.getWidth()-20*mostCurrent._lb1.getLeft()),(int) (3*mostCurrent._lb1.getLeft()));
 }else {
mostCurrent._footer.AddView((android.view.View)(mostCurrent._atotal.getObject()),(int) (15*mostCurrent._lb1.getLeft()),_geth,(int) (mostCurrent._footer.getWidth()-20*mostCurrent._lb1.getLeft()),(int) (3*mostCurrent._lb1.getLeft()));
 };
if (_textcolor==anywheresoftware.b4a.keywords.Common.Colors.Black) { 
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
 }else {
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 };
if (_textcolor==anywheresoftware.b4a.keywords.Common.Colors.Yellow) { 
mostCurrent._ttotal.setColor(mostCurrent._main._footerbackcolor);
mostCurrent._atotal.setColor(mostCurrent._main._footerbackcolor);
 }else {
mostCurrent._ttotal.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._atotal.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
 };
mostCurrent._ttotal.setTextColor(_textcolor);
mostCurrent._atotal.setTextColor(_textcolor);
_geth = (int) (_geth+(3*mostCurrent._lb1.getLeft()));
 }else {
mostCurrent._ttotal.setText(BA.ObjectToCharSequence(""));
 };
 }else {
// No rows means no footer height, so the else branch below hides the footer.
_geth = (int) (0);
 };
// Example: a 1920 px screen with a 150 px head, 100 px search row and 120 px of footer rows gives
// panel1 1920 - 150 - 100 - 120 - 20 = 1530 px, and the footer top at 1530 + 150 + 100 + 20 =
// 1800, filling 1800 to 1920.
if (_geth>0) { 
mostCurrent._panel1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._head.getHeight()-mostCurrent._ssearch.getHeight()-_geth-20));
mostCurrent._footer.setTop((int) (mostCurrent._panel1.getHeight()+mostCurrent._head.getHeight()+mostCurrent._ssearch.getHeight()+20));
mostCurrent._footer.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._footer.setHeight(_geth);
// Sends the footer behind its sibling views in the activity.
mostCurrent._footer.SendToBack();
 }else {
mostCurrent._footer.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Without a footer, panel1 takes all the height below the head and the search row.
mostCurrent._panel1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._head.getHeight()-mostCurrent._ssearch.getHeight()));
 };
// table1 is resized to panel1's new height in both branches, so the table never extends under the
// footer.
mostCurrent._table1._setheight(mostCurrent._panel1.getHeight());
return "";
}
public static String  _sgroup_itemclick(int _position,Object _value) throws Exception{
// Choosing another grouping rebuilds the query and reloads at once, keeping the current date range
// and search text.
_ref();
return "";
}
public static String  _ssearch_enterpressed() throws Exception{
// Pressing enter in the search field reruns the report. The text is matched against product name
// and group in the detailed and summary queries, but the footer totals ignore it.
_ref();
return "";
}
}
