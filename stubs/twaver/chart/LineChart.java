/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver.chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Path2D;
import java.util.List;

import twaver.Element;
import twaver.TDataBox;

/**
 * Lines: each series joins its values at the middle of the x positions, with a mark on each
 * value; the element's chart stroke "solid.N" widens the line by N.
 */
public class LineChart extends AbstractScaleChart {

	public LineChart() {
		this(new TDataBox());
	}

	public LineChart(TDataBox box) {
		super(box);
	}

	/** Has no effect: every line type is drawn as a plain line with marks. */
	public void setLineType(int lineType) {
	}

	protected void paintValues(Graphics2D g, List<Element> series, int count) {
		double categoryWidth = getCategoryWidth(count);
		for (int s = 0; s < series.size(); s++) {
			Element element = series.get(s);
			List<Double> values = element.getChartValues();
			float width = 2;
			String stroke = element.getChartStroke();
			if (stroke != null && stroke.matches(".*\\.\\d+")) {
				width = 1 + Integer.parseInt(stroke.substring(stroke.lastIndexOf('.') + 1));
			}
			Path2D line = new Path2D.Double();
			for (int i = 0; i < values.size(); i++) {
				double x = plot.x + categoryWidth * (i + 0.5);
				if (i == 0) {
					line.moveTo(x, yOf(values.get(i)));
				} else {
					line.lineTo(x, yOf(values.get(i)));
				}
			}
			Color color = getChartColor(element, s);
			g.setColor(color);
			g.setStroke(new BasicStroke(width));
			g.draw(line);
			for (int i = 0; i < values.size(); i++) {
				int x = plot.x + (int) (categoryWidth * (i + 0.5));
				int y = yOf(values.get(i));
				Rectangle mark = new Rectangle(x - 3, y - 3, 7, 7);
				g.setColor(color);
				g.fill(mark);
				addHit(mark, element);
				if (isValueTextVisible()) {
					drawText(g, getFormatedText(element, values.get(i)), x, y - 12, Color.darkGray);
				}
			}
		}
	}
}
