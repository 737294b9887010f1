package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.swing.LeftHyperRenderer;

/**
 * An amount of a statement's aging table, with two decimals; subclasses say which amounts are
 * links and what a click opens.
 */
public class BalanceRenderer extends LeftHyperRenderer {

	protected Object format(Object value) {
		return value instanceof Number ? ClientUtil.getNumberStringWithTwoDigits((Number) value) : value;
	}
}
