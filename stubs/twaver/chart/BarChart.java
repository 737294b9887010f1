/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver.chart;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;
import twaver.Element;
import twaver.TDataBox;

/** Bars: at each x position one bar per series, side by side, from zero to the value. */
public class BarChart extends AbstractScaleChart {
	public BarChart() {
		this(new TDataBox());
	}
	public BarChart(TDataBox box) {
		super(box);
	}
	/** Has no effect. */
	public void setBarType(int barType) {
	}
	void paintValues(Graphics2D g, List<Element> series) {
		double barWidth = categoryWidth * 0.8 / Math.max(1, series.size());
		int zero = yOf(Math.max(yBottom, Math.min(0, yTop)));
		for (int s = 0; s < series.size(); s++) {
			List<Double> values = series.get(s).getChartValues();
			for (int i = 0; i < values.size(); i++) {
				int y = yOf(values.get(i));
				Rectangle bar = new Rectangle(plot.x + (int) (categoryWidth * (i + 0.1) + barWidth * s), Math.min(y, zero), Math.max(1, (int) barWidth - 1), Math.abs(zero - y));
				g.setColor(getChartColor(series.get(s), s));
				g.fill(bar);
				addHit(bar, series.get(s));
				drawValue(g, series.get(s), values.get(i), bar.x + bar.width / 2, bar.y);
			}
		}
	}
}
