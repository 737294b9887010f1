/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver.chart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.util.List;

import twaver.Element;
import twaver.TDataBox;

/**
 * A pie: one slice per visible element, sized by its chart value (negative values count as 0),
 * with getFormatedText of the value written on it; flattened with a darker rim when 3D.
 */
public class PieChart extends AbstractChart {

	private boolean threeD;

	public PieChart() {
		this(new TDataBox());
	}

	public PieChart(TDataBox box) {
		super(box);
	}

	public void set3D(boolean threeD) {
		this.threeD = threeD;
		repaint();
	}

	protected void paintChart(Graphics2D g, int width, int height) {
		List<Element> elements = getChartElements();
		double total = 0;
		for (Element element : elements) {
			total += Math.max(0, element.getChartValue());
		}
		int size = Math.min(width - 20, threeD ? (height - 20) * 4 / 3 : height - 20);
		if (total <= 0 || size <= 0) {
			return;
		}
		int pieHeight = threeD ? size * 2 / 3 : size;
		int depth = threeD ? size / 12 : 0;
		int x = (width - size) / 2;
		int y = (height - pieHeight - depth) / 2;
		for (int d = depth; d > 0; d--) {
			double start = 90;
			for (int i = 0; i < elements.size(); i++) {
				double extent = -360 * Math.max(0, elements.get(i).getChartValue()) / total;
				g.setColor(getChartColor(elements.get(i), i).darker());
				g.fill(new Arc2D.Double(x, y + d, size, pieHeight, start, extent, Arc2D.PIE));
				start += extent;
			}
		}
		double start = 90;
		for (int i = 0; i < elements.size(); i++) {
			Element element = elements.get(i);
			double extent = -360 * Math.max(0, element.getChartValue()) / total;
			Arc2D slice = new Arc2D.Double(x, y, size, pieHeight, start, extent, Arc2D.PIE);
			g.setColor(getChartColor(element, i));
			g.fill(slice);
			g.setColor(Color.white);
			g.draw(slice);
			addHit(slice, element);
			double middle = Math.toRadians(start + extent / 2);
			start += extent;
			drawText(g, getFormatedText(element, element.getChartValue()), x + size / 2 + (int) (Math.cos(middle) * size * 0.33),
					y + pieHeight / 2 - (int) (Math.sin(middle) * pieHeight * 0.33), Color.black);
		}
	}
}
