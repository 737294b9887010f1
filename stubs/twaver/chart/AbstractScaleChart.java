/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver.chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import twaver.Element;
import twaver.TDataBox;

/**
 * Shared base of the bar and line charts: an x axis with one position per x-scale text (or per
 * value, when the elements hold more values than there are texts) and a y axis whose scale runs
 * from the lower limit (or the smallest value, when lower) to the largest value in round steps.
 */
public abstract class AbstractScaleChart extends AbstractChart {

	private final List<String> xScaleTexts = new ArrayList<String>();
	private boolean xScaleTextVisible = true;
	private int xScaleTextOrientation;
	private boolean yScaleTextVisible = true;
	private boolean yScaleMinTextVisible = true;
	private boolean yAxisVisible = true;
	private String yAxisText;
	private Double lowerLimit;
	private int shadowOffset;

	/** Set while painting: the plot area and the values at its bottom and top. */
	protected Rectangle plot;
	protected double yBottom;
	protected double yTop;

	protected AbstractScaleChart(TDataBox box) {
		super(box);
	}

	/** Draws each series inside the plot over the given number of x positions. */
	protected abstract void paintValues(Graphics2D g, List<Element> series, int count);

	/** The y coordinate of a value. */
	protected int yOf(double value) {
		return plot.y + plot.height - (int) Math.round((value - yBottom) / (yTop - yBottom) * plot.height);
	}

	/** The width of one x position. */
	protected double getCategoryWidth(int count) {
		return plot.width / (double) Math.max(count, 1);
	}

	protected void paintChart(Graphics2D g, int width, int height) {
		List<Element> series = getChartElements();
		int count = xScaleTexts.size();
		double max = 0;
		double min = lowerLimit != null ? lowerLimit.doubleValue() : 0;
		for (Element element : series) {
			List<Double> values = element.getChartValues();
			count = Math.max(count, values.size());
			for (double v : values) {
				max = Math.max(max, v);
				min = Math.min(min, v);
			}
		}
		if (max <= min) {
			max = min + 1;
		}
		double step = Math.pow(10, Math.floor(Math.log10((max - min) / 5)));
		double f = (max - min) / 5 / step;
		step *= f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10;
		yBottom = Math.floor(min / step) * step;
		yTop = Math.ceil(max / step) * step;
		DecimalFormat format = new DecimalFormat(step >= 1 ? "#,##0" : "#,##0.##");

		FontMetrics fm = g.getFontMetrics(getFont());
		g.setFont(getFont());
		int left = 10;
		for (double v = yBottom; yScaleTextVisible && v <= yTop + step / 2; v += step) {
			left = Math.max(left, fm.stringWidth(format.format(v)) + 12);
		}
		int labelHeight = fm.getHeight();
		for (String text : xScaleTexts) {
			if (text != null && xScaleTextOrientation != 0) {
				labelHeight = Math.max(labelHeight, getTextSize(text).width);
			}
		}
		int bottom = xScaleTextVisible ? labelHeight + 10 : 10;
		plot = new Rectangle(left, fm.getHeight() + 8, width - left - 15, height - fm.getHeight() - 8 - bottom);
		if (plot.width <= 0 || plot.height <= 0) {
			return;
		}
		if (isBackgroundVisible()) {
			g.setColor(new Color(240, 244, 250));
			g.fill(plot);
		}
		for (double v = yBottom; v <= yTop + step / 2; v += step) {
			int y = yOf(v);
			g.setColor(Color.lightGray);
			g.drawLine(plot.x, y, plot.x + plot.width, y);
			if (yScaleTextVisible && (v != yBottom || yScaleMinTextVisible)) {
				String text = format.format(v);
				g.setColor(Color.darkGray);
				g.drawString(text, plot.x - 6 - fm.stringWidth(text), y + fm.getAscent() / 2);
			}
		}
		g.setColor(Color.gray);
		g.drawLine(plot.x, plot.y + plot.height, plot.x + plot.width, plot.y + plot.height);
		if (yAxisVisible) {
			g.drawLine(plot.x, plot.y, plot.x, plot.y + plot.height);
			if (yAxisText != null) {
				g.setColor(Color.darkGray);
				g.drawString(yAxisText, Math.max(2, plot.x - fm.stringWidth(yAxisText) / 2), fm.getAscent() + 2);
			}
		}
		double categoryWidth = getCategoryWidth(count);
		for (int i = 0; xScaleTextVisible && i < xScaleTexts.size(); i++) {
			String text = xScaleTexts.get(i);
			if (text != null) {
				int x = plot.x + (int) (categoryWidth * (i + 0.5));
				Dimension d = getTextSize(text);
				if (xScaleTextOrientation != 0) {
					Graphics2D r = (Graphics2D) g.create();
					r.translate(x, plot.y + plot.height + 5 + d.width / 2);
					r.rotate(-Math.PI / 2);
					drawText(r, text, 0, 0, Color.darkGray);
					r.dispose();
				} else {
					drawText(g, text, x, plot.y + plot.height + 5 + d.height / 2, Color.darkGray);
				}
			}
		}
		paintValues(g, series, count);
	}

	/** Sets the x texts; null clears them. */
	public void setXScaleTextList(Collection<String> texts) {
		xScaleTexts.clear();
		if (texts != null) {
			xScaleTexts.addAll(texts);
		}
		repaint();
	}

	public void addXScaleText(String text) {
		xScaleTexts.add(text);
		repaint();
	}

	public void setXScaleTextVisible(boolean visible) {
		xScaleTextVisible = visible;
		repaint();
	}

	/** 0 writes the x texts across; any other value writes them upwards. */
	public void setXScaleTextOrientation(int orientation) {
		xScaleTextOrientation = orientation;
		repaint();
	}

	public void setYScaleTextVisible(boolean visible) {
		yScaleTextVisible = visible;
		repaint();
	}

	/** Whether the text of the lowest y step is written. */
	public void setYScaleMinTextVisible(boolean visible) {
		yScaleMinTextVisible = visible;
		repaint();
	}

	/** Has no effect: the y steps are always worked out from the values. */
	public void setYScaleValueGapAutoCalculate(boolean auto) {
	}

	public void setYAxisVisible(boolean visible) {
		yAxisVisible = visible;
		repaint();
	}

	/** The text written above the y axis, e.g. */
	public void setYAxisText(String text) {
		yAxisText = text;
		repaint();
	}

	/** The y scale starts at this value, or lower when a value is lower. */
	public void setLowerLimit(double lowerLimit) {
		this.lowerLimit = lowerLimit;
		repaint();
	}

	public int getShadowOffset() {
		return shadowOffset;
	}

	/** The depth of the shadow drawn behind bars; 0 for none. */
	public void setShadowOffset(int shadowOffset) {
		this.shadowOffset = shadowOffset;
		repaint();
	}
}
