package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.util.List;

/**
 * Work orders and their output quantity per number of days the output came after the due date
 * (negative: early), as bars.
 */
public class BubbleWoiDaysChartUI extends CategoryChartUI {

	public BubbleWoiDaysChartUI() {
		super("AppDashboardUI.WorkOrderDeliveryStatistics", null, "BubbleWoiDaysChartUI.WorkOrders",
				"BubbleWoiDaysChartUI.Quantity");
	}

	@Override
	protected List<Object[]> findCategories(String input) throws ServerActionException {
		return ManageServerActionManager.getInstance().findWODaysLate();
	}
}
