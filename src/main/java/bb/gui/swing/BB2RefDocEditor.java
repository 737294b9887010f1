package bb.gui.swing;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/** Edits a reference document number in a table cell. */
public class BB2RefDocEditor extends DefaultCellEditor {

	public BB2RefDocEditor() {
		super(new JTextField());
	}
}
