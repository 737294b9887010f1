/*
 * A one-field report pane: the text typed as a product code goes to the server, and each returned
 * row shows its product code, on-hand quantity and value.
 */
package pos.report;

import bb.common.InventoryOnHandResult;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

/** On-hand and value per product code (starting with the code typed). */
public class InventoryHomePageSearchInventoryTotalByProductCode extends PosReportSearchPane {

	public InventoryHomePageSearchInventoryTotalByProductCode() {
		// The label and the text field pair up by position, so index 0 in query is this field.
		super("InventoryHomePageSearchInventoryTotalByProductCode.Title", new String[] {"PosReportSearchPane.ProductCode"},
				new JComponent[] {new JTextField()}, InventoryOnHandResult.class, "productCode", "onhand", "value");
	}

	protected Collection query() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findInventoryTotalByProductCode(getText(0));
	}
}
