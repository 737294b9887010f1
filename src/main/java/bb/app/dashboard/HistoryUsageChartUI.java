/*
 * Plots series 4 of the part inventory history for the part typed in, summed per period; nothing
 * is drawn while the part field is empty.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Quantity of a part issued per period.
 */
public class HistoryUsageChartUI extends HistoryChartUI {

	public HistoryUsageChartUI() {
		super("AppDashboardUI.PartUsageHistory", "HistoryChartUI.Part", SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findPartInventoryHistory(input), 4);
	}
}
