package bb.gui.swing;

import javax.swing.JTextField;

/** A read-only text field. */
public class DisplayTextField extends JTextField {

	public DisplayTextField() {
		setEditable(false);
	}
}
