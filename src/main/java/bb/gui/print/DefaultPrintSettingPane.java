package bb.gui.print;

/** The print options of a window that has no options of its own: the formats it offers. */
public class DefaultPrintSettingPane extends PrintSettingPane {

	public DefaultPrintSettingPane(PrintableDetailUI ui, boolean pdf, boolean xls) {
		super(ui, pdf, xls);
	}
}
