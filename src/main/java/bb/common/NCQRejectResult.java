/*
 * Holds one nonconformance code's reject quantity and its share of all rejects. Both values are
 * set by the caller.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** The reject quantity of one nonconformance code and its share of all rejects. */
public class NCQRejectResult implements Serializable {

	private String nonConformanceCode;
	private BigDecimal rejectQuantity;
	/**
	 * Holds a percentage, not a fraction. For example, 15 rejects out of 60 in total gives 25.
	 */
	private BigDecimal rejectPercent;

	public String getNonConformanceCode() {
		return nonConformanceCode;
	}

	public void setNonConformanceCode(String nonConformanceCode) {
		this.nonConformanceCode = nonConformanceCode;
	}

	public BigDecimal getRejectQuantity() {
		return rejectQuantity;
	}

	public void setRejectQuantity(BigDecimal rejectQuantity) {
		this.rejectQuantity = rejectQuantity;
	}

	public BigDecimal getRejectPercent() {
		return rejectPercent;
	}

	public void setRejectPercent(BigDecimal rejectPercent) {
		this.rejectPercent = rejectPercent;
	}
}
