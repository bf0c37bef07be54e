/*
 * Shows and edits one customer card, a row of table ACC_B picked by the code in _tcode. It works
 * against one of three databases: SQLite when main._databasetype is true, otherwise MySQL or
 * MSSQL, chosen by main._hosting.SType 0 or 1. The Activity half passes Android lifecycle, menu,
 * key and permission callbacks to the process-wide BA object, which raises lowercase named events
 * that reach the matching underscore-prefixed static methods. Creation waits for the first
 * measured layout, then _globals builds fresh wrappers and _activity_create loads the layout,
 * opens the database, builds the fields with _creating_card and loads the row with _fill_card.
 * Saving goes through _s_save, which validates, checks the code with _is_older, writes ACC_B and
 * copies code and name into related tables. All handlers share static fields and the views of
 * mostCurrent, so they assume mostCurrent is the live, unpaused instance.
 */
package net.zalnetro.waiter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.zalnetro.libs.MSSQLCursor;
import net.zalnetro.libs.MYSQLCursor;

public class frmn206 extends Activity implements B4AActivity{
	/**
	 * The instance whose views every static handler uses. onCreate and onResume set it and onPause
	 * clears it, so anything queued that runs while paused sees null and returns early.
	 */
	public static frmn206 mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout. onCreate resets it, so each new instance
	 * waits for its own first layout before activity_create runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. While true, onCreate
	 * builds processBA and sets the device scale, and activity_create receives firstTime = true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-level BA built only by the first onCreate. Later instances reuse it to raise events,
	 * run hooks and record the paused state.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this layout. It stays null until afterFirstLayout runs, and
	 * onResume relies on that to tell a fresh creation from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items handed in through addMenuItem, turned into real menu entries by onCreateOptionsMenu.
     * Null means no item was ever added, and then no menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. A later non-first onCreate
     * finishes it, so at most one such instance stays alive.
     */
    public static WeakReference<Activity> previousOne;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and records the screen density.
        // Later creations instead close any leftover paused instance.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "net.zalnetro.waiter", "net.zalnetro.waiter.frmn206");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            // Skips the case where the weak reference has been cleared or still points at this
            // same object.
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (frmn206).");
                previous.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // Window features are requested before setContentView below, because Android refuses
        // requestFeature once content has been added.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Drops the shared link to the previous activity BA, so nothing reaches a stale instance
        // until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The runnable is handed to the starter helper. Only when that call returns true is it
        // also posted here after 5 ms, to start polling for a measured layout.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    /**
     * Polls every 5 ms on the shared handler until the layout reports a nonzero width. It then
     * pins the layout params to the measured size and runs afterFirstLayout exactly once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // A poll arriving after success, or after a pause cleared mostCurrent, stops without
            // rescheduling itself, which ends the loop.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured height and width into the layout params, so the layout keeps
            // this pixel size from now on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one waited for layout. In that
        // case this one builds nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.frmn206");
        // Published as a weak reference, so the process BA can reach this instance's BA without
        // keeping it alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before the layout's views are created for this instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process and CREATE carries the process and
        // activity objects. The activity wrapper is then rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.frmn206", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: main's process globals first, then this screen's globals, which create
        // fresh wrappers in _globals, and only then activity_create, which loads the layout into
        // those wrappers.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (frmn206) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared right after the first create event, so firstTime is true only once per process.
        isFirst = false;
        // If activity_create led to a pause that cleared mostCurrent, or to another instance
        // taking over, the resume steps below are skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmn206) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection, and only on API 11 or later. A
        // failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	 /**
	  * Finds the class named main in the app's package by reflection and calls its static
	  * initializeProcessGlobals. Any failure is rethrown unchecked, which aborts afterFirstLayout.
	  */
	 public static void initializeProcessGlobals() {
		 try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
	 
	 @Override
	 public void addMenuItem(B4AMenuItem item) {
		 if (menuItems == null)
			 menuItems = new ArrayList<B4AMenuItem>();
		 menuItems.add(item);
	 }
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		 super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. A reflection failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook returning true takes over the menu completely, and the collected items are not
		// added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		 if (menuItems == null)
			 return false;
		 // Each collected item becomes a menu entry, with its icon when it has a drawable. On API
		 // 11 or later, items marked addToBar get show-as-action flag 1 through reflection.
		 for (B4AMenuItem bmi : menuItems) {
			 MenuItem mi = menu.add(bmi.title);
			 if (bmi.drawable != null)
				 mi.setIcon(bmi.drawable);
             if (Build.VERSION.SDK_INT >= 11) {
				 try {
                    if (bmi.addToBar) {
				       MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				 } catch (Exception e) {
					 e.printStackTrace();
				 }
			 }
			 // The event name is lowercased with BA.cul, so a click raises "<name>_click" in
			 // lowercase.
			 mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		 }
        
		 return true;
	 }	 
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // This item id is treated as the action-bar home button: it raises
        // activity_actionbarhomeclick and consumes the selection. Any other id goes to the default
        // handling.
        if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
	    // The hook's return value is ignored, and the menu is always reported as ready to show.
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
	 * One listener per menu item. It raises eventName_click with the item's title as the sender
	 * and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class. _creating_card passes it to every labelled-field wrapper as the owner of
     * their events.
     */
    public static Class<?> getObject() {
		return frmn206.class;
	}

	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // A hook returning true consumes the key before any event is raised.
		 if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			 return true;
		// Looks up whether an activity_keypress handler exists only on the first key press of this
		// instance, then reuses the cached Boolean.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 or later, Back is consumed at once and the event is posted to run later;
			// the handler's answer then decides whether to finish. Other keys run synchronously
			// and are consumed only when runDirectly returns true.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
	 /**
	  * Raises activity_keypress for one key. kc holds the key code when the call is deferred
	  * through the handler.
	  */
	 private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A handler result of null or true consumes the key. False on Back finishes the
			// activity here; false on any other key lets Android's default handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			 return true;
		// As with key down, whether an activity_keyup handler exists is looked up once and cached.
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
        // Stores the new intent, so later getIntent calls return it instead of the one that
        // started the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout built _activity raises no event and leaves
        // mostCurrent untouched.
        if (_activity == null)
            return;
		// Closes any open message box before the pause event is raised.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmn206) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as userClosed, so _activity_pause can tell a final close from a
        // temporary pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this, queued ResumeMessage or WaitForLayout runs for this instance find
        // mostCurrent null and do nothing.
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so that the next creation can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference so a destroyed instance is not finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, and ResumeMessage checks that
        	// this instance is still current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds a weak reference to the instance it was made for. It raises activity_resume only if
     * that instance is still mostCurrent, so a resume queued before a pause or a replacement is
     * dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (frmn206) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to processBA first; the hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals and creates fresh view wrappers and
		// resets the static state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with true when granted. It
        // reads grantResults at the same index, so both arrays must have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

public Common __c = null;
public LabelWrapper _l_title = null;
public EditTextWrapper _edtext1 = null;
public PanelWrapper _head = null;
public PanelWrapper _panel1 = null;
public ScrollViewWrapper _scrollview1 = null;
public ButtonWrapper _btn_close = null;
public ButtonWrapper _btn_new = null;
public ButtonWrapper _btn_save = null;
/**
 * Searchable field for the main customer. Its temp id holds the main customer code, and
 * _check_code_coder fills its text with that customer's name.
 */
public searcheditwithlabel _namer = null;
/**
 * Currency spinner. _creating_card fills it in the same order as _list_of_money, which _s_save
 * relies on to pair a selected index with a record.
 */
public spinnerswithlabel _smoney = null;
/**
 * Customer type spinner with two entries. Index 0 matches the SNoName literal used for main
 * customers, and index 1 is the other type.
 */
public spinnerswithlabel _snoname = null;
public texteditwithlabel _scode = null;
public texteditwithlabel _sname = null;
public texteditwithlabel _phone1 = null;
public texteditwithlabel _phone2 = null;
public texteditwithlabel _phone3 = null;
public texteditwithlabel _fax = null;
public texteditwithlabel _note = null;
/**
 * One cursor per database. Only the one matching main._databasetype and _hosting.SType is used on
 * any path, and each query closes its cursor before moving on.
 */
public SQL.CursorWrapper _cur1 = null;
public MYSQLCursor _mycur1 = null;
public MSSQLCursor _mscur1 = null;
/**
 * Level shown in the title. It comes from the Mos column of a loaded row, or is the main
 * customer's Mos plus 1, and is 1 without a main customer.
 */
public static byte _mos = 0;
/**
 * Number column of the loaded row; 0 means the card has no row yet. _s_save creates an empty row
 * when it is 0 and then updates that row by Number.
 */
public static int _numrec = 0;
public main._field1 _field_scode = null;
public List _list_of_money = null;
/**
 * True once closing has been confirmed. _activity_keypress then lets Back through without asking
 * to save again.
 */
public static boolean _b_exit = false;
/**
 * Result flag shared by _s_save, _is_older, _btn_new_click and _sub_close. Callers set it to true,
 * run the steps, then read it to see whether everything succeeded.
 */
public static boolean _ok = false;
/**
 * True when the loaded row's SNoName equals the main-customer literal. _s_save uses it to block
 * switching such a customer to index 1 while dependents exist.
 */
public static boolean _lnoname = false;
public static boolean _noname = false;
/**
 * Gate for both text-changed handlers, which run _check_code_coder only while it is true.
 * _check_code_coder clears it while it runs, so text-changed events raised meanwhile do not call
 * it again.
 */
public static boolean _soso = false;
/**
 * Code of the row as loaded or last saved, and empty for a new card. _s_save uses it to find
 * dependents (CodeR = _lcode) and to decide whether related tables must be updated.
 */
public static String _lcode = "";
/**
 * Code of the card to load. It is copied from main on create, emptied by New, and set to the saved
 * code after a successful save.
 */
public static String _tcode = "";
/**
 * Main customer code of this card. _check_code_coder empties it when the card code does not start
 * with it or when no matching main customer row exists.
 */
public static String _coder = "";
/**
 * Reference currency value written to RMoney. It defaults to the user's setting, is overwritten by
 * a loaded row, and _s_save resets it from the selected money record.
 */
public static String _rmoney = "";
/**
 * Customer type text written to SNoName, always in the Arabic form, whatever the interface
 * language.
 */
public static String _rnoname = "";
public main _main = null;
public mod1 _mod1 = null;
public frma201 _frma201 = null;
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
public frmn207 _frmn207 = null;
public users _users = null;
public frma104 _frma104 = null;
public frmn104 _frmn104 = null;
public mod4 _mod4 = null;
public frmm103 _frmm103 = null;
public frmn102 _frmn102 = null;
public frmn103 _frmn103 = null;

// Doubles single quotes so a value can sit inside a quoted SQL literal;
// for MySQL, backslashes are doubled as well since it reads them as escapes.
private static String sqlText(String value) {
    // Null passes through unchanged. Single quotes are doubled in every case, for example O'Neil
    // becomes O''Neil.
    if (value == null)
        return null;
    String quoted = value;
    // Backslashes are doubled only when SQLite is off and SType is 0, for example a\b becomes a\\b
    // there. SQLite and the SType 1 server get only quote doubling.
    if (!mostCurrent._main._databasetype && mostCurrent._main._hosting.SType == 0)
        quoted = quoted.replace("\\", "\\\\");
    return quoted.replace("'", "''");
}

public static String _activity_create(boolean firstTime) throws Exception {
    // The layout must be loaded first. It binds the view wrappers such as _edtext1 and
    // _scrollview1, whose size and position _creating_card reads.
    mostCurrent._activity.LoadLayout("L_FrmCard1", mostCurrent.activityBA);
    mostCurrent._activity.setColor(mostCurrent._main._backcolor);
    mostCurrent._head.setColor(mostCurrent._main._headbackcolor);
    if (mostCurrent._main._xlang == 0) {
        mostCurrent._l_title.setText(BA.ObjectToCharSequence("\u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u0632\u0628\u0648\u0646"));
    } else {
        mostCurrent._l_title.setText(BA.ObjectToCharSequence("Customer Card"));
    }
    // The code handed over through main decides which card _fill_card loads. _numrec is reset so
    // nothing from an earlier card is updated by mistake.
    _tcode = mostCurrent._main._tcode;
    _numrec = 0;
    mostCurrent._btn_close.SetBackgroundImage(mostCurrent._main._images_service[5].getObject());
    mostCurrent._btn_new.SetBackgroundImage(mostCurrent._main._images_service[0].getObject());
    mostCurrent._btn_save.SetBackgroundImage(mostCurrent._main._images_service[14].getObject());
    // Opens only the active database, and only when it is not already open. For either server, a
    // failed open finishes the activity and returns before any field is built.
    if (mostCurrent._main._databasetype && !mostCurrent._main._sqldb.IsInitialized()) {
        mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA, mostCurrent._main._sqldb);
    } else if (!mostCurrent._main._databasetype && mostCurrent._main._hosting.SType == 0 && mostCurrent._main._mysqldb.isClosed()) {
        if (Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) {
            mostCurrent._activity.Finish();
            return "";
        }
    } else if (!mostCurrent._main._databasetype && mostCurrent._main._hosting.SType == 1 && mostCurrent._main._mssqldb.isClosed()) {
        if (Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) {
            mostCurrent._activity.Finish();
            return "";
        }
    }
    // Set before the fields are built and filled, so text-changed events raised while loading
    // already run _check_code_coder.
    _soso = true;
    _creating_card();
    // With tade true, _fill_card also resets the main customer, the type and the currency to the
    // user's defaults before loading the row.
    _fill_card(true);
    _b_exit = false;
    return "";
}

/**
 * Back is intercepted only while no close has been confirmed. For example, choosing Cancel makes
 * _sub_close return false, so this returns true and the key is consumed. Choosing No makes
 * _sub_close finish the activity and return true, so this returns false and runDirectly finishes
 * as well.
 */
public static boolean _activity_keypress(int keyCode) throws Exception {
    if (keyCode == KeyCodes.KEYCODE_BACK && Common.Not(_b_exit)) {
        return Common.Not(_sub_close());
    }
    return false;
}

public static String _activity_pause(boolean userClosed) throws Exception {
    // All three connections are closed on every pause, whichever one is active. _activity_resume
    // reopens only the one the settings select.
    mostCurrent._main._sqldb.Close();
    mostCurrent._main._mysqldb.CloseConnection();
    mostCurrent._main._mssqldb.CloseConnection();
    return "";
}

public static String _activity_resume() throws Exception {
    // Uses the same opening rules as _activity_create. Here a failed server open only calls
    // Finish, and the method still returns normally.
    if (mostCurrent._main._databasetype && !mostCurrent._main._sqldb.IsInitialized()) {
        mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA, mostCurrent._main._sqldb);
    } else if (!mostCurrent._main._databasetype && mostCurrent._main._hosting.SType == 0 && mostCurrent._main._mysqldb.isClosed()) {
        if (Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) {
            mostCurrent._activity.Finish();
        }
    } else if (!mostCurrent._main._databasetype && mostCurrent._main._hosting.SType == 1 && mostCurrent._main._mssqldb.isClosed()) {
        if (Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) {
            mostCurrent._activity.Finish();
        }
    }
    return "";
}

public static String _btn_close_click() throws Exception {
    // Stores _sub_close's answer, so after a confirmed close a later Back press is not asked about
    // saving again.
    _b_exit = false;
    _b_exit = _sub_close();
    return "";
}

public static String _btn_new_click() throws Exception {
    _ok = true;
    // The save prompt appears only when _users_check[0] is set; without it New goes straight to a
    // blank card. Cancel keeps the current card, Yes saves first, and No discards the edits.
    if (mostCurrent._main._users_check[0]) {
        int result;
        if (mostCurrent._main._xlang == 0) {
            result = Common.Msgbox2(BA.ObjectToCharSequence("\u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0644\u062d\u0641\u0638 \u0641\u0628\u0644 \u0625\u0646\u0634\u0627\u0621 \u0628\u0637\u0627\u0642\u0629 \u062c\u062f\u064a\u062f\u0629 \u061f"),
                    BA.ObjectToCharSequence(mostCurrent._l_title.getText()), "\u0646\u0639\u0645",
                    "\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0623\u0645\u0631", "\u0644\u0627",
                    (Bitmap) Common.Null, mostCurrent.activityBA);
        } else {
            result = Common.Msgbox2(BA.ObjectToCharSequence("Do You Want To Save Before Creating A New Card ?"),
                    BA.ObjectToCharSequence(mostCurrent._l_title.getText()), "Yes", "Cancel", "No",
                    (Bitmap) Common.Null, mostCurrent.activityBA);
        }
        if (result == DialogResponse.CANCEL) {
            _ok = false;
        }
        // A failed save leaves _ok false, so the blank card below is not built and the unsaved
        // input stays on screen.
        if (result == DialogResponse.POSITIVE) {
            _s_save();
        }
    }
    if (_ok) {
        // The new card inherits the current main customer through main._tcoder. With _tcode empty,
        // _fill_card normally takes its no-row branch, which suggests a code under that main
        // customer.
        mostCurrent._main._tcoder = _coder;
        _tcode = "";
        _numrec = 0;
        _fill_card(false);
        // Save is re-enabled directly, since _fill_card's call to _enabled_buttons may have
        // disabled it through main._new_edit.
        mostCurrent._btn_save.setEnabled(true);
    }
    return "";
}

public static String _btn_save_click() throws Exception {
    _ok = true;
    _s_save();
    // The toast appears only when _ok is still true after _s_save. Every failure path has already
    // shown its own message box and cleared _ok.
    if (mostCurrent._main._xlang == 0 && _ok) {
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0645 \u062d\u0641\u0638 \u0627\u0644\u0628\u0637\u0627\u0642\u0629 \u0628\u0646\u062c\u0627\u062d"), true);
    } else if (mostCurrent._main._xlang == 1 && _ok) {
        Common.ToastMessageShow(BA.ObjectToCharSequence("Card Was Saved Successfully"), true);
    }
    return "";
}

/**
 * Derives the main customer and the level from the typed code. The code must start with _coder and
 * be strictly longer. For example, _coder "12" and code "1205" look up main row "12"; if that row
 * has Mos 2, then _mos becomes 3 and its name is shown. Code "12" or "1305" instead gives _mos 1
 * and an empty _coder.
 */
public static String _check_code_coder() throws Exception {
    _soso = false;
    if (!mostCurrent._scode._text().equals("") && !_coder.equals("")
            && mostCurrent._scode._text().length() > _coder.length()) {
        if (mostCurrent._scode._text().substring(0, _coder.length()).equals(_coder)) {
            mostCurrent._namer._set_temp_id(_coder);
            if (mostCurrent._main._databasetype) {
                // Only rows whose SNoName equals the main-customer literal qualify. This is the
                // same value that _fill_card maps to type index 0.
                mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery("Select * From [ACC_B] Where [Code] = '" + sqlText(_coder)
                        + "' And [SNoName] = '\u0631\u0626\u064a\u0633\u064a'"));
                if (mostCurrent._cur1.getRowCount() > 0) {
                    mostCurrent._cur1.setPosition(0);
                    // The main customer's level plus one, narrowed to a byte, becomes this card's
                    // level.
                    _mos = (byte) (mostCurrent._cur1.GetInt("Mos") + 1);
                    mostCurrent._namer._settext(mostCurrent._cur1.GetString("Name"));
                } else {
                    // No qualifying main row: the card falls back to level 1 with no main
                    // customer.
                    _mos = 1;
                    _coder = "";
                }
                mostCurrent._cur1.Close();
            } else if (mostCurrent._main._hosting.SType == 0) {
                mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select * From ACC_B Where Code = '" + sqlText(_coder)
                        + "' And SNoName = '\u0631\u0626\u064a\u0633\u064a'");
                if (mostCurrent._mycur1.RowCount() > 0) {
                    mostCurrent._mycur1.Position(0);
                    _mos = (byte) (mostCurrent._mycur1.GetInt("Mos") + 1);
                    mostCurrent._namer._settext(mostCurrent._mycur1.GetString("Name"));
                } else {
                    _mos = 1;
                    _coder = "";
                }
                mostCurrent._mycur1.Close();
            } else {
                mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select * From ACC_B Where Code = '" + sqlText(_coder)
                        + "' And SNoName = '\u0631\u0626\u064a\u0633\u064a'");
                if (mostCurrent._mscur1.RowCount() > 0) {
                    mostCurrent._mscur1.Position(0);
                    _mos = (byte) (mostCurrent._mscur1.GetInt("Mos") + 1);
                    mostCurrent._namer._settext(mostCurrent._mscur1.GetString("Name"));
                } else {
                    _mos = 1;
                    _coder = "";
                }
                mostCurrent._mscur1.Close();
            }
        } else {
            _mos = 1;
            _coder = "";
        }
        // The temp id is set again with the final _coder, which is empty if the lookup failed.
        mostCurrent._namer._set_temp_id(_coder);
    } else {
        _mos = 1;
        _coder = "";
        mostCurrent._namer._set_temp_id(_coder);
    }
    // The title shows the recomputed level, in the interface language chosen by main._xlang.
    if (mostCurrent._main._xlang == 0) {
        mostCurrent._l_title.setText(BA.ObjectToCharSequence("\u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u0632\u0628\u0648\u0646 - \u0627\u0644\u0645\u0633\u062a\u0648\u0649 "
                + BA.NumberToString(_mos)));
    } else {
        mostCurrent._l_title.setText(BA.ObjectToCharSequence("Customer Card - Level " + BA.NumberToString(_mos)));
    }
    // Re-opened only at the end, so text-changed events raised while the fields were updated did
    // not re-enter this method.
    _soso = true;
    return "";
}

public static String _creating_card() throws Exception {
    // Each field wrapper is bound to this class under its own event prefix, such as SCode or
    // NameR, before it is placed.
    mostCurrent._snoname._initialize(mostCurrent.activityBA, getObject(), "SNoName");
    mostCurrent._scode._initialize(mostCurrent.activityBA, getObject(), "SCode");
    mostCurrent._sname._initialize(mostCurrent.activityBA, getObject(), "SName");
    mostCurrent._smoney._initialize(mostCurrent.activityBA, getObject(), "SMoney");
    mostCurrent._phone1._initialize(mostCurrent.activityBA, getObject(), "Phone1");
    mostCurrent._phone2._initialize(mostCurrent.activityBA, getObject(), "Phone2");
    mostCurrent._phone3._initialize(mostCurrent.activityBA, getObject(), "Phone3");
    mostCurrent._fax._initialize(mostCurrent.activityBA, getObject(), "Fax");
    mostCurrent._note._initialize(mostCurrent.activityBA, getObject(), "Note");
    mostCurrent._namer._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(), "NameR", Colors.RGB(144, 238, 144), 2);
    // w: margin taken from Edtext1, h: row height, y: left edge of the second column
    int w = mostCurrent._edtext1.getTop();
    int h = mostCurrent._edtext1.getHeight();
    int y = (int) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA) + w / 2.0);
    int row;
    int end;
    if (mostCurrent._main._xlang == 0) {
        // In _screenmod mode every field takes its own row at _edtext1's width. Otherwise fields
        // are paired at half width: in Arabic the first of each pair sits at y on the right, and
        // in English at w on the left.
        if (mostCurrent._mod1._screenmod(mostCurrent.activityBA, mostCurrent._activity)) {
            mostCurrent._scode._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, w,
                    mostCurrent._edtext1.getWidth(), h);
            // row is the top of the next line. The first line starts at w, and each placed line
            // adds h.
            row = w + h;
        } else {
            mostCurrent._scode._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), y, w,
                    (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - w * 3) / 2.0), h);
            row = w + h;
        }
        mostCurrent._sname._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                mostCurrent._edtext1.getWidth(), h);
        row = row + h;
        if (mostCurrent._mod1._screenmod(mostCurrent.activityBA, mostCurrent._activity)) {
            mostCurrent._snoname._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
            mostCurrent._namer._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
            mostCurrent._smoney._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
            mostCurrent._phone1._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
            mostCurrent._phone2._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
            mostCurrent._phone3._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
            mostCurrent._fax._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
        } else {
            // Type and main customer share one line. Later lines pair work and home phone, then
            // mobile and fax.
            mostCurrent._snoname._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), y, row,
                    (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - w * 3) / 2.0), h);
            mostCurrent._namer._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - w * 3) / 2.0), h);
            row = row + h;
            mostCurrent._smoney._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
            mostCurrent._phone1._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), y, row,
                    (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - w * 3) / 2.0), h);
            mostCurrent._phone2._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - w * 3) / 2.0), h);
            row = row + h;
            mostCurrent._phone3._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), y, row,
                    (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - w * 3) / 2.0), h);
            mostCurrent._fax._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - w * 3) / 2.0), h);
            row = row + h;
        }
        mostCurrent._note._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                mostCurrent._edtext1.getWidth(), h);
        // end = last row + h + w, which leaves a bottom margin equal to the top one. One column
        // gives 2w + 10h; two columns give 2w + 7h.
        end = row + h + w;
        mostCurrent._scode._setlabeltext("\u0631\u0645\u0632 \u0627\u0644\u0632\u0628\u0648\u0646 : ");
        mostCurrent._sname._setlabeltext("\u0625\u0633\u0645 \u0627\u0644\u0632\u0628\u0648\u0646 : ");
        mostCurrent._snoname._setlabeltext("\u0646\u0648\u0639 \u0627\u0644\u0632\u0628\u0648\u0646 : ");
        mostCurrent._namer._setlabeltext("\u0627\u0644\u0632\u0628\u0648\u0646 \u0627\u0644\u0631\u0626\u064a\u0633\u064a : ");
        mostCurrent._smoney._setlabeltext("\u0627\u0644\u0639\u0645\u0644\u0629 \u0627\u0644\u0645\u0639\u062a\u0645\u062f\u0629 : ");
        mostCurrent._phone1._setlabeltext("\u0647\u0627\u062a\u0641 \u0627\u0644\u0639\u0645\u0644 : ");
        mostCurrent._phone2._setlabeltext("\u0647\u0627\u062a\u0641 \u0627\u0644\u0645\u0646\u0632\u0644 : ");
        mostCurrent._phone3._setlabeltext("\u0631\u0642\u0645 \u0627\u0644\u0645\u0648\u0628\u0627\u064a\u0644 : ");
        mostCurrent._fax._setlabeltext("\u0631\u0642\u0645 \u0627\u0644\u0641\u0627\u0643\u0633 : ");
        mostCurrent._note._setlabeltext("\u0645\u0644\u0627\u062d\u0638\u0627\u062a : ");
        if (mostCurrent._mod1._screenmod(mostCurrent.activityBA, mostCurrent._activity)) {
            // The main-customer search lists Code and Name from ACC_B, limited to rows with the
            // main-customer SNoName. Its column widths are 20% and 65% of the screen minus 10 dip,
            // or 15% and 45% in two-column mode.
            mostCurrent._namer._setquery("ACC_B",
                    new String[]{"\u0631\u0645\u0632 \u0627\u0644\u0632\u0628\u0648\u0646",
                    "\u0625\u0633\u0645 \u0627\u0644\u0632\u0628\u0648\u0646"}, new String[]{"Code", "Name"},
                    new String[]{"S", "S"}, new String[]{"Code", "Name"},
                    "SNoName = '\u0631\u0626\u064a\u0633\u064a'", new String[0], new String[]{"Code"},
                    new int[]{Common.PerXToCurrent(20.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(65.0F, mostCurrent.activityBA) - Common.DipToCurrent(10)});
        } else {
            mostCurrent._namer._setquery("ACC_B",
                    new String[]{"\u0631\u0645\u0632 \u0627\u0644\u0632\u0628\u0648\u0646",
                    "\u0625\u0633\u0645 \u0627\u0644\u0632\u0628\u0648\u0646"}, new String[]{"Code", "Name"},
                    new String[]{"S", "S"}, new String[]{"Code", "Name"},
                    "SNoName = '\u0631\u0626\u064a\u0633\u064a'", new String[0], new String[]{"Code"},
                    new int[]{Common.PerXToCurrent(15.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(45.0F, mostCurrent.activityBA) - Common.DipToCurrent(10)});
        }
        // Entry order matters: fill_card and _s_save treat index 0 as the main-customer type and
        // index 1 as the other type.
        mostCurrent._snoname._addall(Common.ArrayToList(new String[]{"\u0631\u0626\u064a\u0633\u064a",
                "\u0641\u0631\u0639\u064a"}));
    } else {
        if (mostCurrent._mod1._screenmod(mostCurrent.activityBA, mostCurrent._activity)) {
            mostCurrent._scode._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, w,
                    mostCurrent._edtext1.getWidth(), h);
            row = w + h;
        } else {
            mostCurrent._scode._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, w,
                    (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - w * 3) / 2.0), h);
            row = w + h;
        }
        mostCurrent._sname._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                mostCurrent._edtext1.getWidth(), h);
        row = row + h;
        if (mostCurrent._mod1._screenmod(mostCurrent.activityBA, mostCurrent._activity)) {
            mostCurrent._snoname._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
            mostCurrent._namer._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
            mostCurrent._smoney._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
            mostCurrent._phone1._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
            mostCurrent._phone2._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
            mostCurrent._phone3._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
            mostCurrent._fax._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
        } else {
            mostCurrent._snoname._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - w * 3) / 2.0), h);
            mostCurrent._namer._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), y, row,
                    (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - w * 3) / 2.0), h);
            row = row + h;
            mostCurrent._smoney._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    mostCurrent._edtext1.getWidth(), h);
            row = row + h;
            mostCurrent._phone1._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - w * 3) / 2.0), h);
            mostCurrent._phone2._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), y, row,
                    (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - w * 3) / 2.0), h);
            row = row + h;
            mostCurrent._phone3._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                    (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - w * 3) / 2.0), h);
            mostCurrent._fax._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) mostCurrent._scrollview1.getPanel().getObject()), y, row,
                    (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - w * 3) / 2.0), h);
            row = row + h;
        }
        mostCurrent._note._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                (BALayout) mostCurrent._scrollview1.getPanel().getObject()), w, row,
                mostCurrent._edtext1.getWidth(), h);
        end = row + h + w;
        mostCurrent._scode._setlabeltext("Customer Code : ");
        mostCurrent._sname._setlabeltext("Customer Name : ");
        mostCurrent._snoname._setlabeltext("Customer Type : ");
        mostCurrent._namer._setlabeltext("Main Customer : ");
        mostCurrent._smoney._setlabeltext("Currency : ");
        mostCurrent._phone1._setlabeltext("Work Phone : ");
        mostCurrent._phone2._setlabeltext("Home Phone : ");
        mostCurrent._phone3._setlabeltext("Mobile Number : ");
        mostCurrent._fax._setlabeltext("Fax Number : ");
        mostCurrent._note._setlabeltext("Notes : ");
        if (mostCurrent._mod1._screenmod(mostCurrent.activityBA, mostCurrent._activity)) {
            mostCurrent._namer._setquery("ACC_B", new String[]{"Customer Code", "Customer Name"},
                    new String[]{"Code", "Name"}, new String[]{"S", "S"}, new String[]{"Code", "Name"},
                    "SNoName = '\u0631\u0626\u064a\u0633\u064a'", new String[0], new String[]{"Code"},
                    new int[]{Common.PerXToCurrent(20.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(65.0F, mostCurrent.activityBA) - Common.DipToCurrent(10)});
        } else {
            mostCurrent._namer._setquery("ACC_B", new String[]{"Customer Code", "Customer Name"},
                    new String[]{"Code", "Name"}, new String[]{"S", "S"}, new String[]{"Code", "Name"},
                    "SNoName = '\u0631\u0626\u064a\u0633\u064a'", new String[0], new String[]{"Code"},
                    new int[]{Common.PerXToCurrent(15.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(45.0F, mostCurrent.activityBA) - Common.DipToCurrent(10)});
        }
        mostCurrent._snoname._addall(Common.ArrayToList(new String[]{"Main", "Part"}));
    }
    // Every field copies _edtext1's text size, so the card follows whatever the loaded layout
    // uses.
    mostCurrent._scode._settextsize(mostCurrent._edtext1.getTextSize());
    mostCurrent._sname._settextsize(mostCurrent._edtext1.getTextSize());
    mostCurrent._smoney._settextsize(mostCurrent._edtext1.getTextSize());
    mostCurrent._phone1._settextsize(mostCurrent._edtext1.getTextSize());
    mostCurrent._phone2._settextsize(mostCurrent._edtext1.getTextSize());
    mostCurrent._phone3._settextsize(mostCurrent._edtext1.getTextSize());
    mostCurrent._fax._settextsize(mostCurrent._edtext1.getTextSize());
    mostCurrent._note._settextsize(mostCurrent._edtext1.getTextSize());
    mostCurrent._namer._settextsize(mostCurrent._edtext1.getTextSize());
    mostCurrent._snoname._settextsize(mostCurrent._edtext1.getTextSize());
    // Length limits: code 20, names 255, phone and fax 15, note 120. _smoney and _snoname get no
    // limit.
    mostCurrent._scode._settextlength(20);
    mostCurrent._sname._settextlength(255);
    mostCurrent._namer._settextlength(255);
    mostCurrent._phone1._settextlength(15);
    mostCurrent._phone2._settextlength(15);
    mostCurrent._phone3._settextlength(15);
    mostCurrent._fax._settextlength(15);
    mostCurrent._note._settextlength(120);
    mostCurrent._phone1._setinputtype(mostCurrent._phone1._input_type_phone());
    mostCurrent._phone2._setinputtype(mostCurrent._phone2._input_type_phone());
    mostCurrent._phone3._setinputtype(mostCurrent._phone3._input_type_phone());
    mostCurrent._fax._setinputtype(mostCurrent._fax._input_type_phone());
    // Hints copy the label text that was just set, so they follow the interface language.
    mostCurrent._scode._sethint(mostCurrent._scode._labeltext());
    mostCurrent._sname._sethint(mostCurrent._sname._labeltext());
    mostCurrent._namer._sethint(mostCurrent._namer._labeltext());
    mostCurrent._phone1._sethint(mostCurrent._phone1._labeltext());
    mostCurrent._phone2._sethint(mostCurrent._phone2._labeltext());
    mostCurrent._phone3._sethint(mostCurrent._phone3._labeltext());
    mostCurrent._fax._sethint(mostCurrent._fax._labeltext());
    mostCurrent._note._sethint(mostCurrent._note._labeltext());
    // The scroll panel is sized to the computed end, so every row can be scrolled into view.
    mostCurrent._scrollview1.getPanel().setHeight(end);
    // Currencies come from _read_money with argument 0. Each record's SMoney is added in list
    // order, which keeps spinner index i paired with list item i.
    mostCurrent._list_of_money = mostCurrent._mod2._read_money(mostCurrent.activityBA, 0);
    int last = mostCurrent._list_of_money.getSize() - 1;
    for (int i = 0; i <= last; i++) {
        new main._acc_y();
        main._acc_y accY = (main._acc_y) mostCurrent._list_of_money.Get(i);
        mostCurrent._smoney._add(accY.SMoney);
    }
    return "";
}

public static String _enabled_buttons() throws Exception {
    // Save follows main._new_edit and New follows _users_checkl[3]. _fill_card calls this each
    // time a card is shown.
    mostCurrent._btn_save.setEnabled(mostCurrent._main._new_edit);
    mostCurrent._btn_new.setEnabled(mostCurrent._main._users_checkl[3]);
    return "";
}

public static String _fill_card(boolean tade) throws Exception {
    // tade true resets what a fresh screen should start with: no main customer, type index 1, the
    // user's currency and the user's RMoney.
    if (tade) {
        mostCurrent._namer._set_temp_id("");
        mostCurrent._snoname._setselectedindex(1);
        _coder = "";
        _rmoney = mostCurrent._main._users_rmzmoney;
        mostCurrent._namer._settext("");
        mostCurrent._smoney._setselectedindex(mostCurrent._smoney._indexof(mostCurrent._main._users_money));
    }
    // The text fields and level are always cleared, and the card is marked as having no row
    // (_numrec 0, _lcode empty) before the lookup.
    mostCurrent._scode._settext("");
    mostCurrent._sname._settext("");
    _mos = 1;
    mostCurrent._fax._settext("");
    mostCurrent._phone1._settext("");
    mostCurrent._phone2._settext("");
    mostCurrent._phone3._settext("");
    mostCurrent._note._settext("");
    _lnoname = false;
    _numrec = 0;
    _lcode = "";
    if (mostCurrent._main._databasetype) {
        mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM [ACC_B] Where [Code] = '" + sqlText(_tcode) + "'"));
        // Row found: every field and _numrec, _lcode and _coder come from it. The currency index
        // is found by matching the stored Money text in the spinner.
        if (mostCurrent._cur1.getRowCount() > 0) {
            mostCurrent._cur1.setPosition(0);
            _mos = (byte) mostCurrent._cur1.GetInt("Mos");
            _rmoney = mostCurrent._cur1.GetString("RMoney");
            _numrec = mostCurrent._cur1.GetInt("Number");
            _lcode = mostCurrent._cur1.GetString("Code");
            mostCurrent._sname._settext(mostCurrent._cur1.GetString("Name"));
            mostCurrent._scode._settext(mostCurrent._cur1.GetString("Code"));
            // Only the exact main-customer literal selects index 0 and sets _lnoname. Any other
            // stored value selects index 1.
            if (mostCurrent._cur1.GetString("SNoName").equals("\u0631\u0626\u064a\u0633\u064a")) {
                _lnoname = true;
                mostCurrent._snoname._setselectedindex(0);
            } else {
                _lnoname = false;
                mostCurrent._snoname._setselectedindex(1);
            }
            // main._tcoder follows the loaded row's main customer, so a following New starts under
            // it.
            mostCurrent._main._tcoder = mostCurrent._cur1.GetString("CodeR");
            mostCurrent._namer._settext(mostCurrent._cur1.GetString("NameR"));
            _coder = mostCurrent._cur1.GetString("CodeR");
            mostCurrent._smoney._setselectedindex(mostCurrent._smoney._indexof(mostCurrent._cur1.GetString("Money")));
            mostCurrent._phone1._settext(mostCurrent._cur1.GetString("Phone1"));
            mostCurrent._phone2._settext(mostCurrent._cur1.GetString("Phone2"));
            mostCurrent._phone3._settext(mostCurrent._cur1.GetString("Phone3"));
            mostCurrent._fax._settext(mostCurrent._cur1.GetString("Fax"));
            mostCurrent._note._settext(mostCurrent._cur1.GetString("Note"));
            mostCurrent._cur1.Close();
        } else {
            // No row: a new card under main._tcoder. _mos goes from 1 to 2, and _read_scode
            // suggests the code, type and currency. _check_code_coder then recomputes _mos, for
            // example back to 1 with _coder emptied when there is no valid main customer.
            mostCurrent._cur1.Close();
            _coder = mostCurrent._main._tcoder;
            _mos++;
            mostCurrent._field_scode = mostCurrent._mod2._read_scode(mostCurrent.activityBA, mostCurrent._main._tcoder, "ACC_B");
            mostCurrent._snoname._setselectedindex(mostCurrent._snoname._indexof(mostCurrent._field_scode.SNoName));
            mostCurrent._smoney._setselectedindex(mostCurrent._smoney._indexof(mostCurrent._field_scode.SMoney));
            mostCurrent._scode._settext(mostCurrent._field_scode.SCode);
            _check_code_coder();
        }
    } else if (mostCurrent._main._hosting.SType == 0) {
        mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM ACC_B Where Code = '" + sqlText(_tcode) + "'");
        if (mostCurrent._mycur1.RowCount() > 0) {
            mostCurrent._mycur1.Position(0);
            _mos = (byte) mostCurrent._mycur1.GetInt("Mos");
            _rmoney = mostCurrent._mycur1.GetString("RMoney");
            _numrec = mostCurrent._mycur1.GetInt("Number");
            _lcode = mostCurrent._mycur1.GetString("Code");
            mostCurrent._sname._settext(mostCurrent._mycur1.GetString("Name"));
            mostCurrent._scode._settext(mostCurrent._mycur1.GetString("Code"));
            if (mostCurrent._mycur1.GetString("SNoName").equals("\u0631\u0626\u064a\u0633\u064a")) {
                _lnoname = true;
                mostCurrent._snoname._setselectedindex(0);
            } else {
                _lnoname = false;
                mostCurrent._snoname._setselectedindex(1);
            }
            mostCurrent._main._tcoder = mostCurrent._mycur1.GetString("CodeR");
            mostCurrent._namer._settext(mostCurrent._mycur1.GetString("NameR"));
            _coder = mostCurrent._mycur1.GetString("CodeR");
            mostCurrent._smoney._setselectedindex(mostCurrent._smoney._indexof(mostCurrent._mycur1.GetString("Money")));
            mostCurrent._phone1._settext(mostCurrent._mycur1.GetString("Phone1"));
            mostCurrent._phone2._settext(mostCurrent._mycur1.GetString("Phone2"));
            mostCurrent._phone3._settext(mostCurrent._mycur1.GetString("Phone3"));
            mostCurrent._fax._settext(mostCurrent._mycur1.GetString("Fax"));
            mostCurrent._note._settext(mostCurrent._mycur1.GetString("Note"));
            mostCurrent._mycur1.Close();
        } else {
            mostCurrent._mycur1.Close();
            _coder = mostCurrent._main._tcoder;
            _mos++;
            mostCurrent._field_scode = mostCurrent._mod2._read_scode(mostCurrent.activityBA, mostCurrent._main._tcoder, "ACC_B");
            mostCurrent._snoname._setselectedindex(mostCurrent._snoname._indexof(mostCurrent._field_scode.SNoName));
            mostCurrent._smoney._setselectedindex(mostCurrent._smoney._indexof(mostCurrent._field_scode.SMoney));
            mostCurrent._scode._settext(mostCurrent._field_scode.SCode);
            _check_code_coder();
        }
    } else {
        mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM ACC_B Where Code = '" + sqlText(_tcode) + "'");
        if (mostCurrent._mscur1.RowCount() > 0) {
            mostCurrent._mscur1.Position(0);
            _mos = (byte) mostCurrent._mscur1.GetInt("Mos");
            _rmoney = mostCurrent._mscur1.GetString("RMoney");
            _numrec = mostCurrent._mscur1.GetInt("Number");
            _lcode = mostCurrent._mscur1.GetString("Code");
            mostCurrent._sname._settext(mostCurrent._mscur1.GetString("Name"));
            mostCurrent._scode._settext(mostCurrent._mscur1.GetString("Code"));
            if (mostCurrent._mscur1.GetString("SNoName").equals("\u0631\u0626\u064a\u0633\u064a")) {
                _lnoname = true;
                mostCurrent._snoname._setselectedindex(0);
            } else {
                _lnoname = false;
                mostCurrent._snoname._setselectedindex(1);
            }
            mostCurrent._main._tcoder = mostCurrent._mscur1.GetString("CodeR");
            mostCurrent._namer._settext(mostCurrent._mscur1.GetString("NameR"));
            _coder = mostCurrent._mscur1.GetString("CodeR");
            mostCurrent._smoney._setselectedindex(mostCurrent._smoney._indexof(mostCurrent._mscur1.GetString("Money")));
            mostCurrent._phone1._settext(mostCurrent._mscur1.GetString("Phone1"));
            mostCurrent._phone2._settext(mostCurrent._mscur1.GetString("Phone2"));
            mostCurrent._phone3._settext(mostCurrent._mscur1.GetString("Phone3"));
            mostCurrent._fax._settext(mostCurrent._mscur1.GetString("Fax"));
            mostCurrent._note._settext(mostCurrent._mscur1.GetString("Note"));
            mostCurrent._mscur1.Close();
        } else {
            mostCurrent._mscur1.Close();
            _coder = mostCurrent._main._tcoder;
            _mos++;
            mostCurrent._field_scode = mostCurrent._mod2._read_scode(mostCurrent.activityBA, mostCurrent._main._tcoder, "ACC_B");
            mostCurrent._snoname._setselectedindex(mostCurrent._snoname._indexof(mostCurrent._field_scode.SNoName));
            mostCurrent._smoney._setselectedindex(mostCurrent._smoney._indexof(mostCurrent._field_scode.SMoney));
            mostCurrent._scode._settext(mostCurrent._field_scode.SCode);
            _check_code_coder();
        }
    }
    // The title shows the final level, after any change made by _check_code_coder.
    if (mostCurrent._main._xlang == 0) {
        mostCurrent._l_title.setText(BA.ObjectToCharSequence("\u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u0632\u0628\u0648\u0646 - \u0627\u0644\u0645\u0633\u062a\u0648\u0649 "
                + BA.NumberToString(_mos)));
    } else {
        mostCurrent._l_title.setText(BA.ObjectToCharSequence("Customer Card - Level " + BA.NumberToString(_mos)));
    }
    _enabled_buttons();
    return "";
}

public static String _globals() throws Exception {
    // New wrappers are created for each instance and all static state is reset, so nothing from a
    // previous card carries over.
    mostCurrent._l_title = new LabelWrapper();
    mostCurrent._edtext1 = new EditTextWrapper();
    mostCurrent._head = new PanelWrapper();
    mostCurrent._panel1 = new PanelWrapper();
    mostCurrent._scrollview1 = new ScrollViewWrapper();
    mostCurrent._btn_close = new ButtonWrapper();
    mostCurrent._btn_new = new ButtonWrapper();
    mostCurrent._btn_save = new ButtonWrapper();
    mostCurrent._namer = new searcheditwithlabel();
    mostCurrent._smoney = new spinnerswithlabel();
    mostCurrent._snoname = new spinnerswithlabel();
    mostCurrent._scode = new texteditwithlabel();
    mostCurrent._sname = new texteditwithlabel();
    mostCurrent._phone1 = new texteditwithlabel();
    mostCurrent._phone2 = new texteditwithlabel();
    mostCurrent._phone3 = new texteditwithlabel();
    mostCurrent._fax = new texteditwithlabel();
    mostCurrent._note = new texteditwithlabel();
    mostCurrent._cur1 = new SQL.CursorWrapper();
    mostCurrent._mycur1 = new MYSQLCursor();
    mostCurrent._mscur1 = new MSSQLCursor();
    // _mos stays 0 until _fill_card sets it to 1 or higher.
    _mos = 0;
    _numrec = 0;
    mostCurrent._field_scode = new main._field1();
    mostCurrent._list_of_money = new List();
    _b_exit = false;
    _ok = false;
    _lnoname = false;
    _noname = false;
    _soso = false;
    _lcode = "";
    _tcode = "";
    _coder = "";
    _rmoney = "";
    _rnoname = "";
    return "";
}

/**
 * Sets _ok to say whether the typed code may be saved: true when no row has it, or when the first
 * matching row is the one being edited. For example, editing Number 7 with a code owned by row 7
 * gives true; with a code owned by row 9 it gives false; for a new card with an unused code it
 * gives true.
 */
public static String _is_older() throws Exception {
    if (mostCurrent._main._databasetype) {
        mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery("Select [Number] From [ACC_B] Where [Code] = '"
                + sqlText(mostCurrent._scode._text()) + "'"));
        if (mostCurrent._cur1.getRowCount() > 0) {
            mostCurrent._cur1.setPosition(0);
            if (mostCurrent._cur1.GetInt("Number") == _numrec) {
                _ok = true;
            } else if (mostCurrent._cur1.GetInt("Number") != _numrec) {
                _ok = false;
            }
        } else {
            _ok = true;
        }
        mostCurrent._cur1.Close();
    } else if (mostCurrent._main._hosting.SType == 0) {
        mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select Number From ACC_B Where Code = '"
                + sqlText(mostCurrent._scode._text()) + "'");
        if (mostCurrent._mycur1.RowCount() > 0) {
            mostCurrent._mycur1.Position(0);
            if (mostCurrent._mycur1.GetInt("Number") == _numrec) {
                _ok = true;
            } else if (mostCurrent._mycur1.GetInt("Number") != _numrec) {
                _ok = false;
            }
        } else {
            _ok = true;
        }
        mostCurrent._mycur1.Close();
    } else {
        mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select Number From ACC_B Where Code = '"
                + sqlText(mostCurrent._scode._text()) + "'");
        if (mostCurrent._mscur1.RowCount() > 0) {
            mostCurrent._mscur1.Position(0);
            if (mostCurrent._mscur1.GetInt("Number") == _numrec) {
                _ok = true;
            } else if (mostCurrent._mscur1.GetInt("Number") != _numrec) {
                _ok = false;
            }
        } else {
            _ok = true;
        }
        mostCurrent._mscur1.Close();
    }
    return "";
}

public static String _namer_textchanged(String oldText, String newText) throws Exception {
    // _coder is taken from the first argument. The level and the main customer name are then
    // recomputed only while _soso allows.
    _coder = oldText;
    if (_soso) {
        _check_code_coder();
    }
    return "";
}

public static String _process_globals() throws Exception {
    return "";
}

public static String _s_save() throws Exception {
    new main._acc_y();
    // The money list and the currency spinner were filled in the same order by _creating_card, so
    // the spinner's selected index also picks the matching _acc_y record here. With nothing
    // selected the list is not read, and the currency check below reports it.
    if (mostCurrent._smoney._selectedindex() >= 0) {
        main._acc_y accY = (main._acc_y) mostCurrent._list_of_money.Get(mostCurrent._smoney._selectedindex());
        _rmoney = accY.RMoney;
    }
    // The date is taken once and written to LastDate in the ACC_B update.
    String date = mostCurrent._mod1._get_date(mostCurrent.activityBA, DateTime.getNow());
    // An empty code gets a suggested one from _read_scode: based on main._tcoder when there is no
    // main customer, otherwise on _coder.
    if (mostCurrent._scode._text().trim().equals("") && _coder.equals("")) {
        mostCurrent._field_scode = mostCurrent._mod2._read_scode(mostCurrent.activityBA, mostCurrent._main._tcoder, "ACC_B");
        mostCurrent._scode._settext(mostCurrent._field_scode.SCode);
    } else if (mostCurrent._scode._text().trim().equals("") && !_coder.equals("")) {
        mostCurrent._field_scode = mostCurrent._mod2._read_scode(mostCurrent.activityBA, _coder, "ACC_B");
        mostCurrent._scode._settext(mostCurrent._field_scode.SCode);
    }
    // chad: whether other customers point to this one as their main customer
    boolean chad;
    // Dependents are found through _lcode, the code as loaded, so renaming a main customer still
    // finds its dependents. For a new card _lcode is empty and rows with an empty CodeR are
    // counted, but both later uses of chad also need _lnoname or a nonempty _lcode, which a new
    // card lacks.
    if (mostCurrent._main._databasetype) {
        mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM ACC_B Where [CodeR] = '" + sqlText(_lcode) + "'"));
        if (mostCurrent._cur1.getRowCount() == 0) {
            chad = false;
        } else {
            chad = true;
        }
        mostCurrent._cur1.Close();
    } else if (mostCurrent._main._hosting.SType == 0) {
        mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM ACC_B Where CodeR = '" + sqlText(_lcode) + "'");
        if (mostCurrent._mycur1.RowCount() == 0) {
            chad = false;
        } else {
            chad = true;
        }
        mostCurrent._mycur1.Close();
    } else {
        mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM ACC_B Where CodeR = '" + sqlText(_lcode) + "'");
        if (mostCurrent._mscur1.RowCount() == 0) {
            chad = false;
        } else {
            chad = true;
        }
        mostCurrent._mscur1.Close();
    }
    // Re-checks the main customer against the possibly just-filled code before validating, which
    // may empty _coder.
    _check_code_coder();
    // Checks run in order: name, currency, index-1 type without a main customer, main customer
    // with no name, then a type change while dependents exist. The first failure shows its message
    // and clears _ok.
    if (mostCurrent._sname._text().trim().equals("")) {
        if (mostCurrent._main._xlang == 0) {
            Common.Msgbox(BA.ObjectToCharSequence("\u0623\u062f\u062e\u0644 \u0625\u0633\u0645 \u0627\u0644\u0632\u0628\u0648\u0646 \u0623\u0648\u0644\u0627\u064b"),
                    BA.ObjectToCharSequence(mostCurrent._l_title.getText()), mostCurrent.activityBA);
        } else {
            Common.Msgbox(BA.ObjectToCharSequence("Type Customer Name !"),
                    BA.ObjectToCharSequence(mostCurrent._l_title.getText()), mostCurrent.activityBA);
        }
        _ok = false;
    } else if (mostCurrent._smoney._selecteditem().equals("")) {
        if (mostCurrent._main._xlang == 0) {
            Common.Msgbox(BA.ObjectToCharSequence("\u0623\u062f\u062e\u0644 \u0627\u0644\u0639\u0645\u0644\u0629 \u0627\u0644\u0645\u0639\u062a\u0645\u062f\u0629 \u0623\u0648\u0644\u0627\u064b"),
                    BA.ObjectToCharSequence(mostCurrent._l_title.getText()), mostCurrent.activityBA);
        } else {
            Common.Msgbox(BA.ObjectToCharSequence("Type The Currency Name !"),
                    BA.ObjectToCharSequence(mostCurrent._l_title.getText()), mostCurrent.activityBA);
        }
        _ok = false;
    } else {
        // This is the only failure that returns early, so it closes the network connection itself.
        // The others fall through to the close at the end.
        if (mostCurrent._snoname._selectedindex() == 1 && _coder.equals("")) {
            if (mostCurrent._main._xlang == 0) {
                Common.Msgbox(BA.ObjectToCharSequence("\u0644\u0627 \u062a\u0633\u062a\u0637\u064a\u0639 \u0625\u062f\u062e\u0627\u0644 \u0632\u0628\u0648\u0646 \u0641\u0631\u0639\u064a \u062f\u0648\u0646 \u0632\u0628\u0648\u0646 \u0631\u0626\u064a\u0633\u064a"),
                        BA.ObjectToCharSequence(mostCurrent._l_title.getText()), mostCurrent.activityBA);
            } else {
                Common.Msgbox(BA.ObjectToCharSequence("You May Not Enter The Sub-Customer Without The Main-Customer !"),
                        BA.ObjectToCharSequence(mostCurrent._l_title.getText()), mostCurrent.activityBA);
            }
            _ok = false;
            mostCurrent._mod1._close_net(mostCurrent.activityBA);
            return "";
        }
        if (!_coder.equals("") && mostCurrent._namer._text().equals("")) {
            if (mostCurrent._main._xlang == 0) {
                Common.Msgbox(BA.ObjectToCharSequence("\u0625\u0645\u0627 \u0627\u0644\u0632\u0628\u0648\u0646 \u0627\u0644\u0631\u0626\u064a\u0633\u064a \u0627\u0644\u0645\u062f\u062e\u0644 \u063a\u064a\u0631 \u0645\u0648\u062c\u0648\u062f \u060c \u0623\u0648 \u063a\u064a\u0631 \u0645\u0646\u0627\u0633\u0628 \u0644\u0644\u0632\u0628\u0648\u0646 \u0627\u0644\u062d\u0627\u0644\u064a"),
                        BA.ObjectToCharSequence(mostCurrent._l_title.getText()), mostCurrent.activityBA);
            } else {
                Common.Msgbox(BA.ObjectToCharSequence("Either The Main Customer Does Not Exist, Or Is Not Appropriate For The Current Customer !"),
                        BA.ObjectToCharSequence(mostCurrent._l_title.getText()), mostCurrent.activityBA);
            }
            _ok = false;
        } else if (mostCurrent._snoname._selectedindex() == 1 && chad && _lnoname) {
            if (mostCurrent._main._xlang == 0) {
                Common.Msgbox(BA.ObjectToCharSequence("\u0644\u0627 \u062a\u0633\u062a\u0637\u064a\u0639 \u062a\u0639\u062f\u064a\u0644 \u0646\u0648\u0639 \u0627\u0644\u0632\u0628\u0648\u0646 \u0644\u0648\u062c\u0648\u062f \u0632\u0628\u0627\u0626\u0646 \u0641\u0631\u0639\u064a\u0629 \u062a\u0627\u0628\u0639\u0629 \u0644\u0647"),
                        BA.ObjectToCharSequence(mostCurrent._l_title.getText()), mostCurrent.activityBA);
            } else {
                Common.Msgbox(BA.ObjectToCharSequence("You Can Not Edit The Type Of Customer For The Existence Of The Customers Of A Subsidiary !"),
                        BA.ObjectToCharSequence(mostCurrent._l_title.getText()), mostCurrent.activityBA);
            }
            _ok = false;
        } else {
            // The code is written only if _is_older accepts it.
            _is_older();
            if (_ok) {
                // A new card first gets an empty ACC_B row from _add_rec_empty. Its returned
                // Number is then used by the update below, so a new card is written as an update.
                if (_numrec == 0) {
                    _numrec = mostCurrent._mod1._add_rec_empty(mostCurrent.activityBA, (byte) 19, "ACC_B");
                }
                // When a main customer that has dependents is saved, every row with CodeR = _lcode
                // first gets the new name and code, before the card's own row is updated.
                if (mostCurrent._snoname._selectedindex() == 0 && chad && !_lcode.equals("")) {
                    if (mostCurrent._main._databasetype) {
                        mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA, "ACC_B", new String[]{"NameR", "CodeR"},
                                new String[]{mostCurrent._sname._text(), mostCurrent._scode._text()},
                                " Where [CodeR] = '" + sqlText(_lcode) + "'");
                    } else {
                        mostCurrent._mod1._data_update(mostCurrent.activityBA, "ACC_B",
                                "NameR = '" + sqlText(mostCurrent._sname._text()) + "', CodeR = '"
                                + sqlText(mostCurrent._scode._text()) + "'",
                                " Where CodeR = '" + sqlText(_lcode) + "'");
                    }
                }
                // Index 0 sets _noname to true and index 1 sets it to false; no other index
                // changes it.
                if (mostCurrent._snoname._selectedindex() == 0) {
                    _noname = true;
                }
                if (mostCurrent._snoname._selectedindex() == 1) {
                    _noname = false;
                }
                // SNoName is always stored in the Arabic form, taken as is in Arabic or converted
                // with _to_arabic in English. SNoNameE is derived from it with _to_english.
                if (mostCurrent._main._xlang == 0) {
                    _rnoname = mostCurrent._snoname._selecteditem();
                }
                if (mostCurrent._main._xlang == 1) {
                    _rnoname = mostCurrent._mod1._to_arabic(mostCurrent.activityBA, mostCurrent._snoname._selecteditem());
                }
                if (mostCurrent._main._databasetype) {
                    // The columns and values arrays are matched by position, 17 entries each.
                    // Reordering one without the other writes data to the wrong columns.
                    String[] columns = {"Code", "Name", "CodeR", "NameR", "Mos", "NoName", "SNoName", "SNoNameE",
                            "Money", "RMoney", "Note", "Phone1", "Phone2", "Phone3", "Fax", "UserName", "LastDate"};
                    String[] values = new String[17];
                    values[0] = mostCurrent._scode._text();
                    values[1] = mostCurrent._sname._text();
                    values[2] = _coder;
                    values[3] = mostCurrent._namer._text();
                    values[4] = BA.NumberToString(_mos);
                    // SQLite gets NoName through BA.ObjectToString, while the servers get
                    // _change_to_string's text, inserted unquoted like Mos.
                    values[5] = BA.ObjectToString(_noname);
                    values[6] = _rnoname;
                    values[7] = mostCurrent._mod1._to_english(mostCurrent.activityBA, _rnoname);
                    values[8] = mostCurrent._smoney._selecteditem();
                    values[9] = _rmoney;
                    values[10] = mostCurrent._note._text();
                    values[11] = mostCurrent._phone1._text();
                    values[12] = mostCurrent._phone2._text();
                    values[13] = mostCurrent._phone3._text();
                    values[14] = mostCurrent._fax._text();
                    values[15] = mostCurrent._main._users_username;
                    values[16] = date;
                    mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA, "ACC_B", columns, values,
                            " Where [Number] = " + BA.NumberToString(_numrec));
                } else {
                    String code = mostCurrent._scode._text();
                    String name = mostCurrent._sname._text();
                    String codeR = _coder;
                    String nameR = mostCurrent._namer._text();
                    String mos = BA.NumberToString(_mos);
                    String noName = mostCurrent._mod1._change_to_string(mostCurrent.activityBA, _noname);
                    String sNoName = _rnoname;
                    String sNoNameE = mostCurrent._mod1._to_english(mostCurrent.activityBA, _rnoname);
                    String money = mostCurrent._smoney._selecteditem();
                    String rMoney = _rmoney;
                    String note = mostCurrent._note._text();
                    String phone1 = mostCurrent._phone1._text();
                    String phone2 = mostCurrent._phone2._text();
                    String phone3 = mostCurrent._phone3._text();
                    String fax = mostCurrent._fax._text();
                    // Every text value passes through sqlText inside single quotes. Mos, NoName
                    // and the Number in the WHERE clause are inserted as bare values.
                    mostCurrent._mod1._data_update(mostCurrent.activityBA, "ACC_B",
                            "Code = '" + sqlText(code) + "', Name = '" + sqlText(name) + "', CodeR = '" + sqlText(codeR)
                            + "', NameR = '" + sqlText(nameR) + "', Mos = " + mos + ", NoName = " + noName
                            + ", SNoName = '" + sqlText(sNoName) + "', SNoNameE = '" + sqlText(sNoNameE)
                            + "', Money = '" + sqlText(money) + "', RMoney = '" + sqlText(rMoney) + "', Note = '"
                            + sqlText(note) + "', Phone1 = '" + sqlText(phone1) + "', Phone2 = '" + sqlText(phone2)
                            + "', Phone3 = '" + sqlText(phone3) + "', Fax = '" + sqlText(fax)
                            + "', UserName = '" + sqlText(mostCurrent._main._users_username) + "', LastDate = '"
                            + sqlText(date) + "'",
                            " Where Number = " + BA.NumberToString(_numrec));
                }
                // main._is_save is raised only after the ACC_B update has run.
                mostCurrent._main._is_save = true;
                // Cards that existed before (nonempty _lcode) also push the new code and name into
                // ACC_E, Stock_F, Stock_L, Emp_A and Emp_C. Only rows with NCustomer equal to this
                // card's Number and a nonempty CCode are touched.
                if (!_lcode.equals("") && mostCurrent._main._databasetype) {
                    mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA, "ACC_E",
                            new String[]{"CCode", "Customer"},
                            new String[]{mostCurrent._scode._text(), mostCurrent._sname._text()},
                            " Where [CCode] <> '' And [NCustomer] = " + BA.NumberToString(_numrec));
                    mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA, "Stock_F",
                            new String[]{"CCode", "Customer"},
                            new String[]{mostCurrent._scode._text(), mostCurrent._sname._text()},
                            " Where [CCode] <> '' And [NCustomer] = " + BA.NumberToString(_numrec));
                    mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA, "Stock_L",
                            new String[]{"CCode", "Customer"},
                            new String[]{mostCurrent._scode._text(), mostCurrent._sname._text()},
                            " Where [CCode] <> '' And [NCustomer] = " + BA.NumberToString(_numrec));
                    mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA, "Emp_A",
                            new String[]{"CCode", "Customer"},
                            new String[]{mostCurrent._scode._text(), mostCurrent._sname._text()},
                            " Where [CCode] <> '' And [NCustomer] = " + BA.NumberToString(_numrec));
                    mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA, "Emp_C",
                            new String[]{"CCode", "Customer"},
                            new String[]{mostCurrent._scode._text(), mostCurrent._sname._text()},
                            " Where [CCode] <> '' And [NCustomer] = " + BA.NumberToString(_numrec));
                } else if (!_lcode.equals("") && !mostCurrent._main._databasetype) {
                    mostCurrent._mod1._data_update(mostCurrent.activityBA, "ACC_E",
                            "CCode = '" + sqlText(mostCurrent._scode._text()) + "', Customer = '"
                            + sqlText(mostCurrent._sname._text()) + "'",
                            " Where CCode <> '' And NCustomer = " + BA.NumberToString(_numrec));
                    mostCurrent._mod1._data_update(mostCurrent.activityBA, "Stock_F",
                            "CCode = '" + sqlText(mostCurrent._scode._text()) + "', Customer = '"
                            + sqlText(mostCurrent._sname._text()) + "'",
                            " Where CCode <> '' And NCustomer = " + BA.NumberToString(_numrec));
                    mostCurrent._mod1._data_update(mostCurrent.activityBA, "Stock_L",
                            "CCode = '" + sqlText(mostCurrent._scode._text()) + "', Customer = '"
                            + sqlText(mostCurrent._sname._text()) + "'",
                            " Where CCode <> '' And NCustomer = " + BA.NumberToString(_numrec));
                    mostCurrent._mod1._data_update(mostCurrent.activityBA, "Emp_A",
                            "CCode = '" + sqlText(mostCurrent._scode._text()) + "', Customer = '"
                            + sqlText(mostCurrent._sname._text()) + "'",
                            " Where CCode <> '' And NCustomer = " + BA.NumberToString(_numrec));
                    mostCurrent._mod1._data_update(mostCurrent.activityBA, "Emp_C",
                            "CCode = '" + sqlText(mostCurrent._scode._text()) + "', Customer = '"
                            + sqlText(mostCurrent._sname._text()) + "'",
                            " Where CCode <> '' And NCustomer = " + BA.NumberToString(_numrec));
                }
                // After saving, the saved code becomes both the loaded code and the card to
                // reload, and main._tcoder follows _coder.
                _lcode = mostCurrent._scode._text();
                mostCurrent._main._tcoder = _coder;
                _tcode = mostCurrent._scode._text();
            } else {
                // Another row owns the typed code. A new code is suggested from _read_scode under
                // _coder and put into the field, and the user has to save again.
                if (mostCurrent._main._xlang == 0) {
                    Common.Msgbox(BA.ObjectToCharSequence("\u0631\u0645\u0632 \u0627\u0644\u0632\u0628\u0648\u0646 \u0627\u0644\u0645\u062f\u062e\u0644 \u0645\u0648\u062c\u0648\u062f \u0645\u0633\u0628\u0642\u0627\u064b \u060c \u0633\u064a\u062a\u0645 \u062a\u063a\u064a\u064a\u0631\u0647 \u0623\u0648\u062a\u0648\u0645\u0627\u062a\u064a\u0643\u064a\u0627\u064b \u060c \u0642\u0645 \u0628\u0627\u0644\u062d\u0641\u0638 \u0645\u0646 \u062c\u062f\u064a\u062f"),
                            BA.ObjectToCharSequence(mostCurrent._l_title.getText()), mostCurrent.activityBA);
                } else {
                    Common.Msgbox(BA.ObjectToCharSequence("Customer Code Entry Already Exists, Will Be Changed Automatically, Save Again !"),
                            BA.ObjectToCharSequence(mostCurrent._l_title.getText()), mostCurrent.activityBA);
                }
                mostCurrent._field_scode = mostCurrent._mod2._read_scode(mostCurrent.activityBA, _coder, "ACC_B");
                mostCurrent._scode._settext(mostCurrent._field_scode.SCode);
                _ok = false;
            }
        }
    }
    // Every path except the early return above ends here, closing the network connection.
    mostCurrent._mod1._close_net(mostCurrent.activityBA);
    return "";
}

public static String _scode_textchanged(String oldText, String newText) throws Exception {
    // Typing in the code field re-derives the main customer and the level, but only while _soso is
    // true.
    if (_soso) {
        _check_code_coder();
    }
    return "";
}

/**
 * Returns true when the screen is closing. Without _users_check[3] it closes at once without
 * asking. Otherwise Yes saves and closes only if the save succeeded, No closes without saving, and
 * Cancel stays. _activity_keypress and _btn_close_click both use the result.
 */
public static boolean _sub_close() throws Exception {
    _ok = true;
    if (mostCurrent._main._users_check[3]) {
        int result;
        if (mostCurrent._main._xlang == 0) {
            result = Common.Msgbox2(BA.ObjectToCharSequence("\u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0644\u062d\u0641\u0638 \u0642\u0628\u0644 \u0627\u0644\u0625\u063a\u0644\u0627\u0642 \u061f"),
                    BA.ObjectToCharSequence(mostCurrent._l_title.getText()), "\u0646\u0639\u0645",
                    "\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0623\u0645\u0631", "\u0644\u0627",
                    (Bitmap) Common.Null, mostCurrent.activityBA);
        } else {
            result = Common.Msgbox2(BA.ObjectToCharSequence("Do You Want To Save Before Closing ?"),
                    BA.ObjectToCharSequence(mostCurrent._l_title.getText()), "Yes", "Cancel", "No",
                    (Bitmap) Common.Null, mostCurrent.activityBA);
        }
        if (result == DialogResponse.CANCEL) {
            _ok = false;
        }
        if (result == DialogResponse.POSITIVE) {
            _s_save();
        }
        // _b_exit records whether closing went ahead, so a later Back press does not ask again
        // once the activity is finishing.
        _b_exit = _ok;
        if (_ok) {
            mostCurrent._activity.Finish();
        }
    } else {
        _b_exit = _ok;
        mostCurrent._activity.Finish();
    }
    return _b_exit;
}
}
