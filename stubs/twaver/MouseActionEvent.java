/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver;

import java.awt.event.ActionEvent;

/** Its source is the element clicked. */
public class MouseActionEvent extends ActionEvent {
	public MouseActionEvent(Element element) {
		super(element, ACTION_PERFORMED, null);
	}
}
