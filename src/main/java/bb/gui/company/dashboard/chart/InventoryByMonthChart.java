/*
 * Bar chart of monthly inventory value at standard cost and at average cost in the company
 * currency. getServerData asks for the range from one year before today to the day before the
 * current month starts. setVO rebuilds the data box with up to two series. Only the standard-cost
 * series adds x labels, so the average-cost series depends on its map iterating keys in the same
 * order.
 */
package bb.gui.company.dashboard.chart;

import bb.common.BB2Util;
import bb.common.InventoryAmountByMonth;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManageServerActionManager;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import twaver.Element;
import twaver.Node;

public class InventoryByMonthChart extends
    AbstractBarChart {

  public Object getServerData() throws ServerActionException {
    Date fromDate = BB2Util.getDateAfter(new Date(), -1, Calendar.YEAR);
    // Stepping back one day from the first day of the current month gives the last day of the
    // previous month, which leaves the current month out.
    Date toDate = BB2Util.getDateAfter(BB2Util.getCurrentMonthStartDate(), -1, Calendar.DATE);
    return ManageServerActionManager.getInstance().getInventoryAmountByDate(fromDate, toDate);
  }

  @SuppressWarnings("unchecked")
  public void setVO(Object vo) {
    this.setXScaleTextList(null);
    this.getDataBox().clear();
    if (vo != null) {
      InventoryAmountByMonth infoResult = (InventoryAmountByMonth) vo;
      String currency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
      String stdCostName = CompanySettingsUtil.getString("InventoryByMonthChart.StandardCost") + "(" + currency + ")";
      String avgCostName = CompanySettingsUtil.getString("InventoryByMonthChart.AverageCost") + "(" + currency + ")";
      // If the standard-cost map is null, no x labels are created at all, even when average-cost
      // data exists.
      this.addSeries(infoResult.getStdCost(), stdCostName, Color.orange.darker(), true);
      this.addSeries(infoResult.getAvgCost(), avgCostName, Color.green.darker(), false);
      this.setYScaleValueGapAutoCalculate(true);
      this.setYAxisText(currency);
    }
  }

  /**
   * Adds one node for a non-null map and skips a null one. The legend name is HTML, so it shows
   * bold in the series colour. createOnX chooses whether the keys also become x labels.
   */
  private void addSeries(Map<String, BigDecimal> data, String name, Color color, boolean createOnX) {
    if (data != null) {
      Element element = new Node();
      element.setName("<html><font color=" + ClientUtil.getColorHtmlHexString(color) + "><b>" + name + "</b></font></html>");
      element.putChartColor(color);
      this.box.addElement(element);
      Iterator<String> it = data.keySet().iterator();
      while (it.hasNext()) {
        String key = it.next();
        BigDecimal value = data.get(key);
        if (createOnX) {
          this.addXScaleText(key);
        }
        // A null value is drawn as 0, so the series keeps a point per label.
        if (value != null) {
          double chartValue = value.doubleValue();
          element.addChartValue(chartValue);
        } else {
          element.addChartValue(0);
        }
      }
    }
  }

  public String getViewTitle() {
    return CompanySettingsUtil.getString("InventoryByMonthChart.MonthlyInventory");
  }
}
