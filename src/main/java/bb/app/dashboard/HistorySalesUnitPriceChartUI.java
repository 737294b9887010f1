package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Average sold unit price of a part per period (amount over quantity), by order date.
 */
public class HistorySalesUnitPriceChartUI extends HistoryChartUI {

	public HistorySalesUnitPriceChartUI() {
		super("AppDashboardUI.PartSoldPriceHistory", "HistoryChartUI.Part", RATIO);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findPartOrderHistory(true, input), 1, 0);
	}
}
