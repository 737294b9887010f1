/*
 * Opens a tax computation rather than a list. The search reads a state and two dates and builds a
 * TaxComputationUI filled from the server.
 */
package pos.report;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.JDatePicker;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

import pos.swing.StateComboBox;

/** Takes a state and a date range and opens its tax computation. */
public class PosReportUISearchTaxByStateHomePage extends PosReportSearchPane {

	public PosReportUISearchTaxByStateHomePage() {
		super("PosReportUISearchTaxByStateHomePage.Title", new String[] {"RunTaxPaymentPane.State", DATE_LABELS[0], DATE_LABELS[1]},
				new JComponent[] {new StateComboBox(), new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker()}, null);
	}

	/**
	 * getSearchResultUI is overridden below and does not call this, so this null is never listed.
	 */
	protected Collection query() {
		return null;
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		Object state = ((StateComboBox) getInputComponent(0)).getSelectedItem();
		// With no state chosen, the search returns null and opens no screen.
		if (state == null) {
			return null;
		}
		Date from = getDate(1);
		Date to = getDate(2);
		TaxComputationUI ui = new TaxComputationUI(state.toString(), from, to);
		ui.setVO(TaxComputationUI.queryFromServer(state.toString(), from, to));
		return ui;
	}
}
