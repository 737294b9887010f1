/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver;

import java.util.HashMap;
import java.util.Map;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/** One column of a TTable: the key its values are read under, its header and how it shows and edits them. */
public class ElementAttribute {
	private final String name;
	private String displayName;
	private boolean editable, visible = true, extraWidthAssignable;
	private TableCellRenderer renderer;
	private TableCellEditor editor;
	private int width;
	private final Map<String, Object> params = new HashMap<>();
	public ElementAttribute(String name, String displayName) {
		this.name = name;
		this.displayName = displayName;
	}
	public String getName() {
		return name;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public boolean isEditable() {
		return editable;
	}
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public TableCellRenderer getRenderer() {
		return renderer;
	}
	public void setRenderer(TableCellRenderer renderer) {
		this.renderer = renderer;
	}
	public void setRendererClass(String spec) {
		Object o = renderer == null ? newInstance(spec) : null;
		if (o instanceof TableCellRenderer) renderer = (TableCellRenderer) o;
	}
	public TableCellEditor getEditor() {
		return editor;
	}
	public void setEditor(TableCellEditor editor) {
		this.editor = editor;
	}
	public void setEditorClass(String spec) {
		Object o = editor == null ? newInstance(spec) : null;
		if (o instanceof TableCellEditor) editor = (TableCellEditor) o;
	}
	/** "a.B" makes new a.B(), "a.B@true" new a.B(true); null when that fails. */
	private static Object newInstance(String spec) {
		try {
			String[] s = spec.split("@");
			return s.length == 1 ? Class.forName(s[0]).getConstructor().newInstance() : Class.forName(s[0]).getConstructor(boolean.class).newInstance(Boolean.valueOf(s[1]));
		} catch (Exception e) {
			return null;
		}
	}
	/** 0 leaves the default width. */
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public boolean isExtraWidthAssignable() {
		return extraWidthAssignable;
	}
	public void setExtraWidthAssignable(boolean extraWidthAssignable) {
		this.extraWidthAssignable = extraWidthAssignable;
	}
	public void addParam(String key, Object value) {
		params.put(key, value);
	}
	public Object getParam(String key) {
		return params.get(key);
	}
}
