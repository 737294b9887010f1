/*
 * Base for the dashboard bar charts: it sets a shared bar style, shadow and y-scale labels, and
 * gives every subclass the common chart popup menu and no extra parameters.
 */
package bb.gui.company.dashboard.chart;

import bb.gui.company.dashboard.ChartLet;
import bb.gui.company.dashboard.ChartPopupMenuGenerator;

import twaver.PopupMenuGenerator;
import twaver.chart.BarChart;

public abstract class AbstractBarChart extends BarChart implements ChartLet {

  public AbstractBarChart() {
    this.setBarType(2);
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
