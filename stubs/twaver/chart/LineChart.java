/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver.chart;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Path2D;
import java.util.List;
import twaver.Element;
import twaver.TDataBox;

/** Lines joining each series' values, with a mark on each; a chart stroke "solid.N" widens the line by N. */
public class LineChart extends AbstractScaleChart {
	public LineChart() {
		this(new TDataBox());
	}
	public LineChart(TDataBox box) {
		super(box);
	}
	/** Has no effect. */
	public void setLineType(int lineType) {
	}
	void paintValues(Graphics2D g, List<Element> series) {
		for (int s = 0; s < series.size(); s++) {
			Element element = series.get(s);
			String stroke = element.getChartStroke();
			g.setStroke(new BasicStroke(stroke != null && stroke.matches(".*\\.\\d+") ? 1 + Integer.parseInt(stroke.replaceAll(".*\\.", "")) : 2));
			g.setColor(getChartColor(element, s));
			Path2D line = new Path2D.Double();
			List<Double> values = element.getChartValues();
			for (int i = 0; i < values.size(); i++) {
				int x = plot.x + (int) (categoryWidth * (i + 0.5)), y = yOf(values.get(i));
				if (i == 0) line.moveTo(x, y);
				else line.lineTo(x, y);
				Rectangle mark = new Rectangle(x - 3, y - 3, 7, 7);
				g.fill(mark);
				addHit(mark, element);
				drawValue(g, element, values.get(i), x, y - 3);
			}
			g.setColor(getChartColor(element, s));
			g.draw(line);
		}
	}
}
