/*
 * Carries one purchase order line between layers as a plain bean with a getter and setter per
 * field and no logic of its own; PurchaseOrderItemRefdocResult extends it with the order date and
 * the reference document.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** A purchase order item with its order's vendor and status. */
public class PurchaseOrderItemVO implements Serializable {

	private String poNumber;
	/**
	 * Item is a primitive int, so an unset bean reports item 0 rather than null.
	 */
	private int item;
	private String vendorId;
	private String status;
	private String partNumber;
	/**
	 * Quantity and receivedQuantity are stored side by side; nothing here compares them or derives
	 * an open quantity from them.
	 */
	private BigDecimal quantity;
	private BigDecimal receivedQuantity;
	private BigDecimal unitPrice;
	private Date dueDate;

	public String getPoNumber() {
		return poNumber;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getReceivedQuantity() {
		return receivedQuantity;
	}

	public void setReceivedQuantity(BigDecimal receivedQuantity) {
		this.receivedQuantity = receivedQuantity;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so changing it through this reference
	 * changes the bean's due date.
	 */
	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}
}
