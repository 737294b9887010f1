package bb.gui.acc.ar;

import bb.common.ARInvoiceItemListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.conf.ConfigurationBuilder;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JLabel;

import twaver.ElementAttribute;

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

	/** Loads the first page and the total beside the title. */
	public void initData() {
		super.initData();
		try {
			Object info = getInfoPaneData();
			lbInfo.setText(info == null ? "" : AccountingUtil.getString("ARInvoiceItemListUI.Total",
					info instanceof Number ? ClientUtil.getNumberStringWithTwoDigits((Number) info) : info));
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

	/** The VO's columns, without the cost and margin unless isShowMar. */
	protected ArrayList<ElementAttribute> getAttributes() {
		ArrayList<ElementAttribute> attributes = super.getAttributes();
		if (!isShowMar()) {
			ConfigurationBuilder.removeAttributes(attributes, "bb2.cost", "bb2.margin");
		}
		return attributes;
	}
}
