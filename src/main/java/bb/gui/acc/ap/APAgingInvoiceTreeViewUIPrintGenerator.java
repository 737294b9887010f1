package bb.gui.acc.ap;

import bb.gui.acc.AccountingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/** Prints the AP aging tree as the window shows it, PDF or XLS, under the company and title. */
public class APAgingInvoiceTreeViewUIPrintGenerator extends TemplateGenerator {

	private APAgingInvoiceTreeViewTable table;

	public APAgingInvoiceTreeViewUIPrintGenerator(APAgingInvoiceTreeViewUI ui) {
		this.table = (APAgingInvoiceTreeViewTable) ui.getTemplatePrintData()[0];
	}

	protected String getFileName() {
		return AccountingUtil.getString("APAgingInvoiceTreeViewUI.Title");
	}

	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		addHeadTable(writer, document);
		document.add(getTitle(getFileName(), PrintConstant.TITLE_FONT));
		document.add(new ItextTableBuilder(document, table).getItextTable());
	}

	public void addXLSData(WritableWorkbook workbook) throws Exception {
		WritableSheet sheet = workbook.createSheet(getFileName(), 0);
		int row = printBasicXlsData(sheet, table.getColumnCount());
		addXLSCell(sheet, 0, row++, getFileName(), getFontBold8());
		XlsPrintUtil.addTableToSheet(sheet, row + 1, table, this);
	}
}
