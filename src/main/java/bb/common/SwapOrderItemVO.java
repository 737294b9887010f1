package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** A part of a swap order: sent back to the vendor and swapped for the same quantity. */
public class SwapOrderItemVO implements Serializable {

	private int item;
	private String partNumber;
	private String description;
	private BigDecimal quantity;

	public int getItem() {
		return item;
	}

	public void setItem(int item) {
		this.item = item;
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
}
