package bb.common;

/** A document kept for an order (its file stays in the database); ii is its control number. */
public class OrderDocumentVO {
	private int ii;
	private String orderNumber;
	private String docType;
	private String fileName;
	private String description;
	public int getIi() {
		return ii;
	}
	public void setIi(int ii) {
		this.ii = ii;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public String getDocType() {
		return docType;
	}
	public void setDocType(String docType) {
		this.docType = docType;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
