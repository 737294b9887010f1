package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Average purchase unit price of a part per period (amount over quantity), by order date.
 */
public class HistoryPurchaseUnitPriceChartUI extends HistoryChartUI {

	public HistoryPurchaseUnitPriceChartUI() {
		super("AppDashboardUI.PurchasePriceHistory", "HistoryChartUI.Part", RATIO);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findPartOrderHistory(false, input), 1, 0);
	}
}
