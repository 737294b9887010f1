package bb.gui.print;

import java.util.Date;

import bb.gui.ClientUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Draws the head and foot of every printed PDF page: the title and print date at the top, then
 * what addOption adds below them, and the page number at the bottom.
 */
public class PrintPageEvents extends PdfPageEventHelper {

	private String title;

	private boolean printDate;

	private boolean printTitleLine;

	private boolean printPageNumber;

	/**
	 * title: the head's title ("" for none); printDate: the print date at the top right; rotate:
	 * the page is landscape (its size already says so); printTitleLine: a line under the head; printPageNumber: "Page n" at
	 * the bottom.
	 */
	public PrintPageEvents(String title, boolean printDate, boolean rotate, boolean printTitleLine,
			boolean printPageNumber) {
		this.title = title;
		this.printDate = printDate;
		this.printTitleLine = printTitleLine;
		this.printPageNumber = printPageNumber;
	}

	/**
	 * The customer or vendor address that the printed document is addressed to; no print of
	 * this client names one, so it is null.
	 */
	public static Object getCustomerVendorAddressInfoVO() {
		return null;
	}

	public void onEndPage(PdfWriter writer, Document document) {
		PdfContentByte cb = writer.getDirectContent();
		float top = document.getPageSize().getHeight();
		float hight = 30;
		cb.beginText();
		cb.setFontAndSize(PrintConstant.BLOD_BASE_FONT_EN, 12);
		if (title != null && title.length() > 0) {
			cb.showTextAligned(Element.ALIGN_LEFT, title, document.left(), top - hight, 0);
		}
		cb.setFontAndSize(PrintConstant.BASE_FONT_EN, 8);
		if (printDate) {
			cb.showTextAligned(Element.ALIGN_RIGHT, ClientUtil.getDateLocalString(new Date()),
					document.right(), top - hight, 0);
		}
		if (printPageNumber) {
			cb.showTextAligned(Element.ALIGN_CENTER, "Page " + writer.getPageNumber(),
					(document.left() + document.right()) / 2, document.bottom() / 2, 0);
		}
		cb.endText();
		if (printTitleLine) {
			cb.moveTo(document.left(), top - hight - 4);
			cb.lineTo(document.right(), top - hight - 4);
			cb.stroke();
		}
		try {
			addOption(writer, document, hight);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Adds a generator's own head below the title; hight is the distance from the page top used so far. */
	public void addOption(PdfWriter writer, Document document, float hight) throws Exception {
	}
}
