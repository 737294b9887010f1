/*
 * Looks up the clicked vendor id's address as a VENDOR-type address. RecordRenderer shows the
 * returned fields when the link is clicked.
 */
package bb.gui.swing.renderer;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Map;

/** A vendor id linking to the vendor's address. */
public class VendorRenderer extends RecordRenderer {
	protected Map<String, Object> getRecord(Object value) throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().getCustomerVendorAddress((String) value, Constant.CVAddressType.VENDOR);
	}
}
