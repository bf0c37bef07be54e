// Stand-in for the B4A core runtime (anywheresoftware.b4a.objects.ImageViewWrapper), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

/** An image view. Raises Click and LongClick. Gravity FILL stretches the bitmap (the default). */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView createView(Context c) {
		ImageView v = new ImageView(c);
		v.setScaleType(ImageView.ScaleType.FIT_XY);
		return v;
	}

	public Bitmap getBitmap() {
		Drawable d = getObject().getDrawable();
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	public void setGravity(int gravity) {
		ImageView.ScaleType t;
		if (gravity == Gravity.FILL)
			t = ImageView.ScaleType.FIT_XY;
		else if (gravity == Gravity.CENTER)
			t = ImageView.ScaleType.CENTER;
		else
			t = ImageView.ScaleType.FIT_START;
		getObject().setScaleType(t);
	}
}
