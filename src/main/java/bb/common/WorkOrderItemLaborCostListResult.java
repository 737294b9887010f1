package bb.common;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A work order item's manufacturing time at one work center, summed from its time cards.
 */
public class WorkOrderItemLaborCostListResult {
	private String workOrderNumber;
	private int workOrderItemNumber;
	private String partNumber;
	private String partType;
	private String description;
	private Date entered;
	private String workCenterId;
	private String vendorId;
	private BigDecimal totalMfgTime;
	public String getWorkOrderNumber() {
		return workOrderNumber;
	}
	public void setWorkOrderNumber(String workOrderNumber) {
		this.workOrderNumber = workOrderNumber;
	}
	public int getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}
	public void setWorkOrderItemNumber(int workOrderItemNumber) {
		this.workOrderItemNumber = workOrderItemNumber;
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
	public Date getEntered() {
		return entered;
	}
	public void setEntered(Date entered) {
		this.entered = entered;
	}
	public String getWorkCenterId() {
		return workCenterId;
	}
	public void setWorkCenterId(String workCenterId) {
		this.workCenterId = workCenterId;
	}
	public String getVendorId() {
		return vendorId;
	}
	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
	public BigDecimal getTotalMfgTime() {
		return totalMfgTime;
	}
	public void setTotalMfgTime(BigDecimal totalMfgTime) {
		this.totalMfgTime = totalMfgTime;
	}
}
