package bb.gui.company.acc.setup;

/** Setup step: the account credited with the depreciation of fixed assets. */
public class PageAccumulatedDepreciationAccountPane extends AccountSetupPane {

	public PageAccumulatedDepreciationAccountPane(SetupUI ui) {
		super(ui, "accumulatedDepreciationAccount");
	}
}
