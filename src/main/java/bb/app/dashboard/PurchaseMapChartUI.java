/*
 * Gives the inherited category chart its rows from the server's purchase-by-country query; the
 * input argument is not used, so nothing typed changes the rows.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.util.List;

/**
 * Purchase-order amount per vendor country, as bars.
 */
public class PurchaseMapChartUI extends CategoryChartUI {

	public PurchaseMapChartUI() {
		super("AppDashboardUI.PurchaseWorldwide", null, "CategoryChartUI.Amount");
	}

	@Override
	protected List<Object[]> findCategories(String input) throws ServerActionException {
		return ManageServerActionManager.getInstance().findPurchaseByCountry();
	}
}
