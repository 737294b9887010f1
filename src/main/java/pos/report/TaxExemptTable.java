/*
 * Shows sales tax exemptions as a tree table: a TOTAL row at the top, one row per tax type below
 * it, and under each tax type one row per customer and ship-to pair. setTableData takes the
 * per-tax-type results and the per-customer results and sums the tax-type amounts into a TOTAL
 * result it builds itself. It links nodes by ID so each child finds its parent in the table's data
 * box. Columns are "bb2."-prefixed properties with headings looked up under "ZipCodeTaxUI.", and
 * the tree column is titled with the tax type heading.
 */
package pos.report;

import bb.common.ZipcodeTotalsResult;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.BigDecimalwithTwoRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.LeftRenderer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.TableCellRenderer;

import pos.swing.BigDecimalwithTreeRenderer;
import pos.swing.PosCustomerRenderer;

import twaver.Element;
import twaver.ElementAttribute;

public class TaxExemptTable extends HyperTTreeTable {
	
	public TaxExemptTable() {
		this(false);	
	}
	
	public TaxExemptTable(boolean byTaxType) {
		super();
		// The tree's own root is hidden, so the TOTAL node appears as the top row.
		this.getTree().setRootVisible(false);
		this.setRowHeight(20);
		packColumns();
		registerElementClassAttributes(BB2Node.class,getAttribute(byTaxType));
		setElementClass(BB2Node.class);
		this.getTreeColumn().setExtraWidthAssignable(false);
		initExtendColumn();
		this.getTreeColumn().setDisplayName(CompanySettingsUtil.getString("ZipCodeTaxUI.taxType"));
	}

	private List<ElementAttribute> getAttribute(boolean byTaxType) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		
		attributes.add(createElementAttribute("customerID",new PosCustomerRenderer(),false));
		attributes.add(createElementAttribute("customerName",new LeftRenderer(),false));
		attributes.add(createElementAttribute("shipToID",new PosCustomerRenderer(),false));
		attributes.add(createElementAttribute("shipToName",new LeftRenderer(),false));
		attributes.add(createElementAttribute("validDate",new DateRenderer(),false));
		attributes.add(createElementAttribute("taxNumber",new LeftRenderer(),false));
		
		attributes.add(createElementAttribute("grandTotal",new BigDecimalwithTwoRenderer(),false));
		attributes.add(createElementAttribute("taxRate",new BigDecimalwithTreeRenderer(),false));
		
		attributes.add(createElementAttribute("totalTax",new BigDecimalwithTwoRenderer(),false));
		return attributes;
	}
	
	private ElementAttribute createElementAttribute(String key,TableCellRenderer renderer,boolean extraWidthAssignable){
		String keyName = "bb2." + key;
		String displayName = CompanySettingsUtil.getString("ZipCodeTaxUI." + key);
		// For key "grandTotal" the property is "bb2.grandTotal" and the heading is looked up under
		// "ZipCodeTaxUI.grandTotal".
		ElementAttribute att = HyperElementTable.createClientProperty(keyName, displayName, false,renderer);
		if (renderer instanceof BigDecimalwithTwoRenderer)
			att.setRendererClass(BigDecimalwithTwoRenderer.class.getName()+"@true");
		att.setExtraWidthAssignable(extraWidthAssignable);
		return att;
	}
	
	public void setTableData(Collection<ZipcodeTotalsResult> data,Collection<ZipcodeTotalsResult> childData) {
		// Clearing first makes each load replace the previous tree.
		box.clear();
		Iterator<ZipcodeTotalsResult> iter = data.iterator();
		BigDecimal grandTotal = BigDecimal.ZERO;
		BigDecimal totalTax = BigDecimal.ZERO;
		// The first pass sums the amounts and sets each tax-type row's taxRate to null; e.g. rows
		// with grand totals 100.00 and 50.00 and taxes 5.00 and 0 give a TOTAL of 150.00 and 5.00.
		while(iter.hasNext()){
			ZipcodeTotalsResult result = iter.next();
			grandTotal = grandTotal.add(result.getGrandTotal());
			totalTax = totalTax.add(result.getTotalTax());
			result.setTaxRate(null);
		}
		// The TOTAL row is a new result built here, not an entry from data.
		ZipcodeTotalsResult totalResult = new ZipcodeTotalsResult();
		totalResult.setGrandTotal(grandTotal);
		totalResult.setTotalTax(totalTax);
		totalResult.setTaxType("TOTAL");
		BB2Node totalNode = new BB2Node();
		totalNode.setName(totalResult.getTaxType());
		totalNode.setUserObject(totalResult);
		box.addElement(totalNode);
		iter = data.iterator();
		while(iter.hasNext()){
			ZipcodeTotalsResult result = iter.next();
			// The tax type serves as the node ID so the child pass below can find this node with
			// getElementByID.
			BB2Node node = new BB2Node(result.getTaxType());
			node.setName(result.getTaxType());
			node.setUserObject(result);
			node.setParent(totalNode);
			box.addElement(node);
		}
		iter = childData.iterator();
		while(iter.hasNext()){
			ZipcodeTotalsResult result = iter.next();
			// A child goes under the tax-type node whose ID equals its own tax type, so childData
			// rows must carry the same tax type strings as the data rows.
			Element parent = box.getElementByID(result.getTaxType());
			// The child ID joins customer and ship-to with a comma, e.g. customer "C100" and
			// ship-to "S2" give "C100,S2".
			BB2Node node = new BB2Node(result.getCustomerID()+","+result.getShipToID());
			node.setName(result.getCustomerID()+","+result.getShipToID());
			node.setUserObject(result);
			node.setParent(parent);
			box.addElement(node);
		}
	}
}
