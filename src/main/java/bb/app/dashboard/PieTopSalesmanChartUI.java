/*
 * Fills the inherited top-ten pie with rows from the server's findTopAmounts(true, true, …) over
 * the base class's date range and part patterns; the heading comes from the TopSalesmen text key.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.util.Date;
import java.util.List;

/**
 * Top salesmen by sales-order amount.
 */
public class PieTopSalesmanChartUI extends PieTopChartUI {

	public PieTopSalesmanChartUI() {
		super("AppDashboardUI.TopSalesmen");
	}

	@Override
	protected List<Object[]> findTotals(Date fromDate, Date toDate, String[] partNumbers)
			throws ServerActionException {
		return ManageServerActionManager.getInstance().findTopAmounts(true, true, fromDate, toDate,
				partNumbers);
	}
}
