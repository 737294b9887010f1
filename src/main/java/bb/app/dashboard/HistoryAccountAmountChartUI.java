/*
 * Plots series 0 of the account history for the account typed in, summed per period; the balance
 * chart reads series 1 of the same query and keeps the last value.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Amount (debit less credit) posted to an account per period.
 */
public class HistoryAccountAmountChartUI extends HistoryChartUI {

	public HistoryAccountAmountChartUI() {
		super("AppDashboardUI.AccountAmountHistory", "HistoryChartUI.Account", SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findAccountHistory(input), 0);
	}
}
