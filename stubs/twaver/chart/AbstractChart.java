/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver.chart;

import java.awt.*;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.*;
import java.util.List;
import javax.swing.*;
import twaver.*;

/** Shared base of the charts: the plot in the centre, a legend of the elements' colours and names below. */
public abstract class AbstractChart extends JPanel {
	private static final Color[] COLORS = {Color.blue, Color.red, Color.green.darker(), Color.orange, Color.magenta, Color.cyan.darker()};
	protected final TDataBox box;
	private final JPanel legendPane = new JPanel();
	private final JLabel textLabel = new JLabel();
	private final CellRendererPane rendererPane = new CellRendererPane();
	private final Map<Shape, Element> hits = new LinkedHashMap<>();
	private final List<ActionListener> doubleClickListeners = new ArrayList<>();
	private final JComponent canvas = new JComponent() {
		protected void paintComponent(Graphics g) {
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(Color.white);
			g2.fillRect(0, 0, getWidth(), getHeight());
			hits.clear();
			paintChart(g2, getWidth(), getHeight());
			g2.dispose();
		}
	};
	protected AbstractChart(TDataBox box) {
		super(new BorderLayout());
		this.box = box;
		setBackground(Color.white);
		legendPane.setBackground(Color.white);
		canvas.add(rendererPane);
		canvas.setPreferredSize(new Dimension(300, 200));
		add(canvas);
		add(legendPane, BorderLayout.SOUTH);
		setLegendLayout(0);
		box.addDataBoxListener(e -> reset());
		box.addElementPropertyChangeListener(e -> {
			if (e.getPropertyName().matches("name|chartColor|visible")) reset();
			else canvas.repaint();
		});
		canvas.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				PopupMenuGenerator generator = e.isPopupTrigger() ? getPopupMenuGenerator() : null;
				JPopupMenu menu = generator == null ? null : generator.generate(AbstractChart.this, e);
				if (menu != null) menu.show(canvas, e.getX(), e.getY());
			}
			public void mouseReleased(MouseEvent e) {
				mousePressed(e);
			}
			public void mouseClicked(MouseEvent e) {
				Element element = null;
				for (Map.Entry<Shape, Element> hit : hits.entrySet()) {
					if (hit.getKey().contains(e.getPoint())) element = hit.getValue();
				}
				for (int i = 0; element != null && e.getClickCount() == 2 && i < doubleClickListeners.size(); i++) {
					doubleClickListeners.get(i).actionPerformed(new MouseActionEvent(element));
				}
			}
		});
		reset();
	}
	protected abstract void paintChart(Graphics2D g, int width, int height);
	public TDataBox getDataBox() {
		return box;
	}
	List<Element> getChartElements() {
		List<Element> list = new ArrayList<>();
		for (Element element : box.getAllElementsReverse()) {
			if (element.isVisible()) list.add(element);
		}
		return list;
	}
	Color getChartColor(Element element, int index) {
		return element.getChartColor() != null ? element.getChartColor() : COLORS[index % COLORS.length];
	}
	protected String getFormatedText(Element element, double value) {
		return new DecimalFormat("#,##0.##").format(value);
	}
	void addHit(Shape shape, Element element) {
		hits.put(shape, element);
	}
	/** Draws text (plain or HTML) centred on x, y. */
	void drawText(Graphics g, String text, int x, int y, Color color) {
		Dimension d = getTextSize(text);
		textLabel.setForeground(color);
		rendererPane.paintComponent(g, textLabel, canvas, x - d.width / 2, y - d.height / 2, d.width, d.height);
	}
	Dimension getTextSize(String text) {
		textLabel.setText(text);
		textLabel.setFont(canvas.getFont());
		return textLabel.getPreferredSize();
	}
	public void reset() {
		legendPane.removeAll();
		List<Element> elements = getChartElements();
		for (int i = 0; i < elements.size(); i++) {
			JLabel label = new JLabel(elements.get(i).getName());
			label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 10, 0, 0, getChartColor(elements.get(i), i)),
					BorderFactory.createEmptyBorder(0, 4, 0, 0)));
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
	/** Has no effect. */
	public void setLegendOrientation(int legendOrientation) {
	}
	/** Told with a MouseActionEvent whose source is the element double-clicked. */
	public void addElementDoubleClickedActionListener(ActionListener listener) {
		doubleClickListeners.add(listener);
	}
	/** None by default. */
	public PopupMenuGenerator getPopupMenuGenerator() {
		return null;
	}
}
