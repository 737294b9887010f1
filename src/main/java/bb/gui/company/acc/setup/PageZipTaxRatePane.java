package bb.gui.company.acc.setup;

import javax.swing.JCheckBox;

/** Setup step: whether sales tax rates are taken from the zip code tax table. */
public class PageZipTaxRatePane extends SetupPane {

	public PageZipTaxRatePane(SetupUI ui) {
		super(ui, "zipTaxRate", new JCheckBox(), FLAG);
	}
}
