package bb.gui.swing;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Right-aligned number, written in full. */
public class NumberRenderer extends LeftRenderer {

	/** Decimal places shown, or -1 to show the number as it is. */
	protected int scale = -1;

	public NumberRenderer() {
		setHorizontalAlignment(RIGHT);
	}

	protected Object format(Object value) {
		if (!(value instanceof Number)) {
			return value;
		}
		BigDecimal number = new BigDecimal(value.toString());
		return (scale < 0 ? number : number.setScale(scale, RoundingMode.HALF_UP)).toPlainString();
	}
}
