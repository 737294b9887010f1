/*
 * Turns a monthly income result into a single green line series on the inherited line chart. setVO
 * first empties the labels and data box, then adds one x label and one value per map entry in the
 * map's own iteration order. Subclasses supply only the legend name and, through ChartLet, how to
 * fetch the data.
 */
package bb.gui.company.dashboard.chart;

import bb.common.IncomeByMonthChartResult;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.Color;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import twaver.Element;
import twaver.Node;

public abstract class AbstractIncomingChart extends AbstractLineChart {

  /**
   * Two-digit year pattern; this field hides the inherited four-digit yearFormat inside this
   * class, so labels read short year, marker, then month abbreviation.
   */
  private SimpleDateFormat yearFormat = new SimpleDateFormat("yy");

  @SuppressWarnings("unchecked")
  public void setVO(Object vo) {
    // Clearing labels and elements first lets the same chart be refilled on each refresh without
    // stacking old series.
    this.setXScaleTextList(null);
    this.getDataBox().clear();
    if (vo != null) {
      IncomeByMonthChartResult result = (IncomeByMonthChartResult) vo;
      Map<Date, BigDecimal> items = result.getInfoByMonthMap();
      if (items != null) {
        Element node = new Node();
        node.setName(getLegendName());
        node.putChartColor(Color.green.darker());
        this.box.addElement(node);
        this.setLineType(2);
        this.setHighlightBackground(new Color(0, 255, 0, 128));
        this.setHighlightForeground(Color.YELLOW);
        this.setAntialias(false);
        this.setLowerLimit(0);
        this.setBackgroundVisible(true);
        this.setYAxisText(CompanySettingServerActionManager.getInstance().getCompanyCurrency());
        this.setYAxisVisible(true);

        // Labels and values are appended together, so the x axis and the series always have the
        // same length.
        Iterator<Date> it = items.keySet().iterator();
        while (it.hasNext()) {
          Date date = it.next();
          BigDecimal value = items.get(date);
          String monthName = monthFormat.format(date);
          String yearName = yearFormat.format(date) + YEAR_MARKER;
          this.addXScaleText(yearName + monthName);
          node.addChartValue(value.doubleValue());
        }
      }

      this.setYScaleValueGapAutoCalculate(true);
      this.setValueTextVisible(true);

    }
  }

  public abstract String getLegendName();

}
