package bb.gui.company.acc.setup;

/** Setup step: the number given to the next check. */
public class PageNextCheckNumberPane extends SetupPane {

	public PageNextCheckNumberPane(SetupUI ui) {
		super(ui, "nextCheckNumber", field(), NUMBER);
	}
}
