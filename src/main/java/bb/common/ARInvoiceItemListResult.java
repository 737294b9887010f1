/*
 * Holds one AR invoice item with its invoice's customer, date and currency, for passing between
 * the server and a list. Every field is set and read only through its setter and getter, which
 * store and return the value unchanged. No getter computes anything, margin included.
 */
package bb.common;

import java.math.BigDecimal;
import java.util.Date;

/** An AR invoice item with its invoice's customer and date; margin is amount less cost. */
public class ARInvoiceItemListResult {

	private String invoiceNumber;
	/**
	 * The item's line number within the invoice; it reads 0 until set.
	 */
	private int item;
	private String customerId;
	private Date invoiceDate;
	private String currency;
	private String partNumber;
	private String description;
	private BigDecimal quantity;
	private BigDecimal unitPrice;
	/**
	 * Amount, cost and margin are null until set; nothing keeps margin equal to amount less cost,
	 * so whoever fills the bean must set it.
	 */
	private BigDecimal amount;
	private BigDecimal cost;
	/**
	 * Stored as given; getMargin does not recompute it from amount and cost.
	 */
	private BigDecimal margin;

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public int getItem() {
		return item;
	}

	public void setItem(int item) {
		this.item = item;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public Date getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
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

	/**
	 * Accepts any value, including null or one that does not match amount less cost.
	 */
	public void setMargin(BigDecimal margin) {
		this.margin = margin;
	}
}
