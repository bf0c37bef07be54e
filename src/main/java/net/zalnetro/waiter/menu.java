/*
 * Runs the main menu screen of an order-taking app on the B4A runtime. The Android callbacks in
 * the upper half build one process-wide BA, wait for the first layout pass, and then raise named
 * events such as activity_create, activity_resume and activity_keypress, which the static
 * underscore methods below handle. The screen shows one of two button grids, six main buttons or
 * eight list buttons, chosen by the static flag _mmenu. A sliding side menu drives file
 * management, the language switch, database backup and restore, sharing and exit. The handlers
 * reach the views only through mostCurrent, which is cleared on pause. A login dialog can switch
 * from the local database file to a server connection by loading the user's permission flags into
 * main.
 */
package net.zalnetro.waiter;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import b4a.example.intentid;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can drive this activity and route its events to the
 * handler methods by name.
 */
public class menu extends Activity implements B4AActivity{
	/**
	 * Points at the instance currently in front. onCreate and onResume set it, onPause clears it,
	 * and every static handler reads views through it, so a handler that runs after pause would
	 * find null.
	 */
	public static menu mostCurrent;
	/**
	 * WaitForLayout sets this once the layout has a nonzero width, so afterFirstLayout runs only
	 * once for a given create.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in the process has been raised. onCreate uses it
	 * to choose between building processBA and finishing an older instance, and it is passed to
	 * activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * The process-wide runtime object, built on the first onCreate only. Every later instance and
	 * every static handler reuses it, so it must exist before any callback below runs.
	 */
	public static BA processBA;
    /**
     * Caches whether an activity_keypress handler exists. Null means the question has not been
     * asked yet, so the lookup happens only on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Holds the items queued by addMenuItem before the options menu is built. It stays null if
     * none were added, and then onCreateOptionsMenu returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both constants are read in onCreate: the title bar is removed and the window is made full
	 * screen.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Keeps a weak link to an instance that was paused without finishing. A later onCreate
     * finishes that instance, so only one menu instance stays alive, and the weak reference still
     * lets it be collected in the meantime.
     */
    public static WeakReference<Activity> previousOne;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// On the first create in the process, the BA is built and the handler methods are indexed.
		// Every later create instead finishes a still-living older instance.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(),
					null, null, "net.zalnetro.waiter",
					"net.zalnetro.waiter.menu");
			processBA.loadHtSubs(this.getClass());
			// The display density sets the layout scale that later dip-to-pixel conversions use.
			float deviceScale = getApplicationContext()
					.getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		} else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check p != this keeps a re-created instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menu).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why both window steps
		// come before the layout is set below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // Cleared here and set again in afterFirstLayout, once this instance's BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The flag is static, so it is reset here; a value left over from an earlier instance
		// would otherwise make WaitForLayout skip afterFirstLayout for this one.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout poll is scheduled here after 5 ms;
        // otherwise scheduling wl is left to that helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once per create, after the first layout pass has given the views real sizes. It builds
	 * this instance's BA, initializes the process and activity globals, then raises
	 * activity_create followed by activity_resume.
	 */
	private void afterFirstLayout() {
        // A stale instance that was replaced before its layout finished does nothing here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.menu");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the id counter so the view ids for this layout start from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the CREATE event carries the objects the shell needs, and the activity
        // wrapper is rebuilt for it afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.menu", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first and activity globals second, and both run before
        // activity_create, because _activity_create reads _smenuw and the wrappers that _globals
        // creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (menu) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has received true, so the handler learns exactly once
		// that this is the first create.
		isFirst = false;
		// Checked again because the handlers run by activity_create can change mostCurrent; resume
		// is raised only for the instance still in front.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 or later, invalidateOptionsMenu is called through reflection so the options
        // menu is rebuilt with any items the handlers added. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Creates the list on first use. Duplicates are kept, so adding the same item twice shows it
	 * twice.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // If a home-click handler exists, the action bar's home button is enabled through
            // reflection. Any failure, such as the screen having no action bar, is printed and
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // On API 11 and later, items flagged addToBar get setShowAsAction(1), which places
            // them in the bar when there is room.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
            e.printStackTrace();
			}
            }
			// Event names are lowercased with the runtime locale, so an item named Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Selections with this item id are raised as activity_actionbarhomeclick and reported as
    // handled; every other item goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Always returns true so the menu is shown, after the hook has had a chance to adjust it.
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
       // Raised only when a handler exists, and it receives the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * A listener bound to one menu item. It raises eventName_click and passes the item's title as
	 * the sender.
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
     * Lets callers that need a class pass this activity's class, as the button and dialog
     * initializers below do with menu.getObject().
     */
    public static Class<?> getObject() {
		return menu.class;
	}
	/**
	 * Returns true to consume the key, or null so onKeyDown falls back to the default handling.
	 * The hook gets the first look.
	 */
	private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is reported as consumed at once, and the keypress
			// event runs later from the handler queue, where it may finish the activity. Other
			// keys run immediately.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Only a true result consumes the key; false falls through to null and the default
				// handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
		    	if (res)
		    		return true;
			}
		}
		return null;
	}
	/**
	 * Runs activity_keypress. A null or true reply consumes the key; a false reply consumes it
	 * only for back, by finishing the activity. For example, _activity_keypress returns false for
	 * back once the exit is confirmed, so finish() also runs here.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =(Boolean)  processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
		 // A null result means the key was not handled, so the platform default runs; for back,
		 // that finishes the activity.
		 Boolean res = onKeyDownHandler(keyCode, event);
        if (res != null)
            return res;
		else
			return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
        // Follows the same pattern as key down: the hook first, then a cached lookup of
        // activity_keyup, whose null or true reply consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =(Boolean)  processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent rather than the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when pause arrives before afterFirstLayout has run, so no pause
        // event is raised for a create that never finished.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before the pause event is raised.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (menu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on, static handlers see no current instance until onResume sets one again.
        mostCurrent = null;
        // An instance that is paused but not finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing()) {
			previousOne = new WeakReference<Activity>(this);
        }
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// previousOne is cleared here regardless of which instance it points at.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised directly. ResumeMessage drops it if a pause
        	// cleared mostCurrent or another instance became current in the meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly, so a posted resume does not keep a destroyed instance alive.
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
            BA.LogInfo("** Activity (menu) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);		
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime receives the result first; the hook sees only the request and result codes,
		// not the returned data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals below and recreates this instance's view
	 * wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission is raised as its own activity_permissionresult event, with true when its
     * grant code is 0 (granted). A request for two permissions therefore arrives as two events.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Delegates to main's initializeProcessGlobals, found by reflection from the package name. Any
     * failure, such as a missing class, is rethrown unchecked and stops the create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Polls every 5 ms until the current instance's layout has a nonzero width, then pins the
     * layout params to the measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			// Polling stops if the layout was already handled or the instance has been paused
			// (mostCurrent is null); a paused instance is not polled again.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured size into the params keeps later layout passes at the size the
			// handlers measured against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _intent and _backupchooser1 are process-wide and created in _process_globals; the remaining
 * fields are per-instance wrappers filled by _globals and by the loaded layout.
 */
public static intentid _intent = null;
public static anywheresoftware.b4a.phone.Phone.ContentChooser _backupchooser1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _img = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lview = null;
public anywheresoftware.b4a.objects.SlidingMenuWrapper _smenu = null;
/**
 * Width of the sliding menu in pixels, set in _globals as 300dp scaled by main._reheight. It is
 * used for the menu offset and for the width of the list labels.
 */
public static int _smenuw = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _edt01 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_title = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
public anywheresoftware.b4a.objects.PanelWrapper _head = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _footer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_menu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_info = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_facebook = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_share = null;
public anywheresoftware.b4a.objects.PanelWrapper _dialogbody = null;
public net.zalnetro.waiter.spinners _txtusername = null;
public net.zalnetro.waiter.textedit _txtpassword = null;
public net.zalnetro.waiter.windowdetail _passdialog = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb2 = null;
public net.zalnetro.libs.MYSQLCursor _mycur1 = null;
public net.zalnetro.libs.MSSQLCursor _mscur1 = null;
/**
 * True shows the six main buttons and false shows the eight list buttons. It is static, but
 * _globals resets it to true on every create.
 */
public static boolean _mmenu = false;
/**
 * Set true when the screen is left through file management or a confirmed exit. The back key
 * offers the exit prompt only while this is false.
 */
public static boolean _b_exit = false;
public net.zalnetro.waiter.buttonimagetext _btn101 = null;
public net.zalnetro.waiter.buttonimagetext _btn102 = null;
public net.zalnetro.waiter.buttonimagetext _btn103 = null;
public net.zalnetro.waiter.buttonimagetext _btn104 = null;
public net.zalnetro.waiter.buttonimagetext _btn105 = null;
public net.zalnetro.waiter.buttonimagetext _btn106 = null;
public net.zalnetro.waiter.buttonimagetext _btn201 = null;
public net.zalnetro.waiter.buttonimagetext _btn202 = null;
public net.zalnetro.waiter.buttonimagetext _btn203 = null;
public net.zalnetro.waiter.buttonimagetext _btn204 = null;
public net.zalnetro.waiter.buttonimagetext _btn205 = null;
public net.zalnetro.waiter.buttonimagetext _btn206 = null;
public net.zalnetro.waiter.buttonimagetext _btn207 = null;
public net.zalnetro.waiter.buttonimagetext _btn208 = null;
public net.zalnetro.waiter.main _main = null;
public net.zalnetro.waiter.mod1 _mod1 = null;
public net.zalnetro.waiter.frma201 _frma201 = null;
public net.zalnetro.waiter.frmn101 _frmn101 = null;
public net.zalnetro.waiter.frma208 _frma208 = null;
public net.zalnetro.waiter.constants _constants = null;
public net.zalnetro.waiter.frmn201 _frmn201 = null;
public net.zalnetro.waiter.frmn202 _frmn202 = null;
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
 * Loads the layout, builds both button grids, then fills the sliding side menu with a list in the
 * current language and places the header image and the list inside it. The list item tags, such as
 * Files_Management and Close, are the same in both languages, so _lview_itemclick needs only one
 * switch.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _newheight = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
// The layout must load first, because it fills the view fields read below, such as _lbl, _head,
// _footer, _scrollview1 and _edt01.
mostCurrent._activity.LoadLayout("L_Menu",mostCurrent.activityBA);
mostCurrent._head.setColor(mostCurrent._main._headbackcolor);
mostCurrent._footer.setColor(mostCurrent._main._footerbackcolor);
_creating_menu();
_enabled_buttons();
// The item height is the label height plus one seventh of it; with _lbl at 70 px, that gives 70 +
// 70/7 = 80.
_newheight = (int) (mostCurrent._lbl.getHeight()+(mostCurrent._lbl.getHeight()/(double)7));
mostCurrent._smenu.Initialize(mostCurrent.activityBA,"SMenu");
mostCurrent._img.Initialize(mostCurrent.activityBA,"img");
mostCurrent._lview.Initialize(mostCurrent.activityBA,"LView");
mostCurrent._img.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"about.jpg").getObject()));
// The behind offset is the screen width minus _smenuw, which leaves exactly _smenuw of the menu
// visible; a 1080 px screen with _smenuw at 600 gives an offset of 480.
mostCurrent._smenu.setBehindOffset(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_smenuw);
mostCurrent._smenu.getMenu().setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Row geometry for an 80 px item at density 1: the icon is 74 by 74 at left 20 and top 3. The
// label starts at 80 + 34 = 114 and is _smenuw - 80 - 54 wide, so with _smenuw at 300 it spans 114
// to 280 and leaves 20 px on the right.
mostCurrent._lview.getTwoLinesAndBitmap().setItemHeight(_newheight);
mostCurrent._lview.getTwoLinesAndBitmap().ImageView.setHeight(_newheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
mostCurrent._lview.getTwoLinesAndBitmap().ImageView.setWidth(_newheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
mostCurrent._lview.getTwoLinesAndBitmap().ImageView.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
mostCurrent._lview.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._lview.getTwoLinesAndBitmap().ImageView.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lview.getTwoLinesAndBitmap().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
mostCurrent._lview.getTwoLinesAndBitmap().Label.setHeight(_newheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
mostCurrent._lview.getTwoLinesAndBitmap().Label.setLeft(_newheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
mostCurrent._lview.getTwoLinesAndBitmap().Label.setWidth(_smenuw-_newheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (54)));
mostCurrent._lview.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._lview.getTwoLinesAndBitmap().Label.setTextSize((float) (mostCurrent._lb1.getTextSize()));
mostCurrent._lview.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// Single-line rows become 10dp light-gray bars with empty text, and they serve as separators
// between the groups of entries.
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (0));
mostCurrent._lview.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lview.getSingleLineLayout().Background = (android.graphics.drawable.Drawable)(_cd.getObject());
// An _xlang of 0 selects the Arabic labels and any other value the English ones. The icons, order
// and tags are the same in both branches.
if (mostCurrent._main._xlang==0) { 
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("إدارة الملفات"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_menu[(int) (14)].getObject()),(Object)("Files_Management"));
// The backup and restore entries are added only while the local database file is in use
// (_databasetype is true).
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("إنشاء نسخة احتياطية للبيانات"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_files[(int) (4)].getObject()),(Object)("Database_Backup"));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("استعادة النسخة الاحتياطية للبيانات"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_files[(int) (5)].getObject()),(Object)("Database_Restore"));
 };
mostCurrent._lview.AddSingleLine(BA.ObjectToCharSequence(""));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("الثوابت العامة"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_menu[(int) (15)].getObject()),(Object)("Public_Constants"));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("إدارة المستثمرين"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_menu[(int) (16)].getObject()),(Object)("Users_Manager"));
mostCurrent._lview.AddSingleLine(BA.ObjectToCharSequence(""));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("الواجهة الإنكليزية"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_menu[(int) (17)].getObject()),(Object)("Interface"));
mostCurrent._lview.AddSingleLine(BA.ObjectToCharSequence(""));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("مشاركة التطبيق"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (12)].getObject()),(Object)("Share"));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("صفحة فيسبوك"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (6)].getObject()),(Object)("Facebook"));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("الموقع الإلكتروني"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (8)].getObject()),(Object)("Web"));
mostCurrent._lview.AddSingleLine(BA.ObjectToCharSequence(""));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("خروج من البرنامج"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_files[(int) (9)].getObject()),(Object)("Close"));
 }else {
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Files Management"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_menu[(int) (14)].getObject()),(Object)("Files_Management"));
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Database Backup"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_files[(int) (4)].getObject()),(Object)("Database_Backup"));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Database Restore"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_files[(int) (5)].getObject()),(Object)("Database_Restore"));
 };
mostCurrent._lview.AddSingleLine(BA.ObjectToCharSequence(""));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Public Constants"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_menu[(int) (15)].getObject()),(Object)("Public_Constants"));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Users Manager"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_menu[(int) (16)].getObject()),(Object)("Users_Manager"));
mostCurrent._lview.AddSingleLine(BA.ObjectToCharSequence(""));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Arabic Interface"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_menu[(int) (17)].getObject()),(Object)("Interface"));
mostCurrent._lview.AddSingleLine(BA.ObjectToCharSequence(""));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Application Share"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (12)].getObject()),(Object)("Share"));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Facebook Page"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (6)].getObject()),(Object)("Facebook"));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Web Site"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (8)].getObject()),(Object)("Web"));
mostCurrent._lview.AddSingleLine(BA.ObjectToCharSequence(""));
mostCurrent._lview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Exit From Program"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._main._images_files[(int) (9)].getObject()),(Object)("Close"));
 };
// When _screenmod returns true, the header image is 15% of the screen height; otherwise it is 15%
// of the width. The list fills the remaining height below it; for example, a 1920 px tall screen
// in the first case gives a 288 px image and a 1632 px list.
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._smenu.getMenu().AddView((android.view.View)(mostCurrent._img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_smenuw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._smenu.getMenu().AddView((android.view.View)(mostCurrent._lview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA),_smenuw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
 }else {
mostCurrent._smenu.getMenu().AddView((android.view.View)(mostCurrent._img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_smenuw,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._smenu.getMenu().AddView((android.view.View)(mostCurrent._lview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),_smenuw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
 };
return "";
}
/**
 * Handles activity_keypress. True consumes the key; false lets HandleKeyDelayed finish the
 * activity on back, or lets the default handling run. Back first closes an open login dialog, then
 * returns from the list grid to the main grid, then asks to exit; any other key returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.True;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._passdialog._isshow()) { 
mostCurrent._passdialog._close();
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && anywheresoftware.b4a.keywords.Common.Not(_mmenu)) { 
_mmenu = anywheresoftware.b4a.keywords.Common.True;
_visibles();
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && anywheresoftware.b4a.keywords.Common.Not(_b_exit) && _mmenu) { 
// Negates _sub_exit: a confirmed exit returns false, so the back key also finishes, while a
// declined exit returns true and the key is swallowed.
_result = anywheresoftware.b4a.keywords.Common.Not(_sub_exit());
 }else {
// Reached for non-back keys, and for back once _b_exit is true; both return false.
_result = anywheresoftware.b4a.keywords.Common.False;
 };
return _result;
}
/**
 * Nothing is done on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Reapplies the title and grid visibility when returning from another screen.
_visibles();
return "";
}
/**
 * Receives the result of the file chooser started from the side menu. After confirmation, the
 * chosen file is first copied to Test.db in _tplocation, opened and queried on its Users table. A
 * file that is not such a database throws here and reaches the catch before the live database is
 * touched.
 */
public static String  _backupchooser1_result(boolean _success,String _dir,String _filename) throws Exception{
int _x = 0;
// If the chooser returns no file, nothing happens.
if (_success) { 
 try { if (mostCurrent._main._xlang==0) { 
_x = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل أنت متأكد من الإستعادة ؟"),BA.ObjectToCharSequence("استعادة النسخة الاحتياطية للبيانات"),"نعم","","لا",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_x = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Are You Sure For Restore ?"),BA.ObjectToCharSequence("Database Restore"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The old test copy and its journal are removed so the check starts from a fresh copy.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._tplocation,"Test.db")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._tplocation,"Test.db");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._tplocation,"Test.db-journal")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._tplocation,"Test.db-journal");
 };
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,mostCurrent._main._tplocation,"Test.db");
mostCurrent._main._sqldb.Initialize(mostCurrent._main._tplocation,"Test.db",anywheresoftware.b4a.keywords.Common.True);
// The query serves only as the validity check; its rows are never read.
mostCurrent._cur1.setObject((android.database.Cursor)(mostCurrent._main._sqldb.ExecQuery("Select * From [Users]")));
mostCurrent._cur1.Close();
mostCurrent._main._sqldb.Close();
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._tplocation,"Test.db")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._tplocation,"Test.db");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._tplocation,"Test.db-journal")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._tplocation,"Test.db-journal");
 };
// Only after the check passes are the live database file and its journal deleted and replaced with
// the chosen file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db-journal")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db-journal");
 };
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,mostCurrent._main._dblocation,mostCurrent._main._datafile+".db");
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تمت عملية استعادة النسخة الإحتياطية بنجاح"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Has The Process Of Restoring The Backup Successfully"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
 } 
       catch (Exception e15) {
			// On any failure, the cursor and the database are closed if they are open and an error
			// box is shown; nothing is rethrown.
			processBA.setLastException(e15);
if (mostCurrent._cur1.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._cur1.Close();};
if (mostCurrent._main._sqldb.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._sqldb.Close();};
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("فشلت عملية استعادة قاعدة البيانات من النسخة الإحتياطية"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Failed To Restore The Database From Backup"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
 };
 };
return "";
}
/**
 * Tries the app link first. If no app accepts it, StartActivity throws, the error is logged and
 * the plain web address is opened instead; side-menu entry 7 uses the same logic.
 */
public static String  _btn_facebook_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _facebookintent = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_facebookintent = new anywheresoftware.b4a.objects.IntentWrapper();
_facebookintent.Initialize("android.intent.action.VIEW","fb://facewebmodal/f?href="+"https://www.facebook.com/ExamplePage/");
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_facebookintent.getObject()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://www.facebook.com/ExamplePage/");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 };
return "";
}
/**
 * _intent is created in _process_globals but initialized only on first use, here and in the other
 * sharing handlers.
 */
public static String  _btn_info_click() throws Exception{
if (_intent.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_intent._initialize(processBA);};
_intent._open_website("http://www.vendor.example/");
return "";
}
public static String  _btn_menu_click() throws Exception{
// Slides the side menu into view.
mostCurrent._smenu.ShowMenu();
return "";
}
public static String  _btn_share_click() throws Exception{
if (_intent.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_intent._initialize(processBA);};
_intent._sharetext("https://play.google.com/store/apps/details?id=net.zalnetro.waiter");
return "";
}
/**
 * Resets shared fields in main (_t_numrec to 0, _noinv to the fixed label, _ttpay copied from
 * _users_kind, _fofo to 0, _xmain to true), then starts FrmM103. btn102 and btn103 do the same for
 * FrmN102 and FrmN103.
 */
public static String  _btn101_click(String _tag,String _code) throws Exception{
mostCurrent._main._t_numrec = (int) (0);
mostCurrent._main._noinv = "نقاط البيع";
mostCurrent._main._ttpay = mostCurrent._main._users_kind;
mostCurrent._main._fofo = (int) (0);
mostCurrent._main._xmain = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("FrmM103"));
return "";
}
public static String  _btn102_click(String _tag,String _code) throws Exception{
mostCurrent._main._t_numrec = (int) (0);
mostCurrent._main._noinv = "نقاط البيع";
mostCurrent._main._ttpay = mostCurrent._main._users_kind;
mostCurrent._main._fofo = (int) (0);
mostCurrent._main._xmain = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("FrmN102"));
return "";
}
public static String  _btn103_click(String _tag,String _code) throws Exception{
mostCurrent._main._t_numrec = (int) (0);
mostCurrent._main._noinv = "نقاط البيع";
mostCurrent._main._ttpay = mostCurrent._main._users_kind;
mostCurrent._main._fofo = (int) (0);
mostCurrent._main._xmain = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("FrmN103"));
return "";
}
/**
 * Starts FrmA104 without touching any shared fields.
 */
public static String  _btn104_click(String _tag,String _code) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("FrmA104"));
return "";
}
/**
 * Switches to the list grid; back returns to the main grid through _activity_keypress.
 */
public static String  _btn105_click(String _tag,String _code) throws Exception{
_mmenu = anywheresoftware.b4a.keywords.Common.False;
_visibles();
return "";
}
/**
 * Prepares the server login dialog, but only in local mode and only when mod1._open_database
 * returns true. It builds the dialog body once, fills the user-name list from the server's Users
 * table and shows the dialog; the answer arrives in _passdialog_closing.
 */
public static String  _btn106_click(String _tag,String _code) throws Exception{
int _i = 0;
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._mod1._open_database(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
// Built only on first use; later clicks reuse the same fields and just clear them.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._dialogbody.IsInitialized())) { 
mostCurrent._dialogbody.Initialize(mostCurrent.activityBA,"DialogBody");
mostCurrent._txtusername._initialize(mostCurrent.activityBA,menu.getObject(),"txtUserName");
mostCurrent._txtpassword._initialize(mostCurrent.activityBA,menu.getObject(),"txtPassword");
// The user-name box sits at edt01's position, with edt01's width minus both side margins; for
// example, left 20 and width 400 give 360. The password box sits at six times edt01's top.
mostCurrent._txtusername._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._dialogbody.getObject())),mostCurrent._edt01.getLeft(),mostCurrent._edt01.getTop(),(int) (mostCurrent._edt01.getWidth()-mostCurrent._edt01.getLeft()-mostCurrent._edt01.getLeft()),mostCurrent._lbl.getHeight());
mostCurrent._txtpassword._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._dialogbody.getObject())),mostCurrent._edt01.getLeft(),(int) (mostCurrent._edt01.getTop()*6),(int) (mostCurrent._edt01.getWidth()-mostCurrent._edt01.getLeft()-mostCurrent._edt01.getLeft()),mostCurrent._lbl.getHeight());
mostCurrent._txtusername._settextsize(mostCurrent._lbl.getTextSize());
mostCurrent._txtpassword._settextsize(mostCurrent._lbl.getTextSize());
mostCurrent._txtpassword._setpasswordmode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialogbody.setColor(mostCurrent._main._backcolor);
if (mostCurrent._main._xlang==0) { 
mostCurrent._txtpassword._sethint("كلمة المرور");
 }else {
mostCurrent._txtpassword._sethint("Password");
 };
 };
mostCurrent._txtpassword._settext("");
mostCurrent._txtusername._clear();
// SType 0 uses the MYSQL cursor and any other value the MSSQL cursor; the two branches are
// otherwise the same.
if (mostCurrent._main._hosting.SType==0) { 
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM Users");
{
final int step28 = 1;
// With zero rows, the limit is -1 and the loop body never runs, which leaves the user-name list
// empty.
final int limit28 = (int) (mostCurrent._mycur1.RowCount()-1);
for (_i = (int) (0); (step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28); _i = ((int)(0 + _i + step28))) {
mostCurrent._mycur1.Position(_i);
mostCurrent._txtusername._add(mostCurrent._mycur1.GetString("UserName"));
 }
};
mostCurrent._mycur1.Close();
mostCurrent._main._mysqldb.CloseConnection();
 }else {
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM Users");
{
final int step38 = 1;
final int limit38 = (int) (mostCurrent._mscur1.RowCount()-1);
for (_i = (int) (0); (step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38); _i = ((int)(0 + _i + step38))) {
mostCurrent._mscur1.Position(_i);
mostCurrent._txtusername._add(mostCurrent._mscur1.GetString("UserName"));
 }
};
mostCurrent._mscur1.Close();
mostCurrent._main._mssqldb.CloseConnection();
 };
// Detaches the body from any previous parent before the dialog adds it again.
mostCurrent._dialogbody.RemoveView();
// The flag goes false while the dialog is open. _passdialog_closing sets it back and keeps it
// false only after a successful login.
mostCurrent._main._databasetype = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._main._xlang==0) { 
mostCurrent._passdialog._show(mostCurrent._activity,mostCurrent._dialogbody,"تسجيل الدخول","موافق","إلغاء الأمر");
 }else {
mostCurrent._passdialog._show(mostCurrent._activity,mostCurrent._dialogbody,"LogIn","Ok","Cancel");
 };
 };
 };
return "";
}
/**
 * btn201 through btn208 each open one form by name; _enabled_buttons decides whether each can be
 * pressed.
 */
public static String  _btn201_click(String _tag,String _code) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("FrmA201"));
return "";
}
public static String  _btn202_click(String _tag,String _code) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("FrmA202"));
return "";
}
public static String  _btn203_click(String _tag,String _code) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("FrmA203"));
return "";
}
public static String  _btn204_click(String _tag,String _code) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("FrmA204"));
return "";
}
public static String  _btn205_click(String _tag,String _code) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("FrmA205"));
return "";
}
public static String  _btn206_click(String _tag,String _code) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("FrmA206"));
return "";
}
public static String  _btn207_click(String _tag,String _code) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("FrmA207"));
return "";
}
public static String  _btn208_click(String _tag,String _code) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("FrmA208"));
return "";
}
/**
 * Sizes and places both button grids in one panel at the same spots, so only _visibles decides
 * which grid shows. Cells leave 5dp gaps: at density 1 with a 700 px wide scroll view, each button
 * is (700-15)/2 = 342 px wide, with columns at 5 and 352. Main-grid rows are (H-20)/3 high at 5,
 * h+10 and 2h+15; list-grid rows are (H-25)/4 high at 5, h+10, 2h+15 and 3h+20.
 */
public static String  _creating_menu() throws Exception{
int _btnwidth = 0;
int _btnheight = 0;
int _btnwidthd = 0;
int _btnheightd = 0;
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._btn_info.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (8)].getObject()));
mostCurrent._btn_share.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (12)].getObject()));
mostCurrent._btn_menu.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (11)].getObject()));
mostCurrent._btn_facebook.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._main._images_service[(int) (6)].getObject()));
_btnwidth = (int) ((mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)))/(double)2);
_btnheight = (int) ((mostCurrent._scrollview1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)3);
_btnwidthd = (int) ((mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)))/(double)2);
_btnheightd = (int) ((mostCurrent._scrollview1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)))/(double)4);
// The whole build runs only while btn101 is not initialized; otherwise the method only refreshes
// the texts through _view_by_lang.
if (mostCurrent._btn101.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btn101._initialize(mostCurrent.activityBA,menu.getObject(),"btn101","طلبات الطاولات","",mostCurrent._main._images_menu[(int) (0)],_btnwidth,_btnheight,0.7,"");
mostCurrent._btn102._initialize(mostCurrent.activityBA,menu.getObject(),"btn102","طلبات السفري","",mostCurrent._main._images_menu[(int) (1)],_btnwidth,_btnheight,0.7,"");
mostCurrent._btn103._initialize(mostCurrent.activityBA,menu.getObject(),"btn103","طلبات التوصيل","",mostCurrent._main._images_menu[(int) (2)],_btnwidth,_btnheight,0.7,"");
mostCurrent._btn104._initialize(mostCurrent.activityBA,menu.getObject(),"btn104","لائحة الأطعمة","",mostCurrent._main._images_menu[(int) (3)],_btnwidth,_btnheight,0.7,"");
mostCurrent._btn105._initialize(mostCurrent.activityBA,menu.getObject(),"btn105","خدمات البطاقات","",mostCurrent._main._images_menu[(int) (4)],_btnwidth,_btnheight,0.7,"");
mostCurrent._btn106._initialize(mostCurrent.activityBA,menu.getObject(),"btn106","الإتصال بالخادم","",mostCurrent._main._images_menu[(int) (5)],_btnwidth,_btnheight,0.7,"");
mostCurrent._btn201._initialize(mostCurrent.activityBA,menu.getObject(),"btn201","قائمة بطاقات المواد","",mostCurrent._main._images_menu[(int) (6)],_btnwidthd,_btnheightd,0.7,"");
mostCurrent._btn202._initialize(mostCurrent.activityBA,menu.getObject(),"btn202","قائمة المجموعات","",mostCurrent._main._images_menu[(int) (7)],_btnwidthd,_btnheightd,0.7,"");
mostCurrent._btn203._initialize(mostCurrent.activityBA,menu.getObject(),"btn203","قائمة الأقسام","",mostCurrent._main._images_menu[(int) (8)],_btnwidthd,_btnheightd,0.7,"");
mostCurrent._btn204._initialize(mostCurrent.activityBA,menu.getObject(),"btn204","قائمة الطاولات","",mostCurrent._main._images_menu[(int) (9)],_btnwidthd,_btnheightd,0.7,"");
mostCurrent._btn205._initialize(mostCurrent.activityBA,menu.getObject(),"btn205","قائمة بطاقات الحسابات","",mostCurrent._main._images_menu[(int) (10)],_btnwidthd,_btnheightd,0.7,"");
mostCurrent._btn206._initialize(mostCurrent.activityBA,menu.getObject(),"btn206","قائمة بطاقات الزبائن","",mostCurrent._main._images_menu[(int) (11)],_btnwidthd,_btnheightd,0.7,"");
mostCurrent._btn207._initialize(mostCurrent.activityBA,menu.getObject(),"btn207","قائمة العملات","",mostCurrent._main._images_menu[(int) (12)],_btnwidthd,_btnheightd,0.7,"");
mostCurrent._btn208._initialize(mostCurrent.activityBA,menu.getObject(),"btn208","التقرير اليومي","",mostCurrent._main._images_menu[(int) (13)],_btnwidthd,_btnheightd,0.7,"");
mostCurrent._btn101._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn102._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn103._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn104._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn105._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn106._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn201._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn202._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn203._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn204._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn205._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn206._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn207._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn208._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn101._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn102._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn103._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn104._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn105._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn106._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn201._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn202._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn203._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn204._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn205._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn206._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn207._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn208._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb1.Initialize(mostCurrent.activityBA,"Lb1");
// lb1 is left-aligned and lb2 right-aligned over the same footer width, so the database text and
// the user name share one strip.
mostCurrent._lb1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lb1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb1.setTextSize((float) (mostCurrent._lbl.getTextSize()));
mostCurrent._lb2.Initialize(mostCurrent.activityBA,"Lb2");
mostCurrent._lb2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lb2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb2.setTextSize((float) (mostCurrent._lbl.getTextSize()));
mostCurrent._pn1.Initialize(mostCurrent.activityBA,"Pn1");
mostCurrent._btn101._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._pn1.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_btnwidth,_btnheight);
mostCurrent._btn102._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._pn1.getObject())),(int) (_btnwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_btnwidth,_btnheight);
mostCurrent._btn103._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._pn1.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_btnheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_btnwidth,_btnheight);
mostCurrent._btn104._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._pn1.getObject())),(int) (_btnwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_btnheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_btnwidth,_btnheight);
mostCurrent._btn105._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._pn1.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_btnheight*2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_btnwidth,_btnheight);
mostCurrent._btn106._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._pn1.getObject())),(int) (_btnwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_btnheight*2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_btnwidth,_btnheight);
mostCurrent._btn201._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._pn1.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_btnwidthd,_btnheightd);
mostCurrent._btn202._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._pn1.getObject())),(int) (_btnwidthd+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_btnwidthd,_btnheightd);
mostCurrent._btn203._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._pn1.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_btnheightd+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_btnwidthd,_btnheightd);
mostCurrent._btn204._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._pn1.getObject())),(int) (_btnwidthd+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_btnheightd+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_btnwidthd,_btnheightd);
mostCurrent._btn205._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._pn1.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_btnheightd*2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_btnwidthd,_btnheightd);
mostCurrent._btn206._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._pn1.getObject())),(int) (_btnwidthd+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_btnheightd*2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_btnwidthd,_btnheightd);
mostCurrent._btn207._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._pn1.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_btnheightd*3+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_btnwidthd,_btnheightd);
mostCurrent._btn208._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._pn1.getObject())),(int) (_btnwidthd+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_btnheightd*3+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_btnwidthd,_btnheightd);
// The panel is exactly as tall as the scroll view, so the grid fits without scrolling.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._pn1.getObject()),(int) (0),(int) (0),mostCurrent._panel1.getWidth(),mostCurrent._scrollview1.getHeight());
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._scrollview1.getHeight());
mostCurrent._footer.AddView((android.view.View)(mostCurrent._lb1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (mostCurrent._footer.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),mostCurrent._footer.getHeight());
mostCurrent._footer.AddView((android.view.View)(mostCurrent._lb2.getObject()),(int) (0),(int) (0),(int) (mostCurrent._footer.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),mostCurrent._footer.getHeight());
// The login dialog takes its size from edt01.
mostCurrent._passdialog._initialize(mostCurrent.activityBA,menu.getObject(),"PassDialog",mostCurrent._edt01.getWidth(),mostCurrent._edt01.getHeight());
 };
_view_by_lang();
return "";
}
public static String  _enabled_buttons() throws Exception{
// Only the eight list buttons are gated. Each takes one flag from main._users_checkl, and btn205
// and btn206 share the same flag. This runs on create and again after a server login reloads the
// flags.
mostCurrent._btn201._set_enable(mostCurrent._main._users_checkl[(int) (11)]);
mostCurrent._btn202._set_enable(mostCurrent._main._users_checkl[(int) (135)]);
mostCurrent._btn203._set_enable(mostCurrent._main._users_checkl[(int) (143)]);
mostCurrent._btn204._set_enable(mostCurrent._main._users_checkl[(int) (147)]);
mostCurrent._btn205._set_enable(mostCurrent._main._users_checkl[(int) (1)]);
mostCurrent._btn206._set_enable(mostCurrent._main._users_checkl[(int) (1)]);
mostCurrent._btn207._set_enable(mostCurrent._main._users_checkl[(int) (139)]);
mostCurrent._btn208._set_enable(mostCurrent._main._users_checkl[(int) (165)]);
return "";
}
/**
 * Runs on every create through initializeGlobals, so each new instance gets fresh wrappers, starts
 * on the main grid and has _b_exit false.
 */
public static String  _globals() throws Exception{
mostCurrent._img = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lview = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._smenu = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
// For example, density 2 gives 300dp = 600 px, and a _reheight of 1.5 makes that 900 px.
_smenuw = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))*mostCurrent._main._reheight);
mostCurrent._edt01 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._l_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._head = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._footer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_menu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_info = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_facebook = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_share = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dialogbody = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtusername = new net.zalnetro.waiter.spinners();
mostCurrent._txtpassword = new net.zalnetro.waiter.textedit();
mostCurrent._passdialog = new net.zalnetro.waiter.windowdetail();
mostCurrent._pn1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycur1 = new net.zalnetro.libs.MYSQLCursor();
mostCurrent._mscur1 = new net.zalnetro.libs.MSSQLCursor();
_mmenu = anywheresoftware.b4a.keywords.Common.True;
_b_exit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btn101 = new net.zalnetro.waiter.buttonimagetext();
mostCurrent._btn102 = new net.zalnetro.waiter.buttonimagetext();
mostCurrent._btn103 = new net.zalnetro.waiter.buttonimagetext();
mostCurrent._btn104 = new net.zalnetro.waiter.buttonimagetext();
mostCurrent._btn105 = new net.zalnetro.waiter.buttonimagetext();
mostCurrent._btn106 = new net.zalnetro.waiter.buttonimagetext();
mostCurrent._btn201 = new net.zalnetro.waiter.buttonimagetext();
mostCurrent._btn202 = new net.zalnetro.waiter.buttonimagetext();
mostCurrent._btn203 = new net.zalnetro.waiter.buttonimagetext();
mostCurrent._btn204 = new net.zalnetro.waiter.buttonimagetext();
mostCurrent._btn205 = new net.zalnetro.waiter.buttonimagetext();
mostCurrent._btn206 = new net.zalnetro.waiter.buttonimagetext();
mostCurrent._btn207 = new net.zalnetro.waiter.buttonimagetext();
mostCurrent._btn208 = new net.zalnetro.waiter.buttonimagetext();
return "";
}
/**
 * Opens this app's store page through the lazily initialized intent helper.
 */
public static String  _img_click() throws Exception{
if (_intent.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_intent._initialize(processBA);};
_intent._openapp_googleplay("net.zalnetro.waiter");
return "";
}
/**
 * Handles a tap on a side-menu row, closing the menu first. switchObjectToInt maps the tag to its
 * position among the listed names. Any value not among them, such as a separator row, lands in the
 * default case and does nothing.
 */
public static String  _lview_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _inputtext = null;
int _xx = 0;
int _x = 0;
String _filenname = "";
anywheresoftware.b4a.objects.IntentWrapper _facebookintent = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
mostCurrent._smenu.HideMenus();
switch (BA.switchObjectToInt(_value,(Object)("Files_Management"),(Object)("Public_Constants"),(Object)("Users_Manager"),(Object)("Interface"),(Object)("Database_Backup"),(Object)("Database_Restore"),(Object)("Share"),(Object)("Facebook"),(Object)("Web"),(Object)("Close"))) {
case 0: {
// Clears the Type flag on every Files row in Database.db, marks the exit as intended, and replaces
// this screen with Files.
mostCurrent._main._sqldb.Initialize(mostCurrent._main._dblocation,"Database.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._sqldb.ExecNonQuery("Update [Files] Set [Type] = 'False'");
mostCurrent._main._sqldb.Close();
_b_exit = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Files"));
 break; }
case 1: {
// Constants and Users open only when the user's matching flag in _users_checkl is true; otherwise
// the tap does nothing.
if (mostCurrent._main._users_checkl[(int) (167)]==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Constants"));};
 break; }
case 2: {
if (mostCurrent._main._users_checkl[(int) (0)]==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Users"));};
 break; }
case 3: {
// Flips the language both in the stored setting and in main, then restarts Menu so every label is
// rebuilt. An _xlang of 0 stores 1 and becomes 1; any other value stores 0 and becomes 0.
mostCurrent._main._sqldb.Initialize(mostCurrent._main._dblocation,"Database.db",anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._main._xlang==0) { 
mostCurrent._main._sqldb.ExecNonQuery("Update [ConnectionToServer] Set [Lang] = 1");
mostCurrent._main._xlang = (int) (1);
 }else {
mostCurrent._main._sqldb.ExecNonQuery("Update [ConnectionToServer] Set [Lang] = 0");
mostCurrent._main._xlang = (int) (0);
 };
mostCurrent._main._sqldb.Close();
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Menu"));
 break; }
case 4: {
_inputtext = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
// The date format is set on the shared DateTime object, so later Date calls elsewhere in the
// process also use ddMMyy.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("ddMMyy");
_inputtext.setHint("File Name");
// The default name is the data file name, an underscore and the six-digit date; a data file named
// Shop gives Shop_ followed by the ddMMyy digits.
_inputtext.setInput(mostCurrent._main._datafile+"_"+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_xx = 0;
if (mostCurrent._main._xlang==0) { 
_xx = _inputtext.Show("","إنشاء نسخة احتياطية للبيانات ...","موافق","إلغاء الأمر","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }else {
_xx = _inputtext.Show("","Database Backup ...","Backup","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
if (_xx==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// A blank or all-space name does nothing, without any message; a non-blank name is used as typed,
// without trimming.
if (_inputtext.getInput().trim().equals("") == false) { 
try { 
_filenname = _inputtext.getInput();
_x = 0;
if (mostCurrent._main._xlang==0) { 
_x = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل أنت متأكد من الإنشاء ؟"),BA.ObjectToCharSequence("إنشاء نسخة احتياطية للبيانات"),"نعم","","لا",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_x = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Are You Sure For Create ?"),BA.ObjectToCharSequence("Database Backup"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// An existing backup with the same name is overwritten, and the finished file is then offered for
// sharing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._bklocation,_filenname+".bak")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._bklocation,_filenname+".bak");
 };
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db",mostCurrent._main._bklocation,_filenname+".bak");
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تمت عملية إنشاء النسخة الإحتياطية بنجاح"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Process Has Successfully Created Backup"),anywheresoftware.b4a.keywords.Common.True);
 };
if (_intent.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_intent._initialize(processBA);};
_intent._share_file(mostCurrent._main._bklocation,_filenname+".bak");
 };
 } 
       catch (Exception e101) {
			// On failure, the exception's message is shown below the fixed error text.
			processBA.setLastException(e101);
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("فشلت عملية إنشاء النسخة الإحتياطية لقاعدة البيانات"+"\n"+"Exception Message : "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Failed To Create The Backup Of The Database"+"\n"+"Exception Message : "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
 };
 };
 };
 break; }
case 5: {
// The chooser is initialized only on first use, and its result arrives in _backupchooser1_result
// through the BackupChooser1 event name. Files of any MIME type are offered.
if (_backupchooser1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_backupchooser1.Initialize("BackupChooser1");
 };
_backupchooser1.Show(processBA,"*/*","Choose Backup Database");
 break; }
case 6: {
if (_intent.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_intent._initialize(processBA);};
_intent._sharetext("https://play.google.com/store/apps/details?id=net.zalnetro.waiter");
 break; }
case 7: {
_facebookintent = new anywheresoftware.b4a.objects.IntentWrapper();
_facebookintent.Initialize("android.intent.action.VIEW","fb://facewebmodal/f?href="+"https://www.facebook.com/ExamplePage/");
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_facebookintent.getObject()));
 } 
       catch (Exception e128) {
			processBA.setLastException(e128);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://www.facebook.com/ExamplePage/");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 };
 break; }
case 8: {
if (_intent.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_intent._initialize(processBA);};
_intent._open_website("http://www.vendor.example/");
 break; }
// Reset before asking, so a declined exit leaves _b_exit false.
case 9: {
_b_exit = anywheresoftware.b4a.keywords.Common.False;
_b_exit = _sub_exit();
 break; }
default:
 break;
}
;
return "";
}
/**
 * Handles the login dialog's answer; only result 1 attempts a login. If the chosen user name and
 * password match, _databasetype turns false, the user number, name and flags are loaded, and the
 * labels and enabled buttons are refreshed. Otherwise the connection is closed and a message is
 * shown.
 */
public static String  _passdialog_closing(int _result) throws Exception{
int _i = 0;
// Btn106 set False before the login; back to the local file unless the server login succeeds.
mostCurrent._main._databasetype = anywheresoftware.b4a.keywords.Common.True;
if (_result==1) { 
if (mostCurrent._mod1._open_database(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._hosting.SType==0) { 
// For the MYSQL path, both values are escaped with backslash doubling; the MSSQL path below
// doubles only the quotes.
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select * From Users Where UserName = '"+_escapesql(mostCurrent._txtusername._selecteditem(),true)+"' And Password = '"+_escapesql(mostCurrent._txtpassword._text(),true)+"'");
if (mostCurrent._mycur1.RowCount()>0) { 
mostCurrent._mycur1.Position((int) (0));
mostCurrent._main._databasetype = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._users_number = (int) (mostCurrent._mycur1.GetInt("Number"));
mostCurrent._main._users_username = mostCurrent._mycur1.GetString("UserName");
// Slot 0 holds the Code column and slots 1 to 169 hold columns U1 to U169, so _users_checkl needs
// at least 170 entries. The next query fills _users_empchk[1..100] from the Emp_Users columns U1
// to U100 for the same Number.
mostCurrent._main._users_checkl[(int) (0)] = mostCurrent._mycur1.GetBlob("Code");
{
final int step16 = 1;
final int limit16 = (int) (169);
for (_i = (int) (1) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
mostCurrent._main._users_checkl[_i] = mostCurrent._mycur1.GetBlob("U"+BA.NumberToString(_i));
 }
};
mostCurrent._mycur1.Close();
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select * From Emp_Users Where Number = "+BA.NumberToString(mostCurrent._main._users_number));
mostCurrent._mycur1.Position((int) (0));
{
final int step35 = 1;
final int limit35 = (int) (100);
for (_i = (int) (1) ; (step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35); _i = ((int)(0 + _i + step35)) ) {
mostCurrent._main._users_empchk[_i] = mostCurrent._mycur1.GetBlob("U"+BA.NumberToString(_i));
 }
};
mostCurrent._mycur1.Close();
// Constants are read while the connection is still open, which is why CloseConnection comes after.
mostCurrent._mod2._read_constants(mostCurrent.activityBA);
mostCurrent._main._mysqldb.CloseConnection();
_view_by_lang();
_enabled_buttons();
 }else {
// With no matching row, the cursor and connection are closed and the error is shown; _databasetype
// stays true from the top of the method.
mostCurrent._mycur1.Close();
mostCurrent._main._mysqldb.CloseConnection();
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("كلمة المرور المدخلة خاطئة !"),BA.ObjectToCharSequence("تسجيل الدخول"),"موافق","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Invalid UserName Or Password !"),BA.ObjectToCharSequence("LogIn"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
 };
 }else {
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select * From Users Where UserName = '"+_escapesql(mostCurrent._txtusername._selecteditem(),false)+"' And Password = '"+_escapesql(mostCurrent._txtpassword._text(),false)+"'");
if (mostCurrent._mscur1.RowCount()>0) { 
mostCurrent._mscur1.Position((int) (0));
mostCurrent._main._databasetype = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._users_number = (int) (mostCurrent._mscur1.GetInt("Number"));
mostCurrent._main._users_username = mostCurrent._mscur1.GetString("UserName");
mostCurrent._main._users_checkl[(int) (0)] = mostCurrent._mscur1.GetBlob("Code");
{
final int step45 = 1;
final int limit45 = (int) (169);
for (_i = (int) (1) ; (step45 > 0 && _i <= limit45) || (step45 < 0 && _i >= limit45); _i = ((int)(0 + _i + step45)) ) {
mostCurrent._main._users_checkl[_i] = mostCurrent._mscur1.GetBlob("U"+BA.NumberToString(_i));
 }
};
mostCurrent._mscur1.Close();
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select * From Emp_Users Where Number = "+BA.NumberToString(mostCurrent._main._users_number));
mostCurrent._mscur1.Position((int) (0));
{
final int step55 = 1;
final int limit55 = (int) (100);
for (_i = (int) (1) ; (step55 > 0 && _i <= limit55) || (step55 < 0 && _i >= limit55); _i = ((int)(0 + _i + step55)) ) {
mostCurrent._main._users_empchk[_i] = mostCurrent._mscur1.GetBlob("U"+BA.NumberToString(_i));
 }
};
mostCurrent._mscur1.Close();
mostCurrent._mod2._read_constants(mostCurrent.activityBA);
mostCurrent._main._mssqldb.CloseConnection();
_view_by_lang();
_enabled_buttons();
}else {
mostCurrent._mscur1.Close();
mostCurrent._main._mssqldb.CloseConnection();
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("كلمة المرور المدخلة خاطئة !"),BA.ObjectToCharSequence("تسجيل الدخول"),"موافق","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Invalid UserName Or Password !"),BA.ObjectToCharSequence("LogIn"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
 };
 };
 };
 }else {
// Cancel keeps the local database in use.
mostCurrent._main._databasetype = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
// Escapes a value for use inside a single-quoted SQL literal; MySQL also treats backslashes as escapes.
private static String  _escapesql(String _value,boolean _backslash) {
// String.valueOf turns a null value into the text null instead of throwing. For example, O'Neil
// becomes O''Neil, and with _backslash set, a\b also becomes a\\b.
String _s = String.valueOf((Object) _value);
if (_backslash) { 
_s = _s.replace("\\","\\\\");
 };
return _s.replace("'","''");
}
/**
 * Creates the process-level helpers used by the sharing handlers and the restore entry; both are
 * initialized only on first use.
 */
public static String  _process_globals() throws Exception{
_intent = new b4a.example.intentid();
_backupchooser1 = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
/**
 * Asks for confirmation: yes sets _b_exit true and finishes the activity, and no sets it false.
 * The method returns _b_exit, so callers get true only for a confirmed exit.
 */
public static boolean  _sub_exit() throws Exception{
int _x = 0;
if (mostCurrent._main._xlang==0) { 
_x = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل أنت متأكد من الخروج ؟"),BA.ObjectToCharSequence("الخروج من التطبيق"),"نعم","","لا",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_x = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Are You Sure For Exit ?"),BA.ObjectToCharSequence("Application Exit"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_b_exit = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
 }else {
_b_exit = anywheresoftware.b4a.keywords.Common.False;
 };
return _b_exit;
}
/**
 * Sets the title, all fourteen button texts and both footer labels for the current language. In
 * local mode, the footer shows Database : and the file name; in server mode, it shows the server
 * kind and host, then a space and the database name, so host H with database D gives MySql : H D.
 */
public static String  _view_by_lang() throws Exception{
if (mostCurrent._main._xlang==0) { 
mostCurrent._l_title.setText(BA.ObjectToCharSequence("مثال - برنامج المطعم"));
mostCurrent._btn101._set_text("طلبات الطاولات");
mostCurrent._btn102._set_text("طلبات السفري");
mostCurrent._btn103._set_text("طلبات التوصيل");
mostCurrent._btn104._set_text("لائحة الأطعمة");
mostCurrent._btn105._set_text("الخدمات");
mostCurrent._btn106._set_text("الإتصال بالخادم");
mostCurrent._btn201._set_text("قائمة بطاقات المواد");
mostCurrent._btn202._set_text("قائمة المجموعات");
mostCurrent._btn203._set_text("قائمة الأقسام");
mostCurrent._btn204._set_text("قائمة الطاولات");
mostCurrent._btn205._set_text("قائمة بطاقات الحسابات");
mostCurrent._btn206._set_text("قائمة بطاقات الزبائن");
mostCurrent._btn207._set_text("قائمة العملات");
mostCurrent._btn208._set_text("التقرير اليومي");
// The user label reads _users_username, which a successful server login replaces.
mostCurrent._lb2.setText(BA.ObjectToCharSequence("المستخدم : "+mostCurrent._main._users_username));
 }else {
mostCurrent._l_title.setText(BA.ObjectToCharSequence("Example - Waiter"));
mostCurrent._btn101._set_text("Tables Order");
mostCurrent._btn102._set_text("Takeaway Order");
mostCurrent._btn103._set_text("Delivery Order");
mostCurrent._btn104._set_text("Menu Foods");
mostCurrent._btn105._set_text("Services");
mostCurrent._btn106._set_text("Connect To Server");
mostCurrent._btn201._set_text("Products Table");
mostCurrent._btn202._set_text("Categories List");
mostCurrent._btn203._set_text("Sections List");
mostCurrent._btn204._set_text("Tables List");
mostCurrent._btn205._set_text("Accounts Table");
mostCurrent._btn206._set_text("Customers Table");
mostCurrent._btn207._set_text("Currencies List");
mostCurrent._btn208._set_text("Daily Report");
mostCurrent._lb2.setText(BA.ObjectToCharSequence("User : "+mostCurrent._main._users_username));
 };
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lb1.setText(BA.ObjectToCharSequence("Database : "+mostCurrent._main._datafile));
 }else {
if (mostCurrent._main._hosting.SType==0) { 
mostCurrent._lb1.setText(BA.ObjectToCharSequence("MySql : "+mostCurrent._main._hosting.HostName));
 }else {
mostCurrent._lb1.setText(BA.ObjectToCharSequence("Sql Server : "+mostCurrent._main._hosting.HostName));
 };
mostCurrent._lb1.setText(BA.ObjectToCharSequence(mostCurrent._lb1.getText()+" "+mostCurrent._main._hosting.DatabaseName));
 };
return "";
}
/**
 * The title depends on the language and on _mmenu. The six main buttons show when _mmenu is true
 * and the eight list buttons when it is false, never both groups at once.
 */
public static String  _visibles() throws Exception{
if (mostCurrent._main._xlang==0) { 
if (_mmenu==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._label1.setText(BA.ObjectToCharSequence("القائمة الرئيسية"));
 }else {
mostCurrent._label1.setText(BA.ObjectToCharSequence("قائمة الخدمات"));
 };
 }else {
if (_mmenu==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._label1.setText(BA.ObjectToCharSequence("Main Menu"));
 }else {
mostCurrent._label1.setText(BA.ObjectToCharSequence("Services Menu"));
 };
 };
mostCurrent._btn201._set_visible(anywheresoftware.b4a.keywords.Common.Not(_mmenu));
mostCurrent._btn202._set_visible(anywheresoftware.b4a.keywords.Common.Not(_mmenu));
mostCurrent._btn203._set_visible(anywheresoftware.b4a.keywords.Common.Not(_mmenu));
mostCurrent._btn204._set_visible(anywheresoftware.b4a.keywords.Common.Not(_mmenu));
mostCurrent._btn205._set_visible(anywheresoftware.b4a.keywords.Common.Not(_mmenu));
mostCurrent._btn206._set_visible(anywheresoftware.b4a.keywords.Common.Not(_mmenu));
mostCurrent._btn207._set_visible(anywheresoftware.b4a.keywords.Common.Not(_mmenu));
mostCurrent._btn208._set_visible(anywheresoftware.b4a.keywords.Common.Not(_mmenu));
mostCurrent._btn101._set_visible(_mmenu);
mostCurrent._btn102._set_visible(_mmenu);
mostCurrent._btn103._set_visible(_mmenu);
mostCurrent._btn104._set_visible(_mmenu);
mostCurrent._btn105._set_visible(_mmenu);
mostCurrent._btn106._set_visible(_mmenu);
return "";
}
}
