package bb.gui.company.acc.setup;

/** Setup step: the account credited with the freight charged on sales. */
public class PageSalesOutboundFreightAccountPane extends AccountSetupPane {

	public PageSalesOutboundFreightAccountPane(SetupUI ui) {
		super(ui, "salesOutboundFreightAccount");
	}
}
