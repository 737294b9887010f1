package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

/**
 * Amount still in WIP of the started work orders, per period of their start date.
 */
public class InWIPAmountChartUI extends HistoryChartUI {

	public InWIPAmountChartUI() {
		super("AppDashboardUI.InWIPAmount", null, SUM);
	}

	@Override
	protected TreeMap<Date, BigDecimal>[] findHistory(String input) throws ServerActionException {
		return ManageServerActionManager.getInstance().findInWIPHistory();
	}
}
