/*
 * A one-field report pane: the part number typed is sent to the server, which returns the
 * low-stock rows, shown with part number, description, on-hand, min and max quantity.
 */
package pos.report;

import bb.common.InventoryOnHandResult;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

/** The parts (starting with a part number) whose on-hand is below their min quantity. */
public class InventoryHomePageSearchPartOnHandLessThanMinQty extends PosReportSearchPane {

	public InventoryHomePageSearchPartOnHandLessThanMinQty() {
		super("InventoryHomePageSearchPartOnHandLessThanMinQty.Title", new String[] {"PosReportSearchPane.PartNumber"}, new JComponent[] {new JTextField()},
				InventoryOnHandResult.class, "partNumber", "description", "onhand", "minQty", "maxQty");
	}

	/**
	 * Index 0 is the part-number field, the only input this pane declares.
	 */
	protected Collection query() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findPartOnHandLessThanMinQty(getText(0));
	}
}
