package bb.common;

/** A part shown in a table cell: its number and type. */
public class BB2Part {
	private String partNumber;
	private String partType;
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
}
