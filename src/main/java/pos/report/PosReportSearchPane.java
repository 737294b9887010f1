package pos.report;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

/** A POS report home-page pane whose search opens the plain list of the rows its inputs find. */
public abstract class PosReportSearchPane extends HomePageMultiRowSearchPane {

	private String title;
	private Class voClass;
	private String[] columns;

	protected PosReportSearchPane(String titleKey, String[] labelKeys, JComponent[] inputs, Class voClass, String... columns) {
		super(getStrings(labelKeys), inputs, CompanySettingsUtil.getString(titleKey));
		this.title = CompanySettingsUtil.getString(titleKey);
		this.voClass = voClass;
		this.columns = columns;
	}

	private static String[] getStrings(String[] keys) {
		String[] texts = new String[keys.length];
		for (int i = 0; i < keys.length; i++) {
			texts[i] = CompanySettingsUtil.getString(keys[i]);
		}
		return texts;
	}

	/** Labels and pickers of a date range, from the first day of this month to today. */
	protected static final String[] DATE_LABELS = {"RunTaxPaymentPane.From", "RunTaxPaymentPane.To"};

	protected static JComponent[] createDatePickers() {
		return new JComponent[] {new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker()};
	}

	/** The date of date picker i. */
	protected Date getDate(int i) {
		return (Date) getValue(i);
	}

	/** The trimmed text of text field i. */
	protected String getText(int i) {
		return (String) getValue(i);
	}

	/** The rows of the current input values. */
	protected abstract Collection query() throws ServerActionException;

	public ClientUI getSearchResultUI() throws ServerActionException {
		return new PosReportListUI(title, voClass, query(), columns);
	}
}
