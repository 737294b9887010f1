/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An item of a data box: id, name, parent and children, user object, client properties, chart
 * values and colour, visibility, selection, icon and alarm state.
 */
public abstract class Element {

	private static int lastId = 0;

	private final Object id;
	private String name;
	private Element parent;
	private final List<Element> children = new ArrayList<Element>();
	private Object userObject;
	private final Map<Object, Object> clientProperties = new HashMap<Object, Object>();
	private final List<Double> chartValues = new ArrayList<Double>();
	private double chartValue;
	private Color chartColor;
	private String chartStroke;
	private int chartValueTextPosition;
	private boolean visible = true;
	private boolean selected;
	private String icon;
	private String toolTipText;
	private final AlarmState alarmState = new AlarmState(this);
	private final PropertyChangeSupport support = new PropertyChangeSupport(this);

	protected Element() {
		this(null);
	}

	/** A null id gets a generated one that is unique in this program. */
	protected Element(Object id) {
		synchronized (Element.class) {
			this.id = id != null ? id : "Element-" + (++lastId);
		}
	}

	public Object getID() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		Object old = this.name;
		this.name = name;
		fire("name", old, name);
	}

	public Element getParent() {
		return parent;
	}

	/** Moves this element from its old parent's children to the new parent's. */
	public void setParent(Element parent) {
		Element old = this.parent;
		if (old != null) {
			old.children.remove(this);
		}
		this.parent = parent;
		if (parent != null && !parent.children.contains(this)) {
			parent.children.add(this);
		}
		fire("parent", old, parent);
	}

	public List<Element> getChildren() {
		return new ArrayList<Element>(children);
	}

	public Iterator<Element> children() {
		return getChildren().iterator();
	}

	/** True when the element has no children. */
	public boolean isEmpty() {
		return children.isEmpty();
	}

	public Object getUserObject() {
		return userObject;
	}

	public void setUserObject(Object userObject) {
		Object old = this.userObject;
		this.userObject = userObject;
		fire("userObject", old, userObject);
	}

	public Object getClientProperty(Object key) {
		return clientProperties.get(key);
	}

	public void putClientProperty(Object key, Object value) {
		Object old = value == null ? clientProperties.remove(key) : clientProperties.put(key, value);
		fire("clientProperty:" + key, old, value);
	}

	/** The values a bar or line chart draws, one per x position. */
	public List<Double> getChartValues() {
		return new ArrayList<Double>(chartValues);
	}

	public void addChartValue(double value) {
		chartValues.add(value);
		fire("chartValues", null, null);
	}

	public void clearChartValues() {
		chartValues.clear();
		fire("chartValues", null, null);
	}

	/** The single value a pie chart draws for the element. */
	public double getChartValue() {
		return chartValue;
	}

	public void putChartValue(double value) {
		double old = chartValue;
		chartValue = value;
		fire("chartValue", old, value);
	}

	public Color getChartColor() {
		return chartColor;
	}

	public void putChartColor(Color color) {
		Object old = chartColor;
		chartColor = color;
		fire("chartColor", old, color);
	}

	public String getChartStroke() {
		return chartStroke;
	}

	/** A stroke such as "solid.1": solid lines, the number after the dot widening the line. */
	public void putChartStroke(String stroke) {
		Object old = chartStroke;
		chartStroke = stroke;
		fire("chartStroke", old, stroke);
	}

	public int getChartValueTextPosition() {
		return chartValueTextPosition;
	}

	public void putChartValueTextPosition(int position) {
		int old = chartValueTextPosition;
		chartValueTextPosition = position;
		fire("chartValueTextPosition", old, position);
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		boolean old = this.visible;
		this.visible = visible;
		fire("visible", old, visible);
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		boolean old = this.selected;
		this.selected = selected;
		fire("selected", old, selected);
	}

	/** The icon's resource path, e.g. */
	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		Object old = this.icon;
		this.icon = icon;
		fire("icon", old, icon);
	}

	public String getToolTipText() {
		return toolTipText;
	}

	public void setToolTipText(String toolTipText) {
		Object old = this.toolTipText;
		this.toolTipText = toolTipText;
		fire("toolTipText", old, toolTipText);
	}

	public AlarmState getAlarmState() {
		return alarmState;
	}

	/** Tells the views showing this element to draw it again. */
	public void updateUI() {
		fire("ui", null, null);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}

	void fire(String property, Object oldValue, Object newValue) {
		support.firePropertyChange(property, oldValue, newValue);
	}

	public String toString() {
		return name != null ? name : String.valueOf(id);
	}
}
