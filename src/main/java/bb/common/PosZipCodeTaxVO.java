/*
 * Holds one zip code's place names and codes together with the three tax rates charged there. Each
 * field is set and read separately.
 */
package bb.common;

import java.math.BigDecimal;

/** The POS sales tax rates (percent) of a zip code: state, county and city. */
public class PosZipCodeTaxVO {

	private String zipCode;
	private String state;
	/**
	 * Each place has both a code field and a name field. They are stored independently and never
	 * checked against each other.
	 */
	private String countyCode;
	private String county;
	private String cityCode;
	private String city;
	/**
	 * The rates are in percent and kept apart, and nothing here sums them. A caller wanting the
	 * combined rate must add them; for example, 6 + 1 + 0.5 gives 7.5 percent, so a 100.00 sale
	 * carries 7.50 tax.
	 */
	private BigDecimal stateRate;
	private BigDecimal countyRate;
	private BigDecimal cityRate;

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountyCode() {
		return countyCode;
	}

	public void setCountyCode(String countyCode) {
		this.countyCode = countyCode;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public BigDecimal getStateRate() {
		return stateRate;
	}

	public void setStateRate(BigDecimal stateRate) {
		this.stateRate = stateRate;
	}

	public BigDecimal getCountyRate() {
		return countyRate;
	}

	public void setCountyRate(BigDecimal countyRate) {
		this.countyRate = countyRate;
	}

	public BigDecimal getCityRate() {
		return cityRate;
	}

	public void setCityRate(BigDecimal cityRate) {
		this.cityRate = cityRate;
	}
}
