package bb.gui.company.acc.setup;

/** Setup step: the account debited with depreciation expense. */
public class PageDepreciationReservesAccountPane extends AccountSetupPane {

	public PageDepreciationReservesAccountPane(SetupUI ui) {
		super(ui, "depreciationReservesAccount");
	}
}
