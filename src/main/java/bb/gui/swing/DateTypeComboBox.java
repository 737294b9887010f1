package bb.gui.swing;

/** Picks which date of an order a date range applies to, e.g. */
public class DateTypeComboBox extends GeneralStatusComboBox {

	public DateTypeComboBox(String[] dateTypes) {
		super(dateTypes, "DateTypeComboBox.");
	}
}
