package bb.app.dashboard.original;

import bb.gui.company.dashboard.chart.WorkOrderOutputValueChart;

/** The dashboard's WorkOrderOutputValueChart in a tab. */
public class WorkOrderOutputValueChartUI extends ChartPaneUI {

	public WorkOrderOutputValueChartUI() {
		super(new WorkOrderOutputValueChart());
	}
}
