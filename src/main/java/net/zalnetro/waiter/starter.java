package net.zalnetro.waiter;

/**
 * Service module Starter. Nothing reads any starter state and the app's start-up work is done by
 * main._loading, so the module only carries what the other modules reference: the class itself
 * (every module has a _starter field) and _process_globals, called from main.initializeProcessGlobals.
 */
public class starter extends android.app.Service {
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
