/*
 * Carries one currency's aged open balance as separate BigDecimal fields: one per age bucket, plus
 * the total and the as-of date. Every field is set independently by the caller.
 */
package bb.common;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The open balance of a customer or vendor statement in one currency as of a day, split by days past
 * due: current (not yet past due), 1-30, 31-60, 61-90 and 91 or more days.
 */
public class CustomerStatementTotalResult {

	private String currency;
	private BigDecimal current;
	private BigDecimal due1To30Total;
	private BigDecimal due31To60Total;
	private BigDecimal due61To90Total;
	private BigDecimal due91Total;
	/**
	 * totalBalance is set on its own, and nothing here adds up the buckets. Whoever fills it must
	 * keep it equal to current plus the four past-due buckets. For example, 100 + 50 + 0 + 20 + 30
	 * gives 200.
	 */
	private BigDecimal totalBalance;
	/**
	 * The buckets count days past due from this day. An invoice due 45 days before asOf belongs in
	 * due31To60Total.
	 */
	private Date asOf;

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public BigDecimal getCurrent() {
		return current;
	}

	public void setCurrent(BigDecimal current) {
		this.current = current;
	}

	public BigDecimal getDue1To30Total() {
		return due1To30Total;
	}

	public void setDue1To30Total(BigDecimal due1To30Total) {
		this.due1To30Total = due1To30Total;
	}

	public BigDecimal getDue31To60Total() {
		return due31To60Total;
	}

	public void setDue31To60Total(BigDecimal due31To60Total) {
		this.due31To60Total = due31To60Total;
	}

	public BigDecimal getDue61To90Total() {
		return due61To90Total;
	}

	public void setDue61To90Total(BigDecimal due61To90Total) {
		this.due61To90Total = due61To90Total;
	}

	public BigDecimal getDue91Total() {
		return due91Total;
	}

	public void setDue91Total(BigDecimal due91Total) {
		this.due91Total = due91Total;
	}

	public BigDecimal getTotalBalance() {
		return totalBalance;
	}

	public void setTotalBalance(BigDecimal totalBalance) {
		this.totalBalance = totalBalance;
	}

	public Date getAsOf() {
		return asOf;
	}

	public void setAsOf(Date asOf) {
		this.asOf = asOf;
	}
}
