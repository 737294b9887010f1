package bb.gui.company.acc.setup;

/** Setup step: the account debited with the bank fees of customer payments. */
public class PageArBankTransferFeeAccountPane extends AccountSetupPane {

	public PageArBankTransferFeeAccountPane(SetupUI ui) {
		super(ui, "arBankTransferFeeAccount");
	}
}
