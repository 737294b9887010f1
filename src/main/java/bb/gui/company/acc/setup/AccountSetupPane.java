/*
 * Ties a setup step to an AccountPickPane: the step's value is the picker's text, and a value
 * counts as valid only when the account pick list found for it has a row whose first column
 * matches it exactly.
 */
package bb.gui.company.acc.setup;

import bb.gui.ServerActionException;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;

/** A setup step whose setting is an account number, picked from the chart of accounts. */
public class AccountSetupPane extends SetupPane {

	public AccountSetupPane(SetupUI ui, String key) {
		super(ui, key, new AccountPickPane(), null);
	}

	@Override
	protected boolean isValidValue(String value) throws ServerActionException {
		// A null value is never valid.
		if (value != null) {
			for (String[] row : AccountingServerActionManager.getInstance().findAccountPickList(value)) {
				if (row[0].equals(value)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected String getEditorValue() {
		return ((AccountPickPane) editor).getText();
	}

	@Override
	protected void setEditorValue(String value) {
		((AccountPickPane) editor).setText(value);
	}
}
