/*
 * Carries two month-keyed maps, one of actual amounts and one of budget amounts, that a chart
 * plots side by side. Both maps are null until set.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/** Actual and budget amounts of the chosen accounts, per month of the fiscal year. */
public class AccountsChartResult implements Serializable {

	/**
	 * The keys are Dates, so an actual point and a budget point line up only when both maps use
	 * the same Date for a month.
	 */
	private Map<Date, BigDecimal> actualAccountsChart;
	private Map<Date, BigDecimal> budgetAccountsChart;

	public Map<Date, BigDecimal> getActualAccountsChart() {
		return actualAccountsChart;
	}

	public void setActualAccountsChart(Map<Date, BigDecimal> actualAccountsChart) {
		this.actualAccountsChart = actualAccountsChart;
	}

	public Map<Date, BigDecimal> getBudgetAccountsChart() {
		return budgetAccountsChart;
	}

	public void setBudgetAccountsChart(Map<Date, BigDecimal> budgetAccountsChart) {
		this.budgetAccountsChart = budgetAccountsChart;
	}
}
