package bb.gui.swing;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/** A centered check box, ticked for TRUE, "true", "Y" or "YES". */
public class BooleanRenderer extends JCheckBox implements TableCellRenderer {

	public BooleanRenderer() {
		setHorizontalAlignment(CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		String s = value == null ? "" : value.toString();
		setSelected("true".equalsIgnoreCase(s) || "Y".equalsIgnoreCase(s) || "YES".equalsIgnoreCase(s));
		return this;
	}
}
