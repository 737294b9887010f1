/*
 * Lists running-account orders. The from and to pickers and a customer ID field feed one server
 * search, and the rows show every column of the order VO.
 */
package pos.report;

import bb.common.RunningAccountOrderVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.JDatePicker;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

/** Searches the running-account orders of a date range, of one customer or all. */
public class PosReportUISearchRunningAccountOrderPane extends PosReportSearchPane {

	public PosReportUISearchRunningAccountOrderPane() {
		super("PosReportUISearchRunningAccountOrderPane.Title", new String[] {DATE_LABELS[0], DATE_LABELS[1], "PosReportSearchPane.CustomerId"},
				new JComponent[] {new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new JTextField()}, RunningAccountOrderVO.class);
	}

	/**
	 * Inputs are indexed in constructor order, and the server call takes the customer first, so
	 * index 2 comes before dates 0 and 1.
	 */
	protected Collection query() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findRunningAccountOrders(getText(2), getDate(0), getDate(1));
	}
}
