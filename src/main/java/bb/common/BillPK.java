package bb.common;

import java.io.Serializable;

/** Key of a bill of material: the BOM's part number and part type. */
public class BillPK implements Serializable {
	private String bomNumber;
	private String bomType;
	public BillPK(String bomNumber, String bomType) {
		this.bomNumber = bomNumber;
		this.bomType = bomType;
	}
	public String getBomNumber() {
		return bomNumber;
	}
	public String getBomType() {
		return bomType;
	}
}
