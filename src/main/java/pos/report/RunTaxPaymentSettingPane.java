package pos.report;

import bb.gui.print.PrintSettingPane;

/** The print options of the tax payment and its exemption schedule (PDF or XLS). */
public class RunTaxPaymentSettingPane extends PrintSettingPane {

	public RunTaxPaymentSettingPane(RunTaxPaymentUI parent) {
		super(parent);
	}

	public RunTaxPaymentUI getRunTaxPaymentUI() {
		return (RunTaxPaymentUI) ui;
	}
}
