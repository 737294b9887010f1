/*
 * Pairs an account number with its description as two strings. Each is set on its own, and nothing
 * checks one against the other.
 */
package bb.common;

import java.io.Serializable;

/** An account of the chart of accounts. */
public class AccountsChartVO implements Serializable {

	private String accountNumber;
	private String description;

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
