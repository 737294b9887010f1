package bb.app.dashboard.original;

import bb.gui.company.dashboard.chart.FiscalYearInvoicedChart;

/** The dashboard's FiscalYearInvoicedChart in a tab. */
public class FiscalYearInvoicedChartUI extends ChartPaneUI {

	public FiscalYearInvoicedChartUI() {
		super(new FiscalYearInvoicedChart());
	}
}
