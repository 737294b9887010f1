package bb.gui.company.acc.setup;

/** Setup step: the number given to the next general ledger batch. */
public class PageGlBatchNumberPane extends SetupPane {

	public PageGlBatchNumberPane(SetupUI ui) {
		super(ui, "glBatchNumber", field(), NUMBER);
	}
}
