package bb.gui.acc.ar;

import bb.common.SalesMarginListResult;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.SalesMarginDetailRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * The amount, cost and margin per customer of the invoice items of a date range; a row's Detail
 * lists that customer's invoice items with their margins.
 */
@SuppressWarnings("serial")
public class SalesMarginListUI extends AbstractListUI {

	private Date from;
	private Date to;

	public SalesMarginListUI(Date from, Date to) {
		this.from = from;
		this.to = to;
		setTitle(AccountingUtil.getString("ARSalesMarginListUI.Title"));
		initData();
	}

	protected Class getVOClass() {
		return SalesMarginListResult.class;
	}

	public int getTotalCount() throws ServerActionException {
		return AccountingServerActionManager.getInstance().getSalesMarginListCount(from, to);
	}

	public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
		return AccountingServerActionManager.getInstance().findSalesMarginList(from, to, firstIndex, maxLength);
	}

	/** The VO's columns and the Detail link. */
	protected ArrayList<ElementAttribute> getAttributes() {
		ArrayList<ElementAttribute> att = super.getAttributes();
		att.add(HyperElementTable.createClientProperty("bb2.customerId", AccountingUtil.getString("ARSalesMarginListUI.Detail"), false,
				new SalesMarginDetailRenderer()));
		return att;
	}

	/** The range is kept on the table for the Detail link. */
	protected TTable createTable() {
		TTable table = super.createTable();
		table.putClientProperty("fromDate", from);
		table.putClientProperty("toDate", to);
		return table;
	}
}
