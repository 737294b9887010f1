package bb.common;

import java.math.BigDecimal;

/** An item of a bill: its part, its quantity per parent, and its own bill's items. */
public class BillItemOnHandWithPartInfoResult extends BillOnHandWithPartInfoResult {
	private BigDecimal quantity;
	public BigDecimal getQuantity() {
		return quantity;
	}
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}
}
