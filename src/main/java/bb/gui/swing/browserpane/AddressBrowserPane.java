package bb.gui.swing.browserpane;

import bb.common.Constant;
import bb.gui.swing.AddressBrowserPickPane;

/** Picks a customer address id, showing the picked customer's name. */
public class AddressBrowserPane extends AddressBrowserPickPane {

	public AddressBrowserPane() {
		super(true, Constant.CVAddressType.CUSTOMER);
	}
}
