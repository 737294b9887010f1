/*
 * Passes the whole invoiced history to its base unpicked, so every series the server returns
 * becomes its own line, each summed per period.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Amount of the A/R invoices per period, by invoice date.
 */
public class HistoryInvoicedAmountChartUI extends HistoryChartUI {

	public HistoryInvoicedAmountChartUI() {
		super("AppDashboardUI.TotalInvoicedAmountHistory", null, SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return ManageServerActionManager.getInstance().findInvoicedHistory();
	}
}
