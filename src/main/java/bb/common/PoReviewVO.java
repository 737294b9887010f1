/*
 * Holds one review of a purchase order: the PO number, reviewing employee, approver name, status
 * and review date.
 */
package bb.common;

import java.util.Date;

/** A review of a purchase order by an employee and its approver. */
public class PoReviewVO {
	private String poNumber;
	private String employeeId;
	private String approverName;
	/**
	 * The status is a plain string with no check. reviewDate keeps the Date object passed in, not
	 * a copy, so changing that object later changes this record.
	 */
	private String status;
	private Date reviewDate;
	public String getPoNumber() {
		return poNumber;
	}
	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}
	public String getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}
	public String getApproverName() {
		return approverName;
	}
	public void setApproverName(String approverName) {
		this.approverName = approverName;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Date getReviewDate() {
		return reviewDate;
	}
	public void setReviewDate(Date reviewDate) {
		this.reviewDate = reviewDate;
	}
}
