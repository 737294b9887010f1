package bb.gui.swing.renderer;

import bb.gui.swing.ActionRenderer;

import javax.swing.JTable;

/** An action renderer that decides per cell whether the cell is a link. */
public interface CustomRenderer extends ActionRenderer {

	boolean isHyperLinkable(JTable table, int row, int column);
}
