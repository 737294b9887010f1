package bb.gui.company.acc.setup;

import bb.common.AccountingConfigurationVO;
import bb.common.AccountingSettingsVO;

/** Setup step: no general ledger entry may be posted on or before this date (yyyy-mm-dd). */
public class PageGlLockDatePane extends SetupPane {

	public PageGlLockDatePane(SetupUI ui) {
		super(ui, "glLockDate", field(), DATE);
	}

	/** Shown only while periods are not closed by close entries. */
	@Override
	public boolean isVisibleNode(AccountingSettingsVO settings, AccountingConfigurationVO configuration) {
		return !configuration.isUseCloseEntry();
	}
}
