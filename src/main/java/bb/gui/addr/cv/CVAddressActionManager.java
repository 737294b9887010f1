package bb.gui.addr.cv;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.Component;

import pos.report.RecordDetailUI;

/** Opens customer and vendor addresses. */
public class CVAddressActionManager {

	/** Shows the fields of the customer's (or vendor's) address in a tab of the main window. */
	public static void showCustomerVendorAddress(Component parent, String id, boolean isVendor) {
		try {
			RecordDetailUI.show(CompanySettingsUtil.getString("CVAddressActionManager.Title", id), CompanySettingServerActionManager.getInstance()
					.getCustomerVendorAddress(id, isVendor ? Constant.CVAddressType.VENDOR : Constant.CVAddressType.CUSTOMER));
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}
}
