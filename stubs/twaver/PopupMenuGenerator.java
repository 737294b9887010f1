/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver;

import java.awt.event.MouseEvent;
import javax.swing.JPopupMenu;

/** Builds the menu (or null) a chart shows on a right click. */
public interface PopupMenuGenerator {
	JPopupMenu generate(Object view, MouseEvent e);
}
