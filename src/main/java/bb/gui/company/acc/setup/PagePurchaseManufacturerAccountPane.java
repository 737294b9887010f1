package bb.gui.company.acc.setup;

/** Setup step: the account debited with purchases of outside manufacturing. */
public class PagePurchaseManufacturerAccountPane extends AccountSetupPane {

	public PagePurchaseManufacturerAccountPane(SetupUI ui) {
		super(ui, "purchaseManufacturerAccount");
	}
}
