/*
 * Runs the screen where the user picks one of the local database files listed in Database.db, then
 * opens it, creates, deletes, renames, backs it up or restores it, or logs into a remote server
 * database through the MYSQLCursor or MSSQLCursor classes. Android lifecycle callbacks pass
 * through to the B4A runtime in processBA, which raises the lowercase static subs below, such as
 * _activity_create, _activity_resume and the _btnNN_click handlers. Shared state sits in static
 * fields, in mostCurrent (the live instance) and in the main module: the selected file and display
 * name, the language flag xlang, the database handles and the logged-in user's permission arrays.
 * Each resume rebuilds the file list through _read_database_files, which also enables or disables
 * buttons. A login started from btn01, btn08 or btn_8 ends in _passdialog_closing, which on
 * success opens the Menu activity.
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
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.intentid;

import java.lang.ref.WeakReference;

import net.zalnetro.libs.MSSQLCursor;
import net.zalnetro.libs.MYSQLCursor;

public class files extends Activity implements B4AActivity{
	/**
	 * The instance that is currently in the foreground. onPause clears it, and onCreate and
	 * onResume set it; every static sub reaches views and module references through it, so a sub
	 * that runs while it is null would fail.
	 */
	public static files mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout. It keeps a second queued poll from
	 * running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. onCreate builds
	 * processBA only while it is true, and afterFirstLayout passes it to activity_create before
	 * clearing it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime that raises events into this class's subs. It is created on the first
	 * onCreate and reused by every later instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to the paused instance. A newer instance created later finishes the old one
     * through it, so two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process global, so a chooser started from btn06 still delivers its result to
     * _backupchooser1_result after the activity is recreated.
     */
    public static Phone.ContentChooser _backupchooser1 = null;
    /**
     * Set by _sub_exit when the user confirms leaving. _activity_keypress reads it so a back press
     * after a confirmed exit does not ask again.
     */
    public static boolean _b_exit = false;
    public Common __c = null;
    public EditTextWrapper _edt01 = null;
    public ButtonWrapper _btn_lang = null;
    public ImageViewWrapper _btn_8 = null;
    /**
     * List of display names. _database_files holds the file names at the same positions, so an
     * index into one is valid in the other.
     */
    public spinners _database_list = null;
    public ScrollViewWrapper _scrollview1 = null;
    public PanelWrapper _head = null;
    public PanelWrapper _panel1 = null;
    public PanelWrapper _panel2 = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _l_title = null;
    public PanelWrapper _dialogbody = null;
    public spinners _txtusername = null;
    public textedit _txtpassword = null;
    /**
     * Login dialog shared by the local and remote login paths; its body panel is _dialogbody and
     * its result arrives in _passdialog_closing.
     */
    public windowdetail _passdialog = null;
    public SQL.CursorWrapper _cur1 = null;
    public MYSQLCursor _mycur1 = null;
    public MSSQLCursor _mscur1 = null;
    public SpinnerWrapper _database_files = null;
    public buttonimagetext _btn01 = null;
    public buttonimagetext _btn02 = null;
    public buttonimagetext _btn03 = null;
    public buttonimagetext _btn04 = null;
    public buttonimagetext _btn05 = null;
    public buttonimagetext _btn06 = null;
    public buttonimagetext _btn07 = null;
    public buttonimagetext _btn08 = null;
    public buttonimagetext _btn09 = null;
    public buttonimagetext _btn10 = null;
    public main _main = null;
    public mod1 _mod1 = null;
    public frma201 _frma201 = null;
    public frmn101 _frmn101 = null;
    public frma208 _frma208 = null;
    public constants _constants = null;
    public frmn201 _frmn201 = null;
    public frmn202 _frmn202 = null;
    public menu _menu = null;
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
    /**
     * Lets hooks consume a key first, then, if an activity_keypress sub exists, routes the key
     * there; on API 18 and later the back key is posted to the handler and reported as handled at
     * once, otherwise the sub's answer decides.
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
        // The subExists lookup is cached in a Boolean field, so the name search runs once per
        // instance.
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
        		if (new HandleKeyDelayed().runDirectly(keyCode))
        		    return true;
        	}
        }
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either straight away or later from the handler queue, and turns its
	 * answer into a key result.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true answer means the sub handled the key. A false answer for back closes
			// the activity here, because a posted back key was already reported as handled and
			// Android will not close it.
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
    /**
     * Same pattern as onKeyDown for activity_keyup, but nothing is deferred and no back-key
     * special case applies.
     */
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
		// Stores the new intent so later getIntent calls see it rather than the one that first
		// started the activity.
		this.setIntent(intent);
         processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (files) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the UserClosed flag, so the sub can tell a real close apart
        // from a pause that will be followed by a resume.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that may come back is remembered; a finishing one is left for garbage
        // collection.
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
		// Resume is posted rather than raised inline, so activity_resume runs after the current
		// message. While activityBA is still null, afterFirstLayout raises resume itself.
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and does nothing if another instance has become current, or this
     * one was paused, before the post ran.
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
            BA.LogInfo("** Activity (files) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
		  processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls the static initializeProcessGlobals of the package's main class by reflection, so
     * process globals are set up whichever activity starts first; any failure is rethrown
     * unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Raises activity_permissionresult once for each permission. A grant result of 0 is Android's
     * PERMISSION_GRANTED, so the second argument is true only for granted ones.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
            
    }
	/**
	 * Collects menu items that activity_create adds. onCreateOptionsMenu turns them into real menu
	 * entries later.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists to
            // receive the click; reflection keeps the call usable where ActionBar is missing, and
            // failures are only logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means Android shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
				        // flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lowercased with the runtime's culture, so a click raises, for
            // example, mnusave_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action-bar home item is handled here; other selections go through the per-item
    // click listeners set in onCreateOptionsMenu.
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
       // The event is raised only when the sub exists, which avoids a lookup miss on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
     * Lets runtime and module code pass this class as the event target, as the custom views do in
     * _initialize.
     */
    public static Class<?> getObject() {
		return files.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    /**
     * Sets up processBA on the first creation, or finishes a stale earlier instance otherwise. It
     * installs an empty BALayout, then hands the WaitForLayout poller to the starter helper; when
     * that helper returns true the poll is posted after 5 ms.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "net.zalnetro.waiter", "net.zalnetro.waiter.files");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (files).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Window features must be requested before setContentView below, or Android throws.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) 
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		mostCurrent = this;
		// Cleared so that nothing reaches the previous instance's activity BA while this one is
		// still waiting for layout.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then pins its layout params to
	 * the measured size and runs afterFirstLayout. The subs can therefore size views from real
	 * dimensions, as _creating_main_menu does with scrollview1.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so the poll is requeued instead
			// of building views against zero sizes.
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
	/**
	 * Builds the activity BA and wrapper. It runs process globals, then _globals, raises
	 * activity_create with the isFirst flag, then raises activity_resume itself, because onResume
	 * skipped it while activityBA was null.
	 */
	private void afterFirstLayout() {
        // An instance replaced while it waited for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.files");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter is reset so views loaded by this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.files", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (files) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one; in that case resume is
		// not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (files) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Invoked by reflection for API 11 and later, so the menu is rebuilt from the
				// items added during activity_create.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

/** Quotes a value for use inside a single-quoted SQL string literal. */
private static String escapeSqlLiteral(Object value, boolean backslashEscapes) {
String escaped = String.valueOf(value);
if (backslashEscapes) {
escaped = escaped.replace("\\", "\\\\");
}
return escaped.replace("'", "''");
}

public static String _activity_create(boolean _firsttime) throws Exception{
// The layout must be loaded first, because it fills the view fields that _globals created and that
// the lines below and _creating_main_menu use.
mostCurrent._activity.LoadLayout("L_Files",mostCurrent.activityBA);
mostCurrent._head.setColor(mostCurrent._main._headbackcolor);
mostCurrent._btn_8.SetBackgroundImage(mostCurrent._main._images_menu[(int) (5)].getObject());
// The button shows the language it will switch to: with xlang 0 it reads EN, otherwise it shows
// the other label. _btn_lang_click tests this same text to decide which way to switch.
if (mostCurrent._main._xlang==0) { 
mostCurrent._btn_lang.setText(BA.ObjectToCharSequence("EN"));}
else {
mostCurrent._btn_lang.setText(BA.ObjectToCharSequence("\u0639"));};
// Cleared so that a back press on a fresh screen asks again before exiting.
_b_exit = false;
_creating_main_menu();
return "";
}
/**
 * On back, an open login dialog is closed first and the key consumed. Otherwise, unless an exit
 * was already confirmed, the answer is the inverse of _sub_exit: confirming gives false and the
 * activity closes, declining gives true and the key is swallowed. Every other key returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._passdialog._isshow()) { 
mostCurrent._passdialog._close();
return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (_b_exit==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.Not(_sub_exit());
 };
 };
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The list is rebuilt on each resume, so changes made by FrmNew or by the edit, delete and restore
// actions appear when the user comes back.
_read_database_files();
return "";
}

/**
 * Restores a backup chosen with btn06, in the same steps for both languages. The chosen file is
 * first copied to Test.db in tplocation, opened, and queried on its Users table as a check. Only
 * after that check passes is the current data file and its journal deleted and replaced. A file
 * that fails the check throws before the live file is touched, and the catch block shows the
 * failure message instead.
 */
public static String  _backupchooser1_result(boolean _success,String _dir,String _filename) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
try { if (mostCurrent._main._xlang==0) { 
// Msgbox2 returns a DialogResponse value, and switchObjectToInt maps it to 0 only when it equals
// POSITIVE; any other answer matches no case and nothing happens.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0647\u0644 \u0623\u0646\u062a \u0645\u062a\u0623\u0643\u062f \u0645\u0646 \u0627\u0644\u0625\u0633\u062a\u0639\u0627\u062f\u0629 \u061f"),BA.ObjectToCharSequence("\u0627\u0633\u062a\u0639\u0627\u062f\u0629 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0627\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0644\u0644\u0628\u064a\u0627\u0646\u0627\u062a"),"\u0646\u0639\u0645","","\u0644\u0627",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._tplocation,"Test.db")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._tplocation,"Test.db");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._tplocation,"Test.db-journal")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._tplocation,"Test.db-journal");
 };
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,mostCurrent._main._tplocation,"Test.db");
// Opening with create set to true and selecting from Users throws when the copied file is not a
// database with that table, which is what makes this a check.
mostCurrent._main._sqldb.Initialize(mostCurrent._main._tplocation,"Test.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery("Select * From [Users]"));
mostCurrent._cur1.Close();
mostCurrent._main._sqldb.Close();
// The test copy and its journal are removed after the check, so tplocation does not keep a stale
// Test.db.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._tplocation,"Test.db")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._tplocation,"Test.db");};
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._tplocation,"Test.db-journal")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._tplocation,"Test.db-journal");};
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db");};
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db-journal")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db-journal");};
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,mostCurrent._main._dblocation,mostCurrent._main._datafile+".db");
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0645\u062a \u0639\u0645\u0644\u064a\u0629 \u0627\u0633\u062a\u0639\u0627\u062f\u0629 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0625\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0628\u0646\u062c\u0627\u062d"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Has The Process Of Restoring The Backup Successfully"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
 }else {
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Are You Sure For Restore ?"),BA.ObjectToCharSequence("Database Restore"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._tplocation,"Test.db")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._tplocation,"Test.db");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._tplocation,"Test.db-journal")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._tplocation,"Test.db-journal");
 };
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,mostCurrent._main._tplocation,"Test.db");
mostCurrent._main._sqldb.Initialize(mostCurrent._main._tplocation,"Test.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery("Select * From [Users]"));
mostCurrent._cur1.Close();
mostCurrent._main._sqldb.Close();
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._tplocation,"Test.db")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._tplocation,"Test.db");};
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._tplocation,"Test.db-journal")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._tplocation,"Test.db-journal");};
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db");};
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db-journal")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db-journal");};
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,mostCurrent._main._dblocation,mostCurrent._main._datafile+".db");
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0645\u062a \u0639\u0645\u0644\u064a\u0629 \u0627\u0633\u062a\u0639\u0627\u062f\u0629 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0625\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0628\u0646\u062c\u0627\u062d"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Has The Process Of Restoring The Backup Successfully"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
 };
 } 
       catch (Exception e) {
			// The cursor and database are closed only if initialized, because the exception may
			// come before either was opened.
			processBA.setLastException(e);
if (mostCurrent._cur1.IsInitialized()) { 
mostCurrent._cur1.Close();
 };
if (mostCurrent._main._sqldb.IsInitialized()) { 
mostCurrent._main._sqldb.Close();
 };
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0641\u0634\u0644\u062a \u0639\u0645\u0644\u064a\u0629 \u0627\u0633\u062a\u0639\u0627\u062f\u0629 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0645\u0646 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0625\u062d\u062a\u064a\u0627\u0637\u064a\u0629"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Failed To Restore The Database From Backup"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
 };
 };
return "";
}
/**
 * Remote login from the header image button, run only when mod1._open_database returns true. It
 * builds the dialog body on first use, fills the user-name list from the remote Users table
 * through the cursor type chosen by _hosting.SType (0 selects MYSQLCursor, other values
 * MSSQLCursor), then shows the login dialog with _databasetype false. _btn08_click does the same.
 */
public static String  _btn_8_click() throws Exception{
int _i = 0;
if (mostCurrent._mod1._open_database(mostCurrent.activityBA)) { 
// The dialog body and its two fields are created once per activity instance; later calls only
// reset their contents.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._dialogbody.IsInitialized())) { 
mostCurrent._dialogbody.Initialize(mostCurrent.activityBA,"DialogBody");
mostCurrent._txtusername._initialize(mostCurrent.activityBA,getObject(),"txtUserName");
mostCurrent._txtpassword._initialize(mostCurrent.activityBA,getObject(),"txtPassword");
// Both fields are as wide as edt01 minus twice its left margin, so a 300 px edt01 at left 10 gives
// 280 px fields starting at 10. The password field sits database_list's top offset below the user
// field.
mostCurrent._txtusername._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._dialogbody.getObject()),mostCurrent._edt01.getLeft(),mostCurrent._edt01.getTop(),(int) (mostCurrent._edt01.getWidth()-mostCurrent._edt01.getLeft()*2),mostCurrent._database_list._getheight());
mostCurrent._txtpassword._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._dialogbody.getObject()),mostCurrent._edt01.getLeft(),(int) (mostCurrent._edt01.getTop()+mostCurrent._database_list._gettop()),(int) (mostCurrent._edt01.getWidth()-mostCurrent._edt01.getLeft()*2),mostCurrent._database_list._getheight());
mostCurrent._txtusername._settextsize(mostCurrent._database_list._textsize());
mostCurrent._txtpassword._settextsize(mostCurrent._database_list._textsize());
mostCurrent._txtpassword._setpasswordmode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialogbody.setColor(mostCurrent._main._backcolor);
if (mostCurrent._main._xlang==0) { 
mostCurrent._txtpassword._sethint("\u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631");}
else {
mostCurrent._txtpassword._sethint("Password");};
 };
mostCurrent._txtpassword._settext("");
mostCurrent._txtusername._clear();
if (mostCurrent._main._hosting.SType==0) { 
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM Users");
{
final int step = 1;
// An empty Users table gives a limit of -1, so the loop body never runs and the list stays empty.
final int limit = (int) (mostCurrent._mycur1.RowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._mycur1.Position(_i);
mostCurrent._txtusername._add(mostCurrent._mycur1.GetString("UserName"));
 }
};
mostCurrent._mycur1.Close();
// The connection is closed right after reading names; _passdialog_closing opens it again through
// mod1._open_database before checking the password.
mostCurrent._main._mysqldb.CloseConnection();
 }else {
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM Users");
{
final int step = 1;
final int limit = (int) (mostCurrent._mscur1.RowCount()-1);
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._mscur1.Position(_i);
mostCurrent._txtusername._add(mostCurrent._mscur1.GetString("UserName"));
 }
};
mostCurrent._mscur1.Close();
mostCurrent._main._mssqldb.CloseConnection();
 };
// The body panel is detached before being handed to _show, so it has no parent from an earlier
// showing.
mostCurrent._dialogbody.RemoveView();
// False tells _passdialog_closing to check the password against the remote server rather than the
// local file.
mostCurrent._main._databasetype = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._main._xlang==0) { 
mostCurrent._passdialog._show(mostCurrent._activity,mostCurrent._dialogbody,"\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644","\u0645\u0648\u0627\u0641\u0642","\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0623\u0645\u0631");
 }else {
mostCurrent._passdialog._show(mostCurrent._activity,mostCurrent._dialogbody,"LogIn","Ok","Cancel");
 };
 };
return "";
}
/**
 * Switches the interface language. The choice is saved in the Lang column of ConnectionToServer in
 * Database.db, the main module's xlang is updated, and _creating_main_menu runs, which then only
 * calls _view_by_lang because the buttons already exist.
 */
public static String  _btn_lang_click() throws Exception{
mostCurrent._main._sqldb.Initialize(mostCurrent._main._dblocation,"Database.db",anywheresoftware.b4a.keywords.Common.True);
// The current button text decides the direction, so the text and xlang must stay in step, as
// _activity_create sets them.
if (mostCurrent._btn_lang.getText().equals("EN")) { 
mostCurrent._main._sqldb.ExecNonQuery("Update [ConnectionToServer] Set [Lang] = 1");
mostCurrent._btn_lang.setText(BA.ObjectToCharSequence("\u0639"));
mostCurrent._main._xlang = (int) (1);
 }else {
mostCurrent._main._sqldb.ExecNonQuery("Update [ConnectionToServer] Set [Lang] = 0");
mostCurrent._btn_lang.setText(BA.ObjectToCharSequence("EN"));
mostCurrent._main._xlang = (int) (0);
 };
mostCurrent._main._sqldb.Close();
_creating_main_menu();
return "";
}
/**
 * Local login on the selected data file. It sets up the dialog body as _btn_8_click does, opens
 * the file through mod1._open_sqlite_database (whose result replaces main._sqldb), lists every
 * UserName from Users, and shows the login dialog with _databasetype true.
 */
public static String  _btn01_click(String _etext,String _database_file) throws Exception{
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._dialogbody.IsInitialized())) { 
mostCurrent._dialogbody.Initialize(mostCurrent.activityBA,"DialogBody");
mostCurrent._txtusername._initialize(mostCurrent.activityBA,getObject(),"txtUserName");
mostCurrent._txtpassword._initialize(mostCurrent.activityBA,getObject(),"txtPassword");
mostCurrent._txtusername._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._dialogbody.getObject()),mostCurrent._edt01.getLeft(),mostCurrent._edt01.getTop(),(int) (mostCurrent._edt01.getWidth()-mostCurrent._edt01.getLeft()*2),mostCurrent._database_list._getheight());
mostCurrent._txtpassword._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._dialogbody.getObject()),mostCurrent._edt01.getLeft(),(int) (mostCurrent._edt01.getTop()+mostCurrent._database_list._gettop()),(int) (mostCurrent._edt01.getWidth()-mostCurrent._edt01.getLeft()*2),mostCurrent._database_list._getheight());
mostCurrent._txtusername._settextsize(mostCurrent._database_list._textsize());
mostCurrent._txtpassword._settextsize(mostCurrent._database_list._textsize());
mostCurrent._txtpassword._setpasswordmode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialogbody.setColor(mostCurrent._main._backcolor);
if (mostCurrent._main._xlang==0) { 
mostCurrent._txtpassword._sethint("\u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631");}
else {
mostCurrent._txtpassword._sethint("Password");};
 };
mostCurrent._txtpassword._settext("");
mostCurrent._txtusername._clear();
// The opened handle is stored back into main._sqldb because _passdialog_closing queries through
// that same field.
mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM [Users]"));
{
final int step = 1;
final int limit = (int) (mostCurrent._cur1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._cur1.setPosition(_i);
mostCurrent._txtusername._add(mostCurrent._cur1.GetString("UserName"));
 }
};
mostCurrent._cur1.Close();
// The handle is closed here; _passdialog_closing opens it again before checking the password.
mostCurrent._main._sqldb.Close();
mostCurrent._dialogbody.RemoveView();
mostCurrent._main._databasetype = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._main._xlang==0) { 
mostCurrent._passdialog._show(mostCurrent._activity,mostCurrent._dialogbody,"\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644","\u0645\u0648\u0627\u0641\u0642","\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0623\u0645\u0631");
 }else {
mostCurrent._passdialog._show(mostCurrent._activity,mostCurrent._dialogbody,"LogIn","Ok","Cancel");
 };
return "";
}
public static String  _btn02_click(String _etext,String _database_file) throws Exception{
// Starts FrmNew; when the user returns, _activity_resume reloads the list so a new file shows up.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"FrmNew");
return "";
}
/**
 * After a POSITIVE answer to the confirmation, removes the Files row that matches both the current
 * display name and file name, deletes the .db file and its journal if present, and reloads the
 * list, which picks a new selection or disables the file buttons when none remain.
 */
public static String  _btn03_click(String _etext,String _database_file) throws Exception{
if (mostCurrent._main._xlang==0) { 
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0647\u0644 \u0623\u0646\u062a \u0645\u062a\u0623\u0643\u062f \u0645\u0646 \u0627\u0644\u062d\u0630\u0641 \u061f"),BA.ObjectToCharSequence("\u062d\u0630\u0641 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a"),"\u0646\u0639\u0645","","\u0644\u0627",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
mostCurrent._main._sqldb.Initialize(mostCurrent._main._dblocation,"Database.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._sqldb.ExecNonQuery("Delete From [Files] Where [DataName] = '"+escapeSqlLiteral(mostCurrent._main._dataname,false)+"' And [FileName] = '"+escapeSqlLiteral(mostCurrent._main._datafile,false)+"'");
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db-journal")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db-journal");
 };
mostCurrent._main._sqldb.Close();
_read_database_files();
 break; }
}
;
 }else {
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Are You Sure For Delete ?"),BA.ObjectToCharSequence("Delete Database"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
mostCurrent._main._sqldb.Initialize(mostCurrent._main._dblocation,"Database.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._sqldb.ExecNonQuery("Delete From [Files] Where [DataName] = '"+escapeSqlLiteral(mostCurrent._main._dataname,false)+"' And [FileName] = '"+escapeSqlLiteral(mostCurrent._main._datafile,false)+"'");
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db-journal")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db-journal");
 };
mostCurrent._main._sqldb.Close();
_read_database_files();
 break; }
}
;
 };
return "";
}
/**
 * Edits the current display name and file name in a custom dialog that is shown again after each
 * failed check, until the user cancels or a save succeeds. Checks run in order: empty name, empty
 * file, then a file name already used by a row with a different display name. Each failure shows a
 * message and reopens the dialog with the typed values kept.
 */
public static String  _btn04_click(String _etext,String _database_file) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _scv1 = null;
int _result = 0;
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _cd = null;
anywheresoftware.b4a.objects.EditTextWrapper _name = null;
anywheresoftware.b4a.objects.EditTextWrapper _file = null;
_scv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_cd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
_name = new anywheresoftware.b4a.objects.EditTextWrapper();
_file = new anywheresoftware.b4a.objects.EditTextWrapper();
_name.Initialize(mostCurrent.activityBA,"SName");
_file.Initialize(mostCurrent.activityBA,"SFile");
_name.setText(BA.ObjectToCharSequence(mostCurrent._main._dataname));
_file.setText(BA.ObjectToCharSequence(mostCurrent._main._datafile));
_name.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_file.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// The scroll view is 130 dip tall, the name field sits at 20 dip and the file field at 70 dip,
// each 40 dip high; widths are 270 dip times main._scale, and the whole view is placed 5 percent
// of the screen width from the left.
_scv1.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)));
_scv1.getPanel().AddView((android.view.View)(_name.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270))*mostCurrent._main._scale),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_scv1.getPanel().AddView((android.view.View)(_file.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270))*mostCurrent._main._scale),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_scv1.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)));
_cd.AddView((android.view.View)(_scv1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270))*mostCurrent._main._scale),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)));
while (_result!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) {
if (mostCurrent._main._xlang==0) { 
_result = _cd.Show("\u062a\u0639\u062f\u064a\u0644 \u0625\u0633\u0645 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a","\u0645\u0648\u0627\u0641\u0642","\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0623\u0645\u0631","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }else {
_result = _cd.Show("Edit Database Name","Ok","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Text is trimmed only for the check; the untrimmed text is what gets saved.
if (_name.getText().trim().equals("")) { 
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0623\u062f\u062e\u0644 \u0625\u0633\u0645 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a !"),BA.ObjectToCharSequence("\u062a\u0639\u062f\u064a\u0644 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a"),"\u0645\u0648\u0627\u0641\u0642","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Enter Database Name !"),BA.ObjectToCharSequence("Edit Database"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
 }else 
{ if (_file.getText().trim().equals("")) { 
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0623\u062f\u062e\u0644 \u0645\u0644\u0641 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a !"),BA.ObjectToCharSequence("\u062a\u0639\u062f\u064a\u0644 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a"),"\u0645\u0648\u0627\u0641\u0642","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Enter Database File !"),BA.ObjectToCharSequence("Edit Database"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
 }else {
mostCurrent._main._sqldb.Initialize(mostCurrent._main._dblocation,"Database.db",anywheresoftware.b4a.keywords.Common.True);
// Rows with the current display name are left out of the duplicate check, so saving a row with its
// own file name unchanged passes.
mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery("Select * From [Files] Where [FileName] = '"+escapeSqlLiteral(_file.getText(),false)+"' And [DataName] <> '"+escapeSqlLiteral(mostCurrent._main._dataname,false)+"'"));
if (mostCurrent._cur1.getRowCount()>0) { 
mostCurrent._cur1.Close();
mostCurrent._main._sqldb.Close();
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0645\u0644\u0641 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0645\u0648\u062c\u0648\u062f \u0633\u0627\u0628\u0642\u0627\u064b\u060c \u062d\u0627\u0648\u0644 \u0645\u0631\u0629 \u0623\u062e\u0631\u0649 !"),BA.ObjectToCharSequence("\u062a\u0639\u062f\u064a\u0644 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a"),"\u0645\u0648\u0627\u0641\u0642","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Database File Already Exists, Try Again !"),BA.ObjectToCharSequence("Edit Database"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
 }else {
mostCurrent._main._sqldb.ExecNonQuery("Update [Files] Set [DataName] = '"+escapeSqlLiteral(_name.getText(),false)+"', [FileName] = '"+escapeSqlLiteral(_file.getText(),false)+"' Where [DataName] = '"+escapeSqlLiteral(mostCurrent._main._dataname,false)+"' And [FileName] = '"+escapeSqlLiteral(mostCurrent._main._datafile,false)+"'");
// When the file name changed, the .db file and its journal are renamed by copy then delete, so the
// file on disk matches the updated row.
if ((_file.getText()).equals(mostCurrent._main._datafile) == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db",mostCurrent._main._dblocation,_file.getText()+".db");
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db-journal")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db-journal",mostCurrent._main._dblocation,_file.getText()+".db-journal");
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db-journal");
 };
 };
mostCurrent._cur1.Close();
mostCurrent._main._sqldb.Close();
_read_database_files();
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0645 \u062a\u0639\u062f\u064a\u0644 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0628\u0646\u062c\u0627\u062d"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Database Has Been Successfully Modified"),anywheresoftware.b4a.keywords.Common.True);
 };
// Forcing CANCEL ends the loop after a successful save.
_result = anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL;
 };}};
 };
 };
// The fields are removed from the scroll panel once the dialog is finished with.
_scv1.getPanel().RemoveAllViews();
return "";
}
/**
 * Backs up the current data file to bklocation under a name the user can edit. The default is the
 * data file name, an underscore and today's date as six digits (day, month, year), so sales
 * becomes sales_ followed by those digits. An empty or blank name does nothing. After a POSITIVE
 * confirmation, any file with that name plus .bak is overwritten, then the backup is offered
 * through intentid._share_file.
 */
public static String  _btn05_click(String _etext,String _database_file) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
int _r1 = 0;
String _nn = "";
intentid _share = null;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_r1 = 0;
_nn = "";
// This sets the global DateTime date format, so later DateTime.Date calls anywhere in the process
// also use ddMMyy.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("ddMMyy");
_id.setHint("File Name");
_id.setInput(mostCurrent._main._datafile+"_"+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (mostCurrent._main._xlang==0) { 
_r1 = _id.Show("","\u0625\u0646\u0634\u0627\u0621 \u0646\u0633\u062e\u0629 \u0627\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0644\u0644\u0628\u064a\u0627\u0646\u0627\u062a ...","\u0645\u0648\u0627\u0641\u0642","\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0623\u0645\u0631","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }else {
_r1 = _id.Show("","Database Backup ...","Backup","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
if (_r1==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (!_id.getInput().trim().equals("")) { 
_nn = _id.getInput();
try { if (mostCurrent._main._xlang==0) { 
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0647\u0644 \u0623\u0646\u062a \u0645\u062a\u0623\u0643\u062f \u0645\u0646 \u0627\u0644\u0625\u0646\u0634\u0627\u0621 \u061f"),BA.ObjectToCharSequence("\u0625\u0646\u0634\u0627\u0621 \u0646\u0633\u062e\u0629 \u0627\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0644\u0644\u0628\u064a\u0627\u0646\u0627\u062a"),"\u0646\u0639\u0645","","\u0644\u0627",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._bklocation,_nn+".bak")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._bklocation,_nn+".bak");
 };
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db",mostCurrent._main._bklocation,_nn+".bak");
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0645\u062a \u0639\u0645\u0644\u064a\u0629 \u0625\u0646\u0634\u0627\u0621 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0625\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0628\u0646\u062c\u0627\u062d"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Process Has Successfully Created Backup"),anywheresoftware.b4a.keywords.Common.True);
 };
_share = new intentid();
_share._initialize(processBA);
_share._share_file(mostCurrent._main._bklocation,_nn+".bak");
 break; }
}
;
 }else {
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Are You Sure For Create ?"),BA.ObjectToCharSequence("Database Backup"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._bklocation,_nn+".bak")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._bklocation,_nn+".bak");
 };
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db",mostCurrent._main._bklocation,_nn+".bak");
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0645\u062a \u0639\u0645\u0644\u064a\u0629 \u0625\u0646\u0634\u0627\u0621 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0625\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0628\u0646\u062c\u0627\u062d"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Process Has Successfully Created Backup"),anywheresoftware.b4a.keywords.Common.True);
 };
_share = new intentid();
_share._initialize(processBA);
_share._share_file(mostCurrent._main._bklocation,_nn+".bak");
 break; }
}
;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0641\u0634\u0644\u062a \u0639\u0645\u0644\u064a\u0629 \u0625\u0646\u0634\u0627\u0621 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0625\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0644\u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a\nException Message : "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Failed To Create The Backup Of The Database\nException Message : "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
 };
 };
 };
return "";
}
public static String  _btn06_click(String _etext,String _database_file) throws Exception{
if (_backupchooser1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_backupchooser1.Initialize("BackupChooser1");
 };
_backupchooser1.Show(processBA,"*/*","Choose Backup Database");
return "";
}
public static String  _btn07_click(String _etext,String _database_file) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"FrmHosting");
return "";
}
/**
 * Same as _btn_8_click, for the grid button. Both stay disabled while no host name is configured.
 */
public static String  _btn08_click(String _etext,String _database_file) throws Exception{
int _i = 0;
if (mostCurrent._mod1._open_database(mostCurrent.activityBA)) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._dialogbody.IsInitialized())) { 
mostCurrent._dialogbody.Initialize(mostCurrent.activityBA,"DialogBody");
mostCurrent._txtusername._initialize(mostCurrent.activityBA,getObject(),"txtUserName");
mostCurrent._txtpassword._initialize(mostCurrent.activityBA,getObject(),"txtPassword");
mostCurrent._txtusername._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._dialogbody.getObject()),mostCurrent._edt01.getLeft(),mostCurrent._edt01.getTop(),(int) (mostCurrent._edt01.getWidth()-mostCurrent._edt01.getLeft()*2),mostCurrent._database_list._getheight());
mostCurrent._txtpassword._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._dialogbody.getObject()),mostCurrent._edt01.getLeft(),(int) (mostCurrent._edt01.getTop()+mostCurrent._database_list._gettop()),(int) (mostCurrent._edt01.getWidth()-mostCurrent._edt01.getLeft()*2),mostCurrent._database_list._getheight());
mostCurrent._txtusername._settextsize(mostCurrent._database_list._textsize());
mostCurrent._txtpassword._settextsize(mostCurrent._database_list._textsize());
mostCurrent._txtpassword._setpasswordmode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialogbody.setColor(mostCurrent._main._backcolor);
if (mostCurrent._main._xlang==0) { 
mostCurrent._txtpassword._sethint("\u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631");}
else {
mostCurrent._txtpassword._sethint("Password");};
 };
mostCurrent._txtpassword._settext("");
mostCurrent._txtusername._clear();
if (mostCurrent._main._hosting.SType==0) { 
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM Users");
{
final int step = 1;
final int limit = (int) (mostCurrent._mycur1.RowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._mycur1.Position(_i);
mostCurrent._txtusername._add(mostCurrent._mycur1.GetString("UserName"));
 }
};
mostCurrent._mycur1.Close();
mostCurrent._main._mysqldb.CloseConnection();
 }else {
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM Users");
{
final int step = 1;
final int limit = (int) (mostCurrent._mscur1.RowCount()-1);
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._mscur1.Position(_i);
mostCurrent._txtusername._add(mostCurrent._mscur1.GetString("UserName"));
 }
};
mostCurrent._mscur1.Close();
mostCurrent._main._mssqldb.CloseConnection();
 };
mostCurrent._dialogbody.RemoveView();
mostCurrent._main._databasetype = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._main._xlang==0) { 
mostCurrent._passdialog._show(mostCurrent._activity,mostCurrent._dialogbody,"\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644","\u0645\u0648\u0627\u0641\u0642","\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0623\u0645\u0631");
 }else {
mostCurrent._passdialog._show(mostCurrent._activity,mostCurrent._dialogbody,"LogIn","Ok","Cancel");
 };
 };
return "";
}
public static String  _btn09_click(String _etext,String _database_file) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"About");
return "";
}
/**
 * _b_exit is cleared before asking, so a declined exit leaves it false.
 */
public static String  _btn10_click(String _etext,String _database_file) throws Exception{
_b_exit = false;
_b_exit = _sub_exit();
return "";
}
/**
 * Sets the label text and alignment for the language, and on first use builds the ten-button grid
 * inside scrollview1, then always applies the language texts through _view_by_lang. The buttons
 * are made only once, guarded by btn01's IsInitialized, so switching language does not add
 * duplicates.
 */
public static String  _creating_main_menu() throws Exception{
int _width = 0;
int _height = 0;
if (mostCurrent._main._xlang==0) { 
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._label1.setText(BA.ObjectToCharSequence("\u062a\u062d\u062f\u064a\u062f \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a ..."));
 }else {
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._label1.setText(BA.ObjectToCharSequence("Select Database ..."));
 };
if (mostCurrent._btn01.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// Two columns and five rows with 5 dip gaps around and between cells: a 615 px wide view at
// density 1 gives (615-15)/2 = 300 px columns at x 5 and 310, and rows start at 5, h+10, 2h+15,
// 3h+20 and 4h+25 with h = (height-30)/5, so the last row ends 5 px from the bottom.
_width = (int) ((mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)))/(double)2);
_height = (int) ((mostCurrent._scrollview1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))/(double)5);
mostCurrent._btn_lang.setColor(mostCurrent._main._backcolor);
mostCurrent._btn_lang.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Each button is created with the xlang-0 text; _view_by_lang at the end replaces it with the text
// for the current language.
mostCurrent._btn01._initialize(mostCurrent.activityBA,getObject(),"btn01","\u0641\u062a\u062d \u0645\u0644\u0641 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a","",mostCurrent._main._images_files[(int) (0)],_width,_height,0.6,"");
mostCurrent._btn02._initialize(mostCurrent.activityBA,getObject(),"btn02","\u0625\u0646\u0634\u0627\u0621 \u0642\u0627\u0639\u062f\u0629 \u0628\u064a\u0627\u0646\u0627\u062a \u062c\u062f\u064a\u062f\u0629","",mostCurrent._main._images_files[(int) (1)],_width,_height,0.6,"");
mostCurrent._btn03._initialize(mostCurrent.activityBA,getObject(),"btn03","\u062d\u0630\u0641 \u0645\u0644\u0641 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a","",mostCurrent._main._images_files[(int) (2)],_width,_height,0.6,"");
mostCurrent._btn04._initialize(mostCurrent.activityBA,getObject(),"btn04","\u062a\u0639\u062f\u064a\u0644 \u0625\u0633\u0645 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a","",mostCurrent._main._images_files[(int) (3)],_width,_height,0.6,"");
mostCurrent._btn05._initialize(mostCurrent.activityBA,getObject(),"btn05","\u0625\u0646\u0634\u0627\u0621 \u0646\u0633\u062e\u0629 \u0627\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0644\u0644\u0628\u064a\u0627\u0646\u0627\u062a","",mostCurrent._main._images_files[(int) (4)],_width,_height,0.6,"");
mostCurrent._btn06._initialize(mostCurrent.activityBA,getObject(),"btn06","\u0627\u0633\u062a\u0639\u0627\u062f\u0629 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0627\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0644\u0644\u0628\u064a\u0627\u0646\u0627\u062a","",mostCurrent._main._images_files[(int) (5)],_width,_height,0.6,"");
mostCurrent._btn07._initialize(mostCurrent.activityBA,getObject(),"btn07","\u0645\u0632\u0627\u0645\u0646\u0629 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a","",mostCurrent._main._images_files[(int) (6)],_width,_height,0.6,"");
mostCurrent._btn08._initialize(mostCurrent.activityBA,getObject(),"btn08","\u0625\u062a\u0635\u0627\u0644 \u0645\u0639 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a","",mostCurrent._main._images_files[(int) (7)],_width,_height,0.6,"");
mostCurrent._btn09._initialize(mostCurrent.activityBA,getObject(),"btn09","\u062d\u0648\u0644 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062c","",mostCurrent._main._images_files[(int) (8)],_width,_height,0.6,"");
mostCurrent._btn10._initialize(mostCurrent.activityBA,getObject(),"btn10","\u062e\u0631\u0648\u062c \u0645\u0646 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062c","",mostCurrent._main._images_files[(int) (9)],_width,_height,0.6,"");
mostCurrent._btn01._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn02._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn03._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn04._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn05._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn06._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn07._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn08._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn09._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn10._settextsize(mostCurrent._edt01.getTextSize());
mostCurrent._btn01._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn02._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn03._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn04._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn05._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn06._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn07._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn08._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn09._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn10._set_active_background(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn01._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_width,_height);
mostCurrent._btn02._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),(int) (_width+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_width,_height);
mostCurrent._btn03._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_width,_height);
mostCurrent._btn04._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),(int) (_width+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_width,_height);
mostCurrent._btn05._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_height*2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_width,_height);
mostCurrent._btn06._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),(int) (_width+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_height*2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_width,_height);
mostCurrent._btn07._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_height*3+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_width,_height);
mostCurrent._btn08._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),(int) (_width+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_height*3+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_width,_height);
mostCurrent._btn09._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_height*4+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),_width,_height);
mostCurrent._btn10._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) mostCurrent._scrollview1.getPanel().getObject()),(int) (_width+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_height*4+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),_width,_height);
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._panel2.getHeight());
// The login dialog is sized from edt01, which also supplies the field geometry and text sizes used
// in the login handlers.
mostCurrent._passdialog._initialize(mostCurrent.activityBA,getObject(),"PassDialog",mostCurrent._edt01.getWidth(),mostCurrent._edt01.getHeight());
 };
_view_by_lang();
return "";
}
/**
 * Keeps the hidden file spinner at the same index as the visible list and copies the chosen
 * display name and file name into the main module, which the other buttons then act on.
 */
public static String  _database_list_itemclick(int _position,Object _value) throws Exception{
mostCurrent._database_files.setSelectedIndex(_position);
mostCurrent._main._dataname = BA.ObjectToString(_value);
mostCurrent._main._datafile = mostCurrent._database_files.GetItem(_position);
mostCurrent._label2.setText(BA.ObjectToCharSequence("File Name : "+mostCurrent._main._datafile));
return "";
}
/**
 * With no selected file, the open, delete, edit, backup and restore buttons are disabled; the new,
 * sync, about and exit buttons are not changed here. An empty HostName disables both remote-login
 * buttons.
 */
public static String  _enabled_buttons() throws Exception{
if (mostCurrent._main._datafile.equals("")) { 
mostCurrent._btn01._set_enable(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn03._set_enable(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn04._set_enable(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn05._set_enable(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn06._set_enable(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btn01._set_enable(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn03._set_enable(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn04._set_enable(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn05._set_enable(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn06._set_enable(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._main._hosting.HostName.equals("")) { 
mostCurrent._btn08._set_enable(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_8.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btn08._set_enable(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_8.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Creates fresh, uninitialized wrappers for this instance before activity_create; LoadLayout then
 * links the ones named in the layout, and the rest are initialized on demand by
 * _creating_main_menu and the click handlers.
 */
public static String  _globals() throws Exception{
mostCurrent._edt01 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btn_lang = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_8 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._database_list = new spinners();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._head = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dialogbody = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtusername = new spinners();
mostCurrent._txtpassword = new textedit();
mostCurrent._passdialog = new windowdetail();
mostCurrent._cur1 = new SQL.CursorWrapper();
mostCurrent._mycur1 = new net.zalnetro.libs.MYSQLCursor();
mostCurrent._mscur1 = new net.zalnetro.libs.MSSQLCursor();
_b_exit = false;
mostCurrent._database_files = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._database_list = new spinners();
mostCurrent._btn01 = new buttonimagetext();
mostCurrent._btn02 = new buttonimagetext();
mostCurrent._btn03 = new buttonimagetext();
mostCurrent._btn04 = new buttonimagetext();
mostCurrent._btn05 = new buttonimagetext();
mostCurrent._btn06 = new buttonimagetext();
mostCurrent._btn07 = new buttonimagetext();
mostCurrent._btn08 = new buttonimagetext();
mostCurrent._btn09 = new buttonimagetext();
mostCurrent._btn10 = new buttonimagetext();
return "";
}
/**
 * Handles the login dialog's result. Only a result of 1 goes on. With _databasetype true the local
 * data file is checked, and the method returns whatever the outcome. With it false the second
 * block checks the remote server instead. A match loads the user's number, name, the Code flag and
 * U1 to U169 into users_checkl, and U1 to U100 of the Emp_Users row into users_empchk, then calls
 * mod2._read_constants, closes this screen and starts Menu; no match shows an invalid-login
 * message.
 */
public static String  _passdialog_closing(int _result) throws Exception{
String _ax = "";
int _i = 0;
int _j = 0;
String _as = "";
if (_result==1) { 
if (mostCurrent._main._databasetype) { 
mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
// Both the selected user name and the typed password go into the WHERE clause as quoted literals,
// with quotes doubled by escapeSqlLiteral.
mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery("Select * From [Users] Where [UserName] = '"+escapeSqlLiteral(mostCurrent._txtusername._selecteditem(),false)+"' And [Password] = '"+escapeSqlLiteral(mostCurrent._txtpassword._text(),false)+"'"));
if (mostCurrent._cur1.getRowCount()>0) { 
mostCurrent._cur1.setPosition((int) (0));
mostCurrent._main._databasetype = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._users_number = (int) (mostCurrent._cur1.GetInt("Number"));
mostCurrent._main._users_username = mostCurrent._cur1.GetString("UserName");
mostCurrent._main._users_checkl[(int) (0)] = mostCurrent._mod1._cbool(mostCurrent.activityBA,mostCurrent._cur1.GetString("Code"));
_ax = "";
{
final int step = 1;
final int limit = (int) (169);
_i = (int) (1) ;
for (;_i <= limit ;_i = _i + step ) {
// Column names are built as U followed by the index, so index 5 reads column U5 into
// users_checkl[5].
_ax = "U"+BA.NumberToString(_i);
mostCurrent._main._users_checkl[_i] = mostCurrent._mod1._cbool(mostCurrent.activityBA,mostCurrent._cur1.GetString(_ax));
 }
};
mostCurrent._cur1.Close();
mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery("Select * From [Emp_Users] Where [Number] = "+BA.NumberToString(mostCurrent._main._users_number)+""));
// The Emp_Users row is read at position 0 without a row-count check, so this path expects every
// user number to have a row there.
mostCurrent._cur1.setPosition((int) (0));
{
final int step = 1;
final int limit = (int) (100);
_i = (int) (1) ;
for (;_i <= limit ;_i = _i + step ) {
_ax = "U"+BA.NumberToString(_i);
mostCurrent._main._users_empchk[_i] = mostCurrent._mod1._cbool(mostCurrent.activityBA,mostCurrent._cur1.GetString(_ax));
 }
};
mostCurrent._cur1.Close();
mostCurrent._mod2._read_constants(mostCurrent.activityBA);
mostCurrent._main._sqldb.Close();
mostCurrent._main._sqldb.Initialize(mostCurrent._main._dblocation,"Database.db",anywheresoftware.b4a.keywords.Common.True);
// Every Files row is first set to 'False' and then the chosen one to 'True', so only one row is
// marked; _read_database_files selects that row the next time the list loads.
mostCurrent._main._sqldb.ExecNonQuery("Update [Files] Set [Type] = 'False'");
mostCurrent._main._sqldb.ExecNonQuery("Update [Files] Set [Type] = 'True' Where [DataName] = '"+escapeSqlLiteral(mostCurrent._main._dataname,false)+"' And [FileName] = '"+escapeSqlLiteral(mostCurrent._main._datafile,false)+"'");
mostCurrent._main._sqldb.Close();
// When flag 2 of users_check is set, a backup named like btn05's default is made, so a second
// login on the same day overwrites that day's file.
if (mostCurrent._main._users_check[(int) (2)]==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("ddMMyy");
_as = mostCurrent._main._datafile+"_"+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._bklocation,_as+".bak")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._bklocation,_as+".bak");
 };
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._dblocation,mostCurrent._main._datafile+".db",mostCurrent._main._bklocation,_as+".bak");
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0645\u062a \u0639\u0645\u0644\u064a\u0629 \u0625\u0646\u0634\u0627\u0621 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0625\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0628\u0646\u062c\u0627\u062d"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Process Has Successfully Created Backup"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Menu");
return "";
 };
mostCurrent._cur1.Close();
mostCurrent._main._sqldb.Close();
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631 \u0627\u0644\u0645\u062f\u062e\u0644\u0629 \u062e\u0627\u0637\u0626\u0629 !"),BA.ObjectToCharSequence("\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644"),"\u0645\u0648\u0627\u0641\u0642","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Invalid UserName Or Password !"),BA.ObjectToCharSequence("LogIn"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
return "";
 };
 };
// Reached with result 1 only when _databasetype is false, because the local branch above always
// returns.
if (_result==1) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._databasetype)) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
return "";};
if (mostCurrent._main._hosting.SType==0) { 
// Backslashes are doubled only on this MYSQLCursor path, where the server also reads a backslash
// inside a quoted string as an escape; the MSSQLCursor path below doubles quotes only.
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select * From Users Where UserName = '"+escapeSqlLiteral(mostCurrent._txtusername._selecteditem(),true)+"' And Password = '"+escapeSqlLiteral(mostCurrent._txtpassword._text(),true)+"'");
if (mostCurrent._mycur1.RowCount()>0) { 
mostCurrent._mycur1.Position((int) (0));
mostCurrent._main._databasetype = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._users_number = (int) (mostCurrent._mycur1.GetInt("Number"));
mostCurrent._main._users_username = mostCurrent._mycur1.GetString("UserName");
// Remote values are stored as returned by GetBlob, while the local path converts the text through
// mod1._cbool.
mostCurrent._main._users_checkl[(int) (0)] = mostCurrent._mycur1.GetBlob("Code");
{
final int step = 1;
final int limit = (int) (169);
_j = (int) (1) ;
for (;_j <= limit ;_j = _j + step ) {
mostCurrent._main._users_checkl[_j] = mostCurrent._mycur1.GetBlob("U"+BA.NumberToString(_j));
 }
};
mostCurrent._mycur1.Close();
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select * From Emp_Users Where Number = "+BA.NumberToString(mostCurrent._main._users_number)+"");
mostCurrent._mycur1.Position((int) (0));
{
final int step = 1;
final int limit = (int) (100);
_j = (int) (1) ;
for (;_j <= limit ;_j = _j + step ) {
mostCurrent._main._users_empchk[_j] = mostCurrent._mycur1.GetBlob("U"+BA.NumberToString(_j));
 }
};
mostCurrent._mycur1.Close();
mostCurrent._mod2._read_constants(mostCurrent.activityBA);
mostCurrent._main._mysqldb.CloseConnection();
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Menu");
return "";
 };
mostCurrent._mycur1.Close();
mostCurrent._main._mysqldb.CloseConnection();
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631 \u0627\u0644\u0645\u062f\u062e\u0644\u0629 \u062e\u0627\u0637\u0626\u0629 !"),BA.ObjectToCharSequence("\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644"),"\u0645\u0648\u0627\u0641\u0642","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Invalid UserName Or Password !"),BA.ObjectToCharSequence("LogIn"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
 }else {
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select * From Users Where UserName = '"+escapeSqlLiteral(mostCurrent._txtusername._selecteditem(),false)+"' And Password = '"+escapeSqlLiteral(mostCurrent._txtpassword._text(),false)+"'");
if (mostCurrent._mscur1.RowCount()>0) { 
mostCurrent._mscur1.Position((int) (0));
mostCurrent._main._databasetype = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._users_number = (int) (mostCurrent._mscur1.GetInt("Number"));
mostCurrent._main._users_username = mostCurrent._mscur1.GetString("UserName");
mostCurrent._main._users_checkl[(int) (0)] = mostCurrent._mscur1.GetBlob("Code");
{
final int step = 1;
final int limit = (int) (169);
_j = (int) (1) ;
for (;_j <= limit ;_j = _j + step ) {
mostCurrent._main._users_checkl[_j] = mostCurrent._mscur1.GetBlob("U"+BA.NumberToString(_j));
 }
};
mostCurrent._mscur1.Close();
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select * From Emp_Users Where Number = "+BA.NumberToString(mostCurrent._main._users_number)+"");
mostCurrent._mscur1.Position((int) (0));
{
final int step = 1;
final int limit = (int) (100);
_j = (int) (1) ;
for (;_j <= limit ;_j = _j + step ) {
mostCurrent._main._users_empchk[_j] = mostCurrent._mscur1.GetBlob("U"+BA.NumberToString(_j));
 }
};
mostCurrent._mscur1.Close();
mostCurrent._mod2._read_constants(mostCurrent.activityBA);
mostCurrent._main._mssqldb.CloseConnection();
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Menu");
return "";
 };
mostCurrent._mscur1.Close();
mostCurrent._main._mssqldb.CloseConnection();
if (mostCurrent._main._xlang==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631 \u0627\u0644\u0645\u062f\u062e\u0644\u0629 \u062e\u0627\u0637\u0626\u0629 !"),BA.ObjectToCharSequence("\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644"),"\u0645\u0648\u0627\u0641\u0642","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Invalid UserName Or Password !"),BA.ObjectToCharSequence("LogIn"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
 };
 };
 };
return "";
}
/**
 * Runs once per process, so the chooser outlives activity instances.
 */
public static String  _process_globals() throws Exception{
_backupchooser1 = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
/**
 * Rebuilds the two parallel lists from every Files row in Database.db and picks the current file.
 * The row whose Type is the text True wins, and if several match, the last one read is kept. With
 * none marked, the first row is chosen. With no rows, both names stay empty, so _enabled_buttons
 * disables the file actions.
 */
public static String  _read_database_files() throws Exception{
String _dtype = "";
int _i = 0;
// The names are cleared first, so a file deleted elsewhere cannot stay selected.
mostCurrent._main._datafile = "";
mostCurrent._main._dataname = "";
if (mostCurrent._database_files.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._database_files.Initialize(mostCurrent.activityBA,"Database_Files");};
mostCurrent._database_list._clear();
mostCurrent._database_files.Clear();
mostCurrent._main._sqldb.Initialize(mostCurrent._main._dblocation,"Database.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cur1.setObject(mostCurrent._main._sqldb.ExecQuery("Select * From Files"));
{
final int step = 1;
final int limit = (int) (mostCurrent._cur1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._cur1.setPosition(_i);
_dtype = mostCurrent._cur1.GetString("Type");
mostCurrent._database_list._add(mostCurrent._cur1.GetString("DataName"));
mostCurrent._database_files.Add(mostCurrent._cur1.GetString("FileName"));
if (_dtype.equals("True")) { 
mostCurrent._main._dataname = mostCurrent._cur1.GetString("DataName");
mostCurrent._main._datafile = mostCurrent._cur1.GetString("FileName");
 };
 }
};
mostCurrent._cur1.Close();
mostCurrent._main._sqldb.Close();
if (mostCurrent._main._datafile.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// The index is looked up by file name in the file spinner and applied to both lists, keeping them
// aligned.
mostCurrent._database_list._setselectedindex(mostCurrent._database_files.IndexOf(mostCurrent._main._datafile));
mostCurrent._database_files.setSelectedIndex(mostCurrent._database_files.IndexOf(mostCurrent._main._datafile));
 }else 
{ if (mostCurrent._database_list._size()>0) { 
mostCurrent._database_list._setselectedindex((int) (0));
mostCurrent._database_files.setSelectedIndex((int) (0));
mostCurrent._main._dataname = mostCurrent._database_list._getitem((int) (0));
mostCurrent._main._datafile = mostCurrent._database_files.GetItem((int) (0));
 }};
_enabled_buttons();
mostCurrent._label2.setText(BA.ObjectToCharSequence("File Name : "+mostCurrent._main._datafile));
return "";
}
/**
 * Asks for confirmation in the current language. A POSITIVE answer sets _b_exit and finishes the
 * activity; any other answer clears it. The returned flag lets _activity_keypress and _btn10_click
 * act on the choice.
 */
public static boolean  _sub_exit() throws Exception{
if (mostCurrent._main._xlang==0) { 
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0647\u0644 \u0623\u0646\u062a \u0645\u062a\u0623\u0643\u062f \u0645\u0646 \u0627\u0644\u062e\u0631\u0648\u062c \u061f"),BA.ObjectToCharSequence("\u0627\u0644\u062e\u0631\u0648\u062c \u0645\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642"),"\u0646\u0639\u0645","","\u0644\u0627",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
_b_exit = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
 break; }
default: {
_b_exit = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
 }else {
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Are You Sure For Exit ?"),BA.ObjectToCharSequence("Application Exit"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
_b_exit = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
 break; }
default: {
_b_exit = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
 };
return _b_exit;
}
/**
 * Applies the title and the ten button captions for the current xlang: the first set for 0,
 * English for any other value. It is called after every grid build and every language switch.
 */
public static String  _view_by_lang() throws Exception{
if (mostCurrent._main._xlang==0) { 
mostCurrent._l_title.setText(BA.ObjectToCharSequence("\u0646\u0643\u0633\u0648\u0631\u0627 - \u0628\u0631\u0646\u0627\u0645\u062c \u0627\u0644\u0645\u0637\u0639\u0645"));
mostCurrent._btn01._set_text("\u0641\u062a\u062d \u0645\u0644\u0641 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a");
mostCurrent._btn02._set_text("\u0625\u0646\u0634\u0627\u0621 \u0642\u0627\u0639\u062f\u0629 \u0628\u064a\u0627\u0646\u0627\u062a \u062c\u062f\u064a\u062f\u0629");
mostCurrent._btn03._set_text("\u062d\u0630\u0641 \u0645\u0644\u0641 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a");
mostCurrent._btn04._set_text("\u062a\u0639\u062f\u064a\u0644 \u0625\u0633\u0645 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a");
mostCurrent._btn05._set_text("\u0625\u0646\u0634\u0627\u0621 \u0646\u0633\u062e\u0629 \u0627\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0644\u0644\u0628\u064a\u0627\u0646\u0627\u062a");
mostCurrent._btn06._set_text("\u0627\u0633\u062a\u0639\u0627\u062f\u0629 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0627\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0644\u0644\u0628\u064a\u0627\u0646\u0627\u062a");
mostCurrent._btn07._set_text("\u0645\u0632\u0627\u0645\u0646\u0629 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a");
mostCurrent._btn08._set_text("\u0625\u062a\u0635\u0627\u0644 \u0645\u0639 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a");
mostCurrent._btn09._set_text("\u062d\u0648\u0644 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062c");
mostCurrent._btn10._set_text("\u062e\u0631\u0648\u062c \u0645\u0646 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062c");
 }else {
mostCurrent._l_title.setText(BA.ObjectToCharSequence("Nexora - Waiter"));
mostCurrent._btn01._set_text("Open Database File");
mostCurrent._btn02._set_text("Create New Database");
mostCurrent._btn03._set_text("Delete Database File");
mostCurrent._btn04._set_text("Edit Database Name");
mostCurrent._btn05._set_text("Database Backup");
mostCurrent._btn06._set_text("Database Restore");
mostCurrent._btn07._set_text("Database Synchronization");
mostCurrent._btn08._set_text("Connection To Database");
mostCurrent._btn09._set_text("About Program");
mostCurrent._btn10._set_text("Exit From Program");
 };
return "";
}
}
