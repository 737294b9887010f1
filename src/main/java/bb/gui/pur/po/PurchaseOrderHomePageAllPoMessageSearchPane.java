/*
 * Its class name picks the pane's title, inputs and query.
 */
package bb.gui.pur.po;

public class PurchaseOrderHomePageAllPoMessageSearchPane extends PurchasingSearchPane {
}
