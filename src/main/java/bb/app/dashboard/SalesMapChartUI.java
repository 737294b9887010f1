/*
 * Gives the inherited category chart its rows from the server's sales-by-country query; the input
 * argument is not used, so nothing typed changes the rows.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.util.List;

/**
 * Sales-order amount per customer country, as bars.
 */
public class SalesMapChartUI extends CategoryChartUI {

	public SalesMapChartUI() {
		super("AppDashboardUI.SalesWorldwide", null, "CategoryChartUI.Amount");
	}

	@Override
	protected List<Object[]> findCategories(String input) throws ServerActionException {
		return ManageServerActionManager.getInstance().findSalesByCountry();
	}
}
