package bb.common;

/** A purchasing code with its text: a PO boilerplate or a buyer code. */
public class PurchasingCodeVO {
	private String code;
	private String description;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
