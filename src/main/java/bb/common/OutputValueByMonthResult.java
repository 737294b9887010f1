/*
 * Pairs a map from each month's Date to that month's output value with the overall total.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/** Work order output value per month, with the total. */
public class OutputValueByMonthResult implements Serializable {

	private Map<Date, BigDecimal> monthOutputValues;
	/**
	 * The total is stored on its own, not summed from the map. For example, months of 100 and 250
	 * give a total of 350 only if the caller sets it that way.
	 */
	private BigDecimal totalOutputValue;

	public Map<Date, BigDecimal> getMonthOutputValues() {
		return monthOutputValues;
	}

	public void setMonthOutputValues(Map<Date, BigDecimal> monthOutputValues) {
		this.monthOutputValues = monthOutputValues;
	}

	public BigDecimal getTotalOutputValue() {
		return totalOutputValue;
	}

	public void setTotalOutputValue(BigDecimal totalOutputValue) {
		this.totalOutputValue = totalOutputValue;
	}
}
