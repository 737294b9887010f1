package bb.gui.print;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import bb.gui.ClientUtil;
import bb.gui.server.CompanySettingServerActionManager;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

/**
 * Base of the printed documents: a subclass adds its content to a PDF (addCustomInfo) and to an
 * XLS workbook (addXLSData); print writes the chosen one to a file the user picks.
 */
public abstract class TemplateGenerator {

	/** Runs a window's print: its setting pane in a dialog, then the generator to a file. */
	public static void print(PrintableDetailUI ui) {
		Component parent = ui instanceof Component ? (Component) ui : null;
		PrintSettingPane pane = ui.getConcretSettingPane();
		if (pane != null && JOptionPane.showConfirmDialog(parent, pane, "Print", JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
			return;
		}
		ui.getConcretGenerator().print(parent, pane == null || pane.isPdf());
	}

	/** Asks for the file and writes the PDF (or XLS) to it. */
	public void print(Component parent, boolean pdf) {
		JFileChooser chooser = new JFileChooser();
		chooser.setSelectedFile(new File(getFileName() + (pdf ? ".pdf" : ".xls")));
		if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		try {
			if (pdf) {
				writePdf(chooser.getSelectedFile());
			} else {
				writeXls(chooser.getSelectedFile());
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(parent, e.toString(), "Print", JOptionPane.ERROR_MESSAGE);
		}
	}

	public void writePdf(File file) throws Exception {
		Rectangle size = shouldRotate() ? PageSize.A4.rotate() : PageSize.A4;
		Document document = new Document(size, getMarinLeft(), getMarinRight(), getMarinTop(), getMarinBottom());
		try (OutputStream out = new FileOutputStream(file)) {
			PdfWriter writer = PdfWriter.getInstance(document, out);
			PdfPageEventHelper event = getPageEvent();
			if (event != null) {
				writer.setPageEvent(event);
			}
			document.open();
			addCustomInfo(writer, document);
			document.close();
		}
	}

	public void writeXls(File file) throws Exception {
		WritableWorkbook workbook = Workbook.createWorkbook(file);
		addXLSData(workbook);
		workbook.write();
		workbook.close();
	}

	protected abstract void addCustomInfo(PdfWriter writer, Document document) throws Exception;

	/** The workbook's content; by default one sheet with the head of the document. */
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		printBasicXlsData(workbook.createSheet(getFileName(), 0), 5);
	}

	/** The name the file chooser proposes, without extension. */
	protected String getFileName() {
		return "Print";
	}

	/** True prints landscape. */
	protected boolean shouldRotate() {
		return false;
	}

	protected PdfPageEventHelper getPageEvent() {
		return new PrintPageEvents("", true, shouldRotate(), false, true);
	}

	public int getMarinTop() {
		return 50;
	}

	public int getMarinBottom() {
		return 40;
	}

	public int getMarinLeft() {
		return 36;
	}

	public int getMarinRight() {
		return 36;
	}

	protected Paragraph getTitle(String title, Font font) {
		Paragraph p = new Paragraph(title, font);
		p.setAlignment(Element.ALIGN_CENTER);
		p.setSpacingAfter(8);
		return p;
	}

	protected Phrase getPhraseFromText(String text, Font font) {
		return new Phrase(text == null ? "" : text, font);
	}

	protected Phrase getPhraseFromTextUnderline(String text, Font font) {
		Chunk chunk = new Chunk(text == null ? "" : text, font);
		chunk.setUnderline(0.5f, -2f);
		return new Phrase(chunk);
	}

	/** Adds the image, shrunk to fit the page when it is larger. */
	protected void addImage(Document document, Image image) throws Exception {
		float width = document.right() - document.left();
		float height = document.top() - document.bottom();
		if (image.getWidth() > width || image.getHeight() > height) {
			image.scaleToFit(width, height);
		}
		document.add(image);
	}

	/** The width of text at size in font, or in the bold or plain base font when font is null. */
	public static float getWidthPoint(String text, boolean bold, int size, BaseFont font) {
		if (font == null) {
			font = bold ? PrintConstant.BLOD_BASE_FONT_EN : PrintConstant.BASE_FONT_EN;
		}
		return font.getWidthPoint(text, size);
	}

	/** Shows text in bold at size in the template; call between beginText and endText. */
	public static void showText(PdfTemplate template, String text, int size) {
		template.setFontAndSize(PrintConstant.BLOD_BASE_FONT_EN, size);
		template.showText(text);
	}

	protected void addXLSCell(WritableSheet sheet, int col, int row, String text, WritableCellFormat format)
			throws Exception {
		text = text == null ? "" : text;
		sheet.addCell(format == null ? new Label(col, row, text) : new Label(col, row, text, format));
	}

	protected WritableCellFormat getFontBold8() throws Exception {
		return new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD));
	}

	protected WritableCellFormat getFontBoldRight10() throws Exception {
		WritableCellFormat format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD));
		format.setAlignment(Alignment.RIGHT);
		return format;
	}

	/** The head of a sheet: logo, print date, company name; returns the first free row. */
	protected int printBasicXlsData(WritableSheet sheet, int maxColumn) throws Exception {
		addXLSLogo(sheet, 0, 0, 3, 7);
		int row = printHeadData(sheet, 0, Math.max(maxColumn - 3, 3));
		return printAddressInfo(sheet, maxColumn, Math.max(row, 7));
	}

	/** The logo image over width x height cells from (col, row). */
	protected void addXLSLogo(WritableSheet sheet, int col, int row, int width, int height) throws Exception {
		try (InputStream in = TemplateGenerator.class.getResourceAsStream("logo.png")) {
			if (in != null) {
				sheet.addImage(new WritableImage(col, row, width, height, in.readAllBytes()));
			}
		}
	}

	/** The print date at (col, row); returns the next row. */
	protected int printHeadData(WritableSheet sheet, int row, int col) throws Exception {
		addXLSCell(sheet, col, row, ClientUtil.getDateLocalString(new Date()), null);
		return row + 1;
	}

	/** The company's name in row, centered over maxColumn columns; returns the next row. */
	protected int printAddressInfo(WritableSheet sheet, int maxColumn, int row) throws Exception {
		WritableCellFormat format = getFontBoldRight10();
		format.setAlignment(Alignment.CENTRE);
		addXLSCell(sheet, 0, row, CompanySettingServerActionManager.getInstance().getCompanyName(), format);
		if (maxColumn > 1) {
			sheet.mergeCells(0, row, maxColumn - 1, row);
		}
		return row + 1;
	}

	/** The lines of an address, one a row, from (col, row); returns the next row. */
	protected int printAddressInfo(WritableSheet sheet, int col, int row, Object address) throws Exception {
		for (String line : String.valueOf(address).split("\n")) {
			addXLSCell(sheet, col, row++, line, null);
		}
		return row;
	}

	/** The head of a document: the company's name and the print date. */
	protected void addHeadTable(PdfWriter writer, Document document) throws Exception {
		PdfPTable table = new PdfPTable(2);
		table.setWidthPercentage(100);
		PdfPCell name = new PdfPCell(getPhraseFromText(
				CompanySettingServerActionManager.getInstance().getCompanyName(), PrintConstant.TITLE_FONT_8));
		name.setBorder(Rectangle.NO_BORDER);
		PdfPCell date = new PdfPCell(getPhraseFromText(
				ClientUtil.getDateLocalString(new Date()), PrintConstant.VALUE_FONT_8));
		date.setBorder(Rectangle.NO_BORDER);
		date.setHorizontalAlignment(Element.ALIGN_RIGHT);
		table.addCell(name);
		table.addCell(date);
		document.add(table);
	}
}
