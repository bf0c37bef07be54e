/*
 * Runs an Android screen that lists the app's user records and edits one at a time: a name, a
 * password, an owner flag and two arrays of boolean permissions. The B4A runtime forwards
 * lifecycle callbacks as named events (activity_create, activity_resume, activity_pause, key and
 * click events) to the static underscore methods, which reach the live screen through mostCurrent.
 * Static state ties these methods together: main._t_numrec names the record on the card, _passw
 * holds its stored password, and _checklist and _chkemplist hold its flags. _creating_card builds
 * the views and lists the users, _fill_card loads the current record, and _s_save writes it back
 * to SQLite, MySQL or MSSQL.
 */
package net.zalnetro.waiter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import net.zalnetro.libs.MSSQLCursor;
import net.zalnetro.libs.MYSQLCursor;

public class users extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. onCreate and onResume set it and onPause clears
	 * it. Every static event handler below dereferences it, so those handlers can run only while a
	 * screen instance is current.
	 */
	public static users mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a non-zero layout width and runs afterFirstLayout.
	 * onCreate resets it to false, so each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout finishes. While it is true, onCreate builds
	 * processBA, and activity_create receives the value as its firstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * The root view that onCreate sets as content. WaitForLayout polls its width to learn when the
	 * window has been measured.
	 */
	BALayout layout;
	/**
	 * The process-wide runtime object, created only on the first onCreate. It outlives individual
	 * activity instances and raises every event and hook.
	 */
	public static BA processBA;
    /**
     * Holds the entries collected by addMenuItem, which onCreateOptionsMenu turns into real menu
     * items. It stays null when nothing was added, and then no menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * onCreate reads both constants: the title bar is removed and the window is made full screen.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * A weak reference to the last instance that paused without finishing. A later onCreate
     * finishes that instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches the subExists result for each key handler. Null means the name has not been looked up
     * yet, so each lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * The wrapper that activity events name as their sender. afterFirstLayout creates it, and it
     * is null before then.
     */
    ActivityWrapper _activity;
    /**
     * The activity-level runtime object, built in afterFirstLayout. onResume reads a null value
     * here as a sign that creation is still waiting for layout.
     */
    BA activityBA;
    public Common __c = null;
    
@Override
    protected void onActivityResult(int requestCode, int resultCode,
         android.content.Intent data) {
        // Lets the runtime deliver the result to whatever started the request, then runs any
        // registered hook. The hook receives the request and result codes but not the Intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
@Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission. The flag is true when the
        // grant code equals 0, which is Android's PERMISSION_GRANTED. Example: two permissions
        // with results {0, -1} raise (p0, true) and then (p1, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }

@Override
 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls return the newest intent instead of
		// the one that created the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
 }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout runs, so a pause during the layout wait raises
        // no event.
        if (_activity == null)
            return;
		// Closes any open message box before the pause event runs.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (users) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // Raises activity_pause with UserClosed set to isFinishing(). _activity_pause below then
        // closes all three database connections.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent keeps a pending ResumeMessage or WaitForLayout from acting on this
        // instance.
        mostCurrent = null;
        // Only an instance that paused without finishing is remembered, so a new onCreate can
        // close it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        
        // Hooks run after mostCurrent has been cleared, so they see no current screen.
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference so the next onCreate cannot finish an instance that is already
		// destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The instance becomes current again before the resume event is queued, because
        // ResumeMessage compares the queued instance against mostCurrent.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised here, so it runs after onResume returns
        	// on the main thread.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference, so a queued resume does not keep a closed screen alive. run()
     * fires only if that same instance is still mostCurrent, which drops stale messages queued
     * before a pause.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent != null && mostCurrent == activity.get()) {
				// Marks the runtime active again before the handler runs, undoing
				// setActivityPaused(true) from onPause.
				processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (users) Resume **");
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
			}
		}
    }
	@Override
	protected void onStart() {
		super.onStart();
        // Start and stop only run hooks. No screen event is raised for them.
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
       // The event is raised only when a handler with that name exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * A click listener bound to one menu entry. It raises "<eventName>_click" with the item title
	 * as sender and reports the click as handled.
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
    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
    	super.onCreateOptionsMenu(menu);
        try {
	         // Enables the action bar home button through reflection, and only when a home-click
	         // handler exists. If the lookup throws, the error is printed and menu building
	         // continues.
	         if (processBA.subExists("activity_actionbarhomeclick")) {
	            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", 
                    boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
	         }
         } catch (Exception e) {
                e.printStackTrace();
         }
        // A hook that returns true has built the menu itself, so the stored entries are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Each stored entry becomes a menu item with its title, an optional icon and a click
			// listener.
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction exists from API 11. It is called through reflection, and the value 1
            // is MenuItem.SHOW_AS_ACTION_IF_ROOM.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			// The event name is lower-cased with BA.cul so that it matches the lower-case handler
			// names the runtime looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
	// Returning true tells Android to show the menu.
	return true;
	 }   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button id becomes activity_actionbarhomeclick. Every other item falls through to
    // the framework, where the per-item listeners handle it.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so the menu is shown, after any hook has had a chance to change it.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 @Override
 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and loads the handler table and
        // screen density. Later creations reuse them.
        if (isFirst) {
			// Bound to the application context rather than this activity, so it survives the
			// screen being recreated.
			processBA = new BA(this.getApplicationContext(), null, null, "net.zalnetro.waiter", "net.zalnetro.waiter.users");
			
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
            
        } else if (previousOne != null) {
			// A newer instance finishes the remembered older one, so only one copy of the screen
			// stays open.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (users).");
				p.finish();
			}
		}        
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, which is called
		// below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// This instance is current from creation on, so WaitForLayout and afterFirstLayout act on
		// it.
		mostCurrent = this;
        // Clears the shared weak reference, so nothing reaches an old activity BA until
        // afterFirstLayout publishes a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout runs afterFirstLayout again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to StarterHelper. It is posted here with a 5 ms delay only when the helper
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its layout params to the
	 * measured size and runs afterFirstLayout once. It stops early when layout has already
	 * happened or when no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezes height and width at the measured values, so later layout passes keep the
			// size the code-built views were positioned against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before afterFirstLayout is called, so a second queued run returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have taken over during the layout wait. Only the current instance
        // continues.
        if (this != mostCurrent)
			return;
		// The activity-level runtime for this instance and its layout. It shares processBA as its
		// process runtime.
		activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.users");
        
		// Published through a weak reference, so the process runtime can reach the screen without
		// keeping it alive.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this screen is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new screen before the normal events. The
        // SHELL event is raised only on the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.users", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run first, then screen globals. _globals must create the view wrappers
        // and permission arrays before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (users) Create, isFirst = " + isFirst + " **");
        // Runs _activity_create. isFirst is cleared only after it returns, so the handler sees
        // true on the first screen of the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish the screen, or another instance can replace it. In either
		// case no resume event is raised.
		if (this != mostCurrent)
			return;
        // Unpauses the runtime and raises activity_resume, the same steps ResumeMessage takes.
        // onResume skipped this while activityBA was still null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (users) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        

        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// On API 11 and later, asks Android to rebuild the options menu so that entries
				// added during activity_create appear.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use. Entries keep their insertion order, which becomes the
		// menu order.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals to create fresh view wrappers and
		// arrays.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Calls main.initializeProcessGlobals through reflection. Any failure is rethrown
			// unchecked, which stops creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static Class<?> getObject() {
		return users.class;
	}
	
	/**
	 * Runs the activity_keypress handler for one key code. A null or true result means the key is
	 * consumed. A false result closes the screen for the back key and passes any other key on.
	 */
	private class HandleKeyDelayed implements Runnable {
            int keyCode;

            @Override
            public void run() {
                runDirectly(keyCode);
            }
            public boolean runDirectly(int keyCode) {
                boolean res = false;
                Boolean res2 = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
                if (res2 == null || res2 == true) {
                    return true;
                }
                else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    res = true;
                }
                return res;
            }
        }
 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
        // From API 18 the back key is handled on a posted runnable and reported as consumed at
        // once. The handler's decision then runs after onKeyDown returns.
        if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hke = new HandleKeyDelayed();
            hke.keyCode = keyCode;
            BA.handler.post(hke);
            return true;
        }
        else {
            // Other keys, and the back key on older APIs, run the handler inline. They fall back
            // to the default behaviour when it returns false.
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
	}
	// Reached when no keypress handler exists or the handler declined the key.
	return super.onKeyDown(keyCode, event);
}
@Override 
public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		// As with keypress, a null or true result from activity_keyup consumes the key.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
            return true;
	}
    return super.onKeyUp(keyCode, event);
}
/**
 * LoadLayout binds the views named in the L_FrmCard8 layout, and _creating_card builds the others.
 * _globals first gives every field here a fresh wrapper.
 */
public ListViewWrapper _userlist = null;
public LabelWrapper _l_title = null;
/**
 * _lbl1, _lbl2, _edtext1 and _edtext2 serve as templates. Their position, size, text size and
 * typeface set the geometry and style of the views built in code.
 */
public LabelWrapper _lbl1 = null;
public LabelWrapper _lbl2 = null;
public EditTextWrapper _edtext1 = null;
public EditTextWrapper _edtext2 = null;
public PanelWrapper _head = null;
public PanelWrapper _panel1 = null;
public PanelWrapper _panel2 = null;
public ButtonWrapper _btn_close = null;
public ButtonWrapper _btn_new = null;
public ButtonWrapper _btn_save = null;
public ButtonWrapper _btn_delete = null;
/**
 * The scroll view placed inside panel2. Its inner panel holds the name field, the owner box, the
 * section list, the ten permission boxes and the password fields.
 */
public ScrollViewWrapper _vs = null;
/**
 * The spinner of permission sections. Its selected index (0..10) decides which permission slots
 * check1..check10 show and edit.
 */
public spinners _list1 = null;
public LabelWrapper _label0 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
/**
 * The name, old-password and new-password fields. newpass is enabled only while the text in
 * oldpass matches _passw.
 */
public textedit _username = null;
public textedit _oldpass = null;
public textedit _newpass = null;
/**
 * check1..check10 are reused for every section. check0 is the owner flag.
 */
public CompoundButtonWrapper.CheckBoxWrapper _check6 = null;
public CompoundButtonWrapper.CheckBoxWrapper _check7 = null;
public CompoundButtonWrapper.CheckBoxWrapper _check8 = null;
public CompoundButtonWrapper.CheckBoxWrapper _check9 = null;
public CompoundButtonWrapper.CheckBoxWrapper _check10 = null;
public CompoundButtonWrapper.CheckBoxWrapper _check0 = null;
public CompoundButtonWrapper.CheckBoxWrapper _check1 = null;
public CompoundButtonWrapper.CheckBoxWrapper _check2 = null;
public CompoundButtonWrapper.CheckBoxWrapper _check3 = null;
public CompoundButtonWrapper.CheckBoxWrapper _check4 = null;
public CompoundButtonWrapper.CheckBoxWrapper _check5 = null;
/**
 * One cursor per database kind. _fill_card uses the cursor that matches main's databasetype and
 * hosting.SType.
 */
public SQL.CursorWrapper _cur1 = null;
public MYSQLCursor _mycur1 = null;
public MSSQLCursor _mscur1 = null;
/**
 * The password stored for the record on the card, as _fill_card read it; it is empty for a new
 * record. Old-password checks compare against it with exact, case-sensitive String.equals.
 */
public static String  _passw = "";
/**
 * The users returned by mod2._read_users. Each element is a main._users_list with UserName and
 * User_Id.
 */
public List _list_of_users = null;
/**
 * The list position of the picked user. _read_users resets it to 0, and _s_save restores it after
 * reloading.
 */
public static int _userlistposition = 0;
/**
 * Becomes true once closing has been decided. _activity_keypress asks about closing only while
 * this is false.
 */
public static boolean _b_exit = false;
/**
 * Used for indices 1..169 (size 170, slot 0 unused). Slot i maps to column U<i> of the Users
 * table.
 */
public static boolean[] _checklist = null;
/**
 * Used for indices 1..100 (size 101, slot 0 unused). Slot i maps to column U<i> of Emp_Users.
 */
public static boolean[] _chkemplist = null;
/**
 * Used below as mostCurrent._main to reach main's settings and state: the language (xlang), the
 * database kind, the open connections, the current record number, and the cached name and flags of
 * record users_number.
 */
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
public frmn206 _frmn206 = null;
public frmn207 _frmn207 = null;
public frma104 _frma104 = null;
public frmn104 _frmn104 = null;
public mod4 _mod4 = null;
public frmm103 _frmm103 = null;
public frmn102 _frmn102 = null;
public frmn103 _frmn103 = null;
/**
 * Has no process-level state to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Builds the screen. It loads the layout, applies main's colours, title and button images, and
 * opens the connection for the configured database if needed, then builds the card and loads the
 * first user. _creating_card must run before _fill_card: it calls _read_users, which sets
 * main._t_numrec to the first user's Number, and _fill_card then queries that Number.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Binds the views named in the layout file. The views built in code are added later by
// _creating_card.
mostCurrent._activity.LoadLayout("L_FrmCard8",mostCurrent.activityBA);
mostCurrent._activity.setColor(mostCurrent._main._backcolor);
mostCurrent._head.setColor(mostCurrent._main._headbackcolor);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading ..."));
// xlang 0 selects the Arabic captions and any other value selects English. The same test repeats
// throughout this class.
if (mostCurrent._main._xlang==0) { 
mostCurrent._l_title.setText(BA.ObjectToCharSequence("إدارة المستثمرين"));
 }else {
mostCurrent._l_title.setText(BA.ObjectToCharSequence("Users Manager"));
 };
// Button images come from main._images_service by fixed index.
mostCurrent._btn_close.SetBackgroundImage(mostCurrent._main._images_service[(int) (5)].getObject());
mostCurrent._btn_save.SetBackgroundImage(mostCurrent._main._images_service[(int) (14)].getObject());
mostCurrent._btn_new.SetBackgroundImage(mostCurrent._main._images_service[(int) (0)].getObject());
mostCurrent._btn_delete.SetBackgroundImage(mostCurrent._main._images_service[(int) (3)].getObject());
// A true databasetype means SQLite, which is opened only if not yet initialized. False means a
// server connection, MySQL for hosting.SType 0 and MSSQL for 1, reopened only when closed.
if (mostCurrent._main._databasetype) { 
if (mostCurrent._main._sqldb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sqldb = mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
 };
 }else {
if (mostCurrent._main._hosting.SType==0) { 
if (mostCurrent._main._mysqldb.isClosed()) { 
// If the server connection cannot be opened, the screen is finished. Finish only schedules the
// close, so the steps after this block still run.
if (anywheresoftware.b4a.keywords.Common.Not(mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();};
 };
 };
if (mostCurrent._main._hosting.SType==1) { 
if (mostCurrent._main._mssqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();};
 };
 };
 };
_b_exit = anywheresoftware.b4a.keywords.Common.False;
_creating_card();
_fill_card();
// Hidden only after the card is built and the first record is loaded.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only the back key is intercepted, and only while no close has been decided. The result is
// Not(_sub_close()): a decided close returns false, so the runtime finishes the screen; a
// cancelled close returns true, so the key is consumed and the screen stays open.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && anywheresoftware.b4a.keywords.Common.Not(_b_exit)) { 
return anywheresoftware.b4a.keywords.Common.Not(_sub_close());
 };
// Other keys, and the back key after a close decision, return false and take the default path.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Every pause closes all three connections, whichever kind is in use. _activity_resume reopens the
// configured one.
mostCurrent._main._sqldb.Close();
mostCurrent._main._mysqldb.CloseConnection();
mostCurrent._main._mssqldb.CloseConnection();
return "";
}
public static String  _activity_resume() throws Exception{
// Repeats the open-if-needed logic from _activity_create, because _activity_pause closed the
// connections.
if (mostCurrent._main._databasetype) { 
if (mostCurrent._main._sqldb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sqldb = mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
 };
 }else {
if (mostCurrent._main._hosting.SType==0) { 
if (mostCurrent._main._mysqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();};
 };
 };
if (mostCurrent._main._hosting.SType==1) { 
if (mostCurrent._main._mssqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();};
 };
 };
 };
return "";
}
public static String  _btn_close_click() throws Exception{
// Reset before asking, so a cancelled close leaves b_exit false and the back key keeps asking next
// time.
_b_exit = anywheresoftware.b4a.keywords.Common.False;
_b_exit = _sub_close();
return "";
}
public static String  _btn_delete_click() throws Exception{
 int _ss1 = 0;
// The record whose Number equals main._users_number cannot be deleted. Only a message is shown.
if (mostCurrent._main._t_numrec==mostCurrent._main._users_number) { 
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("! لا تستطيع حذف هذا المستثمر"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Can't Delete This User !"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
 }else {
// Number 0 is an unsaved new card, so there is nothing to delete.
if (mostCurrent._main._t_numrec==0) { 
return "";};
if (mostCurrent._main._xlang==0) { 
// Msgbox2 with an empty middle caption shows two buttons. Only the positive answer deletes.
_ss1 = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل أنت متأكد من الحذف ؟"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"نعم","","لا",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_ss1 = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Are You Sure For Delete ?"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"Yes","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
if (_ss1==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Removes the same Number from Users, Constants, Others and Emp_Users, the four tables in which
// _s_save creates rows for a new user.
mod1._data_delete(mostCurrent.activityBA,"Users"," Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
mod1._data_delete(mostCurrent.activityBA,"Constants"," Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
mod1._data_delete(mostCurrent.activityBA,"Others"," Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
mod1._data_delete(mostCurrent.activityBA,"Emp_Users"," Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
// _read_users points _t_numrec at the first remaining user, and _fill_card shows that record.
_read_users();
_fill_card();
 };
 };
return "";
}
public static String  _btn_new_click() throws Exception{
int _i = 0;
// Number 0 marks the card as new. _s_save sees the 0 and inserts the rows.
mostCurrent._main._t_numrec = (int) (0);
_passw = "";
mostCurrent._username._settext("");
// A new user starts as owner, with every slot in both permission arrays set.
mostCurrent._check0.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._oldpass._settext("");
mostCurrent._newpass._settext("");
for (_i = 1; _i <= 169; _i++) {
_checklist[_i] = anywheresoftware.b4a.keywords.Common.True;
}
for (_i = 1; _i <= 100; _i++) {
_chkemplist[_i] = anywheresoftware.b4a.keywords.Common.True;
}
// With _passw and oldpass both empty, the new-password field and its label are enabled directly
// for a first password.
mostCurrent._label2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._newpass._setenabled(anywheresoftware.b4a.keywords.Common.True);
// Jumps to section 0, so the boxes show slots 1..10.
mostCurrent._list1._setselectedindex((int) (0));
_checks();
mostCurrent._username._requestfocus();
return "";
}
public static String  _btn_save_click() throws Exception{
// Saves only when xlang is 0 or 1, each followed by a toast in that language. Any other xlang
// value neither saves nor shows a message.
if (mostCurrent._main._xlang==0) { 
_s_save();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تم الحفظ بنجاح"),anywheresoftware.b4a.keywords.Common.True);
 }else 
{ 
if (mostCurrent._main._xlang==1) { 
_s_save();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Saved Successfully"),anywheresoftware.b4a.keywords.Common.True);
 }}
;
return "";
}
public static String  _check0_checkedchange(boolean _checked) throws Exception{
int _i = 0;
// Checking owner sets every slot in both arrays to true, and _checks then redraws the visible
// boxes. Unchecking changes only the caption and keeps the flags as they were.
if (mostCurrent._check0.getChecked()) { 
for (_i = 1; _i <= 169; _i++) {
_checklist[_i] = anywheresoftware.b4a.keywords.Common.True;
}
for (_i = 1; _i <= 100; _i++) {
_chkemplist[_i] = anywheresoftware.b4a.keywords.Common.True;
}
if (mostCurrent._main._xlang==0) { 
mostCurrent._check0.setText(BA.ObjectToCharSequence("   المالك"));
_checks();
 }else {
mostCurrent._check0.setText(BA.ObjectToCharSequence("   Owner"));
_checks();
 };
 }else {
if (mostCurrent._main._xlang==0) { 
mostCurrent._check0.setText(BA.ObjectToCharSequence("   مستثمر"));
 }else {
mostCurrent._check0.setText(BA.ObjectToCharSequence("   User"));
 };
 };
return "";
}
public static String  _check1_checkedchange(boolean _checked) throws Exception{
// Writes check1's state into the slot that the selected section maps to its first box. These slots
// match the first entry of each _p1i table in _checks. Example: with section 2 selected, the state
// goes to checklist[101]. A section index with no case writes nothing.
switch (BA.switchObjectToInt(mostCurrent._list1._selectedindex(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10))) {
case 0:
_checklist[(int) (1)] = mostCurrent._check1.getChecked();
 break;
case 1:
_checklist[(int) (11)] = mostCurrent._check1.getChecked();
 break;
case 2:
_checklist[(int) (101)] = mostCurrent._check1.getChecked();
 break;
case 3:
_checklist[(int) (135)] = mostCurrent._check1.getChecked();
 break;
case 4:
_checklist[(int) (139)] = mostCurrent._check1.getChecked();
 break;
case 5:
_checklist[(int) (143)] = mostCurrent._check1.getChecked();
 break;
case 6:
_checklist[(int) (147)] = mostCurrent._check1.getChecked();
 break;
case 7:
_checklist[(int) (161)] = mostCurrent._check1.getChecked();
 break;
case 8:
_checklist[(int) (165)] = mostCurrent._check1.getChecked();
 break;
case 9:
_checklist[(int) (167)] = mostCurrent._check1.getChecked();
 break;
case 10:
_checklist[(int) (169)] = mostCurrent._check1.getChecked();
 break;
}
;
return "";
}
public static String  _check10_checkedchange(boolean _checked) throws Exception{
// Maps check10 to slot 10, 20 or 110 for sections 0..2. In section 0, _checks hides this box.
switch (BA.switchObjectToInt(mostCurrent._list1._selectedindex(),(int) (0),(int) (1),(int) (2))) {
case 0:
_checklist[(int) (10)] = mostCurrent._check10.getChecked();
 break;
case 1:
_checklist[(int) (20)] = mostCurrent._check10.getChecked();
 break;
case 2:
_checklist[(int) (110)] = mostCurrent._check10.getChecked();
 break;
}
;
return "";
}
public static String  _check2_checkedchange(boolean _checked) throws Exception{
// Second box: slots 2, 12, 102, 136, 140, 144, 148, 162 and 166 for sections 0..8. Sections 9 and
// 10 show one box only, so they have no case.
switch (BA.switchObjectToInt(mostCurrent._list1._selectedindex(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8))) {
case 0:
_checklist[(int) (2)] = mostCurrent._check2.getChecked();
 break;
case 1:
_checklist[(int) (12)] = mostCurrent._check2.getChecked();
 break;
case 2:
_checklist[(int) (102)] = mostCurrent._check2.getChecked();
 break;
case 3:
_checklist[(int) (136)] = mostCurrent._check2.getChecked();
 break;
case 4:
_checklist[(int) (140)] = mostCurrent._check2.getChecked();
 break;
case 5:
_checklist[(int) (144)] = mostCurrent._check2.getChecked();
 break;
case 6:
_checklist[(int) (148)] = mostCurrent._check2.getChecked();
 break;
case 7:
_checklist[(int) (162)] = mostCurrent._check2.getChecked();
 break;
case 8:
_checklist[(int) (166)] = mostCurrent._check2.getChecked();
 break;
}
;
return "";
}
public static String  _check3_checkedchange(boolean _checked) throws Exception{
// Third box: sections 0..6 only, because sections 7..10 show fewer than three boxes.
switch (BA.switchObjectToInt(mostCurrent._list1._selectedindex(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0:
_checklist[(int) (3)] = mostCurrent._check3.getChecked();
 break;
case 1:
_checklist[(int) (13)] = mostCurrent._check3.getChecked();
 break;
case 2:
_checklist[(int) (103)] = mostCurrent._check3.getChecked();
 break;
case 3:
_checklist[(int) (137)] = mostCurrent._check3.getChecked();
 break;
case 4:
_checklist[(int) (141)] = mostCurrent._check3.getChecked();
 break;
case 5:
_checklist[(int) (145)] = mostCurrent._check3.getChecked();
 break;
case 6:
_checklist[(int) (149)] = mostCurrent._check3.getChecked();
 break;
}
;
return "";
}
public static String  _check4_checkedchange(boolean _checked) throws Exception{
// Fourth box: the same seven sections as check3, ending at slot 150 for section 6.
switch (BA.switchObjectToInt(mostCurrent._list1._selectedindex(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0:
_checklist[(int) (4)] = mostCurrent._check4.getChecked();
 break;
case 1:
_checklist[(int) (14)] = mostCurrent._check4.getChecked();
 break;
case 2:
_checklist[(int) (104)] = mostCurrent._check4.getChecked();
 break;
case 3:
_checklist[(int) (138)] = mostCurrent._check4.getChecked();
 break;
case 4:
_checklist[(int) (142)] = mostCurrent._check4.getChecked();
 break;
case 5:
_checklist[(int) (146)] = mostCurrent._check4.getChecked();
 break;
case 6:
_checklist[(int) (150)] = mostCurrent._check4.getChecked();
 break;
}
;
return "";
}
public static String  _check5_checkedchange(boolean _checked) throws Exception{
// check5..check9 have cases for sections 0..2 only, the three sections that pass ten slots to
// _sub_checks. Box n writes slot n, 10+n or 100+n, here 5, 15 or 105.
switch (BA.switchObjectToInt(mostCurrent._list1._selectedindex(),(int) (0),(int) (1),(int) (2))) {
case 0:
_checklist[(int) (5)] = mostCurrent._check5.getChecked();
 break;
case 1:
_checklist[(int) (15)] = mostCurrent._check5.getChecked();
 break;
case 2:
_checklist[(int) (105)] = mostCurrent._check5.getChecked();
 break;
}
;
return "";
}
public static String  _check6_checkedchange(boolean _checked) throws Exception{
// Slot 6, 16 or 106, following the n, 10+n, 100+n pattern.
switch (BA.switchObjectToInt(mostCurrent._list1._selectedindex(),(int) (0),(int) (1),(int) (2))) {
case 0:
_checklist[(int) (6)] = mostCurrent._check6.getChecked();
 break;
case 1:
_checklist[(int) (16)] = mostCurrent._check6.getChecked();
 break;
case 2:
_checklist[(int) (106)] = mostCurrent._check6.getChecked();
 break;
}
;
return "";
}
public static String  _check7_checkedchange(boolean _checked) throws Exception{
switch (BA.switchObjectToInt(mostCurrent._list1._selectedindex(),(int) (0),(int) (1),(int) (2))) {
case 0:
_checklist[(int) (7)] = mostCurrent._check7.getChecked();
 break;
case 1:
_checklist[(int) (17)] = mostCurrent._check7.getChecked();
 break;
case 2:
_checklist[(int) (107)] = mostCurrent._check7.getChecked();
 break;
}
;
return "";
}
public static String  _check8_checkedchange(boolean _checked) throws Exception{
// In section 0, _checks hides check8 and check9, but their slots 8 and 9 are still loaded and
// saved.
switch (BA.switchObjectToInt(mostCurrent._list1._selectedindex(),(int) (0),(int) (1),(int) (2))) {
case 0:
_checklist[(int) (8)] = mostCurrent._check8.getChecked();
 break;
case 1:
_checklist[(int) (18)] = mostCurrent._check8.getChecked();
 break;
case 2:
_checklist[(int) (108)] = mostCurrent._check8.getChecked();
 break;
}
;
return "";
}
public static String  _check9_checkedchange(boolean _checked) throws Exception{
switch (BA.switchObjectToInt(mostCurrent._list1._selectedindex(),(int) (0),(int) (1),(int) (2))) {
case 0:
_checklist[(int) (9)] = mostCurrent._check9.getChecked();
 break;
case 1:
_checklist[(int) (19)] = mostCurrent._check9.getChecked();
 break;
case 2:
_checklist[(int) (109)] = mostCurrent._check9.getChecked();
 break;
}
;
return "";
}
/**
 * Redraws check1..check10 for the section chosen in list1 by passing _sub_checks three parallel
 * tables: which boxes are visible, their captions and the slot numbers whose flags they show.
 * Sections 0..2 use ten slots (1..10, 11..20, 101..110), sections 3..6 four each between 135 and
 * 150, sections 7..8 two (161-162, 165-166), and sections 9 and 10 one (167, 169).
 */
public static String  _checks() throws Exception{
switch (BA.switchObjectToInt(mostCurrent._list1._selectedindex(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10))) {
case 0:
if (mostCurrent._main._xlang==0) { 
// Section 0 shows seven boxes although eight captions are given. The eighth caption goes to
// check8, which stays hidden.
_sub_checks(new boolean[]{true,true,true,true,true,true,true,false,false,false},new String[]{"قراءة","تعديل","جديد","حذف","طباعة","قراءة الأرصدة","الخاصة","بشكل جدول","",""},new int[]{(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10)},(int) (0));
 }else {
_sub_checks(new boolean[]{true,true,true,true,true,true,true,false,false,false},new String[]{"View","Edit","Add","Delete","Print","Reading Balances","Special Record","View As Table","",""},new int[]{(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10)},(int) (0));
 };
 break;
case 1:
if (mostCurrent._main._xlang==0) { 
_sub_checks(new boolean[]{true,true,true,true,true,true,true,true,true,false},new String[]{"قراءة","تعديل","جديد","حذف","طباعة","قراءة الأرصدة","قراءة أسعار الشراء","قراءة أسعار البيع","الخاصة","بشكل جدول"},new int[]{(int) (11),(int) (12),(int) (13),(int) (14),(int) (15),(int) (16),(int) (17),(int) (18),(int) (19),(int) (20)},(int) (0));
 }else {
_sub_checks(new boolean[]{true,true,true,true,true,true,true,true,true,false},new String[]{"View","Edit","Add","Delete","Print","Reading Balances","Reading Cost Price","Reading Sale Price","Special Record","View As Table"},new int[]{(int) (11),(int) (12),(int) (13),(int) (14),(int) (15),(int) (16),(int) (17),(int) (18),(int) (19),(int) (20)},(int) (0));
 };
 break;
case 2:
if (mostCurrent._main._xlang==0) { 
// Section 2 is the only one with all ten boxes visible.
_sub_checks(new boolean[]{true,true,true,true,true,true,true,true,true,true},new String[]{"قراءة","تعديل","جديد","حذف","طباعة","داخل الجدول","المرحلة","غير المرحلة","تعديل السعر","المدققة"},new int[]{(int) (101),(int) (102),(int) (103),(int) (104),(int) (105),(int) (106),(int) (107),(int) (108),(int) (109),(int) (110)},(int) (0));
 }else {
_sub_checks(new boolean[]{true,true,true,true,true,true,true,true,true,true},new String[]{"View","Edit","Add","Delete","Print","Inside Table","Confirm","Draft","Edit Price","Audited"},new int[]{(int) (101),(int) (102),(int) (103),(int) (104),(int) (105),(int) (106),(int) (107),(int) (108),(int) (109),(int) (110)},(int) (0));
 };
 break;
case 3:
if (mostCurrent._main._xlang==0) { 
// Mode 2 receives four slot numbers, one for each box that _sub_checks updates. The other six
// boxes are hidden.
_sub_checks(new boolean[]{true,true,true,true,false,false,false,false,false,false},new String[]{"قراءة","تعديل","جديد","حذف","","","","","",""},new int[]{(int) (135),(int) (136),(int) (137),(int) (138)},(int) (2));
 }else {
_sub_checks(new boolean[]{true,true,true,true,false,false,false,false,false,false},new String[]{"View","Edit","Add","Delete","","","","","",""},new int[]{(int) (135),(int) (136),(int) (137),(int) (138)},(int) (2));
 };
 break;
case 4:
if (mostCurrent._main._xlang==0) { 
_sub_checks(new boolean[]{true,true,true,true,false,false,false,false,false,false},new String[]{"قراءة","تعديل","جديد","حذف","","","","","",""},new int[]{(int) (139),(int) (140),(int) (141),(int) (142)},(int) (2));
 }else {
_sub_checks(new boolean[]{true,true,true,true,false,false,false,false,false,false},new String[]{"View","Edit","Add","Delete","","","","","",""},new int[]{(int) (139),(int) (140),(int) (141),(int) (142)},(int) (2));
 };
 break;
case 5:
if (mostCurrent._main._xlang==0) { 
_sub_checks(new boolean[]{true,true,true,true,false,false,false,false,false,false},new String[]{"قراءة","تعديل","جديد","حذف","","","","","",""},new int[]{(int) (143),(int) (144),(int) (145),(int) (146)},(int) (2));
 }else {
_sub_checks(new boolean[]{true,true,true,true,false,false,false,false,false,false},new String[]{"View","Edit","Add","Delete","","","","","",""},new int[]{(int) (143),(int) (144),(int) (145),(int) (146)},(int) (2));
 };
 break;
case 6:
if (mostCurrent._main._xlang==0) { 
_sub_checks(new boolean[]{true,true,true,true,false,false,false,false,false,false},new String[]{"قراءة","تعديل","جديد","حذف","","","","","",""},new int[]{(int) (147),(int) (148),(int) (149),(int) (150)},(int) (2));
 }else {
_sub_checks(new boolean[]{true,true,true,true,false,false,false,false,false,false},new String[]{"View","Edit","Add","Delete","","","","","",""},new int[]{(int) (147),(int) (148),(int) (149),(int) (150)},(int) (2));
 };
 break;
case 7:
if (mostCurrent._main._xlang==0) { 
// Mode 3 reads two slots and mode 4 below reads one. _p1i holds exactly that many entries.
_sub_checks(new boolean[]{true,true,false,false,false,false,false,false,false,false},new String[]{"إظهار","طباعة","","","","","","","",""},new int[]{(int) (161),(int) (162)},(int) (3));
 }else {
_sub_checks(new boolean[]{true,true,false,false,false,false,false,false,false,false},new String[]{"View","Print","","","","","","","",""},new int[]{(int) (161),(int) (162)},(int) (3));
 };
 break;
case 8:
if (mostCurrent._main._xlang==0) { 
_sub_checks(new boolean[]{true,true,false,false,false,false,false,false,false,false},new String[]{"إظهار","طباعة","","","","","","","",""},new int[]{(int) (165),(int) (166)},(int) (3));
 }else {
_sub_checks(new boolean[]{true,true,false,false,false,false,false,false,false,false},new String[]{"View","Print","","","","","","","",""},new int[]{(int) (165),(int) (166)},(int) (3));
 };
 break;
case 9:
if (mostCurrent._main._xlang==0) { 
_sub_checks(new boolean[]{true,false,false,false,false,false,false,false,false,false},new String[]{"تمكين","","","","","","","","",""},new int[]{(int) (167)},(int) (4));
 }else {
_sub_checks(new boolean[]{true,false,false,false,false,false,false,false,false,false},new String[]{"View","","","","","","","","",""},new int[]{(int) (167)},(int) (4));
 };
 break;
case 10:
if (mostCurrent._main._xlang==0) { 
_sub_checks(new boolean[]{true,false,false,false,false,false,false,false,false,false},new String[]{"تمكين","","","","","","","","",""},new int[]{(int) (169)},(int) (4));
 }else {
_sub_checks(new boolean[]{true,false,false,false,false,false,false,false,false,false},new String[]{"View","","","","","","","","",""},new int[]{(int) (169)},(int) (4));
 };
 break;
}
;
return "";
}
/**
 * Initializes each code-built view with its event name, then lays the views out row by row inside
 * the scroll panel: name, owner box, section list, ten permission boxes, old password and new
 * password. The xlang 0 branch puts panel2 on the left and each label to the right of its field;
 * the other branch mirrors that. The method ends by sizing the scroll panel, styling the views and
 * calling _read_users.
 */
public static String  _creating_card() throws Exception{
int _kk = 0;
int _h = 0;
int _tt = 0;
int _y = 0;
int _z = 0;
int _t = 0;
// Each view gets its event name here, so a change on Check3, for example, reaches
// _check3_checkedchange. The custom fields also receive this class through getObject() as their
// event target.
mostCurrent._label0.Initialize(mostCurrent.activityBA,"label0");
mostCurrent._username._initialize(mostCurrent.activityBA,getObject(),"UserName");
mostCurrent._label1.Initialize(mostCurrent.activityBA,"label1");
mostCurrent._oldpass._initialize(mostCurrent.activityBA,getObject(),"OldPass");
mostCurrent._label2.Initialize(mostCurrent.activityBA,"label2");
mostCurrent._newpass._initialize(mostCurrent.activityBA,getObject(),"NewPass");
// The inner height starts at panel2's height and is replaced with the computed total at the end of
// this method.
mostCurrent._vs.Initialize(mostCurrent.activityBA,mostCurrent._panel2.getHeight());
mostCurrent._list1._initialize(mostCurrent.activityBA,getObject(),"List1");
mostCurrent._check0.Initialize(mostCurrent.activityBA,"Check0");
mostCurrent._check1.Initialize(mostCurrent.activityBA,"Check1");
mostCurrent._check2.Initialize(mostCurrent.activityBA,"Check2");
mostCurrent._check3.Initialize(mostCurrent.activityBA,"Check3");
mostCurrent._check4.Initialize(mostCurrent.activityBA,"Check4");
mostCurrent._check5.Initialize(mostCurrent.activityBA,"Check5");
mostCurrent._check6.Initialize(mostCurrent.activityBA,"Check6");
mostCurrent._check7.Initialize(mostCurrent.activityBA,"Check7");
mostCurrent._check8.Initialize(mostCurrent.activityBA,"Check8");
mostCurrent._check9.Initialize(mostCurrent.activityBA,"Check9");
mostCurrent._check10.Initialize(mostCurrent.activityBA,"Check10");
// _tt is the fixed row step (first row top plus field height), _y the current row top
if (mostCurrent._main._xlang==0) { 
// Example with edtext1 at left 10, top 10, height 40, lbl1 width 100 and panel2 width 400: kk =
// 130, tt = 50 and z = 280, so username sits at x 10 with width 280 and label0 at x 290. The rows
// then start at y 60 (owner), 110 (list), 160..520 (check1..check10, 40 apart), 570 (old password,
// field width 250) and 620 (new password). The panel height becomes 50 + 620 = 670.
mostCurrent._panel2.setLeft((int) (0));
mostCurrent._panel1.setLeft(mostCurrent._panel2.getWidth());
mostCurrent._check0.setText(BA.ObjectToCharSequence("   المالك"));
mostCurrent._label0.setText(BA.ObjectToCharSequence("إسم المستثمر"));
mostCurrent._label1.setText(BA.ObjectToCharSequence("كلمة المرور السابقة"));
mostCurrent._label2.setText(BA.ObjectToCharSequence("كلمة المرور الجديدة"));
// kk is the label width for the password rows: the label width plus three margins here, and plus
// two in the English branch.
_kk = (int) (mostCurrent._lbl1.getWidth()+mostCurrent._edtext1.getLeft()*3);
_h = mostCurrent._edtext1.getTop();
_tt = (int) (_h+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._lbl1.getWidth()-mostCurrent._edtext1.getLeft()*2);
// Each custom field is added by wrapping the scroll panel as an ActivityWrapper, the parent type
// its _addtoactivity method takes.
mostCurrent._username._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(mostCurrent._vs.getPanel().getObject()))),mostCurrent._edtext1.getLeft(),_h,_z,mostCurrent._edtext1.getHeight());
mostCurrent._vs.getPanel().AddView(mostCurrent._label0.getObject(),(int) (mostCurrent._edtext1.getLeft()+_z),_h,mostCurrent._lbl1.getWidth(),mostCurrent._lbl1.getHeight());
_y = (int) (_h+_tt);
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
// The owner box and the section list span the panel width minus one margin on each side.
mostCurrent._vs.getPanel().AddView(mostCurrent._check0.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._lbl1.getHeight());
_y = (int) (_y+_tt);
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._list1._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(mostCurrent._vs.getPanel().getObject()))),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+_tt);
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check1.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
// Permission boxes stack at field height with no gap. The other rows step by _tt.
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check2.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check3.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check4.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check5.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check6.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check7.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check8.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check9.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check10.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+_tt);
// The password fields narrow by kk to make room for their wider labels.
_z = (int) (mostCurrent._panel2.getWidth()-_kk-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._label1.getObject(),(int) (mostCurrent._edtext1.getLeft()+_z),_y,_kk,mostCurrent._lbl1.getHeight());
mostCurrent._oldpass._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(mostCurrent._vs.getPanel().getObject()))),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+_tt);
_z = (int) (mostCurrent._panel2.getWidth()-_kk-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._label2.getObject(),(int) (mostCurrent._edtext1.getLeft()+_z),_y,_kk,mostCurrent._lbl1.getHeight());
mostCurrent._newpass._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(mostCurrent._vs.getPanel().getObject()))),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
// The eleven section names, in the order that the checkN handlers and _checks switch on (indices
// 0..10).
mostCurrent._list1._addall(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"جدول الحسابات والزبائن","جدول المواد والأصناف","جدول نقاط البيع","جدول المجموعات","جدول العملات","جدول الأقسام","جدول الطاولات","تقارير حركة المواد","تقارير مختلفة للمواد","خدمات الثوابت العامة","خدمات الملفات"}));
 }else {
mostCurrent._panel1.setLeft((int) (0));
mostCurrent._panel2.setLeft(mostCurrent._panel1.getWidth());
mostCurrent._check0.setText(BA.ObjectToCharSequence("   Owner"));
mostCurrent._label0.setText(BA.ObjectToCharSequence("UserName"));
mostCurrent._label1.setText(BA.ObjectToCharSequence("Old Password"));
mostCurrent._label2.setText(BA.ObjectToCharSequence("New Password"));
// In the English branch the labels come first, at lbl2's left, and the fields follow. The password
// fields start at lbl2.left + kk.
_kk = (int) (mostCurrent._lbl2.getWidth()+mostCurrent._edtext1.getLeft()*2);
_h = mostCurrent._edtext1.getTop();
_tt = (int) (_h+mostCurrent._edtext2.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._lbl2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._label0.getObject(),mostCurrent._lbl2.getLeft(),_h,mostCurrent._lbl2.getWidth(),mostCurrent._lbl2.getHeight());
mostCurrent._username._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(mostCurrent._vs.getPanel().getObject()))),mostCurrent._edtext2.getLeft(),_h,_z,mostCurrent._edtext2.getHeight());
_y = (int) (_h+_tt);
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._lbl2.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check0.getObject(),mostCurrent._lbl2.getLeft(),_y,_z,mostCurrent._lbl2.getHeight());
_y = (int) (_y+_tt);
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._list1._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(mostCurrent._vs.getPanel().getObject()))),mostCurrent._lbl2.getLeft(),_y,_z,mostCurrent._edtext2.getHeight());
_y = (int) (_y+_tt);
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check1.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check2.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check3.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check4.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check5.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check6.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check7.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check8.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check9.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+mostCurrent._edtext1.getHeight());
_z = (int) (mostCurrent._panel2.getWidth()-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._check10.getObject(),mostCurrent._edtext1.getLeft(),_y,_z,mostCurrent._edtext1.getHeight());
_y = (int) (_y+_tt);
_z = (int) (mostCurrent._panel2.getWidth()-_kk-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._label1.getObject(),mostCurrent._lbl2.getLeft(),_y,_kk,mostCurrent._lbl2.getHeight());
mostCurrent._oldpass._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(mostCurrent._vs.getPanel().getObject()))),(int) (mostCurrent._lbl2.getLeft()+_kk),_y,_z,mostCurrent._edtext2.getHeight());
_y = (int) (_y+_tt);
_z = (int) (mostCurrent._panel2.getWidth()-_kk-mostCurrent._edtext1.getLeft()*2);
mostCurrent._vs.getPanel().AddView(mostCurrent._label2.getObject(),mostCurrent._lbl2.getLeft(),_y,_kk,mostCurrent._lbl2.getHeight());
mostCurrent._newpass._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(mostCurrent._vs.getPanel().getObject()))),(int) (mostCurrent._lbl2.getLeft()+_kk),_y,_z,mostCurrent._edtext2.getHeight());
mostCurrent._list1._addall(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Accounts & Customers Table","Products & Materials Table","Point of Sale Cash","Categories List","Currencies List","Sections List","Tables List","Reports Of Movements","Various Reports For Products","Public Constants","Files Service"}));
 };
// The scroll height is the last row's top plus one row step, which includes the new-password row
// (670 in the example above).
_t = (int) (_tt+_y);
mostCurrent._vs.getPanel().setHeight(_t);
// The code-built labels copy lbl1's text size and typeface so they match the layout's own labels.
mostCurrent._label0.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._label0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label0.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._label0.setTypeface(mostCurrent._lbl1.getTypeface());
mostCurrent._label1.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._label1.setTypeface(mostCurrent._lbl1.getTypeface());
mostCurrent._label2.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._label2.setTypeface(mostCurrent._lbl1.getTypeface());
mostCurrent._check0.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._check0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._check0.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The boxes alternate cyan and white backgrounds, starting with cyan on check0.
mostCurrent._check0.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._check1.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._check1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._check1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._check1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._check2.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._check2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._check2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._check2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._check3.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._check3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._check3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._check3.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._check4.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._check4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._check4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._check4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._check5.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._check5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._check5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._check5.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._check6.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._check6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._check6.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._check6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._check7.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._check7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._check7.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._check7.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._check8.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._check8.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._check8.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._check8.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._check9.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._check9.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._check9.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._check9.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._check10.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._check10.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._check10.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._check10.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._username._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._oldpass._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._newpass._settextsize(mostCurrent._edtext1.getTextSize());
// Each text field is limited to 50 characters. Both password fields hide their input.
mostCurrent._username._settextlength((int) (50));
mostCurrent._oldpass._settextlength((int) (50));
mostCurrent._newpass._settextlength((int) (50));
mostCurrent._oldpass._setpasswordmode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._newpass._setpasswordmode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._userlist.setBackground(mod1._label_background(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (5),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.White).getObject());
// The scroll view is added to panel2 only after all rows are in place, and it fills the panel.
mostCurrent._panel2.AddView(mostCurrent._vs.getObject(),(int) (0),(int) (0),mostCurrent._panel2.getWidth(),mostCurrent._panel2.getHeight());
// The new-password field starts with no input type. _fill_card and _oldpass_textchanged switch it
// to text when the old password matches.
mostCurrent._newpass._setinputtype(mostCurrent._newpass._input_type_none());
// Fills the user list and points main._t_numrec at the first user, ready for _fill_card.
_read_users();
return "";
}
/**
 * Loads record main._t_numrec from Users and Emp_Users into the card: the name, the stored
 * password, the owner flag and both permission arrays. It then clears the password fields, sets
 * the new-password state and shows section 0.
 */
public static String  _fill_card() throws Exception{
int _i = 0;
if (mostCurrent._main._databasetype) { 
// SQLite returns the flags as strings, which mod1._cbool converts. In the MySQL and MSSQL
// branches, GetBlob yields the boolean that is passed straight to setChecked and stored in the
// arrays.
mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM Users Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec)));
mostCurrent._cur1.setPosition((int) (0));
_passw = mostCurrent._cur1.GetString("PassWord");
mostCurrent._username._settext(mostCurrent._cur1.GetString("UserName"));
mostCurrent._check0.setChecked(mod1._cbool(mostCurrent.activityBA,mostCurrent._cur1.GetString("Code")));
mostCurrent._oldpass._settext("");
mostCurrent._newpass._settext("");
for (_i = 1; _i <= 169; _i++) {
// Columns U1..U169 fill slots 1..169. Slot 0 is left as it was.
_checklist[_i] = mod1._cbool(mostCurrent.activityBA,mostCurrent._cur1.GetString("U"+BA.NumberToString(_i)));
}
mostCurrent._cur1.Close();
// The same Number is then read from Emp_Users for slots 1..100.
mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM Emp_Users Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec)));
mostCurrent._cur1.setPosition((int) (0));
for (_i = 1; _i <= 100; _i++) {
_chkemplist[_i] = mod1._cbool(mostCurrent.activityBA,mostCurrent._cur1.GetString("U"+BA.NumberToString(_i)));
}
mostCurrent._cur1.Close();
 }else {
// Any SType other than 0 takes the MSSQL branch here, whereas activity_create opens connections
// only for 0 and 1.
if (mostCurrent._main._hosting.SType==0) { 
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM Users Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
mostCurrent._mycur1.Position((int) (0));
_passw = mostCurrent._mycur1.GetString("PassWord");
mostCurrent._username._settext(mostCurrent._mycur1.GetString("UserName"));
mostCurrent._check0.setChecked(mostCurrent._mycur1.GetBlob("Code"));
mostCurrent._oldpass._settext("");
mostCurrent._newpass._settext("");
for (_i = 1; _i <= 169; _i++) {
_checklist[_i] = mostCurrent._mycur1.GetBlob("U"+BA.NumberToString(_i));
}
mostCurrent._mycur1.Close();
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM Emp_Users Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
mostCurrent._mycur1.Position((int) (0));
for (_i = 1; _i <= 100; _i++) {
_chkemplist[_i] = mostCurrent._mycur1.GetBlob("U"+BA.NumberToString(_i));
}
mostCurrent._mycur1.Close();
 }else {
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM Users Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
mostCurrent._mscur1.Position((int) (0));
_passw = mostCurrent._mscur1.GetString("PassWord");
mostCurrent._username._settext(mostCurrent._mscur1.GetString("UserName"));
mostCurrent._check0.setChecked(mostCurrent._mscur1.GetBlob("Code"));
mostCurrent._oldpass._settext("");
mostCurrent._newpass._settext("");
for (_i = 1; _i <= 169; _i++) {
_checklist[_i] = mostCurrent._mscur1.GetBlob("U"+BA.NumberToString(_i));
}
mostCurrent._mscur1.Close();
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM Emp_Users Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
mostCurrent._mscur1.Position((int) (0));
for (_i = 1; _i <= 100; _i++) {
_chkemplist[_i] = mostCurrent._mscur1.GetBlob("U"+BA.NumberToString(_i));
}
mostCurrent._mscur1.Close();
 };
 };
// oldpass was just cleared, so the new-password field unlocks here only when the stored password
// is empty.
if ((mostCurrent._oldpass._text()).equals(_passw)) { 
mostCurrent._label2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._newpass._setenabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._newpass._setinputtype(mostCurrent._newpass._input_type_text());
 }else {
mostCurrent._label2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._newpass._setenabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._newpass._setinputtype(mostCurrent._newpass._input_type_none());
 };
// The caption follows the loaded owner flag, in the current language.
if (mostCurrent._check0.getChecked()) { 
if (mostCurrent._main._xlang==0) { 
mostCurrent._check0.setText(BA.ObjectToCharSequence("   المالك"));
 }else {
mostCurrent._check0.setText(BA.ObjectToCharSequence("   Owner"));
 };
 }else {
if (mostCurrent._main._xlang==0) { 
mostCurrent._check0.setText(BA.ObjectToCharSequence("   مستثمر"));
 }else {
mostCurrent._check0.setText(BA.ObjectToCharSequence("   User"));
 };
 };
// Shows section 0, so the boxes reflect slots 1..10 of the loaded record.
mostCurrent._list1._setselectedindex((int) (0));
_checks();
return "";
}
/**
 * Creates new wrappers for every view and cursor and resets the static state. It runs on each
 * creation through the "globals" event, before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._userlist = new ListViewWrapper();
mostCurrent._l_title = new LabelWrapper();
mostCurrent._lbl1 = new LabelWrapper();
mostCurrent._lbl2 = new LabelWrapper();
mostCurrent._edtext1 = new EditTextWrapper();
mostCurrent._edtext2 = new EditTextWrapper();
mostCurrent._head = new PanelWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._btn_close = new ButtonWrapper();
mostCurrent._btn_new = new ButtonWrapper();
mostCurrent._btn_save = new ButtonWrapper();
mostCurrent._btn_delete = new ButtonWrapper();
mostCurrent._vs = new ScrollViewWrapper();
mostCurrent._list1 = new spinners();
mostCurrent._label0 = new LabelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._username = new textedit();
mostCurrent._oldpass = new textedit();
mostCurrent._newpass = new textedit();
mostCurrent._check6 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._check7 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._check8 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._check9 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._check10 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._check0 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._check1 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._check2 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._check3 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._check4 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._check5 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cur1 = new SQL.CursorWrapper();
mostCurrent._mycur1 = new MYSQLCursor();
mostCurrent._mscur1 = new MSSQLCursor();
_passw = "";
mostCurrent._list_of_users = new List();
_userlistposition = (int) (0);
_b_exit = false;
// Sizes of 170 and 101 let the 1-based slots 1..169 and 1..100 be used directly as indices.
_checklist = new boolean[170];
_chkemplist = new boolean[101];
return "";
}
public static String  _list1_itemclick(int _position,Object _value) throws Exception{
// Picking a section only redraws the boxes. The checkN handlers write the flags.
_checks();
return "";
}
public static String  _oldpass_textchanged(String _old,String _new) throws Exception{
// Re-evaluated on every text change. An exact, case-sensitive match enables the new-password field
// and switches it to text input; any mismatch disables it again.
if ((mostCurrent._oldpass._text()).equals(_passw)) { 
mostCurrent._label2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._newpass._setenabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._newpass._setinputtype(mostCurrent._newpass._input_type_text());
 }else {
mostCurrent._label2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._newpass._setenabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._newpass._setinputtype(mostCurrent._newpass._input_type_none());
 };
return "";
}
/**
 * Reloads the user list from mod2._read_users and sets main._t_numrec to the first user's id. With
 * an empty result the loop bound is -1, so nothing is added and _t_numrec keeps its old value.
 */
public static String  _read_users() throws Exception{
int _i = 0;
main._users_list _tt1 = null;
mostCurrent._list_of_users = mod2._read_users(mostCurrent.activityBA);
_userlistposition = (int) (0);
// Clears the list first, so repeated loads do not duplicate rows.
mostCurrent._userlist.Clear();
final int limit3 = (int) (mostCurrent._list_of_users.getSize()-1);
for (_i = 0; _i <= limit3; _i++) {
_tt1 = new main._users_list();
_tt1 = (main._users_list)(mostCurrent._list_of_users.Get(_i));
// Each row shows UserName and carries User_Id as its value, which _userlist_itemclick reads back.
mostCurrent._userlist.AddSingleLine2(BA.ObjectToCharSequence(_tt1.UserName),(Object)(_tt1.User_Id));
// The single-line layout is restyled on every pass with the same values: the label inset 2 dip
// from the left and 3 dip from the top, its height lbl1's height minus 6 dip, and its width the
// list width minus 4 dip.
mostCurrent._userlist.getSingleLineLayout().Label.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._userlist.getSingleLineLayout().setItemHeight(mostCurrent._lbl1.getHeight());
mostCurrent._userlist.getSingleLineLayout().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._userlist.getSingleLineLayout().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
mostCurrent._userlist.getSingleLineLayout().Label.setHeight((int) (mostCurrent._lbl1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
mostCurrent._userlist.getSingleLineLayout().Label.setWidth((int) (mostCurrent._userlist.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._userlist.getSingleLineLayout().Label.setTextSize(mostCurrent._edtext1.getTextSize());
mostCurrent._userlist.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._userlist.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Only the first entry sets the current record, so after a reload with at least one user the card
// shows the first user.
if (_i==0) { 
mostCurrent._main._t_numrec = (int) (_tt1.User_Id);
 };
 }
return "";
}
/**
 * Writes the card back to record main._t_numrec. For a new card (Number 0) it first creates the
 * rows. The steps are: insert and initialize a new record, write Users and Emp_Users (as parallel
 * field and value arrays for SQLite, or as SET-style strings for the server databases), refresh
 * main's cached data when the record is users_number, and reload the list.
 */
public static String  _s_save() throws Exception{
boolean _new_rec = false;
String _cmd1 = "";
String _values_str2 = "";
int _i = 0;
String[] _fields_users3 = null;
String[] _values_users3 = null;
String[] _fields_users = null;
String[] _values_users = null;
String[] _fields_emp_users = null;
String[] _values_emp_users = null;
String _cmd = "";
if (mostCurrent._main._t_numrec==0) { 
// Creates an empty row in each of the four tables. _t_numrec keeps only the value returned by the
// last call, for Emp_Users, and every later write in this method uses that value.
mostCurrent._main._t_numrec = mod1._add_rec_empty(mostCurrent.activityBA,(byte) 2,"Users");
mostCurrent._main._t_numrec = mod1._add_rec_empty(mostCurrent.activityBA,(byte) 4,"Constants");
mostCurrent._main._t_numrec = mod1._add_rec_empty(mostCurrent.activityBA,(byte) 6,"Others");
mostCurrent._main._t_numrec = mod1._add_rec_empty(mostCurrent.activityBA,(byte) 15,"Emp_Users");
_new_rec = anywheresoftware.b4a.keywords.Common.True;
 };
if (_new_rec) { 
// A new record's Constants row copies main._users_check[0..39] into Check0..Check39. The server
// form builds "Check0 = v0, ..., Check39 = v39, UserName = 'title'". The SQLite form passes names
// and values as parallel arrays.
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False) { 
for (_i = 0; _i <= 39; _i++) {
_values_str2 = _values_str2+"Check"+BA.NumberToString(_i)+" = "+mod1._change_to_string(mostCurrent.activityBA,mostCurrent._main._users_check[_i])+", ";
}
// This last pair follows the ", " left by the loop, so the list ends without a dangling comma.
_values_str2 = _values_str2+"UserName = '"+mostCurrent._main._stitle+"'";
mod1._data_update(mostCurrent.activityBA,"Constants",_values_str2," Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
 }else {
_fields_users3 = new String[]{"Check0","Check1","Check2","Check3","Check4","Check5","Check6","Check7","Check8","Check9","Check10","Check11","Check12","Check13","Check14","Check15","Check16","Check17","Check18","Check19","Check20","Check21","Check22","Check23","Check24","Check25","Check26","Check27","Check28","Check29","Check30","Check31","Check32","Check33","Check34","Check35","Check36","Check37","Check38","Check39"};
_values_users3 = new String[(int) (40)];
_values_users3[(int) (0)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (0)]);
_values_users3[(int) (1)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (1)]);
_values_users3[(int) (2)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (2)]);
_values_users3[(int) (3)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (3)]);
_values_users3[(int) (4)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (4)]);
_values_users3[(int) (5)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (5)]);
_values_users3[(int) (6)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (6)]);
_values_users3[(int) (7)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (7)]);
_values_users3[(int) (8)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (8)]);
_values_users3[(int) (9)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (9)]);
_values_users3[(int) (10)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (10)]);
_values_users3[(int) (11)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (11)]);
_values_users3[(int) (12)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (12)]);
_values_users3[(int) (13)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (13)]);
_values_users3[(int) (14)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (14)]);
_values_users3[(int) (15)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (15)]);
_values_users3[(int) (16)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (16)]);
_values_users3[(int) (17)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (17)]);
_values_users3[(int) (18)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (18)]);
_values_users3[(int) (19)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (19)]);
_values_users3[(int) (20)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (20)]);
_values_users3[(int) (21)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (21)]);
_values_users3[(int) (22)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (22)]);
_values_users3[(int) (23)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (23)]);
_values_users3[(int) (24)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (24)]);
_values_users3[(int) (25)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (25)]);
_values_users3[(int) (26)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (26)]);
_values_users3[(int) (27)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (27)]);
_values_users3[(int) (28)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (28)]);
_values_users3[(int) (29)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (29)]);
_values_users3[(int) (30)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (30)]);
_values_users3[(int) (31)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (31)]);
_values_users3[(int) (32)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (32)]);
_values_users3[(int) (33)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (33)]);
_values_users3[(int) (34)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (34)]);
_values_users3[(int) (35)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (35)]);
_values_users3[(int) (36)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (36)]);
_values_users3[(int) (37)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (37)]);
_values_users3[(int) (38)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (38)]);
_values_users3[(int) (39)] = BA.ObjectToString(mostCurrent._main._users_check[(int) (39)]);
mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",_fields_users3,_values_users3," Where [Number] = "+BA.NumberToString(mostCurrent._main._t_numrec));
 };
 };
// The password changes only when the old-password field matches the stored one; otherwise the
// stored value is written back unchanged. On a new card both are empty, so the new field's text
// becomes the first password.
if ((mostCurrent._oldpass._text()).equals(_passw)) { 
_passw = mostCurrent._newpass._text();};
if (mostCurrent._main._databasetype) { 
// 172 entries hold 169 flag columns plus UserName, PassWord and Code. Array index i holds column
// U(i+1); for example, index 0 holds U1 with checklist[1].
_fields_users = new String[(int) (172)];
Arrays.fill(_fields_users,"");
_values_users = new String[(int) (172)];
Arrays.fill(_values_users,"");
for (_i = 0; _i <= 168; _i++) {
_fields_users[_i] = "U"+BA.NumberToString((_i+1));
_values_users[_i] = BA.ObjectToString(_checklist[_i+1]);
}
_fields_users[169] = "UserName";
_fields_users[170] = "PassWord";
_fields_users[171] = "Code";
_values_users[169] = mostCurrent._username._text();
_values_users[170] = _passw;
_values_users[171] = BA.ObjectToString(mostCurrent._check0.getChecked());
// Users is updated by Number, so the row must already exist. The insert step above creates it for
// new cards.
mod1._sqlite_data_update(mostCurrent.activityBA,"Users",_fields_users,_values_users," Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
// Emp_Users gets U1..U100 from chkemplist[1..100] in the same way.
_fields_emp_users = new String[100];
Arrays.fill(_fields_emp_users,"");
_values_emp_users = new String[100];
Arrays.fill(_values_emp_users,"");
for (_i = 0; _i <= 99; _i++) {
_fields_emp_users[_i] = "U"+BA.NumberToString((_i+1));
_values_emp_users[_i] = BA.ObjectToString(_chkemplist[_i+1]);
}
mod1._sqlite_data_update(mostCurrent.activityBA,"Emp_Users",_fields_emp_users,_values_emp_users," Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
 }else {
_cmd1 = "";
// U1..U168 are each followed by ", " and U169 ends the list, giving "U1 = a, ..., U169 = z"
// without a trailing comma.
for (_i = 1; _i <= 168; _i++) {
_cmd1 = _cmd1+"U"+BA.NumberToString(_i)+" = "+mod1._change_to_string(mostCurrent.activityBA,_checklist[_i])+", ";
}
_cmd1 = _cmd1+"U169 = "+mod1._change_to_string(mostCurrent.activityBA,_checklist[169]);
// single quotes are doubled so that names and passwords stay inside their SQL literals
_cmd = "UserName = '"+String.valueOf(mostCurrent._username._text()).replace("'", "''")+"', PassWord = '"+String.valueOf(_passw).replace("'", "''")+"', Code = "+mod1._change_to_string(mostCurrent.activityBA,mostCurrent._check0.getChecked())+", "+_cmd1;
// UserName, PassWord and Code come first, then the flag pairs.
mod1._data_update(mostCurrent.activityBA,"Users",_cmd," Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
_cmd1 = "";
// Emp_Users uses the same pattern: U1..U99 with commas, then U100.
for (_i = 1; _i <= 99; _i++) {
_cmd1 = _cmd1+"U"+BA.NumberToString(_i)+" = "+mod1._change_to_string(mostCurrent.activityBA,_chkemplist[_i])+", ";
}
_cmd1 = _cmd1+"U100 = "+mod1._change_to_string(mostCurrent.activityBA,_chkemplist[100]);
mod1._data_update(mostCurrent.activityBA,"Emp_Users",_cmd1," Where Number = "+BA.NumberToString(mostCurrent._main._t_numrec));
 };
// Saving the record whose data main caches (users_number) also updates main's copy of the name,
// owner flag and both flag arrays to match what was just written.
if (mostCurrent._main._t_numrec==mostCurrent._main._users_number) { 
mostCurrent._main._users_username = mostCurrent._username._text();
mostCurrent._main._users_checkl[(int) (0)] = mostCurrent._check0.getChecked();
for (_i = 1; _i <= 169; _i++) {
mostCurrent._main._users_checkl[_i] = _checklist[_i];
}
for (_i = 1; _i <= 100; _i++) {
mostCurrent._main._users_empchk[_i] = _chkemplist[_i];
}
 };
// After an insert, the list is reloaded and the card switches to the first user, because
// _read_users resets _t_numrec.
if (_new_rec) { 
_read_users();
_fill_card();
 }else {
// _read_users points _t_numrec at the first user and resets the list position; the card still shows the saved one, so keep its Number and position.
_i = mostCurrent._main._t_numrec;
// The list position is kept alongside the Number, and the list selection is set back to it.
int _pos = _userlistposition;
_read_users();
mostCurrent._main._t_numrec = _i;
_userlistposition = _pos;
mostCurrent._userlist.SetSelection(_userlistposition);
 };
return "";
}
// Sets visibility and captions of check1..check10; _p1p selects which permission list
// (0/2/3/4: checklist, 1: chkemplist) and how many boxes take their state from _p1i.
public static String  _sub_checks(boolean[] _p1b,String[] _p1s,int[] _p1i,int _p1p) throws Exception{
// _p1b and _p1s need 10 entries each, one per box from check1 to check10.
mostCurrent._check1.setVisible(_p1b[(int) (0)]);
mostCurrent._check2.setVisible(_p1b[(int) (1)]);
mostCurrent._check3.setVisible(_p1b[(int) (2)]);
mostCurrent._check4.setVisible(_p1b[(int) (3)]);
mostCurrent._check5.setVisible(_p1b[(int) (4)]);
mostCurrent._check6.setVisible(_p1b[(int) (5)]);
mostCurrent._check7.setVisible(_p1b[(int) (6)]);
mostCurrent._check8.setVisible(_p1b[(int) (7)]);
mostCurrent._check9.setVisible(_p1b[(int) (8)]);
mostCurrent._check10.setVisible(_p1b[(int) (9)]);
// Each caption gets three leading spaces, the same spacing check0 uses. An empty caption still
// gets the spaces.
mostCurrent._check1.setText(BA.ObjectToCharSequence("   "+_p1s[(int) (0)]));
mostCurrent._check2.setText(BA.ObjectToCharSequence("   "+_p1s[(int) (1)]));
mostCurrent._check3.setText(BA.ObjectToCharSequence("   "+_p1s[(int) (2)]));
mostCurrent._check4.setText(BA.ObjectToCharSequence("   "+_p1s[(int) (3)]));
mostCurrent._check5.setText(BA.ObjectToCharSequence("   "+_p1s[(int) (4)]));
mostCurrent._check6.setText(BA.ObjectToCharSequence("   "+_p1s[(int) (5)]));
mostCurrent._check7.setText(BA.ObjectToCharSequence("   "+_p1s[(int) (6)]));
mostCurrent._check8.setText(BA.ObjectToCharSequence("   "+_p1s[(int) (7)]));
mostCurrent._check9.setText(BA.ObjectToCharSequence("   "+_p1s[(int) (8)]));
mostCurrent._check10.setText(BA.ObjectToCharSequence("   "+_p1s[(int) (9)]));
// Each mode sets the checked state of as many boxes as it has slots. Boxes beyond that count keep
// their previous state, and in every call from _checks those boxes are hidden by _p1b.
if (_p1p==0) { 
if (_checklist[_p1i[(int) (0)]]) { 
mostCurrent._check1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check1.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_checklist[_p1i[(int) (1)]]) { 
mostCurrent._check2.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check2.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_checklist[_p1i[(int) (2)]]) { 
mostCurrent._check3.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check3.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_checklist[_p1i[(int) (3)]]) { 
mostCurrent._check4.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check4.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_checklist[_p1i[(int) (4)]]) { 
mostCurrent._check5.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check5.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_checklist[_p1i[(int) (5)]]) { 
mostCurrent._check6.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check6.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_checklist[_p1i[(int) (6)]]) { 
mostCurrent._check7.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check7.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_checklist[_p1i[(int) (7)]]) { 
mostCurrent._check8.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check8.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_checklist[_p1i[(int) (8)]]) { 
mostCurrent._check9.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check9.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_checklist[_p1i[(int) (9)]]) { 
mostCurrent._check10.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check10.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Mode 1 reads ten slots from chkemplist instead of checklist.
if (_p1p==1) { 
if (_chkemplist[_p1i[(int) (0)]]) { 
mostCurrent._check1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check1.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_chkemplist[_p1i[(int) (1)]]) { 
mostCurrent._check2.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check2.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_chkemplist[_p1i[(int) (2)]]) { 
mostCurrent._check3.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check3.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_chkemplist[_p1i[(int) (3)]]) { 
mostCurrent._check4.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check4.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_chkemplist[_p1i[(int) (4)]]) { 
mostCurrent._check5.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check5.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_chkemplist[_p1i[(int) (5)]]) { 
mostCurrent._check6.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check6.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_chkemplist[_p1i[(int) (6)]]) { 
mostCurrent._check7.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check7.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_chkemplist[_p1i[(int) (7)]]) { 
mostCurrent._check8.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check8.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_chkemplist[_p1i[(int) (8)]]) { 
mostCurrent._check9.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check9.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_chkemplist[_p1i[(int) (9)]]) { 
mostCurrent._check10.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check10.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Mode 2 serves the four-box sections 3..6.
if (_p1p==2) { 
if (_checklist[_p1i[(int) (0)]]) { 
mostCurrent._check1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check1.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_checklist[_p1i[(int) (1)]]) { 
mostCurrent._check2.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check2.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_checklist[_p1i[(int) (2)]]) { 
mostCurrent._check3.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check3.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_checklist[_p1i[(int) (3)]]) { 
mostCurrent._check4.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check4.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Mode 3 reads two slots, for sections 7 and 8.
if (_p1p==3) { 
if (_checklist[_p1i[(int) (0)]]) { 
mostCurrent._check1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check1.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_checklist[_p1i[(int) (1)]]) { 
mostCurrent._check2.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check2.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Mode 4 reads one slot, for sections 9 and 10.
if (_p1p==4) { 
if (_checklist[_p1i[(int) (0)]]) { 
mostCurrent._check1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._check1.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Decides whether the screen closes and returns that decision. When main._users_check[3] is set, a
 * three-button dialog offers save and close, cancel, or close without saving. Example: answering
 * Cancel sets b_exit to false, finishes nothing and returns false.
 */
public static boolean  _sub_close() throws Exception{
int _ss = 0;
if (mostCurrent._main._users_check[(int) (3)]) { 
if (mostCurrent._main._xlang==0) { 
_ss = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل تريد الحفظ قبل الإغلاق ؟"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"نعم","إلغاء الأمر","لا",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_ss = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do You Want To Save Before Closing ?"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"Yes","Cancel","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
// Cancel keeps the screen open and leaves the card unsaved.
if (_ss==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_b_exit = anywheresoftware.b4a.keywords.Common.False;
 }else 
{ 
// Yes saves first and then marks the screen for closing, so the save runs before Finish is
// requested.
if (_ss==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_s_save();
_b_exit = anywheresoftware.b4a.keywords.Common.True;
 }else 
{ 
if (_ss==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
_b_exit = anywheresoftware.b4a.keywords.Common.True;
 }}
;
 }
// A response other than Yes or No leaves b_exit as it was, which is false when called from the
// close button or the back key, so nothing is finished.
if (_b_exit) { 
mostCurrent._activity.Finish();
 };
 }else {
_b_exit = anywheresoftware.b4a.keywords.Common.True;
// Without that flag the screen closes at once and nothing is saved.
mostCurrent._activity.Finish();
 };
return _b_exit;
}
public static String  _userlist_itemclick(int _position,Object _value) throws Exception{
// The item value is the User_Id stored by _read_users, so it becomes the card's Number before
// _fill_card loads it. The position is kept so _s_save can restore the selection.
_userlistposition = _position;
mostCurrent._main._t_numrec = (int) (BA.ObjectToNumber(_value));
_fill_card();
return "";
}
}
