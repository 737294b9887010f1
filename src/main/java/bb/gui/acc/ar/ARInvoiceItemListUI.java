package bb.gui.acc.ar;

import bb.common.ARInvoiceItemListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JLabel;

import twaver.ElementAttribute;
import twaver.table.TTable;

/** A list of AR invoice items; subclasses give the count and the rows. */
public abstract class ARInvoiceItemListUI extends AbstractListUI {

	private JLabel lbInfo = new JLabel();

	public ARInvoiceItemListUI() {
		setTitle(AccountingUtil.getString("ARInvoiceItemListUI.Title"));
		getTitleArea().add(lbInfo, BorderLayout.EAST);
	}

	protected Class getVOClass() {
		return ARInvoiceItemListResult.class;
	}

	/** The total shown beside the title, or null for none. */
	public Object getInfoPaneData() throws ServerActionException {
		return null;
	}

	public boolean isShowMar() {
		return false;
	}

	public void refresh() {
		super.refresh();
		try {
			Object info = getInfoPaneData();
			lbInfo.setText(info == null ? "" : AccountingUtil.getString("ARInvoiceItemListUI.Total",
					info instanceof Number ? ClientUtil.getNumberStringWithTwoDigits((Number) info) : info));
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = ConfigurationBuilder.getElementTableAttribute(null, getVOClass());
		for (Iterator<ElementAttribute> i = attributes.iterator(); i.hasNext();) {
			String name = i.next().getName();
			if (!isShowMar() && (name.equals("bb2.cost") || name.equals("bb2.margin"))) {
				i.remove();
			}
		}
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		return table;
	}
}
