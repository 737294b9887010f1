package pos.swing;

import bb.gui.swing.LeftRenderer;

/** A POS receipt (running-account) order number cell. */
public class PosOrderRenderer extends LeftRenderer {
}
