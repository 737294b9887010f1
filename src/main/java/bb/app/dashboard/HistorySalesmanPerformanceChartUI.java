/*
 * Draws one summed line per key of the map the server returns, naming each line after its key.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Sales-order amount of each salesman per period, one line per salesman.
 */
public class HistorySalesmanPerformanceChartUI extends HistoryChartUI {

	public HistorySalesmanPerformanceChartUI() {
		super("AppDashboardUI.SalesmanPerformanceBreakdown", null, SUM);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		Map<String, TreeMap<Date, BigDecimal>> data = ManageServerActionManager.getInstance()
				.findSalesmanHistory();
		// Names are set before the values are taken and both come from the same map, so keySet and
		// values iterate in one order and each name matches its series; an empty map returns null
		// and nothing is drawn.
		seriesNames = data.keySet().toArray(new String[data.size()]);
		return data.isEmpty() ? null : data.values().toArray(new TreeMap[data.size()]);
	}
}
