package bb.gui.swing;

/** Builds the button row at the foot of a window from a spec (see ButtonPane). */
public class ButtonPaneFactory {

	public static ButtonPane createButtonPane(String spec) {
		return new ButtonPane(spec);
	}
}
