package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Amount still to make of the work orders that are past due, per period of their due date.
 */
public class WOPastDueAmountChartUI extends HistoryChartUI {

	public WOPastDueAmountChartUI() {
		super("AppDashboardUI.WOPastDueAmount", null, SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return ManageServerActionManager.getInstance().findWOPastDueHistory(new Date());
	}
}
