/*
 * A purchasing search pane used as it stands, with nothing added.
 */
package bb.gui.company;

import bb.gui.pur.po.PurchasingSearchPane;

public class AllBuyerCodeLikeSearchPane extends PurchasingSearchPane {
}
