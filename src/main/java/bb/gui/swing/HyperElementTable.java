package bb.gui.swing;

import bb.gui.base.BB2Node;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.AbstractServerActionManager;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.table.TTable;
import twaver.table.TTableColumn;

/** The client's table of elements. */
public class HyperElementTable extends TTable {

	private final Map<String, HyperLinkAction> hyperActions = new HashMap<String, HyperLinkAction>();

	public HyperElementTable() {
		MouseAdapter mouse = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int row = rowAtPoint(e.getPoint());
				int column = columnAtPoint(e.getPoint());
				if (row >= 0 && column >= 0) {
					cellClicked(row, column, e);
				}
			}

			public void mouseMoved(MouseEvent e) {
				int row = rowAtPoint(e.getPoint());
				int column = columnAtPoint(e.getPoint());
				boolean link = row >= 0 && column >= 0 && isHyperLink(row, column);
				setCursor(link ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : null);
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public static ElementAttribute createClientProperty(String key, String name, boolean editable) {
		return createClientProperty(key, name, editable, (TableCellRenderer) null);
	}

	public static ElementAttribute createClientProperty(String key, String name, boolean editable, TableCellRenderer renderer) {
		ElementAttribute attribute = new ElementAttribute(key, name);
		attribute.setEditable(editable);
		attribute.setRenderer(renderer);
		return attribute;
	}

	public static ElementAttribute createClientProperty(String key, String name, boolean editable, boolean extraWidthAssignable) {
		ElementAttribute attribute = createClientProperty(key, name, editable);
		attribute.setExtraWidthAssignable(extraWidthAssignable);
		return attribute;
	}

	public static ElementAttribute createClientProperty(String key, String name, boolean editable, int width) {
		return createClientProperty(key, name, editable, null, width);
	}

	public static ElementAttribute createClientProperty(String key, String name, boolean editable, TableCellRenderer renderer, int width) {
		ElementAttribute attribute = createClientProperty(key, name, editable, renderer);
		attribute.setWidth(width);
		return attribute;
	}

	/**
	 * The three flags are: takes extra width, shown, sortable (the table does not sort rows, so the
	 * last one changes nothing).
	 */
	public static ElementAttribute createClientProperty(String key, String name, boolean editable, TableCellRenderer renderer,
			boolean extraWidthAssignable, boolean visible, boolean sortable) {
		ElementAttribute attribute = createClientProperty(key, name, editable, extraWidthAssignable);
		attribute.setRenderer(renderer);
		attribute.setVisible(visible);
		return attribute;
	}

	/** A column with a renderer class name (used when renderer is null) and an editor class name. */
	public static ElementAttribute createClientProperty(String key, String name, boolean editable, String rendererClass,
			TableCellRenderer renderer, String editorClass) {
		ElementAttribute attribute = createClientProperty(key, name, editable, renderer);
		attribute.setRendererClass(rendererClass);
		attribute.setEditorClass(editorClass);
		return attribute;
	}

	/** The label shown where a list or chart has no rows. */
	public static JLabel getNoRecordLabel() {
		return new JLabel(BB2Translator.getString("HyperElementTable.NoRecord"), SwingConstants.CENTER);
	}

	/** The action run when a link cell of the column with this key is clicked. */
	public void setHyperAction(String key, HyperLinkAction action) {
		hyperActions.put(key, action);
	}

	/**
	 * Makes the columns again from the registered attributes (after a change of their visibility)
	 * and, when some columns take the extra width, keeps the others at their own width.
	 */
	public void initExtendColumn() {
		setElementClass(getElementClass());
		boolean extra = false;
		for (ElementAttribute attribute : getElementAttributes()) {
			extra |= attribute.isExtraWidthAssignable();
		}
		for (Enumeration<TableColumn> e = getColumnModel().getColumns(); extra && e.hasMoreElements();) {
			TableColumn column = e.nextElement();
			if (column instanceof TTableColumn && !((TTableColumn) column).getElementAttribute().isExtraWidthAssignable()) {
				column.setMaxWidth(column.getPreferredWidth());
			}
		}
	}

	/** Shows the rows of a Collection (none for null), one BB2Node each. */
	public void installTableData(Object rows) {
		installTableData(getDataBox(), rows);
	}

	/** Makes the box hold the rows of a Collection (none for null), one BB2Node each. */
	public static void installTableData(TDataBox box, Object rows) {
		box.clear();
		for (Object row : rows == null ? Collections.emptyList() : (Collection<?>) rows) {
			BB2Node node = new BB2Node();
			node.setUserObject(row);
			box.addElement(node);
		}
	}

	/** Sets each column's width to fit its header and cells. */
	public void packColumns() {
		for (int c = 0; c < getColumnCount(); c++) {
			TableColumn column = getColumnModel().getColumn(c);
			TableCellRenderer header = column.getHeaderRenderer() != null ? column.getHeaderRenderer() : getTableHeader().getDefaultRenderer();
			int width = header.getTableCellRendererComponent(this, column.getHeaderValue(), false, false, -1, c).getPreferredSize().width;
			for (int r = 0; r < getRowCount(); r++) {
				width = Math.max(width, prepareRenderer(getCellRenderer(r, c), r, c).getPreferredSize().width);
			}
			column.setPreferredWidth(width + 10);
		}
	}

	/** Runs the link of a clicked cell, if it is one. */
	protected void cellClicked(int row, int column, MouseEvent e) {
		if (!isHyperLink(row, column)) {
			return;
		}
		TableCellRenderer renderer = getCellRenderer(row, column);
		TableColumn tc = getColumnModel().getColumn(column);
		HyperLinkAction action = tc instanceof TTableColumn ? hyperActions.get(((TTableColumn) tc).getElementAttribute().getName()) : null;
		Object value = getLinkValue(getElementByRowIndex(row), column);
		if (action != null) {
			action.hyperLinkClicked(row, column, value);
		} else if (renderer instanceof ActionRenderer) {
			((ActionRenderer) renderer).actionPerformed(this, value);
		}
	}

	/** The value a link hands on: the row's user object. */
	protected Object getLinkValue(Element element, int column) {
		return element == null ? null : element.getUserObject();
	}

	/** True when the cell's renderer draws it as a link. */
	protected boolean isHyperLink(int row, int column) {
		TableCellRenderer renderer = getCellRenderer(row, column);
		if (renderer instanceof LeftHyperRenderer) {
			return ((LeftHyperRenderer) renderer).isHyperLinkable(this, row, column);
		}
		return renderer instanceof CustomRenderer && ((CustomRenderer) renderer).isHyperLinkable(this, row, column);
	}

	protected Object getElementValue(Element element, ElementAttribute attribute) {
		String key = attribute.getName();
		if (key == null || !key.startsWith("bb2.")) {
			return super.getElementValue(element, attribute);
		}
		key = key.substring(4);
		if (key.startsWith("text:")) {
			return key.substring(5);
		}
		Object vo = element.getUserObject();
		if (key.startsWith("Object:")) {
			String[] parts = key.split(":");
			try {
				Object object = Class.forName(parts[1]).getConstructor().newInstance();
				for (String property : parts[2].split("\\+")) {
					setProperty(object, property, getProperty(vo, property));
				}
				return object;
			} catch (ReflectiveOperationException e) {
				return null;
			}
		}
		return getProperty(vo, key.indexOf(':') < 0 ? key : key.substring(0, key.indexOf(':')));
	}

	protected void setElementValue(Element element, ElementAttribute attribute, Object value) {
		String key = attribute.getName();
		if (key == null || !key.startsWith("bb2.")) {
			super.setElementValue(element, attribute, value);
		} else if (!key.startsWith("bb2.text:") && !key.startsWith("bb2.Object:")) {
			key = key.substring(4);
			setProperty(element.getUserObject(), key.indexOf(':') < 0 ? key : key.substring(0, key.indexOf(':')), value);
		}
		repaint();
	}

	/** Property name of bean read through its getter (the name's case ignored), or null. */
	private static Object getProperty(Object bean, String name) {
		PropertyDescriptor pd = bean == null ? null : descriptor(bean.getClass(), name);
		try {
			return pd == null || pd.getReadMethod() == null ? null : pd.getReadMethod().invoke(bean);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	private static void setProperty(Object bean, String name, Object value) {
		PropertyDescriptor pd = bean == null ? null : descriptor(bean.getClass(), name);
		if (pd != null && pd.getWriteMethod() != null) {
			Object converted = "".equals(value) && pd.getPropertyType() != String.class ? null : AbstractServerActionManager.convert(value, pd.getPropertyType());
			if (converted != null || !pd.getPropertyType().isPrimitive()) {
				try {
					pd.getWriteMethod().invoke(bean, converted);
				} catch (ReflectiveOperationException e) {
					throw new IllegalArgumentException(e);
				}
			}
		}
	}

	private static PropertyDescriptor descriptor(Class<?> type, String name) {
		try {
			for (PropertyDescriptor pd : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
				if (pd.getName().equalsIgnoreCase(name)) {
					return pd;
				}
			}
			return null;
		} catch (IntrospectionException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
