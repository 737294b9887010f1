/*
 * Wraps one BigDecimal money total, so that each month's entry in InfoByMonthChartResult is an
 * object.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** The figures of one month. */
public class InfoByMonthResult implements Serializable {

	private BigDecimal totalMoney;

	public BigDecimal getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(BigDecimal totalMoney) {
		this.totalMoney = totalMoney;
	}
}
