package bb.app.dashboard.original;

import bb.gui.company.dashboard.chart.PurchaseChart;

/** The dashboard's PurchaseChart in a tab. */
public class MonthlyPurchaseUI extends ChartPaneUI {

	public MonthlyPurchaseUI() {
		super(new PurchaseChart());
	}
}
