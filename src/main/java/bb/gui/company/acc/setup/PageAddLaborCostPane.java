package bb.gui.company.acc.setup;

import javax.swing.JCheckBox;

/** Setup step: whether labor cost is added to the cost of work orders. */
public class PageAddLaborCostPane extends SetupPane {

	public PageAddLaborCostPane(SetupUI ui) {
		super(ui, "addLaborCost", new JCheckBox(), FLAG);
	}
}
