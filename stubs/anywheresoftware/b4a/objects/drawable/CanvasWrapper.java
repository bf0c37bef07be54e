// Stand-in for the B4A core runtime (anywheresoftware.b4a.objects.drawable.CanvasWrapper), written from the project's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * A canvas: over a view (Initialize) or over a given Canvas (InitializeCanvas, used by PdfDocumentWrapper for its
 * pages). Outer class of BitmapWrapper and RectWrapper.
 */
public class CanvasWrapper {
	private Bitmap bitmap;
	private Canvas canvas;

	/** Draws on the given canvas (PdfDocumentWrapper's page canvas). */
	public void InitializeCanvas(Canvas c) {
		canvas = c;
	}

	/** Scales the bitmap (or its src part, null = all) into dest. */
	public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bitmap, src, dest, p);
	}

	/** Fills the rectangle, or strokes its outline with strokeWidth. */
	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		canvas.drawRect(rect, p);
	}

	/**
	 * Draws text with its baseline at y; x is the left edge, centre or right edge as align says. The size is in
	 * the unit of Label.TextSize and is multiplied by the device density, as B4A does.
	 */
	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(typeface);
		p.setTextSize(textSize * density(ba));
		p.setColor(color);
		p.setTextAlign(align);
		canvas.drawText(text, x, y, p);
	}

	private static float density(BA ba) {
		if (ba != null && ba.context != null)
			return ba.context.getResources().getDisplayMetrics().density;
		return BALayout.getDeviceScale();
	}

	/** Creates a bitmap of the view's size holding what the view shows, and a canvas on it. */
	public void Initialize(View view) {
		int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		view.draw(canvas);
	}

	/** Wrapper of an android.graphics.Bitmap. */
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Compresses the bitmap into the stream (which stays open). */
		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) throws IOException {
			getObject().compress(format, quality, out);
			out.flush();
		}
	}

	/** Wrapper of an android.graphics.Rect. Setting width/height moves right/bottom. */
	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}

		public int getLeft() {
			return getObject().left;
		}

		public void setLeft(int v) {
			getObject().left = v;
		}

		public int getTop() {
			return getObject().top;
		}

		public void setTop(int v) {
			getObject().top = v;
		}

		public void setRight(int v) {
			getObject().right = v;
		}

		public void setBottom(int v) {
			getObject().bottom = v;
		}

		public int getWidth() {
			return getObject().width();
		}

		public void setWidth(int v) {
			Rect r = getObject();
			r.right = r.left + v;
		}

		public int getHeight() {
			return getObject().height();
		}

		public void setHeight(int v) {
			Rect r = getObject();
			r.bottom = r.top + v;
		}
	}
}
