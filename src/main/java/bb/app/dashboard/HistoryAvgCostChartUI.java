package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Average cost of a part's receipts per period (received amount over quantity).
 */
public class HistoryAvgCostChartUI extends HistoryChartUI {

	public HistoryAvgCostChartUI() {
		super("AppDashboardUI.PartAverageCostHistory", "HistoryChartUI.Part", RATIO);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findPartInventoryHistory(input), 0, 1);
	}
}
