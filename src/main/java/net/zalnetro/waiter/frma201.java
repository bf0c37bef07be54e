/*
 * Shows a full-screen product table read from Stock_A, with a free-text search box, a group
 * spinner, and buttons to add, edit, delete, print, export and change the price column. The
 * Android lifecycle methods build a process-wide BA on first creation and wait until the layout
 * has a size. Only then do they create the activity BA and raise the globals, activity_create and
 * activity_resume events, which land in the static underscore methods. Those methods reach shared
 * state through mostCurrent and main and pick one of three database back-ends (SQLite, MySQL or
 * MSSQL) from main._databasetype and main._hosting.SType. _ref rebuilds the query and table and is
 * rerun after each change.
 */
package net.zalnetro.waiter;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

import java.lang.ref.WeakReference;

/**
 * A single activity class holds both the lifecycle plumbing and the screen's event handlers;
 * static fields hold the state that outlives one instance.
 */
public class frma201 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so the static event handlers reach
	 * views of the instance in the foreground. They will fail with a null dereference if an event
	 * arrives while it is null.
	 */
	public static frma201 mostCurrent;
	/**
	 * False until WaitForLayout has seen a non-zero width for the current instance; onCreate
	 * resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised; it chooses between building
	 * processBA and finishing an older instance, and is passed to activity_create as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Root view given to setContentView; its measured size is frozen into its layout params after
	 * the first layout pass.
	 */
	BALayout layout;
	/**
	 * Process-wide BA created once by the first instance and reused by every later instance for
	 * hooks and events.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, null until afterFirstLayout; onResume uses that null to skip its resume
     * message on the first resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next new instance can finish
     * it without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * Lazily cached result of subExists("activity_keypress"), null meaning not yet checked; the
     * key-up flag below works the same way.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass call comes first, as Android requires, before any window or content
		// setup.
		super.onCreate(savedInstanceState);
        if (isFirst) {
			// First instance in the process: builds processBA with the application context, loads
			// the handler table for this class, and records the display density used for dip
			// scaling.
			processBA = new BA(this.getApplicationContext(), null, null, "net.zalnetro.waiter", "net.zalnetro.waiter.frma201");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frma201).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Both constants are fixed, so the title bar is always removed and the window is always
		// full screen; requestFeature must run before setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,  
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        mostCurrent = this;
        // Drops the link to any previous instance's activity BA until afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout poll below runs again for this instance rather than returning
		// at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper; the first 5 ms poll is posted here only when the
        // helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
	        BA.handler.postDelayed(wl, 5);
		
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then calls afterFirstLayout
	 * once on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops a duplicate poll once an earlier run has finished the setup; the null check
			// below stops it if the activity has paused.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
                return;
            
			// A width of 0 means the first layout pass has not happened yet, so it retries after
			// another 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so later child layouts use fixed
			// pixel dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after layout: creates the activity BA and wrapper, raises the globals
	 * and activity_create, then runs the first resume directly.
	 */
	private void afterFirstLayout() {
        // A poll scheduled for an older instance may land after a newer one has become current; it
        // is ignored here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.frma201");
        // Publishes the new activity BA through a weak reference so process-level code can reach
        // it without keeping it alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view id numbering so views created by this instance's layout start again from
        // zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first and the activity wrapper is
        // then reinitialised against the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.frma201", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from main by reflection, then this activity's view wrappers are
        // recreated by _globals; both must exist before activity_create touches them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frma201) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create so that handler still receives true on the first
		// creation.
		isFirst = false;
		// Checked again because mostCurrent may have changed while activity_create ran, for
		// example when onPause cleared it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frma201) Resume **");
        // The first resume is raised here, not by ResumeMessage, because onResume ran while
        // activityBA was still null.
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated by reflection, so it is rebuilt with
        // the items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items requested by event code; they become Android menu entries in
	 * onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation and skips the collected items.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Without collected items no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // On API 11 and later, items with addToBar are asked onto the action bar by calling
            // setShowAsAction through reflection.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises an event named after its lower-cased event name plus _click, with
			// the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the item with this fixed id raises activity_actionbarhomeclick and is consumed; every
    // other item goes to the default handling.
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
    // Hooks get a chance to change the menu, but true is returned either way, so the menu is
    // always shown.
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
    /**
     * Focus changes are forwarded only when an activity_windowfocuschanged handler exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into a UI event named eventName_click, raised from the main thread with
	 * the item title as sender.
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
     * Returns this class; the handlers pass it to custom views and dialogs so they know which
     * module receives their events.
     */
    public static Class<?> getObject() {
		return frma201.class;
	}
	/**
	 * Key routing order: the hooks first, then activity_keypress if that handler exists, then the
	 * default Android handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The lookup runs once per instance and its result is cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled in a posted runnable and reported as
			// consumed at once, so the event runs after onKeyDown returns.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys are handled synchronously; only a handled result consumes the key.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for a key code, either posted (kc field) or directly via runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// Here a null or true result consumes the key. For _activity_keypress below, the back
			// key with a dialog open gives true, the dialog is closed and the activity stays.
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
		// Key-up uses the same lazy lookup; a null or true result from activity_keyup consumes the
		// event.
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
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran for this instance, so there is no
        // activity_pause to raise.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before the pause event, so no modal dialog stays tied
        // to a paused activity.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frma201) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event receives isFinishing as its user-closed flag; here it closes all three
        // database connections.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on, static handlers have no current instance until onResume runs.
        mostCurrent = null;
        // An instance paused without finishing is remembered so a new instance can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
		// Clearing it on destroy keeps a later onCreate from finishing an activity that is already
		// gone.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is set before any resume work so posted events reach this instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null and afterFirstLayout raises the resume
        // itself; later resumes are posted.
        if (activityBA != null) { 
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume that only fires if its target is still the current instance when the handler
     * runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // A pause or a newer instance between post and run makes this a no-op, so a stale
            // activity_resume is never raised.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frma201) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA, which routes them to whatever started the activity; hooks get
		// only the codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Recreates this activity's view wrappers and module state through the _globals event handler.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission, with true when its grant result is 0
     * (PackageManager.PERMISSION_GRANTED).
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // The loop indexes grantResults with the permissions index, so both arrays are
            // expected to be the same length.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls the static initializeProcessGlobals of the package's main class by reflection; any
     * failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // doubles single quotes (and, for MySQL, backslashes) so a value can sit inside a quoted SQL literal
    private static String sqlEscape(String value) {
        // Null input gives null, which string concatenation then turns into the text null inside
        // the query.
        if (value == null)
            return null;
        String s = value;
        // The back-end choice is read from mostCurrent and main, so this needs a current instance
        // with main set.
        if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==0)
            s = s.replace("\\", "\\\\");
        // Example: O'Neil becomes O''Neil, which the SQL parser reads back as the original single
        // quote.
        return s.replace("'", "''");
    }

/**
 * View and helper wrappers filled by _globals and bound to the layout by LoadLayout in
 * activity_create.
 */
public LabelWrapper _l_title = null;
public SpinnerWrapper _sgroup = null;
public EditTextWrapper _ssearch = null;
public ButtonWrapper _btn_price = null;
public PanelWrapper _head = null;
public PanelWrapper _panel1 = null;
public PanelWrapper _search = null;
public ButtonWrapper _btn_close = null;
public ButtonWrapper _btn_delete = null;
public ButtonWrapper _btn_new = null;
public ButtonWrapper _btn_edit = null;
public ButtonWrapper _btn_print = null;
public ButtonWrapper _btn_excel = null;
/**
 * Price-type spinner shown inside _dialogbody by _passdialog; built on the first price button
 * click.
 */
public spinners _lprice = null;
public PanelWrapper _dialogbody = null;
public windowdetail _passdialog = null;
/**
 * One cursor per back-end; only the one matching main._databasetype and SType is used in a given
 * session.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
public net.zalnetro.libs.MYSQLCursor _mycur1 = null;
public net.zalnetro.libs.MSSQLCursor _mscur1 = null;
/**
 * _query holds the full SELECT built by _ref and passed to the table loader.
 */
public static String _query = "";
/**
 * Field name of the price column, set from main._sprice1 after mod2._get_prices; _ref places it in
 * the column list.
 */
public static String _price = "";
/**
 * Code of the product in the last clicked row; empty means none is selected, which disables edit
 * and delete actions.
 */
public static String _tcode = "";
public table1d _table1 = null;
public classexcel _xls = null;
public printpreview _printpreview1 = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * References to other modules; main holds the shared settings, connections and flags used
 * throughout.
 */
public main _main = null;
public mod1 _mod1 = null;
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

public static String _activity_create(boolean _firsttime) throws Exception{
// The layout must load first, because it binds the view wrappers that the following lines colour
// and size.
mostCurrent._activity.LoadLayout("L_Table2",mostCurrent.activityBA);
mostCurrent._activity.setColor(mostCurrent._main._backcolor);
mostCurrent._head.setColor(mostCurrent._main._headbackcolor);
// _xlang 0 selects the Arabic texts and one text gravity; any other value selects the English
// texts and the other gravity.
if (mostCurrent._main._xlang==0) { 
mostCurrent._l_title.setText(BA.ObjectToCharSequence("قائمة المواد"));
mostCurrent._ssearch.setHint("بحث");
mostCurrent._ssearch.setGravity(22);
 }else {
mostCurrent._l_title.setText(BA.ObjectToCharSequence("Products Table"));
mostCurrent._ssearch.setHint("Search");
mostCurrent._ssearch.setGravity(20);
 };
mostCurrent._xls._initialize(mostCurrent.activityBA);
// Setting _is_save true makes the first activity_resume call _ref, which loads the table.
mostCurrent._main._is_save = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._printpreview1._initialize(mostCurrent.activityBA,mostCurrent._activity,frma201.getObject(),"PrintPreview1");
// The button images come from fixed slots of main._images_service.
mostCurrent._btn_close.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (5)].getObject()));
mostCurrent._btn_delete.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (3)].getObject()));
mostCurrent._btn_new.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (0)].getObject()));
mostCurrent._btn_edit.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (16)].getObject()));
mostCurrent._btn_price.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (19)].getObject()));
mostCurrent._btn_print.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (9)].getObject()));
mostCurrent._btn_excel.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (21)].getObject()));
// The table is created with 7 columns, matching the 7 entries of each column array built in _ref.
mostCurrent._table1._initialize(mostCurrent.activityBA,frma201.getObject(),"Table1",(int) (7),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (130),(int) (238)),anywheresoftware.b4a.keywords.Common.False);
// Panel1 is wrapped as an activity so the table fills it from (0,0) at the panel's width and
// height.
mostCurrent._table1._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) mostCurrent._panel1.getObject()),(int) (0),(int) (0),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
// Loads the price settings for the user's default sale price; _price then takes the price field
// name for the table column.
mostCurrent._mod2._get_prices(mostCurrent.activityBA,mostCurrent._main._users_saleprice);
_price = mostCurrent._main._sprice1;
// The dialog's width equals the group spinner's width plus the price button's width, and its
// height equals the search panel's.
mostCurrent._passdialog._initialize(mostCurrent.activityBA,frma201.getObject(),"PassDialog",(int) (mostCurrent._sgroup.getWidth()+mostCurrent._btn_price.getWidth()),mostCurrent._search.getHeight());
return "";
}
/**
 * Back closes the price dialog if it is showing, otherwise the print preview; true means consumed
 * and the activity stays.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._passdialog._isshow()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._passdialog._close();
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._printpreview1._isshow()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._printpreview1._close();
 }else {
// Any other key, or back with nothing open, returns false, and HandleKeyDelayed then finishes the
// activity on back.
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * All three connections are closed on each pause whatever back-end is in use; activity_resume
 * reopens the active one.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._main._sqldb.Close();
mostCurrent._main._mysqldb.CloseConnection();
mostCurrent._main._mssqldb.CloseConnection();
return "";
}
public static String  _activity_resume() throws Exception{
// Reopens only the connection for the active back-end, and only if it is closed or uninitialised.
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._sqldb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
 }else if(mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==0 && mostCurrent._main._mysqldb.isClosed()==anywheresoftware.b4a.keywords.Common.True) { 
// If a server connection cannot be opened, the activity finishes and skips the list load.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();return "";};
 }else if(mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==1 && mostCurrent._main._mssqldb.isClosed()==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();return "";};
 };
// The group spinner is filled once from Stock_W names; later resumes keep its items and selection.
if (mostCurrent._sgroup.getSize()==0) { 
mostCurrent._sgroup.AddAll(mostCurrent._mod2._read_text(mostCurrent.activityBA,"Stock_W","Name",(int) (1)));
 };
// Reload only when flagged: activity_create sets the flag for the first load and _ref clears it.
if (mostCurrent._main._is_save==anywheresoftware.b4a.keywords.Common.True) { 
_ref();};
return "";
}
public static String  _btn_close_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Deletes the selected product only after a yes answer, and only if no row in Stock_G refers to
 * its code.
 */
public static String  _btn_delete_click() throws Exception{
String _smsg = "";
// With no selected row, _tcode is empty and the click does nothing.
if ((mostCurrent._tcode).equals("") == false) { 
_smsg = "";
if (mostCurrent._main._xlang==0) { 
_smsg = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل أنت متأكد من الحذف ؟"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"نعم","","لا",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA));
 }else {
_smsg = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Are You Sure For Delete ?"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA));
 };
// Msgbox2 returns a number; both sides are compared as strings made by NumberToString.
if ((_smsg).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True) { 
// Any Stock_G row with this code blocks the delete and shows a message instead.
mostCurrent._cur1.setObject((mostCurrent._main._sqldb.ExecQuery("Select * From Stock_G Where [Code] = '"+sqlEscape(mostCurrent._tcode)+"'")));
if (mostCurrent._cur1.getRowCount()>0) { 
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("لا تستطيع حذف مادة مرتبط بعمليات حسابية"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Can't Delete An Product Related With Journal Entry"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
mostCurrent._cur1.Close();
 }else {
mostCurrent._cur1.Close();
// With no Stock_G reference, the product's Number is read from the first Stock_A row with this
// code.
mostCurrent._cur1.setObject((mostCurrent._main._sqldb.ExecQuery("Select * From Stock_A Where [Code] = '"+sqlEscape(mostCurrent._tcode)+"'")));
// If Stock_A had no row for the code, moving to position 0 and reading Number would fail.
mostCurrent._cur1.setPosition((int) (0));
mostCurrent._main._t_numrec = mostCurrent._cur1.GetInt("Number");
// The Number removes the product's rows from Stock_A, Stock_B and Stock_C, plus Stock_C rows whose
// NumCode points to it.
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"Stock_A"," Where [Number] = "+BA.NumberToString(mostCurrent._main._t_numrec));
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"Stock_B"," Where [Number] = "+BA.NumberToString(mostCurrent._main._t_numrec));
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"Stock_C"," Where [Number] = "+BA.NumberToString(mostCurrent._main._t_numrec));
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"Stock_C"," Where [NumCode] = "+BA.NumberToString(mostCurrent._main._t_numrec));
// Stock_D rows are linked by code (CodeB), not by Number, so they are matched on the escaped code.
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"Stock_D"," Where [CodeB] = '"+sqlEscape(mostCurrent._tcode)+"'");
mostCurrent._cur1.Close();
// After deleting, _ref reloads the table and clears the selection.
_ref();
 };
 }else {
// The MySQL branch (SType 0) repeats the SQLite steps with its own cursor and unbracketed column
// names.
if (mostCurrent._main._hosting.SType==0) { 
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select * From Stock_G Where Code = '"+sqlEscape(mostCurrent._tcode)+"'");
if (mostCurrent._mycur1.RowCount()>0) { 
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("لا تستطيع حذف مادة مرتبط بعمليات حسابية"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Can't Delete An Product Related With Journal Entry"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
mostCurrent._mycur1.Close();
 }else {
mostCurrent._mycur1.Close();
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select * From Stock_A Where Code = '"+sqlEscape(mostCurrent._tcode)+"'");
mostCurrent._mycur1.Position((int) (0));
mostCurrent._main._t_numrec = mostCurrent._mycur1.GetInt("Number");
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"Stock_A"," Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"Stock_B"," Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"Stock_C"," Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"Stock_C"," Where NumCode = "+BA.NumberToString(mostCurrent._main._t_numrec));
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"Stock_D"," Where CodeB = '"+sqlEscape(mostCurrent._tcode)+"'");
mostCurrent._mycur1.Close();
_ref();
 };
 }else {
// Any SType other than 0 takes the MSSQL path, which has the same check and delete steps.
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select * From Stock_G Where Code = '"+sqlEscape(mostCurrent._tcode)+"'");
if (mostCurrent._mscur1.RowCount()>0) { 
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("لا تستطيع حذف مادة مرتبط بعمليات حسابية"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Can't Delete An Product Related With Journal Entry"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
mostCurrent._mscur1.Close();
 }else {
mostCurrent._mscur1.Close();
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select * From Stock_A Where Code = '"+sqlEscape(mostCurrent._tcode)+"'");
mostCurrent._mscur1.Position((int) (0));
mostCurrent._main._t_numrec = mostCurrent._mscur1.GetInt("Number");
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"Stock_A"," Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"Stock_B"," Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"Stock_C"," Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"Stock_C"," Where NumCode = "+BA.NumberToString(mostCurrent._main._t_numrec));
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"Stock_D"," Where CodeB = '"+sqlEscape(mostCurrent._tcode)+"'");
mostCurrent._mscur1.Close();
_ref();
 };
 };
 };
 };
 };
return "";
}
public static String  _btn_edit_click() throws Exception{
// Editing passes the selected code to main and opens FrmN201; _is_save false keeps this table from
// reloading on return unless something sets it again.
if ((mostCurrent._tcode).equals("") == false) { 
mostCurrent._main._tcode = mostCurrent._tcode;
mostCurrent._main._is_save = anywheresoftware.b4a.keywords.Common.False;
// The edit button's enabled state, set by _ref from the user rights, is passed to the form as
// main._new_edit.
mostCurrent._main._new_edit = mostCurrent._btn_edit.getEnabled();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"FrmN201");
 };
return "";
}
public static String  _btn_excel_click() throws Exception{
mostCurrent._xls._savetabletoexcel_d1(mostCurrent._activity,mostCurrent._table1,mostCurrent._l_title.getText());
return "";
}
/**
 * A new product opens the same form with main._new_edit true and an empty main._tcode.
 */
public static String  _btn_new_click() throws Exception{
mostCurrent._main._new_edit = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._is_save = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._tcode = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"FrmN201");
return "";
}
/**
 * The price dialog body is built once, on the first click, and reused on every later click.
 */
public static String  _btn_price_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._dialogbody.IsInitialized())) { 
mostCurrent._lprice._initialize(mostCurrent.activityBA,frma201.getObject(),"LPrice");
mostCurrent._dialogbody.Initialize(mostCurrent.activityBA,"DialogBody");
mostCurrent._dialogbody.setColor(mostCurrent._main._backcolor);
// The spinner sits half the price button's width in from the left, e.g. a 101 px button gives x =
// (int)(101/2.0) = 50, level with the group spinner.
mostCurrent._lprice._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) mostCurrent._dialogbody.getObject()),(int) (mostCurrent._btn_price.getWidth()/(double)2),mostCurrent._sgroup.getTop(),mostCurrent._sgroup.getWidth(),mostCurrent._sgroup.getHeight());
// The spinner lists the sale price types read by mod2._read_tsale.
mostCurrent._lprice._addall(mostCurrent._mod2._read_tsale(mostCurrent.activityBA));
mostCurrent._lprice._settextsize((float) (mostCurrent._sgroup.getTextSize()));
 };
// Detaches the reused body from any earlier parent so _show can add it again.
mostCurrent._dialogbody.RemoveView();
if (mostCurrent._main._xlang==0) { 
mostCurrent._passdialog._show(mostCurrent._activity,mostCurrent._dialogbody,"طريقة التسعير","موافق","إلغاء الأمر");
 }else {
mostCurrent._passdialog._show(mostCurrent._activity,mostCurrent._dialogbody,"Price Type","Ok","Cancel");
 };
return "";
}
/**
 * Sends the current table to the print preview, with per-column alignments and relative widths
 * that follow the language and screen mode.
 */
public static String  _btn_print_click() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _xbody = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _xbody2 = null;
_xbody = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_xbody2 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_xbody.Initialize();
_xbody2.Initialize();
// _xbody holds only the title line; _xbody2 stays empty.
_xbody.Append("* "+mostCurrent._l_title.getText()+" *");
if (mostCurrent._main._xlang==0) { 
// Where mod1._screenmod returns true, only three columns get non-zero print widths, as in _ref's
// narrow table; 6.65 + 8.55 + 3.8 = 19.
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","center","center","center","center","right","center"},new double[]{(double) (0),(double) (0),(double) (0),(double) (0),(double) (6.65),(double) (8.55),(double) (3.8)},_xbody,_xbody2);
 }else {
// In the wider mode all seven columns print: 1 + 1.9 + 1.33 + 1.33 + 3.8 + 6.79 + 2.85 = 19, the
// same total as the narrow mode.
mostCurrent._printpreview1._set_hctextsize(new int[]{(int) (14),(int) (14),(int) (14),(int) (12),(int) (14),(int) (14),(int) (14)});
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","center","center","center","center","right","center"},new double[]{(double) (1),(double) (1.9),(double) (1.33),(double) (1.33),(double) (3.8),(double) (6.79),(double) (2.85)},_xbody,_xbody2);
 };
 }else {
// The English arrays are the Arabic ones in reverse order, matching the reversed column order in
// _ref.
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","left","center","center","center","center","center"},new double[]{(double) (3.8),(double) (8.55),(double) (6.65),(double) (0),(double) (0),(double) (0),(double) (0)},_xbody,_xbody2);
 }else {
mostCurrent._printpreview1._set_hctextsize(new int[]{(int) (12),(int) (14),(int) (14),(int) (12),(int) (14),(int) (14),(int) (12)});
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","left","center","center","center","center","center"},new double[]{(double) (2.85),(double) (6.79),(double) (3.8),(double) (1.33),(double) (1.33),(double) (1.9),(double) (1)},_xbody,_xbody2);
 };
 };
return "";
}
/**
 * Gives every view wrapper and helper a fresh object, and clears the query, price and code, before
 * activity_create runs.
 */
public static String  _globals() throws Exception{
mostCurrent._l_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sgroup = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._ssearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btn_price = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._head = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._search = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_close = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_delete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_new = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_edit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_print = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_excel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lprice = new spinners();
mostCurrent._dialogbody = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._passdialog = new windowdetail();
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._mycur1 = new net.zalnetro.libs.MYSQLCursor();
mostCurrent._mscur1 = new net.zalnetro.libs.MSSQLCursor();
// These static strings are written through the instance reference; they are shared by all
// instances.
mostCurrent._query = "";
mostCurrent._price = "";
mostCurrent._tcode = "";
mostCurrent._table1 = new table1d();
mostCurrent._xls = new classexcel();
mostCurrent._printpreview1 = new printpreview();
return "";
}
/**
 * Called as the price dialog closes; only result 1 on the SQLite back-end switches the price field
 * and reloads.
 */
public static String  _passdialog_closing(int _result) throws Exception{
if (_result==1) { 
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True) { 
// The chosen price type is sent to mod2._get_prices, which sets main._sprice1; _price then takes
// that field name.
mostCurrent._mod2._get_prices(mostCurrent.activityBA,mostCurrent._lprice._selecteditem());
_price = mostCurrent._main._sprice1;
_ref();
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Rebuilds the query from the search text and group, picks the column set for language and screen
 * mode, loads the table, then sets the buttons from the row count and the user rights.
 */
public static String  _ref() throws Exception{
String[] _pg = null;
String[] _pa = null;
String[] _pc = null;
int[] _pw = null;
// The empty arrays are only placeholders; each branch below replaces them with 7-entry arrays.
_pg = new String[(int) (0)];
java.util.Arrays.fill(_pg,"");
_pa = new String[(int) (0)];
java.util.Arrays.fill(_pa,"");
_pc = new String[(int) (0)];
java.util.Arrays.fill(_pc,"");
// A selected group adds an SGroup filter; an empty selection lists all groups.
if ((mostCurrent._sgroup.getSelectedItem()).equals("") == false) { 
mostCurrent._query = " And SGroup = '"+sqlEscape(mostCurrent._sgroup.getSelectedItem())+"'";
 }else {
mostCurrent._query = "";
 };
// The search text matches anywhere in Code, NameA or NameE; for example, abc gives Code Like
// '%abc%' and so on, then the group filter and the order by SGroup, Code.
mostCurrent._query = "Select * From Stock_A Where (Code Like '%"+sqlEscape(mostCurrent._ssearch.getText())+"%' Or NameA Like '%"+sqlEscape(mostCurrent._ssearch.getText())+"%' Or NameE Like '%"+sqlEscape(mostCurrent._ssearch.getText())+"%')"+mostCurrent._query+" Order By SGroup, Code";
// column widths; a zero width hides the column
if (mostCurrent._main._xlang==0) { 
// Narrow mode shows three columns: 35% + (45% − 2 dip) + 20% makes the screen width less 2 dip;
// the other four widths are 0.
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
_pw = new int[]{0,0,0,0,Common.PerXToCurrent(35.0f,mostCurrent.activityBA),Common.PerXToCurrent(45.0f,mostCurrent.activityBA)-Common.DipToCurrent(2),Common.PerXToCurrent(20.0f,mostCurrent.activityBA)};
 }else {
// Wide mode: 6 + 10 + 7 + 7 + 20 + 35 + 15 percent is 100% of the width, less 5 dip taken from the
// name column.
_pw = new int[]{Common.PerXToCurrent(6.0f,mostCurrent.activityBA),Common.PerXToCurrent(10.0f,mostCurrent.activityBA),Common.PerXToCurrent(7.0f,mostCurrent.activityBA),Common.PerXToCurrent(7.0f,mostCurrent.activityBA),Common.PerXToCurrent(20.0f,mostCurrent.activityBA),Common.PerXToCurrent(35.0f,mostCurrent.activityBA)-Common.DipToCurrent(5),Common.PerXToCurrent(15.0f,mostCurrent.activityBA)};
 };
// For _xlang 0 the columns run right to left, so Code is index 6 and SGroup index 4;
// _table1_cellclick depends on this order.
_pg = new String[]{"RMoney",_price,"Type1","NumOut1","SGroup","NameA","Code"};
// Each entry is a type code the table loader uses for the column at the same index.
_pa = new String[]{"S","DD","S","DC","S","S","S"};
// The headings are Arabic and follow the same right-to-left order as the field names.
_pc = new String[]{"العملة","السعر","الوحدة","الكمية المباعة","المجموعة","إسم المادة","رمز المادة"};
 }else {
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
_pw = new int[]{Common.PerXToCurrent(20.0f,mostCurrent.activityBA),Common.PerXToCurrent(45.0f,mostCurrent.activityBA)-Common.DipToCurrent(2),Common.PerXToCurrent(35.0f,mostCurrent.activityBA),0,0,0,0};
 }else {
_pw = new int[]{Common.PerXToCurrent(15.0f,mostCurrent.activityBA),Common.PerXToCurrent(35.0f,mostCurrent.activityBA)-Common.DipToCurrent(5),Common.PerXToCurrent(20.0f,mostCurrent.activityBA),Common.PerXToCurrent(7.0f,mostCurrent.activityBA),Common.PerXToCurrent(7.0f,mostCurrent.activityBA),Common.PerXToCurrent(10.0f,mostCurrent.activityBA),Common.PerXToCurrent(6.0f,mostCurrent.activityBA)};
 };
// English order puts Code at index 0 and SGroup at index 2, the indexes _table1_cellclick reads.
_pg = new String[]{"Code","NameA","SGroup","NumOut1","Type1",_price,"RMoney"};
_pa = new String[]{"S","S","S","DC","S","DD","S"};
_pc = new String[]{"Product Code","Product Name","Category","Qty Out","Type","Price","Curr Code"};
 };
// The loader for the active back-end fills the table; its return, stored in main._t_numrec,
// decides below which buttons are enabled.
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._t_numrec = mostCurrent._table1._loadsqlitedb(_pc,_pg,_pa,_pw,mostCurrent._query,mostCurrent._main._sqldb);
 }else {
if (mostCurrent._main._hosting.SType==0) { 
mostCurrent._main._t_numrec = mostCurrent._table1._loadmysqldb(_pc,_pg,_pa,_pw,mostCurrent._query,mostCurrent._main._mysqldb);
 }else {
mostCurrent._main._t_numrec = mostCurrent._table1._loadmssqldb(_pc,_pg,_pa,_pw,mostCurrent._query,mostCurrent._main._mssqldb);
 };
 };
// Button states come from fixed slots of main._users_checkl; new depends only on the rights, not
// on the row count.
mostCurrent._btn_new.setEnabled(mostCurrent._main._users_checkl[(int) (13)]);
mostCurrent._main._is_save = anywheresoftware.b4a.keywords.Common.False;
// An empty result disables delete, edit and print whatever the rights allow.
if (mostCurrent._main._t_numrec==0) { 
mostCurrent._btn_delete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_edit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_print.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btn_edit.setEnabled(mostCurrent._main._users_checkl[(int) (12)]);
mostCurrent._btn_delete.setEnabled(mostCurrent._main._users_checkl[(int) (14)]);
mostCurrent._btn_print.setEnabled(mostCurrent._main._users_checkl[(int) (15)]);
 };
// Focus returns to the search box so the next search can be typed straight away.
mostCurrent._ssearch.RequestFocus();
// Each reload clears the selected code and group, so edit and delete need a new cell click.
mostCurrent._tcode = "";
mostCurrent._main._tgroup = "";
return "";
}
/**
 * _ref runs first because it clears main._tgroup; the selected group is stored after it so the
 * value survives.
 */
public static String  _sgroup_itemclick(int _position,Object _value) throws Exception{
_ref();
mostCurrent._main._tgroup = mostCurrent._sgroup.getSelectedItem();
return "";
}
/**
 * Pressing Enter in the search box reruns the query with the new text.
 */
public static String  _ssearch_enterpressed() throws Exception{
_ref();
return "";
}
/**
 * Stores the clicked row's code and group, reading the column indexes that match the language's
 * column order.
 */
public static String  _table1_cellclick(int _column,int _row) throws Exception{
if (mostCurrent._main._xlang==0) { 
// Arabic layout: Code is column 6 and SGroup column 4, as built in _ref.
mostCurrent._tcode = mostCurrent._table1._getvalue((int) (6),_row);
mostCurrent._main._tgroup = mostCurrent._table1._getvalue((int) (4),_row);
 }else {
// English layout: Code is column 0 and SGroup column 2.
mostCurrent._tcode = mostCurrent._table1._getvalue((int) (0),_row);
mostCurrent._main._tgroup = mostCurrent._table1._getvalue((int) (2),_row);
 };
return "";
}
}
