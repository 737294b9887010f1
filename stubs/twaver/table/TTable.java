/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver.table;

import java.util.*;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import twaver.*;

/** A table of its data box: a row per element that passes the filters, a column per attribute; rows and elements share selection. */
public class TTable extends JTable {
	protected final TDataBox box = new TDataBox();
	private List<ElementAttribute> registered = new ArrayList<>(), attributes = new ArrayList<>();
	private Class<?> elementClass;
	private final List<VisibleFilter> filters = new ArrayList<>();
	private List<Element> rows = new ArrayList<>();
	private boolean editable = true, syncing;
	private final AbstractTableModel model = new AbstractTableModel() {
		public int getRowCount() {
			return rows.size();
		}
		public int getColumnCount() {
			return attributes.size();
		}
		public String getColumnName(int column) {
			return attributes.get(column).getDisplayName();
		}
		public Object getValueAt(int row, int column) {
			return getElementValue(rows.get(row), attributes.get(column));
		}
		public boolean isCellEditable(int row, int column) {
			return editable && attributes.get(column).isEditable();
		}
		public void setValueAt(Object value, int row, int column) {
			setElementValue(rows.get(row), attributes.get(column), value);
		}
	};
	public TTable() {
		setModel(model);
		box.addDataBoxListener(e -> updateTViewUI());
		box.addElementPropertyChangeListener(e -> {
			String property = e.getPropertyName();
			if ("selected".equals(property)) selectRows();
			else if ("visible".equals(property) || "parent".equals(property)) updateTViewUI();
			else repaint();
		});
		getSelectionModel().addListSelectionListener(e -> {
			if (syncing || e.getValueIsAdjusting()) return;
			syncing = true;
			ListSelectionModel selection = getSelectionModel();
			for (int i = 0; i < rows.size(); i++) {
				if (rows.get(i).isSelected() != selection.isSelectedIndex(i)) rows.get(i).setSelected(selection.isSelectedIndex(i));
			}
			syncing = false;
		});
		updateTViewUI();
	}
	public TDataBox getDataBox() {
		return box;
	}
	/** Makes the box hold just these elements, in this order. */
	public void setElements(Collection<? extends Element> elements) {
		box.clear();
		for (Element element : elements) box.addElement(element);
	}
	public void registerElementClassAttributes(Class<?> elementClass, List<ElementAttribute> list) {
		registered = list;
		setElementClass(this.elementClass);
	}
	public void registerElementClassAttributes(List<ElementAttribute> list) {
		registerElementClassAttributes(Element.class, list);
	}
	public Class<?> getElementClass() {
		return elementClass;
	}
	/** Makes the columns again from the visible attributes registered last. */
	public void setElementClass(Class<?> elementClass) {
		this.elementClass = elementClass;
		attributes = new ArrayList<>();
		for (ElementAttribute attribute : registered) {
			if (attribute.isVisible()) attributes.add(attribute);
		}
		fireQuietly(true);
	}
	public List<ElementAttribute> getElementAttributes() {
		return new ArrayList<>(attributes);
	}
	/** Tells the JTable of the change without letting the emptied selection unselect elements. */
	private void fireQuietly(boolean structure) {
		syncing = true;
		if (structure) model.fireTableStructureChanged();
		else model.fireTableDataChanged();
		syncing = false;
		selectRows();
	}
	public void createDefaultColumnsFromModel() {
		while (getColumnCount() > 0) removeColumn(getColumnModel().getColumn(0));
		for (int i = 0; attributes != null && i < attributes.size(); i++) addColumn(new TTableColumn(i, attributes.get(i)));
	}
	/** The column of the attribute with this key, or null. */
	public TTableColumn getColumnByName(String name) {
		try {
			return (TTableColumn) getColumn(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	/** The value a cell shows: the element's client property named by the attribute. */
	protected Object getElementValue(Element element, ElementAttribute attribute) {
		return element.getClientProperty(attribute.getName());
	}
	protected void setElementValue(Element element, ElementAttribute attribute, Object value) {
		element.putClientProperty(attribute.getName(), value);
	}
	/** When false no cell is editable; when true the attributes decide. */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	public void addVisibleFilter(VisibleFilter filter) {
		filters.add(filter);
		updateTViewUI();
	}
	protected List<Element> getRowElements() {
		List<Element> list = new ArrayList<>();
		for (Element element : box.getAllElementsReverse()) {
			if (VisibleFilter.shows(element, filters)) list.add(element);
		}
		return list;
	}
	public void updateTViewUI() {
		rows = getRowElements();
		fireQuietly(false);
	}
	public Element getElementByRowIndex(int row) {
		return row >= 0 && row < rows.size() ? rows.get(row) : null;
	}
	private void selectRows() {
		if (syncing) return;
		syncing = true;
		ListSelectionModel selection = getSelectionModel();
		selection.clearSelection();
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).isSelected()) selection.addSelectionInterval(i, i);
		}
		syncing = false;
	}
}
