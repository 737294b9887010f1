package bb.common;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One open A/R or A/P document (invoice or prepayment) of a customer or vendor (customerId holds either),
 * or the totals of a node of the aging tree: total, paid and due in its currency, payDate the day it
 * is due, exchange the units of its currency per unit of the company currency.
 */
public class TempArApAgingVO {

	private String arApNumber;
	private String customerId;
	private String customerName;
	private String currency;
	private Date payDate;
	private BigDecimal arApTotal;
	private BigDecimal paid;
	private BigDecimal due;
	private BigDecimal exchange;

	public String getArApNumber() {
		return arApNumber;
	}

	public void setArApNumber(String arApNumber) {
		this.arApNumber = arApNumber;
	}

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

	public Date getPayDate() {
		return payDate;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public BigDecimal getArApTotal() {
		return arApTotal;
	}

	public void setArApTotal(BigDecimal arApTotal) {
		this.arApTotal = arApTotal;
	}

	public BigDecimal getPaid() {
		return paid;
	}

	public void setPaid(BigDecimal paid) {
		this.paid = paid;
	}

	public BigDecimal getDue() {
		return due;
	}

	public void setDue(BigDecimal due) {
		this.due = due;
	}

	public BigDecimal getExchange() {
		return exchange;
	}

	public void setExchange(BigDecimal exchange) {
		this.exchange = exchange;
	}
}
