/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.VisibleFilter;

/**
 * A table of a data box: one row per element (in the order of adding) that is visible and passes
 * every VisibleFilter, one column per ElementAttribute registered for the element class (or, when
 * none is registered for it, the attributes registered last).
 */
public class TTable extends JTable {

	protected TDataBox box;
	private final Map<Class<?>, List<ElementAttribute>> classAttributes = new HashMap<Class<?>, List<ElementAttribute>>();
	private List<ElementAttribute> lastAttributes = new ArrayList<ElementAttribute>();
	private List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
	private Class<?> elementClass;
	private final List<VisibleFilter> visibleFilters = new ArrayList<VisibleFilter>();
	private List<Element> rows = new ArrayList<Element>();
	private boolean editable = true;
	private boolean syncing;

	private final DataBoxListener boxListener = new DataBoxListener() {
		public void elementAdded(DataBoxEvent event) {
			updateTViewUI();
		}

		public void elementRemoved(DataBoxEvent event) {
			updateTViewUI();
		}

		public void elementsCleared(DataBoxEvent event) {
			updateTViewUI();
		}
	};

	private final PropertyChangeListener elementListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent e) {
			String property = e.getPropertyName();
			if ("selected".equals(property)) {
				selectRows();
			} else if ("visible".equals(property) || "parent".equals(property)) {
				updateTViewUI();
			} else {
				repaint();
			}
		}
	};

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
		this(new TDataBox());
	}

	public TTable(TDataBox box) {
		setModel(model);
		setDataBox(box);
		getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (syncing || e.getValueIsAdjusting()) {
					return;
				}
				syncing = true;
				try {
					ListSelectionModel selection = getSelectionModel();
					for (int i = 0; i < rows.size(); i++) {
						if (rows.get(i).isSelected() != selection.isSelectedIndex(i)) {
							rows.get(i).setSelected(selection.isSelectedIndex(i));
						}
					}
				} finally {
					syncing = false;
				}
			}
		});
	}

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
		updateTViewUI();
	}

	/** Makes the box hold just these elements, in this order. */
	public void setElements(Collection<? extends Element> elements) {
		box.clear();
		for (Element element : elements) {
			box.addElement(element);
		}
	}

	public void registerElementClassAttributes(Class<?> elementClass, List<ElementAttribute> list) {
		classAttributes.put(elementClass, list);
		lastAttributes = list;
		updateColumns();
	}

	public void registerElementClassAttributes(List<ElementAttribute> list) {
		registerElementClassAttributes(Element.class, list);
	}

	public Class<?> getElementClass() {
		return elementClass;
	}

	public void setElementClass(Class<?> elementClass) {
		this.elementClass = elementClass;
		updateColumns();
	}

	/** The attributes shown as columns, in column order. */
	public List<ElementAttribute> getElementAttributes() {
		return new ArrayList<ElementAttribute>(attributes);
	}

	private void updateColumns() {
		List<ElementAttribute> list = classAttributes.containsKey(elementClass) ? classAttributes.get(elementClass) : lastAttributes;
		attributes = new ArrayList<ElementAttribute>();
		for (ElementAttribute attribute : list) {
			if (attribute.isVisible()) {
				attributes.add(attribute);
			}
		}
		fireQuietly(true);
	}

	/** Tells the JTable of the change without letting the emptied selection unselect elements. */
	private void fireQuietly(boolean structure) {
		boolean old = syncing;
		syncing = true;
		try {
			if (structure) {
				model.fireTableStructureChanged();
			} else {
				model.fireTableDataChanged();
			}
		} finally {
			syncing = old;
		}
		selectRows();
	}

	/** Builds one TTableColumn per attribute, with the attribute's renderer, editor and width. */
	public void createDefaultColumnsFromModel() {
		while (getColumnModel().getColumnCount() > 0) {
			getColumnModel().removeColumn(getColumnModel().getColumn(0));
		}
		for (int i = 0; attributes != null && i < attributes.size(); i++) {
			ElementAttribute attribute = attributes.get(i);
			TTableColumn column = new TTableColumn(i, attribute);
			Object renderer = attribute.getRenderer() != null ? attribute.getRenderer() : newInstance(attribute.getRendererClass());
			if (renderer instanceof TableCellRenderer) {
				column.setCellRenderer((TableCellRenderer) renderer);
			}
			Object editor = attribute.getEditor() != null ? attribute.getEditor() : newInstance(attribute.getEditorClass());
			if (editor instanceof TableCellEditor) {
				column.setCellEditor((TableCellEditor) editor);
			}
			addColumn(column);
		}
	}

	/** "a.B" makes new a.B(); "a.B@true" new a.B(true); "a.B@x" new a.B("x"); null when that fails. */
	private static Object newInstance(String spec) {
		if (spec == null) {
			return null;
		}
		int at = spec.indexOf('@');
		try {
			Class<?> type = Class.forName(at < 0 ? spec : spec.substring(0, at));
			if (at < 0) {
				return type.getConstructor().newInstance();
			}
			String arg = spec.substring(at + 1);
			if ("true".equals(arg) || "false".equals(arg)) {
				return type.getConstructor(boolean.class).newInstance(Boolean.valueOf(arg));
			}
			return type.getConstructor(String.class).newInstance(arg);
		} catch (Exception e) {
			return null;
		}
	}

	/** The column of the attribute with this key, or null. */
	public TTableColumn getColumnByName(String name) {
		for (Enumeration<TableColumn> e = getColumnModel().getColumns(); e.hasMoreElements();) {
			TableColumn column = e.nextElement();
			if (column instanceof TTableColumn && ((TTableColumn) column).getElementAttribute().getName().equals(name)) {
				return (TTableColumn) column;
			}
		}
		return null;
	}

	/** The value a cell shows: the element's client property named by the attribute. */
	protected Object getElementValue(Element element, ElementAttribute attribute) {
		return element.getClientProperty(attribute.getName());
	}

	/** Stores an edited value as the element's client property named by the attribute. */
	protected void setElementValue(Element element, ElementAttribute attribute, Object value) {
		element.putClientProperty(attribute.getName(), value);
	}

	public boolean isEditable() {
		return editable;
	}

	/** When false no cell is editable; when true the attributes decide. */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void addVisibleFilter(VisibleFilter filter) {
		visibleFilters.add(filter);
		updateTViewUI();
	}

	/** True when the element is visible and passes every filter. */
	public boolean isElementVisible(Element element) {
		if (!element.isVisible()) {
			return false;
		}
		for (VisibleFilter filter : visibleFilters) {
			if (!filter.isVisible(element)) {
				return false;
			}
		}
		return true;
	}

	/** The elements to show as rows, in row order. */
	protected List<Element> getRowElements() {
		List<Element> list = new ArrayList<Element>();
		for (Element element : box.getAllElementsReverse()) {
			if (isElementVisible(element)) {
				list.add(element);
			}
		}
		return list;
	}

	/** Works out the rows again, e.g. */
	public void updateTViewUI() {
		if (box == null) {
			return;
		}
		rows = getRowElements();
		fireQuietly(false);
	}

	public Element getElementByRowIndex(int row) {
		return row >= 0 && row < rows.size() ? rows.get(row) : null;
	}

	private void selectRows() {
		if (syncing) {
			return;
		}
		syncing = true;
		try {
			ListSelectionModel selection = getSelectionModel();
			selection.clearSelection();
			for (int i = 0; i < rows.size(); i++) {
				if (rows.get(i).isSelected()) {
					selection.addSelectionInterval(i, i);
				}
			}
		} finally {
			syncing = false;
		}
	}
}
