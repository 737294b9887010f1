/*
 * Plots series 1 of the work-order output history, summed per period; the finished-quantity chart
 * reads series 0 of the same query. There is no input field.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Finished (output) value of the work orders per period.
 */
public class DialWoCompleteAmountChartUI extends HistoryChartUI {

	public DialWoCompleteAmountChartUI() {
		super("AppDashboardUI.WorkOrderFinishedValue", null, SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findWOOutputHistory(), 1);
	}
}
