/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver.table;

import javax.swing.table.TableColumn;

import twaver.ElementAttribute;

/** The column a TTable makes for one ElementAttribute. */
public class TTableColumn extends TableColumn {

	private final ElementAttribute attribute;

	public TTableColumn(int modelIndex, ElementAttribute attribute) {
		super(modelIndex);
		this.attribute = attribute;
		setIdentifier(attribute.getName());
		setHeaderValue(attribute.getDisplayName());
		if (attribute.getWidth() > 0) {
			setPreferredWidth(attribute.getWidth());
		}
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

	/** Shows or hides the attribute; the table drops a hidden one when it makes its columns again. */
	public void setVisible(boolean visible) {
		attribute.setVisible(visible);
	}
}
