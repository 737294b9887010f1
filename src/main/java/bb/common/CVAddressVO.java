/*
 * Holds one customer or vendor address as eight string fields, each read and written through its
 * own accessor pair. No member formats or validates a value.
 */
package bb.common;

import java.io.Serializable;

/** A customer's or vendor's address. */
public class CVAddressVO implements Serializable {

	/**
	 * The object has no field saying whether the address belongs to a customer or a vendor.
	 * Constant.CVAddressType holds the values for that kind.
	 */
	private String addressId;
	private String name;
	private String address;
	private String city;
	private String state;
	private String zipCode;
	private String country;
	private String phone;

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
