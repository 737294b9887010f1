/*
 * Pairs a map from each currency to its month-keyed amounts with a map from each currency to its
 * total. Both maps are null until set.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Amounts per currency and month of the fiscal year, with each currency's total. */
public class InfoByFiscalChartResult implements Serializable {

	/**
	 * The inner map is typed HashMap, not Map, so a caller of the setter must pass HashMap
	 * instances for the inner maps.
	 */
	private Map<String, HashMap<Date, BigDecimal>> infoByMonthMap;
	private Map<String, BigDecimal> infoTotalMap;

	public Map<String, HashMap<Date, BigDecimal>> getInfoByMonthMap() {
		return infoByMonthMap;
	}

	public void setInfoByMonthMap(Map<String, HashMap<Date, BigDecimal>> infoByMonthMap) {
		this.infoByMonthMap = infoByMonthMap;
	}

	public Map<String, BigDecimal> getInfoTotalMap() {
		return infoTotalMap;
	}

	public void setInfoTotalMap(Map<String, BigDecimal> infoTotalMap) {
		this.infoTotalMap = infoTotalMap;
	}
}
