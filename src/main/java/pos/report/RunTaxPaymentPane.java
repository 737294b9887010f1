/*
 * Search pane that takes a From and To date and opens a tax payment result tab for that range,
 * fetching the data on a background thread.
 */
package pos.report;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import free.MainUI;

import java.util.Date;

import javax.swing.JComponent;

public class RunTaxPaymentPane extends HomePageMultiRowSearchPane {

	public RunTaxPaymentPane() {
		super(new String[] {
				CompanySettingsUtil.getString("RunTaxPaymentPane.From"),
				CompanySettingsUtil.getString("RunTaxPaymentPane.To") },
				new JComponent[] { new JDatePicker(null), new JDatePicker() },
				CompanySettingsUtil.getString("RunTaxPaymentPane.Title"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		final Date from = ((JDatePicker) getInputComponent(0))
				.getSelectedDate();
		final Date to = ((JDatePicker) getInputComponent(1)).getSelectedDate();

		// queryFromServer fetches the data for the chosen dates, and actionPerformed builds a
		// RunTaxPaymentUI with the same dates, hands it the returned value and shows it as a tab.
		AbstractDetailThread thread = new AbstractDetailThread(this) {
			public void actionPerformed(Object vo) throws Exception {
				RunTaxPaymentUI ui = new RunTaxPaymentUI(from, to);
				ui.setVO(vo);
				MainUI.getInstance().showTab(ui);

			}

			public Object queryFromServer() throws ServerActionException {
				return RunTaxPaymentUI.queryFromServer(from, to);
			}
		};
		thread.execute();
		// Null is returned because the thread opens the tab itself.
		return null;
	}
}
