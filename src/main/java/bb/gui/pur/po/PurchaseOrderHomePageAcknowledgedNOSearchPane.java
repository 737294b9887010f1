/*
 * The class name picks the pane's title, inputs and query.
 */
package bb.gui.pur.po;

public class PurchaseOrderHomePageAcknowledgedNOSearchPane extends PurchasingSearchPane {
}
