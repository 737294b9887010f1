/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver.chart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.util.List;
import twaver.Element;
import twaver.TDataBox;

/** A pie: a slice per visible element, sized by its chart value, with the value's text on it. */
public class PieChart extends AbstractChart {
	public PieChart() {
		super(new TDataBox());
	}
	/** Has no effect. */
	public void set3D(boolean threeD) {
	}
	protected void paintChart(Graphics2D g, int width, int height) {
		List<Element> elements = getChartElements();
		double total = 0, start = 90;
		for (Element element : elements) total += Math.max(0, element.getChartValue());
		int size = Math.min(width, height) - 20, x = (width - size) / 2, y = (height - size) / 2;
		for (int i = 0; i < elements.size() && total > 0 && size > 0; i++) {
			Element element = elements.get(i);
			double extent = -360 * Math.max(0, element.getChartValue()) / total, middle = Math.toRadians(start + extent / 2);
			Arc2D slice = new Arc2D.Double(x, y, size, size, start, extent, Arc2D.PIE);
			g.setColor(getChartColor(element, i));
			g.fill(slice);
			g.setColor(Color.white);
			g.draw(slice);
			addHit(slice, element);
			drawText(g, getFormatedText(element, element.getChartValue()), x + size / 2 + (int) (Math.cos(middle) * size / 3), y + size / 2 - (int) (Math.sin(middle) * size / 3), Color.black);
			start += extent;
		}
	}
}
