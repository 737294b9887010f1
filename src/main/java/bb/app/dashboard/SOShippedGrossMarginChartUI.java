package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Gross margin of the shipped sales-order items per period (shipped amount less its cost),
 * by ship date.
 */
public class SOShippedGrossMarginChartUI extends HistoryChartUI {

	public SOShippedGrossMarginChartUI() {
		super("AppDashboardUI.SOShippedGrossMargin", null, SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findSalesHistory(), 2);
	}
}
