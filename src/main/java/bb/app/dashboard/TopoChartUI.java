package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.util.List;

/**
 * The parts of a BOM's tree with their quantity per BOM, as bars.
 */
public class TopoChartUI extends CategoryChartUI {

	public TopoChartUI() {
		super("AppDashboardUI.MenuBomTree", "TopoChartUI.Bom", "TopoChartUI.Quantity");
	}

	@Override
	protected List<Object[]> findCategories(String input) throws ServerActionException {
		return ManageServerActionManager.getInstance().findBomPartQuantities(input);
	}
}
