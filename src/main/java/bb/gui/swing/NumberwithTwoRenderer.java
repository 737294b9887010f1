package bb.gui.swing;

/** Right-aligned number with two decimal places. */
public class NumberwithTwoRenderer extends NumberRenderer {

	public NumberwithTwoRenderer() {
		scale = 2;
	}
}
