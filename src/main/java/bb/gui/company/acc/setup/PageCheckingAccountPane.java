package bb.gui.company.acc.setup;

/** Setup step: the bank account that checks are paid from. */
public class PageCheckingAccountPane extends AccountSetupPane {

	public PageCheckingAccountPane(SetupUI ui) {
		super(ui, "checkingAccount");
	}
}
