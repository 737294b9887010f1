package pos.report;

import bb.common.RunningAccountOrderItemResult;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.HyperElementTable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JTable;

import twaver.Element;
import twaver.ElementAttribute;

/**
 * The running-account items found, all on one page with no pager nor quick search, each with a
 * check box (the element's "checkedItem" client property) that chooses it for the orders to make.
 */
public class RunningAccountItemOrderListUI extends PosReportListUI {

	public RunningAccountItemOrderListUI(Collection<RunningAccountOrderItemResult> items) {
		super(CompanySettingsUtil.getString("RunningAccountItemOrderListUI.Title"), RunningAccountOrderItemResult.class, items,
				"raoNumber", "item", "customerId", "shipToId", "salesDate", "payableMethod", "partNumber", "description", "quantity",
				"unitPrice", "amount", "tax", "onHand");
		getPagingPane().setVisible(false);
		getOperationPane().getSearchPane().setVisible(false);
	}

	public Collection queryFromServer(int firstIndex, int maxLength) {
		return super.queryFromServer(0, Integer.MAX_VALUE);
	}

	protected ArrayList<ElementAttribute> getAttributes() {
		ArrayList<ElementAttribute> list = super.getAttributes();
		JTable checkTable = new JTable();
		ElementAttribute check = HyperElementTable.createClientProperty("checkedItem", "", true, checkTable.getDefaultRenderer(Boolean.class), 30);
		check.setEditor(checkTable.getDefaultEditor(Boolean.class));
		list.add(0, check);
		return list;
	}

	/** The checked items, in list order. */
	public ArrayList<RunningAccountOrderItemResult> getResult() {
		ArrayList<RunningAccountOrderItemResult> result = new ArrayList<RunningAccountOrderItemResult>();
		for (Iterator<Element> i = getTable().getDataBox().iteratorReverse(); i.hasNext();) {
			Element element = i.next();
			if (Boolean.TRUE.equals(element.getClientProperty("checkedItem"))) {
				result.add((RunningAccountOrderItemResult) element.getUserObject());
			}
		}
		return result;
	}

	/** The checked items that take their part's on-hand below zero, counting the items before them. */
	public ArrayList<RunningAccountOrderItemResult> getNegativeResult() {
		ArrayList<RunningAccountOrderItemResult> negative = new ArrayList<RunningAccountOrderItemResult>();
		Map<String, BigDecimal> left = new HashMap<String, BigDecimal>();
		for (RunningAccountOrderItemResult item : getResult()) {
			BigDecimal onHand = left.containsKey(item.getPartNumber()) ? left.get(item.getPartNumber())
					: item.getOnHand() == null ? BigDecimal.ZERO : item.getOnHand();
			onHand = onHand.subtract(item.getQuantity());
			left.put(item.getPartNumber(), onHand);
			if (onHand.signum() < 0) {
				negative.add(item);
			}
		}
		return negative;
	}
}
