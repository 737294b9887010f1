/*
 * Shows a pie chart with a visible legend in the center, with from and to date pickers and, unless
 * a subclass turns it off, a part number field in the left button pane. Loading goes from
 * getHistoryData to loadPieData, and the result reaches the subclass's dataLoaded together with
 * the pie chart once its box has been emptied.
 */
package bb.app.dashboard;

import bb.gui.ServerActionException;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;

import java.awt.BorderLayout;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;

import twaver.TDataBox;
import twaver.chart.PieChart;

/** Base of the pie charts: one slice per element of the pie's box. */
public abstract class PieChartUI extends bb.app.dashboard.original.BaseChartUI {

	private PieChart pieChart = new PieChart();

	private JDatePicker fromDatePicker;

	private JDatePicker toDatePicker = new JDatePicker(new Date());

	private PartNumberBrowsePane txtParts = new PartNumberBrowsePane(true);

	public PieChartUI() {
		super(0);
		Calendar calendar = Calendar.getInstance();
		// The from date defaults to midnight on the first of January of the current year;
		// milliseconds are left as they were, since this set call does not touch them.
		calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
		fromDatePicker = new JDatePicker(calendar.getTime());
		JPanel pane = getButtonPane().getLeftButtonPane();
		pane.add(fromDatePicker);
		pane.add(toDatePicker);
		// Hook for subclasses: when it returns false the part field is never added, though
		// getPartNumbers still reads it.
		if (isShowPartInput()) {
			pane.add(new JLabel(Util.getString("PieChartUI.Part")));
			pane.add(txtParts);
		}
		pieChart.getLegendPane().setVisible(true);
		add(pieChart, BorderLayout.CENTER);
	}

	public abstract Object loadPieData(PieChart chart) throws ServerActionException;

	public abstract void dataLoaded(Object data, PieChart chart) throws ServerActionException;

	@Override
	public Object getHistoryData() throws ServerActionException {
		return loadPieData(pieChart);
	}

	@Override
	public void dataLoaded(Object data, TDataBox box) throws ServerActionException {
		// The pie's own box is emptied before each load so slices of an earlier load don't stay;
		// the box passed in is not used.
		pieChart.getDataBox().clear();
		dataLoaded(data, pieChart);
	}

	protected boolean isShowPartInput() {
		return true;
	}

	public JDatePicker getFromDatePicker() {
		return fromDatePicker;
	}

	public Date getFromDate() {
		return fromDatePicker.getSelectedDate();
	}

	public Date getToDate() {
		return toDatePicker.getSelectedDate();
	}

	/**
	 * Turns the typed part text into an array through Util.getLikeArray.
	 */
	public String[] getPartNumbers() {
		return Util.getLikeArray(txtParts.getText());
	}

	public PieChart getPieChart() {
		return pieChart;
	}
}
