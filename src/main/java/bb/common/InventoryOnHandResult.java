/*
 * Holds one row of an on-hand report, for either a part or a product code. Its quantity, limit and
 * cost fields are set one by one.
 */
package bb.common;

import java.math.BigDecimal;

/**
 * A part's on-hand stock with its min/max quantities, or the stock of a product code; value is
 * on-hand times unit cost.
 */
public class InventoryOnHandResult {

	private String partNumber;
	private String description;
	private String productCode;
	private BigDecimal onhand;
	/**
	 * minQty and maxQty are set independently. Nothing here keeps onhand between them, or keeps
	 * minQty at or below maxQty.
	 */
	private BigDecimal minQty;
	private BigDecimal maxQty;
	private BigDecimal unitCost;
	/**
	 * value is set directly, not computed from onhand and unitCost, so a caller who changes either
	 * must reset it. For example, 12 on hand at 2.50 gives 30.00.
	 */
	private BigDecimal value;

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public BigDecimal getOnhand() {
		return onhand;
	}

	public void setOnhand(BigDecimal onhand) {
		this.onhand = onhand;
	}

	public BigDecimal getMinQty() {
		return minQty;
	}

	public void setMinQty(BigDecimal minQty) {
		this.minQty = minQty;
	}

	public BigDecimal getMaxQty() {
		return maxQty;
	}

	public void setMaxQty(BigDecimal maxQty) {
		this.maxQty = maxQty;
	}

	public BigDecimal getUnitCost() {
		return unitCost;
	}

	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}
}
