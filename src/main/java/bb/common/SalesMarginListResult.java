/*
 * A plain bean for one customer's row of a sales margin report, filled through its setters.
 */
package bb.common;

import java.math.BigDecimal;

/**
 * A customer's invoiced amount, cost and margin (amount less cost) of the A/R invoice items in a date range.
 */
public class SalesMarginListResult {

	private String customerId;
	private String customerName;
	private String currency;
	private BigDecimal amount;
	private BigDecimal cost;
	/**
	 * Margin is stored, not derived: with amount 100.00 and cost 60.00, a caller must set margin
	 * 40.00 itself, and the class does not check that the three values agree.
	 */
	private BigDecimal margin;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getCost() {
		return cost;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public BigDecimal getMargin() {
		return margin;
	}

	public void setMargin(BigDecimal margin) {
		this.margin = margin;
	}
}
