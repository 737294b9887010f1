package pos.report;

import bb.common.RunningAccountOrderVO;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Collection;

/** The deposits of a date range: sales and tax per day and payable method. */
public class DepositSummaryHomePage extends PosReportSearchPane {

	public DepositSummaryHomePage() {
		super("DepositSummaryHomePage.Title", DATE_LABELS, createDatePickers(), RunningAccountOrderVO.class, "salesDate", "payableMethod", "grandTotal", "tax");
	}

	protected Collection query() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findPosMoneyTotals(getDate(0), getDate(1), true);
	}
}
