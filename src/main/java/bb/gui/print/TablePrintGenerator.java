/*
 * Prints a title, label-value lines and a JTable as a PDF or as an XLS sheet. The constructor
 * flattens the map into "label: value" strings. addCustomInfo then writes the company head, the
 * centered title, the lines and the table. addXLSData writes the same content below the sheet's
 * logo head.
 */
package bb.gui.print;

import java.util.Map;

import javax.swing.JTable;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Prints a title, lines of text and a table as PDF or XLS: a record's head and items, or a list.
 */
public class TablePrintGenerator extends TemplateGenerator {

	private String title;

	private Object[] lines;

	private JTable table;

	/** lines maps each line's label to its value. */
	public TablePrintGenerator(String title, Map<String, Object> lines, JTable table) {
		this.title = title;
		// The lines keep the map's iteration order, and a null value prints as an empty string,
		// for example "Buyer: ".
		this.lines = new Object[lines.size()];
		int i = 0;
		for (Map.Entry<String, Object> e : lines.entrySet()) {
			this.lines[i++] = e.getKey() + ": " + (e.getValue() == null ? "" : e.getValue());
		}
		this.table = table;
	}

	protected String getFileName() {
		return title;
	}

	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		addHeadTable(writer, document);
		document.add(getTitle(title, PrintConstant.TITLE_FONT));
		for (Object line : lines) {
			document.add(new Paragraph(line.toString(), PrintConstant.VALUE_FONT));
		}
		// The blank paragraph separates the lines from the table, and only when there are lines.
		if (lines.length > 0) {
			document.add(new Paragraph(" "));
		}
		document.add(new ItextTableBuilder(document, table).getItextTable());
	}

	public void addXLSData(WritableWorkbook workbook) throws Exception {
		WritableSheet sheet = workbook.createSheet(title, 0);
		// The head is merged over the table's column count, and the title takes the first free row
		// after it.
		int row = printBasicXlsData(sheet, table.getColumnCount());
		addXLSCell(sheet, 0, row++, title, getFontBold8());
		for (Object line : lines) {
			addXLSCell(sheet, 0, row++, line.toString(), null);
		}
		// Skips one row, so an empty row sits between the lines and the table's header.
		XlsPrintUtil.addTableToSheet(sheet, row + 1, table, this);
	}
}
