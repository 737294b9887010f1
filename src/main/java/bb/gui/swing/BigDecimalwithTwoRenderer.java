package bb.gui.swing;

import java.math.BigDecimal;

/** Money with two decimal places; a zero amount is left blank unless showZero is set. */
public class BigDecimalwithTwoRenderer extends NumberwithTwoRenderer {

	private boolean showZero;

	public BigDecimalwithTwoRenderer() {
	}

	public BigDecimalwithTwoRenderer(boolean showZero) {
		this.showZero = showZero;
	}

	public void setShowZero(boolean showZero) {
		this.showZero = showZero;
	}

	protected Object format(Object value) {
		if (!showZero && value instanceof Number && new BigDecimal(value.toString()).signum() == 0) {
			return "";
		}
		return super.format(value);
	}
}
