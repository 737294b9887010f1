package bb.gui.company.acc.setup;

/** Setup step: the account credited with other business income. */
public class PageBusinessIncomeAccountPane extends AccountSetupPane {

	public PageBusinessIncomeAccountPane(SetupUI ui) {
		super(ui, "businessIncomeAccount");
	}
}
