package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Unshipped amount of the sales-order items that are past due, per period of their due date.
 */
public class SOPastDueAmountChartUI extends HistoryChartUI {

	public SOPastDueAmountChartUI() {
		super("AppDashboardUI.SOPastDueAmount", null, SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return ManageServerActionManager.getInstance().findSOPastDueHistory(new Date());
	}
}
