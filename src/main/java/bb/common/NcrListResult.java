/*
 * Holds one row of the NCR list as six plain fields, each with its own getter and setter and no
 * checks.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** A row of the NCR list: the NCR with its NC code, date, part and reject quantity. */
public class NcrListResult implements Serializable {

	private String ncrNumber;
	private String ncCode;
	private Date ncrDate;
	private String partNumber;
	/**
	 * The quantity rejected under this NCR. As a BigDecimal, it can hold fractional amounts.
	 */
	private BigDecimal rejectQuantity;
	/**
	 * The status is free text. No constant or check in this class limits its values.
	 */
	private String status;

	public String getNcrNumber() {
		return ncrNumber;
	}

	public void setNcrNumber(String ncrNumber) {
		this.ncrNumber = ncrNumber;
	}

	public String getNcCode() {
		return ncCode;
	}

	public void setNcCode(String ncCode) {
		this.ncCode = ncCode;
	}

	public Date getNcrDate() {
		return ncrDate;
	}

	public void setNcrDate(Date ncrDate) {
		this.ncrDate = ncrDate;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public BigDecimal getRejectQuantity() {
		return rejectQuantity;
	}

	public void setRejectQuantity(BigDecimal rejectQuantity) {
		this.rejectQuantity = rejectQuantity;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
