/*
 * Shows this year's non-conformance rejects as a pie: one slice per selected code and a grey Other
 * slice for the rest. Code choices come from the same query as the chart, from January 1 until
 * now. The selection is saved as a client property on OK and restored when the combo is built.
 * dataLoaded makes one slice per row and keeps the selected codes, or every code when none is
 * selected. It sums the others into Other. Double-clicking a slice drills down into that code.
 */
package bb.app.dashboard.original;

import bb.app.dashboard.PieChartUI;
import bb.common.BB2DoubleString;
import bb.common.BB2TimeFactory;
import bb.common.BB2Util;
import bb.common.NCQRejectResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.dashboard.chart.EmptyChart;
import bb.gui.company.dashboard.chart.NcrYearRateChart;
import bb.gui.quality.nc.NcCodeActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.MultiCheckComboButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;

import twaver.Element;
import twaver.MouseActionEvent;
import twaver.Node;
import twaver.TDataBox;
import twaver.chart.PieChart;

public class NcrYearRateChartUI extends PieChartUI {

	/**
	 * Slice names longer than this are cut to this many characters and end with "...".
	 */
	private static final int LABEL_LENGTH_LIMIT = 15;

	private static final String CLIENT_NCCODES_KEY = "CLIENT_NCCODES";

	private static final String YEAR_MARKER = CompanySettingsUtil
			.getString("AbstractBarChart.YEAR");

	private static final SimpleDateFormat yearFormat = new SimpleDateFormat(
			"yyyy" + YEAR_MARKER, ClientContext.getLocale());

	private MultiCheckComboButton cbNccode = null;

	public NcrYearRateChartUI() {
		// Only the end date picker is shown, because the query always starts on January 1 of the
		// current year.
		getFromDatePicker().setVisible(false);
		// loadPieData also creates the combo lazily, so the combo is built here only if it does
		// not exist yet.
		if (cbNccode == null) {
			createNccodeComboBox();
		}

		getButtonPane().getLeftButtonPane().add(
				new JLabel(CompanySettingsUtil.getString("NcrYearRateChart.nccodes")));

		cbNccode.setPreferredSize(new Dimension(150, 25));
		getButtonPane().getLeftButtonPane().add(cbNccode);

		getButtonPane().getLeftButtonPane().add(getButtonPane().getRefreshButton());
		// A double-clicked slice opens the NCRs of its code.
		getPieChart().addElementDoubleClickedActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				NcrYearRateChart.drillDown((MouseActionEvent) e);
			}
		});
	}

	private void createNccodeComboBox() {
		Collection<NCQRejectResult> ncqRejects = new ArrayList<NCQRejectResult>();

		try {
			// If the query fails, the user is told and the list stays empty, which gives a combo
			// with no choices.
			ncqRejects = (Collection<NCQRejectResult>) getNcCodeData();
		} catch (ServerActionException e1) {

			ClientUtil
					.showMessage(this, CompanySettingsUtil.getString("NcrYearRateChart.getDataError"));
		}
		Collection<BB2DoubleString> nccodeKeyValue = new ArrayList<BB2DoubleString>();
		if (ncqRejects == null || ncqRejects.size() == 0) {
		} else {
			Object[] rejectArray = ncqRejects.toArray();
			for (int i = 0; i < rejectArray.length; i++) {
				NCQRejectResult vo = (NCQRejectResult) rejectArray[i];
				BB2DoubleString keyValue = new BB2DoubleString(vo.getNonConformanceCode(), vo
						.getNonConformanceCode());
				nccodeKeyValue.add(keyValue);
			}
		}
		cbNccode = new MultiCheckComboButton(nccodeKeyValue, Arrays
				.asList(getNccodeFormFile())) {
			@Override
			public void preOKButtonClick() {
				// Each selected id is followed by a comma, so A and B give "A,B,". When read back,
				// split(",") drops the trailing empty string and returns A and B.
				String nccodes = "";

				for (String s : super.getSelectedId()) {
					nccodes = nccodes + s + ",";
				}
				writeNccodeToFile(nccodes);
			}
		};
	}

	@Override
	public void dataLoaded(Object data, PieChart chart) throws ServerActionException {
		TDataBox box = chart.getDataBox();
		// The box is emptied first so that slices from an earlier load do not remain.
		box.clear();
		if (data != null) {
			EmptyChart.giveBack(this, chart);
			List<NCQRejectResult> list = (List<NCQRejectResult>) data;
			List<String> nccodes = new ArrayList<String>(Arrays.asList(cbNccode.getSelectedId()));
			// No code selected: show every code on its own
			if (nccodes.isEmpty() && list.size() > 0) {
				for (NCQRejectResult n : list) {
					nccodes.add(n.getNonConformanceCode());
				}
			}

			double otherRejectQuantity = 0.0;
			double otherPercent = 0.0;
			for (int i = 0; i < list.size(); i++) {
				Element node = new Node();
				NCQRejectResult vo = list.get(i);
				node.setUserObject(vo);

				node.putChartValue(vo.getRejectQuantity().doubleValue());
				node.addChartValue(vo.getRejectQuantity().doubleValue());
				node.putClientProperty("percent", vo.getRejectPercent());

				String code = vo.getNonConformanceCode();
				String description = NcCodeActionManager
						.getNCCodeDescriptionByNCCode(code);
				String name = (code + CompanySettingsUtil
						.getString("TaskEditPane.Colon")
						+ description).trim();
				node.setToolTipText(name);

				String tooltip = CompanySettingsUtil.getString("NCRRateChar.NodeToolTip", code);
				node.setToolTipText(tooltip);
				// Truncation happens before the percent is appended. For example, a 20-character
				// name becomes its first 15 characters, then "...", then " 12.50%" for a percent
				// of 0.125.
				name = name.length() > LABEL_LENGTH_LIMIT ? name.substring(0, LABEL_LENGTH_LIMIT)
						+ "..." : name;
				name += " "
						+ ClientUtil.getNumberString(vo.getRejectPercent()
								.doubleValue() * 100, 2) + '%';
				node.setName(name);
				// The hue runs from 0 up to just under 0.5 across the rows, at full saturation and
				// brightness. For example, 4 rows give hues of 0, 0.125, 0.25 and 0.375.
				node.putChartColor(Color.getHSBColor((float) i / list.size() / 2, 1.0f, 1.0f));
				// A code that is not selected adds its quantity and percent to the Other totals
				// instead of getting its own slice.
				if (nccodes.contains(vo.getNonConformanceCode())) {
					box.addElement(node);
				} else {
					otherRejectQuantity += vo.getRejectQuantity().doubleValue();
					otherPercent += vo.getRejectPercent().doubleValue();
				}
			}

			// Other is added only when the codes that are not selected have a positive total
			// quantity.
			if (otherRejectQuantity > 0) {
				Element node = new Node();
				node.putChartValue(otherRejectQuantity);
				node.addChartValue(otherRejectQuantity);
				node.putChartColor(Color.lightGray);
				node.putClientProperty("percent", BigDecimal.valueOf(otherPercent));

				String code = "Other";
				String name = code.trim();
				node.setToolTipText(name);

				String tooltip = CompanySettingsUtil.getString("NCRRateChar.NodeToolTip", code);
				node.setToolTipText(tooltip);
				name = name.length() > LABEL_LENGTH_LIMIT ? name.substring(0, LABEL_LENGTH_LIMIT)
						+ "..." : name;
				name += " " + ClientUtil.getNumberString(otherPercent * 100, 2) + '%';
				node.setName(name);
				box.addElement(node);
			}

			chart.getLegendPane().setVisible(true);
			chart.setLegendLayout(2);
			chart.setLegendOrientation(5);
			chart.reset();

		} else {
			add(new EmptyChart(), BorderLayout.CENTER);
		}
	}

	@Override
	public String getChartName() {
		return yearFormat.format(new Date()) + " "
				+ CompanySettingsUtil.getString("NCRRateChar.MonthlyNCRRate");
	}

	@Override
	public Object loadPieData(PieChart chart) throws ServerActionException {
		if (cbNccode == null) {
			createNccodeComboBox();
		}
		// Range is the first day of the year to now, with no limit on rows; every code is read, so
		// that the codes not selected fold into Other.
		return QualityServerActionManager.getInstance().findNCQsByNCCode(new String[0],
				getYearFirstDay(), BB2TimeFactory.getBB2Time(), 0, Integer.MAX_VALUE);
	}

	private Date getYearFirstDay() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(BB2TimeFactory.getBB2Time());
		// Sets day 1, time 0:00:00 and January within the year of the time from BB2TimeFactory.
		calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
		calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
		calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
		calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
		calendar.set(Calendar.MONTH, calendar.getActualMinimum(Calendar.MONTH));
		return calendar.getTime();
	}

	public Object getNcCodeData() throws ServerActionException {
		return QualityServerActionManager.getInstance().findNCQsByNCCode(new String[0],
				getYearFirstDay(), BB2TimeFactory.getBB2Time(), 0, Integer.MAX_VALUE);
	}

	@Override
	protected boolean isShowPartInput() {
		return false;
	}

	private void writeNccodeToFile(String nccodes) {
		ClientUtil.saveClientProperty(CLIENT_NCCODES_KEY, nccodes);
	}

	private String[] getNccodeFormFile() {
		String s = ClientUtil.readClientProperty(CLIENT_NCCODES_KEY);
		// A missing or empty property means no codes were saved, so nothing starts checked.
		if (BB2Util.isNotEmptyString(s)) {
			return s.split(",");
		} else {
			return new String[0];
		}
	}

}
