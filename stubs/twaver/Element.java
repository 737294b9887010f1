/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

/** An item of a data box; each change is told to listeners as a property change. */
public abstract class Element {
	private static final AtomicInteger IDS = new AtomicInteger();
	private final Object id;
	private String name, icon, chartStroke;
	private Element parent;
	final List<Element> children = new ArrayList<>();
	private Object userObject;
	private final Map<Object, Object> clientProperties = new HashMap<>();
	private final List<Double> chartValues = new ArrayList<>();
	private double chartValue;
	private Color chartColor;
	private boolean visible = true, selected;
	private final AlarmState alarmState = new AlarmState();
	private final PropertyChangeSupport support = new PropertyChangeSupport(this);
	protected Element() {
		this(null);
	}
	/** A null id gets a unique generated one. */
	protected Element(Object id) {
		this.id = id != null ? id : "Element-" + IDS.incrementAndGet();
	}
	public Object getID() {
		return id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
		fire("name");
	}
	public Element getParent() {
		return parent;
	}
	public void setParent(Element parent) {
		if (this.parent != null) this.parent.children.remove(this);
		this.parent = parent;
		if (parent != null && !parent.children.contains(this)) parent.children.add(this);
		fire("parent");
	}
	public Iterator<Element> children() {
		return new ArrayList<>(children).iterator();
	}
	/** True when it has no children. */
	public boolean isEmpty() {
		return children.isEmpty();
	}
	public Object getUserObject() {
		return userObject;
	}
	public void setUserObject(Object userObject) {
		this.userObject = userObject;
		fire("userObject");
	}
	public Object getClientProperty(Object key) {
		return clientProperties.get(key);
	}
	public void putClientProperty(Object key, Object value) {
		if (value == null) clientProperties.remove(key);
		else clientProperties.put(key, value);
		fire("clientProperty:" + key);
	}
	/** The values a bar or line chart draws, one per x position. */
	public List<Double> getChartValues() {
		return new ArrayList<>(chartValues);
	}
	public void addChartValue(double value) {
		chartValues.add(value);
		fire("chartValues");
	}
	public void clearChartValues() {
		chartValues.clear();
		fire("chartValues");
	}
	/** The single value a pie chart draws for the element. */
	public double getChartValue() {
		return chartValue;
	}
	public void putChartValue(double value) {
		chartValue = value;
		fire("chartValue");
	}
	public Color getChartColor() {
		return chartColor;
	}
	public void putChartColor(Color color) {
		chartColor = color;
		fire("chartColor");
	}
	public String getChartStroke() {
		return chartStroke;
	}
	/** E.g. "solid.1": the number after the dot widens the line. */
	public void putChartStroke(String stroke) {
		chartStroke = stroke;
		fire("chartStroke");
	}
	/** Has no effect. */
	public void putChartValueTextPosition(int position) {
	}
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
		fire("visible");
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
		fire("selected");
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
		fire("icon");
	}
	/** Has no effect. */
	public void setToolTipText(String toolTipText) {
	}
	public AlarmState getAlarmState() {
		return alarmState;
	}
	public void updateUI() {
		fire("ui");
	}
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}
	private void fire(String property) {
		support.firePropertyChange(property, null, null);
	}
	public String toString() {
		return name != null ? name : String.valueOf(id);
	}
}
