/*
 * Adds customer-catalog fields to the inherited part information; the bean has no logic, so every
 * value, flag and label is exactly what its setters were given.
 */
package bb.common;

import java.math.BigDecimal;
import java.util.Date;

/** A part of a customer's catalog with its attributes; bill is "BOM" when the part has one. */
public class SGPartCatalogResult extends PartBasicInfo {
	private String custID;
	private String revision;
	private Date revisionDate;
	/**
	 * drawing and havePicture are primitive booleans, so a bean that was never set through them
	 * reads false for both.
	 */
	private boolean drawing;
	private boolean havePicture;
	/**
	 * bill is a free String rather than a flag, so the class does not limit it to "BOM" or null.
	 */
	private String bill;
	/**
	 * weight and weightUnit travel as a pair; no conversion between units happens here.
	 */
	private BigDecimal weight;
	private String weightUnit;
	private String unit;
	private String comments;
	public String getCustID() {
		return custID;
	}
	public void setCustID(String custID) {
		this.custID = custID;
	}
	public String getRevision() {
		return revision;
	}
	public void setRevision(String revision) {
		this.revision = revision;
	}
	public Date getRevisionDate() {
		return revisionDate;
	}
	public void setRevisionDate(Date revisionDate) {
		this.revisionDate = revisionDate;
	}
	public boolean isDrawing() {
		return drawing;
	}
	public void setDrawing(boolean drawing) {
		this.drawing = drawing;
	}
	public boolean isHavePicture() {
		return havePicture;
	}
	public void setHavePicture(boolean havePicture) {
		this.havePicture = havePicture;
	}
	public String getBill() {
		return bill;
	}
	public void setBill(String bill) {
		this.bill = bill;
	}
	public BigDecimal getWeight() {
		return weight;
	}
	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}
	public String getWeightUnit() {
		return weightUnit;
	}
	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
}
