/*
 * Holds the header of one running-account order as a plain bean; its totals are fields that the
 * caller fills rather than values computed here.
 */
package bb.common;

import java.math.BigDecimal;
import java.util.Date;

/** A POS receipt (running-account) order with its totals summed from its items. */
public class RunningAccountOrderVO {

	private String raoNumber;
	private String customerId;
	private String shipToId;
	/**
	 * zipCode sits on the order itself, separate from customerId and shipToId, and the class does
	 * not look it up from either.
	 */
	private String zipCode;
	private Date salesDate;
	private String payableMethod;
	/**
	 * grandTotal and tax are separate values; the class does not check that tax is part of
	 * grandTotal or recompute either one.
	 */
	private BigDecimal grandTotal;
	private BigDecimal tax;

	public String getRaoNumber() {
		return raoNumber;
	}

	public void setRaoNumber(String raoNumber) {
		this.raoNumber = raoNumber;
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

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	/**
	 * Returns the stored Date object, so edits made through the returned reference reach the bean.
	 */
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

	public BigDecimal getGrandTotal() {
		return grandTotal;
	}

	public void setGrandTotal(BigDecimal grandTotal) {
		this.grandTotal = grandTotal;
	}

	public BigDecimal getTax() {
		return tax;
	}

	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}
}
