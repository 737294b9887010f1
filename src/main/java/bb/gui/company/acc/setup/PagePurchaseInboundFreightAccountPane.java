package bb.gui.company.acc.setup;

/** Setup step: the account debited with the freight of purchases. */
public class PagePurchaseInboundFreightAccountPane extends AccountSetupPane {

	public PagePurchaseInboundFreightAccountPane(SetupUI ui) {
		super(ui, "purchaseInboundFreightAccount");
	}
}
