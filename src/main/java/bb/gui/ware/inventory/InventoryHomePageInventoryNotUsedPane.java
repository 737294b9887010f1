/*
 * Behaves exactly as PurchasingSearchPane, adding no members of its own.
 */
package bb.gui.ware.inventory;

import bb.gui.pur.po.PurchasingSearchPane;

public class InventoryHomePageInventoryNotUsedPane extends PurchasingSearchPane {
}
