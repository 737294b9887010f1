package pos.swing;

import bb.gui.swing.LeftRenderer;

/** A POS customer or ship-to id cell. */
public class PosCustomerRenderer extends LeftRenderer {
}
