/*
 * Draws a single-series bar chart of work order output value per fiscal month, taken from the
 * server. The legend shows a localized total label followed by the overall output value. Month
 * dates are sorted and only those before now are plotted, one labelled bar per month.
 */
package bb.gui.company.dashboard.chart;

import bb.common.OutputValueByMonthResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.dashboard.DashboardUtil;
import bb.gui.server.ManageServerActionManager;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import twaver.Element;
import twaver.Node;
import twaver.TWaverUtil;

public class WorkOrderOutputValueChart extends AbstractBarChart {
	public WorkOrderOutputValueChart() {

	}

	public Object getServerData() throws ServerActionException {
		return ManageServerActionManager.getInstance()
				.getFiscalYearOutputValue();
	}

	public void setVO(Object data) {
		// Both labels and data are reset so that each call rebuilds the chart.
		setXScaleTextList(null);
		getDataBox().clear();
		if (data != null) {
			OutputValueByMonthResult infoResult = (OutputValueByMonthResult) data;
			Map<Date, BigDecimal> vo = infoResult.getMonthOutputValues();
			if (vo != null) {
				// One node holds every month's value, so the chart has exactly one series whenever
				// the month map is not null.
				Element node = new Node();
				Color color = TWaverUtil.getRandomColor();
				node.putChartColor(color);
				// The legend name is HTML in the bar colour, with the total formatted to two
				// places.
				node.setName("<html><font color="
						+ ClientUtil.getColorHtmlHexString(color) + "><b>"
						+ CompanySettingsUtil.getString("ProductionValueChart.Total")
						+ ClientUtil
								.getNumberString(infoResult.getTotalOutputValue(), 2) + "</b></font></html>");
				box.addElement(node);
				// The TreeSet orders the months ascending, so bars run from earliest to latest.
				TreeSet<Date> orderedKeySet = new TreeSet<Date>(vo.keySet());
				for (Iterator<Date> it = orderedKeySet.iterator(); it.hasNext();) {
					Date date = it.next();
					// A month is plotted only if its date is before the current time; for example,
					// with a 12-month fiscal map and 5 months already started, 5 bars are shown.
					if(date.getTime() < new Date().getTime()){
						String monthName = DashboardUtil.getMonthName(date);
						// Every past month gets a label here and a bar, 0 for a null value.
						addXScaleText(monthName);
						BigDecimal productionValue = vo.get(date);
						if (productionValue != null) {
							double chartValue = productionValue.doubleValue();
							node.addChartValue(chartValue);
						} else {
							node.addChartValue(0);
						}
					}
				}
				// The Y-axis gap is recalculated from the new values after all bars are added.
				setYScaleValueGapAutoCalculate(true);
			}
		}
	}

	public String getViewTitle() {
		return DashboardUtil.getYearName(new Date()) + " "
				+ CompanySettingsUtil.getString("ProductionValueChart.MonthlyProductionValue");
	}

}
