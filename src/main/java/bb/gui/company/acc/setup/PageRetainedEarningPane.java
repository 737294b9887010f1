package bb.gui.company.acc.setup;

/** Setup step: the equity account that holds the profit of past years. */
public class PageRetainedEarningPane extends AccountSetupPane {

	public PageRetainedEarningPane(SetupUI ui) {
		super(ui, "retainedEarningAccount");
	}
}
