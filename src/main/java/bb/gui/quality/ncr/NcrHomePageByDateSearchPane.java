/*
 * A home-page search over NCRs with four inputs: NC code text, a from date defaulting to the
 * month's first day, a to date, and a status combo of ALL, OPEN or CLOSED. The setters preset the
 * inputs by their index in the constructor's arrays. getSearchResultUI reads the four values once
 * and returns a paged AbstractListUI whose count and page queries pass them to
 * QualityServerActionManager. Editing the inputs afterwards therefore does not change a list
 * already opened.
 */
package bb.gui.quality.ncr;

import bb.common.NcrListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

/** Searches the NCRs by NC code (all when empty), date range and status; the search lists them. */
public class NcrHomePageByDateSearchPane extends HomePageMultiRowSearchPane {

	public NcrHomePageByDateSearchPane() {
		super(new String[] { QualityUtil.getString("NcrHomePageByDateSearchPane.NCCode"),
				GeneralUtil.getString("General.FromDateSemicolon"), GeneralUtil.getString("General.ToDateSemicolon"),
				QualityUtil.getString("NcrHomePageByDateSearchPane.Status") },
				new JComponent[] { new JTextField(), new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(),
						new JComboBox(new String[] { "ALL", "OPEN", "CLOSED" }) },
				QualityUtil.getString("NcrHomePageByDateSearchPane.Title"));
	}

	/**
	 * Indexes 0, 1 and 3 must stay a JTextField, JDatePicker and JComboBox, or these casts fail.
	 */
	public void setNCCode(String ncCode) {
		((JTextField) getInputComponent(0)).setText(ncCode);
	}

	public void setFromDate(Date date) {
		((JDatePicker) getInputComponent(1)).setSelectedDate(date);
	}

	public void setStatus(String status) {
		((JComboBox) getInputComponent(3)).setSelectedItem(status);
	}

	/** The title of the list; null gives the pane's title. */
	public String getCustomizedHeaderTitle() {
		return null;
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// Values are read into final locals so the list's queries keep the filters of this moment.
		final String ncCode = (String) getValue(0);
		final Date from = (Date) getValue(1);
		final Date to = (Date) getValue(2);
		final String status = (String) getValue(3);
		AbstractListUI ui = new AbstractListUI() {

			protected Class getVOClass() {
				return NcrListResult.class;
			}

			public int getTotalCount() throws ServerActionException {
				// Count and page queries take the same four filters, so the total matches the
				// pages.
				return QualityServerActionManager.getInstance().getNCRsByDateCount(ncCode, from, to, status);
			}

			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				// firstIndex and maxLength pick the page, e.g. 20 and 20 give rows 21 to 40.
				return QualityServerActionManager.getInstance().findNCRsByDate(ncCode, from, to, status, firstIndex, maxLength);
			}
		};
		String title = getCustomizedHeaderTitle();
		ui.setHeaderTitle(title == null ? QualityUtil.getString("NcrHomePageByDateSearchPane.Title") : title);
		return ui;
	}
}
