package bb.gui.pur.po;

import bb.common.PurchaseOrderItemRefdocResult;
import bb.common.PurchaseOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * A paged list of purchase order items; the home-page pane that opens it gives the count and the
 * rows (getValue reads that pane's inputs). An edit of a row's ref doc 2 is saved when it ends.
 */
public abstract class PurchaseOrderItemListUI extends AbstractListUI {

	private boolean showPrice;

	private boolean savingEdits;

	/**
	 * @param showPrice false leaves the unit price out of the default columns
	 */
	public PurchaseOrderItemListUI(boolean showPrice) {
		this.showPrice = showPrice;
	}

	protected Class getVOClass() {
		return PurchaseOrderItemVO.class;
	}

	protected ArrayList<ElementAttribute> getAttributes() {
		return getItemAttributes(getVOClass(), showPrice);
	}

	/** The VO class's columns, without the unit price unless showPrice. */
	public static ArrayList<ElementAttribute> getItemAttributes(Class voClass, boolean showPrice) {
		ArrayList<ElementAttribute> attributes = ConfigurationBuilder.getElementTableAttribute(null, voClass);
		if (!showPrice) {
			ConfigurationBuilder.removeAttributes(attributes, "bb2.unitPrice");
		}
		return attributes;
	}

	/** The table of the VO class's columns, without the unit price unless showPrice. */
	public static HyperElementTable createItemTable(Class voClass, boolean showPrice) {
		HyperElementTable table = new HyperElementTable();
		table.registerElementClassAttributes(getItemAttributes(voClass, showPrice));
		table.initExtendColumn();
		return table;
	}

	public TTable getTable() {
		final TTable table = super.getTable();
		if (!savingEdits) {
			savingEdits = true;
			// The editor is removed (null) after the edited value is set, while the row is still known.
			table.addPropertyChangeListener("tableCellEditor", new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					if (e.getNewValue() == null && table.getEditingRow() >= 0) {
						saveRefDoc2(table.getElementByRowIndex(table.getEditingRow()).getUserObject());
					}
				}
			});
		}
		return table;
	}

	private void saveRefDoc2(Object row) {
		if (row instanceof PurchaseOrderItemRefdocResult) {
			PurchaseOrderItemRefdocResult item = (PurchaseOrderItemRefdocResult) row;
			try {
				PurchasingServerActionManager.getInstance().updatePurchaseOrderItemRefDoc2(item.getPoNumber(), item.getItem(), item.getRefDoc2());
			} catch (ServerActionException e) {
				ClientUtil.showException(this, e);
			}
		}
	}
}
