package pos.report;

import bb.gui.print.PrintSettingPane;

/** The print options of the tax computation (PDF or XLS); it prints the window's loaded data. */
public class TaxComputationSettingPane extends PrintSettingPane {

	public TaxComputationSettingPane(TaxComputationUI parent) {
		super(parent);
	}

	public TaxComputationUI getTaxComputationUiParent() {
		return (TaxComputationUI) ui;
	}

	/** The window's data as its setVO takes it: the rows per level and the state totals. */
	public Object getData() {
		return getTaxComputationUiParent().getData();
	}
}
