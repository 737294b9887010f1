package bb.gui.print;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import bb.gui.swing.PrintInfoRenderer;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

import twaver.Element;
import twaver.table.TTable;

/** Writes a table's visible columns and rows to a sheet as it shows them. */
public class XlsPrintUtil {

	/** Writes the column names in row, then one row per table row; returns the next free row. */
	public static int addTableToSheet(WritableSheet sheet, int row, JTable table, TemplateGenerator generator)
			throws Exception {
		WritableCellFormat bold = generator.getFontBold8();
		for (int c = 0; c < table.getColumnCount(); c++) {
			sheet.addCell(new Label(c, row, table.getColumnName(c), bold));
		}
		row++;
		WritableCellFormat format = new WritableCellFormat();
		for (int r = 0; r < table.getRowCount(); r++, row++) {
			for (int c = 0; c < table.getColumnCount(); c++) {
				TableCellRenderer renderer = table.getCellRenderer(r, c);
				if (renderer instanceof PrintInfoRenderer) {
					((PrintInfoRenderer) renderer).addPrintExcelCell(c, row, getRowObject(table, r),
							table.getValueAt(r, c), format, sheet);
				} else {
					sheet.addCell(new Label(c, row, getCellText(table, r, c), format));
				}
			}
		}
		return row;
	}

	/** The user object of the row's element, or null when the table holds no elements. */
	static Object getRowObject(JTable table, int row) {
		if (table instanceof TTable) {
			Element element = ((TTable) table).getElementByRowIndex(row);
			return element == null ? null : element.getUserObject();
		}
		return null;
	}

	/** The text the cell shows, without HTML tags. */
	static String getCellText(JTable table, int row, int col) {
		Component c = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
		String text;
		if (c instanceof AbstractButton && ((AbstractButton) c).getText().isEmpty()) {
			text = ((AbstractButton) c).isSelected() ? "Y" : "";
		} else if (c instanceof AbstractButton) {
			text = ((AbstractButton) c).getText();
		} else if (c instanceof JLabel) {
			text = ((JLabel) c).getText();
		} else {
			Object value = table.getValueAt(row, col);
			text = value == null ? "" : value.toString();
		}
		return text == null ? "" : text.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
	}
}
