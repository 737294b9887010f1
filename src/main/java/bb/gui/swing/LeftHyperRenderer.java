package bb.gui.swing;

import java.awt.Component;

import javax.swing.JTable;

/** Left-aligned cell drawn as a blue underlined link when isHyperLinkable says so. */
public class LeftHyperRenderer extends LeftRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (isHyperLinkable(table, row, column)) {
			setText(toLink(getText()));
		}
		return this;
	}

	/** Every cell with a non-empty value is a link. */
	public boolean isHyperLinkable(JTable table, int row, int column) {
		Object value = table.getValueAt(row, column);
		return value != null && value.toString().length() > 0;
	}

	static String toLink(String text) {
		return "<html><font color='blue'><u>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</u></font></html>";
	}
}
