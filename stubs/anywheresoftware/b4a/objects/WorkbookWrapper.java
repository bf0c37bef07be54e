// Stand-in for the B4A jExcel library (anywheresoftware.b4a.objects.WorkbookWrapper), written from the project's
// callers. Real .xls files through jxl (net.sourceforge.jexcelapi).
package anywheresoftware.b4a.objects;

import java.io.File;
import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/** Only the outer class of the writable wrappers. */
public class WorkbookWrapper {

	/** A new workbook written to dir/fileName by Write(); Close() finishes the file. */
	public static class WritableWorkbookWrapper extends AbsObjectWrapper<WritableWorkbook> {
		public void Initialize(String dir, String fileName) throws IOException {
			setObject(Workbook.createWorkbook(new File(dir, fileName)));
		}

		public WritableSheetWrapper AddSheet(String name, int index) {
			WritableSheetWrapper s = new WritableSheetWrapper();
			s.setObject(getObject().createSheet(name, index));
			return s;
		}

		public void Write() throws IOException {
			getObject().write();
		}

		public void Close() throws IOException, WriteException {
			getObject().close();
		}
	}

	public static class WritableSheetWrapper extends AbsObjectWrapper<WritableSheet> {
		public void AddCell(WritableCell cell) throws WriteException {
			getObject().addCell(cell);
		}

		/** Width in characters. */
		public void SetColumnWidth(int column, int width) {
			getObject().setColumnView(column, width);
		}

		/** Height in points. */
		public void SetRowHeight(int row, float height) throws WriteException {
			getObject().setRowView(row, Math.round(height * 20));
		}
	}

	public static class WritableCellWrapper extends AbsObjectWrapper<WritableCell> {
		/** A text cell at column col, row row (both 0-based). */
		public void InitializeText(int col, int row, String text) {
			setObject(new Label(col, row, text));
		}

		public void SetCellFormat(WritableCellFormatWrapper format) {
			getObject().setCellFormat(format.getObject());
		}
	}

	public static class WritableCellFormatWrapper extends AbsObjectWrapper<WritableCellFormat> {
		public static final WritableFont.FontName FONT_ARIAL = WritableFont.ARIAL;
		public static final Colour COLOR_BLACK = Colour.BLACK;
		public static final Colour COLOR_BLUE = Colour.BLUE;
		public static final Colour COLOR_GREEN = Colour.GREEN;
		public static final Colour COLOR_GREY_25_PERCENT = Colour.GREY_25_PERCENT;
		public static final Border BORDER_ALL = Border.ALL;
		public static final Border BORDER_BOTTOM = Border.BOTTOM;
		public static final BorderLineStyle BORDER_STYLE_MEDIUM = BorderLineStyle.MEDIUM;
		public static final BorderLineStyle BORDER_STYLE_THICK = BorderLineStyle.THICK;
		public static final Alignment HALIGN_CENTRE = Alignment.CENTRE;
		public static final VerticalAlignment VALIGN_CENTRE = VerticalAlignment.CENTRE;

		public void Initialize() {
			setObject(new WritableCellFormat());
		}

		/** A format with its own font: name, size in points, bold, italic, underlined, colour. */
		public void Initialize2(WritableFont.FontName font, int size, boolean bold, boolean italic, boolean underline, Colour colour) {
			setObject(new WritableCellFormat(new WritableFont(font, size, bold ? WritableFont.BOLD : WritableFont.NO_BOLD, italic,
					underline ? UnderlineStyle.SINGLE : UnderlineStyle.NO_UNDERLINE, colour)));
		}

		public void setHorizontalAlignment(Alignment a) throws WriteException {
			getObject().setAlignment(a);
		}

		/** Spelled as the callers spell it. */
		public void setVertivalAlignment(VerticalAlignment a) throws WriteException {
			getObject().setVerticalAlignment(a);
		}

		public void SetBorder(Border border, BorderLineStyle style, Colour colour) throws WriteException {
			getObject().setBorder(border, style, colour);
		}

		public void setBackgroundColor(Colour colour) throws WriteException {
			getObject().setBackground(colour);
		}
	}
}
