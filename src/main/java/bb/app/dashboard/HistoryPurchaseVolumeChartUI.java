/*
 * Plots series 0 of the part order history called with false, summed per period; the unit-price
 * chart divides series 1 by this one.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Purchased quantity of a part per period, by order date.
 */
public class HistoryPurchaseVolumeChartUI extends HistoryChartUI {

	public HistoryPurchaseVolumeChartUI() {
		super("AppDashboardUI.PurchaseVolumeHistory", "HistoryChartUI.Part", SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findPartOrderHistory(false, input), 0);
	}
}
