/*
 * Holds one swap order with its line items and the vendor's address as a serializable bean; the
 * header is set through setters, and lines can be added to the list from getItems or replaced with
 * setItems.
 */
package bb.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A purchasing swap order: the parts swapped with a vendor, its status (NOT APPROVED, OPEN, CANCELLED) and the vendor's address.
 */
public class SwapOrderVO implements Serializable {

	private String swapOrderNumber;
	private String vendorId;
	private Date swapDate;
	private String status;
	private CVAddressVO vendorAddressInfo;
	/**
	 * Starts as an empty ArrayList, so getItems does not return null unless setItems is given
	 * null.
	 */
	private List<SwapOrderItemVO> items = new ArrayList<SwapOrderItemVO>();

	public String getSwapOrderNumber() {
		return swapOrderNumber;
	}

	public void setSwapOrderNumber(String swapOrderNumber) {
		this.swapOrderNumber = swapOrderNumber;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public Date getSwapDate() {
		return swapDate;
	}

	public void setSwapDate(Date swapDate) {
		this.swapDate = swapDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public CVAddressVO getVendorAddressInfo() {
		return vendorAddressInfo;
	}

	public void setVendorAddressInfo(CVAddressVO vendorAddressInfo) {
		this.vendorAddressInfo = vendorAddressInfo;
	}

	/**
	 * Returns the bean's own list, not a copy, so adding or removing items through it changes the
	 * order.
	 */
	public List<SwapOrderItemVO> getItems() {
		return items;
	}

	public void setItems(List<SwapOrderItemVO> items) {
		this.items = items;
	}
}
