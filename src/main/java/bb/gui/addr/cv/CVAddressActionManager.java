package bb.gui.addr.cv;

import bb.common.Constant;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.Component;
import java.util.Map;

import pos.report.RecordDetailUI;

/** Opens customer and vendor addresses. */
public class CVAddressActionManager {

	/** Shows the fields of the customer's (or vendor's) address in a tab of the main window. */
	public static void showCustomerVendorAddress(Component parent, String id, boolean isVendor) {
		try {
			Map<String, Object> address = CompanySettingServerActionManager.getInstance().getCustomerVendorAddress(id,
					isVendor ? Constant.CVAddressType.VENDOR : Constant.CVAddressType.CUSTOMER);
			if (address == null) {
				return;
			}
			RecordDetailUI ui = new RecordDetailUI(CompanySettingsUtil.getString("CVAddressActionManager.Title", id));
			ui.setVO(address);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}
}
