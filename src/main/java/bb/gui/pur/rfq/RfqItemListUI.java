package bb.gui.pur.rfq;

import bb.common.RfqItemListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.pur.po.PurchaseOrderItemListUI;

import java.util.ArrayList;

import twaver.ElementAttribute;

/**
 * A paged list of request for quote items; the home-page pane that opens it gives the count and
 * the rows, and those of its quick search.
 */
public abstract class RfqItemListUI extends AbstractListUI {

	private boolean showPrice;

	/** @param showPrice false leaves the unit price out of the columns */
	public RfqItemListUI(boolean showPrice) {
		this.showPrice = showPrice;
	}

	protected Class getVOClass() {
		return RfqItemListResult.class;
	}

	protected ArrayList<ElementAttribute> getAttributes() {
		return PurchaseOrderItemListUI.getItemAttributes(getVOClass(), showPrice);
	}
}
