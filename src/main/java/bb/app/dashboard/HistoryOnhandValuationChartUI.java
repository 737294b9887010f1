package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Value of a part's on-hand stock at the end of each period.
 */
public class HistoryOnhandValuationChartUI extends HistoryChartUI {

	public HistoryOnhandValuationChartUI() {
		super("AppDashboardUI.PartInventoryHistory", "HistoryChartUI.Part", BALANCE);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findPartInventoryHistory(input), 3);
	}
}
