/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver.chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;
import twaver.MouseActionEvent;
import twaver.PopupMenuGenerator;
import twaver.TDataBox;

/**
 * Shared base of the charts: a panel (BorderLayout) with the plot in its centre and a legend pane
 * (one entry per visible element of the box: its colour and name, which may be HTML) in the south.
 */
public abstract class AbstractChart extends JPanel {

	private static final Color[] DEFAULT_COLORS = {Color.blue, Color.red, Color.green.darker(), Color.orange, Color.magenta, Color.cyan.darker()};

	protected TDataBox box;
	private final JPanel legendPane = new JPanel();
	private final JLabel textLabel = new JLabel();
	private final CellRendererPane rendererPane = new CellRendererPane();
	private final List<Shape> hitShapes = new ArrayList<Shape>();
	private final List<Element> hitElements = new ArrayList<Element>();
	private final List<ActionListener> doubleClickListeners = new ArrayList<ActionListener>();
	private boolean antialias = true;
	private boolean backgroundVisible;
	private boolean valueTextVisible;
	private Color highlightBackground;
	private Color highlightForeground;
	private Shape hover;

	private final JComponent canvas = new JComponent() {
		protected void paintComponent(Graphics g) {
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
			g2.setColor(Color.white);
			g2.fillRect(0, 0, getWidth(), getHeight());
			hitShapes.clear();
			hitElements.clear();
			paintChart(g2, getWidth(), getHeight());
			if (hover != null && hitShapes.contains(hover) && highlightBackground != null) {
				g2.setColor(highlightBackground);
				g2.fill(hover);
				g2.setColor(highlightForeground != null ? highlightForeground : highlightBackground.darker());
				g2.draw(hover);
			}
			g2.dispose();
		}

		public String getToolTipText(MouseEvent e) {
			Element element = getElementAt(e.getX(), e.getY());
			return element == null ? null : element.getToolTipText() != null ? element.getToolTipText() : element.getName();
		}
	};

	private final DataBoxListener boxListener = new DataBoxListener() {
		public void elementAdded(DataBoxEvent event) {
			reset();
		}

		public void elementRemoved(DataBoxEvent event) {
			reset();
		}

		public void elementsCleared(DataBoxEvent event) {
			reset();
		}
	};

	private final PropertyChangeListener elementListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent e) {
			String property = e.getPropertyName();
			if ("name".equals(property) || "chartColor".equals(property) || "visible".equals(property)) {
				reset();
			} else {
				canvas.repaint();
			}
		}
	};

	protected AbstractChart(TDataBox box) {
		super(new BorderLayout());
		setBackground(Color.white);
		legendPane.setBackground(Color.white);
		canvas.add(rendererPane);
		canvas.setToolTipText("");
		canvas.setPreferredSize(new Dimension(300, 200));
		add(canvas, BorderLayout.CENTER);
		add(legendPane, BorderLayout.SOUTH);
		setLegendLayout(0);
		setDataBox(box);
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				showPopup(e);
			}

			public void mouseReleased(MouseEvent e) {
				showPopup(e);
			}

			public void mouseClicked(MouseEvent e) {
				Element element = getElementAt(e.getX(), e.getY());
				if (element != null && e.getClickCount() == 2 && !e.isPopupTrigger()) {
					for (ActionListener l : new ArrayList<ActionListener>(doubleClickListeners)) {
						l.actionPerformed(new MouseActionEvent(element, e));
					}
				}
			}

			public void mouseMoved(MouseEvent e) {
				Shape old = hover;
				hover = null;
				for (int i = hitShapes.size() - 1; i >= 0 && hover == null; i--) {
					hover = hitShapes.get(i).contains(e.getPoint()) ? hitShapes.get(i) : null;
				}
				if (old != hover) {
					canvas.repaint();
				}
			}
		};
		canvas.addMouseListener(mouse);
		canvas.addMouseMotionListener(mouse);
	}

	private void showPopup(MouseEvent e) {
		PopupMenuGenerator generator = e.isPopupTrigger() ? getPopupMenuGenerator() : null;
		JPopupMenu menu = generator == null ? null : generator.generate(this, e);
		if (menu != null && menu.getComponentCount() > 0) {
			menu.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	/** Draws the chart into a canvas of the given size. */
	protected abstract void paintChart(Graphics2D g, int width, int height);

	public TDataBox getDataBox() {
		return box;
	}

	public void setDataBox(TDataBox box) {
		if (this.box != null) {
			this.box.removeDataBoxListener(boxListener);
			this.box.removeElementPropertyChangeListener(elementListener);
		}
		this.box = box;
		box.addDataBoxListener(boxListener);
		box.addElementPropertyChangeListener(elementListener);
		reset();
	}

	/** The visible elements of the box, in the order of adding. */
	protected List<Element> getChartElements() {
		List<Element> list = new ArrayList<Element>();
		for (Element element : box.getAllElementsReverse()) {
			if (element.isVisible()) {
				list.add(element);
			}
		}
		return list;
	}

	/** The element's chart colour, or one of a few fixed colours by its position. */
	protected Color getChartColor(Element element, int index) {
		return element.getChartColor() != null ? element.getChartColor() : DEFAULT_COLORS[index % DEFAULT_COLORS.length];
	}

	/** The text shown for a value; "#,##0.##". */
	protected String getFormatedText(Element element, double value) {
		return new DecimalFormat("#,##0.##").format(value);
	}

	/** Records where an element was drawn, for tooltips, clicks and highlighting. */
	protected void addHit(Shape shape, Element element) {
		hitShapes.add(shape);
		hitElements.add(element);
	}

	/** The element drawn last at the point, or null. */
	public Element getElementAt(int x, int y) {
		for (int i = hitShapes.size() - 1; i >= 0; i--) {
			if (hitShapes.get(i).contains(x, y)) {
				return hitElements.get(i);
			}
		}
		return null;
	}

	/** Draws text (plain or HTML) centred on x, y. */
	protected void drawText(Graphics g, String text, int x, int y, Color color) {
		if (text == null) {
			return;
		}
		textLabel.setText(text);
		textLabel.setFont(canvas.getFont());
		textLabel.setForeground(color);
		Dimension d = textLabel.getPreferredSize();
		rendererPane.paintComponent(g, textLabel, canvas, x - d.width / 2, y - d.height / 2, d.width, d.height);
	}

	/** The size drawText gives the text. */
	protected Dimension getTextSize(String text) {
		textLabel.setText(text);
		textLabel.setFont(canvas.getFont());
		return textLabel.getPreferredSize();
	}

	/** Builds the legend again and redraws. */
	public void reset() {
		legendPane.removeAll();
		List<Element> elements = getChartElements();
		for (int i = 0; i < elements.size(); i++) {
			final Color color = getChartColor(elements.get(i), i);
			JLabel label = new JLabel(elements.get(i).getName(), new Icon() {
				public void paintIcon(Component c, Graphics g, int x, int y) {
					g.setColor(color);
					g.fillRect(x, y, 10, 10);
				}

				public int getIconWidth() {
					return 10;
				}

				public int getIconHeight() {
					return 10;
				}
			}, JLabel.LEADING);
			label.setToolTipText(elements.get(i).getToolTipText());
			legendPane.add(label);
		}
		legendPane.revalidate();
		legendPane.repaint();
		canvas.repaint();
	}

	public JPanel getLegendPane() {
		return legendPane;
	}

	/** 2 lists the legend entries one under another; any other value puts them in a row. */
	public void setLegendLayout(int legendLayout) {
		legendPane.setLayout(legendLayout == 2 ? new BoxLayout(legendPane, BoxLayout.Y_AXIS) : new FlowLayout(FlowLayout.CENTER, 10, 2));
		legendPane.revalidate();
	}

	/** Has no effect: the legend stays where the chart or its caller placed the legend pane. */
	public void setLegendOrientation(int legendOrientation) {
	}

	public void setAntialias(boolean antialias) {
		this.antialias = antialias;
		canvas.repaint();
	}

	public boolean isBackgroundVisible() {
		return backgroundVisible;
	}

	/** Whether the plot area gets a tinted background. */
	public void setBackgroundVisible(boolean backgroundVisible) {
		this.backgroundVisible = backgroundVisible;
		canvas.repaint();
	}

	public boolean isValueTextVisible() {
		return valueTextVisible;
	}

	/** Whether the values are written beside the bars and points. */
	public void setValueTextVisible(boolean valueTextVisible) {
		this.valueTextVisible = valueTextVisible;
		canvas.repaint();
	}

	/** Fills the bar, point or slice under the mouse. */
	public void setHighlightBackground(Color color) {
		this.highlightBackground = color;
	}

	/** Outlines the bar, point or slice under the mouse. */
	public void setHighlightForeground(Color color) {
		this.highlightForeground = color;
	}

	/** Told with a MouseActionEvent whose source is the element double-clicked. */
	public void addElementDoubleClickedActionListener(ActionListener listener) {
		doubleClickListeners.add(listener);
	}

	/** The menu of a right click; none by default. */
	public PopupMenuGenerator getPopupMenuGenerator() {
		return null;
	}

	/** Asks for a file and saves the chart there as PNG: the whole panel, or just the plot. */
	public boolean exportImage(JFileChooser chooser, boolean whole) {
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
			return false;
		}
		JComponent c = whole ? this : canvas;
		BufferedImage image = new BufferedImage(Math.max(1, c.getWidth()), Math.max(1, c.getHeight()), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		c.paint(g);
		g.dispose();
		File file = chooser.getSelectedFile();
		if (!file.getName().toLowerCase().endsWith(".png")) {
			file = new File(file.getPath() + ".png");
		}
		try {
			return ImageIO.write(image, "png", file);
		} catch (IOException e) {
			return false;
		}
	}
}
