package bb.app.dashboard.original;

import bb.gui.company.dashboard.chart.FiscalYearBudgetChart;

/** The dashboard's FiscalYearBudgetChart in a tab. */
public class FiscalYearBudgetChartUI extends ChartPaneUI {

	public FiscalYearBudgetChartUI() {
		super(new FiscalYearBudgetChart());
	}
}
