/*
 * Plots series 1 of the part order history called with true, summed per period; the sales
 * unit-price chart divides it by series 0.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Sold amount of a part per period, by order date.
 */
public class HistorySalesAmountChartUI extends HistoryChartUI {

	public HistorySalesAmountChartUI() {
		super("AppDashboardUI.PartSoldAmountHistory", "HistoryChartUI.Part", SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findPartOrderHistory(true, input), 1);
	}
}
