package bb.gui.company.acc.setup;

/** Setup step: the account that takes the difference between a payable and its payment. */
public class PageVendorPaymentVarianceAccountPane extends AccountSetupPane {

	public PageVendorPaymentVarianceAccountPane(SetupUI ui) {
		super(ui, "vendorPaymentVarianceAccount");
	}
}
