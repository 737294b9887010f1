package bb.gui.swing;

/** A read-only, right-aligned number field. */
public class NumberDisplayTextField extends DisplayTextField {

	public NumberDisplayTextField() {
		setHorizontalAlignment(RIGHT);
	}
}
