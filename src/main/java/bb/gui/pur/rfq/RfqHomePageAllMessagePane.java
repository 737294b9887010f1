/*
 * A purchasing search pane with no members; everything comes from PurchasingSearchPane.
 */
package bb.gui.pur.rfq;

import bb.gui.pur.po.PurchasingSearchPane;

public class RfqHomePageAllMessagePane extends PurchasingSearchPane {
}
