/*
 * Holds one RFQ line as a serializable bean that is filled through its setters and read through
 * its getters, with no validation and no derived values.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** A request for quote item with its RFQ's vendor, buyer and date. */
public class RfqItemListResult implements Serializable {

	private String rfqNumber;
	/**
	 * A primitive int, so it reads 0 until set; every other field is a String, Date or BigDecimal
	 * and reads null until set.
	 */
	private int item;
	private String vendorId;
	private String buyer;
	private Date rfqDate;
	private String partNumber;
	private String partType;
	/**
	 * Quantity and unitPrice are stored as given; the class derives no extended price from them.
	 */
	private BigDecimal quantity;
	private BigDecimal unitPrice;
	private Date shipDate;

	public String getRfqNumber() {
		return rfqNumber;
	}

	public void setRfqNumber(String rfqNumber) {
		this.rfqNumber = rfqNumber;
	}

	public int getItem() {
		return item;
	}

	public void setItem(int item) {
		this.item = item;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public String getBuyer() {
		return buyer;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	/**
	 * Returns the stored Date itself, not a copy, so callers share it with the bean; getShipDate
	 * works the same way.
	 */
	public Date getRfqDate() {
		return rfqDate;
	}

	public void setRfqDate(Date rfqDate) {
		this.rfqDate = rfqDate;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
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

	public Date getShipDate() {
		return shipDate;
	}

	public void setShipDate(Date shipDate) {
		this.shipDate = shipDate;
	}
}
