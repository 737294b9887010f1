package bb.gui.company.acc.setup;

/** Setup step: the account that takes inventory valuation changes. */
public class PageValuationStorageAccountPane extends AccountSetupPane {

	public PageValuationStorageAccountPane(SetupUI ui) {
		super(ui, "valuationStorageAccount");
	}
}
