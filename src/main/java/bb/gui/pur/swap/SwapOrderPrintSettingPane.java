package bb.gui.pur.swap;

import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;

/** The print options of a swap order: it prints as PDF. */
public class SwapOrderPrintSettingPane extends PrintSettingPane {

	public SwapOrderPrintSettingPane(PrintableDetailUI ui) {
		super(ui, true, false);
	}
}
