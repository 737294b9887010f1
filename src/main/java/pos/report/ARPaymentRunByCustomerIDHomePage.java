package pos.report;

import bb.common.ARInvoiceVO;
import bb.gui.ServerActionException;
import bb.gui.server.AccountingServerActionManager;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

/** The open AR invoices of a customer (of every customer when none is typed), to be paid. */
public class ARPaymentRunByCustomerIDHomePage extends PosReportSearchPane {

	public ARPaymentRunByCustomerIDHomePage() {
		super("ARPaymentRunByCustomerIDHomePage.Title", new String[] {"PosReportSearchPane.CustomerId"}, new JComponent[] {new JTextField()}, ARInvoiceVO.class);
	}

	protected Collection query() throws ServerActionException {
		return AccountingServerActionManager.getInstance().findPosARInvoices(getText(0), null, null, true);
	}
}
