/*
 * Plots series 2 of the part inventory history; since entries run in ascending date order and
 * BALANCE keeps the later value, each period shows its latest date's quantity.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * On-hand quantity of a part at the end of each period.
 */
public class HistoryOnhandChartUI extends HistoryChartUI {

	public HistoryOnhandChartUI() {
		super("AppDashboardUI.PartOnhandHistory", "HistoryChartUI.Part", BALANCE);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findPartInventoryHistory(input), 2);
	}
}
