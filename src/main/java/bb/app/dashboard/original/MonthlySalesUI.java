/*
 * Plots monthly sales totals for the fiscal year, with one series per currency. dataLoaded walks
 * the per-currency map of month results and adds one node per currency. Each node is named with
 * its coloured currency name and total. It then adds one value per month in date order, skipping
 * dates that are not before the current time.
 */
package bb.app.dashboard.original;

import bb.app.dashboard.Util;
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
import twaver.TDataBox;

public class MonthlySalesUI extends BaseChartUI {

    @Override
    public Object getHistoryData() throws ServerActionException {
	return ManageServerActionManager.getInstance().getSalesInfoDashBoardByFiscalYear();
    }

    @Override
    public void dataLoaded(Object data, TDataBox box) throws ServerActionException {
	if (data == null) {
	    return;
	}
	InfoByMonthChartResult infoResult = (InfoByMonthChartResult) data;
	Map<String, HashMap<Date, InfoByMonthResult>> vo = infoResult.getInfoByMonthMap();
	if (vo != null) {
	    double minValue = 0;
	    Iterator itCurrency = vo.keySet().iterator();
	    while (itCurrency.hasNext()) {
		Object key = itCurrency.next();
		HashMap<Date, InfoByMonthResult> value = vo.get(key);

		String currencyName = key.toString();
		Element currencyElement = new Node();
		Color color = Util.createRandomAlphaColor();
		// The legend name is HTML in the node's random colour: the bold currency name followed
		// directly by its total, formatted with two decimals.
		currencyElement.setName("<html><font color=" + ClientUtil.getColorHtmlHexString(color)
			+ "><b>" + currencyName
			+ ClientUtil.getNumberString(infoResult.getInfoTotalMap().get(key), 2)
			+ "</b></font></html>");

		currencyElement.putChartColor(color);
		box.addElement(currencyElement);

		TreeSet<String> labels = new TreeSet<String>();
		// Dates are sorted so that values go in month order. The labels cover every date,
		// including later ones that get no value.
		TreeSet<Date> orderedKeySet = new TreeSet<Date>(value.keySet());
		for (Date date : orderedKeySet) {
		    String label = Util.getYearMonthString(date);
		    labels.add(label);
		}
		Iterator<Date> itDateKey = orderedKeySet.iterator();
		while (itDateKey.hasNext()) {
		    Date date = itDateKey.next();
		    if (date.getTime() < new Date().getTime()) {
			InfoByMonthResult result = value.get(date);
			if (result != null) {
			    // A month whose total is null still gets a 0 value, but it does not lower
			    // minValue. A month with a null result adds nothing.
			    if (result.getTotalMoney() == null) {
				currencyElement.addChartValue(0.0);
				continue;
			    }
			    double chartValue = result.getTotalMoney().doubleValue();

			    currencyElement.addChartValue(chartValue);
			    minValue = Math.min(minValue, chartValue);
			}
		    }
		}
		// Runs once per currency, each time with that currency's labels and with the minValue
		// carried over from all currencies so far.
		setXScaleText(labels, minValue, value);
	    }
	}
    }

    @Override
    public String getChartName() {
	return DashboardUtil.getYearName(new Date()) + " "
		+ CompanySettingsUtil.getString("SalesChart.MonthlySales");
    }

}
