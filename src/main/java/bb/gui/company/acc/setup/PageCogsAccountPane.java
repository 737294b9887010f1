package bb.gui.company.acc.setup;

/** Setup step: the account debited with the cost of the goods sold. */
public class PageCogsAccountPane extends AccountSetupPane {

	public PageCogsAccountPane(SetupUI ui) {
		super(ui, "cogsAccount");
	}
}
