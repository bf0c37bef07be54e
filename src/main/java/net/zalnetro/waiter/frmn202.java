/*
 * Shows and edits one row of the Stock_W table as a category card: a code, a name, a main category
 * and a note that holds either an image file name or a background color. The Android lifecycle
 * methods build a BA runtime, wait for the first layout pass, and then raise activity_create,
 * activity_resume, activity_pause and key events into the static underscore methods further down.
 * _activity_create loads the layout, opens the database chosen by _main, builds the rows with
 * _creating_card and loads record _numrec with _fill_card. The buttons then save through _s_save,
 * which checks for duplicates with _is_older and writes either to SQLite or to a MySQL or MSSQL
 * server. State lives in static fields and in the mostCurrent instance, so every handler reaches
 * the views through mostCurrent.
 */
package net.zalnetro.waiter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.zalnetro.libs.MSSQLCursor;
import net.zalnetro.libs.MYSQLCursor;

public class frmn202 extends Activity implements B4AActivity{
	/**
	 * The instance on screen. onCreate and onResume set it and onPause clears it. The static
	 * handlers reach views through it, and the posted runnables compare against it to drop work
	 * meant for an instance that is gone.
	 */
	public static frmn202 mostCurrent;
	/**
	 * Set true once WaitForLayout has measured a non-zero width and run afterFirstLayout. Each
	 * onCreate resets it to false, so every new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised. It decides whether processBA is
	 * built, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * The process-wide BA. It is built only on the first onCreate and reused by later instances,
	 * so the subs loaded by loadHtSubs stay registered when the activity is recreated.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * A weak reference to an instance that was paused without finishing. The next onCreate
     * finishes that instance, so at most one stays alive. Because the reference is weak, it does
     * not keep the old activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * The content chooser used to pick a card picture. _process_globals creates it, and
     * _picx1_click initializes it the first time the picture is tapped.
     */
    public static anywheresoftware.b4a.phone.Phone.ContentChooser _imagechooser1 = null;
    /**
     * The Number key of the Stock_W row on screen. Zero marks a new card; _s_save replaces zero
     * with the number returned by _add_rec_empty before it writes the fields.
     */
    public static int _numrec = 0;
    /**
     * A result flag shared by _s_save, _is_older, _btn_new_click, _btn_save_click and _sub_close.
     * Each caller sets it true first, and the checks called after that clear it when the save must
     * not go ahead.
     */
    public static boolean _ok = false;
    /**
     * Becomes true once _sub_close has decided to finish the screen. From then on
     * _activity_keypress stops intercepting Back.
     */
    public static boolean _b_exit = false;
    /**
     * The code and name as they were loaded from the database or last saved. _s_save compares them
     * with the edited fields to detect a rename that must reach other tables.
     */
    public static String _lcode = "";
    public static String _lname = "";
    /**
     * The value stored in the Note column. _imgchooser1_result sets it to an image file name,
     * _lcolor_click sets it to a color string, _btn_del_click clears it, and _s_save writes it
     * back.
     */
    public static String _note = "";

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        // Only the first creation builds processBA and stores the screen density. A later creation
        // reuses processBA and finishes the paused earlier instance, unless that instance is this
        // one.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "net.zalnetro.waiter", "net.zalnetro.waiter.frmn202");
			processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmn202).");
				p.finish();
			}
		}
        // Runs any hook registered for oncreate before the window is configured.
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView. This step and the fullscreen
		// flags therefore have to stay ahead of the layout being set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		mostCurrent = this;
        // The activity BA link stays null until afterFirstLayout builds the BA for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Polling starts from a clean flag. When startFromActivity returns true, the first
		// WaitForLayout check is posted after 5 ms.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Stops when the layout is already handled, or when no instance is current because it
			// was paused in the meantime.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout has not been measured yet. The check re-posts itself
            // every 5 ms until a size is known.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the measured size before the activity BA is created on top
			// of this layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending. Only
        // mostCurrent goes on to build its BA and raise events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.frmn202");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.frmn202", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must be set before the globals. Raising "globals" runs _globals, which
        // creates the wrapper objects that activity_create and LoadLayout then fill, so both must
        // come before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmn202) Create, isFirst = " + isFirst + " **");
        // isFirst is cleared only after activity_create has been raised. This way a later instance
        // receives false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this instance raises no
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmn202) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and up, so the menu is rebuilt
        // with the items added during activity_create.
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
		// Items collected here before the menu exists. onCreateOptionsMenu turns them into Android
		// menu items.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        boolean result = false;
        try {
            // Enables the action bar home button only when an activity_actionbarhomeclick sub
            // exists to receive the click. Failures are only printed.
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
        
		// Returns false when no items were added, and then no menu is shown.
		if (menuItems == null)
			return result;
		
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar are placed in the action bar. This is done by
                    // reflection and only on API 11 and up.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
                    e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul so that it matches the sub names as
			// processBA looks them up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        result = true;
        
		return result;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // The action bar home item raises activity_actionbarhomeclick. Every other item goes to the
     // default handling.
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
    // Returns true in every case, so the menu is always shown after the hook has run.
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
    // The focus event is raised only when a matching sub exists.
    if (processBA.subExists("activity_windowfocuschanged"))
        processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raises <event>_click with the item title as the sender and consumes the click.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return frmn202.class;
	}
    /**
     * Cached results of the sub lookups. Null means the lookup has not been done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and up, Back is consumed at once and activity_keypress is posted to run
            // after this callback returns. Any other key runs the sub directly and falls through
            // to super only when the sub returns false.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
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
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key. A false result for Back finishes the
            // activity here, because a posted Back was already consumed. A false result for any
            // other key lets the caller pass it to super.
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
			// Same rule as keypress: a null or true result consumes the key release.
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that getIntent returns the latest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran. In that case no pause event is
        // raised.
        if (_activity == null)
            return;
        // Dismisses any open message box before pausing.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmn202) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The userClosed argument is isFinishing. _activity_pause closes all three database
        // connections in both cases.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clears the current instance. An instance that is not finishing is kept as previousOne,
        // so the next onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the weak reference so that a later onCreate finds nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted to run after onResume returns, not raised inside it.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// Skipped if another instance became current, or if this one was paused again before
			// the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmn202) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Passes the result to processBA so that choosers started through it receive their events,
		// such as the image chooser result.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising "globals" runs _globals in this class.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    	for (int i = 0;i < permissions.length;i++) {
    		// Raises one activity_permissionresult per permission. A grant result of 0
    		// (PERMISSION_GRANTED) is reported as true.
    		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
    		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    	}
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Finds the package's main class by reflection and runs its initializeProcessGlobals.
            // Any failure is wrapped in a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Views filled by LoadLayout or created in _globals and _creating_card. _edtext1 comes from the
 * layout and serves as the size model for the added rows.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_title = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtext1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _head = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_close = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_new = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_save = null;
public anywheresoftware.b4a.objects.LabelWrapper _lcolor = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_del = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _picx1 = null;
/**
 * Label-and-edit controls built in code by _creating_card. _username adds a search list over
 * Stock_W.
 */
public net.zalnetro.waiter.searcheditwithlabel _username = null;
public net.zalnetro.waiter.texteditwithlabel _scode = null;
public net.zalnetro.waiter.texteditwithlabel _sname = null;
/**
 * One cursor per database type. Only the one that matches _main._databasetype and _hosting.SType
 * is used.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
public MYSQLCursor _mycur1 = null;
public MSSQLCursor _mscur1 = null;
/**
 * Module references. This screen reads settings and connections from _main and calls database
 * helpers in _mod1 and _mod2.
 */
public net.zalnetro.waiter.main _main = null;
public net.zalnetro.waiter.mod1 _mod1 = null;
public net.zalnetro.waiter.frma201 _frma201 = null;
public net.zalnetro.waiter.frmn101 _frmn101 = null;
public net.zalnetro.waiter.frma208 _frma208 = null;
public net.zalnetro.waiter.constants _constants = null;
public net.zalnetro.waiter.frmn201 _frmn201 = null;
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
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must be loaded first. It fills _head, _edtext1, _scrollview1 and the buttons, which
// the next lines and _creating_card read.
mostCurrent._activity.LoadLayout("L_FrmCard1",mostCurrent.activityBA);
mostCurrent._activity.setColor(mostCurrent._main._backcolor);
mostCurrent._head.setColor(mostCurrent._main._headbackcolor);
if (mostCurrent._main._xlang ==0) { 
mostCurrent._l_title.setText(BA.ObjectToCharSequence("بطاقة المجموعة"));
 }else {
mostCurrent._l_title.setText(BA.ObjectToCharSequence("Category Card"));
 };
// The button images are picked by index from _main._images_service.
mostCurrent._btn_close.SetBackgroundImage(mostCurrent._main._images_service[5].getObject());
mostCurrent._btn_new.SetBackgroundImage(mostCurrent._main._images_service[0].getObject());
mostCurrent._btn_save.SetBackgroundImage(mostCurrent._main._images_service[14].getObject());
// If a connection cannot be opened, the screen closes before the card is built.
if (mostCurrent._main._databasetype && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._sqldb.IsInitialized())) { 
mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
 }else if(mostCurrent._main._databasetype ==anywheresoftware.b4a.keywords.Common.False) { 
// On a server, SType 0 uses the MySQL connection and SType 1 uses the MSSQL connection. Each is
// reopened only when it is closed.
if (mostCurrent._main._hosting.SType ==0 && mostCurrent._main._mysqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();
return "";
 };
 }else if(mostCurrent._main._hosting.SType ==1 && mostCurrent._main._mssqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();
return "";
 };
 };
 };
// The card to show comes from _main._t_numrec. A value of 0 opens an empty new card.
_numrec = mostCurrent._main._t_numrec;
// The rows must exist before _fill_card sets their text, so the order of these two calls matters.
_creating_card();
_fill_card();
// Cleared so that Back asks again through _sub_close.
_b_exit = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// For Back before exit, it returns the negation of _sub_close. A cancelled close returns true and
// keeps the screen. A close that finishes returns false, and HandleKeyDelayed then finishes as
// well. Every other key returns false.
if ((_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) == anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.Not(_b_exit)) { 
return anywheresoftware.b4a.keywords.Common.Not(_sub_close());
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Closes every connection regardless of the database type in use. That is why _activity_resume has
// to reopen the one it needs.
mostCurrent._main._sqldb.Close();
mostCurrent._main._mysqldb.CloseConnection();
mostCurrent._main._mssqldb.CloseConnection();
return "";
}
public static String  _activity_resume() throws Exception{
// Repeats the opening logic of _activity_create. If the server cannot be reached it only finishes,
// because the card is already built.
if (mostCurrent._main._databasetype && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._sqldb.IsInitialized())) { 
mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
 }else if(mostCurrent._main._databasetype ==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._hosting.SType ==0 && mostCurrent._main._mysqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();
 };
 }else if(mostCurrent._main._hosting.SType ==1 && mostCurrent._main._mssqldb.isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();
 };
 };
 };
return "";
}
public static String  _btn_close_click() throws Exception{
// Only _b_exit keeps the result of _sub_close, and that stops later Back presses from prompting
// again.
_b_exit = anywheresoftware.b4a.keywords.Common.False;
_b_exit = _sub_close();
return "";
}
public static String  _btn_del_click() throws Exception{
// Acts only when the note names an existing file in _users_text04 and is not blank, so a color
// note is never deleted here.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._users_text04,_note) && _note.trim().equals("") == false) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._users_text04,_note);
// The note is cleared on screen. The database keeps the old file name until the next save writes
// this empty note.
_note = "";
mostCurrent._btn_del.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._picx1.setBitmap(mostCurrent._main._images_service[1].getObject());
 };
return "";
}
public static String  _btn_new_click() throws Exception{
int _t1 = 0;
_ok = anywheresoftware.b4a.keywords.Common.True;
// The save prompt appears only when _main._users_check[0] is set; otherwise the card is cleared
// straight away.
if (mostCurrent._main._users_check[(int)(0)]) { 
if (mostCurrent._main._xlang ==0) { 
_t1 = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل تريد الحفظ فبل إنشاء بطاقة جديدة ؟"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"نعم","إلغاء الأمر","لا",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_t1 = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do You Want To Save Before Creating A New Card ?"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
// Cancel keeps the current card. Yes saves first, and if that save fails it clears _ok, so the
// card is not cleared either. No clears the card without saving.
if (_t1==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
if (_t1==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_s_save();
 };
 };
if (_ok) { 
// Zero is the new-card marker. _fill_card then shows empty fields with a proposed code, and
// _s_save will create the row.
_numrec = (int) (0);
_fill_card();
// Save is enabled for the new card even when _enabled_buttons disabled it for the previous one.
mostCurrent._btn_save.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _btn_save_click() throws Exception{
_ok = anywheresoftware.b4a.keywords.Common.True;
_s_save();
// The toast shows only after a successful save, and only for _xlang 0 or 1.
if (mostCurrent._main._xlang ==0 && _ok) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تم حفظ البطاقة بنجاح"),anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._main._xlang ==1 && _ok) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Card Was Saved Successfully"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _creating_card() throws Exception{
int _margin = 0;
int _height = 0;
int _y = 0;
// Each control is initialized with its event prefix before it is added to the scroll panel.
mostCurrent._scode._initialize(mostCurrent.activityBA,frmn202.getObject(),"SCode");
mostCurrent._picx1.Initialize(mostCurrent.activityBA,"Picx1");
mostCurrent._sname._initialize(mostCurrent.activityBA,frmn202.getObject(),"SName");
mostCurrent._btn_del.Initialize(mostCurrent.activityBA,"btn_Del");
mostCurrent._username._initialize(mostCurrent.activityBA,mostCurrent._activity,frmn202.getObject(),"UserName",anywheresoftware.b4a.keywords.Common.Colors.Cyan,1);
mostCurrent._lcolor.Initialize(mostCurrent.activityBA,"LColor");
// edtext1 from the layout gives the margin and the size of every row
_margin = mostCurrent._edtext1.getTop();
_height = mostCurrent._edtext1.getHeight();
mostCurrent._scode._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout)(mostCurrent._scrollview1.getPanel().getObject())),_margin,_margin,mostCurrent._edtext1.getWidth(),_height);
// Rows stack one row height apart. For example, with a margin of 10 and a height of 50, the code
// row sits at y 10, the name row at 60 and the main category row at 110.
_y = (int) (_margin+_height);
mostCurrent._sname._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout)(mostCurrent._scrollview1.getPanel().getObject())),_margin,_y,mostCurrent._edtext1.getWidth(),_height);
_y = (int) (_y+_height);
mostCurrent._username._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout)(mostCurrent._scrollview1.getPanel().getObject())),_margin,_y,mostCurrent._edtext1.getWidth(),_height);
_y = (int) (_y+_height);
// The color label is added one margin below the last row and is four margins high; continuing the
// example, it sits at y 170 with a height of 40.
mostCurrent._scrollview1.getPanel().AddView(mostCurrent._lcolor.getObject(),_margin,(int) (_y+_margin),mostCurrent._edtext1.getWidth(),(int) (_margin*4));
// Continuing the example, y becomes 110 + 50 + 10 = 170 at the line above, and 170 + 50 = 220
// here.
_y = (int) (_y+_height+_margin);
// The picture is a square 30% of the screen width wide, starting at 35%, so it is centred. On a
// 1000 px wide screen it spans x 350 to 650, starting at y 220.
mostCurrent._scrollview1.getPanel().AddView(mostCurrent._picx1.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_y = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)+_y);
// The delete button is 6% wide at 47%, so it is also centred, and it sits one margin below the
// picture. In the example it starts at y 530.
mostCurrent._scrollview1.getPanel().AddView(mostCurrent._btn_del.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),(int) (_y+_margin),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// Brings y to the bottom of the delete button, 590 in the example, which becomes the panel height.
_y = (int) (_y+_margin+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
if (mostCurrent._main._xlang ==0) { 
mostCurrent._lcolor.setText(BA.ObjectToCharSequence("لون الخلفية"));
mostCurrent._scode._setlabeltext("رمز المجموعة : ");
mostCurrent._sname._setlabeltext("إسم المجموعة : ");
mostCurrent._username._setlabeltext("التصنيف الرئيسي : ");
// _mod1._screenmod chooses the width of the single list column of the search: 85% or 60% of the
// screen width, minus 10 dip.
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
mostCurrent._username._setquery("Stock_W",new String[]{"التصنيف الرئيسي"},new String[]{"UserName"},new String[]{"S"},new String[]{"UserName"},"",new String[]{"UserName"},new String[]{"UserName"},new int[]{(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))});
 }else {
mostCurrent._username._setquery("Stock_W",new String[]{"التصنيف الرئيسي"},new String[]{"UserName"},new String[]{"S"},new String[]{"UserName"},"",new String[]{"UserName"},new String[]{"UserName"},new int[]{(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))});
 };
 }else {
mostCurrent._lcolor.setText(BA.ObjectToCharSequence("Back Color"));
mostCurrent._scode._setlabeltext("Category Code : ");
mostCurrent._sname._setlabeltext("Category Name : ");
mostCurrent._username._setlabeltext("Category Main : ");
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
mostCurrent._username._setquery("Stock_W",new String[]{"Category Main"},new String[]{"UserName"},new String[]{"S"},new String[]{"UserName"},"",new String[]{"UserName"},new String[]{"UserName"},new int[]{(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))});
 }else {
mostCurrent._username._setquery("Stock_W",new String[]{"Category Main"},new String[]{"UserName"},new String[]{"S"},new String[]{"UserName"},"",new String[]{"UserName"},new String[]{"UserName"},new int[]{(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))});
 };
 };
// The scroll panel is exactly as tall as the stacked rows, so the whole card can scroll.
mostCurrent._scrollview1.getPanel().setHeight(_y);
mostCurrent._picx1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._lcolor.setTextSize(mostCurrent._edtext1.getTextSize());
mostCurrent._lcolor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lcolor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lcolor.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._scode._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._sname._settextsize(mostCurrent._edtext1.getTextSize());
mostCurrent._username._settextsize(mostCurrent._edtext1.getTextSize());
// Input limits: the main category 50 characters, the code 10 and the name 50.
mostCurrent._username._settextlength((int) (50));
mostCurrent._scode._sethint(mostCurrent._scode._labeltext());
mostCurrent._sname._sethint(mostCurrent._sname._labeltext());
mostCurrent._btn_del.SetBackgroundImage(mostCurrent._main._images_service[3].getObject());
mostCurrent._scode._settextlength((int) (10));
mostCurrent._sname._settextlength((int) (50));
mostCurrent._username._sethint(mostCurrent._username._labeltext());
return "";
}
public static String  _enabled_buttons() throws Exception{
// Save follows _main._new_edit, and New follows entry 137 of _main._users_checkl.
mostCurrent._btn_save.setEnabled(mostCurrent._main._new_edit);
mostCurrent._btn_new.setEnabled(mostCurrent._main._users_checkl[(int)(137)]);
return "";
}
public static String  _fill_card() throws Exception{
// Every field and the loaded values are cleared first. If no row matches _numrec, the card stays
// empty, with only the code proposed by _read_scode_stock.
mostCurrent._scode._settext("");
mostCurrent._sname._settext("");
_lcode = "";
_lname = "";
_note = "";
mostCurrent._username._settext("");
// The proposed code is replaced by the stored one when the row is found.
mostCurrent._scode._settext(mostCurrent._mod2._read_scode_stock(mostCurrent.activityBA,"Stock_W"));
mostCurrent._picx1.setBitmap(mostCurrent._main._images_service[1].getObject());
if (mostCurrent._main._databasetype) { 
// _numrec is an int, so it is concatenated into the query directly. All three branches read the
// same columns from the first row.
mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM [Stock_W] Where [Number] = "+BA.NumberToString(_numrec)));
if (mostCurrent._cur1.getRowCount()>0) { 
mostCurrent._cur1.setPosition((int) (0));
_lcode = mostCurrent._cur1.GetString("Code");
_lname = mostCurrent._cur1.GetString("Name");
_note = mostCurrent._cur1.GetString("Note");
mostCurrent._scode._settext(mostCurrent._cur1.GetString("Code"));
mostCurrent._sname._settext(mostCurrent._cur1.GetString("Name"));
mostCurrent._username._settext(mostCurrent._cur1.GetString("UserName"));
 };
mostCurrent._cur1.Close();
 }else if(mostCurrent._main._hosting.SType ==0) { 
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM Stock_W Where Number = "+BA.NumberToString(_numrec));
if (mostCurrent._mycur1.RowCount()>0) { 
mostCurrent._mycur1.Position((int) (0));
_lcode = mostCurrent._mycur1.GetString("Code");
_lname = mostCurrent._mycur1.GetString("Name");
_note = mostCurrent._mycur1.GetString("Note");
mostCurrent._scode._settext(mostCurrent._mycur1.GetString("Code"));
mostCurrent._sname._settext(mostCurrent._mycur1.GetString("Name"));
mostCurrent._username._settext(mostCurrent._mycur1.GetString("UserName"));
 };
mostCurrent._mycur1.Close();
 }else { 
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM Stock_W Where Number = "+BA.NumberToString(_numrec));
if (mostCurrent._mscur1.RowCount()>0) { 
mostCurrent._mscur1.Position((int) (0));
_lcode = mostCurrent._mscur1.GetString("Code");
_lname = mostCurrent._mscur1.GetString("Name");
_note = mostCurrent._mscur1.GetString("Note");
mostCurrent._scode._settext(mostCurrent._mscur1.GetString("Code"));
mostCurrent._sname._settext(mostCurrent._mscur1.GetString("Name"));
mostCurrent._username._settext(mostCurrent._mscur1.GetString("UserName"));
 };
mostCurrent._mscur1.Close();
 };
// The color box is reset to white before the note is examined, so a note with no color leaves it
// white.
mostCurrent._lcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_enabled_buttons();
mostCurrent._btn_del.setVisible(anywheresoftware.b4a.keywords.Common.False);
// note holds either an image file name or a background color as "rrr; ggg; bbb"
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._users_text04,_note) && _note.trim().equals("") == false) { 
mostCurrent._picx1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._main._users_text04,_note).getObject());
mostCurrent._btn_del.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_note.length()==13 && _note.substring((int) (3),(int) (4)).equals(";") && _note.substring((int) (8),(int) (9)).equals(";")) { 
mostCurrent._lcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (Double.parseDouble(_note.substring((int) (0),(int) (3)))),(int) (Double.parseDouble(_note.substring((int) (5),(int) (8)))),(int) (Double.parseDouble(_note.substring((int) (10),(int) (13))))));
 };
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation, through initializeGlobals, before activity_create. It replaces every
// wrapper and resets the card state, but the image chooser stays.
mostCurrent._l_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._head = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btn_close = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_new = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_save = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lcolor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_del = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._picx1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._username = new net.zalnetro.waiter.searcheditwithlabel();
mostCurrent._scode = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._sname = new net.zalnetro.waiter.texteditwithlabel();
_numrec = 0;
_ok = false;
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._mycur1 = new MYSQLCursor();
mostCurrent._mscur1 = new MSSQLCursor();
_b_exit = false;
_lcode = "";
_lname = "";
_note = "";
return "";
}
public static String  _imgchooser1_result(boolean _success,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
if (_success) { 
_bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
mostCurrent._picx1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_filename).getObject());
// The file name comes from the current code: code A12 gives Category_A12.png in _users_text04. An
// older file with that name is deleted before the new one is written.
_note = "Category_"+mostCurrent._scode._text()+".png";
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._users_text04,_note)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._users_text04,_note);
 };
_bmp1.setObject(mostCurrent._picx1.getBitmap());
mostCurrent._btn_del.setVisible(anywheresoftware.b4a.keywords.Common.True);
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._users_text04,_note,anywheresoftware.b4a.keywords.Common.False);
// The bitmap is written as PNG at quality 100. The finally block closes the stream even when the
// write throws.
try {
_bmp1.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
} finally {
_out.Close();
}
 };
return "";
}
/**
 * Sets _ok for _s_save. The save is allowed only when no other row has this code or this name.
 */
public static String  _is_older() throws Exception{
if (mostCurrent._main._databasetype) { 
// SQLite checks code or name with bound parameters. The server branches below check both with escaped literals.
mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery2("Select [Number] From [Stock_W] Where ([Code] = ? Or [Name] = ?) And [Number] <> ?",new String[]{mostCurrent._scode._text(),mostCurrent._sname._text(),BA.NumberToString(_numrec)}));
// The query excludes _numrec, so any row it returns belongs to another card. No rows means the
// code and name are free.
if (mostCurrent._cur1.getRowCount()>0) { 
mostCurrent._cur1.setPosition((int) (0));
if (mostCurrent._cur1.GetInt("Number")==_numrec) { 
_ok = anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._cur1.GetInt("Number")!=_numrec) { 
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_ok = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._cur1.Close();
 }else if(mostCurrent._main._hosting.SType ==0) { 
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select Number From Stock_W Where (Code = '"+_sqltext(mostCurrent._scode._text())+"' Or Name = '"+_sqltext(mostCurrent._sname._text())+"') And Number <> "+BA.NumberToString(_numrec));
if (mostCurrent._mycur1.RowCount()>0) { 
mostCurrent._mycur1.Position((int) (0));
if (mostCurrent._mycur1.GetInt("Number")==_numrec) { 
_ok = anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._mycur1.GetInt("Number")!=_numrec) { 
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_ok = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._mycur1.Close();
 }else { 
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select Number From Stock_W Where (Code = '"+_sqltext(mostCurrent._scode._text())+"' Or Name = '"+_sqltext(mostCurrent._sname._text())+"') And Number <> "+BA.NumberToString(_numrec));
if (mostCurrent._mscur1.RowCount()>0) { 
mostCurrent._mscur1.Position((int) (0));
if (mostCurrent._mscur1.GetInt("Number")==_numrec) { 
_ok = anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._mscur1.GetInt("Number")!=_numrec) { 
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_ok = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._mscur1.Close();
 };
return "";
}
public static String  _lcolor_click() throws Exception{
int _t1 = 0;
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _color1 = null;
_color1 = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
if (mostCurrent._main._xlang ==0) { 
_t1 = _color1.Show("حدد لون الخلفية","موافق","إلغاء الأمر","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }else {
_t1 = _color1.Show("Select BackColor","Ok","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
if (_t1==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._lcolor.setColor(_color1.getRGB());
// Example: red 5, green 128, blue 255 give "005; 128; 255", the 13-character form that _fill_card
// parses. An image file named in the note stays on disk; only the reference is replaced.
_note = anywheresoftware.b4a.keywords.Common.NumberFormat(_color1.getRed(),(int) (3),(int) (0))+"; "+anywheresoftware.b4a.keywords.Common.NumberFormat(_color1.getGreen(),(int) (3),(int) (0))+"; "+anywheresoftware.b4a.keywords.Common.NumberFormat(_color1.getBlue(),(int) (3),(int) (0));
 };
return "";
}
public static String  _picx1_click() throws Exception{
// The chooser is initialized once with the prefix imgChooser1, so its result arrives at
// _imgchooser1_result.
if (anywheresoftware.b4a.keywords.Common.Not(_imagechooser1.IsInitialized())) { 
_imagechooser1.Initialize("imgChooser1");};
_imagechooser1.Show(processBA,"image/*","Choose image");
return "";
}
public static String  _process_globals() throws Exception{
// Builds the process-wide chooser kept in the static field.
_imagechooser1 = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
private static String _sqltext(String _s) {
// Backslashes are doubled only for a MySQL server, where a backslash escapes inside string
// literals. For "a'b\c", MySQL gets "a''b\\c" and the other databases get "a''b\c".
if (mostCurrent._main._databasetype == false && mostCurrent._main._hosting.SType == 0) {
_s = _s.replace("\\", "\\\\");
}
// Single quotes are doubled in every case, so the value cannot end the quoted literal.
return _s.replace("'", "''");
}
public static String  _s_save() throws Exception{
String _k1 = "";
// _open_net here pairs with _close_net at the end. Every path that returns normally reaches that
// call.
mostCurrent._mod1._open_net(mostCurrent.activityBA);
// The current date, formatted by _mod1._get_date, is stored in LastDate.
_k1 = mostCurrent._mod1._get_date(mostCurrent.activityBA,DateTime.getNow());
// The code is checked first, then the name. A value that is only whitespace counts as empty.
if (mostCurrent._scode._text().trim().equals("")) { 
if (mostCurrent._main._xlang ==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("أدخل رمز المجموعة أولاً"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Type Category Code !"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
_ok = anywheresoftware.b4a.keywords.Common.False;
 }else if(mostCurrent._sname._text().trim().equals("")) { 
if (mostCurrent._main._xlang ==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("أدخل إسم المجموعة أولاً"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Type Category Name !"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
_ok = anywheresoftware.b4a.keywords.Common.False;
 }else {
// _is_older sets _ok to false when another card already uses this code or name.
_is_older();
if (_ok) { 
// A new card first gets an empty row from _add_rec_empty, and the update below fills it. Both
// saves therefore go through an update of row _numrec.
if (_numrec==0) { 
_numrec = mostCurrent._mod1._add_rec_empty(mostCurrent.activityBA,(byte) (17),"Stock_W");
 };
// SQLite receives the columns and values as arrays. A server receives a SET text built from values
// escaped by _sqltext.
if (mostCurrent._main._databasetype ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Stock_W",new String[]{"Code","Name","Note","UserName","LastDate"},new String[]{mostCurrent._scode._text(),mostCurrent._sname._text(),_note,mostCurrent._username._text(),_k1}," Where [Number] = "+BA.NumberToString(_numrec));
 }else {
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Stock_W","Code = '"+_sqltext(mostCurrent._scode._text())+"', Name = '"+_sqltext(mostCurrent._sname._text())+"', Note = '"+_sqltext(_note)+"', UserName = '"+_sqltext(mostCurrent._username._text())+"', LastDate = '"+_sqltext(_k1)+"'"," Where Number = "+BA.NumberToString(_numrec));
 };
mostCurrent._main._is_save = anywheresoftware.b4a.keywords.Common.True;
// an existing card whose code or name changed: carry the change into the tables that refer to it
if (_lcode.equals("") == false && (_lcode.equals(mostCurrent._scode._text()) && _lname.equals(mostCurrent._sname._text())) == false) { 
if (mostCurrent._main._databasetype) { 
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Stock_A",new String[]{"GNum","GCode","SGroup"},new String[]{BA.NumberToString(_numrec),mostCurrent._scode._text(),mostCurrent._sname._text()}," Where [GCode] = '"+_sqltext(_lcode)+"'");
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Stock_G",new String[]{"SGroup"},new String[]{mostCurrent._sname._text()}," Where [SGroup] = '"+_sqltext(_lname)+"'");
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Constants",new String[]{"SGroup"},new String[]{mostCurrent._sname._text()}," Where [SGroup] = '"+_sqltext(_lname)+"'");
 }else {
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Stock_A","GNum = "+BA.NumberToString(_numrec)+", GCode = '"+_sqltext(mostCurrent._scode._text())+"', SGroup = '"+_sqltext(mostCurrent._sname._text())+"'"," Where GCode = '"+_sqltext(_lcode)+"'");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Stock_G","SGroup = '"+_sqltext(mostCurrent._sname._text())+"'"," Where SGroup = '"+_sqltext(_lname)+"'");
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Constants","SGroup = '"+_sqltext(mostCurrent._sname._text())+"'"," Where SGroup = '"+_sqltext(_lname)+"'");
 };
 };
// A user group that equals the old name follows the rename.
if (mostCurrent._main._users_group.equals(_lname)) { 
mostCurrent._main._users_group = mostCurrent._sname._text();};
// The loaded values now match the saved ones, so saving again without edits does not repeat the
// cascade.
_lcode = mostCurrent._scode._text();
_lname = mostCurrent._sname._text();
 }else {
if (mostCurrent._main._xlang ==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("رمز أو إسم المجموعة موجود مسبقاً"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Code Or Category Name Already Exists"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
// On a duplicate, the code field gets a fresh proposed code while the name is left as typed.
mostCurrent._scode._settext(mostCurrent._mod2._read_scode_stock(mostCurrent.activityBA,"Stock_W"));
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 };
mostCurrent._mod1._close_net(mostCurrent.activityBA);
return "";
}
public static boolean  _sub_close() throws Exception{
int _t1 = 0;
_ok = anywheresoftware.b4a.keywords.Common.True;
// The prompt appears only when _main._users_check[3] is set; otherwise the screen finishes without
// saving and the method returns true.
if (mostCurrent._main._users_check[(int)(3)]) { 
if (mostCurrent._main._xlang ==0) { 
_t1 = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل تريد الحفظ قبل الإغلاق ؟"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"نعم","إلغاء الأمر","لا",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_t1 = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do You Want To Save Before Closing ?"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
// Cancel keeps the screen open. Yes saves first, and a failed save clears _ok, so the screen stays
// open. No finishes without saving.
if (_t1==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
if (_t1==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_s_save();
 };
// The return value and _b_exit both say whether the screen is finishing. _activity_keypress turns
// this into its key result.
_b_exit = _ok;
if (_ok) { 
mostCurrent._activity.Finish();
 };
 }else {
_b_exit = _ok;
mostCurrent._activity.Finish();
 };
return _b_exit;
}
}
