package bb.gui.swing;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.Icon;

/** The small square button beside a field that opens a list to pick from or browse. */
public class BrowserButton extends BB2UIButton {

	public BrowserButton(Icon icon) {
		super(icon);
		setMargin(new Insets(0, 0, 0, 0));
		setPreferredSize(new Dimension(22, 22));
	}
}
