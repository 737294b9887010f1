/*
 * Identifies a part by number and type. Both are fixed at construction, so a key can serve as a
 * map key.
 */
package bb.common;

import java.io.Serializable;
import java.util.Objects;

/** Key of a part: part number and part type. */
public class PartPK implements Serializable {
	private String partNumber;
	private String partType;
	public PartPK(String partNumber, String partType) {
		this.partNumber = partNumber;
		this.partType = partType;
	}
	public String getPartNumber() {
		return partNumber;
	}
	public String getPartType() {
		return partType;
	}
	/**
	 * Equality and hashing both use number and type with null-safe comparison, so two null part
	 * numbers count as equal.
	 */
	public boolean equals(Object o) {
		return o instanceof PartPK && Objects.equals(partNumber, ((PartPK) o).partNumber) && Objects.equals(partType, ((PartPK) o).partType);
	}
	public int hashCode() {
		return Objects.hash(partNumber, partType);
	}
	/**
	 * Prints only the part number, so two keys with the same number but different types print
	 * alike.
	 */
	public String toString() {
		return partNumber;
	}
}
