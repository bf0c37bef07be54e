// Stand-in for the PDFView library (de.donmanfred.pdfViewwrapper), written from the project's callers.
// Not a renderer: the view is a TextView naming the file and the page. Loading reads the page count and
// the page size with PDFBox, then raises <event>_onLoadComplete(pageCount), <event>_onPageChanged(page,
// pageCount) and <event>_onLayerDrawn(view, pageWidth, pageHeight, page) from the UI thread, as the viewer's
// listeners would.
package de.donmanfred;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class pdfViewwrapper {
	private BA ba;
	private String eventName;
	private TextView view;

	public boolean IsInitialized() {
		return view != null;
	}

	/** Creates the view and loads filePath at page; the two flags are not given a meaning by the callers. */
	public void Initialize(BA ba, String eventName, String filePath, int page, boolean flag1, boolean flag2) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		Context c = ba.findActivity() != null ? ba.findActivity() : ba.context;
		view = new TextView(c);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(Color.WHITE);
		view.setTextColor(Color.BLACK);
		loadpdf(filePath, page, flag1, flag2);
	}

	public void loadpdf(String filePath, int page, boolean flag1, boolean flag2) {
		int count;
		float w = 0, h = 0;
		try (PDDocument d = Loader.loadPDF(new java.io.File(filePath))) {
			count = d.getNumberOfPages();
			int shown = Math.max(0, Math.min(count - 1, page - 1));
			if (count > 0) {
				PDRectangle box = d.getPage(shown).getMediaBox();
				w = box.getWidth();
				h = box.getHeight();
			}
		} catch (java.io.IOException e) {
			BA.LogError("PDFView: cannot load " + filePath + ": " + e);
			view.setText(new java.io.File(filePath).getName() + "\n" + e.getMessage());
			return;
		}
		int p = Math.max(0, Math.min(count, page));
		view.setText(new java.io.File(filePath).getName() + "\n" + p + " / " + count);
		ba.raiseEventFromUI(this, eventName + "_onloadcomplete", count);
		ba.raiseEventFromUI(this, eventName + "_onpagechanged", p, count);
		ba.raiseEventFromUI(this, eventName + "_onlayerdrawn", view, w, h, p);
	}

	public void AddToParent(ViewGroup parent, int left, int top, int width, int height) {
		if (view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
		if (parent instanceof BALayout) {
			parent.addView(view, new BALayout.LayoutParams(left, top, width, height));
		} else {
			ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, height);
			lp.leftMargin = left;
			lp.topMargin = top;
			parent.addView(view, lp);
		}
	}
}
