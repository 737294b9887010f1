package bb.gui.swing;

/** "Y" or "N", shown as Yes and No; withEmpty puts an empty choice first. */
public class YesNoComboBox extends GeneralStatusComboBox {

	public YesNoComboBox(boolean withEmpty) {
		super(withEmpty ? new String[] { "", "Y", "N" } : new String[] { "Y", "N" }, "YesNoComboBox.");
	}
}
