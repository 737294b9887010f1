package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Balance (debit less credit) of an account at the end of each period.
 */
public class HistoryAccountBalanceChartUI extends HistoryChartUI {

	public HistoryAccountBalanceChartUI() {
		super("AppDashboardUI.AccountBalanceHistory", "HistoryChartUI.Account", BALANCE);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return pick(ManageServerActionManager.getInstance().findAccountHistory(input), 1);
	}
}
