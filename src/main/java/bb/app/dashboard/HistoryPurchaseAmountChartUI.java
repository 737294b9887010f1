/*
 * Plots series 1 of the part order history called with false, summed per period; the sales charts
 * call the same query with true.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Purchased amount of a part per period, by order date.
 */
public class HistoryPurchaseAmountChartUI extends HistoryChartUI {

	public HistoryPurchaseAmountChartUI() {
		super("AppDashboardUI.PurchaseAmountHistory", "HistoryChartUI.Part", SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findPartOrderHistory(false, input), 1);
	}
}
