package bb.gui.company.acc.setup;

import javax.swing.JComboBox;

/** Setup step: how inventory is costed: FIFO, AVERAGE or STANDARD. */
public class PageInventoryCostMethodPane extends SetupPane {

	public PageInventoryCostMethodPane(SetupUI ui) {
		super(ui, "inventoryCostMethod", new JComboBox(new String[] {"FIFO", "AVERAGE", "STANDARD"}), "FIFO|AVERAGE|STANDARD");
	}
}
