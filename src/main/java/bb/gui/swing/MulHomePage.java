package bb.gui.swing;

import javax.swing.JPanel;

/** Several home-page panes stacked in one slot of a group. */
public class MulHomePage extends JPanel {

	public MulHomePage() {
		super(new VerticalLayout(5));
		setOpaque(false);
	}
}
