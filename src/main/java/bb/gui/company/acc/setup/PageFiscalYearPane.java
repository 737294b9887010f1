package bb.gui.company.acc.setup;

import javax.swing.JComboBox;

/** Setup step: the month (1 to 12) the fiscal year starts in. */
public class PageFiscalYearPane extends SetupPane {

	public PageFiscalYearPane(SetupUI ui) {
		super(ui, "fiscalYearStartMonth", new JComboBox(new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"}),
				"[1-9]|1[0-2]");
	}
}
