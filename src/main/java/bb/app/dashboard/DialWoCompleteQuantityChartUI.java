/*
 * Plots series 0 of the work-order output history, summed per period; the finished-value chart
 * reads series 1 of the same query. It has no input field.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Finished (output) quantity of the work orders per period.
 */
public class DialWoCompleteQuantityChartUI extends HistoryChartUI {

	public DialWoCompleteQuantityChartUI() {
		super("AppDashboardUI.WorkOrderFinishedQuantity", null, SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findWOOutputHistory(), 0);
	}
}
