package bb.gui.company.acc.setup;

/** Setup step: the account debited with goods shipped and not yet invoiced. */
public class PageUnbilledIncomeAccountPane extends AccountSetupPane {

	public PageUnbilledIncomeAccountPane(SetupUI ui) {
		super(ui, "unbilledIncomeAccount");
	}
}
