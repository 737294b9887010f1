package bb.common;

/** Key of a part in a customer's catalog; an empty part number keys the customer's rule. */
public class SGCustomerCatalogPK extends PartCatalogPK {
	private String custID;
	public SGCustomerCatalogPK(String custID, String partNumber, String partType, String catalogType) {
		super(partNumber, partType, catalogType);
		this.custID = custID;
	}
	public String getCustID() {
		return custID;
	}
}
