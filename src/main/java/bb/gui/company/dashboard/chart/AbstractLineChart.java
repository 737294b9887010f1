/*
 * Base for dashboard line charts, holding shared year and month formatters and the default line
 * style, shadow and y-scale text settings, plus the common popup menu.
 */
package bb.gui.company.dashboard.chart;

import bb.gui.ClientContext;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.dashboard.ChartLet;
import bb.gui.company.dashboard.ChartPopupMenuGenerator;

import java.text.SimpleDateFormat;

import twaver.PopupMenuGenerator;
import twaver.chart.LineChart;

public abstract class AbstractLineChart extends LineChart implements ChartLet {

  /**
   * Localised year suffix that is read when the instance is created; yearFormat below embeds it
   * directly in its pattern.
   */
  protected String YEAR_MARKER = CompanySettingsUtil.getString("AbstractBarChart.YEAR");

  protected SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", ClientContext.getLocale());
  /**
   * Embeds YEAR_MARKER in the pattern, so it relies on YEAR_MARKER being initialised first, which
   * field declaration order guarantees.
   */
  protected SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy" + YEAR_MARKER, ClientContext.getLocale());

  public AbstractLineChart() {
    this.setLineType(2);
    this.setShadowOffset(10);
    this.setYScaleTextVisible(true);
    this.setYScaleMinTextVisible(true);
  }

  @Override
  public PopupMenuGenerator getPopupMenuGenerator() {
    return new ChartPopupMenuGenerator(this);
  }

  @Override
  public String getParams() {
    return null;
  }

}
