/*
 * Builds a five-row search form from two date pickers, a work order field, an item number field
 * and a work center picker, prefilled from the constructor's arguments. getSearchResultUI reads
 * the rows by index and asks the work order server for matching time cards. Indices 0 to 4 tie
 * together the labels, the component array and the casts, so a row must be moved in all three
 * places at once.
 */
package bb.gui.man.timecard;

import bb.common.WorkOrderTimeCardVO;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.doc.DocumentUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.WorkCenterPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.math.BigDecimal;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

import pos.report.PosReportListUI;

/** Home-page search for time cards by date (empty is open), work order, item and work center. */
public class TimeCardHomePageByDateSearchPane extends HomePageMultiRowSearchPane {
	/**
	 * The item is always written as its number, so an item of 0 fills the field with "0" rather
	 * than leaving it empty.
	 */
	public TimeCardHomePageByDateSearchPane(String workOrderNumber, int item, String workCenter) {
		super(new String[] { DocumentUtil.getString("PartDocumentHomePageSearchPane.dateFrom"), DocumentUtil.getString("PartDocumentHomePageSearchPane.dateTo"),
				ManufacturingUtil.getString("WOWorkInstructionGeneralPane.WO"), WorkOrderUtil.getString("OrderApprovalListUI.orderItem"),
				ManufacturingUtil.getString("TimeCardActionManager.WorkCenter") },
				new JComponent[] { new JDatePicker(null), new JDatePicker(null), new JTextField(workOrderNumber), new NumberTextField(), new WorkCenterPickPane() },
				ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.title"));
		((NumberTextField) getInputComponent(3)).setText(String.valueOf(item));
		((WorkCenterPickPane) getInputComponent(4)).setText(workCenter);
	}

	/** The list of the time cards found, read once. */
	public ClientUI getSearchResultUI() throws ServerActionException {
		// An empty item field yields null, which is passed to the server as null instead of being
		// unboxed to an int.
		BigDecimal item = ((NumberTextField) getInputComponent(3)).getTextNumberNull();
		return new PosReportListUI(ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.title"), WorkOrderTimeCardVO.class,
				WorkOrderServerActionManager.getInstance().findTimeCards((Date) getValue(0), (Date) getValue(1), (String) getValue(2),
						item == null ? null : item.intValue(), (String) getValue(4)));
	}
}
