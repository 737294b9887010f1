package pos.report;

import java.util.Collection;

import javax.swing.JTable;

/** Prints the sales tax exemption schedule: the exempt sales per tax type and customer. */
public class TaxExemptionPrintGenerator extends RunTaxPaymentGenerator {

	public TaxExemptionPrintGenerator(RunTaxPaymentSettingPane pane) {
		super(pane);
	}

	protected JTable createTable() {
		TaxExemptTable table = new TaxExemptTable();
		table.setTableData((Collection) data[6], (Collection) data[5]);
		return table;
	}

	protected String getTitleKey() {
		return "RunTaxPaymentUI.SalesTaxExemptionSchedule";
	}
}
