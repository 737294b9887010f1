/*
 * Plain bean for one time card entry; WorkOrderItemLaborCostListResult extends it, so a field
 * added or renamed here also reaches that result.
 */
package bb.common;

import java.math.BigDecimal;
import java.util.Date;

/** Hours and labor cost booked on a work order item at a work center. */
public class WorkOrderTimeCardVO {
	private String workOrderNumber;
	/**
	 * Primitive int, 0 until set; together with workOrderNumber it names the item the time was
	 * booked on.
	 */
	private int workOrderItemNumber;
	private String workCenterId;
	private Date workDate;
	/**
	 * hours and laborCost are separate; the class does not derive the cost from hours and a rate.
	 */
	private BigDecimal hours;
	private BigDecimal laborCost;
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
	public String getWorkCenterId() {
		return workCenterId;
	}
	public void setWorkCenterId(String workCenterId) {
		this.workCenterId = workCenterId;
	}
	public Date getWorkDate() {
		return workDate;
	}
	public void setWorkDate(Date workDate) {
		this.workDate = workDate;
	}
	public BigDecimal getHours() {
		return hours;
	}
	public void setHours(BigDecimal hours) {
		this.hours = hours;
	}
	public BigDecimal getLaborCost() {
		return laborCost;
	}
	public void setLaborCost(BigDecimal laborCost) {
		this.laborCost = laborCost;
	}
}
