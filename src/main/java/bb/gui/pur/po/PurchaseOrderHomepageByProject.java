/*
 * Its class name selects the pane's title, inputs and search query.
 */
package bb.gui.pur.po;

public class PurchaseOrderHomepageByProject extends PurchasingSearchPane {
}
