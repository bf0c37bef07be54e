// Stand-in for the B4A core runtime (anywheresoftware.b4a), written from the project's callers.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Modal-dialog support. Blocking dialogs register themselves with register() so that dismiss() (called in
 * every onPause) closes them, and wait for the answer with waitUntil().
 */
public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<WeakReference<Dialog>> open = new ArrayList<WeakReference<Dialog>>();
	private static Method next, recycle;

	/** Remembers a shown dialog so that dismiss() can close it. */
	public static void register(Dialog d) {
		synchronized (open) {
			open.add(new WeakReference<Dialog>(d));
		}
	}

	/** Closes every registered dialog that is still showing. */
	public static void dismiss(boolean onPause) {
		ArrayList<WeakReference<Dialog>> l;
		synchronized (open) {
			l = new ArrayList<WeakReference<Dialog>>(open);
			open.clear();
		}
		isDismissing = true;
		try {
			for (WeakReference<Dialog> r : l) {
				Dialog d = r.get();
				if (d != null && d.isShowing())
					d.dismiss();
			}
		} finally {
			isDismissing = false;
		}
	}

	/**
	 * Runs the main looper's messages on the main thread until done is true (a modal loop). Off the main
	 * thread it just waits. Another thread ends the wait by posting work to the main looper that makes done true.
	 */
	public static void waitUntil(BooleanSupplier done) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			while (!done.getAsBoolean()) {
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
			return;
		}
		MessageQueue q = Looper.getMainLooper().getQueue();
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
				recycle = Message.class.getDeclaredMethod("recycleUnchecked");
				recycle.setAccessible(true);
			}
			while (!done.getAsBoolean()) {
				Message msg = (Message) next.invoke(q);
				if (msg == null)
					throw new RuntimeException("The main message queue quit while a dialog was waiting.");
				msg.getTarget().dispatchMessage(msg);
				recycle.invoke(msg);
			}
		} catch (ReflectiveOperationException e) {
			Throwable t = e.getCause() != null ? e.getCause() : e;
			if (t instanceof RuntimeException)
				throw (RuntimeException) t;
			if (t instanceof Error)
				throw (Error) t;
			throw new RuntimeException(t);
		}
	}
}
