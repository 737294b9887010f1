package bb.common;

import java.math.BigDecimal;

/** A vendor's PO items due in a period (count) and the percentage of them received in full. */
public class DeliveryRateResult extends PurchasingTotalResult {
	private BigDecimal rate;
	public BigDecimal getRate() {
		return rate;
	}
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
}
