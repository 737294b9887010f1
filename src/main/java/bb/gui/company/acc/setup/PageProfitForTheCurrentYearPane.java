package bb.gui.company.acc.setup;

import bb.common.AccountingConfigurationVO;
import bb.common.AccountingSettingsVO;

/** Setup step: the equity account the year's profit and loss is carried over to. */
public class PageProfitForTheCurrentYearPane extends AccountSetupPane {

	public PageProfitForTheCurrentYearPane(SetupUI ui) {
		super(ui, "profitForTheCurrentYearAccount");
	}

	/** Shown only while the year's profit is carried over. */
	@Override
	public boolean isVisibleNode(AccountingSettingsVO settings, AccountingConfigurationVO configuration) {
		return configuration.isUseCarryOverPL();
	}
}
