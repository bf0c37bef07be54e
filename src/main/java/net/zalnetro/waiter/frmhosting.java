/*
 * Shows and saves the database server connection settings. On create it loads the layout
 * "L_Hosting", colours it from main's theme colours, sets the texts by main._xlang, and fills the
 * four text fields and the two check boxes from main._hosting. Save (btn01) writes the fields
 * first to Database.db and then to main._hosting, and closes the screen. Cancel (btn02) closes it
 * and writes nothing. The Activity subclass passes Android lifecycle and input callbacks to
 * lower-case event subs on processBA, and it waits to build the module's views until the layout
 * has a nonzero width.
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
 * Activity module FrmHosting, the server connection settings (started by files btn07): host, database
 * name, user, password and the server kind (SType 0 MySQL, 1 SQL Server), saved in Database.db's
 * ConnectionToServer and in main._hosting. An empty host turns the server login off in Files.
 *
 * The activity runs in full screen without a title. It routes lifecycle, menu, key and permission
 * callbacks into named events on processBA. mostCurrent points to the instance currently in front,
 * or null while paused.
 */
public class frmhosting extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static sub below reaches its
	 * views through it, so they depend on an instance being in front.
	 */
	public static frmhosting mostCurrent;
	/**
	 * Becomes true once WaitForLayout has run the create step for the current layout. Each
	 * onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised. It decides
	 * whether processBA is built, and it is passed to activity_create as the first-time flag.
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
    public static WeakReference<Activity> previousOne;
    /**
     * Caches the subExists lookup. It stays null until the first key press, so the lookup runs
     * once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// processBA is built once per process. loadHtSubs registers this class's event subs on it,
		// and later instances reuse it.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "net.zalnetro.waiter", "net.zalnetro.waiter.frmhosting");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmhosting).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // The weak activityBA reference stays cleared until afterFirstLayout builds the BA for
        // this instance, so nothing reaches the old instance's views meanwhile.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also handed to the starter helper. Only when that call returns true is wl posted
        // here, with a 5 ms delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has been measured, then runs the create step once.
	 * Example: on the first run the width is 0, so it reposts; on the next run the width is 720,
	 * so the params are fixed, the flag is set and afterFirstLayout runs.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // If the instance was paused while waiting, polling stops and nothing reposts it.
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
	/**
	 * Builds the activity-level BA and its wrapper, creates the globals, raises activity_create
	 * with isFirst and then activity_resume. This order matters: _globals must create the view
	 * fields before LoadLayout in activity_create binds them.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.frmhosting");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter, so the views of this layout are numbered from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.frmhosting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // main's process globals are set up before this module's globals, because activity_create
        // reads main's colours and main._hosting.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmhosting) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have handed the front to another instance. In that case this one
		// skips the resume step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmhosting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Refreshes the options menu through reflection, so that menu items added during create
        // appear. The SDK check keeps the call away from API levels below 11.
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true handles the menu itself. With no items added, returning false
		// shows no menu.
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
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul. For example, an eventName of "MnuSave"
			// raises "mnusave_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
				
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the id of the action bar home item.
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
    // It returns true whatever the hook does, so the menu is always shown.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return frmhosting.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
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
		 * A null or True result from the sub consumes the key. False on the back key makes this
		 * code finish the activity itself and still consume the key. False on any other key
		 * returns false, so the platform handles it.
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
        // Works like onKeyDown without the back-key case: a null or True result from
        // activity_keyup consumes the key.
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
		// setIntent makes later getIntent calls return the newest intent instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the create step never ran, so no pause event is raised for a
        // screen whose subs never started.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmhosting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing. It is true after Finish from btn01 or btn02, or after the
        // back key.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops a pending WaitForLayout or ResumeMessage from acting on this
        // paused instance.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears previousOne, so a later onCreate does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here, so activity_resume runs after onResume
        	// returns and only while this instance is still in front.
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
		public void run() {
			// Skips the resume if the activity paused again or another instance took the front
			// before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmhosting) Resume **");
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
		// Raises "globals", which runs _globals and replaces every view field with a new, unbound
		// wrapper.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with its name and a granted flag; 0
        // is PackageManager.PERMISSION_GRANTED. Example: grant results [0, -1] raise (first, true)
        // and then (second, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
                            
        }
        
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls main.initializeProcessGlobals by reflection. Any failure is rethrown
            // unchecked, which stops the create step.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _head = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_title = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
/**
 * These four custom views each pair a label with a text field. view_by_lang sets their labels, and
 * activity_create and btn01 read and write their text.
 */
public net.zalnetro.waiter.texteditwithlabel _hostname = null;
public net.zalnetro.waiter.texteditwithlabel _databasename = null;
public net.zalnetro.waiter.texteditwithlabel _username = null;
public net.zalnetro.waiter.texteditwithlabel _password = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _option1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _option2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn01 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn02 = null;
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
// The layout must load first: it binds the wrappers created by _globals to real views, and every
// colour and text call below uses them.
mostCurrent._activity.LoadLayout("L_Hosting",mostCurrent.activityBA);
mostCurrent._activity.setColor(mostCurrent._main._backcolor);
mostCurrent._head.setColor(mostCurrent._main._headbackcolor);
mostCurrent._panel2.setColor(mostCurrent._main._footerbackcolor);
_view_by_lang();
// The fields show the settings main read from ConnectionToServer (or the last ones saved here).
mostCurrent._hostname._settext(mostCurrent._main._hosting.HostName);
mostCurrent._databasename._settext(mostCurrent._main._hosting.DatabaseName);
mostCurrent._username._settext(mostCurrent._main._hosting.UserName);
mostCurrent._password._settext(mostCurrent._main._hosting.Password);
// SType 0 checks option1 and SType 1 checks option2. Each check fires the pair logic below, which
// keeps the other box in step.
mostCurrent._option1.setChecked(mostCurrent._main._hosting.SType==0);
mostCurrent._option2.setChecked(mostCurrent._main._hosting.SType==1);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btn01_click() throws Exception{
// The server kind comes from option1 alone: checked gives 0, unchecked gives 1. It relies on the
// pair logic keeping exactly one box checked.
int _stype = 0;
if (mostCurrent._option1.getChecked()) { 
_stype = (int) (0);}
else {
_stype = (int) (1);};
// The third argument is CreateIfNecessary, so the database file is created in main._dblocation if
// it is missing. The connection is opened just for this write and closed right after it.
mostCurrent._main._sqldb.Initialize(mostCurrent._main._dblocation,"Database.db",anywheresoftware.b4a.keywords.Common.True);
// Values follow the placeholder order. Note that the database name field goes to the ServerName
// column and the host goes to ServerIPAddress. The statement has no Where clause, so it sets these
// columns in every row of ConnectionToServer.
mostCurrent._main._sqldb.ExecNonQuery2("Update [ConnectionToServer] Set [ServerIPAddress] = ?, [ServerName] = ?, [UserName] = ?, [UserPassword] = ?, [SType] = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._hostname._text()),(Object)(mostCurrent._databasename._text()),(Object)(mostCurrent._username._text()),(Object)(mostCurrent._password._text()),(Object)(_stype)}));
mostCurrent._main._sqldb.Close();
// main._hosting is updated only after the database write succeeds. Other modules see the new
// values without rereading the table.
mostCurrent._main._hosting.HostName = mostCurrent._hostname._text();
mostCurrent._main._hosting.DatabaseName = mostCurrent._databasename._text();
mostCurrent._main._hosting.UserName = mostCurrent._username._text();
mostCurrent._main._hosting.Password = mostCurrent._password._text();
mostCurrent._main._hosting.SType = _stype;
if (mostCurrent._main._xlang==0) { 
// The toast text follows main._xlang, and True gives the long toast duration.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تم حفظ إعدادات الإتصال بنجاح"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Connection Settings Were Saved Successfully"),anywheresoftware.b4a.keywords.Common.True);
 };
// Finish leads to activity_pause with UserClosed true, and the screen is not resumed.
mostCurrent._activity.Finish();
return "";
}
public static String  _btn02_click() throws Exception{
// Closes without writing. Edits in the fields are dropped, and main._hosting and the table keep
// their previous values.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Each activity instance gets new wrappers. They are empty until LoadLayout binds them to the
// views of the same names in "L_Hosting".
mostCurrent._head = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._l_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._hostname = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._databasename = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._username = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._password = new net.zalnetro.waiter.texteditwithlabel();
mostCurrent._option1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._option2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btn01 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn02 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
// option1 (MySQL) and option2 (SQL Server) work as a pair: one of the two is always checked.
public static String  _option1_checkedchange(boolean _checked) throws Exception{
// Trace: the user checks option1, so option2 is set to Not(True) = False. Option2's handler then
// sets option1 to Not(False) = True, which it already is, so the exchange settles after one round
// trip.
mostCurrent._option2.setChecked(anywheresoftware.b4a.keywords.Common.Not(_checked));
return "";
}
public static String  _option2_checkedchange(boolean _checked) throws Exception{
mostCurrent._option1.setChecked(anywheresoftware.b4a.keywords.Common.Not(_checked));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _view_by_lang() throws Exception{
// When xlang is 0, the xlang 0 texts are used and the labels are right-aligned and vertically
// centred. Otherwise English texts are used, and label gravity stays as the layout set it.
if (mostCurrent._main._xlang==0) { 
mostCurrent._l_title.setText(BA.ObjectToCharSequence("\u0645\u0632\u0627\u0645\u0646\u0629 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a"));
mostCurrent._hostname._setlabeltext("عنوان الخادم : ");
mostCurrent._databasename._setlabeltext("إسم قاعدة البيانات : ");
mostCurrent._username._setlabeltext("إسم المستخدم : ");
mostCurrent._password._setlabeltext("كلمة المرور : ");
mostCurrent._hostname._setlabelgravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._databasename._setlabelgravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._username._setlabelgravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._password._setlabelgravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._btn01.setText(BA.ObjectToCharSequence("حفظ"));
mostCurrent._btn02.setText(BA.ObjectToCharSequence("إلغاء الأمر"));
 }else {
mostCurrent._l_title.setText(BA.ObjectToCharSequence("Database Synchronization"));
mostCurrent._hostname._setlabeltext("Server Address : ");
mostCurrent._databasename._setlabeltext("Database Name : ");
mostCurrent._username._setlabeltext("User Name : ");
mostCurrent._password._setlabeltext("Password : ");
mostCurrent._btn01.setText(BA.ObjectToCharSequence("Save"));
mostCurrent._btn02.setText(BA.ObjectToCharSequence("Cancel"));
 };
// These run for both languages: the labels become white, and the password field masks its input.
mostCurrent._hostname._setlabeltextcolor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._databasename._setlabeltextcolor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._username._setlabeltextcolor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._password._setlabeltextcolor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._password._setpasswordmode(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
