package bb.gui.company.acc.setup;

/** Setup step: the account debited when a purchase is paid in advance. */
public class PagePurchasePrepayAccountPane extends AccountSetupPane {

	public PagePurchasePrepayAccountPane(SetupUI ui) {
		super(ui, "purchasePrepayAccount");
	}
}
