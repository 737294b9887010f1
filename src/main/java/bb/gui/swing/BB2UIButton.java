package bb.gui.swing;

import javax.swing.Icon;
import javax.swing.JButton;

/** The client's push button. */
public class BB2UIButton extends JButton {

	public BB2UIButton() {
	}

	public BB2UIButton(Icon icon) {
		super(icon);
	}

	public BB2UIButton(String text, Icon icon) {
		super(text, icon);
	}
}
