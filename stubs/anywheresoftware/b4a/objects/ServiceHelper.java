// Stand-in for the B4A core runtime (anywheresoftware.b4a.objects.ServiceHelper), written from the project's callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * The starter service is not started here (the project's starter module does no work), so the activity
		 * is never held back: true tells the caller to post its layout-wait runnable itself.
		 */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean isService) {
			return true;
		}
	}
}
