/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver.chart;

import java.awt.*;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import twaver.Element;
import twaver.TDataBox;

/** Shared base of the bar and line charts: an x position per x text or value, a y scale in round steps. */
public abstract class AbstractScaleChart extends AbstractChart {
	private final List<String> xScaleTexts = new ArrayList<>();
	private boolean upright, valueTextVisible;
	private String yAxisText;
	private double lowerLimit;
	/** Set while painting. */
	Rectangle plot;
	double yBottom, yTop, categoryWidth;
	protected AbstractScaleChart(TDataBox box) {
		super(box);
	}
	abstract void paintValues(Graphics2D g, List<Element> series);
	int yOf(double value) {
		return plot.y + plot.height - (int) Math.round((value - yBottom) / (yTop - yBottom) * plot.height);
	}
	void drawValue(Graphics2D g, Element element, double value, int x, int y) {
		if (valueTextVisible) drawText(g, getFormatedText(element, value), x, y - 10, Color.darkGray);
	}
	protected void paintChart(Graphics2D g, int width, int height) {
		List<Element> series = getChartElements();
		int count = xScaleTexts.size();
		double max = 0, min = lowerLimit;
		for (Element element : series) {
			count = Math.max(count, element.getChartValues().size());
			for (double v : element.getChartValues()) {
				max = Math.max(max, v);
				min = Math.min(min, v);
			}
		}
		if (max <= min) max = min + 1;
		double step = Math.pow(10, Math.floor(Math.log10((max - min) / 5)));
		double f = (max - min) / 5 / step;
		step *= f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10;
		yBottom = Math.floor(min / step) * step;
		yTop = Math.ceil(max / step) * step;
		DecimalFormat format = new DecimalFormat(step >= 1 ? "#,##0" : "#,##0.##");
		FontMetrics fm = g.getFontMetrics();
		int left = 10, bottom = fm.getHeight();
		for (double v = yBottom; v <= yTop + step / 2; v += step) left = Math.max(left, fm.stringWidth(format.format(v)) + 12);
		for (String text : xScaleTexts) {
			if (upright && text != null) bottom = Math.max(bottom, getTextSize(text).width);
		}
		plot = new Rectangle(left, fm.getHeight() + 8, width - left - 15, height - fm.getHeight() - bottom - 18);
		categoryWidth = plot.width / (double) Math.max(count, 1);
		if (plot.width <= 0 || plot.height <= 0) return;
		for (double v = yBottom; v <= yTop + step / 2; v += step) {
			int y = yOf(v);
			g.setColor(Color.lightGray);
			g.drawLine(plot.x, y, plot.x + plot.width, y);
			g.setColor(Color.darkGray);
			g.drawString(format.format(v), plot.x - 6 - fm.stringWidth(format.format(v)), y + fm.getAscent() / 2);
		}
		if (yAxisText != null) g.drawString(yAxisText, Math.max(2, plot.x - fm.stringWidth(yAxisText) / 2), fm.getAscent() + 2);
		g.setColor(Color.gray);
		g.drawLine(plot.x, plot.y + plot.height, plot.x + plot.width, plot.y + plot.height);
		g.drawLine(plot.x, plot.y, plot.x, plot.y + plot.height);
		for (int i = 0; i < xScaleTexts.size(); i++) {
			if (xScaleTexts.get(i) == null) continue;
			Dimension d = getTextSize(xScaleTexts.get(i));
			Graphics2D r = (Graphics2D) g.create();
			r.translate(plot.x + (int) (categoryWidth * (i + 0.5)), plot.y + plot.height + 5 + (upright ? d.width : d.height) / 2);
			if (upright) r.rotate(-Math.PI / 2);
			drawText(r, xScaleTexts.get(i), 0, 0, Color.darkGray);
			r.dispose();
		}
		paintValues(g, series);
	}
	/** Sets the x texts; null clears them. */
	public void setXScaleTextList(Collection<String> texts) {
		xScaleTexts.clear();
		if (texts != null) xScaleTexts.addAll(texts);
		repaint();
	}
	public void addXScaleText(String text) {
		xScaleTexts.add(text);
		repaint();
	}
	/** 0 writes the x texts across; any other value writes them upwards. */
	public void setXScaleTextOrientation(int orientation) {
		upright = orientation != 0;
	}
	public void setYAxisText(String text) {
		yAxisText = text;
	}
	/** The y scale starts here, or lower when a value is lower. */
	public void setLowerLimit(double lowerLimit) {
		this.lowerLimit = lowerLimit;
	}
	public void setValueTextVisible(boolean valueTextVisible) {
		this.valueTextVisible = valueTextVisible;
	}
	// Looks this stand-in does not draw.
	public void setXScaleTextVisible(boolean visible) {
	}
	public void setYScaleTextVisible(boolean visible) {
	}
	public void setYScaleMinTextVisible(boolean visible) {
	}
	public void setYAxisVisible(boolean visible) {
	}
	public void setYScaleValueGapAutoCalculate(boolean auto) {
	}
	public void setShadowOffset(int shadowOffset) {
	}
	public void setAntialias(boolean antialias) {
	}
	public void setBackgroundVisible(boolean backgroundVisible) {
	}
	public void setHighlightBackground(Color color) {
	}
	public void setHighlightForeground(Color color) {
	}
}
