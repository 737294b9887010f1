/*
 * Holds one credit memo: the customer it was given to, the RMA number it came from, its date,
 * currency and amount. All are plain fields with no checks.
 */
package bb.common;

import java.math.BigDecimal;
import java.util.Date;

/** A credit memo given to a customer, with the RMA it was made from. */
public class CreditMemoVO {

	private String cmNumber;
	private String customerId;
	private String rmaNumber;
	private Date cmDate;
	private String currency;
	/**
	 * The amount is kept alongside its own currency field, so a sum over several memos is
	 * meaningful only within one currency.
	 */
	private BigDecimal amount;

	public String getCmNumber() {
		return cmNumber;
	}

	public void setCmNumber(String cmNumber) {
		this.cmNumber = cmNumber;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getRmaNumber() {
		return rmaNumber;
	}

	public void setRmaNumber(String rmaNumber) {
		this.rmaNumber = rmaNumber;
	}

	public Date getCmDate() {
		return cmDate;
	}

	public void setCmDate(Date cmDate) {
		this.cmDate = cmDate;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
