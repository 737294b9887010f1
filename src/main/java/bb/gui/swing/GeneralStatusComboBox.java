package bb.gui.swing;

import bb.gui.base.GeneralUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * A combo box of status codes: the selected item is the code itself, shown as the text of
 * "GeneralStatusComboBox." + code.
 */
public class GeneralStatusComboBox extends JComboBox {

	public GeneralStatusComboBox(String[] codes) {
		this(codes, "GeneralStatusComboBox.");
	}

	protected GeneralStatusComboBox(String[] codes, final String keyPrefix) {
		super(codes);
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				Object text = value == null || "".equals(value) ? " " : GeneralUtil.getString(keyPrefix + value);
				return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
			}
		});
	}
}
