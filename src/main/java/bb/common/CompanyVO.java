package bb.common;

import java.io.Serializable;

/** The company's own settings: its name and the currency its books are kept in. */
public class CompanyVO implements Serializable {

	private String companyName;
	private String currency;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
