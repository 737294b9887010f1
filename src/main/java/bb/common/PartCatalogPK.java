package bb.common;

/** Key of a part in a catalog: part number, part type and catalog type. */
public class PartCatalogPK {
	private String partNumber;
	private String partType;
	private String catalogType;
	public PartCatalogPK(String partNumber, String partType, String catalogType) {
		this.partNumber = partNumber;
		this.partType = partType;
		this.catalogType = catalogType;
	}
	public String getPartNumber() {
		return partNumber;
	}
	public String getPartType() {
		return partType;
	}
	public String getCatalogType() {
		return catalogType;
	}
}
