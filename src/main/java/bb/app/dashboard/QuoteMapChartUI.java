/*
 * Gives the inherited category chart its rows from the server's quote-by-country query; the input
 * argument is not used, so nothing typed changes the rows.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.util.List;

/**
 * Quoted amount per customer country, as bars.
 */
public class QuoteMapChartUI extends CategoryChartUI {

	public QuoteMapChartUI() {
		super("AppDashboardUI.QuoteWorldwide", null, "CategoryChartUI.Amount");
	}

	@Override
	protected List<Object[]> findCategories(String input) throws ServerActionException {
		return ManageServerActionManager.getInstance().findQuoteByCountry();
	}
}
