/*
 * Builds an inspection report from a head (number, date, vendor) and two lists: the nested Item
 * rows and the attached OrderDocumentVO records. Both lists begin empty, and the getters return
 * the live lists. Callers can therefore add items and documents straight through the getters,
 * while the setters replace a list entirely.
 */
package bb.common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** An inspection conformance report: its head, its items and its documents. */
public class InspectionConformanceReportVO {
	private String icrNumber;
	private Date icrDate;
	private String vendorId;
	private List<Item> icrItems = new ArrayList<Item>();
	/**
	 * Only each document's metadata is listed here. OrderDocumentVO carries the control number
	 * that identifies the stored file.
	 */
	private List<OrderDocumentVO> icrDocuments = new ArrayList<OrderDocumentVO>();
	public String getIcrNumber() {
		return icrNumber;
	}
	public void setIcrNumber(String icrNumber) {
		this.icrNumber = icrNumber;
	}
	public Date getIcrDate() {
		return icrDate;
	}
	public void setIcrDate(Date icrDate) {
		this.icrDate = icrDate;
	}
	public String getVendorId() {
		return vendorId;
	}
	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
	public List<Item> getIcrItems() {
		return icrItems;
	}
	public void setIcrItems(List<Item> icrItems) {
		this.icrItems = icrItems;
	}
	public List<OrderDocumentVO> getIcrDocuments() {
		return icrDocuments;
	}
	public void setIcrDocuments(List<OrderDocumentVO> icrDocuments) {
		this.icrDocuments = icrDocuments;
	}
	/** An inspected part: quantity inspected and quantity rejected. */
	public static class Item {
		private String partNumber;
		private BigDecimal quantity;
		/**
		 * rejectQuantity is stored apart from quantity, and nothing checks that it stays within
		 * quantity. For example, 10 inspected with 2 rejected leaves 8 accepted only by the
		 * caller's own arithmetic.
		 */
		private BigDecimal rejectQuantity;
		public String getPartNumber() {
			return partNumber;
		}
		public void setPartNumber(String partNumber) {
			this.partNumber = partNumber;
		}
		public BigDecimal getQuantity() {
			return quantity;
		}
		public void setQuantity(BigDecimal quantity) {
			this.quantity = quantity;
		}
		public BigDecimal getRejectQuantity() {
			return rejectQuantity;
		}
		public void setRejectQuantity(BigDecimal rejectQuantity) {
			this.rejectQuantity = rejectQuantity;
		}
	}
}
