/*
 * Charts sales-order amounts per period by passing the server's sales history to pick with index
 * 0; the gross-margin chart reads index 2 of the same result.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Sales-order amount per period, by order date.
 */
public class SOAmountChartUI extends HistoryChartUI {

	public SOAmountChartUI() {
		super("AppDashboardUI.SOAmount", null, SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findSalesHistory(), 0);
	}
}
