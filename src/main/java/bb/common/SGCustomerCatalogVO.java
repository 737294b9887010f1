package bb.common;

/** A part of a customer's catalog with its comments, or the customer's rule (its condition). */
public class SGCustomerCatalogVO {
	private SGCustomerCatalogPK pk;
	private String comments;
	private String conditionDes;
	public SGCustomerCatalogPK getPk() {
		return pk;
	}
	public void setPk(SGCustomerCatalogPK pk) {
		this.pk = pk;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public String getConditionDes() {
		return conditionDes;
	}
	public void setConditionDes(String conditionDes) {
		this.conditionDes = conditionDes;
	}
}
