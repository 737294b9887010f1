/*
 * Keeps two parallel month-keyed maps of inventory value, one at standard cost and one at average
 * cost.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/** Inventory value at standard and at average cost, per month (yyyy-MM). */
public class InventoryAmountByMonth implements Serializable {

	/**
	 * The keys are yyyy-MM strings, so sorting them as text also sorts them by month.
	 */
	private Map<String, BigDecimal> stdCost;
	private Map<String, BigDecimal> avgCost;

	public Map<String, BigDecimal> getStdCost() {
		return stdCost;
	}

	public void setStdCost(Map<String, BigDecimal> stdCost) {
		this.stdCost = stdCost;
	}

	public Map<String, BigDecimal> getAvgCost() {
		return avgCost;
	}

	public void setAvgCost(Map<String, BigDecimal> avgCost) {
		this.avgCost = avgCost;
	}
}
