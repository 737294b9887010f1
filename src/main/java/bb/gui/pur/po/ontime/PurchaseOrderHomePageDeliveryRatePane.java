/*
 * A purchasing search pane with no members; everything comes from PurchasingSearchPane.
 */
package bb.gui.pur.po.ontime;

import bb.gui.pur.po.PurchasingSearchPane;

public class PurchaseOrderHomePageDeliveryRatePane extends PurchasingSearchPane {
}
