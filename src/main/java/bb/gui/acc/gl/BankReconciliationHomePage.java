package bb.gui.acc.gl;

import bb.common.ARInvoiceVO;
import bb.gui.ServerActionException;
import bb.gui.server.AccountingServerActionManager;

import java.util.Collection;

import pos.report.PosReportSearchPane;

/** The AR invoices paid in a date range, to reconcile with the bank statement. */
public class BankReconciliationHomePage extends PosReportSearchPane {

	public BankReconciliationHomePage() {
		super("BankReconciliationHomePage.Title", DATE_LABELS, createDatePickers(), ARInvoiceVO.class);
	}

	protected Collection query() throws ServerActionException {
		return AccountingServerActionManager.getInstance().findPosARInvoices(null, getDate(0), getDate(1), false);
	}
}
