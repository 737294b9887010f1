/*
 * Supplies the one-series bar chart of its base with rows from the server; each row's first
 * element becomes a bar label and its second the bar's height.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.util.List;

/**
 * Open A/R amount per customer country, as bars.
 */
public class ArMapChartUI extends CategoryChartUI {

	public ArMapChartUI() {
		super("AppDashboardUI.ARWorldwide", null, "CategoryChartUI.Amount");
	}

	@Override
	protected List<Object[]> findCategories(String input) throws ServerActionException {
		return ManageServerActionManager.getInstance().findArByCountry();
	}
}
