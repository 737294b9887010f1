/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver.table;

import javax.swing.table.TableColumn;
import twaver.ElementAttribute;

/** The column a TTable makes for one ElementAttribute. */
public class TTableColumn extends TableColumn {
	private final ElementAttribute attribute;
	public TTableColumn(int modelIndex, ElementAttribute attribute) {
		super(modelIndex, attribute.getWidth() > 0 ? attribute.getWidth() : 75, attribute.getRenderer(), attribute.getEditor());
		this.attribute = attribute;
		setIdentifier(attribute.getName());
		setHeaderValue(attribute.getDisplayName());
	}
	public ElementAttribute getElementAttribute() {
		return attribute;
	}
	public void setDisplayName(String displayName) {
		attribute.setDisplayName(displayName);
		setHeaderValue(displayName);
	}
	public void setExtraWidthAssignable(boolean assignable) {
		attribute.setExtraWidthAssignable(assignable);
	}
	/** Takes effect when the table makes its columns again. */
	public void setVisible(boolean visible) {
		attribute.setVisible(visible);
	}
}
