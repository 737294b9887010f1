/*
 * Panel that shows the sales tax exemption schedule in a TaxExemptTable, above a bar with print
 * and close buttons. setVO receives a value object array from its owner, keeps it for getVo, and
 * feeds two of its entries to the table. The print getters return the stored setting pane and a
 * generator built on it.
 */
package pos.report;

import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TaxExemptionPane extends JPanel{
	
	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("print|close,");
	private TaxExemptTable taxExemptTable = new TaxExemptTable();
	
	private RunTaxPaymentSettingPane settingPane;
	/**
	 * The whole array last passed to setVO; null until that first call.
	 */
	private Object[] vo = null;
	
	private RunTaxPaymentUI parent;
	
	public TaxExemptionPane(RunTaxPaymentUI parent) {
		this.parent = parent;
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setLayout(new BorderLayout());
		
		JPanel taxExemptPane = new JPanel(new BorderLayout());
		taxExemptPane.setBorder(BorderFactory.createEmptyBorder(10,0,0,0));
		taxExemptPane.add(new JLabel(CompanySettingsUtil.getString("RunTaxPaymentUI.SalesTaxExemptionSchedule")), BorderLayout.NORTH);
		taxExemptPane.add(new JScrollPane(taxExemptTable), BorderLayout.CENTER);
		this.add(taxExemptPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);
	}

	public void setVO(Object vo) {
		Object[] data = (Object[])vo;
		this.vo = data;
		// Index 6 holds the tax-type rows and index 5 the customer rows, so vo must be an Object[]
		// of at least seven entries in that layout, or the casts and indexing fail.
		this.taxExemptTable.setTableData((Collection)data[6],(Collection)data[5]);
	}

	public String getTemplatePrintType() {
		return null;
	}

	public TemplateGenerator getConcretGenerator() {
		return new TaxExemptionPrintGenerator(this.settingPane);
	}

	public PrintSettingPane getConcretSettingPane() {
		return settingPane;
	}

	public Object[] getTemplatePrintData() {
		return null;
	}
	
	public RunTaxPaymentSettingPane getSettingPane() {
		return settingPane;
	}
	
	public Object[] getVo() {
		return vo;
	}

}
