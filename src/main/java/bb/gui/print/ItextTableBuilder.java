/*
 * Turns a JTable into an iText PdfPTable as wide as the document's text area, with one header row
 * of column names followed by one cell per row and column. Column widths are relative weights
 * taken from each twaver column's printWidth parameter. Cells come from the column's
 * PrintInfoRenderer when it has one, otherwise from the table's cell text. setPrintBorder takes
 * effect only if called before getItextTable.
 */
package bb.gui.print;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import twaver.table.TTableColumn;

/** Builds a PDF table from a table's visible columns and rows as it shows them. */
public class ItextTableBuilder {

	private Document document;

	private JTable table;

	private boolean printBorder;

	public ItextTableBuilder(Document document, JTable table) {
		this.document = document;
		this.table = table;
	}

	public Font getValueFont() {
		return PrintConstant.VALUE_FONT_8;
	}

	public Font getColumnFont() {
		return PrintConstant.TITLE_FONT_8;
	}

	/** True draws the borders of the value cells too; the column heads always have them. */
	public void setPrintBorder(boolean printBorder) {
		this.printBorder = printBorder;
	}

	public PdfPTable getItextTable() throws Exception {
		int columns = table.getColumnCount();
		PdfPTable pdfTable = new PdfPTable(columns);
		pdfTable.setWidthPercentage(100);
		pdfTable.setTotalWidth(document.right() - document.left());
		float[] widths = new float[columns];
		for (int c = 0; c < columns; c++) {
			TableColumn column = table.getColumnModel().getColumn(c);
			Object width = column instanceof TTableColumn
					? ((TTableColumn) column).getElementAttribute().getParam("printWidth") : null;
			// A column without a numeric printWidth weighs 10, so columns of 20, none and 10 get a
			// half, a quarter and a quarter of the width.
			widths[c] = width instanceof Number ? ((Number) width).floatValue() : 10;
			pdfTable.addCell(new PdfPCell(new Phrase(table.getColumnName(c), getColumnFont())));
		}
		pdfTable.setWidths(widths);
		// The first row repeats at the top of each page the table spills onto.
		pdfTable.setHeaderRows(1);
		for (int r = 0; r < table.getRowCount(); r++) {
			for (int c = 0; c < columns; c++) {
				TableCellRenderer renderer = table.getCellRenderer(r, c);
				PdfPCell cell = renderer instanceof PrintInfoRenderer
						? ((PrintInfoRenderer) renderer).getPrintCell(XlsPrintUtil.getRowObject(table, r),
								table.getValueAt(r, c), getValueFont())
						: new PdfPCell(new Phrase(XlsPrintUtil.getCellText(table, r, c), getValueFont()));
				if (!printBorder) {
					cell.setBorder(Rectangle.NO_BORDER);
				}
				pdfTable.addCell(cell);
			}
		}
		return pdfTable;
	}
}
