package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/** An amount per month, by the month's first day. */
public class IncomeByMonthChartResult implements Serializable {

	private Map<Date, BigDecimal> infoByMonthMap;

	public Map<Date, BigDecimal> getInfoByMonthMap() {
		return infoByMonthMap;
	}

	public void setInfoByMonthMap(Map<Date, BigDecimal> infoByMonthMap) {
		this.infoByMonthMap = infoByMonthMap;
	}
}
