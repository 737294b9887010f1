/*
 * Plain bean linking a gateway user to a vendor by ID; the email is a free String that the class
 * does not validate.
 */
package bb.common;

/** A vendor gateway user. */
public class VgUserVO {
	private String userId;
	private String vendorId;
	private String name;
	private String email;
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getVendorId() {
		return vendorId;
	}
	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
}
