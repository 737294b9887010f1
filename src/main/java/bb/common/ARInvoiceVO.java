/*
 * Holds one AR invoice as plain fields, each read and written through its own getter and setter.
 * No member checks a value or derives one field from another.
 */
package bb.common;

import java.math.BigDecimal;
import java.util.Date;

/** An AR invoice with its paid and open amounts. */
public class ARInvoiceVO {

	private String invoiceNumber;
	private String customerId;
	private String soNumber;
	/**
	 * The Date setters keep the Date object passed in, not a copy, so changing that object later
	 * also changes this invoice.
	 */
	private Date invoiceDate;
	private Date dueDate;
	private String currency;
	/**
	 * amount, paidAmount and openAmount are set independently, and nothing here keeps openAmount
	 * equal to amount minus paidAmount. Whoever fills the object must set all three consistently.
	 * For example, 100 billed and 40 paid gives 60 open.
	 */
	private BigDecimal amount;
	private BigDecimal paidAmount;
	private BigDecimal openAmount;

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getSoNumber() {
		return soNumber;
	}

	public void setSoNumber(String soNumber) {
		this.soNumber = soNumber;
	}

	public Date getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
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

	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	public BigDecimal getOpenAmount() {
		return openAmount;
	}

	public void setOpenAmount(BigDecimal openAmount) {
		this.openAmount = openAmount;
	}
}
