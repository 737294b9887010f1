/*
 * Draws a monthly purchase bar chart with one series per currency, taken from the purchase order
 * fiscal year info on the server. Each series is named with its currency and total. Only months
 * before the current moment are plotted, and the first currency's months supply the x-axis labels.
 */
package bb.gui.company.dashboard.chart;

import bb.common.InfoByFiscalChartResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.dashboard.DashboardUtil;
import bb.gui.server.ManageServerActionManager;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import twaver.Element;
import twaver.Node;
import twaver.TWaverUtil;

public class PurchaseChart extends AbstractBarChart {
	public PurchaseChart() {

	}

	public Object getServerData() throws ServerActionException {
		return ManageServerActionManager.getInstance()
				.getPOFiscalYearInfoCenter();
	}

	public void setVO(Object data) {
		// Clearing the labels and the data box first lets each call replace the chart rather than
		// append to it.
		setXScaleTextList(null);
		getDataBox().clear();
		if (data != null) {
			InfoByFiscalChartResult infoResult = (InfoByFiscalChartResult) data;
			
			Map<String,HashMap<Date,BigDecimal>> vo = infoResult.getInfoByMonthMap();
			
			if (vo != null) {
				
				// Series order follows the key order of the returned map.
				Iterator itCurrency = vo.keySet().iterator();
				int currencyIndex = 0;
				while(itCurrency.hasNext()){
					Object key = itCurrency.next();
					HashMap<Date,BigDecimal> value = vo.get(key);
					
					String currencyName = key.toString();
					
					Element currencyElement = new Node();
					Color color = TWaverUtil.getRandomColor();

					// The legend name is HTML coloured like the bars, showing the currency name
					// followed by its total from getInfoTotalMap, to two places.
					currencyElement.setName("<html><font color="
							+ ClientUtil.getColorHtmlHexString(color) + "><b>"
							+ currencyName
							+ ClientUtil.getNumberString(infoResult.getInfoTotalMap().get(key), 2)
							+ "</b></font></html>");
					currencyElement.putChartColor(color);
					box.addElement(currencyElement);
					
					// A TreeSet sorts the month dates in ascending order, so bars and labels run
					// from earliest to latest.
					TreeSet<Date> orderedKeySet = new TreeSet<Date>(value
							.keySet());
					for (Iterator<Date> it = orderedKeySet.iterator(); it.hasNext();) {
						Date date = it.next();
						// Months starting after the current time are skipped for both labels and
						// bars.
						if(date.getTime() < new Date().getTime()){
							String monthName = DashboardUtil.getMonthName(date);
							// Only the first currency adds x-axis labels, so every other
							// currency's bars line up under those labels by position.
							if (currencyIndex == 0) {
							addXScaleText(monthName);
							}
							BigDecimal result = value.get(date);
							// A month with no amount is drawn as 0, so later bars stay under their months.
							if (result != null) {
								double chartValue = result.doubleValue();
								currencyElement.addChartValue(chartValue);
							} else {
								currencyElement.addChartValue(0);
							}
						}
					}
					currencyIndex++;
				}

				setYScaleValueGapAutoCalculate(true);
			}
		}

	}

	public String getViewTitle() {
		return DashboardUtil.getYearName(new Date()) + " "
				+ CompanySettingsUtil.getString("PurchaseChart.MonthlyPurchase");
	}

}
