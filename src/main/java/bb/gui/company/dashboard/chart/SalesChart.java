/*
 * Draws a monthly sales bar chart with one series per currency, using the fiscal-year sales info
 * from the server. Each series is named with its currency and total. Only months before now are
 * plotted, labelled year plus month from the first currency's data.
 */
package bb.gui.company.dashboard.chart;

import bb.common.InfoByMonthChartResult;
import bb.common.InfoByMonthResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.dashboard.DashboardUtil;
import bb.gui.server.ManageServerActionManager;

import java.awt.Color;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import twaver.Element;
import twaver.Node;
import twaver.TWaverUtil;

public class SalesChart extends AbstractBarChart {

	public SalesChart() {

	}

	public Object getServerData() throws ServerActionException {
		return ManageServerActionManager.getInstance()
				.getSalesInfoDashBoardByFiscalYear();
	}

	public void setVO(Object data) {
		// Labels and data are both cleared so that a refresh rebuilds the chart from scratch.
		setXScaleTextList(null);
		getDataBox().clear();
		if (data != null) {
			InfoByMonthChartResult infoResult = (InfoByMonthChartResult) data;
			Map<String,HashMap<Date,InfoByMonthResult>> vo = infoResult.getInfoByMonthMap();
			if (vo != null) {
				// Series follow the key order of the returned map.
				Iterator itCurrency = vo.keySet().iterator();
				int currencyIndex = 0;
				while(itCurrency.hasNext()){
					Object key = itCurrency.next();
					HashMap<Date,InfoByMonthResult> value = vo.get(key);
					
					String currencyName = key.toString();
					
					Element currencyElement = new Node();
					Color color = TWaverUtil.getRandomColor();

					currencyElement.setName("<html><font color="
							
							+ ClientUtil.getColorHtmlHexString(color) + "><b>"
							+ currencyName
							+ ClientUtil.getNumberString(infoResult.getInfoTotalMap().get(key), 2)
							+ "</b></font></html>");
					currencyElement.putChartColor(color);
					box.addElement(currencyElement);
					// Sorting the dates puts bars in time order.
					TreeSet<Date> orderedKeySet = new TreeSet<Date>(value
							.keySet());
					
					for (Iterator<Date> it = orderedKeySet.iterator(); it.hasNext();) {
						Date date = it.next();
						// Months that start after the current time get neither a label nor a bar.
						if(date.getTime() < new Date().getTime()){
							String monthName = DashboardUtil.getMonthName(date);
							String yearName = DashboardUtil.getYearName(date);
							// Only the first currency writes labels, so the other series depend on
							// sharing its month positions.
							if (currencyIndex == 0) {
							// Year and month are joined with no separator, because the sales
							// fiscal year can span two calendar years.
							addXScaleText(yearName+monthName);
							}
							InfoByMonthResult result = value.get(date);
							// A date whose result object is null adds no value to the series; a
							// result whose total money is null is drawn as 0.
							if (result != null) {
								if(result.getTotalMoney() == null)
									currencyElement.addChartValue(0);
								else{
									double chartValue = result.getTotalMoney().doubleValue();
									currencyElement.addChartValue(chartValue);
								}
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
				+ CompanySettingsUtil.getString("SalesChart.MonthlySales");
	}
}
