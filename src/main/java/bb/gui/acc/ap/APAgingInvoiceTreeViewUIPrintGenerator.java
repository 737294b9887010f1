package bb.gui.acc.ap;

import bb.gui.acc.AccountingUtil;
import bb.gui.print.TablePrintGenerator;

import java.util.Collections;

/** Prints the AP aging tree as the window shows it, PDF or XLS, under the company and title. */
public class APAgingInvoiceTreeViewUIPrintGenerator extends TablePrintGenerator {

	public APAgingInvoiceTreeViewUIPrintGenerator(APAgingInvoiceTreeViewUI ui) {
		super(AccountingUtil.getString("APAgingInvoiceTreeViewUI.Title"), Collections.emptyMap(), (APAgingInvoiceTreeViewTable) ui.getTemplatePrintData()[0]);
	}
}
