package bb.gui.company.acc.setup;

/** Setup step: the currency the company keeps its books in, a three-letter code such as USD. */
public class PageCurrencyPane extends SetupPane {

	public PageCurrencyPane(SetupUI ui) {
		super(ui, "currency", field(), "[A-Z]{3}");
	}
}
