package bb.gui.company.acc.setup;

/** Setup step: the account credited when a customer pays in advance. */
public class PageSalesPrepayAccountPane extends AccountSetupPane {

	public PageSalesPrepayAccountPane(SetupUI ui) {
		super(ui, "salesPrepayAccount");
	}
}
