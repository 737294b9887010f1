package pos.swing;

import bb.gui.swing.NumberRenderer;

/** Right-aligned number with three decimal places, for tax rates. */
public class BigDecimalwithTreeRenderer extends NumberRenderer {

	public BigDecimalwithTreeRenderer() {
		scale = 3;
	}
}
