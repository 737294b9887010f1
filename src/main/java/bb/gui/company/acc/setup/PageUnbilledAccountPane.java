package bb.gui.company.acc.setup;

/** Setup step: the account credited with goods received and not yet billed. */
public class PageUnbilledAccountPane extends AccountSetupPane {

	public PageUnbilledAccountPane(SetupUI ui) {
		super(ui, "unbilledAccount");
	}
}
