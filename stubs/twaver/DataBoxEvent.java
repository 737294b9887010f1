/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver;

import java.util.EventObject;

/** Tells a DataBoxListener which element was added to or removed from a box. */
public class DataBoxEvent extends EventObject {

	private final Element element;

	public DataBoxEvent(TDataBox box, Element element) {
		super(box);
		this.element = element;
	}

	public TDataBox getDataBox() {
		return (TDataBox) getSource();
	}

	/** Null for elementsCleared. */
	public Element getElement() {
		return element;
	}
}
