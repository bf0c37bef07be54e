package net.zalnetro.libs;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Helpers for Lib_Printer: the raster form of a bitmap and the test line of PrintUnicode.
 */
public class Utils {
	/**
	 * The test line PrintUnicode sends: the printable ASCII bytes, then every byte from 0x80 to 0xFF,
	 * which the printer shows in its current code page.
	 */
	public static final byte[] UNICODE_TEXT = unicodeText();

	private static byte[] unicodeText() {
		byte[] b = new byte[(0x7F - 0x20) + 0x80];
		int n = 0;
		for (int c = 0x20; c < 0x7F; c++)
			b[n++] = (byte) c;
		for (int c = 0x80; c <= 0xFF; c++)
			b[n++] = (byte) c;
		return b;
	}

	/**
	 * The bitmap as a GS v 0 raster image: GS v 0 m xL xH yL yH, then height rows of (width + 7) / 8
	 * bytes each, the leftmost pixel in the high bit, 1 = a dark dot. A pixel is dark when it is
	 * mostly opaque and its luminance is below the middle; transparent pixels are paper.
	 */
	public static byte[] decodeBitmap(Bitmap bmp) {
		int w = bmp.getWidth(), h = bmp.getHeight();
		int rowBytes = (w + 7) / 8;
		byte[] out = new byte[8 + rowBytes * h];
		out[0] = 0x1D;
		out[1] = 0x76;
		out[2] = 0x30;
		out[3] = 0x00;
		out[4] = (byte) (rowBytes & 0xFF);
		out[5] = (byte) ((rowBytes >> 8) & 0xFF);
		out[6] = (byte) (h & 0xFF);
		out[7] = (byte) ((h >> 8) & 0xFF);
		int[] row = new int[w];
		for (int y = 0; y < h; y++) {
			bmp.getPixels(row, 0, w, 0, y, w, 1);
			int base = 8 + y * rowBytes;
			for (int x = 0; x < w; x++) {
				int p = row[x];
				int lum = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
				if (Color.alpha(p) >= 128 && lum < 128)
					out[base + x / 8] |= (byte) (0x80 >> (x % 8));
			}
		}
		return out;
	}
}
