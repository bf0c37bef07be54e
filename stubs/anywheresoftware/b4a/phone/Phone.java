// Stand-in for the B4A Phone library (anywheresoftware.b4a.phone.Phone), written from the project's callers.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;

public class Phone {
	/**
	 * Lets the user pick a content item (ACTION_GET_CONTENT). The result raises
	 * <eventName>_Result(success, dir, fileName) on the BA given to Show; a content:// item is first
	 * copied into the app's cache folder, so dir/fileName name a real file.
	 */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public boolean IsInitialized() {
			return eventName != null;
		}

		public void Show(BA ba, String mimeType, String title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.setType(mimeType);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			final String event = eventName + "_result";
			ba.startForResult((resultCode, data) -> {
				String[] f = null;
				if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
					try {
						f = toFile(ba, data.getData());
					} catch (Exception e) {
						android.util.Log.w("B4A", "ContentChooser", e);
					}
				}
				if (f == null)
					ba.raiseEventFromUI(this, event, false, "", "");
				else
					ba.raiseEventFromUI(this, event, true, f[0], f[1]);
			}, Intent.createChooser(i, title));
		}

		/** {dir, fileName} of the chosen item: the file itself for file://, else a copy in the cache folder. */
		private static String[] toFile(BA ba, Uri uri) throws Exception {
			if ("file".equals(uri.getScheme())) {
				File f = new File(uri.getPath());
				return new String[] { f.getParent(), f.getName() };
			}
			Context c = BA.applicationContext != null ? BA.applicationContext : ba.context;
			ContentResolver cr = c.getContentResolver();
			String name = null;
			try (Cursor cur = cr.query(uri, new String[] { OpenableColumns.DISPLAY_NAME }, null, null, null)) {
				if (cur != null && cur.moveToFirst() && !cur.isNull(0))
					name = cur.getString(0);
			} catch (Exception e) {
				// no display name: fall back to the uri
			}
			if (name == null || name.length() == 0)
				name = uri.getLastPathSegment();
			if (name == null || name.length() == 0)
				name = "chosen";
			name = name.replace('/', '_').replace('\\', '_');
			File dir = new File(c.getCacheDir(), "ContentChooser");
			dir.mkdirs();
			File out = new File(dir, name);
			try (InputStream in = cr.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
				if (in == null)
					return null;
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) > 0)
					os.write(buf, 0, n);
			}
			return new String[] { dir.getAbsolutePath(), name };
		}
	}
}
