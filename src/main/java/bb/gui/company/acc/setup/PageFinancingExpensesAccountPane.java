package bb.gui.company.acc.setup;

/** Setup step: the account debited with interest and bank charges. */
public class PageFinancingExpensesAccountPane extends AccountSetupPane {

	public PageFinancingExpensesAccountPane(SetupUI ui) {
		super(ui, "financingExpensesAccount");
	}
}
