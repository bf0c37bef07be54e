/*
 * Shows a searchable list of accounts from the ACC_A table and lets the user add, edit, delete,
 * print or export them to Excel, working against a local SQLite database or a MySQL or MSSQL
 * server as chosen by fields of main. The Android lifecycle methods hand each stage to processBA,
 * which raises named events such as globals, activity_create, activity_resume and activity_pause
 * that reach the static subs further down. Those subs share state through mostCurrent, the static
 * selected code _tcode and fields of main, which also carry the selection to the FrmN205 activity.
 * _ref fills the table and depends on _activity_create having built it.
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

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import net.zalnetro.libs.MSSQLCursor;
import net.zalnetro.libs.MYSQLCursor;

public class frma205 extends Activity implements B4AActivity{
	/**
	 * Set to the instance in front by onCreate and onResume and cleared by onPause; every static
	 * sub below reaches its views, cursors and helpers through it.
	 */
	public static frma205 mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a width, and reset by each onCreate so a new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout of the process finishes; it decides whether
	 * onCreate builds processBA and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime built by the first onCreate and reused by later instances; it
	 * dispatches the named events and the hooks.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to layout, still null until afterFirstLayout runs; onResume
	 * checks it to decide how activity_resume is raised.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled lazily by addMenuItem; while it is null onCreateOptionsMenu adds nothing and returns
	 * false.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * that instance, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			// Only the first creation in the process builds processBA and loads this class's subs;
			// later instances reuse both.
			processBA = new BA(this.getApplicationContext(), null, null, "net.zalnetro.waiter", "net.zalnetro.waiter.frma205");
			processBA.loadHtSubs(this.getClass());
	        // The display density is stored once so layout scaling uses one factor for every
	        // instance.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			// An older instance remembered by onPause is finished unless it has already been
			// collected or is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frma205).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView below, as Android rejects window feature
		// requests once content has been set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // mostCurrent is taken before the layout exists so WaitForLayout finds this instance; the
        // old activity runtime link is dropped until afterFirstLayout sets a new one.
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The 5 ms layout wait is posted here only when startFromActivity returns true; wl is also
        // handed to that call.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, writes the measured size into its
	 * layout params and runs afterFirstLayout once. It stops without action if that already
	 * happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// The measured pixel height and width are written into the layout params before any
			// sub lays views out against them.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Builds the activity runtime, then raises globals, activity_create and activity_resume in
     * that order. It returns at once if another instance became current, and checks again after
     * activity_create because mostCurrent can change while that event runs.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.frma205");
        // A weak reference lets the shared runtime reach this activity's runtime without keeping
        // the activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids start again from 0 for each new activity runtime.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: the SHELL event on the first creation, a CREATE event carrying the
        // runtime objects, and a rebuilt activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.frma205", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first through main, then this activity's globals; the view wrappers
        // made by _globals must exist before activity_create loads the layout into them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (frma205) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so activity_create sees true only in the first
        // instance of the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frma205) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is rebuilt through reflection so it reflects items
        // added during activity_create; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Collects menu items for onCreateOptionsMenu; order of calls is the order the items appear.
	 */
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 /**
	  * Turns on the action bar home button when an activity_actionbarhomeclick sub exists, lets
	  * the oncreateoptionsmenu hook take over if it returns true, then adds each stored item with
	  * its icon and a click listener.
	  */
	 @Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are asked to show in the action bar; the call goes
                    // through reflection and runs only on API 11 and up.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
                    e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul, so a click raises name_click in lower
			// case whatever case the item was given.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
 /**
  * This one item id is sent to activity_actionbarhomeclick and consumed; every other id gets the
  * default handling.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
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
    // The hook's result is ignored and true is returned, so the menu is always shown.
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
       // The focus event is raised only when a handler sub for it is defined.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the clicked item's title as sender, and always reports the click
	 * as handled.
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
     * Passed by _activity_create to printpreview and table1 together with their event prefixes, so
     * their events can reach subs of this class such as _table1_cellclick.
     */
    public static Class<?> getObject() {
		return frma205.class;
	}
    /**
     * Cache of whether activity_keypress exists; null until the first key press looks it up, then
     * reused.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook returning true consumes the key before any event. Without an activity_keypress sub
	 * the key goes straight to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and up the back key is reported handled at once and its event is posted to
            // run after onKeyDown returns.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                // Other keys run the event inline; if it returns false and the key is not back,
                // the key falls through to the default handling.
                if (new HandleKeyDelayed().runDirectly(keyCode))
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
		/**
		 * A null or true result means the sub handled the key. A false result on the back key
		 * finishes the activity; for example _activity_keypress returns false on back when no
		 * print preview is open, so the screen closes. Other keys return false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	 * Same shape as onKeyDown without the back-key special case: a hook can consume the key, then
	 * activity_keyup, looked up once and cached, consumes it unless it returns false.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	/**
	 * setIntent makes later getIntent calls return the newest intent rather than the one that
	 * started the activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout has built _activity no pause event is raised.
        if (_activity == null)
            return;
		// Any open message box is dismissed before the pause event runs.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frma205) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing(): true when the activity is closing, false when it only goes
        // to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that stays alive is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference stops a later onCreate from finishing an already destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        // On the first resume activityBA is still null and activity_resume comes from
        // afterFirstLayout; on later resumes it is posted through ResumeMessage.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
	/**
	 * Results reach processBA first, then the hook gets the request and result codes without the
	 * intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises activity_resume on the UI thread only if the activity it was made for is still
	 * current when it runs; the weak reference does not hold a finished activity.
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
            BA.LogInfo("** Activity (frma205) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	/**
	 * Raises the globals event, which runs _globals for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Looks up the class main in the app's package by name and calls its static
	 * initializeProcessGlobals; any failure is rethrown unchecked, which aborts afterFirstLayout.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
    /**
     * Raises one activity_permissionresult event per permission, from the thread-safe path, with
     * the permission name and true when its grant code is 0; Android gives both arrays the same
     * length.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }

    }
public Common __c = null;
public LabelWrapper _l_title = null;
public EditTextWrapper _ssearch = null;
public PanelWrapper _head = null;
public PanelWrapper _panel1 = null;
public ButtonWrapper _btn_close = null;
public ButtonWrapper _btn_delete = null;
public ButtonWrapper _btn_new = null;
public ButtonWrapper _btn_edit = null;
public ButtonWrapper _btn_print = null;
public ButtonWrapper _btn_excel = null;
/**
 * One cursor per backend; which one a sub uses follows main._databasetype, then
 * main._hosting.SType.
 */
public SQL.CursorWrapper _cur1 = null;
public MYSQLCursor _mycur1 = null;
public MSSQLCursor _mscur1 = null;
/**
 * Last SELECT text built by _ref.
 */
public static String _query = "";
public net.zalnetro.waiter.table1d _table1 = null;
/**
 * Code of the account picked by _table1_cellclick. Empty means nothing is picked, which makes edit
 * and delete do nothing; _ref empties it after each reload.
 */
public static String _tcode = "";
public net.zalnetro.waiter.classexcel _xls = null;
public net.zalnetro.waiter.printpreview _printpreview1 = null;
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
 * Loads the layout that fills the view fields, colours the screen and header from main, picks
 * title, hint and gravity by main._xlang, gives the buttons images from main._images_service and
 * builds the table inside Panel1.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_Table1",mostCurrent.activityBA);
mostCurrent._activity.setColor(mostCurrent._main._backcolor /*int*/ );
mostCurrent._head.setColor(mostCurrent._main._headbackcolor /*int*/ );
if (mostCurrent._main._xlang /*int*/ ==0) { 
mostCurrent._l_title.setText(BA.ObjectToCharSequence("قائمة الحسابات"));
mostCurrent._ssearch.setHint("بحث");
// Gravity.CENTER + Gravity.RIGHT
mostCurrent._ssearch.setGravity(22);
 }else {
mostCurrent._l_title.setText(BA.ObjectToCharSequence("Accounts Table"));
mostCurrent._ssearch.setHint("Search");
// Gravity.CENTER + Gravity.LEFT
mostCurrent._ssearch.setGravity(20);
 };
// The Excel and print helpers are initialized here because they need this activity's runtime.
mostCurrent._xls._initialize(mostCurrent.activityBA);
// _is_save true makes the activity_resume that follows call _ref, which first fills the table.
mostCurrent._main._is_save /*boolean*/ = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._printpreview1._initialize(mostCurrent.activityBA,mostCurrent._activity,frma205.getObject(),"PrintPreview1");
mostCurrent._btn_close.SetBackgroundImage(mostCurrent._main._images_service[5].getObject());
mostCurrent._btn_delete.SetBackgroundImage(mostCurrent._main._images_service[3].getObject());
mostCurrent._btn_new.SetBackgroundImage(mostCurrent._main._images_service[0].getObject());
mostCurrent._btn_edit.SetBackgroundImage(mostCurrent._main._images_service[16].getObject());
mostCurrent._btn_print.SetBackgroundImage(mostCurrent._main._images_service[9].getObject());
mostCurrent._btn_excel.SetBackgroundImage(mostCurrent._main._images_service[21].getObject());
mostCurrent._table1._initialize(mostCurrent.activityBA,frma205.getObject(),"Table1",(int) (7),anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.False);
// the table is placed inside Panel1 by wrapping the panel's layout as an activity
mostCurrent._table1._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) mostCurrent._panel1.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
return "";
}
/**
 * Back closes an open print preview and consumes the key. Every other case returns false, which
 * HandleKeyDelayed turns into finishing the activity for back and into default handling for other
 * keys.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._printpreview1._isshow()) { 
mostCurrent._printpreview1._close();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * All three connections are closed on every pause whichever backend is in use; _activity_resume
 * reopens only the one needed.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._main._sqldb /*anywheresoftware.b4a.sql.SQL*/ .Close();
mostCurrent._main._mysqldb /*net.zalnetro.libs.MYSQL*/ .CloseConnection();
mostCurrent._main._mssqldb /*net.zalnetro.libs.MSSQL*/ .CloseConnection();
return "";
}
/**
 * Reopens the chosen connection only if it is closed: SQLite when _databasetype is true, else
 * MySQL for SType 0 or MSSQL for SType 1. If a server connection cannot be opened the activity
 * finishes and the table is not reloaded.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._main._databasetype /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._sqldb /*anywheresoftware.b4a.sql.SQL*/ .IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sqldb /*anywheresoftware.b4a.sql.SQL*/ =mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb /*anywheresoftware.b4a.sql.SQL*/ );
 }else 
{ if (mostCurrent._main._databasetype /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType /*int*/ ==0 && mostCurrent._main._mysqldb /*net.zalnetro.libs.MYSQL*/ .isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();return "";};
 }else 
{ if (mostCurrent._main._databasetype /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType /*int*/ ==1 && mostCurrent._main._mssqldb /*net.zalnetro.libs.MSSQL*/ .isClosed()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mod1._open_database(mostCurrent.activityBA))) { 
mostCurrent._activity.Finish();return "";};
 }}}
;
// _is_save is set by _activity_create and cleared by edit, new and _ref, so the table reloads on
// resume only when it is true.
if (mostCurrent._main._is_save /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
_ref();};
return "";
}
public static String  _btn_close_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Asks for confirmation, then refuses when ACC_D_E has a row with the code as CodeD or E_Code, or
 * when ACC_A has an account whose CodeR is the code. Only with neither does it delete the ACC_A
 * row and reload; the same steps run on whichever backend is chosen.
 */
public static String  _btn_delete_click() throws Exception{
int _y = 0;
if ((_tcode).equals("") == false) { 
if (mostCurrent._main._xlang /*int*/ ==0) { 
_y = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل أنت متأكد من الحذف ؟"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"نعم","","لا",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_y = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Are You Sure For Delete ?"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"Yes","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
// Any answer other than the positive button leaves the data as it is.
if (_y==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (mostCurrent._main._databasetype /*boolean*/ ) { 
// The SQLite path binds the code as a query parameter; the delete further down builds its WHERE
// text with _sqltext instead.
mostCurrent._cur1.setObject((android.database.Cursor)(mostCurrent._main._sqldb /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery2("Select * From ACC_D_E Where [CodeD] = ? OR E_Code = ?",new String[]{mostCurrent._tcode,mostCurrent._tcode})));
if (mostCurrent._cur1.getRowCount()>0) { 
if (mostCurrent._main._xlang /*int*/ ==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("لا تستطيع حذف حساب مرتبط بعمليات حسابية"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Can't Delete An Account Related With Journal Entry"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
// Each branch closes the cursor before it is reused or the sub ends.
mostCurrent._cur1.Close();
 }else {
mostCurrent._cur1.Close();
mostCurrent._cur1.setObject((android.database.Cursor)(mostCurrent._main._sqldb /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery2("SELECT * FROM [ACC_A] Where [CodeR] = ?",new String[]{mostCurrent._tcode})));
if (mostCurrent._cur1.getRowCount()>0) { 
if (mostCurrent._main._xlang /*int*/ ==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("لا تستطيع حذف الحساب لوجود حسابات تابعة له"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Can't Delete The Account For The Existence Of The Accounts Of Subsidiary"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
mostCurrent._cur1.Close();
 }else {
// _data_delete in mod1 gets the table name and a WHERE clause with the code escaped by _sqltext
// and quoted.
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"ACC_A"," Where [Code] = '"+_sqltext(mostCurrent._tcode)+"'");
mostCurrent._cur1.Close();
_ref();
 };
 };
 }else {
// Server path: SType 0 uses MySQL with _mysqltext escaping, any other value uses MSSQL with
// _sqltext escaping.
if (mostCurrent._main._hosting.SType /*int*/ ==0) { 
mostCurrent._mycur1 = mostCurrent._main._mysqldb /*net.zalnetro.libs.MYSQL*/ .ExecQuery("Select * From ACC_D_E Where CodeD = '"+_mysqltext(mostCurrent._tcode)+"' OR E_Code = '"+_mysqltext(mostCurrent._tcode)+"'");
if (mostCurrent._mycur1.RowCount()>0) { 
if (mostCurrent._main._xlang /*int*/ ==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("لا تستطيع حذف حساب مرتبط بعمليات حسابية"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Can't Delete An Account Related With Journal Entry"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
mostCurrent._mycur1.Close();
 }else {
mostCurrent._mycur1.Close();
mostCurrent._mycur1 = mostCurrent._main._mysqldb /*net.zalnetro.libs.MYSQL*/ .ExecQuery("SELECT * FROM ACC_A Where CodeR = '"+_mysqltext(mostCurrent._tcode)+"'");
if (mostCurrent._mycur1.RowCount()>0) { 
if (mostCurrent._main._xlang /*int*/ ==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("لا تستطيع حذف الحساب لوجود حسابات تابعة له"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Can't Delete The Account For The Existence Of The Accounts Of Subsidiary"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
mostCurrent._mycur1.Close();
 }else {
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"ACC_A"," Where Code = '"+_mysqltext(mostCurrent._tcode)+"'");
mostCurrent._mycur1.Close();
_ref();
 };
 };
 }else {
mostCurrent._mscur1 = mostCurrent._main._mssqldb /*net.zalnetro.libs.MSSQL*/ .ExecQuery("Select * From ACC_D_E Where CodeD = '"+_sqltext(mostCurrent._tcode)+"' OR E_Code = '"+_sqltext(mostCurrent._tcode)+"'");
if (mostCurrent._mscur1.RowCount()>0) { 
if (mostCurrent._main._xlang /*int*/ ==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("لا تستطيع حذف حساب مرتبط بعمليات حسابية"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Can't Delete An Account Related With Journal Entry"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
mostCurrent._mscur1.Close();
 }else {
mostCurrent._mscur1.Close();
mostCurrent._mscur1 = mostCurrent._main._mssqldb /*net.zalnetro.libs.MSSQL*/ .ExecQuery("SELECT * FROM ACC_A Where CodeR = '"+_sqltext(mostCurrent._tcode)+"'");
if (mostCurrent._mscur1.RowCount()>0) { 
if (mostCurrent._main._xlang /*int*/ ==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("لا تستطيع حذف الحساب لوجود حسابات تابعة له"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Can't Delete The Account For The Existence Of The Accounts Of Subsidiary"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
mostCurrent._mscur1.Close();
 }else {
mostCurrent._mod1._data_delete(mostCurrent.activityBA,"ACC_A"," Where Code = '"+_sqltext(mostCurrent._tcode)+"'");
mostCurrent._mscur1.Close();
_ref();
 };
 };
 };
 };
 };
 };
return "";
}
/**
 * Passes the selected code to FrmN205 through main: _tcode set, _tcoder empty, _is_save false, and
 * _new_edit copied from btn_edit's enabled state, which _ref sets from the edit right.
 */
public static String  _btn_edit_click() throws Exception{
if ((_tcode).equals("") == false) { 
mostCurrent._main._tcode /*String*/ = _tcode;
mostCurrent._main._tcoder /*String*/ = "";
mostCurrent._main._is_save /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._new_edit /*boolean*/ = mostCurrent._btn_edit.getEnabled();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"FrmN205");
 };
return "";
}
/**
 * Hands the table and the title to the Excel helper, which writes the file.
 */
public static String  _btn_excel_click() throws Exception{
mostCurrent._xls._savetabletoexcel_d1(mostCurrent._activity,mostCurrent._table1,mostCurrent._l_title.getText());
return "";
}
/**
 * Prepares FrmN205 for a new account: _new_edit true, _is_save false, main._tcode empty. When an
 * account is selected, main._tcoder receives that account's own CodeR value, read from the chosen
 * backend; with no selection it stays empty.
 */
public static String  _btn_new_click() throws Exception{
mostCurrent._main._tcoder /*String*/ = "";
mostCurrent._main._new_edit /*boolean*/ = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._is_save /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
// the selected account becomes the parent of the new one
if ((_tcode).equals("") == false) { 
if (mostCurrent._main._databasetype /*boolean*/ ) { 
mostCurrent._cur1.setObject((android.database.Cursor)(mostCurrent._main._sqldb /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery2("SELECT * FROM ACC_A Where Code = ?",new String[]{mostCurrent._tcode})));
// Only the first row returned for the code is read.
mostCurrent._cur1.setPosition((int) (0));
mostCurrent._main._tcoder /*String*/ = mostCurrent._cur1.GetString("CodeR");
mostCurrent._cur1.Close();
 }else {
if (mostCurrent._main._hosting.SType /*int*/ ==0) { 
mostCurrent._mycur1 = mostCurrent._main._mysqldb /*net.zalnetro.libs.MYSQL*/ .ExecQuery("SELECT * FROM ACC_A Where Code = '"+_mysqltext(mostCurrent._tcode)+"'");
mostCurrent._mycur1.Position((int) (0));
mostCurrent._main._tcoder /*String*/ = mostCurrent._mycur1.GetString("CodeR");
mostCurrent._mycur1.Close();
 }else {
mostCurrent._mscur1 = mostCurrent._main._mssqldb /*net.zalnetro.libs.MSSQL*/ .ExecQuery("SELECT * FROM ACC_A Where Code = '"+_sqltext(mostCurrent._tcode)+"'");
mostCurrent._mscur1.Position((int) (0));
mostCurrent._main._tcoder /*String*/ = mostCurrent._mscur1.GetString("CodeR");
mostCurrent._mscur1.Close();
 };
 };
 };
mostCurrent._main._tcode /*String*/ = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"FrmN205");
return "";
}
/**
 * Prints the table with the title framed by asterisks as header and an empty footer. Alignments
 * and relative widths per column depend on the language and mod1._screenmod, and zero widths fall
 * on the columns _ref leaves without width in the same mode.
 */
public static String  _btn_print_click() throws Exception{
StringBuilderWrapper _headr = null;
StringBuilderWrapper _footr = null;
_headr = new StringBuilderWrapper();
_footr = new StringBuilderWrapper();
_headr.Initialize();
_footr.Initialize();
_headr.Append("* "+mostCurrent._l_title.getText()+" *");
if (mostCurrent._main._xlang /*int*/ ==0) { 
// Worked case: Arabic with screenmod gives print widths 1.9, 1.9, 11.4 and 3.8 for columns 1, 4, 5
// and 6, the same 1:1:6:2 proportion as _ref's 10%, 10%, 60% and 20% screen widths.
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","center","right","center","center","right","center"},new double[]{0,1.9,0,0,1.9,11.4,3.8},_headr,_footr);
 }else {
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","center","right","center","center","right","center"},new double[]{1.33,1,2.75,3.42,1.33,6.82,2.35},_headr,_footr);
 };
 }else {
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
// English printing also sets the header text size for each of the seven columns.
mostCurrent._printpreview1._set_hctextsize(new int[]{14,14,14,14,14,14,12});
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","left","center","center","right","center","center"},new double[]{3.8,11.4,1.9,0,0,1.9,0},_headr,_footr);
 }else {
mostCurrent._printpreview1._set_hctextsize(new int[]{12,14,12,14,14,12,12});
mostCurrent._printpreview1._show_from_table1d(mostCurrent._table1,new String[]{"center","left","center","center","right","center","center"},new double[]{2.35,6.82,1.33,3.42,2.75,1,1.33},_headr,_footr);
 };
 };
return "";
}
/**
 * Recreates every view wrapper, cursor and helper and empties _query and _tcode; it runs through
 * the globals event before activity_create, whose LoadLayout then fills the view wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._l_title = new LabelWrapper();
mostCurrent._ssearch = new EditTextWrapper();
mostCurrent._head = new PanelWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._btn_close = new ButtonWrapper();
mostCurrent._btn_delete = new ButtonWrapper();
mostCurrent._btn_new = new ButtonWrapper();
mostCurrent._btn_edit = new ButtonWrapper();
mostCurrent._btn_print = new ButtonWrapper();
mostCurrent._btn_excel = new ButtonWrapper();
mostCurrent._cur1 = new SQL.CursorWrapper();
mostCurrent._mycur1 = new MYSQLCursor();
mostCurrent._mscur1 = new MSSQLCursor();
mostCurrent._query = "";
mostCurrent._table1 = new net.zalnetro.waiter.table1d();
mostCurrent._tcode = "";
mostCurrent._xls = new net.zalnetro.waiter.classexcel();
mostCurrent._printpreview1 = new net.zalnetro.waiter.printpreview();
return "";
}
/**
 * This activity keeps no values of its own at process level.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reloads the table from ACC_A filtered by the search box, with headers, format keys, types and
 * widths chosen by language and screen mode, then sets the buttons from the row count and the
 * user's rights and clears the selection.
 */
public static String  _ref() throws Exception{
String _types[] = null;
String _row[] = null;
String _format[] = null;
int _width[] = null;
String _search = "";
_types = new String[(int) (0)];
Arrays.fill(_types,"");
_row = new String[(int) (0)];
Arrays.fill(_row,"");
_format = new String[(int) (0)];
Arrays.fill(_format,"");
// quotes are doubled so the search text stays inside the SQL string literals
_search = mostCurrent._ssearch.getText().replace("'","''");
// Example: search text ab'c becomes ab''c, giving Where Code Like '%ab''c%' Or Name Like
// '%ab''c%'; an empty search matches every row, and rows come sorted by Code.
_query = "Select * From ACC_A Where Code Like '%"+_search+"%' Or Name Like '%"+_search+"%' Order By Code";
// The Arabic arrays are the English ones in reverse order, with SRased, NameKh and SNoName in
// place of their E-suffixed English keys.
if (mostCurrent._main._xlang /*int*/ ==0) { 
_row = new String[]{"نوعه","العملة","الرصيد الحالي","الحساب الختامي","نوعه","إسم الحساب","رمز الحساب"};
_format = new String[]{"SRased","RMoney","Rased","NameKh","SNoName","Name","Code"};
_types = new String[]{"S","S","DD","S","S","S","S"};
// With screenmod four columns get width and the rest 0, sharing 10+10+60+20 = 100% of the width
// less 2 dip; otherwise all seven share 7+6+13+18+7+37+12 = 100% less 5 dip.
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
_width = new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)};
 }else {
_width = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)};
 };
 }else {
_row = new String[]{"Account Code","Account Name","AC Type","Final Account","Balance","Curr Code","BLNC Type"};
_format = new String[]{"Code","Name","SNoNameE","NameKhE","Rased","RMoney","SRasedE"};
_types = new String[]{"S","S","S","S","DD","S","S"};
if (mostCurrent._mod1._screenmod(mostCurrent.activityBA,mostCurrent._activity)) { 
_width = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (0)};
 }else {
_width = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA)};
 };
 };
// The loader is picked like the connections: SQLite when _databasetype is true, else MySQL for
// SType 0 and MSSQL otherwise; each returns the row count kept in main._t_numrec.
if (mostCurrent._main._databasetype /*boolean*/ ) { 
mostCurrent._main._t_numrec /*int*/ =mostCurrent._table1._loadsqlitedb(_row,_format,_types,_width,_query,mostCurrent._main._sqldb /*anywheresoftware.b4a.sql.SQL*/ );
 }else {
if (mostCurrent._main._hosting.SType /*int*/ ==0) { 
mostCurrent._main._t_numrec /*int*/ =mostCurrent._table1._loadmysqldb(_row,_format,_types,_width,_query,mostCurrent._main._mysqldb /*net.zalnetro.libs.MYSQL*/ );
 }else {
mostCurrent._main._t_numrec /*int*/ =mostCurrent._table1._loadmssqldb(_row,_format,_types,_width,_query,mostCurrent._main._mssqldb /*net.zalnetro.libs.MSSQL*/ );
 };
 };
// main._users_checkl holds per-action rights as used here: index 3 for new, 2 for edit, 4 for
// delete and 5 for print.
mostCurrent._btn_new.setEnabled(mostCurrent._main._users_checkl[3]);
mostCurrent._main._is_save /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
// With no rows, delete, edit and print are disabled whatever the rights; new depends only on its
// right.
if (mostCurrent._main._t_numrec /*int*/ ==0) { 
mostCurrent._btn_delete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_edit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_print.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btn_edit.setEnabled(mostCurrent._main._users_checkl[2]);
mostCurrent._btn_delete.setEnabled(mostCurrent._main._users_checkl[4]);
mostCurrent._btn_print.setEnabled(mostCurrent._main._users_checkl[5]);
 };
// Focus returns to the search box, and the selection is emptied so edit and delete need a fresh
// cell click after every reload.
mostCurrent._ssearch.RequestFocus();
mostCurrent._tcode = "";
return "";
}
/**
 * Pressing enter in the search box reruns the filtered load.
 */
public static String  _ssearch_enterpressed() throws Exception{
_ref();
return "";
}
/**
 * Doubles single quotes for text placed inside SQLite and MSSQL string literals; for example a'b
 * becomes a''b.
 */
private static String _sqltext(String _s) {
return _s.replace("'","''");
}
/**
 * Doubles backslashes, then single quotes, for MySQL string literals; for example a\'b becomes
 * a\\''b.
 */
private static String _mysqltext(String _s) {
return _s.replace("\\","\\\\").replace("'","''");
}
/**
 * A click on any cell picks its row's account code; _column is not used.
 */
public static String  _table1_cellclick(int _column,int _row) throws Exception{
// the account code column sits last in the Arabic layout and first in the English one
if (mostCurrent._main._xlang /*int*/ ==0) { 
_tcode = mostCurrent._table1._getvalue((int) (6),_row);}
else {
_tcode = mostCurrent._table1._getvalue((int) (0),_row);};
return "";
}
}
