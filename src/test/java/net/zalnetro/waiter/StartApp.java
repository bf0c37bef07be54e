package net.zalnetro.waiter;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app from main on an empty data folder under Robolectric,
 * follows the activities it starts, then saves a screenshot of the last one (target/start.png)
 * and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void run() throws Exception {
		Activity a = AppRunner.start();
		File png = new File("target/start.png");
		AppRunner.screenshot(a, png);
		System.out.println("Screen: " + a.getClass().getSimpleName() + " (screenshot " + png.getAbsolutePath() + ")");
		for (String t : AppRunner.texts(a))
			System.out.println("  " + t);
	}
}
