/*
 * Every field is an object type, so any field a row does not set stays null, including item, which
 * is an Integer here rather than an int.
 */
package bb.common;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Tax totals of the POS sales: a state, county or city row, a zip code, customer, order or item row, a
 * tax exemption row, or the sales totals of a state.
 */
public class ZipcodeTotalsResult {

	private String zipCode;
	/**
	 * One field serves both city and county rows; the bean does not record whether it holds a city
	 * code or a county code.
	 */
	private String cityOrCountyCode;
	private String description;
	private String parentName;
	private String orderNumber;
	/**
	 * Being an Integer, item can be null on rows that are not item rows, where an int would read
	 * as 0.
	 */
	private Integer item;
	private Date date;
	/**
	 * Because of the capital ID spelling, the JavaBeans property names here are customerID and
	 * shipToID, unlike customerId in the other beans.
	 */
	private String customerID;
	private String customerName;
	private String shipToID;
	private String shipToName;
	private String taxType;
	private String taxNumber;
	private Date validDate;
	/**
	 * These totals are stored as given; nothing here derives one from the others, so
	 * netTaxableSales is not computed as totalSales less totalExemptions.
	 */
	private BigDecimal grandTotal;
	/**
	 * taxRate is stored as given; the class does not apply it to any total.
	 */
	private BigDecimal taxRate;
	private BigDecimal totalTax;
	private BigDecimal totalSales;
	private BigDecimal totalExemptions;
	private BigDecimal netTaxableSales;

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getCityOrCountyCode() {
		return cityOrCountyCode;
	}

	public void setCityOrCountyCode(String cityOrCountyCode) {
		this.cityOrCountyCode = cityOrCountyCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public Integer getItem() {
		return item;
	}

	public void setItem(Integer item) {
		this.item = item;
	}

	/**
	 * getDate, like getValidDate, returns the stored Date object, so changes made through it reach
	 * the bean.
	 */
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getShipToID() {
		return shipToID;
	}

	public void setShipToID(String shipToID) {
		this.shipToID = shipToID;
	}

	public String getShipToName() {
		return shipToName;
	}

	public void setShipToName(String shipToName) {
		this.shipToName = shipToName;
	}

	public String getTaxType() {
		return taxType;
	}

	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	public String getTaxNumber() {
		return taxNumber;
	}

	public void setTaxNumber(String taxNumber) {
		this.taxNumber = taxNumber;
	}

	public Date getValidDate() {
		return validDate;
	}

	public void setValidDate(Date validDate) {
		this.validDate = validDate;
	}

	public BigDecimal getGrandTotal() {
		return grandTotal;
	}

	public void setGrandTotal(BigDecimal grandTotal) {
		this.grandTotal = grandTotal;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public BigDecimal getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(BigDecimal totalTax) {
		this.totalTax = totalTax;
	}

	public BigDecimal getTotalSales() {
		return totalSales;
	}

	public void setTotalSales(BigDecimal totalSales) {
		this.totalSales = totalSales;
	}

	public BigDecimal getTotalExemptions() {
		return totalExemptions;
	}

	public void setTotalExemptions(BigDecimal totalExemptions) {
		this.totalExemptions = totalExemptions;
	}

	public BigDecimal getNetTaxableSales() {
		return netTaxableSales;
	}

	public void setNetTaxableSales(BigDecimal netTaxableSales) {
		this.netTaxableSales = netTaxableSales;
	}
}
