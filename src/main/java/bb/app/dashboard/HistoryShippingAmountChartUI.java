/*
 * Plots series 1 of the sales history, summed per period; the delivery summary chart draws series
 * 0 and 1 of the same query side by side.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Shipped amount of the sales orders per period, by ship date.
 */
public class HistoryShippingAmountChartUI extends HistoryChartUI {

	public HistoryShippingAmountChartUI() {
		super("AppDashboardUI.TotalShippedAmountHistory", null, SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findSalesHistory(), 1);
	}
}
