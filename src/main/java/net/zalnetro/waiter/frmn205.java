/*
 * Shows a form for creating and editing one account row of table ACC_A, stored in SQLite, MySQL or
 * MS SQL depending on settings held in main. The Android lifecycle methods at the top hand control
 * to the BA runtime: onCreate waits for the first layout pass, then afterFirstLayout builds the
 * activity BA, runs the globals and raises activity_create and activity_resume by name, which
 * reach the static underscore methods below. _activity_create opens the database, builds the
 * labelled fields with _creating_card and loads the record named by _tcode with _fill_card. All
 * form state lives in static fields read through mostCurrent, so these methods only work while an
 * instance is current. _s_save validates the form, writes the row keyed by _numrec and, for a
 * previously saved card, copies the new code and name into other tables that hold them.
 */
package net.zalnetro.waiter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One Activity class serves both as the Android entry point and as the holder of the static event
 * handlers. Instance members carry per-window objects, and static members carry state that
 * survives from one instance to the next.
 */
public class frmn205 extends Activity implements B4AActivity{
	/**
	 * The instance the static handlers act on. onCreate and onResume set it and onPause clears it,
	 * so a handler running while the activity is paused finds null here.
	 */
	public static frmn205 mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen the layout with a nonzero width. onCreate resets it
	 * each time, so every new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * onCreate builds a new processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both flags are compile-time constants, so onCreate always removes the title bar and always
	 * requests full screen.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing, so a later onCreate can
     * finish it without this field keeping it alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

@Override
	public void onCreate(Bundle savedInstanceState) {
		// The first creation in a process builds processBA and registers this class's handlers
		// with loadHtSubs. Later creations reuse that BA and instead close the previous instance
		// if it still exists.
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "net.zalnetro.waiter", "net.zalnetro.waiter.frmn205");
			processBA.loadHtSubs(this.getClass());
	        // The screen density is handed to BALayout so that dip values scale to pixels on this
	        // device.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps an instance from finishing itself when the weak reference
			// still points at it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmn205).");
				p.finish();
			}
		}
        // Hooks run before the window features are set, so a hook can still act before any content
        // exists.
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android only accepts requestFeature before content is added, so this has to run
        	// ahead of setContentView.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // The shared weak reference to the activity BA is cleared here and set again only in
        // afterFirstLayout. Until then, nothing reaches the BA of an instance that has gone.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is given to the starter helper, and the 5 ms post happens here only when that helper
        // returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured, then copies the measured height
	 * and width into its layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Extra posts that arrive after the first successful pass return at once, so
			// afterFirstLayout runs a single time per creation.
			if (afterFirstLayout)
				return;
			// If the instance paused before layout finished, mostCurrent is null and polling
			// stops.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the runnable posts
			// itself again.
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
	private void afterFirstLayout() {
        // A stale instance can still reach this point from a delayed post. Only the current one
        // builds BA state.
        if (this != mostCurrent)
			return;
		// The activity BA wraps this window's layout and links back to processBA. The static
		// handlers reach it as mostCurrent.activityBA.
		activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.frmn205");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance get ids from the start
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first creation only, and CREATE passes the new BA
        // objects over before the activity wrapper is set up again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.frmn205", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals come first, then _globals creates the wrapper objects
        // that LoadLayout fills and that _activity_create uses; without it, fields such as _head
        // would still be null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmn205) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so activity_create receives true exactly once per
		// process.
		isFirst = false;
		// If this instance stopped being current while activity_create ran, no resume is raised
		// for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmn205) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above, so the menu is
        // rebuilt with any items added during activity_create. Any failure is only printed.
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
            // handler exists. Reflection is used, and any exception, such as a missing action bar,
            // is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
		// Returning false when there are no items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // The value 1 passed to setShowAsAction is MenuItem.SHOW_AS_ACTION_IF_ROOM,
                    // applied only to items flagged addToBar.
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so the raised name "<event>_click" matches
			// the lowercase form used for handler lookup.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
     public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home item raises activity_actionbarhomeclick. Every other item falls
        // through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
     @Override
     public boolean onPrepareOptionsMenu(android.view.Menu menu) {
         super.onPrepareOptionsMenu(menu);
         // Always returns true, so the menu stays visible whatever the hook does.
         processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
         return true;
         
     }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class so that _creating_card can pass it as the module that receives the custom
     * views' events.
     */
    public static Class<?> getObject() {
		return frmn205.class;
	}
    /**
     * null means "not yet looked up". Each flag is filled the first time its key method runs and
     * then reused for that instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Order of handling: hook first, then activity_keypress if it exists, then Android's
		// default.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is always reported as handled at once, and
			// activity_keypress runs later from a posted runnable. Any other key runs the handler
			// synchronously and uses its result.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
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
		 * A handler result of null or true consumes the key. A false result on Back finishes the
		 * activity. A false result on any other key lets Android handle it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Worked case with this class's _activity_keypress: Back while _b_exit is false calls
			// _sub_close. If the user picks Cancel there, it returns false, the keypress returns
			// true and the card stays open. If the user picks No, it finishes and returns true, so
			// the keypress returns false and finish is called again here.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lookup cache and result rules as onKeyDown, but without the special handling for
		// Back.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes a later getIntent return the new intent rather than the one the activity
		// was started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the instance pauses before afterFirstLayout ran, so no pause
        // event is raised for a form that never existed.
        if (_activity == null)
        {
            return;
        }
		// Open message boxes are dismissed before activity_pause runs.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmn205) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the user-closed flag, so the handler can tell a real close from
        // a pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on, the static handlers see no current instance until onResume sets one.
        mostCurrent = null;
        // Only an instance that is still alive is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is dropped here so onCreate does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised in place, so it runs after onResume
        	// has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs. A pause in between sets mostCurrent to null and turns the
     * message into a no-op.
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
            BA.LogInfo("** Activity (frmn205) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first, then to hooks. Only the request and result codes
		// reach the hooks, not the intent data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises "globals", which reaches _globals below and rebuilds the wrapper fields and
		// resets the static form state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
// Each requested permission raises its own activity_permissionresult event. The boolean is true
// when the grant result is 0, which is PackageManager.PERMISSION_GRANTED.
for (int i = 0;i < permissions.length;i++) {
Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
}
            
}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_title = null;
/**
 * _edtext1 comes from the loaded layout and acts only as a template: _creating_card takes its top,
 * height, width and text size for every generated field.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _edtext1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _head = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_close = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_new = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_save = null;
/**
 * _namer is the search field that picks the parent account. Its temp id carries the parent code
 * into _coder through _namer_textchanged.
 */
public net.zalnetro.waiter.searcheditwithlabel _namer = null;
public net.zalnetro.waiter.texteditwithlabel _scode = null;
public net.zalnetro.waiter.texteditwithlabel _sname = null;
public net.zalnetro.waiter.texteditwithlabel _phone1 = null;
public net.zalnetro.waiter.spinnerswithlabel _namekh = null;
public net.zalnetro.waiter.spinnerswithlabel _smoney = null;
public net.zalnetro.waiter.spinnerswithlabel _snoname = null;
public net.zalnetro.waiter.texteditwithlabel _phone2 = null;
public net.zalnetro.waiter.texteditwithlabel _phone3 = null;
public net.zalnetro.waiter.texteditwithlabel _fax = null;
public net.zalnetro.waiter.texteditwithlabel _note = null;
/**
 * One cursor per database kind. Each query path uses the one that matches main._databasetype and
 * the hosting SType, and closes it before leaving.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
public net.zalnetro.libs.MYSQLCursor _mycur1 = null;
public net.zalnetro.libs.MSSQLCursor _mscur1 = null;
/**
 * Shown in the title after "Level". It is derived as the parent row's Mos plus 1, or 1 when there
 * is no parent. The byte cast wraps, so a parent Mos of 127 would give -128.
 */
public static byte _mos = 0;
/**
 * The Number of the row being edited. A value of 0 means no row exists yet, and _s_save then
 * allocates one before updating it.
 */
public static int _numrec = 0;
/**
 * Filled by mod2._read_scode. It supplies a suggested code and default type, final-account and
 * currency values for a new card.
 */
public net.zalnetro.waiter.main._field1 _field_scode = null;
/**
 * List of _acc_y entries in the same order as the _smoney spinner items. _s_save maps the selected
 * spinner index back to an entry here.
 */
public anywheresoftware.b4a.objects.collections.List _list_of_money = null;
/**
 * Set from _sub_close's result. While it is false, Back goes through the close prompt in
 * _activity_keypress.
 */
public static boolean _b_exit = false;
/**
 * Shared result flag: _s_save, _is_older, _btn_new_click and _sub_close set it and read it back,
 * so each caller sets it to true before the call.
 */
public static boolean _ok = false;
/**
 * True when the loaded row's SNoName is the main-type value. The type-change checks in _s_save
 * compare the spinner against it.
 */
public static boolean _lnoname = false;
public static boolean _noname = false;
/**
 * Re-entry guard. While it is false, the textchanged handlers skip _check_code_coder.
 * _check_code_coder clears it at its start and sets it at its end, so text changes made during the
 * check do not start the check again.
 */
public static boolean _soso = false;
/**
 * Code of the card as last loaded or saved; empty for a new card. _s_save uses it to find child
 * rows and to locate the old code in other tables.
 */
public static String _lcode = "";
/**
 * Code of the row _fill_card loads. _activity_create copies it from main, and _btn_new_click
 * empties it for a new card.
 */
public static String _tcode = "";
/**
 * Parent account code (the CodeR column). It is cleared whenever _check_code_coder finds no
 * matching main-type parent for the typed code.
 */
public static String _coder = "";
public static String _snamekh = "";
public static String _rmoney = "";
public static String _rnoname = "";
/**
 * References through which this activity reaches other modules' settings, database handles and
 * helpers, such as _main and _mod1. Nothing in this class assigns them.
 */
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
 * Looks up "<package>.main" by reflection and calls its initializeProcessGlobals. Any failure is
 * rethrown as a RuntimeException, which stops afterFirstLayout before activity_create is raised.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must be loaded first, because it fills the wrappers that _globals created and that
// the rest of this method colours, labels and reads.
mostCurrent._activity.LoadLayout("L_FrmCard1",mostCurrent.activityBA);
mostCurrent._activity.setColor(mostCurrent._main._backcolor);
mostCurrent._head.setColor(mostCurrent._main._headbackcolor);
// main._xlang 0 selects Arabic text. Any other value selects English in this method.
if (mostCurrent._main._xlang==0) { 
mostCurrent._l_title.setText(BA.ObjectToCharSequence("بطاقة الحساب"));
 }else {
mostCurrent._l_title.setText(BA.ObjectToCharSequence("Account Card"));
 };
// Copying main._tcode here makes _fill_card load that account. A code with no matching row makes
// _fill_card prepare a new card instead.
_tcode = mostCurrent._main._tcode;
_numrec = (int) (0);
mostCurrent._btn_close.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (5)].getObject()));
mostCurrent._btn_new.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (0)].getObject()));
mostCurrent._btn_save.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (14)].getObject()));
// databasetype true means SQLite, which is opened if not yet initialized. false with SType 0 or 1
// means MySQL or MS SQL, opened through mod1._open_database when closed. If opening fails, the
// activity finishes and returns before any fields are built.
if (mostCurrent._main._databasetype==mostCurrent.__c.True) { 
if (mostCurrent._main._sqldb.IsInitialized()==mostCurrent.__c.False) { 
mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
 };
 }else if(mostCurrent._main._databasetype==mostCurrent.__c.False && mostCurrent._main._hosting.SType==0) { 
if (mostCurrent._main._mysqldb.isClosed()) { 
if (mostCurrent._mod1._open_database(mostCurrent.activityBA)) { 
 }else {
mostCurrent._activity.Finish();
if (true) return "";
 };
 };
 }else if(mostCurrent._main._databasetype==mostCurrent.__c.False && mostCurrent._main._hosting.SType==1) { 
if (mostCurrent._main._mssqldb.isClosed()) { 
if (mostCurrent._mod1._open_database(mostCurrent.activityBA)) { 
 }else {
mostCurrent._activity.Finish();
if (true) return "";
 };
 };
 };
// _soso is set before the fields exist. _creating_card must run before _fill_card, because
// _fill_card sets text on, and selects in, the widgets and spinner lists that _creating_card adds
// and fills.
_soso = anywheresoftware.b4a.keywords.Common.True;
_creating_card();
_fill_card(anywheresoftware.b4a.keywords.Common.True);
// After creation, Back goes through the close prompt in _activity_keypress.
_b_exit = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is routed to _sub_close only while _b_exit is false. The negated result tells the key
// handler whether to consume the key, where true keeps the activity open.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _b_exit==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.Not(_sub_close());
 };
return false;
}
public static String  _activity_pause(boolean _usermodified) throws Exception{
// All three handles are closed whichever kind is in use. _activity_resume opens only the active
// one again.
mostCurrent._main._sqldb.Close();
mostCurrent._main._mysqldb.CloseConnection();
mostCurrent._main._mssqldb.CloseConnection();
return "";
}
public static String  _activity_resume() throws Exception{
// Reopens the active database the same way _activity_create does. If a server connection cannot be
// opened, the activity finishes. An already open handle leaves the method with nothing to do.
if (mostCurrent._main._databasetype==mostCurrent.__c.True) { 
if (mostCurrent._main._sqldb.IsInitialized()==mostCurrent.__c.False) { 
mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
 }else {
if (true) return "";
 };
 }else if(mostCurrent._main._databasetype==mostCurrent.__c.False && mostCurrent._main._hosting.SType==0) { 
if (mostCurrent._main._mysqldb.isClosed()) { 
if (mostCurrent._mod1._open_database(mostCurrent.activityBA)) { 
 }else {
mostCurrent._activity.Finish();
 };
 }else {
if (true) return "";
 };
 }else if(mostCurrent._main._databasetype==mostCurrent.__c.False && mostCurrent._main._hosting.SType==1) { 
if (mostCurrent._main._mssqldb.isClosed()) { 
if (mostCurrent._mod1._open_database(mostCurrent.activityBA)) { 
 }else {
mostCurrent._activity.Finish();
 };
 }else {
if (true) return "";
 };
 };
return "";
}
public static String  _btn_close_click() throws Exception{
// _b_exit is reset and then replaced by _sub_close's result: true when closing goes ahead, false
// when the user cancelled or the save failed.
_b_exit = anywheresoftware.b4a.keywords.Common.False;
_b_exit = _sub_close();
return "";
}
public static String  _btn_new_click() throws Exception{
int _res = 0;
_ok = anywheresoftware.b4a.keywords.Common.True;
// The save prompt appears only when main._users_check[0] is true. Cancel sets _ok false and keeps
// the card. Yes runs _s_save, which may itself set _ok false when validation fails, so a failed
// save also keeps the card. No continues without saving.
if (mostCurrent._main._users_check[(int) (0)]==anywheresoftware.b4a.keywords.Common.True) { 
_res = 0;
if (mostCurrent._main._xlang==0) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل تريد الحفظ فبل إنشاء بطاقة جديدة ؟"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"نعم","إلغاء الأمر","لا",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do You Want To Save Before Creating A New Card ?"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_ok = anywheresoftware.b4a.keywords.Common.False;};
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_s_save();};
 };
// A new card keeps the current parent. main._tcoder gets _coder, and _tcode is emptied so
// _fill_card(false) finds no row and takes the new-card branch. There, _mos goes from 1 to 2, a
// suggested code is read for that parent, and _check_code_coder then fixes _mos from the parent's
// Mos.
if (_ok==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._tcoder = _coder;
_tcode = "";
_numrec = (int) (0);
_fill_card(anywheresoftware.b4a.keywords.Common.False);
// Save is enabled here, although _fill_card's _enabled_buttons had just set it from
// main._new_edit.
mostCurrent._btn_save.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _btn_save_click() throws Exception{
_ok = anywheresoftware.b4a.keywords.Common.True;
_s_save();
// The toast appears only when _s_save left _ok true and _xlang is 0 or 1. Failures have already
// shown their own message box.
if (mostCurrent._main._xlang==0 && _ok==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تم حفظ البطاقة بنجاح"),anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._main._xlang==1 && _ok==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Card Was Saved Successfully"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _check_code_coder() throws Exception{
// Clearing _soso first means that text changes made below, such as setting _namer's text, do not
// run this check again through the textchanged handlers.
_soso = anywheresoftware.b4a.keywords.Common.False;
// The parent lookup runs only when the typed code is longer than the parent code and begins with
// it. Example: _coder "12" with code "1203" qualifies. Code "1303", or code "12" itself, does not,
// which gives _mos 1 and an empty _coder.
if (mostCurrent._scode._text().equals("")==anywheresoftware.b4a.keywords.Common.False && _coder.equals("")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._scode._text().length()>_coder.length() && mostCurrent._scode._text().substring((int) (0),_coder.length()).equals(_coder)) { 
mostCurrent._namer._set_temp_id(_coder);
if (mostCurrent._main._databasetype==mostCurrent.__c.True) { 
// Only a row of the main type counts as a parent. Found: _mos is that row's Mos plus 1 and _namer
// shows its Name. Not found: _mos becomes 1 and _coder is emptied, so a later save treats the card
// as having no parent.
mostCurrent._cur1.setObject((android.database.Cursor)(mostCurrent._main._sqldb.ExecQuery2("Select * From [ACC_A] Where [Code] = ? And [SNoName] = 'رئيسي'",new String[]{_coder})));
if (mostCurrent._cur1.getRowCount()>0) { 
mostCurrent._cur1.setPosition((int) (0));
_mos = (byte) (mostCurrent._cur1.GetInt("Mos")+1);
mostCurrent._namer._settext(mostCurrent._cur1.GetString("Name"));
 }else {
_mos = (byte) (1);
_coder = "";
 };
mostCurrent._cur1.Close();
 }else if(mostCurrent._main._databasetype==mostCurrent.__c.False && mostCurrent._main._hosting.SType==0) { 
// The server paths build the same query as text, passing _coder through sqlText for quoting, where
// the SQLite path uses a parameter.
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select * From ACC_A Where Code = '"+sqlText(_coder)+"' And SNoName = 'رئيسي'");
if (mostCurrent._mycur1.RowCount()>0) { 
mostCurrent._mycur1.Position((int) (0));
_mos = (byte) (mostCurrent._mycur1.GetInt("Mos")+1);
mostCurrent._namer._settext(mostCurrent._mycur1.GetString("Name"));
 }else {
_mos = (byte) (1);
_coder = "";
 };
mostCurrent._mycur1.Close();
 }else {
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select * From ACC_A Where Code = '"+sqlText(_coder)+"' And SNoName = 'رئيسي'");
if (mostCurrent._mscur1.RowCount()>0) { 
mostCurrent._mscur1.Position((int) (0));
_mos = (byte) (mostCurrent._mscur1.GetInt("Mos")+1);
mostCurrent._namer._settext(mostCurrent._mscur1.GetString("Name"));
 }else {
_mos = (byte) (1);
_coder = "";
 };
mostCurrent._mscur1.Close();
 };
// The temp id is set again after the lookup, so _namer holds the cleared code when no parent was
// found.
mostCurrent._namer._set_temp_id(_coder);
 }else {
_mos = (byte) (1);
_coder = "";
mostCurrent._namer._set_temp_id(_coder);
 };
// The title always shows the recomputed _mos, whichever branch ran.
if (mostCurrent._main._xlang==0) { 
mostCurrent._l_title.setText(BA.ObjectToCharSequence("بطاقة الحساب - المستوى "+BA.NumberToString(_mos)));
 }else {
mostCurrent._l_title.setText(BA.ObjectToCharSequence("Account Card - Level "+BA.NumberToString(_mos)));
 };
_soso = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _creating_card() throws Exception{
int _height = 0;
int _left = 0;
int _top = 0;
int _pxheight = 0;
int _width = 0;
int _h = 0;
int _x = 0;
net.zalnetro.waiter.main._acc_y _ky = null;
// Each labelled field is bound to this activity BA, with getObject() as the event target and its
// own event name. SCode and NameR events are handled by _scode_textchanged and _namer_textchanged
// below.
mostCurrent._scode._initialize(mostCurrent.activityBA,getObject(),"SCode");
mostCurrent._sname._initialize(mostCurrent.activityBA,getObject(),"SName");
mostCurrent._snoname._initialize(mostCurrent.activityBA,getObject(),"SNoName");
mostCurrent._namekh._initialize(mostCurrent.activityBA,getObject(),"NameKh");
mostCurrent._smoney._initialize(mostCurrent.activityBA,getObject(),"SMoney");
mostCurrent._phone1._initialize(mostCurrent.activityBA,getObject(),"Phone1");
mostCurrent._phone2._initialize(mostCurrent.activityBA,getObject(),"Phone2");
mostCurrent._phone3._initialize(mostCurrent.activityBA,getObject(),"Phone3");
mostCurrent._fax._initialize(mostCurrent.activityBA,getObject(),"Fax");
mostCurrent._note._initialize(mostCurrent.activityBA,getObject(),"Note");
mostCurrent._namer._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"NameR",anywheresoftware.b4a.keywords.Common.Colors.Yellow,(int) (2));
// edText1's top serves as the margin; its height as the row height
_height = mostCurrent._edtext1.getTop();
_pxheight = mostCurrent._edtext1.getHeight();
// x of the second column in the two-column layout
_left = (int) (mostCurrent.__c.PerXToCurrent((float) (50),mostCurrent.activityBA)+_height/(double)2);
// Worked numbers for two columns: a 1080 px wide screen with _edtext1 top 20 gives _left = 540 +
// 10 = 550 and a column width of (1080 − 60) / 2 = 510. The left column spans 20 to 530, the right
// column 550 to 1060, with 20 px between and at each edge.
_top = _height;
_width = 0;
_h = (int) (0);
if (mostCurrent._main._xlang==0) { 
// mod1._screenmod true gives one field per row at the template's width. false pairs fields on
// shared rows. _sname and _note always take a full row.
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
_width = mostCurrent._edtext1.getWidth();
mostCurrent._scode._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,_width,_pxheight);
_top = (int) (_top+_pxheight);
 }else {
_width = (int) ((mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2);
// In the Arabic layout, _scode and the first field of each pair go to the right column at _left,
// giving right-to-left order.
mostCurrent._scode._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_left,_top,_width,_pxheight);
_top = (int) (_top+_pxheight);
 };
mostCurrent._sname._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
mostCurrent._snoname._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._namer._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._namekh._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._smoney._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._phone1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._phone2._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._phone3._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._fax._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._note._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
// Total height is the last row's top plus one row plus a bottom margin. With a margin of 20 and
// rows of 100, a single column places _note at 20 + 10 × 100 = 1020 and gives _h 1140. Two columns
// place it at 620 and give _h 740.
_h = (int) (_top+_pxheight+_height);
 }else {
// In two-column mode only every second field advances _top, so each pair shares a row.
mostCurrent._snoname._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_left,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
mostCurrent._namer._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._namekh._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_left,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
mostCurrent._smoney._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._phone1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_left,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
mostCurrent._phone2._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._phone3._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_left,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
mostCurrent._fax._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._note._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_h = (int) (_top+_pxheight+_height);
 };
mostCurrent._scode._setlabeltext("رمز الحساب : ");
mostCurrent._sname._setlabeltext("إسم الحساب : ");
mostCurrent._snoname._setlabeltext("نوع الحساب : ");
mostCurrent._namer._setlabeltext("الحساب الرئيسي : ");
mostCurrent._namekh._setlabeltext("الحساب الختامي : ");
mostCurrent._smoney._setlabeltext("العملة المعتمدة : ");
mostCurrent._phone1._setlabeltext("هاتف العمل : ");
mostCurrent._phone2._setlabeltext("هاتف المنزل : ");
mostCurrent._phone3._setlabeltext("رقم الموبايل : ");
mostCurrent._fax._setlabeltext("رقم الفاكس : ");
mostCurrent._note._setlabeltext("ملاحظات : ");
 }else {
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
_width = mostCurrent._edtext1.getWidth();
// The English layout mirrors the Arabic one: _scode and the first field of each pair go to the
// left column at the margin, and the second field goes to _left.
mostCurrent._scode._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,_width,_pxheight);
_top = (int) (_top+_pxheight);
 }else {
_width = (int) ((mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2);
mostCurrent._scode._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,_width,_pxheight);
_top = (int) (_top+_pxheight);
 };
mostCurrent._sname._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
mostCurrent._snoname._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._namer._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._namekh._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._smoney._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._phone1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._phone2._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._phone3._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._fax._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._note._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_h = (int) (_top+_pxheight+_height);
 }else {
mostCurrent._snoname._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
mostCurrent._namer._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_left,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._namekh._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
mostCurrent._smoney._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_left,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._phone1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
mostCurrent._phone2._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_left,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._phone3._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
mostCurrent._fax._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_left,_top,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(3*_height))/(double)2),_pxheight);
_top = (int) (_top+_pxheight);
mostCurrent._note._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_height,_top,mostCurrent._edtext1.getWidth(),_pxheight);
_h = (int) (_top+_pxheight+_height);
 };
mostCurrent._scode._setlabeltext("Account Code : ");
mostCurrent._sname._setlabeltext("Account Name : ");
mostCurrent._snoname._setlabeltext("Account Type : ");
mostCurrent._namer._setlabeltext("Main Account : ");
mostCurrent._namekh._setlabeltext("Final Account : ");
mostCurrent._smoney._setlabeltext("Currency : ");
mostCurrent._phone1._setlabeltext("Work Phone : ");
mostCurrent._phone2._setlabeltext("Home Phone : ");
mostCurrent._phone3._setlabeltext("Mobile Number : ");
mostCurrent._fax._setlabeltext("Fax Number : ");
mostCurrent._note._setlabeltext("Notes : ");
 };
// The parent search reads ACC_A rows of the main type only, showing Code and Name columns. The
// column widths are 20%x and 65%x minus 10dip in single-column mode, and 15%x and 45%x minus 10dip
// otherwise.
if (mostCurrent._main._xlang==0) { 
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
mostCurrent._namer._setquery("ACC_A",new String[]{"رمز الحساب","إسم الحساب"},new String[]{"Code","Name"},new String[]{"S","S"},new String[]{"Code","Name"},"SNoName = 'رئيسي'",new String[0],new String[]{"Code"},new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))});
 }else {
mostCurrent._namer._setquery("ACC_A",new String[]{"رمز الحساب","إسم الحساب"},new String[]{"Code","Name"},new String[]{"S","S"},new String[]{"Code","Name"},"SNoName = 'رئيسي'",new String[0],new String[]{"Code"},new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))});
 };
// The spinner order is relied on elsewhere: index 0 is the main-type value, which _fill_card
// compares with SNoName, and index 1 is the other type. _fill_card and _s_save test these indices
// directly.
mostCurrent._snoname._addall(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"رئيسي","فرعي"}));
// _fill_card selects the final-account entry by its text, "Balance Sheet" or its Arabic
// counterpart, so renaming an entry here changes which entry is selected by default.
mostCurrent._namekh._addall(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"التشغيل","المتاجرة","الأرباح والخسائر","الميزانية"}));
 }else {
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
mostCurrent._namer._setquery("ACC_A",new String[]{"Account Code","Account Name"},new String[]{"Code","Name"},new String[]{"S","S"},new String[]{"Code","Name"},"SNoName = 'رئيسي'",new String[0],new String[]{"Code"},new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))});
 }else {
mostCurrent._namer._setquery("ACC_A",new String[]{"Account Code","Account Name"},new String[]{"Code","Name"},new String[]{"S","S"},new String[]{"Code","Name"},"SNoName = 'رئيسي'",new String[0],new String[]{"Code"},new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))});
 };
mostCurrent._snoname._addall(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Main","Part"}));
mostCurrent._namekh._addall(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Operating Account","Trading Account","Gains & Losses","Balance Sheet"}));
 };
// Every field copies the template's text size, so the generated fields match the loaded layout.
mostCurrent._scode._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._sname._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._namer._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._namekh._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._smoney._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._phone1._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._phone2._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._phone3._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._fax._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._note._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._snoname._settextsize(mostCurrent._edtext1.getTextSize());
// Text lengths are set to 9 for the code, 50 for the names, 15 for the phone and fax fields and
// 120 for the note.
mostCurrent._scode._settextlength((int) (9));
mostCurrent._sname._settextlength((int) (50));
mostCurrent._namer._settextlength((int) (50));
mostCurrent._phone1._settextlength((int) (15));
mostCurrent._phone2._settextlength((int) (15));
mostCurrent._phone3._settextlength((int) (15));
mostCurrent._fax._settextlength((int) (15));
mostCurrent._note._settextlength((int) (120));
mostCurrent._phone1._setinputtype(mostCurrent._phone1._input_type_phone());
mostCurrent._phone2._setinputtype(mostCurrent._phone2._input_type_phone());
mostCurrent._phone3._setinputtype(mostCurrent._phone3._input_type_phone());
mostCurrent._fax._setinputtype(mostCurrent._fax._input_type_phone());
// Each hint is copied from the field's own label text, so _setlabeltext has to run before this.
mostCurrent._scode._sethint(mostCurrent._scode._labeltext());
mostCurrent._sname._sethint(mostCurrent._sname._labeltext());
mostCurrent._namer._sethint(mostCurrent._namer._labeltext());
mostCurrent._phone1._sethint(mostCurrent._phone1._labeltext());
mostCurrent._phone2._sethint(mostCurrent._phone2._labeltext());
mostCurrent._phone3._sethint(mostCurrent._phone3._labeltext());
mostCurrent._fax._sethint(mostCurrent._fax._labeltext());
mostCurrent._note._sethint(mostCurrent._note._labeltext());
// The scroll panel gets the height computed during placement, so every row can be scrolled into
// view.
mostCurrent._scrollview1.getPanel().setHeight(_h);
// Currency names are added in list order, which keeps spinner index i matched to entry i of
// _list_of_money for _s_save. An empty list gives a limit of −1 and adds nothing.
mostCurrent._list_of_money = mostCurrent._mod2._read_money(mostCurrent.activityBA,(byte) (0));
{
final int step24 = 1;
final int limit24 = (int) (mostCurrent._list_of_money.getSize()-1);
_x = (int) (0) ;
for (;(step24 > 0 && _x <= limit24) || (step24 < 0 && _x >= limit24) ;_x = ((int)(0 + _x + step24))  ) {
_ky = new net.zalnetro.waiter.main._acc_y();
_ky = (net.zalnetro.waiter.main._acc_y)(mostCurrent._list_of_money.Get(_x));
mostCurrent._smoney._add(_ky.SMoney);
 }
};
return "";
}
public static String  _enabled_buttons() throws Exception{
// Save follows main._new_edit and New follows main._users_checkl[3]. These are set again on every
// _fill_card.
mostCurrent._btn_save.setEnabled(mostCurrent._main._new_edit);
mostCurrent._btn_new.setEnabled(mostCurrent._main._users_checkl[(int) (3)]);
return "";
}
public static String  _fill_card(boolean _new1) throws Exception{
// _new1 true resets parent, type, final account and currency to the defaults held in main. false,
// used by _btn_new_click, keeps the previous card's selections and parent.
if (_new1==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._namer._set_temp_id("");
mostCurrent._snoname._setselectedindex((int) (1));
_coder = "";
_rmoney = mostCurrent._main._users_rmzmoney;
mostCurrent._namer._settext("");
if (mostCurrent._main._xlang==0) { 
mostCurrent._namekh._setselectedindex(mostCurrent._namekh._indexof("الميزانية"));
 }else {
mostCurrent._namekh._setselectedindex(mostCurrent._namekh._indexof("Balance Sheet"));
 };
mostCurrent._smoney._setselectedindex(mostCurrent._smoney._indexof(mostCurrent._main._users_money));
 };
mostCurrent._scode._settext("");
mostCurrent._sname._settext("");
// The text fields and the record keys (_numrec, _lcode, _lnoname) are cleared on every call, so a
// failed lookup always leaves a blank new card.
_mos = (byte) (1);
mostCurrent._fax._settext("");
mostCurrent._phone1._settext("");
mostCurrent._phone2._settext("");
mostCurrent._phone3._settext("");
mostCurrent._note._settext("");
_lnoname = anywheresoftware.b4a.keywords.Common.False;
_numrec = (int) (0);
_lcode = "";
if (mostCurrent._main._databasetype==mostCurrent.__c.True) { 
// A row whose Code equals _tcode is loaded into every field. The Mos, RMoney, Number and Code
// columns become _mos, _rmoney, _numrec and _lcode, which mark the card as an existing record.
mostCurrent._cur1.setObject((android.database.Cursor)(mostCurrent._main._sqldb.ExecQuery2("SELECT * FROM [ACC_A] Where [Code] = ?",new String[]{_tcode})));
if (mostCurrent._cur1.getRowCount()>0) { 
mostCurrent._cur1.setPosition((int) (0));
_mos = (byte) (mostCurrent._cur1.GetInt("Mos"));
_rmoney = mostCurrent._cur1.GetString("RMoney");
_numrec = mostCurrent._cur1.GetInt("Number");
_lcode = mostCurrent._cur1.GetString("Code");
mostCurrent._sname._settext(mostCurrent._cur1.GetString("Name"));
mostCurrent._scode._settext(mostCurrent._cur1.GetString("Code"));
// The type spinner index follows the stored Arabic type text: a match sets index 0 and _lnoname
// true, and anything else sets index 1.
if ((mostCurrent._cur1.GetString("SNoName")).equals("رئيسي")) { 
_lnoname = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._snoname._setselectedindex((int) (0));
 }else {
_lnoname = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._snoname._setselectedindex((int) (1));
 };
// main._tcoder is overwritten with the loaded row's parent code, so a later New starts under the
// same parent.
mostCurrent._main._tcoder = mostCurrent._cur1.GetString("CodeR");
mostCurrent._namer._settext(mostCurrent._cur1.GetString("NameR"));
_coder = mostCurrent._cur1.GetString("CodeR");
if (mostCurrent._main._xlang==0) { 
// The final account is matched against NameKh in Arabic or NameKhE otherwise, because the spinner
// holds the strings of the current language.
mostCurrent._namekh._setselectedindex(mostCurrent._namekh._indexof(mostCurrent._cur1.GetString("NameKh")));
 }else {
mostCurrent._namekh._setselectedindex(mostCurrent._namekh._indexof(mostCurrent._cur1.GetString("NameKhE")));
 };
mostCurrent._smoney._setselectedindex(mostCurrent._smoney._indexof(mostCurrent._cur1.GetString("Money")));
mostCurrent._phone1._settext(mostCurrent._cur1.GetString("Phone1"));
mostCurrent._phone2._settext(mostCurrent._cur1.GetString("Phone2"));
mostCurrent._phone3._settext(mostCurrent._cur1.GetString("Phone3"));
mostCurrent._fax._settext(mostCurrent._cur1.GetString("Fax"));
mostCurrent._note._settext(mostCurrent._cur1.GetString("Note"));
mostCurrent._cur1.Close();
 }else {
// No row: a new card under main._tcoder. _mos becomes 2 here, then _check_code_coder replaces it
// from the parent's Mos, or with 1 when the suggested code does not extend the parent code.
mostCurrent._cur1.Close();
_coder = mostCurrent._main._tcoder;
_mos = (byte) (_mos+1);
mostCurrent._field_scode = mostCurrent._mod2._read_scode(mostCurrent.activityBA,mostCurrent._main._tcoder,"ACC_A");
mostCurrent._snoname._setselectedindex(mostCurrent._snoname._indexof(mostCurrent._field_scode.SNoName));
mostCurrent._namekh._setselectedindex(mostCurrent._namekh._indexof(mostCurrent._field_scode.NameKh));
mostCurrent._smoney._setselectedindex(mostCurrent._smoney._indexof(mostCurrent._field_scode.SMoney));
mostCurrent._scode._settext(mostCurrent._field_scode.SCode);
_check_code_coder();
 };
 }else if(mostCurrent._main._databasetype==mostCurrent.__c.False && mostCurrent._main._hosting.SType==0) { 
// The MySQL and MS SQL branches repeat the SQLite branch, with the code quoted through sqlText.
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM ACC_A Where Code = '"+sqlText(_tcode)+"'");
if (mostCurrent._mycur1.RowCount()>0) { 
mostCurrent._mycur1.Position((int) (0));
_mos = (byte) (mostCurrent._mycur1.GetInt("Mos"));
_rmoney = mostCurrent._mycur1.GetString("RMoney");
_numrec = mostCurrent._mycur1.GetInt("Number");
_lcode = mostCurrent._mycur1.GetString("Code");
mostCurrent._sname._settext(mostCurrent._mycur1.GetString("Name"));
mostCurrent._scode._settext(mostCurrent._mycur1.GetString("Code"));
if ((mostCurrent._mycur1.GetString("SNoName")).equals("رئيسي")) { 
_lnoname = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._snoname._setselectedindex((int) (0));
 }else {
_lnoname = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._snoname._setselectedindex((int) (1));
 };
mostCurrent._main._tcoder = mostCurrent._mycur1.GetString("CodeR");
mostCurrent._namer._settext(mostCurrent._mycur1.GetString("NameR"));
_coder = mostCurrent._mycur1.GetString("CodeR");
if (mostCurrent._main._xlang==0) { 
mostCurrent._namekh._setselectedindex(mostCurrent._namekh._indexof(mostCurrent._mycur1.GetString("NameKh")));
 }else {
mostCurrent._namekh._setselectedindex(mostCurrent._namekh._indexof(mostCurrent._mycur1.GetString("NameKhE")));
 };
mostCurrent._smoney._setselectedindex(mostCurrent._smoney._indexof(mostCurrent._mycur1.GetString("Money")));
mostCurrent._phone1._settext(mostCurrent._mycur1.GetString("Phone1"));
mostCurrent._phone2._settext(mostCurrent._mycur1.GetString("Phone2"));
mostCurrent._phone3._settext(mostCurrent._mycur1.GetString("Phone3"));
mostCurrent._fax._settext(mostCurrent._mycur1.GetString("Fax"));
mostCurrent._note._settext(mostCurrent._mycur1.GetString("Note"));
mostCurrent._mycur1.Close();
 }else {
mostCurrent._mycur1.Close();
_coder = mostCurrent._main._tcoder;
_mos = (byte) (_mos+1);
mostCurrent._field_scode = mostCurrent._mod2._read_scode(mostCurrent.activityBA,mostCurrent._main._tcoder,"ACC_A");
mostCurrent._snoname._setselectedindex(mostCurrent._snoname._indexof(mostCurrent._field_scode.SNoName));
mostCurrent._namekh._setselectedindex(mostCurrent._namekh._indexof(mostCurrent._field_scode.NameKh));
mostCurrent._smoney._setselectedindex(mostCurrent._smoney._indexof(mostCurrent._field_scode.SMoney));
mostCurrent._scode._settext(mostCurrent._field_scode.SCode);
_check_code_coder();
 };
 }else {
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM ACC_A Where Code = '"+sqlText(_tcode)+"'");
if (mostCurrent._mscur1.RowCount()>0) { 
mostCurrent._mscur1.Position((int) (0));
_mos = (byte) (mostCurrent._mscur1.GetInt("Mos"));
_rmoney = mostCurrent._mscur1.GetString("RMoney");
_numrec = mostCurrent._mscur1.GetInt("Number");
_lcode = mostCurrent._mscur1.GetString("Code");
mostCurrent._sname._settext(mostCurrent._mscur1.GetString("Name"));
mostCurrent._scode._settext(mostCurrent._mscur1.GetString("Code"));
if ((mostCurrent._mscur1.GetString("SNoName")).equals("رئيسي")) { 
_lnoname = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._snoname._setselectedindex((int) (0));
 }else {
_lnoname = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._snoname._setselectedindex((int) (1));
 };
mostCurrent._main._tcoder = mostCurrent._mscur1.GetString("CodeR");
mostCurrent._namer._settext(mostCurrent._mscur1.GetString("NameR"));
_coder = mostCurrent._mscur1.GetString("CodeR");
if (mostCurrent._main._xlang==0) { 
mostCurrent._namekh._setselectedindex(mostCurrent._namekh._indexof(mostCurrent._mscur1.GetString("NameKh")));
 }else {
mostCurrent._namekh._setselectedindex(mostCurrent._namekh._indexof(mostCurrent._mscur1.GetString("NameKhE")));
 };
mostCurrent._smoney._setselectedindex(mostCurrent._smoney._indexof(mostCurrent._mscur1.GetString("Money")));
mostCurrent._phone1._settext(mostCurrent._mscur1.GetString("Phone1"));
mostCurrent._phone2._settext(mostCurrent._mscur1.GetString("Phone2"));
mostCurrent._phone3._settext(mostCurrent._mscur1.GetString("Phone3"));
mostCurrent._fax._settext(mostCurrent._mscur1.GetString("Fax"));
mostCurrent._note._settext(mostCurrent._mscur1.GetString("Note"));
mostCurrent._mscur1.Close();
 }else {
mostCurrent._mscur1.Close();
_coder = mostCurrent._main._tcoder;
_mos = (byte) (_mos+1);
mostCurrent._field_scode = mostCurrent._mod2._read_scode(mostCurrent.activityBA,mostCurrent._main._tcoder,"ACC_A");
mostCurrent._snoname._setselectedindex(mostCurrent._snoname._indexof(mostCurrent._field_scode.SNoName));
mostCurrent._namekh._setselectedindex(mostCurrent._namekh._indexof(mostCurrent._field_scode.NameKh));
mostCurrent._smoney._setselectedindex(mostCurrent._smoney._indexof(mostCurrent._field_scode.SMoney));
mostCurrent._scode._settext(mostCurrent._field_scode.SCode);
_check_code_coder();
 };
 };
// The search field's temp id is set to the final _coder and the title is rebuilt from _mos,
// whichever branch ran.
mostCurrent._namer._set_temp_id(_coder);
if (mostCurrent._main._xlang==0) { 
mostCurrent._l_title.setText(BA.ObjectToCharSequence("بطاقة الحساب - المستوى "+BA.NumberToString(_mos)));
 }else {
mostCurrent._l_title.setText(BA.ObjectToCharSequence("Account Card - Level "+BA.NumberToString(_mos)));
 };
// The buttons are reset from main's permission flags at the end of every load.
_enabled_buttons();
return "";
}
/**
 * Runs before activity_create on every creation. It gives the layout fresh wrappers to fill and
 * resets all static form state, so nothing carries over from a previous instance.
 */
public static String  _globals() throws Exception{
mostCurrent._l_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._head = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btn_close = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_new = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_save = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._namer = new net.zalnetro.waiter.searcheditwithlabel();
mostCurrent._scode = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._sname = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._phone1 = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._namekh = new net.zalnetro.waiter.spinnerswithlabel();
mostCurrent._smoney = new net.zalnetro.waiter.spinnerswithlabel();
mostCurrent._snoname = new net.zalnetro.waiter.spinnerswithlabel();
mostCurrent._phone2 = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._phone3 = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._fax = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._note = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._mycur1 = new net.zalnetro.libs.MYSQLCursor();
mostCurrent._mscur1 = new net.zalnetro.libs.MSSQLCursor();
_mos = 0;
_numrec = 0;
mostCurrent._field_scode = new net.zalnetro.waiter.main._field1();
mostCurrent._list_of_money = new anywheresoftware.b4a.objects.collections.List();
_b_exit = false;
_ok = false;
_lnoname = false;
_noname = false;
_soso = false;
_lcode = "";
_tcode = "";
_coder = "";
_snamekh = "";
_rmoney = "";
_rnoname = "";
return "";
}
/**
 * Sets _ok to show whether the typed code may be saved. No row with that code, or a row whose
 * Number equals _numrec, gives true. A row with another Number gives false. Example: while editing
 * Number 7, a code held by row 9 fails. On a new card (_numrec 0), any existing row with the code
 * fails.
 */
public static String  _is_older() throws Exception{
if (mostCurrent._main._databasetype==mostCurrent.__c.True) { 
mostCurrent._cur1.setObject((android.database.Cursor)(mostCurrent._main._sqldb.ExecQuery2("Select [Number] From [ACC_A] Where [Code] = ?",new String[]{mostCurrent._scode._text()})));
if (mostCurrent._cur1.getRowCount()>0) { 
mostCurrent._cur1.setPosition((int) (0));
if (_numrec==mostCurrent._cur1.GetInt("Number")) { 
_ok = anywheresoftware.b4a.keywords.Common.True;
 }else if(_numrec!=mostCurrent._cur1.GetInt("Number")) { 
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_ok = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._cur1.Close();
 }else if(mostCurrent._main._databasetype==mostCurrent.__c.False && mostCurrent._main._hosting.SType==0) { 
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select Number From ACC_A Where Code = '"+sqlText(mostCurrent._scode._text())+"'");
if (mostCurrent._mycur1.RowCount()>0) { 
mostCurrent._mycur1.Position((int) (0));
if (_numrec==mostCurrent._mycur1.GetInt("Number")) { 
_ok = anywheresoftware.b4a.keywords.Common.True;
 }else if(_numrec!=mostCurrent._mycur1.GetInt("Number")) { 
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_ok = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._mycur1.Close();
 }else {
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select Number From ACC_A Where Code = '"+sqlText(mostCurrent._scode._text())+"'");
if (mostCurrent._mscur1.RowCount()>0) { 
mostCurrent._mscur1.Position((int) (0));
if (_numrec==mostCurrent._mscur1.GetInt("Number")) { 
_ok = anywheresoftware.b4a.keywords.Common.True;
 }else if(_numrec!=mostCurrent._mscur1.GetInt("Number")) { 
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_ok = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._mscur1.Close();
 };
return "";
}
public static String  _namer_textchanged(String _tempid,String _text) throws Exception{
// _coder follows the search field's temp id even while _soso is false. Only the prefix check is
// skipped then.
_coder = _tempid;
if (_soso==anywheresoftware.b4a.keywords.Common.True) { 
_check_code_coder();};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Quotes a value for the SQL text built by hand in this class. null passes through unchanged. For
 * MySQL hosting, backslashes are doubled first, and single quotes are doubled for every database.
 * Example: O'B\x becomes O''B\\x for MySQL and O''B\x otherwise.
 */
private static String sqlText(String _value) {
if (_value == null) return null;
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==0) {
_value = _value.replace("\\", "\\\\");
}
return _value.replace("'", "''");
}
public static String  _s_save() throws Exception{
net.zalnetro.waiter.main._acc_y _cm = null;
String _vdate = "";
boolean _su = false;
_cm = new net.zalnetro.waiter.main._acc_y();
_vdate = "";
// _open_net is paired with _close_net on both exits: the early return after the sub-account check
// and the end of the method.
mostCurrent._mod1._open_net(mostCurrent.activityBA);
// The selected spinner index is used to pick an entry of _list_of_money. This only works because
// creating_card filled the spinner from that list in the same order. With nothing selected the
// list is not read, and the currency check below reports it.
if (mostCurrent._smoney._selectedindex()>=0) { 
_cm = (net.zalnetro.waiter.main._acc_y)(mostCurrent._list_of_money.Get(mostCurrent._smoney._selectedindex()));
_rmoney = _cm.RMoney;
 };
_vdate = mostCurrent._mod1._get_date(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// An empty code is filled with a suggested one before validation. It is based on main._tcoder when
// there is no parent, otherwise on _coder.
if ((mostCurrent._scode._text().trim()).equals("") && _coder.equals("")) { 
mostCurrent._field_scode = mostCurrent._mod2._read_scode(mostCurrent.activityBA,mostCurrent._main._tcoder,"ACC_A");
mostCurrent._scode._settext(mostCurrent._field_scode.SCode);
 }else if((mostCurrent._scode._text().trim()).equals("") && _coder.equals("") == false) { 
mostCurrent._field_scode = mostCurrent._mod2._read_scode(mostCurrent.activityBA,_coder,"ACC_A");
mostCurrent._scode._settext(mostCurrent._field_scode.SCode);
 };
// _su records whether any row names _lcode as its parent, meaning the card has children. For a new
// card, _lcode is empty, but the checks that read _su also need _lnoname true or a non-empty
// _lcode, and _fill_card clears both for a new card.
_su = false;
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._cur1.setObject((android.database.Cursor)(mostCurrent._main._sqldb.ExecQuery2("SELECT * FROM ACC_A Where [CodeR] = ?",new String[]{_lcode})));
if (mostCurrent._cur1.getRowCount()==0) { 
_su = anywheresoftware.b4a.keywords.Common.False;
 }else {
_su = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._cur1.Close();
 }else if(mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==0) { 
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM ACC_A Where CodeR = '"+sqlText(_lcode)+"'");
if (mostCurrent._mycur1.RowCount()==0) { 
_su = anywheresoftware.b4a.keywords.Common.False;
 }else {
_su = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._mycur1.Close();
 }else {
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM ACC_A Where CodeR = '"+sqlText(_lcode)+"'");
if (mostCurrent._mscur1.RowCount()==0) { 
_su = anywheresoftware.b4a.keywords.Common.False;
 }else {
_su = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._mscur1.Close();
 };
// Runs the prefix check again against the final code. A code that no longer extends its parent's
// code clears _coder before the checks below read it.
_check_code_coder();
// The checks run in order and the first failure wins: missing name, missing currency, sub-account
// with no parent, parent code with no parent name, main account with children turned into a
// sub-account, existing sub-account turned into a main account.
if ((mostCurrent._sname._text().trim()).equals("")) { 
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("أدخل إسم الحساب أولاً"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Type Account Name !"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
_ok = anywheresoftware.b4a.keywords.Common.False;
 }else if(mostCurrent._smoney._selecteditem().equals("")) { 
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("أدخل العملة المعتمدة أولاً"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Type The Currency Name !"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
_ok = anywheresoftware.b4a.keywords.Common.False;
 }else if(mostCurrent._snoname._selectedindex()==1 && _coder.equals(""))  {
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("لا تستطيع إدخال حساب فرعي دون حساب رئيسي"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You May Not Enter The Sub-Account Without The Main-Account !"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
_ok = anywheresoftware.b4a.keywords.Common.False;
// Only this failure returns early. The others fall through to the shared _close_net at the end.
mostCurrent._mod1._close_net(mostCurrent.activityBA);
if (true) return "";
 }else if(_coder.equals("") == false && mostCurrent._namer._text().equals(""))  {
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("إما الحساب الرئيسي المدخل غير موجود ، أو غير مناسب للحساب الحالي"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Either The Main Account Does Not Exist, Or Is Not Appropriate For The Current Account !"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
_ok = anywheresoftware.b4a.keywords.Common.False;
 }else if(mostCurrent._snoname._selectedindex()==1 && _su==anywheresoftware.b4a.keywords.Common.True && _lnoname==anywheresoftware.b4a.keywords.Common.True)  {
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("لا تستطيع تعديل نوع الحساب لوجود حسابات فرعية تابعة له"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Can Not Edit The Type Of Account For The Existence Of The Accounts Of A Subsidiary !"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
_ok = anywheresoftware.b4a.keywords.Common.False;
// a new card (no _lcode) has no type to change
 }else if(mostCurrent._snoname._selectedindex()==0 && _lnoname==anywheresoftware.b4a.keywords.Common.False && _lcode.equals("")==false)  {
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("لا تستطيع تعديل نوع الحساب لوجود حركة حسابية له"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Can Not Edit The Type Of Account For The Existence Of The Movement Of A Calculation !"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
_ok = anywheresoftware.b4a.keywords.Common.False;
 }else {
// Validation passed, so the code is checked for duplicates. When _ok is false, the else branch
// below offers a new code instead of writing.
_is_older();
if (_ok==anywheresoftware.b4a.keywords.Common.True) { 
if (_numrec==0) { 
// Every save is an UPDATE keyed by Number. A new card first gets an empty row from
// mod1._add_rec_empty, whose returned Number is then kept in _numrec.
_numrec = mostCurrent._mod1._add_rec_empty(mostCurrent.activityBA,(byte) (10),"ACC_A");};
// When a main account with children is re-coded, rows whose CodeR holds the old code are
// pointed at the new code and name.
if (mostCurrent._snoname._selectedindex()==0 && _su==anywheresoftware.b4a.keywords.Common.True && _lcode.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_A",new String[]{"NameR","CodeR"},new String[]{mostCurrent._sname._text(),mostCurrent._scode._text()}," Where [CodeR] = '"+sqlText(_lcode)+"'");
 }else {
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_A","NameR = '"+sqlText(mostCurrent._sname._text())+"', CodeR = '"+sqlText(mostCurrent._scode._text())+"'"," Where CodeR = '"+sqlText(_lcode)+"'");
 };
 };
// _noname mirrors the type spinner: index 0 gives true and index 1 gives false.
if (mostCurrent._snoname._selectedindex()==0) { 
_noname = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._snoname._selectedindex()==1) { 
_noname = anywheresoftware.b4a.keywords.Common.False;};
// The type and final-account texts are stored in Arabic whatever the language. English selections
// go through _to_arabic, and the English columns SNoNameE and NameKhE are derived back with
// _to_english.
if (mostCurrent._main._xlang==0) { 
_rnoname = mostCurrent._snoname._selecteditem();};
if (mostCurrent._main._xlang==1) { 
_rnoname = mostCurrent._mod1._to_arabic(mostCurrent.activityBA,mostCurrent._snoname._selecteditem());};
if (mostCurrent._main._xlang==0) { 
_snamekh = mostCurrent._namekh._selecteditem();};
if (mostCurrent._main._xlang==1) { 
_snamekh = mostCurrent._mod1._to_arabic(mostCurrent.activityBA,mostCurrent._namekh._selecteditem());};
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True) { 
// Writes every form column, the user name and the date to the row whose Number is _numrec.
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_A",new String[]{"Code","Name","CodeR","NameR","Mos","NoName","SNoName","SNoNameE","NameKh","NameKhE","Money","RMoney","Note","Phone1","Phone2","Phone3","Fax","UserName","LastDate"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text(),_coder,mostCurrent._namer._text(),BA.NumberToString(_mos),BA.ObjectToString(_noname),_rnoname,mostCurrent._mod1._to_english(mostCurrent.activityBA,_rnoname),_snamekh,mostCurrent._mod1._to_english(mostCurrent.activityBA,_snamekh),mostCurrent._smoney._selecteditem(),_rmoney,mostCurrent._note._text(),mostCurrent._phone1._text(),mostCurrent._phone2._text(),mostCurrent._phone3._text(),mostCurrent._fax._text(),mostCurrent._main._users_username,_vdate}," Where [Number] = "+BA.NumberToString(_numrec));
 }else {
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_A","Code = '"+sqlText(mostCurrent._scode._text())+"', Name = '"+sqlText(mostCurrent._sname._text())+"', CodeR = '"+sqlText(_coder)+"', NameR = '"+sqlText(mostCurrent._namer._text())+"', Mos = "+BA.NumberToString(_mos)+", NoName = "+mostCurrent._mod1._change_to_string(mostCurrent.activityBA,_noname)+", SNoName = '"+sqlText(_rnoname)+"', SNoNameE = '"+sqlText(mostCurrent._mod1._to_english(mostCurrent.activityBA,_rnoname))+"', NameKh = '"+sqlText(_snamekh)+"', NameKhE = '"+sqlText(mostCurrent._mod1._to_english(mostCurrent.activityBA,_snamekh))+"', Money = '"+sqlText(mostCurrent._smoney._selecteditem())+"', RMoney = '"+sqlText(_rmoney)+"', Note = '"+sqlText(mostCurrent._note._text())+"', Phone1 = '"+sqlText(mostCurrent._phone1._text())+"', Phone2 = '"+sqlText(mostCurrent._phone2._text())+"', Phone3 = '"+sqlText(mostCurrent._phone3._text())+"', Fax = '"+sqlText(mostCurrent._fax._text())+"', UserName = '"+sqlText(mostCurrent._main._users_username)+"', LastDate = '"+sqlText(_vdate)+"'"," Where Number = "+BA.NumberToString(_numrec));
 };
mostCurrent._main._is_save = anywheresoftware.b4a.keywords.Common.True;
// Only a card that was already saved copies its code and name into other tables. Most are matched
// on the record's Number in a NumCode column with a non-empty code, while Stock_D and Others are
// matched on the old code text in _lcode. This runs on every such save, even when neither code nor
// name changed.
if (_lcode.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_D",new String[]{"CodeD","NameD"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [CodeD] <> '' And [NumCodeD] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_E",new String[]{"Code","Name"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code] <> '' And [NumCode] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_K",new String[]{"Code1","Name1"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code1] <> '' And [NumCode1] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_K",new String[]{"Code2","Name2"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code2] <> '' And [NumCode2] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_K",new String[]{"Code3","Name3"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code3] <> '' And [NumCode3] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_S",new String[]{"Code1","Name1"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code1] <> '' And [NumCode1] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_S",new String[]{"Code2","Name2"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code2] <> '' And [NumCode2] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Stock_D",new String[]{"CodeA"},new String[]{mostCurrent._scode._text()}," Where [CodeA] = '"+sqlText(_lcode)+"'");
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Stock_F",new String[]{"Code","Name"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code] <> '' And [NumCode] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Stock_L",new String[]{"Code","Name"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code] <> '' And [NumCode] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Emp_B",new String[]{"Code1","Name1"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code1] <> '' And [NumCode1] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Emp_B",new String[]{"Code2","Name2"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code2] <> '' And [NumCode2] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Emp_B",new String[]{"Code3","Name3"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code3] <> '' And [NumCode3] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"Code1","Name1"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code1] <> '' And [NumCode1] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"Code2","Name2"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code2] <> '' And [NumCode2] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"Code3","Name3"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code3] <> '' And [NumCode3] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"Code4","Name4"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code4] <> '' And [NumCode4] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"Code5","Name5"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code5] <> '' And [NumCode5] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"Code6","Name6"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code6] <> '' And [NumCode6] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"Code7","Name7"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code7] <> '' And [NumCode7] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"Code8","Name8"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code8] <> '' And [NumCode8] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"Code9","Name9"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code9] <> '' And [NumCode9] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"Code10","Name10"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code10] <> '' And [NumCode10] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"Code11","Name11"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code11] <> '' And [NumCode11] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"Code12","Name12"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code12] <> '' And [NumCode12] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"Code13","Name13"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code13] <> '' And [NumCode13] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"Code14","Name14"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Code14] <> '' And [NumCode14] = "+BA.NumberToString(_numrec));
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Others",new String[]{"Text05","Text06"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Text05] = '"+sqlText(_lcode)+"'");
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Others",new String[]{"Text17","Text18"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Text17] = '"+sqlText(_lcode)+"'");
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Others",new String[]{"Text19","Text20"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [Text19] = '"+sqlText(_lcode)+"'");
 }else {
// The server branch issues the same updates as hand-built SQL text, quoting every value through
// sqlText.
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_D","CodeD = '"+sqlText(mostCurrent._scode._text())+"', NameD = '"+sqlText(mostCurrent._sname._text())+"'"," Where CodeD <> '' And NumCodeD = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_E","Code = '"+sqlText(mostCurrent._scode._text())+"', Name = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code <> '' And NumCode = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_K","Code1 = '"+sqlText(mostCurrent._scode._text())+"', Name1 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code1 <> '' And NumCode1 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_K","Code2 = '"+sqlText(mostCurrent._scode._text())+"', Name2 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code2 <> '' And NumCode2 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_K","Code3 = '"+sqlText(mostCurrent._scode._text())+"', Name3 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code3 <> '' And NumCode3 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_S","Code1 = '"+sqlText(mostCurrent._scode._text())+"', Name1 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code1 <> '' And NumCode1 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_S","Code2 = '"+sqlText(mostCurrent._scode._text())+"', Name2 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code2 <> '' And NumCode2 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Stock_D","CodeA = '"+sqlText(mostCurrent._scode._text())+"'"," Where CodeA = '"+sqlText(_lcode)+"'");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Stock_F","Code = '"+sqlText(mostCurrent._scode._text())+"', Name = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code <> '' And NumCode = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Stock_L","Code = '"+sqlText(mostCurrent._scode._text())+"', Name = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code <> '' And NumCode = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Emp_B","Code1 = '"+sqlText(mostCurrent._scode._text())+"', Name1 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code1 <> '' And NumCode1 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Emp_B","Code2 = '"+sqlText(mostCurrent._scode._text())+"', Name2 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code2 <> '' And NumCode2 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Emp_B","Code3 = '"+sqlText(mostCurrent._scode._text())+"', Name3 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code3 <> '' And NumCode3 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","Code1 = '"+sqlText(mostCurrent._scode._text())+"', Name1 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code1 <> '' And NumCode1 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","Code2 = '"+sqlText(mostCurrent._scode._text())+"', Name2 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code2 <> '' And NumCode2 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","Code3 = '"+sqlText(mostCurrent._scode._text())+"', Name3 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code3 <> '' And NumCode3 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","Code4 = '"+sqlText(mostCurrent._scode._text())+"', Name4 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code4 <> '' And NumCode4 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","Code5 = '"+sqlText(mostCurrent._scode._text())+"', Name5 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code5 <> '' And NumCode5 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","Code6 = '"+sqlText(mostCurrent._scode._text())+"', Name6 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code6 <> '' And NumCode6 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","Code7 = '"+sqlText(mostCurrent._scode._text())+"', Name7 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code7 <> '' And NumCode7 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","Code8 = '"+sqlText(mostCurrent._scode._text())+"', Name8 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code8 <> '' And NumCode8 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","Code9 = '"+sqlText(mostCurrent._scode._text())+"', Name9 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code9 <> '' And NumCode9 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","Code10 = '"+sqlText(mostCurrent._scode._text())+"', Name10 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code10 <> '' And NumCode10 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","Code11 = '"+sqlText(mostCurrent._scode._text())+"', Name11 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code11 <> '' And NumCode11 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","Code12 = '"+sqlText(mostCurrent._scode._text())+"', Name12 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code12 <> '' And NumCode12 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","Code13 = '"+sqlText(mostCurrent._scode._text())+"', Name13 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code13 <> '' And NumCode13 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","Code14 = '"+sqlText(mostCurrent._scode._text())+"', Name14 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Code14 <> '' And NumCode14 = "+BA.NumberToString(_numrec));
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Others","Text05 = '"+sqlText(mostCurrent._scode._text())+"', Text06 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Text05 = '"+sqlText(_lcode)+"'");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Others","Text17 = '"+sqlText(mostCurrent._scode._text())+"', Text18 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Text17 = '"+sqlText(_lcode)+"'");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Others","Text19 = '"+sqlText(mostCurrent._scode._text())+"', Text20 = '"+sqlText(mostCurrent._sname._text())+"'"," Where Text19 = '"+sqlText(_lcode)+"'");
 };
 };
// After a successful write, the card becomes the saved record. Its code becomes _lcode and _tcode,
// and its type becomes _lnoname, so the next save checks type changes against what was just
// stored.
_lcode = mostCurrent._scode._text();
_lnoname = _noname;
mostCurrent._main._tcoder = _coder;
_tcode = mostCurrent._scode._text();
 }else {
// The code belongs to another row. The user is told, a fresh code is suggested for the current
// parent, and _ok is set to false so callers such as _sub_close and _btn_new_click do not go on.
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("رمز الحساب المدخل موجود مسبقاً ، سيتم تغييره أوتوماتيكياً ، قم بالحفظ من جديد"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Account Code Entry Already Exists, Will Be Changed Automatically, Save Again !"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
mostCurrent._field_scode = mostCurrent._mod2._read_scode(mostCurrent.activityBA,_coder,"ACC_A");
mostCurrent._scode._settext(mostCurrent._field_scode.SCode);
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 };
mostCurrent._mod1._close_net(mostCurrent.activityBA);
return "";
}
public static String  _scode_textchanged(String _oldtext,String _newtext) throws Exception{
// Runs the prefix check on each code edit once the card is built, so the title's level and the
// parent field follow the typed code.
if (_soso==anywheresoftware.b4a.keywords.Common.True) { 
_check_code_coder();};
return "";
}
public static boolean  _sub_close() throws Exception{
int _res = 0;
// Returns whether closing goes ahead. When main._users_check[3] is true, the user is asked first.
// Cancel returns false and keeps the card. Yes saves, and the activity closes only if the save
// left _ok true. No closes at once. Without that flag, the activity finishes and true is returned.
_ok = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._main._users_check[(int) (3)]==anywheresoftware.b4a.keywords.Common.True) { 
_res = 0;
if (mostCurrent._main._xlang==0) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل تريد الحفظ قبل الإغلاق ؟"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"نعم","إلغاء الأمر","لا",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do You Want To Save Before Closing ?"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_ok = anywheresoftware.b4a.keywords.Common.False;};
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_s_save();};
// _b_exit takes the same value, so after a confirmed close _activity_keypress stops sending Back
// through the prompt.
_b_exit = _ok;
if (_ok==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();};
 }else {
_b_exit = _ok;
mostCurrent._activity.Finish();
 };
if (true) return _b_exit;
return false;
}
}
