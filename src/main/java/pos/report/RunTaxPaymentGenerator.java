/*
 * Writes the tax payment report as PDF or XLS from the data the settings pane loaded. Each print
 * builds a fresh tree table that follows the window's visible filter and show type. Both outputs
 * put the company name and title first, then the table. Subclasses change the table through
 * createTable and the title through getTitleKey, and that key also names the file and the sheet.
 */
package pos.report;

import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.CompanySettingServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfWriter;

import javax.swing.JTable;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Prints the tax payment tree as the window shows it (its show type), PDF or XLS, with the
 * company and title above.
 */
public class RunTaxPaymentGenerator extends TemplateGenerator {

	/**
	 * The array the pane loaded; the tree table reads its first four entries.
	 */
	protected Object[] data;
	protected RunTaxPaymentUI ui;

	public RunTaxPaymentGenerator(RunTaxPaymentSettingPane pane) {
		this.ui = pane.getRunTaxPaymentUI();
		this.data = (Object[]) pane.getData();
	}

	/** The table printed, filled with data. */
	protected JTable createTable() {
		RunTaxPaymentTreeTable table = new RunTaxPaymentTreeTable();
		table.addVisibleFilter(ui.getVisibleFilter());
		// Order columns appear only when the window's show type is SHOW_ORDER. initExtendColumn
		// has to follow showColumn so the changed visibility is applied before the data goes in.
		table.showColumn(RunTaxPaymentUI.SHOW_ORDER.equals(ui.getSelectedShowType()));
		table.initExtendColumn();
		// Passing true expands every node, so the print holds all rows and not just the collapsed
		// totals.
		table.setData(data, true);
		return table;
	}

	protected String getTitleKey() {
		return "RunTaxPaymentUI.Title";
	}

	private String getTitleText() throws Exception {
		// The heading is the company name, two spaces, then the localized title.
		return CompanySettingServerActionManager.getInstance().getCompanyName() + "  " + CompanySettingsUtil.getString(getTitleKey());
	}

	protected String getFileName() {
		return CompanySettingsUtil.getString(getTitleKey());
	}

	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		document.add(getTitle(getTitleText(), PrintConstant.TITLE_FONT));
		// The anonymous builder only swaps the cell font for the smaller VALUE_FONT_8.
		document.add(new ItextTableBuilder(document, createTable()) {
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT_8;
			}
		}.getItextTable());
	}

	public void addXLSData(WritableWorkbook workbook) throws Exception {
		WritableSheet sheet = workbook.createSheet(getFileName(), 0);
		JTable table = createTable();
		// printBasicXlsData writes the header rows and returns the next free row. The title goes
		// there, row++ steps past it, and row + 1 leaves one blank row before the table.
		int row = printBasicXlsData(sheet, table.getColumnCount());
		addXLSCell(sheet, 0, row++, getTitleText(), getFontBold8());
		XlsPrintUtil.addTableToSheet(sheet, row + 1, table, this);
	}
}
