/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/** Builds the menu a chart shows on a right click. */
public interface PopupMenuGenerator {

	/**
	 * @param view the chart that was clicked @param e the mouse event of the click @return the menu
	 * to show, or null for none
	 */
	JPopupMenu generate(Object view, MouseEvent e);
}
