package pos.report;

import bb.common.RunningAccountOrderVO;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Collection;

/** The money taken in a date range: sales and tax per payable method. */
public class AllMoneyInDrawSearchPane extends PosReportSearchPane {

	public AllMoneyInDrawSearchPane() {
		super("AllMoneyInDrawSearchPane.Title", DATE_LABELS, createDatePickers(), RunningAccountOrderVO.class, "payableMethod", "grandTotal", "tax");
	}

	protected Collection query() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findPosMoneyTotals(getDate(0), getDate(1), false);
	}
}
