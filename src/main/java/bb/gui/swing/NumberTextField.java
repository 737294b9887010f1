package bb.gui.swing;

import java.math.BigDecimal;

import javax.swing.JTextField;

/** A right-aligned field for a number. */
public class NumberTextField extends JTextField {

	public NumberTextField() {
		setHorizontalAlignment(RIGHT);
	}

	/**
	 * The number typed (thousands separators ignored), or null when the field is empty or holds
	 * no number.
	 */
	public BigDecimal getTextNumberNull() {
		String text = getText().trim().replace(",", "");
		try {
			return text.length() == 0 ? null : new BigDecimal(text);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
