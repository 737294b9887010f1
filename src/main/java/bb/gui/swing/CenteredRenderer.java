package bb.gui.swing;

/** Centered cell text. */
public class CenteredRenderer extends LeftRenderer {

	public CenteredRenderer() {
		setHorizontalAlignment(CENTER);
	}
}
