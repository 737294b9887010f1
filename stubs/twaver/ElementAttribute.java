/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * One column of a TTable: the key its values are read under (by default the element's client
 * property of that name), the header text, whether it is editable and shown, its renderer and
 * editor (an instance or a class name; "name@arg" passes arg to the constructor), its preferred
 * width, whether it takes extra width, and free parameters.
 */
public class ElementAttribute {

	private String name;
	private String displayName;
	private boolean editable;
	private boolean visible = true;
	private TableCellRenderer renderer;
	private String rendererClass;
	private TableCellEditor editor;
	private String editorClass;
	private int width;
	private boolean extraWidthAssignable;
	private final Map<String, Object> params = new HashMap<String, Object>();

	public ElementAttribute() {
	}

	public ElementAttribute(String name, String displayName) {
		this.name = name;
		this.displayName = displayName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getRendererClass() {
		return rendererClass;
	}

	public void setRendererClass(String rendererClass) {
		this.rendererClass = rendererClass;
	}

	public TableCellEditor getEditor() {
		return editor;
	}

	public void setEditor(TableCellEditor editor) {
		this.editor = editor;
	}

	public String getEditorClass() {
		return editorClass;
	}

	public void setEditorClass(String editorClass) {
		this.editorClass = editorClass;
	}

	/** The preferred width in pixels; 0 leaves the table's default. */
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
