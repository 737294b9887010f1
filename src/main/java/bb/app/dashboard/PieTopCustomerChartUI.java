/*
 * Fills the inherited top-ten pie with rows from the server's findTopAmounts(true, false, …) over
 * the base class's date range and part patterns; the heading comes from the TopCustomers text key.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.util.Date;
import java.util.List;

/**
 * Top customers by sales-order amount.
 */
public class PieTopCustomerChartUI extends PieTopChartUI {

	public PieTopCustomerChartUI() {
		super("AppDashboardUI.TopCustomers");
	}

	@Override
	protected List<Object[]> findTotals(Date fromDate, Date toDate, String[] partNumbers)
			throws ServerActionException {
		return ManageServerActionManager.getInstance().findTopAmounts(true, false, fromDate, toDate,
				partNumbers);
	}
}
