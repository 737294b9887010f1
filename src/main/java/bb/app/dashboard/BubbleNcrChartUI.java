/*
 * Feeds its base's bar chart with two series, so each row holds a label followed by two values in
 * the order of the two series keys.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.util.List;

/**
 * NCRs and their reject quantity per NC code, as bars.
 */
public class BubbleNcrChartUI extends CategoryChartUI {

	public BubbleNcrChartUI() {
		super("AppDashboardUI.NCRAnalysis", null, "BubbleNcrChartUI.Ncrs",
				"BubbleNcrChartUI.RejectQuantity");
	}

	@Override
	protected List<Object[]> findCategories(String input) throws ServerActionException {
		return ManageServerActionManager.getInstance().findNcrByCode();
	}
}
