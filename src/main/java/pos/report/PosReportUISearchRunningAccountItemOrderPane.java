package pos.report;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.JDatePicker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import pos.POSMainUI;

/**
 * Finds the running-account items not yet ordered (by order number, customers to include or
 * exclude, payable method and dates) and opens them in the POS window to make sales orders of the
 * sold items or RMAs of the returned ones.
 */
public class PosReportUISearchRunningAccountItemOrderPane extends PosReportSearchPane {

	public PosReportUISearchRunningAccountItemOrderPane() {
		super("PosReportUISearchRunningAccountItemOrderPane.Title", new String[] {"PosReportSearchPane.Make", "PosReportSearchPane.OrderNumber",
				"PosReportSearchPane.IncludeCustomer", "PosReportSearchPane.ExcludeCustomer", "PosReportSearchPane.PayableMethod", DATE_LABELS[0],
				DATE_LABELS[1]}, new JComponent[] {new JComboBox(new String[] {CompanySettingsUtil.getString("POSReportUIMakeOrderUI.MakeSO"),
				CompanySettingsUtil.getString("POSReportUIMakeOrderUI.MakeRMA")}), new JTextField(), new JTextField(), new JTextField(),
				new JTextField(), new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker()}, null);
	}

	/** The comma-separated ids of input i, or null for none. */
	private String[] getIds(int i) {
		List<String> ids = new ArrayList<String>();
		for (String id : getText(i).split(",")) {
			if (id.trim().length() > 0) {
				ids.add(id.trim());
			}
		}
		return ids.isEmpty() ? null : ids.toArray(new String[ids.size()]);
	}

	private boolean isMakeSO() {
		return ((JComboBox) getInputComponent(0)).getSelectedIndex() == 0;
	}

	protected Collection query() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findRunningAccountOrderItems(getText(1), getIds(2), getIds(3), getText(4),
				getDate(5), getDate(6), isMakeSO());
	}

	/** Opens the items in the POS window, whose tab the make-order screen closes when it is done. */
	public ClientUI getSearchResultUI() throws ServerActionException {
		PosReportUIMakeOrderUI ui = new PosReportUIMakeOrderUI(new RunningAccountItemOrderListUI(query()), isMakeSO());
		ui.setTitle(CompanySettingsUtil.getString(isMakeSO() ? "POSReportUIMakeOrderUI.MakeSO" : "POSReportUIMakeOrderUI.MakeRMA"));
		ui.setRaoNumber(getText(1));
		ui.setIncludeCustomer(getIds(2));
		ui.setExcludeCustomer(getIds(3));
		ui.setPayableMethod(getText(4));
		ui.setFromDate(getDate(5));
		ui.setToDate(getDate(6));
		POSMainUI.getInstance().showTab(ui);
		return null;
	}
}
