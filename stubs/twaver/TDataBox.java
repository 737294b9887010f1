/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver;

import java.beans.PropertyChangeListener;
import java.util.*;
import java.util.function.BiConsumer;

/** Holds the elements a table, tree or chart shows, in the order of adding. */
public class TDataBox {
	private final Map<Object, Element> byId = new LinkedHashMap<>();
	private final List<Element> selection = new ArrayList<>();
	private final List<DataBoxListener> listeners = new ArrayList<>();
	private final List<PropertyChangeListener> propertyListeners = new ArrayList<>();
	private final PropertyChangeListener relay = e -> {
		if ("selected".equals(e.getPropertyName())) select((Element) e.getSource());
		for (PropertyChangeListener l : new ArrayList<>(propertyListeners)) l.propertyChange(e);
	};
	private void select(Element element) {
		selection.remove(element);
		if (element.isSelected() && contains(element)) selection.add(element);
	}
	private void tell(BiConsumer<DataBoxListener, DataBoxEvent> what) {
		for (DataBoxListener l : new ArrayList<>(listeners)) what.accept(l, new DataBoxEvent(this));
	}
	/** Adds the element unless it or another element with its id is already held. */
	public void addElement(Element element) {
		if (element == null || byId.containsKey(element.getID())) return;
		byId.put(element.getID(), element);
		select(element);
		element.addPropertyChangeListener(relay);
		tell(DataBoxListener::elementAdded);
	}
	/** Removes the element and, first, its descendants held here. */
	public void removeElement(Element element) {
		if (!contains(element)) return;
		for (Iterator<Element> i = element.children(); i.hasNext();) removeElement(i.next());
		byId.remove(element.getID());
		selection.remove(element);
		element.removePropertyChangeListener(relay);
		tell(DataBoxListener::elementRemoved);
	}
	public void clear() {
		for (Element element : byId.values()) element.removePropertyChangeListener(relay);
		byId.clear();
		selection.clear();
		tell(DataBoxListener::elementsCleared);
	}
	public boolean contains(Element element) {
		return element != null && byId.get(element.getID()) == element;
	}
	public Element getElementByID(Object id) {
		return byId.get(id);
	}
	public Element getElementByName(String name) {
		for (Element element : byId.values()) {
			if (Objects.equals(name, element.getName())) return element;
		}
		return null;
	}
	/** Newest first. */
	public List<Element> getAllElements() {
		List<Element> list = getAllElementsReverse();
		Collections.reverse(list);
		return list;
	}
	public List<Element> getAllElementsReverse() {
		return new ArrayList<>(byId.values());
	}
	public Iterator<Element> iterator() {
		return getAllElements().iterator();
	}
	public Iterator<Element> iteratorReverse() {
		return getAllElementsReverse().iterator();
	}
	/** Those whose parent is not held here. */
	public List<Element> getRootElements() {
		List<Element> roots = new ArrayList<>();
		for (Element element : byId.values()) {
			if (!contains(element.getParent())) roots.add(element);
		}
		return roots;
	}
	public List<Element> getSelectedElements() {
		return new ArrayList<>(selection);
	}
	public Element getLastSelectedElement() {
		return selection.isEmpty() ? null : selection.get(selection.size() - 1);
	}
	public void addDataBoxListener(DataBoxListener listener) {
		listeners.add(listener);
	}
	/** Told of every property change of every element held here. */
	public void addElementPropertyChangeListener(PropertyChangeListener listener) {
		propertyListeners.add(listener);
	}
}
