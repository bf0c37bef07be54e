package net.zalnetro.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/** First start on an empty data folder: folders made, settings copied, language set, FrmNew shown. */
	@Test
	public void firstStartMakesTheFoldersAndEndsOnFrmNew() throws Exception {
		Activity a = AppRunner.start();
		assertEquals(frmnew.class, a.getClass());
		assertTrue(main._xmain);
		File root = new File(main._dblocation).getParentFile();
		assertEquals("Waiter", root.getName());
		for (String dir : new String[] {"DATA", "BACKUP", "IMAGES", "TEMP"})
			assertTrue(dir, new File(root, dir).isDirectory());
		assertTrue(new File(root, "DATA/Database.db").isFile());
		assertTrue(new File(root, "IMAGES/logo.jpg").isFile());
		// Files is empty, so the language follows the device (English under Robolectric)
		assertEquals(1, main._xlang);
	}
}
