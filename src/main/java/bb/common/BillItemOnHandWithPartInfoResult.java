package bb.common;

import java.math.BigDecimal;

/**
 * An item of a bill: its part, the quantity per parent, and the items of its own bill when it has one.
 */
public class BillItemOnHandWithPartInfoResult extends BillOnHandWithPartInfoResult {
	private BigDecimal quantity;
	public BigDecimal getQuantity() {
		return quantity;
	}
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}
}
