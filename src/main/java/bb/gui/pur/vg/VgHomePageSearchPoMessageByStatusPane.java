/*
 * A purchasing search pane with no members; everything comes from PurchasingSearchPane.
 */
package bb.gui.pur.vg;

import bb.gui.pur.po.PurchasingSearchPane;

public class VgHomePageSearchPoMessageByStatusPane extends PurchasingSearchPane {
}
