package net.zalnetro.waiter;

/**
 * Module FrmN104. Nothing starts it, and it is no activity: the other modules only name the type,
 * mostCurrent (always null) and _process_globals, so it keeps just those.
 */
public class frmn104 {
	public static frmn104 mostCurrent;

public static String  _process_globals() throws Exception{
return "";
}
}
