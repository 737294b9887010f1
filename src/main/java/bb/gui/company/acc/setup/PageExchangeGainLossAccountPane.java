package bb.gui.company.acc.setup;

/** Setup step: the account that takes the gains and losses of exchange rates. */
public class PageExchangeGainLossAccountPane extends AccountSetupPane {

	public PageExchangeGainLossAccountPane(SetupUI ui) {
		super(ui, "exchangeGainLossAccount");
	}
}
