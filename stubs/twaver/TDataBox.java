/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Holds the elements a table, tree or chart shows. */
public class TDataBox {

	/** In the order of adding. */
	private final List<Element> elements = new ArrayList<Element>();
	private final Map<Object, Element> byId = new HashMap<Object, Element>();
	private final List<Element> selection = new ArrayList<Element>();
	private final List<DataBoxListener> listeners = new ArrayList<DataBoxListener>();
	private final List<PropertyChangeListener> propertyListeners = new ArrayList<PropertyChangeListener>();
	private final PropertyChangeListener relay = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent e) {
			if ("selected".equals(e.getPropertyName())) {
				Element element = (Element) e.getSource();
				selection.remove(element);
				if (element.isSelected()) {
					selection.add(element);
				}
			}
			for (PropertyChangeListener l : new ArrayList<PropertyChangeListener>(propertyListeners)) {
				l.propertyChange(e);
			}
		}
	};

	/** Adds the element unless it or another element with its id is already held. */
	public void addElement(Element element) {
		if (element == null || byId.containsKey(element.getID())) {
			return;
		}
		elements.add(element);
		byId.put(element.getID(), element);
		if (element.isSelected()) {
			selection.add(element);
		}
		element.addPropertyChangeListener(relay);
		for (DataBoxListener l : new ArrayList<DataBoxListener>(listeners)) {
			l.elementAdded(new DataBoxEvent(this, element));
		}
	}

	/** Removes the element and, first, its descendants held here. */
	public void removeElement(Element element) {
		if (element == null || byId.get(element.getID()) != element) {
			return;
		}
		for (Element child : element.getChildren()) {
			removeElement(child);
		}
		elements.remove(element);
		byId.remove(element.getID());
		selection.remove(element);
		element.removePropertyChangeListener(relay);
		for (DataBoxListener l : new ArrayList<DataBoxListener>(listeners)) {
			l.elementRemoved(new DataBoxEvent(this, element));
		}
	}

	public void clear() {
		for (Element element : elements) {
			element.removePropertyChangeListener(relay);
		}
		elements.clear();
		byId.clear();
		selection.clear();
		for (DataBoxListener l : new ArrayList<DataBoxListener>(listeners)) {
			l.elementsCleared(new DataBoxEvent(this, null));
		}
	}

	public boolean contains(Element element) {
		return element != null && byId.get(element.getID()) == element;
	}

	public Element getElementByID(Object id) {
		return byId.get(id);
	}

	/** The first element added with this name, or null. */
	public Element getElementByName(String name) {
		for (Element element : elements) {
			if (name == null ? element.getName() == null : name.equals(element.getName())) {
				return element;
			}
		}
		return null;
	}

	/** Newest first. */
	public List<Element> getAllElements() {
		List<Element> list = getAllElementsReverse();
		Collections.reverse(list);
		return list;
	}

	/** In the order of adding. */
	public List<Element> getAllElementsReverse() {
		return new ArrayList<Element>(elements);
	}

	/** Newest first. */
	public Iterator<Element> iterator() {
		return getAllElements().iterator();
	}

	/** In the order of adding. */
	public Iterator<Element> iteratorReverse() {
		return getAllElementsReverse().iterator();
	}

	/** The elements, in the order of adding, whose parent is not held in this box. */
	public List<Element> getRootElements() {
		List<Element> roots = new ArrayList<Element>();
		for (Element element : elements) {
			if (!contains(element.getParent())) {
				roots.add(element);
			}
		}
		return roots;
	}

	/** The selected elements in the order they were selected. */
	public List<Element> getSelectedElements() {
		return new ArrayList<Element>(selection);
	}

	public Element getLastSelectedElement() {
		return selection.isEmpty() ? null : selection.get(selection.size() - 1);
	}

	public void addDataBoxListener(DataBoxListener listener) {
		listeners.add(listener);
	}

	public void removeDataBoxListener(DataBoxListener listener) {
		listeners.remove(listener);
	}

	/** Told of every property change of every element held here. */
	public void addElementPropertyChangeListener(PropertyChangeListener listener) {
		propertyListeners.add(listener);
	}

	public void removeElementPropertyChangeListener(PropertyChangeListener listener) {
		propertyListeners.remove(listener);
	}
}
