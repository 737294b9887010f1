package bb.gui.swing;

/**
 * Runs when a hyperlink cell of the column it is set on is clicked (see
 * HyperElementTable.setHyperAction).
 */
public interface HyperLinkAction {

	void hyperLinkClicked(int row, int column, Object value);
}
