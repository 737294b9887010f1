/*
 * Shows a state's tax computation as a flat table of ZipcodeTotalsResult rows and works out the
 * state tax, the combined county and city tax, and the overall tax while it loads them.
 * setTableData clears the table's data box and adds the STATE rows, then the COUNTY rows, then the
 * CITY rows, each as a BB2Node carrying its result. It leaves the totals in protected fields that
 * a caller reads right after loading. Each column is bound to a "bb2."-prefixed property and gets
 * a localized heading.
 */
package pos.report;

import bb.common.ZipcodeTotalsResult;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.BigDecimalwithTwoRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberRenderer;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;
import twaver.TDataBox;

public class TaxComputationTable extends HyperElementTable {
	
	/**
	 * The constructor replaces this with the table's own data box, so the nodes added in
	 * setTableData are the ones the table displays.
	 */
	TDataBox box = new TDataBox();
	protected BigDecimal stateTax = BigDecimal.ZERO;
	protected BigDecimal ccTax = BigDecimal.ZERO;
	protected BigDecimal totalTax = BigDecimal.ZERO;
	
	public TaxComputationTable() {
		super();
		box = getDataBox();
		setRowHeight(20);
		registerElementClassAttributes(BB2Node.class,getAttribute());
		setElementClass(BB2Node.class);
		initExtendColumn();
	}
	
	private List<ElementAttribute> getAttribute() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		
		attributes.add(createElementAttribute("cityOrCountyCode",new LeftRenderer(),false));
		attributes.add(createElementAttribute("description",new LeftRenderer(),false));
		attributes.add(createElementAttribute("grandTotal",new BigDecimalwithTwoRenderer(),false));
		attributes.add(createElementAttribute("taxRate",new NumberRenderer(),false));
		attributes.add(createElementAttribute("totalTax",new BigDecimalwithTwoRenderer(),false));
		
		
		return attributes;
	}
	
	private ElementAttribute createElementAttribute(String key,TableCellRenderer renderer,boolean extraWidthAssignable){
		// For key "totalTax" the property is "bb2.totalTax" and the heading is looked up under
		// "ZipCodeTaxUI.totalTax".
		String keyName = "bb2." + key;
		String displayName = CompanySettingsUtil.getString("ZipCodeTaxUI." + key);
		ElementAttribute att = createClientProperty(keyName, displayName, false,renderer);
		if (renderer instanceof BigDecimalwithTwoRenderer)
			att.setRendererClass(BigDecimalwithTwoRenderer.class.getName()+"@true");
		att.setExtraWidthAssignable(extraWidthAssignable);
		return att;
	}
	
	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
		// Turned on before every cell render, so amount cells also print zero values.
		if(renderer instanceof BigDecimalwithTwoRenderer){
			((BigDecimalwithTwoRenderer)renderer).setShowZero(true);
		}
        return super.prepareRenderer(renderer, row, col);
    }
	
	public void setTableData(HashMap<String, List<ZipcodeTotalsResult>> data) {
		// Clearing the box and resetting the three totals makes each call replace the previous
		// load instead of adding to it.
		box.clear();
		stateTax = BigDecimal.ZERO;
		ccTax = BigDecimal.ZERO;
		totalTax = BigDecimal.ZERO;
		// The map must hold lists under "STATE", "COUNTY" and "CITY"; a missing key yields a null
		// list and the for-each throws NullPointerException.
		for(ZipcodeTotalsResult result : data.get("STATE")){
			BB2Node node = new BB2Node();
			stateTax = result.getTotalTax();
			node.setUserObject(result);
			box.addElement(node);
		}
		for(ZipcodeTotalsResult result : data.get("COUNTY")){
			box.getElementByID(result.getParentName());
			BB2Node node = new BB2Node();
			node.setUserObject(result);
			// County and city taxes build up in the same ccTax; e.g. counties of 2.00 and 1.50
			// plus a city of 0.75 give 4.25.
			ccTax = ccTax.add(result.getTotalTax());
			box.addElement(node);
		}
		for(ZipcodeTotalsResult result : data.get("CITY")){
			box.getElementByID(result.getParentName());
			BB2Node node = new BB2Node();
			ccTax = ccTax.add(result.getTotalTax());
			node.setUserObject(result);
			box.addElement(node);
		}
		// Computed only after both loops, once stateTax and ccTax are final; e.g. a state tax of
		// 6.00 with ccTax 4.25 gives 10.25.
		totalTax = stateTax.add(ccTax);
	}
}
