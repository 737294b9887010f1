package pos.report;

import bb.common.ZipcodeTotalsResult;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.BigDecimalwithTwoRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperTTreeTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pos.swing.BigDecimalwithTreeRenderer;
import pos.swing.PosCustomerRenderer;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import javax.swing.table.TableCellRenderer;

/**
 * The tax payment tree: a total node ("|*zipcode*|"), a node per zip code under it
 * ("|*zipcode*|" + zip code), per customer under its zip code ("|*customer*|" + id) and per
 * order under its customer ("|*order*|" + number), each with its sales and tax.
 */
public class RunTaxPaymentTreeTable extends HyperTTreeTable {

	/** The order columns, shown only in the order view. */
	private List<ElementAttribute> orderAttributes = new ArrayList<ElementAttribute>();

	public RunTaxPaymentTreeTable() {
		getTree().setRootVisible(false);
		setRowHeight(20);
		List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		orderAttributes.add(createElementAttribute("date", new DateRenderer()));
		orderAttributes.add(createElementAttribute("shipToID", new PosCustomerRenderer()));
		attributes.addAll(orderAttributes);
		attributes.add(createElementAttribute("grandTotal", new BigDecimalwithTwoRenderer(true)));
		attributes.add(createElementAttribute("taxRate", new BigDecimalwithTreeRenderer()));
		attributes.add(createElementAttribute("totalTax", new BigDecimalwithTwoRenderer(true)));
		registerElementClassAttributes(BB2Node.class, attributes);
		setElementClass(BB2Node.class);
		getTreeColumn().setDisplayName(CompanySettingsUtil.getString("RunTaxPaymentTreeTable.Tree"));
		showColumn(false);
		initExtendColumn();
	}

	private ElementAttribute createElementAttribute(String key, TableCellRenderer renderer) {
		return createClientProperty("bb2." + key, CompanySettingsUtil.getString("ZipCodeTaxUI." + key), false, renderer);
	}

	/** Shows or hides the order columns; initExtendColumn makes the columns again. */
	public void showColumn(boolean show) {
		for (ElementAttribute attribute : orderAttributes) {
			attribute.setVisible(show);
		}
	}

	/**
	 * vo is the array of RunTaxPaymentUI.queryFromServer: orders, customer totals, zip code totals and
	 * the grand total.
	 */
	public void setData(Object vo, boolean expand) {
		Object[] data = (Object[]) vo;
		TDataBox box = getDataBox();
		box.clear();
		ZipcodeTotalsResult total = (ZipcodeTotalsResult) data[3];
		Element totalNode = addNode("|*zipcode*|", CompanySettingsUtil.getString("RunTaxPaymentTreeTable.Total"), total, null);
		for (ZipcodeTotalsResult result : (Collection<ZipcodeTotalsResult>) data[2]) {
			addNode("|*zipcode*|" + result.getZipCode(), result.getZipCode(), result, totalNode);
		}
		// A customer is under each zip code it bought under: each of its nodes has an id of its
		// own, which reads "|*customer*|" + id.
		Map<String, Element> customers = new HashMap<String, Element>();
		for (ZipcodeTotalsResult result : (Collection<ZipcodeTotalsResult>) data[1]) {
			final String id = "|*customer*|" + result.getCustomerID();
			customers.put(result.getZipCode() + "|" + result.getCustomerID(), addNode(new Object() {
				public String toString() {
					return id;
				}
			}, result.getCustomerID(), result, box.getElementByID("|*zipcode*|" + result.getZipCode())));
		}
		for (ZipcodeTotalsResult result : (Collection<ZipcodeTotalsResult>) data[0]) {
			addNode("|*order*|" + result.getOrderNumber(), result.getOrderNumber(), result, customers.get(result.getZipCode() + "|" + result.getCustomerID()));
		}
		if (expand) {
			getTree().expandAll();
		}
		updateTViewUI();
	}

	private Element addNode(Object id, String name, ZipcodeTotalsResult result, Element parent) {
		BB2Node node = new BB2Node(id);
		node.setName(name);
		node.setUserObject(result);
		node.setParent(parent);
		getDataBox().addElement(node);
		return node;
	}
}
