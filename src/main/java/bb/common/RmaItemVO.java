/*
 * Describes one returned line of an RMA as a plain bean; values go in through setters and come out
 * unchanged through getters.
 */
package bb.common;

import java.math.BigDecimal;

/** An item returned on an RMA, with the location it is kept in. */
public class RmaItemVO {

	private String rmaNumber;
	/**
	 * Primitive int, so it is 0 until set, unlike the String and BigDecimal fields, which start
	 * null.
	 */
	private int item;
	private String customerId;
	private String partNumber;
	private String description;
	private BigDecimal quantity;
	/**
	 * Location is a free String; the class does not check it against any list of locations.
	 */
	private String location;

	public String getRmaNumber() {
		return rmaNumber;
	}

	public void setRmaNumber(String rmaNumber) {
		this.rmaNumber = rmaNumber;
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

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
}
