package bb.gui.company.acc.setup;

/** Setup step: the work in process account debited when material is issued to a work order. */
public class PageWoIssueWipDebitAccountPane extends AccountSetupPane {

	public PageWoIssueWipDebitAccountPane(SetupUI ui) {
		super(ui, "woIssueWipDebitAccount");
	}
}
