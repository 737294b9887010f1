/*
 * Extends the time card bean with the part and vendor of the work order item, and reuses its hours
 * and labor cost fields for the summed values.
 */
package bb.common;

import java.math.BigDecimal;
import java.util.Date;

/** A work order item's time cards at one work center, summed; the manufacturing time is their hours. */
public class WorkOrderItemLaborCostListResult extends WorkOrderTimeCardVO {
	private String partNumber;
	private String partType;
	private String description;
	private Date entered;
	private String vendorId;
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
	public Date getEntered() {
		return entered;
	}
	public void setEntered(Date entered) {
		this.entered = entered;
	}
	public String getVendorId() {
		return vendorId;
	}
	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
	/**
	 * Reads the inherited hours field, so there is no separate total to keep in sync: setHours
	 * changes it, and it is null when hours was never set.
	 */
	public BigDecimal getTotalMfgTime() {
		return getHours();
	}
}
