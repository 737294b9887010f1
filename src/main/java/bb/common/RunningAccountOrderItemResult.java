/*
 * Carries one running-account order line in a single bean with no logic, joining header fields of
 * its order, the line's pricing and tax, and a stock figure for its part.
 */
package bb.common;

import java.math.BigDecimal;
import java.util.Date;

/**
 * An item of a POS running-account order, with its order's customer and date and the part's on-hand
 * quantity; orderNumber is the sales order or RMA made from it.
 */
public class RunningAccountOrderItemResult {

	private String raoNumber;
	/**
	 * Primitive int, 0 until set; the money and quantity fields are BigDecimal and start null.
	 */
	private int item;
	private String customerId;
	private String shipToId;
	private Date salesDate;
	private String payableMethod;
	private String partNumber;
	private String description;
	private BigDecimal quantity;
	private BigDecimal unitPrice;
	/**
	 * Amount is stored as set; the class never multiplies quantity by unitPrice, so a filler that
	 * changes either one must update amount itself.
	 */
	private BigDecimal amount;
	/**
	 * A primitive boolean, so a bean whose setter was never called reads as not taxable.
	 */
	private boolean taxable;
	/**
	 * taxRate and tax are independent fields; nothing here computes tax from amount and rate or
	 * checks that they agree.
	 */
	private BigDecimal taxRate;
	private BigDecimal tax;
	/**
	 * onHand is a stock reading carried alongside the line; the class neither reduces it by
	 * quantity nor compares the two.
	 */
	private BigDecimal onHand;
	/**
	 * Starts null and holds a value only after setOrderNumber is called.
	 */
	private String orderNumber;

	public String getRaoNumber() {
		return raoNumber;
	}

	public void setRaoNumber(String raoNumber) {
		this.raoNumber = raoNumber;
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

	public String getShipToId() {
		return shipToId;
	}

	public void setShipToId(String shipToId) {
		this.shipToId = shipToId;
	}

	public Date getSalesDate() {
		return salesDate;
	}

	public void setSalesDate(Date salesDate) {
		this.salesDate = salesDate;
	}

	public String getPayableMethod() {
		return payableMethod;
	}

	public void setPayableMethod(String payableMethod) {
		this.payableMethod = payableMethod;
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

	public boolean isTaxable() {
		return taxable;
	}

	public void setTaxable(boolean taxable) {
		this.taxable = taxable;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public BigDecimal getTax() {
		return tax;
	}

	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}

	public BigDecimal getOnHand() {
		return onHand;
	}

	public void setOnHand(BigDecimal onHand) {
		this.onHand = onHand;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
}
