/*
 * Base list window for the order lines behind a tax total, with ZipcodeTotalsResult as its row
 * class. The constructor hides the paging pane and both search panes, so the window shows exactly
 * the rows a subclass supplies through the list's query methods. initAttribute builds the column
 * set that a subclass registers on the table it creates.
 */
package pos.report;

import bb.common.ZipcodeTotalsResult;
import bb.gui.base.AbstractListUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.VerticalCenterRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import pos.swing.PosCustomerRenderer;
import pos.swing.PosOrderRenderer;

import twaver.ElementAttribute;

public abstract class TotalDetailListUi extends AbstractListUI{

	public TotalDetailListUi() {
		// With paging and search hidden, the user cannot filter or page through the rows a
		// subclass provides.
		this.getPagingPane().setVisible(false);
		this.getSearchPane().setVisible(false);
		this.getOperationPane().getSearchPane().setVisible(false);
	}
	
	protected Class getVOClass() {
		return ZipcodeTotalsResult.class;
	}
	
	/**
	 * With showItem true, nine columns are built in this order: order, item, date, customer,
	 * ship-to, description, grand total, tax rate, total tax. With showItem false the item and tax
	 * rate columns are dropped, leaving seven.
	 */
	public ArrayList<ElementAttribute> initAttribute(boolean showItem) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		attributes.add(HyperElementTable.createClientProperty(prefix+"orderNumber", CompanySettingsUtil.getString("TotalDetailListUi.Order"),false,new PosOrderRenderer()));
		if(showItem)
			attributes.add(HyperElementTable.createClientProperty(prefix+"item", CompanySettingsUtil.getString("RunningAccountItemOrderListUI.RaoiNumber"),false,new VerticalCenterRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix+"date", CompanySettingsUtil.getString("RunningAccountItemOrderListUI.SalesDate"),false,new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix+"customerID", CompanySettingsUtil.getString("RunningAccountItemOrderListUI.CustomerId"),false,new PosCustomerRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix+"shipToID", CompanySettingsUtil.getString("ZipCodeTaxUI.shipToID"),false,new PosCustomerRenderer()));
		// Unlike the other columns, the description heading comes from the warehouse strings, and
		// no renderer is passed.
		attributes.add(HyperElementTable.createClientProperty(prefix+"description", WareHouseUtil.getString("InventoryListResu.Description"),false));
		// Grand total and total tax use the two-digit number renderer, while the tax rate uses the
		// plain number renderer.
		attributes.add(HyperElementTable.createClientProperty(prefix+"grandTotal", CompanySettingsUtil.getString("ZipCodeTaxUI.grandTotal"),false,new NumberwithTwoRenderer()));
		if(showItem)
			attributes.add(HyperElementTable.createClientProperty(prefix+"taxRate", CompanySettingsUtil.getString("ZipCodeTaxUI.taxRate"),false,new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix+"totalTax", CompanySettingsUtil.getString("ZipCodeTaxUI.totalTax"),false,new NumberwithTwoRenderer()));
		return attributes;
	}
}
