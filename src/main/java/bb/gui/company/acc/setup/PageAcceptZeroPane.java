package bb.gui.company.acc.setup;

import javax.swing.JCheckBox;

/** Setup step: whether transactions with a zero amount are accepted. */
public class PageAcceptZeroPane extends SetupPane {

	public PageAcceptZeroPane(SetupUI ui) {
		super(ui, "acceptZero", new JCheckBox(), FLAG);
	}
}
