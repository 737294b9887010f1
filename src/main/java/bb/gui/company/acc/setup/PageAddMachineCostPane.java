package bb.gui.company.acc.setup;

import javax.swing.JCheckBox;

/** Setup step: whether machine cost is added to the cost of work orders. */
public class PageAddMachineCostPane extends SetupPane {

	public PageAddMachineCostPane(SetupUI ui) {
		super(ui, "addMachineCost", new JCheckBox(), FLAG);
	}
}
