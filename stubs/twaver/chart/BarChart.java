/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver.chart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;

import twaver.Element;
import twaver.TDataBox;

/**
 * Bars: at each x position one bar per series, side by side, from zero to the value, with a
 * shadow of the shadow offset behind it.
 */
public class BarChart extends AbstractScaleChart {

	public BarChart() {
		this(new TDataBox());
	}

	public BarChart(TDataBox box) {
		super(box);
	}

	/** Has no effect: every bar type is drawn as plain side-by-side bars. */
	public void setBarType(int barType) {
	}

	protected void paintValues(Graphics2D g, List<Element> series, int count) {
		if (series.isEmpty()) {
			return;
		}
		double categoryWidth = getCategoryWidth(count);
		double barWidth = categoryWidth * 0.8 / series.size();
		int zero = yOf(Math.max(yBottom, Math.min(0, yTop)));
		int shadow = Math.min(getShadowOffset(), (int) barWidth / 2) / 2;
		for (int s = 0; s < series.size(); s++) {
			Element element = series.get(s);
			Color color = getChartColor(element, s);
			List<Double> values = element.getChartValues();
			for (int i = 0; i < values.size(); i++) {
				int x = plot.x + (int) (categoryWidth * (i + 0.1) + barWidth * s);
				int y = yOf(values.get(i));
				Rectangle bar = new Rectangle(x, Math.min(y, zero), Math.max(1, (int) barWidth - 1), Math.abs(zero - y));
				if (shadow > 0) {
					g.setColor(color.darker());
					g.fillRect(bar.x + shadow, bar.y - shadow, bar.width, bar.height);
				}
				g.setColor(color);
				g.fill(bar);
				addHit(bar, element);
				if (isValueTextVisible()) {
					drawText(g, getFormatedText(element, values.get(i)), bar.x + bar.width / 2, bar.y - 8, Color.darkGray);
				}
			}
		}
	}
}
