package bb.gui.company.acc.setup;

/** Setup step: the account debited when purchased goods are received. */
public class PagePurchaseReceiveDebitAccountPane extends AccountSetupPane {

	public PagePurchaseReceiveDebitAccountPane(SetupUI ui) {
		super(ui, "purchaseReceiveDebitAccount");
	}
}
