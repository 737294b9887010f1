package bb.gui.company.acc.setup;

/** Setup step: the account that holds the value added tax of purchases and sales. */
public class PageValueAddedTaxPane extends AccountSetupPane {

	public PageValueAddedTaxPane(SetupUI ui) {
		super(ui, "valueAddedTaxAccount");
	}
}
