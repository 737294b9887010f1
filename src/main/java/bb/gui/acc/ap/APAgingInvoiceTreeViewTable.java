package bb.gui.acc.ap;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.BigDecimalwithTwoRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperTTreeTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

/**
 * The AP aging tree: bucket, vendor, currency and invoice nodes named in the tree column, with
 * the TempArApAgingVO of each node (an invoice, or the totals below a node) in the others.
 */
@SuppressWarnings("serial")
public class APAgingInvoiceTreeViewTable extends HyperTTreeTable {

	public APAgingInvoiceTreeViewTable() {
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		att.add(createClientProperty("bb2.payDate", AccountingUtil.getString("APAgingInvoiceTreeViewTable.PayDate"), false, new DateRenderer()));
		att.add(createClientProperty("bb2.arApTotal", AccountingUtil.getString("APAgingInvoiceTreeViewTable.Total"), false, new BigDecimalwithTwoRenderer(true)));
		att.add(createClientProperty("bb2.paid", AccountingUtil.getString("APAgingInvoiceTreeViewTable.Paid"), false, new BigDecimalwithTwoRenderer(true)));
		att.add(createClientProperty("bb2.due", AccountingUtil.getString("APAgingInvoiceTreeViewTable.Due"), false, new BigDecimalwithTwoRenderer(true)));
		att.add(createClientProperty("bb2.exchange", AccountingUtil.getString("APAgingInvoiceTreeViewTable.Exchange"), false));
		registerElementClassAttributes(BB2Node.class, att);
		initExtendColumn();
	}
}
