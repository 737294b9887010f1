package pos.report;

import bb.gui.print.PrintSettingPane;

/** The print options of the tax payment and its exemption schedule (PDF or XLS). */
public class RunTaxPaymentSettingPane extends PrintSettingPane {

	private RunTaxPaymentUI parent;

	public RunTaxPaymentSettingPane(RunTaxPaymentUI parent) {
		super(parent);
		this.parent = parent;
	}

	public RunTaxPaymentUI getRunTaxPaymentUI() {
		return parent;
	}
}
