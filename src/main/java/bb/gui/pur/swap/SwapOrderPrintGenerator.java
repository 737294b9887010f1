/*
 * Builds the PDF of the swap order found as element 0 of the setting pane's data array, and names
 * the file after the order number. addCustomInfo writes the head table, a title with the number
 * and four label-value lines. It then turns a freshly built read-only SwapOrderItemsPane's table
 * into an iText table.
 */
package bb.gui.pur.swap;

import bb.common.CVAddressVO;
import bb.common.SwapOrderVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.base.OrderAddressPane;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

/**
 * The PDF of a swap order: the company head, the order's number, vendor, date, status and the
 * vendor's address, then its items.
 */
public class SwapOrderPrintGenerator extends TemplateGenerator {

	private SwapOrderPrintSettingPane settingPane;

	public SwapOrderPrintGenerator(SwapOrderPrintSettingPane settingPane) {
		this.settingPane = settingPane;
	}

	private SwapOrderVO getVO() {
		// The setting pane's data must be an Object[] whose first element is a SwapOrderVO, or the
		// casts throw ClassCastException.
		return (SwapOrderVO) ((Object[]) settingPane.getData())[0];
	}

	protected String getFileName() {
		return getVO().getSwapOrderNumber();
	}

	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		SwapOrderVO vo = getVO();
		addHeadTable(writer, document);
		document.add(getTitle(PurchasingUtil.getString("SwapOrderPrintGenerator.Title", vo.getSwapOrderNumber()), PrintConstant.TITLE_FONT));
		// An empty CVAddressVO stands in for a missing vendor address so the getters below are not
		// called on null.
		CVAddressVO address = vo.getVendorAddressInfo() == null ? new CVAddressVO() : vo.getVendorAddressInfo();
		String[][] lines = { { PurchasingUtil.getString("SwapOrderGeneralPane.Vendor"), OrderAddressPane.join(vo.getVendorId(), address.getName()) },
				{ PurchasingUtil.getString("SwapOrderGeneralPane.Date"), vo.getSwapDate() == null ? "" : ClientUtil.getDateLocalString(vo.getSwapDate()) },
				{ GeneralUtil.getString("General.StatusColon"), GeneralUtil.getString("GeneralStatusComboBox." + vo.getStatus()) },
				{ PurchasingUtil.getString("SwapOrderUI.Address"), OrderAddressPane.join(address.getAddress(), address.getCity(), address.getState(),
						address.getZipCode(), address.getCountry(), address.getPhone()) } };
		for (String[] line : lines) {
			// Each pair prints as one paragraph, label and value joined by a space.
			document.add(new Paragraph(line[0] + " " + line[1], PrintConstant.VALUE_FONT));
		}
		// The items pane is built only to give ItextTableBuilder the same columns and rows as the
		// screen table.
		SwapOrderItemsPane items = new SwapOrderItemsPane();
		items.setVO(vo);
		PdfPTable table = new ItextTableBuilder(document, items.getTable()).getItextTable();
		// Ten points of space separate the items table from the address line above it.
		table.setSpacingBefore(10);
		document.add(table);
	}
}
