package bb.gui.swing;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

/** A renderer that also writes its column's cells in Excel and PDF exports. */
public interface PrintInfoRenderer {

	void addPrintExcelCell(int column, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception;

	PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception;
}
