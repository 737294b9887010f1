package bb.gui.eng.part;

/** The part types in use after "ALL", which stands for every type and is selected first. */
public class PartTypeWithAllComboBox extends PartTypeComboBox {

	public PartTypeWithAllComboBox() {
		insertItemAt("ALL", 0);
		setSelectedIndex(0);
	}
}
