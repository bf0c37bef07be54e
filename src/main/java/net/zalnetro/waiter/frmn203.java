/*
 * Runs an Android screen that edits one record of the ACC_Z table, with a name field and a printer
 * field, against SQLite, MySQL or SQL Server depending on settings held in main. The Android
 * callbacks at the top forward lifecycle, menu and key events through processBA to the static subs
 * further down. On the first completed layout, WaitForLayout calls afterFirstLayout, which
 * allocates the view wrappers in _globals and then raises activity_create and activity_resume in
 * that order. The static subs reach the views only through mostCurrent, and they share the statics
 * numrec, lras, ok and b_exit. Saving writes Ras, UserName and LastDate to row numrec, creating
 * the row first when numrec is 0, and carries a renamed section over to the Mensure column of
 * Stock_A and Stock_G.
 */
package net.zalnetro.waiter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Most state is static so that a recreated instance in the same process reuses processBA and the
 * flags below; per-instance state is limited to the layout, activityBA, the wrapper and the menu
 * list.
 */
public class frmn203 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so the static subs, which read every
	 * view through it, only work while an instance is in the foreground.
	 */
	public static frmn203 mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero width; it stops repeated polls from running
	 * afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; it decides whether onCreate builds
	 * processBA, and it is passed to activity_create as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Root view given to setContentView; its measured size is pinned once layout completes.
	 */
	BALayout layout;
	public static BA processBA;
    /**
     * Built per instance in afterFirstLayout; it stays null until then, which onResume relies on.
     */
    BA activityBA;
	ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and turned into real menu entries in onCreateOptionsMenu, in
     * the order the items were added.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both constants are read once in onCreate to choose the window features.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next non-first onCreate
     * finishes it so only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;

	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation in a process builds processBA, loads its sub table and sets the
		// density scale; later creations reuse all three.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "net.zalnetro.waiter", "net.zalnetro.waiter.frmn203");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmn203).");
				p.finish();
			}
		}
        // Hooks run before the window setup so they see the activity in the same state on every
        // creation.
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why this comes ahead
		// of the layout being attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// mostCurrent must be set before WaitForLayout runs, because the poll reads the layout
		// through it.
		mostCurrent = this;
        // The old activity-level BA is dropped here and replaced only once afterFirstLayout has
        // built the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for this instance so the poll carries on even after an earlier instance finished
		// its own layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper, and the first poll is posted 5 ms later only when
        // the helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has a real width. It then copies the measured height
     * and width into the layout params and calls afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // The poll ends quietly when layout was already handled or when no instance is
            // current, for example after a pause in between.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
		// A width of 0 means the view has not been measured yet, so the check is posted again
		// instead of going on.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		// The flag is set before the call so any poll still queued returns at once.
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Builds the activity-level BA and the ActivityWrapper and runs the startup events in a fixed
     * order: process globals, globals, activity_create and then activity_resume.
     */
    private void afterFirstLayout() {
        // An instance that was replaced while it waited for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.frmn203");
        // processBA keeps only a weak reference to this instance's BA, so it does not hold a
        // finished activity in memory.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter starts again at 0 before this instance creates any views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Clears any dialog-dismiss state left over from a previous instance.
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises its own SHELL and CREATE events and rebinds the wrapper before the
        // normal startup events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.frmn203", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals of the main module come first and this screen's Globals second;
        // activity_create needs the wrappers that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmn203) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen true, so any later onCreate in this process
		// takes the reuse branch.
		isFirst = false;
		// Checked again because this instance can stop being current while activity_create runs,
		// and the resume event is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmn203) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, the menu is rebuilt through reflection so items added during
        // activity_create appear; a failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
            // The action bar home button is enabled only when a handler sub for its click exists;
            // any reflection failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over building the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false when no items were added tells Android not to show a menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // The addToBar setting is applied through reflection on API 11 and above; a failure
            // leaves the item in the overflow menu and is printed.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so an item named Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id raises activity_actionbarhomeclick and is consumed; every other id goes to
    // the default handling.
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
    // The hook may change the menu, and the method returns true whatever the hook does, so the
    // menu is shown.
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
       // The event is raised only when the sub exists, so screens without it pay no cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Each menu item gets its own listener carrying the lowercased event name.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The sender passed to the event is the item's title, and the click is reported as
			// consumed.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returned class is passed to the custom fields' initialize calls in _creating_card as this
     * module.
     */
    public static Class<?> getObject() {
		return frmn203.class;
	}
	/**
	 * Both lookups are null until the first key event and then fixed for the life of the instance,
	 * so each sub is looked up only once.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any sub is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above, Back is consumed at once and its KeyPress event runs later
            // through the handler; every other key is handled synchronously.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK&& android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		// Reached when no KeyPress sub exists or when runDirectly returned false.
		return super.onKeyDown(keyCode, event);
        
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key. A false result on Back
         * finishes the activity and also consumes the key. A false result on any other key returns
         * false so the default handling runs.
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Mirrors onKeyDown for KeyUp, but without the delayed path and without finishing on Back.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it and not the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built the wrapper raises no events.
        if (_activity == null)
            return;
		// Open dialogs are dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmn203) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is true when the activity is finishing, so activity_pause can tell a close
        // apart from a plain pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops queued ResumeMessage and WaitForLayout runs that belong to
        // this instance.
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
		// The reference is dropped when any instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		// The instance becomes current again before the resume message is posted, because
		// ResumeMessage checks it.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Resume is delivered through the handler with a weak reference to the instance, and it is
     * raised only if that instance is still current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// A pause, or another instance taking over before the message runs, cancels the
			// resume.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (frmn203) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first; the hook then receives only the request and result
		// codes, without the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising globals runs _globals, which allocates fresh wrappers and resets this screen's
		// statics.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // One permission event is raised for each requested permission, and its flag is true when
        // the matching grant result equals 0.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Finds the main module by the application package name and calls its initializeProcessGlobals
     * through reflection; any failure is rethrown unchecked, which stops afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The view wrappers are allocated empty in _globals before activity_create loads the L_FrmCard1
 * layout.
 */
public anywheresoftware.b4a.objects.LabelWrapper _l_title = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtext1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _head = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_close = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_new = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_save = null;
/**
 * Built by code in _creating_card rather than by the layout, and placed inside the scroll view's
 * panel.
 */
public net.zalnetro.waiter.texteditwithlabel _ras = null;
public net.zalnetro.waiter.texteditwithlabel _username = null;
/**
 * Number of the ACC_Z row being edited; 0 means a new card that has no row yet, and _s_save
 * replaces it with the number of the row it creates.
 */
public static int _numrec = 0;
/**
 * Result flag shared by the button handlers, _s_save and _sub_close; _s_save sets it to false when
 * the name is empty, and a Cancel choice sets it to false as well.
 */
public static boolean _ok = false;
/**
 * Section name as last loaded or saved; _s_save compares it with the field to detect a rename.
 */
public static String _lras = "";
/**
 * Only one of the three cursors is used, chosen by DataBaseType and hosting.SType in _fill_card.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
public net.zalnetro.libs.MYSQLCursor _mycur1 = null;
public net.zalnetro.libs.MSSQLCursor _mscur1 = null;
/**
 * True once a close went ahead; _activity_keypress then lets Back through without asking again.
 */
public static boolean _b_exit = false;
/**
 * Of these module references, the code here reads only _main and _mod1.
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
 * Loads the layout, applies the colours and title, and opens the connection chosen by DataBaseType
 * and hosting.SType: True uses SQLite, False with SType 0 uses mysqldb, and False with SType 1
 * uses mssqldb. A failed open closes the screen before the card is built.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
 //BA.debugLine="Activity.LoadLayout(\"L_FrmCard1\")";
mostCurrent._activity.LoadLayout("L_FrmCard1",mostCurrent.activityBA);
 //BA.debugLine="Activity.Color=Backcolor";
mostCurrent._activity.setColor(mostCurrent._main._backcolor);
 //BA.debugLine="Head.Color=HeadBackColor";
mostCurrent._head.setColor(mostCurrent._main._headbackcolor);
 //BA.debugLine="If xlang=0 Then";
if (mostCurrent._main._xlang==0) {
 //BA.debugLine="L_title.Text=\"\u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u0642\u0633\u0645\"";
mostCurrent._l_title.setText(BA.ObjectToCharSequence("\u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u0642\u0633\u0645"));
 }else {
 //BA.debugLine="L_title.Text=\"Section Card\"";
mostCurrent._l_title.setText(BA.ObjectToCharSequence("Section Card"));
 };
 //BA.debugLine="Btn_Close.SetBackgroundImage(Images_service(5))";
mostCurrent._btn_close.SetBackgroundImage(mostCurrent._main._images_service[5].getObject());
 //BA.debugLine="Btn_New.SetBackgroundImage(Images_service(0))";
mostCurrent._btn_new.SetBackgroundImage(mostCurrent._main._images_service[0].getObject());
 //BA.debugLine="Btn_Save.SetBackgroundImage(Images_service(14))";
mostCurrent._btn_save.SetBackgroundImage(mostCurrent._main._images_service[14].getObject());
 //BA.debugLine="If DataBaseType=True  And SQLDB.IsInitialized=Fal";
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._sqldb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="SQLDB=mod1.Open_SQLite_Database(Me,SQLDB)";
mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
 }else if(mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==0 && mostCurrent._main._mysqldb.isClosed()==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="If mod1.Open_Database(Me)=False Then";
if (mostCurrent._mod1._open_database(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
// Returning here also leaves numrec and b_exit as they were.
if (true) return "";
 };
 }else if(mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==1 && mostCurrent._main._mssqldb.isClosed()==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="If mod1.Open_Database(Me)=False Then";
if (mostCurrent._mod1._open_database(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
if (true) return "";
 };
 };
 //BA.debugLine="numrec=t_numrec";
_numrec = mostCurrent._main._t_numrec;
 //BA.debugLine="Creating_card";
_creating_card();
 //BA.debugLine="Fill_card";
_fill_card();
 //BA.debugLine="b_exit=False";
_b_exit = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="End Sub";
return "";
}
/**
 * For Back with b_exit false, the result is the inverse of _sub_close. A close returns false, and
 * runDirectly then finishes and consumes the key. A Cancel returns true and the screen stays open.
 * Other keys return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
 //BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean";
 //BA.debugLine="If KeyCode = KeyCodes.KEYCODE_BACK Then";
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
 //BA.debugLine="If b_exit=False Then";
if (_b_exit==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Return Not(Sub_Close)";
if (true) return anywheresoftware.b4a.keywords.Common.Not(_sub_close());
 };
 };
 //BA.debugLine="End Sub";
return false;
}
/**
 * All three connections are closed whichever database type is in use; _activity_resume reopens
 * only the one the settings select.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="SQLDB.Close";
mostCurrent._main._sqldb.Close();
 //BA.debugLine="mysqldb.CloseConnection";
mostCurrent._main._mysqldb.CloseConnection();
 //BA.debugLine="mssqldb.CloseConnection";
mostCurrent._main._mssqldb.CloseConnection();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Uses the same open checks as _activity_create but has no early return. On first start it runs
 * right after create, and the IsInitialized and isClosed checks stop a second open.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="If DataBaseType=True And SQLDB.IsInitialized=False";
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._sqldb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="SQLDB=mod1.Open_SQLite_Database(Me,SQLDB)";
mostCurrent._main._sqldb = mostCurrent._mod1._open_sqlite_database(mostCurrent.activityBA,mostCurrent._main._sqldb);
 }else if(mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==0 && mostCurrent._main._mysqldb.isClosed()==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="If mod1.Open_Database(Me)=False Then";
if (mostCurrent._mod1._open_database(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 };
 }else if(mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._hosting.SType==1 && mostCurrent._main._mssqldb.isClosed()==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="If mod1.Open_Database(Me)=False Then";
if (mostCurrent._mod1._open_database(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * b_exit records whether the close went ahead, which decides how a later Back press is handled.
 */
public static String  _btn_close_click() throws Exception{
 //BA.debugLine="Sub Btn_Close_Click";
 //BA.debugLine="b_exit=False";
_b_exit = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="b_exit=Sub_Close";
_b_exit = _sub_close();
 //BA.debugLine="End Sub";
return "";
}
/**
 * When the Users_Check(0) flag is true, a three-way dialog runs. POSITIVE saves, CANCEL keeps the
 * current card, and the remaining answer continues without saving. A save that finds an empty name
 * also leaves ok false and so keeps the card.
 */
public static String  _btn_new_click() throws Exception{
 //BA.debugLine="Sub Btn_New_Click";
 //BA.debugLine="ok=True";
_ok = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="If main.Users_Check(0)=True  Then";
if (mostCurrent._main._users_check[(int) (0)]==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="If xlang=0 Then";
if (mostCurrent._main._xlang==0) { 
 //BA.debugLine="Select Case Msgbox2(\"\u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0644\u062d\u0641\u0638 \u0641\u0628\u0644 \u0625\u0646\u0634\u0627\u0621 \u0628\u0637\u0627\u0642\u0629 \u062c\u062f\u064a\u062f\u0629 \u061f\"";
switch (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0644\u062d\u0641\u0638 \u0641\u0628\u0644 \u0625\u0646\u0634\u0627\u0621 \u0628\u0637\u0627\u0642\u0629 \u062c\u062f\u064a\u062f\u0629 \u061f"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"\u0646\u0639\u0645","\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0623\u0645\u0631","\u0644\u0627",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)) {
// Saving may set ok to false on an empty name, which also stops the new card.
case anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE: {
 //BA.debugLine="S_Save";
_s_save();
 break; }
// The third button falls through with ok still true, so the card is cleared without saving.
case anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL: {
 //BA.debugLine="ok=False";
_ok = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
 }else {
 //BA.debugLine="Select Case Msgbox2(\"Do You Want To Save Before";
switch (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do You Want To Save Before Creating A New Card ?"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)) {
case anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE: {
 //BA.debugLine="S_Save";
_s_save();
 break; }
case anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL: {
 //BA.debugLine="ok=False";
_ok = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
// A true ok resets numrec to 0 and refills the empty form; Save is enabled after Fill_card so that
// it overrides the value Enabled_Buttons set there.
;
 };
 };
 //BA.debugLine="If ok=True Then";
if (_ok==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="numrec=0";
_numrec = (int) (0);
 //BA.debugLine="Fill_card";
_fill_card();
 //BA.debugLine="Btn_Save.Enabled=True";
mostCurrent._btn_save.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The toast appears only when the save got past the empty-name check; an xlang other than 0 or 1
 * shows no toast.
 */
public static String  _btn_save_click() throws Exception{
 //BA.debugLine="Sub Btn_Save_Click";
 //BA.debugLine="ok=True";
_ok = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="S_Save";
_s_save();
 //BA.debugLine="If xlang=0  And ok=True Then";
if (mostCurrent._main._xlang==0 && _ok==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="ToastMessageShow(\"\u062a\u0645 \u062d\u0641\u0638 \u0627\u0644\u0628\u0637\u0627\u0642\u0629 \u0628\u0646\u062c\u0627\u062d\",True)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0645 \u062d\u0641\u0638 \u0627\u0644\u0628\u0637\u0627\u0642\u0629 \u0628\u0646\u062c\u0627\u062d"),anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._main._xlang==1 && _ok==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="ToastMessageShow(\"Card Was Saved Successfully\",T";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Card Was Saved Successfully"),anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds the two custom fields from the size of the template EdText1. Both take its width, height
 * and text size and a 50-character limit. Ras sits at iTop and UserName directly below it. For
 * example, with iTop 10 and height 50, the fields start at 10 and 60 and the panel is 60+50+10 =
 * 120 high, so the bottom margin equals the top one.
 */
public static String  _creating_card() throws Exception{
// Locals are declared up front and assigned from EdText1 below.
int _itop = 0;
int _height = 0;
int _secondtop = 0;
 //BA.debugLine="Sub Creating_card";
 //BA.debugLine="Ras.initialize(Activity,\"Ras\")";
mostCurrent._ras._initialize(mostCurrent.activityBA,getObject(),"Ras");
 //BA.debugLine="UserName.Initialize(Activity,\"UserName\")";
mostCurrent._username._initialize(mostCurrent.activityBA,getObject(),"UserName");
 //BA.debugLine="Dim iTop,height As Int";
_itop = 0;
// In both AddToActivity calls the second argument stays iTop, while the third moves from iTop to
// secondTop.
_height = 0;
 //BA.debugLine="iTop=EdText1.Top";
_itop = mostCurrent._edtext1.getTop();
 //BA.debugLine="height=EdText1.Height";
_height = mostCurrent._edtext1.getHeight();
 //BA.debugLine="Ras.AddToActivity(scrollview1.Panel,iTop,iTop,Ed";
mostCurrent._ras._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.objects.ActivityWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_itop,_itop,mostCurrent._edtext1.getWidth(),_height);
 //BA.debugLine="secondTop=iTop+height";
_secondtop = (int) (_itop+_height);
 //BA.debugLine="UserName.AddToActivity(scrollview1.Panel,iTop,sec";
mostCurrent._username._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.objects.ActivityWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._scrollview1.getPanel().getObject()))),_itop,_secondtop,mostCurrent._edtext1.getWidth(),_height);
 //BA.debugLine="scrollview1.Panel.Height=secondTop+height+iTop";
mostCurrent._scrollview1.getPanel().setHeight((int) (_secondtop+_height+_itop));
 //BA.debugLine="If xlang=0 Then";
if (mostCurrent._main._xlang==0) { 
 //BA.debugLine="Ras.SetLabelText(\"\u0625\u0633\u0645 \u0627\u0644\u0642\u0633\u0645 : \")";
mostCurrent._ras._setlabeltext("\u0625\u0633\u0645 \u0627\u0644\u0642\u0633\u0645 : ");
 //BA.debugLine="UserName.SetLabelText(\"\u0637\u0627\u0628\u0639\u0629 \u0627\u0644\u0642\u0633\u0645 : \")";
mostCurrent._username._setlabeltext("\u0637\u0627\u0628\u0639\u0629 \u0627\u0644\u0642\u0633\u0645 : ");
 }else {
 //BA.debugLine="Ras.SetLabelText(\"Section Name : \")";
mostCurrent._ras._setlabeltext("Section Name : ");
 //BA.debugLine="UserName.SetLabelText(\"Section Printer : \")";
mostCurrent._username._setlabeltext("Section Printer : ");
 };
 //BA.debugLine="Ras.SetTextSize(EdText1.TextSize)";
mostCurrent._ras._settextsize(mostCurrent._edtext1.getTextSize());
 //BA.debugLine="UserName.SetTextSize(EdText1.TextSize)";
mostCurrent._username._settextsize(mostCurrent._edtext1.getTextSize());
 //BA.debugLine="Ras.SetTextLength(50)";
mostCurrent._ras._settextlength((int) (50));
 //BA.debugLine="UserName.SetTextLength(50)";
mostCurrent._username._settextlength((int) (50));
 //BA.debugLine="Ras.SetHint=Ras.LabelText";
mostCurrent._ras._sethint(mostCurrent._ras._labeltext());
 //BA.debugLine="UserName.SetHint=UserName.LabelText";
mostCurrent._username._sethint(mostCurrent._username._labeltext());
 //BA.debugLine="End Sub";
return "";
}
/**
 * Save follows main._new_edit and New follows entry 145 of main._users_checkl; this runs after
 * every fill, so loading a card resets both buttons.
 */
public static String  _enabled_buttons() throws Exception{
 //BA.debugLine="Sub Enabled_Buttons";
 //BA.debugLine="Btn_Save.Enabled=main.New_Edit";
mostCurrent._btn_save.setEnabled(mostCurrent._main._new_edit);
 //BA.debugLine="Btn_New.Enabled=main.Users_Checkl(145)";
mostCurrent._btn_new.setEnabled(mostCurrent._main._users_checkl[145]);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Clears both fields and lras, then reads row numrec from the backend chosen by DataBaseType and
 * hosting.SType and copies the first row found. When no row matches, the fields and lras stay
 * empty, so the next save will not rename any stock entries. The cursor is closed in each branch
 * and the button states are set at the end.
 */
public static String  _fill_card() throws Exception{
 //BA.debugLine="Sub Fill_Card";
 //BA.debugLine="Ras.Text=\"\"";
mostCurrent._ras._settext("");
 //BA.debugLine="UserName.Text=\"\"";
mostCurrent._username._settext("");
 //BA.debugLine="lras=\"\"";
_lras = "";
 //BA.debugLine="If  DataBaseType=True Then";
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="cur1=SQLDB.ExecQuery(\"SELECT * FROM [ACC_Z] Whe";
mostCurrent._cur1.setObject((android.database.Cursor)(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM [ACC_Z] Where [Number] = "+BA.NumberToString(_numrec))));
 //BA.debugLine="If  cur1.RowCount>0 Then";
if (mostCurrent._cur1.getRowCount()>0) { 
 //BA.debugLine="cur1.Position=0";
mostCurrent._cur1.setPosition((int) (0));
 //BA.debugLine="lras=cur1.GetString(\"Ras\")";
_lras = mostCurrent._cur1.GetString("Ras");
 //BA.debugLine="Ras.Text=cur1.GetString(\"Ras\")";
mostCurrent._ras._settext(mostCurrent._cur1.GetString("Ras"));
 //BA.debugLine="UserName.Text=cur1.GetString(\"UserName\")";
mostCurrent._username._settext(mostCurrent._cur1.GetString("UserName"));
 };
 //BA.debugLine="cur1.Close";
mostCurrent._cur1.Close();
 }else {
 //BA.debugLine="If main.hosting.SType=0 Then";
if (mostCurrent._main._hosting.SType==0) { 
 //BA.debugLine="mycur1=mysqldb.ExecQuery(\"SELECT * FROM ACC_Z W";
mostCurrent._mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM ACC_Z Where Number = "+BA.NumberToString(_numrec));
 //BA.debugLine="If  mycur1.RowCount>0 Then";
if (mostCurrent._mycur1.RowCount()>0) { 
 //BA.debugLine="mycur1.Position=0";
mostCurrent._mycur1.Position((int) (0));
 //BA.debugLine="lras=mycur1.GetString(\"Ras\")";
_lras = mostCurrent._mycur1.GetString("Ras");
 //BA.debugLine="Ras.Text=mycur1.GetString(\"Ras\")";
mostCurrent._ras._settext(mostCurrent._mycur1.GetString("Ras"));
 //BA.debugLine="UserName.Text=mycur1.GetString(\"UserName\")";
mostCurrent._username._settext(mostCurrent._mycur1.GetString("UserName"));
 };
 //BA.debugLine="mycur1.Close";
mostCurrent._mycur1.Close();
 }else {
 //BA.debugLine="mscur1=mssqldb.ExecQuery(\"SELECT * FROM ACC_Z W";
mostCurrent._mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM ACC_Z Where Number = "+BA.NumberToString(_numrec));
 //BA.debugLine="If  mscur1.RowCount>0 Then";
if (mostCurrent._mscur1.RowCount()>0) { 
 //BA.debugLine="mscur1.Position=0";
mostCurrent._mscur1.Position((int) (0));
 //BA.debugLine="lras=mscur1.GetString(\"Ras\")";
_lras = mostCurrent._mscur1.GetString("Ras");
 //BA.debugLine="Ras.Text=mscur1.GetString(\"Ras\")";
mostCurrent._ras._settext(mostCurrent._mscur1.GetString("Ras"));
 //BA.debugLine="UserName.Text=mscur1.GetString(\"UserName\")";
mostCurrent._username._settext(mostCurrent._mscur1.GetString("UserName"));
 };
 //BA.debugLine="mscur1.Close";
mostCurrent._mscur1.Close();
 };
 };
 //BA.debugLine="Enabled_buttons";
_enabled_buttons();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs once per instance through initializeGlobals before activity_create, so each new instance
 * starts with fresh wrappers and with numrec, ok, lras and b_exit reset.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Sub Globals";
 //BA.debugLine="Private L_Title As Label";
mostCurrent._l_title = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private EdText1 As EditText";
mostCurrent._edtext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private Head As Panel";
mostCurrent._head = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private Panel1 As Panel";
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private ScrollView1 As ScrollView";
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
 //BA.debugLine="Private Btn_Close As Button";
mostCurrent._btn_close = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private Btn_New As Button";
mostCurrent._btn_new = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private Btn_Save As Button";
mostCurrent._btn_save = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private Ras As TextEditWithLabel";
mostCurrent._ras = new net.zalnetro.waiter.texteditwithlabel();
 //BA.debugLine="Private UserName As TextEditWithLabel";
mostCurrent._username = new net.zalnetro.waiter.texteditwithlabel();
 //BA.debugLine="Dim numrec As Int";
_numrec = 0;
 //BA.debugLine="Dim ok As Boolean";
_ok = false;
 //BA.debugLine="Dim lras As String";
_lras = "";
 //BA.debugLine="Dim cur1 As Cursor";
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="Private mycur1 As MYSQLCursor";
mostCurrent._mycur1 = new net.zalnetro.libs.MYSQLCursor();
 //BA.debugLine="Private mscur1 As MSSQLCursor";
mostCurrent._mscur1 = new net.zalnetro.libs.MSSQLCursor();
 //BA.debugLine="Dim b_exit As Boolean";
_b_exit = false;
 //BA.debugLine="End Sub";
return "";
}
/**
 * This screen has no process-wide state of its own.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Opens the network link and stamps the current time. An empty or blank name shows a message, sets
 * ok to false and writes nothing. Otherwise it creates an empty row when numrec is 0 and updates
 * Ras, UserName and LastDate in that row. If a non-empty earlier name differs from the new one,
 * Stock_A and Stock_G rows whose Mensure holds the old name are changed, so Kitchen renamed to Bar
 * moves those rows to Bar. Close_Net runs on both paths.
 */
public static String  _s_save() throws Exception{
// The timestamp text comes from mod1.Get_Date and is written as LastDate.
String _str_datetime = "";
 //BA.debugLine="Sub S_Save";
mostCurrent._mod1._open_net(mostCurrent.activityBA);
 //BA.debugLine="Dim str_datetime As String";
_str_datetime = "";
 //BA.debugLine="str_datetime=mod1.Get_Date(DateTime.Now)";
_str_datetime = mostCurrent._mod1._get_date(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="If Ras.Text.Trim.Equals(\"\") Then";
if (mostCurrent._ras._text().trim().equals("")) { 
 //BA.debugLine="If xlang=0 Then";
if (mostCurrent._main._xlang==0) { 
 //BA.debugLine="Msgbox(\"\u0623\u062f\u062e\u0644 \u0625\u0633\u0645 \u0627\u0644\u0642\u0633\u0645 \u0623\u0648\u0644\u0627\u064b\",L_Title.Text)";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0623\u062f\u062e\u0644 \u0625\u0633\u0645 \u0627\u0644\u0642\u0633\u0645 \u0623\u0648\u0644\u0627\u064b"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 }else {
 //BA.debugLine="Msgbox(\"Type Section Code !\",L_Title.Text)";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Type Section Code !"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),mostCurrent.activityBA);
 };
 //BA.debugLine="ok=False";
_ok = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //BA.debugLine="If numrec=0 Then";
if (_numrec==0) { 
 //BA.debugLine="numrec=mod1.Add_Rec_Empty(Me,9,\"ACC_Z\")";
_numrec = mostCurrent._mod1._add_rec_empty(mostCurrent.activityBA,(byte) (9),"ACC_Z");
 };
 //BA.debugLine="If  DataBaseType=True Then";
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="mod1.sqlite_data_update(Me,\"ACC_Z\",Array As Stri";
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"ACC_Z",new String[]{"Ras","UserName","LastDate"},new String[]{mostCurrent._ras._text(),mostCurrent._username._text(),_str_datetime}," Where [Number] = "+BA.NumberToString(_numrec));
 }else {
 //BA.debugLine="mod1.Data_Update(Me,\"ACC_Z\",\"Ras = '\"&Ras.Text&\"'";
mostCurrent._mod1._data_update(mostCurrent.activityBA,"ACC_Z","Ras = '"+mostCurrent._ras._text().replace("'", "''")+"', UserName = '"+mostCurrent._username._text().replace("'", "''")+"', LastDate = '"+_str_datetime+"'"," Where Number = "+BA.NumberToString(_numrec));
 };
 //BA.debugLine="main.Is_Save=True";
mostCurrent._main._is_save = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="If not(lras.Equals(\"\")) And Not(lras.Equals(Ras.T";
if (anywheresoftware.b4a.keywords.Common.Not(_lras.equals("")) && anywheresoftware.b4a.keywords.Common.Not(_lras.equals(mostCurrent._ras._text()))) { 
 //BA.debugLine="If  DataBaseType=True Then";
if (mostCurrent._main._databasetype==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="mod1.sqlite_data_update(Me,\"Stock_A\",Array As St";
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Stock_A",new String[]{"Mensure"},new String[]{mostCurrent._ras._text()}," Where [Mensure] = '"+_lras.replace("'", "''")+"'");
 //BA.debugLine="mod1.sqlite_data_update(Me,\"Stock_G\",Array As St";
mostCurrent._mod1._sqlite_data_update(mostCurrent.activityBA,"Stock_G",new String[]{"Mensure"},new String[]{mostCurrent._ras._text()}," Where [Mensure] = '"+_lras.replace("'", "''")+"'");
 }else {
 //BA.debugLine="mod1.Data_Update(Me,\"Stock_A\",\"Mensure = '\"&Ras.";
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Stock_A","Mensure = '"+mostCurrent._ras._text().replace("'", "''")+"'"," Where Mensure = '"+_lras.replace("'", "''")+"'");
 //BA.debugLine="mod1.Data_Update(Me,\"Stock_G\",\"Mensure = '\"&Ras.";
mostCurrent._mod1._data_update(mostCurrent.activityBA,"Stock_G","Mensure = '"+mostCurrent._ras._text().replace("'", "''")+"'"," Where Mensure = '"+_lras.replace("'", "''")+"'");
 };
 };
 //BA.debugLine="lras=Ras.Text";
_lras = mostCurrent._ras._text();
 };
 //BA.debugLine="mod1.Close_Net";
mostCurrent._mod1._close_net(mostCurrent.activityBA);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Returns true when the screen is being closed. When the Users_Check(3) flag is true, a dialog
 * runs: POSITIVE saves and closes unless the save set ok to false, CANCEL stays, and the remaining
 * answer closes without saving. When the flag is false, the screen closes at once without asking.
 */
public static boolean  _sub_close() throws Exception{
 //BA.debugLine="Sub Sub_Close As Boolean";
 //BA.debugLine="ok=True";
_ok = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="If main.Users_Check(3)=True  Then";
if (mostCurrent._main._users_check[(int) (3)]==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="If xlang=0 Then";
if (mostCurrent._main._xlang==0) { 
 //BA.debugLine="Select Case Msgbox2(\"\u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0644\u062d\u0641\u0638 \u0642\u0628\u0644 \u0627\u0644\u0625\u063a\u0644\u0627\u0642 \u061f\"";
switch (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0644\u062d\u0641\u0638 \u0642\u0628\u0644 \u0627\u0644\u0625\u063a\u0644\u0627\u0642 \u061f"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"\u0646\u0639\u0645","\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0623\u0645\u0631","\u0644\u0627",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)) {
// A save that fails the empty-name check leaves ok false, so the screen stays open.
case anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE: {
 //BA.debugLine="S_Save";
_s_save();
 break; }
case anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL: {
 //BA.debugLine="ok=False";
_ok = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
// b_exit mirrors ok, and Finish is called only when ok is still true.
;
 }else {
 //BA.debugLine="Select Case Msgbox2(\"Do You Want To Save Before";
switch (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do You Want To Save Before Closing ?"),BA.ObjectToCharSequence(mostCurrent._l_title.getText()),"Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)) {
case anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE: {
 //BA.debugLine="S_Save";
_s_save();
 break; }
case anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL: {
 //BA.debugLine="ok=False";
_ok = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
 };
 //BA.debugLine="b_exit=ok";
_b_exit = _ok;
 //BA.debugLine="If ok=True Then Activity.Finish";
if (_ok==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();};
 }else {
 //BA.debugLine="b_exit=ok";
_b_exit = _ok;
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 };
 //BA.debugLine="Return b_exit";
if (true) return _b_exit;
 //BA.debugLine="End Sub";
return false;
}
}
