package bb.gui.swing;

import bb.common.AccountsChartVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.AccountingServerActionManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Picks an account number of the chart of accounts. */
public class AccountPickPane extends PickPane {

	public AccountPickPane() {
		super(true, false);
	}

	/** Every account; a failed read is shown and gives none. */
	public static Collection<AccountsChartVO> getAllChartofAccounts() {
		try {
			return AccountingServerActionManager.getInstance().findAllChartOfAccounts();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return new ArrayList<AccountsChartVO>();
		}
	}

	protected List<String[]> findRows(String text) throws ServerActionException {
		return AccountingServerActionManager.getInstance().findAccountPickList(text);
	}
}
