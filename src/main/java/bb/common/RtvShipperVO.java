/*
 * Plain bean for one return-to-vendor shipper; each field is stored and returned unchanged, with
 * no checks.
 */
package bb.common;

import java.util.Date;

/** A shipper returning goods to a vendor. */
public class RtvShipperVO {
	private String rtvShipperNumber;
	private String vendorId;
	private Date shipDate;
	private String status;
	public String getRtvShipperNumber() {
		return rtvShipperNumber;
	}
	public void setRtvShipperNumber(String rtvShipperNumber) {
		this.rtvShipperNumber = rtvShipperNumber;
	}
	public String getVendorId() {
		return vendorId;
	}
	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
	/**
	 * Returns the stored Date itself, so a caller that changes it changes the shipper's ship date.
	 */
	public Date getShipDate() {
		return shipDate;
	}
	public void setShipDate(Date shipDate) {
		this.shipDate = shipDate;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
