package bb.gui.company.acc.setup;

/** Setup step: the A/R account (isAr true) or the A/P account (isAr false) that invoices post to. */
public class PageArApAccountPane extends AccountSetupPane {

	public PageArApAccountPane(SetupUI ui, boolean isAr) {
		super(ui, isAr ? "arAccount" : "apAccount");
	}
}
