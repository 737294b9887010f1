/*
 * Builds the tax-computation report as a PDF and as an XLS sheet. The constructor takes the
 * setting pane's data array: slot 0 is a map of result lists that fills a fresh
 * TaxComputationTable, and slot 1 is a grand-total result. Both outputs write a summary of total
 * sales, exemptions and net taxable from that total. They then add state, CC and total tax read
 * from fields of the on-screen TaxComputationUI table, and finally the detail table. The PDF is
 * rotated, and its page event draws a title template and a header strip at the top.
 */
package pos.report;

import bb.common.ZipcodeTotalsResult;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.CompanySettingServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.util.HashMap;
import java.util.List;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class TaxComputationGenerator extends TemplateGenerator {

	private TaxComputationSettingPane parent;
	/**
	 * Never reassigned, so shouldRotate and the page event always see true.
	 */
	private boolean rotate = true;

	private HashMap<String, List<ZipcodeTotalsResult>> data;

	private ZipcodeTotalsResult totalResult;
	private TaxComputationUI taxComputationUI;

	/**
	 * Requires ui.getData() to be an Object[] with a HashMap in slot 0 and a ZipcodeTotalsResult
	 * in slot 1. Any other shape fails here with a cast or index exception.
	 */
	protected TaxComputationGenerator(TaxComputationSettingPane ui) {
		this.parent = ui;
		this.taxComputationUI = parent.getTaxComputationUiParent();
		Object[] allData = (Object[])ui.getData();
		data = (HashMap<String, List<ZipcodeTotalsResult>>)allData[0];

		totalResult = (ZipcodeTotalsResult)allData[1];

	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {

		addHeadTable(writer, document);

		Paragraph p1 = new Paragraph();
		p1.setAlignment(Element.ALIGN_CENTER);
		// Two title lines: company name and report name, then state and the from-to dates of the
		// UI.
		String taitel = CompanySettingServerActionManager.getInstance().getCompanyName()
				+ "  " + CompanySettingsUtil.getString("RunTaxPaymentUI.TaxComputation") + "\n"
				+ taxComputationUI.getState() + " " + ClientUtil.getDateLocalString(taxComputationUI.getFromDate())
				+ " - " + ClientUtil.getDateLocalString(taxComputationUI.getToDate());

		p1.add(getPhraseFromTextUnderline(taitel, PrintConstant.TITLE_FONT));
		p1.setSpacingAfter(8);
		document.add(p1);

		// Six columns hold label/value pairs. The six pairs below make twelve cells and so two
		// rows: sales, exemptions and net taxable, then state, CC and total tax.
		PdfPTable totalTable = new PdfPTable(6);
		totalTable.setHorizontalAlignment(Element.ALIGN_CENTER);
		totalTable.setWidthPercentage(100);

		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);

		cell.setPhrase(getPhraseFromText(CompanySettingsUtil.getString("TaxComputationUI.TotalSales")
				+ " ", PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);
		cell.setPhrase(getPhraseFromText(
				ClientUtil.getNumberStringWithTwoDigits(totalResult.getTotalSales()), PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);

		cell.setPhrase(getPhraseFromText(
				CompanySettingsUtil.getString("TaxComputationUI.TotalExemptions") + " ", PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);
		cell.setPhrase(getPhraseFromText(
				ClientUtil.getNumberStringWithTwoDigits(totalResult.getTotalExemptions()), PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);

		cell.setPhrase(getPhraseFromText(CompanySettingsUtil.getString("TaxComputationUI.NetTaxable")
				+ " ", PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(totalResult.getNetTaxableSales()),
				PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);

		// These tax figures come from the UI's table fields, not from data, so they match what is
		// currently on screen.
		TaxComputationTable valueTable = taxComputationUI.table;
		cell.setPhrase(getPhraseFromText(CompanySettingsUtil.getString("TaxComputationUI.StateTax") + " ",
				PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(valueTable.stateTax),
				PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);

		cell.setPhrase(getPhraseFromText(CompanySettingsUtil.getString("TaxComputationUI.CCTax") + " ",
				PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(valueTable.ccTax),
				PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);

		cell.setPhrase(getPhraseFromText(CompanySettingsUtil.getString("TaxComputationUI.TotalTax") + " ",
				PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(valueTable.totalTax),
				PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);

		document.add(totalTable);

		// A separate table is filled from data for printing, so the on-screen table is not
		// altered.
		TaxComputationTable table = new TaxComputationTable();
		table.setTableData(data);
		ItextTableBuilder builder = new ItextTableBuilder(document, table) {

			@Override
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT_8;
			}

			@Override
			public Font getColumnFont() {
				return PrintConstant.TITLE_FONT_8;
			}
		};

		PdfPTable pdfTable = builder.getItextTable();
		// Relative widths for five columns: they sum to 90, so the third column gets 30/90, one
		// third of the row. The count must equal the table's column count.
		float[] widths = { 15, 15, 30, 15, 15 };
		pdfTable.setWidths(widths);
		document.add(pdfTable);
	}

	@Override
	protected boolean shouldRotate() {
		return rotate;
	}

	@Override
	protected int printBasicXlsData(WritableSheet sheet, int maxColumn) throws Exception {
		int row = 0;
		if (PrintPageEvents.getCustomerVendorAddressInfoVO() != null) {
			row = printAddressInfo(sheet, 0, 0, PrintPageEvents.getCustomerVendorAddressInfoVO());
		}

		addXLSLogo(sheet, 0, 0, 3, 7);
		int tempRow = printHeadData(sheet, 0, maxColumn - 3);
		if (row < tempRow) {
			row = tempRow;
		}

		row++;
		row = printAddressInfo(sheet, maxColumn, row);
		return row;
	}

	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {

		WritableSheet sheet = workbook.createSheet(CompanySettingsUtil.getString("RunTaxPaymentUI.TaxComputation"), 0);

		TaxComputationTable table = new TaxComputationTable();
		table.setTableData(data);

		int maxColumn = table.getColumnCount();
		int row = printBasicXlsData(sheet, maxColumn);
		row++;

		addXLSCell(sheet, 3, row, CompanySettingServerActionManager.getInstance().getCompanyName() + "  "
				+ CompanySettingsUtil.getString("RunTaxPaymentUI.TaxComputation"), getFontBoldRight10());

		// Only the first five columns get width 15; the summary row below writes columns 0 through
		// 11, and columns past 4 keep the sheet default.
		int[] width = { 15, 15, 15, 15, 15 };
		for (int i = 0; i < width.length; i++) {
			sheet.setColumnView(i, width[i]);
		}

		row++;
		row++;
		int col = 0;

		// All twelve summary cells go on one row, with col running from 0 to 11, unlike the
		// two-row PDF layout.
		addXLSCell(sheet, col++, row, CompanySettingsUtil.getString("TaxComputationUI.TotalSales"),
				getFontBold8());
		addXLSCell(sheet, col++, row, ClientUtil.getNumberStringWithTwoDigits(totalResult.getTotalSales()),
				getFontBold8());
		addXLSCell(sheet, col++, row,
				CompanySettingsUtil.getString("TaxComputationUI.TotalExemptions"), getFontBold8());
		addXLSCell(sheet, col++, row,
				ClientUtil.getNumberStringWithTwoDigits(totalResult.getTotalExemptions()), getFontBold8());
		addXLSCell(sheet, col++, row, CompanySettingsUtil.getString("TaxComputationUI.NetTaxable"),
				getFontBold8());
		addXLSCell(sheet, col++, row,
				ClientUtil.getNumberStringWithTwoDigits(totalResult.getNetTaxableSales()), getFontBold8());
		TaxComputationTable valueTable = taxComputationUI.table;

		addXLSCell(sheet, col++, row, CompanySettingsUtil.getString("TaxComputationUI.StateTax"), getFontBold8());
		addXLSCell(sheet, col++, row, ClientUtil.getNumberStringWithTwoDigits(valueTable.stateTax), getFontBold8());
		addXLSCell(sheet, col++, row, CompanySettingsUtil.getString("TaxComputationUI.CCTax"), getFontBold8());
		addXLSCell(sheet, col++, row, ClientUtil.getNumberStringWithTwoDigits(valueTable.ccTax), getFontBold8());
		addXLSCell(sheet, col++, row, CompanySettingsUtil.getString("TaxComputationUI.TotalTax"), getFontBold8());
		addXLSCell(sheet, col++, row, ClientUtil.getNumberStringWithTwoDigits(valueTable.totalTax), getFontBold8());

		row++;
		// The detail table starts on the row after the summary; the returned row is not used
		// further.
		row = XlsPrintUtil.addTableToSheet(sheet, row, table, this);
	}

	@Override
	public int getMarinTop() {
		// The large top margin leaves room for the header drawn by the page event.
		return 90;
	}

	@Override
	protected PdfPageEventHelper getPageEvent() {
		return new PrintPageEvents("", false, rotate, false, true) {

			@Override
			public void addOption(PdfWriter writer, Document document, float hight) throws Exception {
				String titleStr = "";
				float len = TemplateGenerator.getWidthPoint(titleStr, true, 12, PrintConstant.BLOD_BASE_FONT_EN) + 10;
				float pageWidth = document.right() - document.left();
				// The template is the title text width plus 10, but never wider than the page's
				// content width.
				float templateWidth = Math.min(len, pageWidth);
				PdfTemplate title =
						writer.getDirectContent().createTemplate(templateWidth, 15);
				// hight grows by the template height before and after placement. Starting at 40
				// with a 15-high template, the title sits at pageHeight minus 65 and the strip
				// table at pageHeight minus 70.
				hight = hight + title.getHeight();
				writer.getDirectContent().addTemplate(title, document.left(),
						document.getPageSize().getHeight() - hight - 10);
				title.beginText();
				title.setTextMatrix(0, 3);
				TemplateGenerator.showText(title, titleStr, 12);
				title.endText();
				hight += title.getHeight();

				PdfPTable table1 = new PdfPTable(6);
				// The strip spans the page width minus the left and right margins, and its six
				// relative widths sum to 96.
				table1.setTotalWidth(document.getPageSize().getWidth() - TaxComputationGenerator.this.getMarinLeft()
						- TaxComputationGenerator.this.getMarinRight());
				table1.setWidths(new int[] { 15, 4, 7, 4, 60, 6 });
				PdfPCell cell = new PdfPCell();
				cell.setFixedHeight(24);
				cell.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell.setVerticalAlignment(Element.ALIGN_TOP);
				table1.addCell(cell);
				table1.writeSelectedRows(0, -1, TaxComputationGenerator.this.getMarinLeft(),
						document.getPageSize().getHeight() - hight, writer.getDirectContent());
			}
		};
	}
}
