/*
 * Fills the inherited top-ten pie with rows from the server's findTopAmounts(false, false, …) over
 * the base class's date range and part patterns; the heading comes from the TopVendors text key.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.util.Date;
import java.util.List;

/**
 * Top vendors by purchase-order amount.
 */
public class PieTopVendorChartUI extends PieTopChartUI {

	public PieTopVendorChartUI() {
		super("AppDashboardUI.TopVendors");
	}

	@Override
	protected List<Object[]> findTotals(Date fromDate, Date toDate, String[] partNumbers)
			throws ServerActionException {
		return ManageServerActionManager.getInstance().findTopAmounts(false, false, fromDate, toDate,
				partNumbers);
	}
}
