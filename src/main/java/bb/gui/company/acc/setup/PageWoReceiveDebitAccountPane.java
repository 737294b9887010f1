package bb.gui.company.acc.setup;

/** Setup step: the account debited when finished work order goods are received. */
public class PageWoReceiveDebitAccountPane extends AccountSetupPane {

	public PageWoReceiveDebitAccountPane(SetupUI ui) {
		super(ui, "woReceiveDebitAccount");
	}
}
