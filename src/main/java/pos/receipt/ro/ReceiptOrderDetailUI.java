/*
 * Shows a record's fields under a localized title. When the value set is a running-account order,
 * its RAO number is appended to whatever title the window has at that moment.
 */
package pos.receipt.ro;

import bb.common.RunningAccountOrderVO;
import bb.gui.company.CompanySettingsUtil;

import pos.report.RecordDetailUI;

/** The fields of a POS receipt (running-account) order. */
public class ReceiptOrderDetailUI extends RecordDetailUI {

	public ReceiptOrderDetailUI() {
		super(CompanySettingsUtil.getString("ReceiptOrderDetailUI.Title"));
	}

	public void setVO(Object vo) {
		super.setVO(vo);
		if (vo instanceof RunningAccountOrderVO) {
			setTitle(getTitle() + " " + ((RunningAccountOrderVO) vo).getRaoNumber());
		}
	}
}
