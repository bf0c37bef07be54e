// Stand-in for the "intentid" B4A class library (b4a.example.intentid), written from the project's callers:
// share a file or a text (ACTION_SEND through a chooser), open a web page or the store page (ACTION_VIEW).
package b4a.example;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class intentid {
	private BA ba;

	public String _initialize(BA ba) {
		this.ba = ba;
		return "";
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	/** Offers dir/fileName to the apps that accept it (file:// Uri, read permission granted). */
	public String _share_file(String dir, String fileName) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType(mimeOf(fileName));
		i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(dir, fileName)));
		i.putExtra(Intent.EXTRA_SUBJECT, fileName);
		i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		start(Intent.createChooser(i, fileName));
		return "";
	}

	public String _sharetext(String text) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT, text);
		start(Intent.createChooser(i, null));
		return "";
	}

	public String _open_website(String url) {
		start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return "";
	}

	/** The store app's page of packageName; the web store page when no store app takes it. */
	public String _openapp_googleplay(String packageName) {
		try {
			start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
		return "";
	}

	private void start(Intent i) {
		Activity a = ba == null ? null : ba.findActivity();
		Context c = a;
		if (c == null) {
			c = ba != null && ba.context != null ? ba.context : BA.applicationContext;
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		c.startActivity(i);
	}

	private static String mimeOf(String fileName) {
		String n = fileName.toLowerCase(java.util.Locale.ROOT);
		if (n.endsWith(".pdf"))
			return "application/pdf";
		if (n.endsWith(".xls"))
			return "application/vnd.ms-excel";
		return "application/octet-stream";
	}
}
