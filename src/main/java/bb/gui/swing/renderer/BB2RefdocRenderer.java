package bb.gui.swing.renderer;

import bb.gui.swing.LeftRenderer;

/** A reference document number, left-aligned with its text as tooltip. */
public class BB2RefdocRenderer extends LeftRenderer {
}
