package bb.gui.company.acc.setup;

import javax.swing.JCheckBox;

/** Setup step: whether checks are printed from the program. */
public class PageCheckPrintPane extends SetupPane {

	public PageCheckPrintPane(SetupUI ui) {
		super(ui, "checkPrint", new JCheckBox(), FLAG);
	}
}
