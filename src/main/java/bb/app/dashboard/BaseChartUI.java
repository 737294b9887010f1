/*
 * Turns date-keyed series into chart nodes, grouping the dates into the period picked in the combo
 * box. Subclasses return the series as an array from getHistoryData, and dataLoaded receives that
 * shape: it buckets each series' entries by period label, merges entries of one bucket through
 * combine, and adds one node per series. Each node's values follow the sorted union of the labels
 * of all series. A change of period calls refresh, and the title is rebuilt from the dates of each
 * load.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import twaver.Node;
import twaver.TDataBox;
import twaver.chart.AbstractScaleChart;

/** Base of the history charts: one or more series of values by date, drawn per period. */
public abstract class BaseChartUI extends bb.app.dashboard.original.BaseChartUI {

	/** Period of a point: day, month, quarter or year; month is chosen first. */
	protected JComboBox cbPeriod = new JComboBox(new String[] { Util.getString("BaseChartUI.Day"),
			Util.getString("BaseChartUI.Month"), Util.getString("BaseChartUI.Quarter"),
			Util.getString("BaseChartUI.Year") });

	/**
	 * Placed at index 2 of the north pane for a subclass's own controls; HistoryChartUI puts its
	 * input field here.
	 */
	private JPanel customPane = new JPanel(new FlowLayout(FlowLayout.LEFT));

	/**
	 * Title of the last load; it is reset at each load, and while null the chart name is shown.
	 */
	private String title = null;

	public BaseChartUI() {
		this(LINE);
	}

	public BaseChartUI(int chartTypes) {
		super(chartTypes);
		// Index 1 is the month entry, so a new chart groups by month until the user picks another
		// period.
		cbPeriod.setSelectedIndex(1);
		topPane.add(cbPeriod);
		northPane.add(customPane, 2);
		cbPeriod.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Regrouping needs the data again, so any period change goes through refresh.
				refresh();
			}
		});
	}

	@Override
	public abstract TreeMap<Date, BigDecimal>[] getHistoryData() throws ServerActionException;

	public JPanel getCustomPane() {
		return customPane;
	}

	public String getYAxisLabel() {
		return "";
	}

	public String getSeriesName(int index) {
		// Index 0 gets the bare chart name; index 2 gets the name followed by " 3".
		return index == 0 ? getChartName() : getChartName() + " " + (index + 1);
	}

	protected String createChartTitle(Date minDate, Date maxDate) throws ServerActionException {
		return getChartName();
	}

	@Override
	public String getChartTitle() {
		return title == null ? getChartName() : title;
	}

	/** Two values of one period are added up. */
	protected BigDecimal combine(BigDecimal value1, BigDecimal value2) {
		return value1.add(value2);
	}

	@SuppressWarnings("unchecked")
	protected TreeMap<Date, BigDecimal>[] createSingleDataArray(TreeMap<Date, BigDecimal> data) {
		// Wraps one series in a one-element array, the shape dataLoaded expects; null stays null,
		// and dataLoaded then draws nothing.
		return data == null ? null : new TreeMap[] { data };
	}

	/** The label of the period a date falls in; labels sort in time order. */
	public String getPeriodLabel(Date date) {
		// Indexes follow the combo box entries: 0 day, 2 quarter, 3 year; month and any other
		// index fall to the default.
		switch (cbPeriod.getSelectedIndex()) {
		case 0:
			return Util.getDateSqlString(date);
		case 2:
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// Calendar months count from 0, so month 7 (August) gives 7 / 3 + 1 = Q3.
			return calendar.get(Calendar.YEAR) + "-Q" + (calendar.get(Calendar.MONTH) / 3 + 1);
		case 3:
			return new SimpleDateFormat("yyyy").format(date);
		default:
			return Util.getYearMonthString(date);
		}
	}

	/** One node per series with one value per period label; a period a series lacks counts as 0. */
	@Override
	@SuppressWarnings("unchecked")
	public void dataLoaded(Object data, TDataBox box) throws ServerActionException {
		TreeMap<Date, BigDecimal>[] series = (TreeMap<Date, BigDecimal>[]) data;
		// Cleared before the null check, so a null load leaves getChartTitle on the plain chart
		// name.
		title = null;
		if (series == null) {
			return;
		}
		Date minDate = null;
		Date maxDate = null;
		TreeSet<String> labels = new TreeSet<String>();
		List<Map<String, BigDecimal>> periods = new ArrayList<Map<String, BigDecimal>>();
		for (TreeMap<Date, BigDecimal> one : series) {
			Map<String, BigDecimal> values = new HashMap<String, BigDecimal>();
			for (Map.Entry<Date, BigDecimal> entry : one.entrySet()) {
				String label = getPeriodLabel(entry.getKey());
				// Null values count as zero, so combine is never handed null.
				BigDecimal value = entry.getValue() == null ? BigDecimal.ZERO : entry.getValue();
				// The first value of a period is stored as it is; later values of the same period
				// go through combine, which a subclass may override to keep the latest instead of
				// the sum.
				values.put(label, values.containsKey(label) ? combine(values.get(label), value)
						: value);
				labels.add(label);
				minDate = minDate == null || entry.getKey().before(minDate) ? entry.getKey() : minDate;
				maxDate = maxDate == null || entry.getKey().after(maxDate) ? entry.getKey() : maxDate;
			}
			periods.add(values);
		}
		double minValue = 0;
		for (int i = 0; i < periods.size(); i++) {
			Node node = new Node();
			node.setName(getSeriesName(i));
			node.putChartColor(Util.createRandomAlphaColor());
			// Every node walks the same sorted label set, so all nodes get one value per label in
			// the same order; a period a series lacks adds 0 and keeps the columns aligned.
			for (String label : labels) {
				BigDecimal value = periods.get(i).get(label);
				double chartValue = value == null ? 0 : value.doubleValue();
				node.addChartValue(chartValue);
				// minValue starts at 0, so it ends at the lowest value drawn, or at 0 when none is
				// negative.
				minValue = Math.min(minValue, chartValue);
			}
			box.addElement(node);
		}
		// minDate stays null only when every series was empty, and the title then stays null.
		if (minDate != null) {
			title = createChartTitle(minDate, maxDate);
		}
		setXScaleText(labels, minValue, periods.isEmpty() ? null : periods.get(0));
		for (AbstractScaleChart chart : charts) {
			chart.setYAxisText(getYAxisLabel());
			chart.setYAxisVisible(true);
		}
	}
}
