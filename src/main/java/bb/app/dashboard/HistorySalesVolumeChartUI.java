/*
 * Plots series 0 of the part order history called with true, summed per period, for the part typed
 * in; series 1 of the same query feeds the amount chart.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Sold quantity of a part per period, by order date.
 */
public class HistorySalesVolumeChartUI extends HistoryChartUI {

	public HistorySalesVolumeChartUI() {
		super("AppDashboardUI.PartSoldVolumeHistory", "HistoryChartUI.Part", SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findPartOrderHistory(true, input), 0);
	}
}
