/*
 * Has the same input and five columns as the below-min pane and differs only in the server call,
 * which returns the parts having a min or max quantity for the part number typed.
 */
package pos.report;

import bb.common.InventoryOnHandResult;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

/** The parts (starting with a part number) that have a min or max quantity. */
public class InventoryHomePageSearchPartWithMinMaxQty extends PosReportSearchPane {

	public InventoryHomePageSearchPartWithMinMaxQty() {
		super("InventoryHomePageSearchPartWithMinMaxQty.Title", new String[] {"PosReportSearchPane.PartNumber"}, new JComponent[] {new JTextField()},
				InventoryOnHandResult.class, "partNumber", "description", "onhand", "minQty", "maxQty");
	}

	/**
	 * Index 0 is the sole text field.
	 */
	protected Collection query() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findPartWithMinMaxQty(getText(0));
	}
}
