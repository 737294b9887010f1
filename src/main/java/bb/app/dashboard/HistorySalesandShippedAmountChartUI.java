package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Ordered amount (by order date) and shipped amount (by ship date) of the sales orders per
 * period.
 */
public class HistorySalesandShippedAmountChartUI extends HistoryChartUI {

	public HistorySalesandShippedAmountChartUI() {
		super("AppDashboardUI.DeliverySummary", null, SUM);
		seriesNames = new String[] { Util.getString("HistoryChartUI.Ordered"),
				Util.getString("HistoryChartUI.Shipped") };
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findSalesHistory(), 0, 1);
	}
}
