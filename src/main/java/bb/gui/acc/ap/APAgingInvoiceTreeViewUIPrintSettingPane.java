package bb.gui.acc.ap;

import bb.gui.print.PrintSettingPane;

/** The print options of the AP aging tree (PDF or XLS). */
@SuppressWarnings("serial")
public class APAgingInvoiceTreeViewUIPrintSettingPane extends PrintSettingPane {

	public APAgingInvoiceTreeViewUIPrintSettingPane(APAgingInvoiceTreeViewUI ui) {
		super(ui);
	}
}
