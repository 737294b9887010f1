package bb.gui.swing;

import java.awt.event.MouseWheelEvent;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * A scroll pane that leaves the mouse wheel to the pane around it, so wheeling over it scrolls the
 * page rather than this pane.
 */
public class NoMouseWheelScrollPane extends JScrollPane {

	protected void processMouseWheelEvent(MouseWheelEvent e) {
		if (getParent() != null) {
			getParent().dispatchEvent(SwingUtilities.convertMouseEvent(this, e, getParent()));
		}
	}
}
