package bb.gui.company.acc.setup;

/** Setup step: the income account credited when goods are sold. */
public class PageSalesSoldCreditAccountPane extends AccountSetupPane {

	public PageSalesSoldCreditAccountPane(SetupUI ui) {
		super(ui, "salesSoldCreditAccount");
	}
}
