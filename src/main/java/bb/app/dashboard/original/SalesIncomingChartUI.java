package bb.app.dashboard.original;

import bb.gui.company.dashboard.chart.SalesIncomingChart;

/** The dashboard's SalesIncomingChart in a tab. */
public class SalesIncomingChartUI extends ChartPaneUI {

	public SalesIncomingChartUI() {
		super(new SalesIncomingChart());
	}
}
