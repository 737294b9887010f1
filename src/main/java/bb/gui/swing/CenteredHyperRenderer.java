package bb.gui.swing;

/** Centered hyperlink cell. */
public class CenteredHyperRenderer extends LeftHyperRenderer {

	public CenteredHyperRenderer() {
		setHorizontalAlignment(CENTER);
	}
}
