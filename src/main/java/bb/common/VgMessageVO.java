/*
 * Plain bean for one message; each field is stored and returned unchanged.
 */
package bb.common;

import java.util.Date;

/** A vendor gateway message on an RFQ or a PO. */
public class VgMessageVO {
	/**
	 * docNumber alone does not say whether it is an RFQ or a PO number; the class has no field
	 * that tells the two apart.
	 */
	private String docNumber;
	private String userId;
	private String status;
	private Date messageDate;
	private String message;
	public String getDocNumber() {
		return docNumber;
	}
	public void setDocNumber(String docNumber) {
		this.docNumber = docNumber;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Date getMessageDate() {
		return messageDate;
	}
	public void setMessageDate(Date messageDate) {
		this.messageDate = messageDate;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
}
