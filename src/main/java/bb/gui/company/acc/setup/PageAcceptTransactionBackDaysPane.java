package bb.gui.company.acc.setup;

/** Setup step: how many days back a transaction may be dated. */
public class PageAcceptTransactionBackDaysPane extends SetupPane {

	public PageAcceptTransactionBackDaysPane(SetupUI ui) {
		super(ui, "acceptTransactionBackDays", field(), NUMBER);
	}
}
