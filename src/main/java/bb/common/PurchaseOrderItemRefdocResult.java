package bb.common;

import java.util.Date;

/** A purchase order item found by its second reference document, with its order's date. */
public class PurchaseOrderItemRefdocResult extends PurchaseOrderItemVO {

	private Date poDate;
	private String refDoc2;

	public Date getPoDate() {
		return poDate;
	}

	public void setPoDate(Date poDate) {
		this.poDate = poDate;
	}

	public String getRefDoc2() {
		return refDoc2;
	}

	public void setRefDoc2(String refDoc2) {
		this.refDoc2 = refDoc2;
	}
}
