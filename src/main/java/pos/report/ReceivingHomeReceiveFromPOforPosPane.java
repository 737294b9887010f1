package pos.report;

import bb.common.InventoryOnHandResult;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

/** Receives what is still open on a purchase order into the POS stock, and lists the stock of its parts. */
public class ReceivingHomeReceiveFromPOforPosPane extends PosReportSearchPane {

	public ReceivingHomeReceiveFromPOforPosPane() {
		super("ReceivingHomeReceiveFromPOforPosPane.Title", new String[] {"PosReportSearchPane.PoNumber"}, new JComponent[] {new JTextField()},
				InventoryOnHandResult.class, "partNumber", "description", "onhand");
	}

	protected Collection query() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().receivePurchaseOrderForPos(getText(0));
	}
}
