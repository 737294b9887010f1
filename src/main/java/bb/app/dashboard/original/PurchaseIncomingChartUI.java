package bb.app.dashboard.original;

import bb.gui.company.dashboard.chart.PurchaseIncomingChart;

/** The dashboard's PurchaseIncomingChart in a tab. */
public class PurchaseIncomingChartUI extends ChartPaneUI {

	public PurchaseIncomingChartUI() {
		super(new PurchaseIncomingChart());
	}
}
