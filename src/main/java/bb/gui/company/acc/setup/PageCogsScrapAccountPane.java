package bb.gui.company.acc.setup;

/** Setup step: the account debited with the cost of scrapped goods. */
public class PageCogsScrapAccountPane extends AccountSetupPane {

	public PageCogsScrapAccountPane(SetupUI ui) {
		super(ui, "cogsScrapAccount");
	}
}
