package bb.gui.swing;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** Left-aligned cell text with the text as tooltip. */
public class LeftRenderer extends DefaultTableCellRenderer {

	public LeftRenderer() {
		setHorizontalAlignment(LEFT);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, format(value), isSelected, hasFocus, row, column);
		String text = getText();
		setToolTipText(text == null || text.length() == 0 ? null : text);
		return this;
	}

	/** The value shown for a cell value. */
	protected Object format(Object value) {
		return value;
	}
}
