// Stand-in for the B4A PdfDocument library (anywheresoftware.b4a.objects.PdfDocumentWrapper), written from the
// project's callers. Android's PdfDocument needs native code that Robolectric lacks, so each page is drawn on a
// Bitmap-backed Canvas (coordinates in points, rendered at RES pixels per point) and WriteToStream writes a real
// PDF with PDFBox: one PDF page per page drawn, holding the page bitmap (PNG) over the whole page.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class PdfDocumentWrapper {
	/** Bitmap pixels per PDF point. */
	private static final float RES = 2;

	private static class Page {
		final int width, height;
		final byte[] png;

		Page(int width, int height, byte[] png) {
			this.width = width;
			this.height = height;
			this.png = png;
		}
	}

	private final ArrayList<Page> pages = new ArrayList<Page>();
	private Bitmap bitmap;
	private CanvasWrapper canvas;
	private int width, height;

	public void Initialize() {
		Close();
	}

	/** Starts a page of width x height points (595 x 842 is A4); a page still open is finished first. */
	public void StartPage(int width, int height) {
		if (bitmap != null)
			FinishPage();
		this.width = width;
		this.height = height;
		bitmap = Bitmap.createBitmap(Math.max(1, Math.round(width * RES)), Math.max(1, Math.round(height * RES)), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		c.drawColor(Color.WHITE);
		c.scale(RES, RES);
		canvas = new CanvasWrapper();
		canvas.InitializeCanvas(c);
	}

	/** The canvas of the current page, in points. */
	public CanvasWrapper getCanvas() {
		if (canvas == null)
			throw new RuntimeException("StartPage must be called before drawing on the PDF page.");
		return canvas;
	}

	public void FinishPage() {
		if (bitmap == null)
			throw new RuntimeException("FinishPage called without StartPage.");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		pages.add(new Page(width, height, png.toByteArray()));
		bitmap.recycle();
		bitmap = null;
		canvas = null;
	}

	/** Writes the finished pages as a PDF; the stream is flushed, not closed. */
	public void WriteToStream(OutputStream out) throws IOException {
		try (PDDocument doc = new PDDocument()) {
			for (int i = 0; i < pages.size(); i++) {
				Page p = pages.get(i);
				PDPage page = new PDPage(new PDRectangle(p.width, p.height));
				doc.addPage(page);
				PDImageXObject img = PDImageXObject.createFromByteArray(doc, p.png, "page" + (i + 1) + ".png");
				try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
					cs.drawImage(img, 0, 0, p.width, p.height);
				}
			}
			doc.save(new FilterOutputStream(out) {
				@Override
				public void write(byte[] b, int off, int len) throws IOException {
					out.write(b, off, len);
				}

				@Override
				public void close() throws IOException {
					flush();
				}
			});
		}
		out.flush();
	}

	/** Drops the pages (and a page still open). */
	public void Close() {
		if (bitmap != null)
			bitmap.recycle();
		bitmap = null;
		canvas = null;
		pages.clear();
	}

	/** Hands a PDF file to Android's print framework (PrintManager) from the current activity. */
	public static class Printer {
		private BA ba;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
		}

		public void PrintPdf(String jobName, String dir, String fileName) {
			Activity a = ba == null ? null : ba.findActivity();
			if (a == null)
				throw new RuntimeException("Printing needs a visible activity.");
			final File file = new File(dir, fileName);
			PrintManager pm = (PrintManager) a.getSystemService(Context.PRINT_SERVICE);
			if (pm == null || pm.print(jobName, new FileAdapter(file), new PrintAttributes.Builder().build()) == null)
				BA.LogError("Printing is not available on this device (" + jobName + ").");
		}
	}

	/** Serves one PDF file to the print framework: its page count on layout, its bytes on write. */
	private static class FileAdapter extends PrintDocumentAdapter {
		private final File file;

		FileAdapter(File file) {
			this.file = file;
		}

		@Override
		public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel,
				LayoutResultCallback callback, Bundle extras) {
			if (cancel != null && cancel.isCanceled()) {
				callback.onLayoutCancelled();
				return;
			}
			int count = PrintDocumentInfo.PAGE_COUNT_UNKNOWN;
			try (PDDocument d = Loader.loadPDF(file)) {
				count = d.getNumberOfPages();
			} catch (IOException e) {
				callback.onLayoutFailed(e.getMessage());
				return;
			}
			callback.onLayoutFinished(new PrintDocumentInfo.Builder(file.getName())
					.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(count).build(), true);
		}

		@Override
		public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel,
				WriteResultCallback callback) {
			try (InputStream in = new FileInputStream(file);
					OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) > 0) {
					if (cancel != null && cancel.isCanceled()) {
						callback.onWriteCancelled();
						return;
					}
					out.write(buf, 0, n);
				}
				callback.onWriteFinished(new PageRange[] { PageRange.ALL_PAGES });
			} catch (IOException e) {
				callback.onWriteFailed(e.getMessage());
			}
		}
	}
}
