/*
 * Passes the whole purchase history to its base unpicked, so each series returned becomes one
 * line, summed per period.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Purchase-order amount per period, by order date.
 */
public class POAmountChartUI extends HistoryChartUI {

	public POAmountChartUI() {
		super("AppDashboardUI.POAmount", null, SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return ManageServerActionManager.getInstance().findPurchaseHistory();
	}
}
