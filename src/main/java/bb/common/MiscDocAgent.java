/*
 * Carries a document request: the document's control number and order number, plus the requesting
 * machine's LAN IP and MAC address.
 */
package bb.common;

import java.io.Serializable;

/** Request for a stored document: which one, and the machine asking. */
public class MiscDocAgent implements Serializable {
	private int controlNumber;
	private String orderNumber;
	/**
	 * lanIp and macAdd have setters but no getters in this class. Outside code cannot read them
	 * back through this class's methods.
	 */
	private String lanIp;
	private String macAdd;
	public int getControlNumber() {
		return controlNumber;
	}
	public void setControlNumber(int controlNumber) {
		this.controlNumber = controlNumber;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public void setLanIp(String lanIp) {
		this.lanIp = lanIp;
	}
	public void setMacAdd(String macAdd) {
		this.macAdd = macAdd;
	}
}
