package bb.app.dashboard.original;

import bb.gui.company.dashboard.chart.InventoryByMonthChart;

/** The dashboard's InventoryByMonthChart in a tab. */
public class InventoryByMonthChartUI extends ChartPaneUI {

	public InventoryByMonthChartUI() {
		super(new InventoryByMonthChart());
	}
}
