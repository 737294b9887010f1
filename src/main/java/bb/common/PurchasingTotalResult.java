package bb.common;

import java.math.BigDecimal;

/** A purchasing total: the group's name, its currency, its count of orders (or documents) and their amount. */
public class PurchasingTotalResult {
	private String name;
	private String currency;
	private int count;
	private BigDecimal amount;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
