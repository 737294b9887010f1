package bb.gui.company.acc.setup;

/** Setup step: the account that collects the cost of production. */
public class PageCostOfProductionAccountPane extends AccountSetupPane {

	public PageCostOfProductionAccountPane(SetupUI ui) {
		super(ui, "costOfProductionAccount");
	}
}
