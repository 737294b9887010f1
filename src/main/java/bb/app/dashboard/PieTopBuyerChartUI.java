/*
 * Fills the inherited top-ten pie with rows from the server's findTopAmounts(false, true, …) over
 * the base class's date range and part patterns; the heading comes from the TopBuyers text key.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.util.Date;
import java.util.List;

/**
 * Top buyers by purchase-order amount.
 */
public class PieTopBuyerChartUI extends PieTopChartUI {

	public PieTopBuyerChartUI() {
		super("AppDashboardUI.TopBuyers");
	}

	@Override
	protected List<Object[]> findTotals(Date fromDate, Date toDate, String[] partNumbers)
			throws ServerActionException {
		return ManageServerActionManager.getInstance().findTopAmounts(false, true, fromDate, toDate,
				partNumbers);
	}
}
