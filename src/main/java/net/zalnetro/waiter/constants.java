/*
 * Runs the settings screen where the logged-in user edits shared options, defaults, titles, number
 * formats and receipt header and footer lines. The Android callbacks hand control to processBA,
 * which raises activity_create, activity_resume, activity_pause and key events into the static
 * underscore methods lower down. Those methods reach the live instance only through mostCurrent
 * and read and write the user's values held in main. On create the screen opens the database,
 * builds its rows with _creating_card and fills them with _fill_card. _s_save writes to SQLite or
 * to the server and reloads main, and _sub_close decides whether the screen may close.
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
 * Activity module Constants, the public constants editor (started from the menu sliding list, permission
 * 167). It shows the logged-in user's constants as main holds them after mod2._read_constants: the
 * Constants options and defaults and the ACC_T receipt rows 7-16. Save writes them back and reads them
 * again, so main's _users_* values follow at once.
 *
 * The activity runs in full screen without a title. It routes lifecycle, menu, key and permission
 * callbacks into named events on processBA. mostCurrent points to the instance currently in front,
 * or null while paused.
 */
public class constants extends Activity implements B4AActivity{
	public static constants mostCurrent;
	/**
	 * Set once WaitForLayout has seen a real width. Each onCreate resets it, so every new instance
	 * polls again before its create code runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It selects the
	 * process setup in onCreate and is handed to activity_create as its first-time flag.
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
     * Held weakly so that remembering a paused instance does not keep it from being collected.
     */
    public static WeakReference<Activity> previousOne;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// processBA and the device scale are set up once per process. A later instance instead
		// finishes the one recorded as paused, so only one copy stays alive.
		if (isFirst) {
			// Built on the application context rather than on this activity, so the static field
			// does not keep a finished activity alive.
			processBA = new BA(this.getApplicationContext(), null, null, "net.zalnetro.waiter", "net.zalnetro.waiter.constants");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (constants).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so this order is fixed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // The activity-level BA is cleared until afterFirstLayout creates the new one.
        processBA.sharedProcessBA.activityBA = null;
		// The BALayout is the root view, and every layout and view of this screen is added below
		// it.
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is only posted here when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * This polls every 5 ms until the layout has a nonzero width. It then pins the layout params
	 * to the measured size, so the create code sees real dimensions.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // A paused or finished activity clears mostCurrent, which stops the polling.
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
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout, and then it
        // must not run create.
        if (this != mostCurrent)
			return;
		// Each instance gets its own activity-level BA, tied to its layout. processBA keeps only a
		// weak reference to it.
		activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.constants");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        // The event prefix "activity" is what turns runtime events into names such as
        // activity_keypress.
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.constants", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Both initializers must run before activity_create, because _activity_create and
        // _creating_card use the view wrappers that _globals creates. Without them those fields
        // would still be null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (constants) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as it stands and only cleared afterwards, so the first create of the
        // process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished or replaced this activity, so resume is only raised
		// while it is still current.
		if (this != mostCurrent)
			return;
        // The paused flag is cleared before activity_resume is raised, so the event runs against
        // an active screen.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (constants) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection because it only exists from API 11.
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
		// The list is created on the first item. Items must be added before onCreateOptionsMenu
		// reads them.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is only enabled when a handler for its click exists.
            // Reflection keeps this off older APIs, and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu, and the items added here are then skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false keeps Android from showing a menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 asks the platform to show the item in the action bar if
				        // there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The listener raises the lower-cased event name plus "_click". An item with event
			// name "Save" raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
				
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This is the platform id of the action bar home item.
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
    // The hook result is ignored, and the menu is always shown.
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
       // Only raised when a handler exists, so screens without one pay no event cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the sender of the click event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return constants.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // Whether the key sub exists is looked up once per instance and then cached.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // From API 18 the back key is reported as consumed at once. The event runs later from
            // the handler.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Keys other than back, and back below API 18, run the event at once, and its
                // result decides whether the key is consumed.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true means the key is handled. An explicit false on back finishes
			// the activity.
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
        // The key-up path mirrors onKeyDown without the back-key special case. A false result only
        // falls through to the platform and never finishes the activity.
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
		// Storing the new intent means later getIntent calls see the newest one and not the one
		// that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout completes has no activity wrapper, so no events are
        // raised.
        if (_activity == null)
            return;
		// Any open message box is dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (constants) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed, so the event can tell a close apart from a move to
        // the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes the pending layout poll and resume messages return without
        // acting.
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
		// Clearing the reference on destroy keeps the next onCreate from finishing an instance
		// that is already gone.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Resume makes this instance current again, which lets pending layout and resume messages
        // act on it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * The queued message holds the activity weakly, so a posted resume does not keep a
    	 * destroyed screen in memory.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The resume event is skipped if another instance became current or this one was
			// collected.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (constants) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first, and the hook then gets only the two codes without
		// the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising globals runs _globals, which gives this instance new view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults is read at the same index as permissions, so each name is reported with its
        // own outcome.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // Zero is PackageManager.PERMISSION_GRANTED. Each permission raises its own event.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
                            
        }
        
    }
    public static void initializeProcessGlobals() {
        try {
            // Process globals live on the main class and are reached by reflection. Any failure is
            // rethrown and aborts startup.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            // Wrapping in RuntimeException lets the checked reflection errors leave this method.
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _actoolbarlight1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel0 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_close = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_save = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _vs = null;
/**
 * Six checkboxes. Box i shows and saves users_check column _checkno[i].
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _checks = null;
public net.zalnetro.waiter.texteditwithlabel _stock = null;
public net.zalnetro.waiter.spinnerswithlabel _sgroup = null;
public net.zalnetro.waiter.texteditwithlabel _kind = null;
public net.zalnetro.waiter.spinnerswithlabel _money = null;
public net.zalnetro.waiter.spinnerswithlabel _money1 = null;
public net.zalnetro.waiter.spinnerswithlabel _saleprice = null;
public net.zalnetro.waiter.spinnerswithlabel _purprice = null;
/**
 * Three title fields, saved as Title1 to Title3.
 */
public net.zalnetro.waiter.texteditwithlabel[] _titles = null;
public net.zalnetro.waiter.texteditwithlabel _digits = null;
public net.zalnetro.waiter.texteditwithlabel _year = null;
public net.zalnetro.waiter.texteditwithlabel _invdigit = null;
/**
 * Five header and five footer fields. _line maps them to ACC_T rows 7 to 11 and 12 to 16.
 */
public net.zalnetro.waiter.texteditwithlabel[] _header = null;
public net.zalnetro.waiter.texteditwithlabel[] _footer = null;
// The Check columns the present code reads: 0 save before a new card, 2 daily backup, 3 save before
// closing, 4 receipt number with year and digits, 28 logo in the printed header, 33 rate direction.
public static int[] _checkno = null;
/**
 * True once the screen has been let go by _sub_close. While it is true, the back key is no longer
 * intercepted.
 */
public static boolean _b_exit = false;
/**
 * The code here reaches main, mod1 and mod2 through these references.
 */
public net.zalnetro.waiter.main _main = null;
public net.zalnetro.waiter.mod1 _mod1 = null;
public net.zalnetro.waiter.frma201 _frma201 = null;
public net.zalnetro.waiter.frmn101 _frmn101 = null;
public net.zalnetro.waiter.frma208 _frma208 = null;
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
 * The layout must load first, because the colours, sizes and panels used below come from its
 * views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_Constants",mostCurrent.activityBA);
// The background and header colours come from main, so this screen matches the rest of the app.
mostCurrent._activity.setColor(mostCurrent._main._backcolor);
mostCurrent._panel0.setColor(mostCurrent._main._headbackcolor);
mostCurrent._actoolbarlight1.setColor(mostCurrent._main._headbackcolor);
mostCurrent._panel1.setColor(mostCurrent._main._headbackcolor);
// An xlang of 0 selects the Arabic texts here and in every other language branch, and any other
// value selects English.
if (mostCurrent._main._xlang==0) { 
mostCurrent._actoolbarlight1.setText(BA.ObjectToCharSequence("الثوابت العامة"));
 }else {
mostCurrent._actoolbarlight1.setText(BA.ObjectToCharSequence("Public Constants"));
 };
// On a failed connection _open_db has already finished the activity, so the card is neither built
// nor filled.
if (anywheresoftware.b4a.keywords.Common.Not(_open_db())) { 
return "";};
_creating_card();
_fill_card();
// A fresh screen starts with _b_exit false, so the first back press goes through _sub_close.
_b_exit = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// If _sub_close closes the screen it returns true and this returns false, and runDirectly then
// finishes on back as well. A cancelled dialog returns false here, and true is returned, so the
// key is consumed and the screen stays open.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && anywheresoftware.b4a.keywords.Common.Not(_b_exit)) { 
return anywheresoftware.b4a.keywords.Common.Not(_sub_close());
 };
return false;
}
/**
 * All three connections are closed on every pause, whichever database type is active. Resume
 * reopens only the active one.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._main._sqldb.Close();
mostCurrent._main._mysqldb.CloseConnection();
mostCurrent._main._mssqldb.CloseConnection();
return "";
}
public static String  _activity_resume() throws Exception{
// The result is ignored here, because on failure _open_db has already finished the activity.
_open_db();
return "";
}
public static String  _btn_close_click() throws Exception{
// _b_exit is cleared first, and then holds whatever _sub_close decided.
_b_exit = anywheresoftware.b4a.keywords.Common.False;
_b_exit = _sub_close();
return "";
}
public static String  _btn_save_click() throws Exception{
// The toast follows _s_save. An exception thrown by the save leaves this method before any toast
// is shown.
_s_save();
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تم الحفظ بنجاح"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Saved Successfully"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
// The buttons go into panel1 and one field per row into the scroll view that fills panel2.
public static String  _creating_card() throws Exception{
int _m = 0;
int _w = 0;
int _h = 0;
int _hc = 0;
int _y = 0;
int _i = 0;
String[] _cap = null;
String[] _lines = null;
anywheresoftware.b4a.objects.ActivityWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _l = null;
// Sizes scale with density and main._reheight. At density 2 and reheight 1, _m is 20 px, _h (text
// row) is 120 px and _hc (checkbox row) is 80 px.
_m = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_w = (int) (mostCurrent._panel2.getWidth()-_m*2);
_h = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))*mostCurrent._main._reheight);
_hc = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))*mostCurrent._main._reheight);
mostCurrent._btn_close.Initialize(mostCurrent.activityBA,"Btn_Close");
mostCurrent._btn_save.Initialize(mostCurrent.activityBA,"Btn_Save");
mostCurrent._btn_close.SetBackgroundImage(mostCurrent._main._images_service[(int) (5)].getObject());
mostCurrent._btn_save.SetBackgroundImage(mostCurrent._main._images_service[(int) (14)].getObject());
// The buttons are squares whose side is the panel1 height less one margin. They sit half a margin
// from the top, with close at the left edge and save at the right edge.
_y = (int) (mostCurrent._panel1.getHeight()-_m);
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._btn_close.getObject()),_m,_m/2,_y,_y);
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._btn_save.getObject()),(int) (mostCurrent._panel1.getWidth()-_m-_y),_m/2,_y,_y);
// The scroll view fills panel2, and every field row goes into its inner panel.
mostCurrent._vs.Initialize(mostCurrent.activityBA,mostCurrent._panel2.getHeight());
mostCurrent._panel2.AddView((android.view.View)(mostCurrent._vs.getObject()),(int) (0),(int) (0),mostCurrent._panel2.getWidth(),mostCurrent._panel2.getHeight());
// The inner panel is wrapped as an ActivityWrapper so the helper classes' _addtoactivity can place
// views into it.
_p = (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._vs.getPanel().getObject()));
if (mostCurrent._main._xlang==0) { 
_cap = new String[]{"السؤال عن الحفظ قبل بطاقة جديدة","نسخة احتياطية يومية تلقائية","السؤال عن الحفظ قبل الإغلاق","رقم الإيصال بالسنة وعدد الخانات","الشعار في ترويسة الطباعة","الضرب بسعر الصرف"};
 }else {
_cap = new String[]{"Ask To Save Before A New Card","Automatic Daily Backup","Ask To Save Before Closing","Receipt Number With Year And Digits","Logo In The Printed Header","Multiply By The Exchange Rate"};
 };
// Checkbox rows start one margin down. With _m 20 and _hc 80, the six boxes end at 20 + 6×80 =
// 500, and the first text row then starts at 520.
_y = _m;
for (_i = 0; _i <= 5; _i++) {
mostCurrent._checks[_i].Initialize(mostCurrent.activityBA,"Checks");
mostCurrent._checks[_i].setText(BA.ObjectToCharSequence("   "+_cap[_i]));
mostCurrent._checks[_i].setTextSize((float) (14*mostCurrent._main._reheight));
mostCurrent._checks[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._checks[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._vs.getPanel().AddView((android.view.View)(mostCurrent._checks[_i].getObject()),_m,_y,_w,_hc);
_y = (int) (_y+_hc);
}
if (mostCurrent._main._xlang==0) { 
_cap = new String[]{"المستودع الافتراضي","المجموعة الافتراضية","طريقة الدفع الافتراضية","العملة الافتراضية","العملة الثانية","سعر المبيع الافتراضي","سعر الشراء الافتراضي","العنوان 1","العنوان 2","العنوان 3","عدد المراتب العشرية","سنة الإيصالات","عدد خانات رقم الإيصال"};
_lines = new String[]{"ترويسة الإيصال ","تذييل الإيصال "};
 }else {
_cap = new String[]{"Default Store","Default Category","Default Payment Kind","Default Currency","Second Currency","Default Sale Price","Default Purchase Price","Title 1","Title 2","Title 3","Decimal Digits","Receipts Year","Receipt Number Digits"};
_lines = new String[]{"Receipt Header ","Receipt Footer "};
 };
_y = (int) (_y+_m);
_y = _add_text(mostCurrent._stock,"Stock",_cap[0],_p,_y);
mostCurrent._sgroup._initialize(mostCurrent.activityBA,constants.getObject(),"SGroup");
mostCurrent._sgroup._addtoactivity(_p,_m,_y,_w,_h);
mostCurrent._sgroup._setlabeltext(_cap[1]);
// The group spinner lists what mod2._read_text returns for table Stock_W, column Name.
mostCurrent._sgroup._addall(mostCurrent._mod2._read_text(mostCurrent.activityBA,"Stock_W","Name",(int) (1)));
_y = (int) (_y+_h);
_y = _add_text(mostCurrent._kind,"Kind",_cap[2],_p,_y);
mostCurrent._money._initialize(mostCurrent.activityBA,constants.getObject(),"Money");
mostCurrent._money._addtoactivity(_p,_m,_y,_w,_h);
mostCurrent._money._setlabeltext(_cap[3]);
_y = (int) (_y+_h);
mostCurrent._money1._initialize(mostCurrent.activityBA,constants.getObject(),"Money1");
mostCurrent._money1._addtoactivity(_p,_m,_y,_w,_h);
mostCurrent._money1._setlabeltext(_cap[4]);
_y = (int) (_y+_h);
_l = mostCurrent._mod2._read_money(mostCurrent.activityBA,(int) (2));
// _money skips list entry 0 and _money1 takes every entry. With three currencies, _money offers
// entries 1 and 2 and _money1 offers 0, 1 and 2.
for (_i = 0; _i <= (int) (_l.getSize()-1); _i++) {
if (_i>0) { 
mostCurrent._money._add(((main._acc_y)(_l.Get(_i))).SMoney);};
mostCurrent._money1._add(((main._acc_y)(_l.Get(_i))).SMoney);
}
mostCurrent._saleprice._initialize(mostCurrent.activityBA,constants.getObject(),"SalePrice");
mostCurrent._saleprice._addtoactivity(_p,_m,_y,_w,_h);
mostCurrent._saleprice._setlabeltext(_cap[5]);
_y = (int) (_y+_h);
mostCurrent._purprice._initialize(mostCurrent.activityBA,constants.getObject(),"PurPrice");
mostCurrent._purprice._addtoactivity(_p,_m,_y,_w,_h);
mostCurrent._purprice._setlabeltext(_cap[6]);
_y = (int) (_y+_h);
// The price names follow the interface language; the tables keep the Arabic form (mod1._to_arabic).
_l = mostCurrent._mod2._read_tsale(mostCurrent.activityBA);
// Both price spinners get an empty entry ahead of the names, so index 0 is a blank choice.
mostCurrent._saleprice._add("");
mostCurrent._purprice._add("");
mostCurrent._saleprice._addall(_l);
mostCurrent._purprice._addall(_l);
for (_i = 0; _i <= 2; _i++) {
_y = _add_text(mostCurrent._titles[_i],"Title"+BA.NumberToString(_i+1),_cap[7+_i],_p,_y);
}
_y = _add_text(mostCurrent._digits,"Digits",_cap[10],_p,_y);
_y = _add_text(mostCurrent._year,"Year",_cap[11],_p,_y);
_y = _add_text(mostCurrent._invdigit,"InvDigit",_cap[12],_p,_y);
// The three number fields switch to numeric input after they are created by _add_text.
mostCurrent._digits._setinputtype(mostCurrent._digits._input_type_numbers());
mostCurrent._year._setinputtype(mostCurrent._year._input_type_numbers());
mostCurrent._invdigit._setinputtype(mostCurrent._invdigit._input_type_numbers());
for (_i = 0; _i <= 4; _i++) {
_y = _add_text(mostCurrent._header[_i],"Header"+BA.NumberToString(_i+1),_lines[0]+BA.NumberToString(_i+1),_p,_y);
}
for (_i = 0; _i <= 4; _i++) {
_y = _add_text(mostCurrent._footer[_i],"Footer"+BA.NumberToString(_i+1),_lines[1]+BA.NumberToString(_i+1),_p,_y);
}
// The inner panel is sized to the last row plus one margin, so the scroll view can reach the final
// footer field.
mostCurrent._vs.getPanel().setHeight((int) (_y+_m));
return "";
}
// Adds one labelled text field as the row at _y and returns the top of the next row.
public static int  _add_text(net.zalnetro.waiter.texteditwithlabel _t,String _event,String _label,anywheresoftware.b4a.objects.ActivityWrapper _p,int _y) throws Exception{
int _m = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
int _h = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))*mostCurrent._main._reheight);
_t._initialize(mostCurrent.activityBA,constants.getObject(),_event);
// The width is panel2's width less two margins, the same as _w in _creating_card, so text rows
// line up with the spinners.
_t._addtoactivity(_p,_m,_y,(int) (mostCurrent._panel2.getWidth()-_m*2),_h);
_t._setlabeltext(_label);
// Each text field is capped at 50 characters.
_t._settextlength((int) (50));
return (int) (_y+_h);
}
// Shows the values main holds (mod2._read_constants loaded them at login or at the last save).
public static String  _fill_card() throws Exception{
int _i = 0;
for (_i = 0; _i <= 5; _i++) {
// _checkno maps each box to its column. Box 4 shows users_check[28], the logo option.
mostCurrent._checks[_i].setChecked(mostCurrent._main._users_check[_checkno[_i]]);
}
mostCurrent._stock._settext(mostCurrent._main._users_stock);
// _select is used because the stored value may not be in the list just loaded. It adds that value
// instead of leaving nothing selected.
_select(mostCurrent._sgroup,mostCurrent._main._users_group);
mostCurrent._kind._settext(mostCurrent._main._users_kind);
_select(mostCurrent._money,mostCurrent._main._users_money);
_select(mostCurrent._money1,mostCurrent._main._users_money1);
if (mostCurrent._main._xlang==0) { 
_select(mostCurrent._saleprice,mostCurrent._main._users_saleprice);
_select(mostCurrent._purprice,mostCurrent._main._users_purprice);
 }else {
// In English the stored Arabic price names are converted before being selected. _s_save converts
// them back with mod1._to_arabic.
_select(mostCurrent._saleprice,mostCurrent._mod1._to_english(mostCurrent.activityBA,mostCurrent._main._users_saleprice));
_select(mostCurrent._purprice,mostCurrent._mod1._to_english(mostCurrent.activityBA,mostCurrent._main._users_purprice));
 };
mostCurrent._titles[(int) (0)]._settext(mostCurrent._main._users_title1);
mostCurrent._titles[(int) (1)]._settext(mostCurrent._main._users_title2);
mostCurrent._titles[(int) (2)]._settext(mostCurrent._main._users_title3);
// The numeric values are shown as text and are parsed back with mod1._val on save.
mostCurrent._digits._settext(BA.NumberToString(mostCurrent._main._users_digits));
mostCurrent._year._settext(BA.NumberToString(mostCurrent._main._users_acc_t_year));
mostCurrent._invdigit._settext(BA.NumberToString(mostCurrent._main._users_acc_t_invdigit));
for (_i = 0; _i <= 4; _i++) {
mostCurrent._header[_i]._settext(mostCurrent._main._users_acc_t_users_header[_i]);
mostCurrent._footer[_i]._settext(mostCurrent._main._users_acc_t_users_footer[_i]);
}
return "";
}
// Selects _value in _s; a stored value the list does not offer is added, so a save keeps it.
public static String  _select(net.zalnetro.waiter.spinnerswithlabel _s,String _value) throws Exception{
// Example: the value "X" is missing from a list of three, so it is added at index 3, and indexof
// then finds 3 and selects it.
if (_s._indexof(_value)==-1) { 
_s._add(_value);};
_s._setselectedindex(_s._indexof(_value));
return "";
}
/**
 * This runs for every new instance and replaces every view wrapper, so no wrapper from an earlier
 * instance is reused.
 */
public static String  _globals() throws Exception{
int _i = 0;
mostCurrent._actoolbarlight1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel0 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_close = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_save = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vs = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The array sizes of 6, 3, 5 and 5 match the loops in _creating_card, _fill_card and _s_save,
// which run to the same bounds.
mostCurrent._checks = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[(int) (6)];
for (_i = 0; _i <= 5; _i++) {
mostCurrent._checks[_i] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
}
mostCurrent._stock = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._sgroup = new net.zalnetro.waiter.spinnerswithlabel();
mostCurrent._kind = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._money = new net.zalnetro.waiter.spinnerswithlabel();
mostCurrent._money1 = new net.zalnetro.waiter.spinnerswithlabel();
mostCurrent._saleprice = new net.zalnetro.waiter.spinnerswithlabel();
mostCurrent._purprice = new net.zalnetro.waiter.spinnerswithlabel();
mostCurrent._titles = new net.zalnetro.waiter.texteditwithlabel[(int) (3)];
for (_i = 0; _i <= 2; _i++) {
mostCurrent._titles[_i] = new net.zalnetro.waiter.texteditwithlabel();
}
mostCurrent._digits = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._year = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._invdigit = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._header = new net.zalnetro.waiter.texteditwithlabel[(int) (5)];
mostCurrent._footer = new net.zalnetro.waiter.texteditwithlabel[(int) (5)];
for (_i = 0; _i <= 4; _i++) {
mostCurrent._header[_i] = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._footer[_i] = new net.zalnetro.waiter.texteditwithlabel();
}
return "";
}
// Opens the active database when it is not open; a server that cannot be reached closes the screen
// and gives false.
public static boolean  _open_db() throws Exception{
// _databasetype true means the local SQLite database, which is reopened only when it is not
// initialized.
if (mostCurrent._main._databasetype) { 
if (mostCurrent._main._sqldb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
 };
 }else if(mostCurrent._main._hosting.SType==0 && mostCurrent._main._mysqldb.isClosed() || mostCurrent._main._hosting.SType==1 && mostCurrent._main._mssqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.False;};
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _process_globals() throws Exception{
// The six column numbers must stay in the same order as the checkbox captions and the Check fields
// in _s_save.
_checkno = new int[]{(int) (0),(int) (2),(int) (3),(int) (4),(int) (28),(int) (33)};
return "";
}
// Writes the Constants row of the logged-in user and ACC_T rows 7 to 16 (header lines, with the
// year in row 9 and the receipt number digits in row 10, then the footer lines), then reloads them.
public static String  _s_save() throws Exception{
String[] _fields = null;
String[] _values = null;
String _cmd = "";
int _i = 0;
int _n = 0;
// _fields and _values are parallel by index. Index 6 pairs Stock with the store text, and index 16
// pairs Digits with the parsed digit count.
_fields = new String[]{"Check0","Check2","Check3","Check4","Check28","Check33","Stock","SGroup","Kind","Money","SalePriceE","SalePrice","PurPrice","Title1","Title2","Title3","Digits"};
// Digits goes through mod1._val and an int cast, so any fraction is dropped before it is stored.
_values = new String[]{"","","","","","",mostCurrent._stock._text(),mostCurrent._sgroup._selecteditem(),mostCurrent._kind._text(),mostCurrent._money._selecteditem(),mostCurrent._money1._selecteditem(),mostCurrent._mod1._to_arabic(mostCurrent.activityBA,mostCurrent._saleprice._selecteditem()),mostCurrent._mod1._to_arabic(mostCurrent.activityBA,mostCurrent._purprice._selecteditem()),mostCurrent._titles[(int) (0)]._text(),mostCurrent._titles[(int) (1)]._text(),mostCurrent._titles[(int) (2)]._text(),BA.NumberToString((int) (mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._digits._text())))};
// The six placeholders become the checkbox states as strings. On the SQLite path these strings are
// what get written.
for (_i = 0; _i <= 5; _i++) {
_values[_i] = BA.ObjectToString(mostCurrent._checks[_i].getChecked());
}
if (mostCurrent._main._databasetype) { 
// Only the Constants row whose Number equals the logged-in user's number is updated.
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",_fields,_values," Where [Number] = "+BA.NumberToString(mostCurrent._main._users_number));
for (_n = 7; _n <= 16; _n++) {
if (_n==9 || _n==10) { 
// For row 9 the conditional picks the year field, and for row 10 the receipt digit field. Each row
// writes both Num and Note.
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_T",new String[]{"Num","Note"},new String[]{BA.NumberToString((int) (mostCurrent._mod1._val(mostCurrent.activityBA,(_n==9 ? mostCurrent._year : mostCurrent._invdigit)._text()))),_line(_n)}," Where [Number] = "+BA.NumberToString(_n));
 }else {
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_T",new String[]{"Note"},new String[]{_line(_n)}," Where [Number] = "+BA.NumberToString(_n));
 };
}
 }else {
// The server connection is opened before any update command is sent.
mostCurrent._mod1._open_net(mostCurrent.activityBA);
// single quotes are doubled so that the texts stay inside their SQL literals
for (_i = 0; _i <= (int) (_fields.length-1); _i++) {
if (_i>0) { 
_cmd = _cmd+", ";};
if (_i<=5) { 
// The check columns take mod1._change_to_string of the checkbox state without quotes. They read
// the boxes directly rather than _values.
_cmd = _cmd+_fields[_i]+" = "+mostCurrent._mod1._change_to_string(mostCurrent.activityBA,mostCurrent._checks[_i].getChecked());
 }else {
// Example: a store named O'Neil is sent as Stock = 'O''Neil'.
_cmd = _cmd+_fields[_i]+" = '"+_values[_i].replace("'","''")+"'";
 };
}
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants",_cmd," Where Number = "+BA.NumberToString(mostCurrent._main._users_number));
for (_n = 7; _n <= 16; _n++) {
// Every row sets Note. Rows 9 and 10 also add Num, so row 10 with six digits gives Note = '…', Num
// = 6.
_cmd = "Note = '"+_line(_n).replace("'","''")+"'";
if (_n==9) { 
_cmd = _cmd+", Num = "+BA.NumberToString((int) (mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._year._text())));};
if (_n==10) { 
_cmd = _cmd+", Num = "+BA.NumberToString((int) (mostCurrent._mod1._val(mostCurrent.activityBA,mostCurrent._invdigit._text())));};
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_T",_cmd," Where Number = "+BA.NumberToString(_n));
}
 };
// The reload happens on both paths, so main's _users_ values match what was just written.
mostCurrent._mod2._read_constants(mostCurrent.activityBA);
return "";
}
// The text of ACC_T row _n: rows 7 to 11 are the header lines, 12 to 16 the footer lines.
public static String  _line(int _n) throws Exception{
// Row 7 maps to header 0 and row 11 to header 4. Row 12 maps to footer 0 and row 16 to footer 4,
// by subtracting 7 or 12.
if (_n<=11) { 
return mostCurrent._header[(int) (_n-7)]._text();};
return mostCurrent._footer[(int) (_n-12)]._text();
}
public static boolean  _sub_close() throws Exception{
int _ss = 0;
// users_check[3] is the ask-before-closing option, which checkbox 2 edits. When it is off, the
// screen closes without asking.
if (mostCurrent._main._users_check[(int) (3)]) { 
if (mostCurrent._main._xlang==0) { 
_ss = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل تريد الحفظ قبل الإغلاق ؟"),BA.ObjectToCharSequence(mostCurrent._actoolbarlight1.getText()),"نعم","إلغاء الأمر","لا",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_ss = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do You Want To Save Before Closing ?"),BA.ObjectToCharSequence(mostCurrent._actoolbarlight1.getText()),"Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
// Yes saves and then closes, No closes without saving, and Cancel keeps the screen open with
// _b_exit false.
if (_ss==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_s_save();};
_b_exit = _ss!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL;
 }else {
_b_exit = anywheresoftware.b4a.keywords.Common.True;
 };
if (_b_exit) { 
// The result is returned so the back-key handler can tell whether the screen has closed.
mostCurrent._activity.Finish();};
return _b_exit;
}
}
