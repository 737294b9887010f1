package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** One currency's total of the A/P or A/R figures of the dashboard. */
public class AccountInfoCenterItemResult implements Serializable {

	private String currency;
	private BigDecimal total;

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}
}
