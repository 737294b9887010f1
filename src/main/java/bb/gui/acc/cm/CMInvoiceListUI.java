package bb.gui.acc.cm;

import bb.common.CreditMemoVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARInvoiceItemListUI;

/** A list of credit memos; subclasses give the count and the rows. */
public abstract class CMInvoiceListUI extends ARInvoiceItemListUI {

	public CMInvoiceListUI() {
		setTitle(AccountingUtil.getString("CMInvoiceListUI.Title"));
	}

	protected Class getVOClass() {
		return CreditMemoVO.class;
	}
}
