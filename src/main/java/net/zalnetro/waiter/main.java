/*
 * Launcher screen that sets up process-wide state, reads the app's local SQLite settings and then
 * hands off to the right next screen. onCreate builds the process BA once and a blank layout, and
 * WaitForLayout polls until the layout has a size before afterFirstLayout runs. That method resets
 * all shared globals and raises activity_create, which calls _loading to prepare folders, copy
 * seed files, read connection and file settings, load fonts and images and work out screen
 * scaling. _loading then finishes this activity and starts FrmNew, Files or Menu. The many public
 * static fields are the shared state that the other screens read and write, and the lifecycle
 * overrides pass platform callbacks on as hooks and events.
 */
package net.zalnetro.waiter;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance now in the foreground. onCreate and onResume set it and onPause clears it.
	 * WaitForLayout, afterFirstLayout and ResumeMessage compare against it so that work queued for
	 * a replaced instance does nothing.
	 */
	public static main mostCurrent;
	/**
	 * Static flag, reset to false on every onCreate. WaitForLayout sets it once the layout has a
	 * real width, which stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process. It decides
	 * whether onCreate builds processBA, and it is passed to activity_create as the first-time
	 * argument.
	 */
	static boolean isFirst = true;
    /**
     * Guard that makes initializeProcessGlobals reset the shared globals only once per process,
     * even though afterFirstLayout calls it on every create.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created only on the first onCreate. Every hook, event and sub
	 * lookup in this class goes through it, so it must exist before any other callback runs.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher tied to this activity's layout. It is null until afterFirstLayout,
	 * and onResume uses that null to tell an instance that is still creating.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes it if
     * it is still alive and is not the new instance. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether activity_keypress exists. null means not yet asked, so the lookup
     * runs once and later key presses reuse it.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
        public static TypefaceWrapper _tahoma_normal = null;
public static TypefaceWrapper _tahoma_bold = null;
/**
 * Remote server settings, filled by _loading from the first row of ConnectionToServer.
 */
public static main._shosting _hosting = null;
public static String _dataname = "";
public static String _datafile = "";
public static String _devicelang = "";
public static double _msolm = 0;
public static double _tsolm = 0;
/**
 * _scale, _resize and _reheight are worked out together in _loading from the physical screen size.
 * See the thresholds there.
 */
public static double _scale = 0;
public static double _resize = 0;
public static double _reheight = 0;
public static String _stitle = "";
/**
 * Folder paths under DSG/Waiter. _loading sets them on external storage when it is writable,
 * otherwise on internal storage.
 */
public static String _dblocation = "";
public static String _bklocation = "";
public static String _tplocation = "";
public static String _sprice1 = "";
public static String _sprice2 = "";
public static String _noinv = "";
public static String _f_date = "";
public static String _t_date = "";
public static String[] _sld = null;
public static boolean _databasetype = false;
public static boolean _new_edit = false;
public static boolean _is_save = false;
public static boolean _passgo = false;
/**
 * Set to true by _loading just before it starts FrmNew, which happens when no data files are
 * registered.
 */
public static boolean _xmain = false;
public static String _tmensure = "";
public static String _tstock = "";
public static String _sqty1 = "";
public static String _sqty2 = "";
public static String _pricetype = "";
public static String _view_file = "";
public static String _tcode = "";
public static String _tname = "";
public static String _tcoder = "";
public static String _tgroup = "";
public static String _tmoney = "";
public static String _tcolor = "";
public static String _ttpay = "";
/**
 * Language selector. _loading sets it to 0 when the device language is AR and to 1 otherwise, and
 * stores it in ConnectionToServer. The backup toast shows the Arabic text only when it is 0.
 */
public static int _xlang = 0;
public static int _t_numrec = 0;
public static int _t_numinv = 0;
public static int _nump = 0;
public static int _fofo = 0;
public static int _users_number = 0;
public static String _users_username = "";
/**
 * Sized 170 in _process_globals. _loading fills index 0 from the Code column and indexes 1 to 169
 * from columns U1 to U169, so every index is used.
 */
public static boolean[] _users_checkl = null;
/**
 * Sized 101. _loading fills indexes 1 to 100 from Emp_Users columns U1 to U100, and index 0 is not
 * written there.
 */
public static boolean[] _users_empchk = null;
/**
 * Sized 40. _loading reads index 2 to decide whether to make the daily backup copy of the data
 * file.
 */
public static boolean[] _users_check = null;
public static String _users_stock = "";
public static String _users_group = "";
public static String _users_kind = "";
public static String _users_money = "";
public static String _users_rmzmoney = "";
public static double _users_solm = 0;
public static String _users_money1 = "";
public static String _users_rmzmoney1 = "";
public static double _users_solm1 = 0;
public static String _users_saleprice = "";
public static String _users_salepricee = "";
public static String _users_purprice = "";
public static String _users_purpricee = "";
public static String _users_weekend = "";
/**
 * _users_text04 is set by _loading to the IMAGES folder, where logo.jpg is copied.
 */
public static String _users_code1 = "";
public static String _users_name1 = "";
public static String _users_code2 = "";
public static String _users_name2 = "";
public static String _users_code3 = "";
public static String _users_name3 = "";
public static String _users_code4 = "";
public static String _users_name4 = "";
public static String _users_code5 = "";
public static String _users_name5 = "";
public static String _users_code6 = "";
public static String _users_name6 = "";
public static String _users_code7 = "";
public static String _users_name7 = "";
public static String _users_code8 = "";
public static String _users_name8 = "";
public static String _users_code9 = "";
public static String _users_name9 = "";
public static String _users_code10 = "";
public static String _users_name10 = "";
public static String _users_code11 = "";
public static String _users_name11 = "";
public static String _users_code12 = "";
public static String _users_name12 = "";
public static String _users_code13 = "";
public static String _users_name13 = "";
public static String _users_code14 = "";
public static String _users_name14 = "";
public static int _users_numcode1 = 0;
public static int _users_numcode2 = 0;
public static int _users_numcode3 = 0;
public static int _users_numcode4 = 0;
public static int _users_numcode5 = 0;
public static int _users_numcode6 = 0;
public static int _users_numcode7 = 0;
public static int _users_numcode8 = 0;
public static int _users_numcode9 = 0;
public static int _users_numcode10 = 0;
public static int _users_numcode11 = 0;
public static int _users_numcode12 = 0;
public static int _users_numcode13 = 0;
public static int _users_numcode14 = 0;
public static String _users_title1 = "";
public static String _users_title2 = "";
public static String _users_title3 = "";
public static byte _users_digits = (byte)0;
public static String _users_database = "";
public static String _users_text01 = "";
public static String _users_text02 = "";
public static String _users_text03 = "";
public static String _users_text04 = "";
public static String _users_text05 = "";
public static String _users_text06 = "";
public static String _users_text07 = "";
public static String _users_text08 = "";
public static String _users_text09 = "";
public static String _users_text10 = "";
public static String _users_text11 = "";
public static String _users_text12 = "";
public static String _users_text13 = "";
public static String _users_text14 = "";
public static String _users_text15 = "";
public static String _users_text16 = "";
public static String _users_text17 = "";
public static String _users_text18 = "";
public static String _users_text19 = "";
public static String _users_text20 = "";
public static int _users_acc_t_num1 = 0;
public static int _users_acc_t_num5 = 0;
public static int _users_acc_t_num6 = 0;
public static double _users_acc_t_amount1 = 0;
public static double _users_acc_t_amount5 = 0;
public static double _users_acc_t_amount6 = 0;
public static String _users_acc_t_note2 = "";
public static String _users_acc_t_note3 = "";
public static String _users_acc_t_note4 = "";
public static String _users_acc_t_note5 = "";
public static String _users_acc_t_note6 = "";
public static String _users_acc_t_numdoc2 = "";
public static String _users_acc_t_numdoc3 = "";
public static String _users_acc_t_numdoc4 = "";
public static String _users_acc_t_numdoc6 = "";
public static String[] _users_acc_t_users_header = null;
public static String[] _users_acc_t_users_footer = null;
public static int _users_acc_t_year = 0;
public static int _users_acc_t_invdigit = 0;
public static String _tusers_acc_t_invdigit = "";
public static double _stock_a_fnum1 = 0;
public static double _stock_a_fnum2 = 0;
public static double _stock_a_numin1 = 0;
public static double _stock_a_numin2 = 0;
public static double _stock_a_numout1 = 0;
public static double _stock_a_numout2 = 0;
public static double _stock_a_numnow1 = 0;
public static double _stock_a_numnow2 = 0;
public static double _stock_a_ufnum1 = 0;
public static double _stock_a_ufnum2 = 0;
public static double _stock_a_unumin1 = 0;
public static double _stock_a_unumin2 = 0;
public static double _stock_a_unumout1 = 0;
public static double _stock_a_unumout2 = 0;
public static double _stock_a_unumnow1 = 0;
public static double _stock_a_unumnow2 = 0;
public static double _stock_a_rased1 = 0;
public static double _stock_a_rased2 = 0;
public static double _stock_b_fnum1 = 0;
public static double _stock_b_fnum2 = 0;
public static double _stock_b_numin1 = 0;
public static double _stock_b_numin2 = 0;
public static double _stock_b_numout1 = 0;
public static double _stock_b_numout2 = 0;
public static double _stock_b_numnow1 = 0;
public static double _stock_b_numnow2 = 0;
public static double _stock_b_ufnum1 = 0;
public static double _stock_b_ufnum2 = 0;
public static double _stock_b_unumin1 = 0;
public static double _stock_b_unumin2 = 0;
public static double _stock_b_unumout1 = 0;
public static double _stock_b_unumout2 = 0;
public static double _stock_b_unumnow1 = 0;
public static double _stock_b_unumnow2 = 0;
public static double _stock_b_rased1 = 0;
public static double _stock_b_rased2 = 0;
public static double _stock_a_solret = 0;
public static double _stock_b_solret = 0;
public static double _purf12 = 0;
public static double _purf22 = 0;
public static double _pur06 = 0;
public static double _pur16 = 0;
public static double _lsale1 = 0;
public static double _osale1 = 0;
public static double _wsale1 = 0;
public static double _asale1 = 0;
public static double _lsale2 = 0;
public static double _osale2 = 0;
public static double _wsale2 = 0;
public static double _asale2 = 0;
public static double _pur01 = 0;
public static double _pur02 = 0;
public static double _pur03 = 0;
public static double _pur04 = 0;
public static double _pur05 = 0;
public static double _pur11 = 0;
public static double _pur12 = 0;
public static double _pur13 = 0;
public static double _pur14 = 0;
public static double _pur15 = 0;
public static double _cardg_maden = 0;
public static double _cardg_daen = 0;
public static String _cardg_code = "";
public static String _cardg_name = "";
public static String _cardg_type = "";
public static String _cardg_mensure = "";
public static String _cardg_color = "";
public static String _cardg_note = "";
public static String _cardg_money = "";
public static String _cardg_rmoney = "";
public static String _cardg_stock = "";
public static String _cardg_stock1 = "";
public static String _cardg_group = "";
public static double _cardg_solm = 0;
public static boolean _cardg_sp = false;
public static double _cardg_qty = 0;
public static double _cardg_uprice = 0;
public static double _cardg_total = 0;
public static int _cardg_num = 0;
public static net.zalnetro.libs.MSSQL _mssqldb = null;
public static net.zalnetro.libs.MYSQL _mysqldb = null;
/**
 * The single local connection. _loading opens it on Database.db, closes it, then opens it again on
 * the chosen data file, so each Initialize has to follow a Close.
 */
public static anywheresoftware.b4a.sql.SQL _sqldb = null;
public static anywheresoftware.b4a.sql.SQL _tempsqldb = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _images_menu = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _images_files = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _images_service = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _images_category = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _images_products = null;
public static int _bordercolor = 0;
public static int _backcolor = 0;
public static int _headbackcolor = 0;
public static int _footerbackcolor = 0;
public Common _common = null;
/**
 * Cursor created by _globals and reused for every query in _loading. Each result set is closed
 * before the next one is attached with setObject.
 */
public SQL.CursorWrapper _cur1 = null;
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
public users _users = null;
public frma104 _frma104 = null;
public frmn104 _frmn104 = null;
public mod4 _mod4 = null;
public frmm103 _frmm103 = null;
public frmn102 _frmn102 = null;
public frmn103 _frmn103 = null;

/**
 * ORs together the mostCurrent field of this class and of each listed screen class, so it returns
 * true when at least one of them is non-null. For this class that holds between onResume and
 * onPause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (frma201.mostCurrent != null);
vis = vis | (frmn101.mostCurrent != null);
vis = vis | (frma208.mostCurrent != null);
vis = vis | (constants.mostCurrent != null);
vis = vis | (frmn201.mostCurrent != null);
vis = vis | (frmn202.mostCurrent != null);
vis = vis | (menu.mostCurrent != null);
vis = vis | (files.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
vis = vis | (frmhosting.mostCurrent != null);
vis = vis | (frmnew.mostCurrent != null);
vis = vis | (view_image.mostCurrent != null);
vis = vis | (frma202.mostCurrent != null);
vis = vis | (frma203.mostCurrent != null);
vis = vis | (frma204.mostCurrent != null);
vis = vis | (frma205.mostCurrent != null);
vis = vis | (frma207.mostCurrent != null);
vis = vis | (frma206.mostCurrent != null);
vis = vis | (frmn203.mostCurrent != null);
vis = vis | (frmn204.mostCurrent != null);
vis = vis | (frmn205.mostCurrent != null);
vis = vis | (frmn206.mostCurrent != null);
vis = vis | (frmn207.mostCurrent != null);
vis = vis | (users.mostCurrent != null);
vis = vis | (frma104.mostCurrent != null);
vis = vis | (frmn104.mostCurrent != null);
vis = vis | (frmm103.mostCurrent != null);
vis = vis | (frmn102.mostCurrent != null);
vis = vis | (frmn103.mostCurrent != null);
return vis;}
	/**
	 * Returns the class object for this activity.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first create in a process builds processBA, loads its sub table and records the
		// display density used by BALayout.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "net.zalnetro.waiter", "net.zalnetro.waiter.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Later creates finish a leftover paused instance so that two copies of this screen
			// are not kept alive. The p != this check stops the new instance from finishing
			// itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView. These two constants remove
		// the title bar and make the window full screen.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // Drops the old activity BA link so nothing reaches the previous instance's BA until
        // afterFirstLayout installs a new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Resets the layout flag for this instance before the poll starts. The poll is posted here
        // only when startFromActivity returns true, and wl is also passed to that call.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runnable that re-posts itself every 5 ms until the layout has a width, then fixes the layout
	 * size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Stops when layout has already been handled, or when no instance is current because
			// the activity was paused meanwhile.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been measured yet, so the check is tried again 5
			// ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size so that later layouts keep these
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second stage of creation, run once the layout has a size. It builds the activity BA, resets
	 * globals, raises activity_create and then the first activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was waiting. In that case this
        // stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "net.zalnetro.waiter", "net.zalnetro.waiter.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode. The CREATE event gets the package, both BAs, the wrapper and the
        // density, and the wrapper is then re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "net.zalnetro.waiter.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: _loading uses _hosting, _sqldb and the typeface wrappers created by
        // _process_globals, and the _cur1 cursor created by _globals. Both therefore have to run
        // before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is passed in and then cleared, so only the very first create in the process sees
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start other screens, so resume is raised only if this instance is
		// still the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so that items added
        // during activity_create appear. A failure is only printed.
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
		// The list is created on first use. With no items added it stays null, and
		// onCreateOptionsMenu then reports that there is no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection errors are printed and do not stop menu creation.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over the menu completely, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;     
		// Returning false tells the platform there is no menu to show.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // On API 11 and later, items marked addToBar are passed 1 through
				        // setShowAsAction, again by reflection.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
			    } catch (Exception e) {
				    e.printStackTrace();
			    }
            }
			// The event name is lower-cased once here. A click then raises that name followed by
			// _click, for example a Save item raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home icon raises activity_actionbarhomeclick and consumes the selection.
    // Other items go to the default handling.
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
       // activity_windowfocuschanged is raised only when that sub exists, with the new focus
       // state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

	/**
	 * Menu listener that keeps the lower-cased event name and raises the click event from the UI
	 * thread with the item title as sender. It always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements  android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook can consume the key first. Otherwise activity_keypress, looked up once and
        // cached, decides what happens.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is reported as handled at once and the event runs in a
			// posted runnable. Other keys run the event straight away and fall through to super
			// when it returns false.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
        @Override
        public void run() {
		    runDirectly(kc);
        }
			
		/**
		 * Raises activity_keypress with the key code. A null result or true consumes the key.
		 * False on Back finishes the activity and consumes the key, and false on any other key
		 * returns false so the caller passes it on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(
				_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		 
	 }
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern as onKeyDown without the delayed Back case: a null or true result from
        // activity_keyup consumes the key, and anything else goes to super.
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
		// Stores the new intent so that later getIntent calls return it and not the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause during the layout wait raises no
        // events.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes queued layout and resume runnables for this instance do
        // nothing. The instance is remembered in previousOne only when it is not finishing, so the
        // next create can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, the instance must not be finished again by the next create.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised here, so it runs after the platform has
        	// finished onResume. ResumeMessage drops it if the instance has changed by then.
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
			// Skips the event when there is no current instance or when the current one is not the
			// instance that queued it.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first, and then the hook receives only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which here is _globals and creates the shared cursor.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult per permission, pairing its name with whether its grant
    // result is 0, the platform value for granted.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

/**
 * Shows the welcome image from assets, stores the upper-cased device language, for example "ar"
 * becomes "AR", and then runs _loading, which ends this screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"welcome.jpg").getObject()));
_devicelang = _getdefaultlanguage().toUpperCase();
_databasetype = anywheresoftware.b4a.keywords.Common.True;
_loading();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Calls Locale.getDefault() through reflection and returns its language code, such as "en" or
 * "ar", as a string.
 */
public static String  _getdefaultlanguage() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
return BA.ObjectToString(_r.RunMethod("getLanguage"));
}
/**
 * Returns the approximate screen size from the device layout values, rounded to 3 decimals. It
 * needs activityBA, so it only works after afterFirstLayout.
 */
public static float  _getdevicephysicalsize() throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
return (float) (anywheresoftware.b4a.keywords.Common.Round2(_lv.getApproximateScreenSize(),(int) (3)));
}
/**
 * Makes the shared cursor that _loading reuses for every query.
 */
public static String  _globals() throws Exception{
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * Startup sequence: folders and seed files, settings from Database.db, fonts and images, scale
 * factors, then the choice of next screen. Every path ends by finishing this activity and starting
 * another.
 */
public static String  _loading() throws Exception{
String _status = "";
int _i = 0;
// Working folders go to external storage when writable, otherwise to internal storage
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
// Each folder is created only when missing. The check uses a trailing slash and MakeDir does not.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"DSG/Waiter/DATA/")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"DSG/Waiter/DATA");
 };
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"DSG/Waiter/BACKUP/")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"DSG/Waiter/BACKUP");
 };
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"DSG/Waiter/IMAGES/")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"DSG/Waiter/IMAGES");
 };
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"DSG/Waiter/TEMP/")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"DSG/Waiter/TEMP");
 };
// Paths are built as the storage root plus "/DSG/Waiter/...". The IMAGES folder is kept in
// _users_text04.
_dblocation = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DSG/Waiter/DATA";
_bklocation = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DSG/Waiter/BACKUP";
_tplocation = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DSG/Waiter/TEMP";
_users_text04 = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DSG/Waiter/IMAGES";
 }else {
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DSG/Waiter/DATA/")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DSG/Waiter/DATA");
 };
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DSG/Waiter/BACKUP/")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DSG/Waiter/BACKUP");
 };
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DSG/Waiter/IMAGES/")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DSG/Waiter/IMAGES");
 };
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DSG/Waiter/TEMP/")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DSG/Waiter/TEMP");
 };
_dblocation = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/DSG/Waiter/DATA";
_bklocation = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/DSG/Waiter/BACKUP";
_tplocation = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/DSG/Waiter/TEMP";
_users_text04 = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/DSG/Waiter/IMAGES";
 };
// The seed database and logo are copied from assets only when absent, so existing data is never
// overwritten on later starts.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_dblocation,"Database.db"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Database.db",_dblocation,"Database.db");
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_users_text04,"logo.jpg"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.jpg",_users_text04,"logo.jpg");
 };
// Cleared before the Files scan, so they stay empty when no row is marked active.
_datafile = "";
_dataname = "";
_status = "";
// Opens the settings database. The True argument lets SQL create the file if it does not exist.
_sqldb.Initialize(_dblocation,"Database.db",anywheresoftware.b4a.keywords.Common.True);
// Only the first row of ConnectionToServer is read, for the language and the _hosting fields.
mostCurrent._cur1.setObject((android.database.Cursor)(_sqldb.ExecQuery("Select * From ConnectionToServer")));
mostCurrent._cur1.setPosition((int) (0));
_xlang = mostCurrent._cur1.GetInt("Lang");
_hosting.HostName = mostCurrent._cur1.GetString("ServerIPAddress");
_hosting.DatabaseName = mostCurrent._cur1.GetString("ServerName");
_hosting.UserName = mostCurrent._cur1.GetString("UserName");
_hosting.Password = mostCurrent._cur1.GetString("UserPassword");
_hosting.SType = mostCurrent._cur1.GetInt("SType");
mostCurrent._cur1.Close();
mostCurrent._cur1.setObject((android.database.Cursor)(_sqldb.ExecQuery("Select * From Files")));
// With no data files yet, the language follows the device language
if (mostCurrent._cur1.getRowCount()==0) { 
// With no data files, the language is chosen from the device and stored back into
// ConnectionToServer. "AR" gives 0 and any other code gives 1.
if ((_devicelang).equals("AR")) { 
_xlang = (int) (0);
_sqldb.ExecNonQuery("Update [ConnectionToServer] Set [Lang] = 0");
 }else {
_xlang = (int) (1);
_sqldb.ExecNonQuery("Update [ConnectionToServer] Set [Lang] = 1");
 };
 };
{
final int step = 1;
// The limit is row count minus 1, so with 0 rows the limit is -1, the loop does not run and
// _status stays empty.
final int limit = (int) (mostCurrent._cur1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._cur1.setPosition(_i);
// Set for every row, so a non-empty _status means at least one data file is registered.
_status = "X";
// Type is stored as the text "True". Because the loop keeps going, the last matching row wins: if
// rows 0 and 2 are both "True", row 2's DataName and FileName are kept.
if ((mostCurrent._cur1.GetString("Type")).equals("True")) { 
_dataname = mostCurrent._cur1.GetString("DataName");
_datafile = mostCurrent._cur1.GetString("FileName");
 };
 }
};
// Both handles are closed before _sqldb is opened again later on the data file.
mostCurrent._cur1.Close();
_sqldb.Close();
// The bold face is derived from the regular Tahoma face, so the regular one has to be loaded
// first.
_tahoma_normal.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("tahoma.ttf")));
_tahoma_bold.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(_tahoma_normal.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD)));
// Replaces the empty image arrays from _process_globals with the images that mod1._loading_images
// returns for the argument pairs shown.
_images_menu = mod1._loading_images(mostCurrent.activityBA,(int) (1),(int) (20));
_images_service = mod1._loading_images(mostCurrent.activityBA,(int) (2),(int) (22));
_images_files = mod1._loading_images(mostCurrent.activityBA,(int) (5),(int) (10));
// The screen size is divided by 4.589 and rounded to 2 decimals. For example 9.2 gives 2.0, so
// _resize is 1.75 and _reheight is 1.5, and 5.5 gives 1.2, so both are set to 1.2.
_scale = anywheresoftware.b4a.keywords.Common.Round2(_getdevicephysicalsize()/(double)4.589,(int) (2));
// The three branches cover every value: 2 and above, 1.5 to below 2, and below 1.5, where the
// scale itself is used for both factors.
if (_scale>=2) { 
_resize = 1.75;
_reheight = 1.5;
 }else if(_scale>=1.5) { 
_resize = 1.3;
_reheight = 1.2;
 }else if(_scale<1.5) { 
_reheight = _scale;
_resize = _scale;
 };
// No registered files sends the user to FrmNew with _xmain set. Files without an active one go to
// Files, and an active file is opened and checked.
if ((_status).equals("")) { 
mostCurrent._activity.Finish();
_xmain = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"FrmNew");
 }else {
if ((_dataname).equals("")) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Files");
 }else {
// Any failure while opening or reading the data file closes the cursor and connection and falls
// back to the Files screen.
try { 
_sqldb.Initialize(_dblocation,_datafile+".db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cur1.setObject((android.database.Cursor)(_sqldb.ExecQuery("Select * From [Users] Order By [Number]")));
// The lowest-numbered user supplies the permission flags. An empty Users table also leads to
// Files.
if (mostCurrent._cur1.getRowCount()>0) { 
mostCurrent._cur1.setPosition((int) (0));
_databasetype = anywheresoftware.b4a.keywords.Common.True;
_users_number = mostCurrent._cur1.GetInt("Number");
_users_username = mostCurrent._cur1.GetString("UserName");
// mod1._cbool turns each stored text value into a flag. Index 0 comes from Code and indexes 1 to
// 169 from columns U1 to U169.
_users_checkl[(int) (0)] = mod1._cbool(mostCurrent.activityBA,mostCurrent._cur1.GetString("Code"));
{
final int step = 1;
final int limit = (int) (169);
_i = (int) (1) ;
for (;_i <= limit ;_i = _i + step ) {
_users_checkl[_i] = mod1._cbool(mostCurrent.activityBA,mostCurrent._cur1.GetString("U"+BA.NumberToString(_i)));
 }
};
mostCurrent._cur1.Close();
// Looks up the employee flags for the same user number and reads the first matching row.
mostCurrent._cur1.setObject((android.database.Cursor)(_sqldb.ExecQuery("Select * From [Emp_Users] Where [Number] = "+BA.NumberToString(_users_number))));
mostCurrent._cur1.setPosition((int) (0));
{
final int step = 1;
final int limit = (int) (100);
_i = (int) (1) ;
for (;_i <= limit ;_i = _i + step ) {
_users_empchk[_i] = mod1._cbool(mostCurrent.activityBA,mostCurrent._cur1.GetString("U"+BA.NumberToString(_i)));
 }
};
mostCurrent._cur1.Close();
// Called before _sqldb.Close(), so it runs while the data file is still open.
mod2._read_constants(mostCurrent.activityBA);
_sqldb.Close();
// Daily backup of the active data file, named after the current date
if (_users_check[(int) (2)]==anywheresoftware.b4a.keywords.Common.True) { 
// Sets the process-wide DateTime date format, which stays in effect for later DateTime.Date calls.
DateTime.setDateFormat("ddMMyy");
{
// The backup name is the data file name, an underscore and the date as six digits of day, month
// and year. For a data file named Shop it is "Shop_" followed by those digits, with ".bak" added.
final String _backupname = _datafile+"_"+DateTime.Date(DateTime.getNow());
// An earlier backup from the same day is deleted first, so the copy below replaces it.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_bklocation,_backupname+".bak")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_bklocation,_backupname+".bak");
 };
anywheresoftware.b4a.keywords.Common.File.Copy(_dblocation,_datafile+".db",_bklocation,_backupname+".bak");
// The success toast uses the Arabic text when _xlang is 0 and English otherwise.
if (_xlang==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تمت عملية إنشاء النسخة الإحتياطية بنجاح"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Process Has Successfully Created Backup"),anywheresoftware.b4a.keywords.Common.True);
 };
}
 };
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Menu");
 }else {
// No user rows: the handles are closed before leaving for Files.
mostCurrent._cur1.Close();
_sqldb.Close();
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Files");
 };
 } 
       catch (Exception e) {
			// Records the exception in processBA before the fallback runs.
			processBA.setLastException(e);
mostCurrent._cur1.Close();
_sqldb.Close();
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Files");
 }
;
 };
 };
return "";
}
/**
 * Resets the shared globals of this class and of each listed module and screen, in the listed
 * order, only on the first call in a process. Any checked exception is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            mod1._process_globals();
            frma201._process_globals();
            frmn101._process_globals();
            frma208._process_globals();
            constants._process_globals();
            frmn201._process_globals();
            frmn202._process_globals();
            menu._process_globals();
            files._process_globals();
            starter._process_globals();
            mod2._process_globals();
            about._process_globals();
            frmhosting._process_globals();
            frmnew._process_globals();
            view_image._process_globals();
            frma202._process_globals();
            frma203._process_globals();
            frma204._process_globals();
            frma205._process_globals();
            frma207._process_globals();
            frma206._process_globals();
            frmn203._process_globals();
            frmn204._process_globals();
            frmn205._process_globals();
            frmn206._process_globals();
            frmn207._process_globals();
            users._process_globals();
            frma104._process_globals();
            frmn104._process_globals();
            mod4._process_globals();
            frmm103._process_globals();
            frmn102._process_globals();
            frmn103._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Puts every shared field back to its start value and creates the wrapper, connection and array
 * objects that _loading later fills. Most values start empty or 0, but _users_solm and
 * _users_solm1 start at 1 and _users_digits at 2.
 */
public static String  _process_globals() throws Exception{
_tahoma_normal = new TypefaceWrapper();
_tahoma_bold = new TypefaceWrapper();
_hosting = new main._shosting();
_dataname = "";
_datafile = "";
_devicelang = "";
_msolm = 0;
_tsolm = 0;
_scale = 0;
_resize = 0;
_reheight = 0;
_stitle = "SAMPLE SOFT FOR RESTURANT";
_dblocation = "";
_bklocation = "";
_tplocation = "";
_sprice1 = "";
_sprice2 = "";
_noinv = "";
_f_date = "";
_t_date = "";
// An empty array, so the fill below changes nothing.
_sld = new String[(int) (0)];
java.util.Arrays.fill(_sld,"");
_databasetype = false;
_new_edit = false;
_is_save = false;
_passgo = false;
_xmain = false;
_tmensure = "";
_tstock = "";
_sqty1 = "";
_sqty2 = "";
_pricetype = "";
_view_file = "";
_tcode = "";
_tname = "";
_tcoder = "";
_tgroup = "";
_tmoney = "";
_tcolor = "";
_ttpay = "";
_xlang = (int) (0);
_t_numrec = (int) (0);
_t_numinv = (int) (0);
_nump = (int) (0);
_fofo = (int) (0);
_users_number = (int) (0);
_users_username = "";
// Array sizes match the index ranges _loading writes: 0 to 169 and 1 to 100. _users_check has 40
// flags.
_users_checkl = new boolean[(int) (170)];
_users_empchk = new boolean[(int) (101)];
_users_check = new boolean[(int) (40)];
_users_stock = "";
_users_group = "";
_users_kind = "";
_users_money = "";
_users_rmzmoney = "";
_users_solm = 1;
_users_money1 = "";
_users_rmzmoney1 = "";
_users_solm1 = 1;
_users_saleprice = "";
_users_salepricee = "";
_users_purprice = "";
_users_purpricee = "";
_users_weekend = "";
_users_code1 = "";
_users_name1 = "";
_users_code2 = "";
_users_name2 = "";
_users_code3 = "";
_users_name3 = "";
_users_code4 = "";
_users_name4 = "";
_users_code5 = "";
_users_name5 = "";
_users_code6 = "";
_users_name6 = "";
_users_code7 = "";
_users_name7 = "";
_users_code8 = "";
_users_name8 = "";
_users_code9 = "";
_users_name9 = "";
_users_code10 = "";
_users_name10 = "";
_users_code11 = "";
_users_name11 = "";
_users_code12 = "";
_users_name12 = "";
_users_code13 = "";
_users_name13 = "";
_users_code14 = "";
_users_name14 = "";
_users_numcode1 = (int) (0);
_users_numcode2 = (int) (0);
_users_numcode3 = (int) (0);
_users_numcode4 = (int) (0);
_users_numcode5 = (int) (0);
_users_numcode6 = (int) (0);
_users_numcode7 = (int) (0);
_users_numcode8 = (int) (0);
_users_numcode9 = (int) (0);
_users_numcode10 = (int) (0);
_users_numcode11 = (int) (0);
_users_numcode12 = (int) (0);
_users_numcode13 = (int) (0);
_users_numcode14 = (int) (0);
_users_title1 = "";
_users_title2 = "";
_users_title3 = "";
_users_digits = (byte) (2);
_users_database = "";
_users_text01 = "";
_users_text02 = "";
_users_text03 = "";
_users_text04 = "";
_users_text05 = "";
_users_text06 = "";
_users_text07 = "";
_users_text08 = "";
_users_text09 = "";
_users_text10 = "";
_users_text11 = "";
_users_text12 = "";
_users_text13 = "";
_users_text14 = "";
_users_text15 = "";
_users_text16 = "";
_users_text17 = "";
_users_text18 = "";
_users_text19 = "";
_users_text20 = "";
_users_acc_t_num1 = (int) (0);
_users_acc_t_num5 = (int) (0);
_users_acc_t_num6 = (int) (0);
_users_acc_t_amount1 = 0;
_users_acc_t_amount5 = 0;
_users_acc_t_amount6 = 0;
_users_acc_t_note2 = "";
_users_acc_t_note3 = "";
_users_acc_t_note4 = "";
_users_acc_t_note5 = "";
_users_acc_t_note6 = "";
_users_acc_t_numdoc2 = "";
_users_acc_t_numdoc3 = "";
_users_acc_t_numdoc4 = "";
_users_acc_t_numdoc6 = "";
// Five header and five footer strings, each starting as an empty string.
_users_acc_t_users_header = new String[(int) (5)];
java.util.Arrays.fill(_users_acc_t_users_header,"");
_users_acc_t_users_footer = new String[(int) (5)];
java.util.Arrays.fill(_users_acc_t_users_footer,"");
_users_acc_t_year = (int) (0);
_users_acc_t_invdigit = (int) (0);
_tusers_acc_t_invdigit = "";
_stock_a_fnum1 = 0;
_stock_a_fnum2 = 0;
_stock_a_numin1 = 0;
_stock_a_numin2 = 0;
_stock_a_numout1 = 0;
_stock_a_numout2 = 0;
_stock_a_numnow1 = 0;
_stock_a_numnow2 = 0;
_stock_a_ufnum1 = 0;
_stock_a_ufnum2 = 0;
_stock_a_unumin1 = 0;
_stock_a_unumin2 = 0;
_stock_a_unumout1 = 0;
_stock_a_unumout2 = 0;
_stock_a_unumnow1 = 0;
_stock_a_unumnow2 = 0;
_stock_a_rased1 = 0;
_stock_a_rased2 = 0;
_stock_b_fnum1 = 0;
_stock_b_fnum2 = 0;
_stock_b_numin1 = 0;
_stock_b_numin2 = 0;
_stock_b_numout1 = 0;
_stock_b_numout2 = 0;
_stock_b_numnow1 = 0;
_stock_b_numnow2 = 0;
_stock_b_ufnum1 = 0;
_stock_b_ufnum2 = 0;
_stock_b_unumin1 = 0;
_stock_b_unumin2 = 0;
_stock_b_unumout1 = 0;
_stock_b_unumout2 = 0;
_stock_b_unumnow1 = 0;
_stock_b_unumnow2 = 0;
_stock_b_rased1 = 0;
_stock_b_rased2 = 0;
_stock_a_solret = 0;
_stock_b_solret = 0;
_purf12 = 0;
_purf22 = 0;
_pur06 = 0;
_pur16 = 0;
_lsale1 = 0;
_osale1 = 0;
_wsale1 = 0;
_asale1 = 0;
_lsale2 = 0;
_osale2 = 0;
_wsale2 = 0;
_asale2 = 0;
_pur01 = 0;
_pur02 = 0;
_pur03 = 0;
_pur04 = 0;
_pur05 = 0;
_pur11 = 0;
_pur12 = 0;
_pur13 = 0;
_pur14 = 0;
_pur15 = 0;
_cardg_maden = 0;
_cardg_daen = 0;
_cardg_code = "";
_cardg_name = "";
_cardg_type = "";
_cardg_mensure = "";
_cardg_color = "";
_cardg_note = "";
_cardg_money = "";
_cardg_rmoney = "";
_cardg_stock = "";
_cardg_stock1 = "";
_cardg_group = "";
_cardg_solm = 0;
_cardg_sp = anywheresoftware.b4a.keywords.Common.False;
_cardg_qty = 0;
_cardg_uprice = 0;
_cardg_total = 0;
_cardg_num = 0;
_mssqldb = new net.zalnetro.libs.MSSQL();
_mysqldb = new net.zalnetro.libs.MYSQL();
_sqldb = new anywheresoftware.b4a.sql.SQL();
_tempsqldb = new anywheresoftware.b4a.sql.SQL();
// These arrays start with length 0, so their fill loops do not run. _loading later replaces the
// menu, service and files arrays.
_images_menu = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (0)];
{
int count = _images_menu.length;
for (int i = 0;i < count;i++) {
_images_menu[i] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
_images_files = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (0)];
{
int count = _images_files.length;
for (int i = 0;i < count;i++) {
_images_files[i] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
_images_service = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (0)];
{
int count = _images_service.length;
for (int i = 0;i < count;i++) {
_images_service[i] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
_images_category = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (0)];
{
int count = _images_category.length;
for (int i = 0;i < count;i++) {
_images_category[i] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
_images_products = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (0)];
{
int count = _images_products.length;
for (int i = 0;i < count;i++) {
_images_products[i] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
// Shared colours built from the RGB components shown, for the other screens to use.
_bordercolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (23),(int) (126),(int) (251));
_backcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (133),(int) (178));
_headbackcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (1),(int) (62),(int) (114));
_footerbackcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (1),(int) (62),(int) (114));
return "";
}
/**
 * Record with a number and a text field. Initialize sets IsInitialized and clears both fields, and
 * toString prints the fields through BA.TypeToString.
 */
public static class _field2{
public boolean IsInitialized;
public int NumB;
public String NumRec;
public void Initialize() {
IsInitialized = true;
NumB = 0;
NumRec = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Record with four text fields. Initialize sets IsInitialized and clears each field to an empty
 * string.
 */
public static class _field1{
public boolean IsInitialized;
public String NameKh;
public String SCode;
public String SMoney;
public String SNoName;
public void Initialize() {
IsInitialized = true;
SCode = "";
NameKh = "";
SMoney = "";
SNoName = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Server connection settings. In _loading, HostName comes from ServerIPAddress, DatabaseName from
 * ServerName, UserName from UserName, Password from UserPassword and SType from SType.
 */
public static class _shosting{
public String DatabaseName;
public String HostName;
public boolean IsInitialized;
public String Password;
public int SType;
public String UserName;
public void Initialize() {
IsInitialized = true;
HostName = "";
DatabaseName = "";
UserName = "";
Password = "";
SType = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Record with two text fields and a number. Initialize sets IsInitialized and clears them.
 */
public static class _stock_w{
public String GCode;
public int GNum;
public boolean IsInitialized;
public String SGroup;
public void Initialize() {
IsInitialized = true;
SGroup = "";
GCode = "";
GNum = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Record with three text fields and a double. Initialize sets IsInitialized, clears the text and
 * sets SolM to 0.
 */
public static class _acc_y{
public boolean IsInitialized;
public String PMoney;
public String RMoney;
public String SMoney;
public double SolM;
public void Initialize() {
IsInitialized = true;
SMoney = "";
RMoney = "";
PMoney = "";
SolM = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Record with a number, an amount, a note and a document number. Initialize sets IsInitialized and
 * resets every field.
 */
public static class _acc_t{
public double Amount;
public boolean IsInitialized;
public String Note;
public int Num;
public String NumDoc;
public void Initialize() {
IsInitialized = true;
Num = 0;
Amount = 0;
Note = "";
NumDoc = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Pairs a user name with a numeric id. Both are reset by Initialize, which also sets
 * IsInitialized.
 */
public static class _users_list{
public boolean IsInitialized;
public String UserName;
public int User_Id;
public void Initialize() {
IsInitialized = true;
UserName = "";
User_Id = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Holds a from-date and a to-date as text. Initialize sets IsInitialized and clears both.
 */
public static class _dates{
public String FDate;
public boolean IsInitialized;
public String TDate;
public void Initialize() {
IsInitialized = true;
FDate = "";
TDate = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Row and column pair of ints. Initialize sets IsInitialized and resets both to 0.
 */
public static class _rowcol{
public int Col;
public boolean IsInitialized;
public int Row;
public void Initialize() {
IsInitialized = true;
Row = 0;
Col = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
