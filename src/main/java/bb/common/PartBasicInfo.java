/*
 * Holds a part's basic data as five string fields and builds the part's key on demand.
 */
package bb.common;

/** A part's number, type, description and codes. */
public class PartBasicInfo {
	private String partNumber;
	private String partType;
	private String description;
	private String productCode;
	private String commodityCode;
	/**
	 * Makes a new PartPK from the current number and type on each call, so a key taken earlier
	 * does not follow later setter calls. Two such keys still compare equal when their number and
	 * type match.
	 */
	public PartPK getPartPk() {
		return new PartPK(partNumber, partType);
	}
	public String getPartNumber() {
		return partNumber;
	}
	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}
	public String getPartType() {
		return partType;
	}
	public void setPartType(String partType) {
		this.partType = partType;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getCommodityCode() {
		return commodityCode;
	}
	public void setCommodityCode(String commodityCode) {
		this.commodityCode = commodityCode;
	}
}
