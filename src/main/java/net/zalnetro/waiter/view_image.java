package net.zalnetro.waiter;

/**
 * Module View_Image. Nothing starts it, and it is no activity: the other modules only name the type,
 * mostCurrent (always null) and _process_globals, so it keeps just those.
 */
public class view_image {
	public static view_image mostCurrent;

public static String  _process_globals() throws Exception{
return "";
}
}
