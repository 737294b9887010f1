package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Inventory value at standard and at average cost at the end of each period.
 */
public class HistoryInventoryBalanceChartUI extends HistoryChartUI {

	public HistoryInventoryBalanceChartUI() {
		super("AppDashboardUI.InventoryHistory", null, BALANCE);
		seriesNames = new String[] { Util.getString("HistoryChartUI.StandardCost"),
				Util.getString("HistoryChartUI.AverageCost") };
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return ManageServerActionManager.getInstance().findInventoryValueHistory();
	}
}
