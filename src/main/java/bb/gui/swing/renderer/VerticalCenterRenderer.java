package bb.gui.swing.renderer;

import bb.gui.swing.CenteredRenderer;

/** Cell text centered both ways. */
public class VerticalCenterRenderer extends CenteredRenderer {

	public VerticalCenterRenderer() {
		setVerticalAlignment(CENTER);
	}
}
