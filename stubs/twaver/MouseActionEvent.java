/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

/** The action event of a mouse gesture on an element of a view; its source is the element. */
public class MouseActionEvent extends ActionEvent {

	private final MouseEvent mouseEvent;

	public MouseActionEvent(Element element, MouseEvent mouseEvent) {
		super(element, ACTION_PERFORMED, null);
		this.mouseEvent = mouseEvent;
	}

	public Element getElement() {
		return (Element) getSource();
	}

	public MouseEvent getMouseEvent() {
		return mouseEvent;
	}
}
