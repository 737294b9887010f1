/*
 * The class name selects the pane's title, inputs and search query.
 */
package bb.gui.pur.po;

public class PurchaseOrderHomePagePastDueSearchPane extends PurchasingSearchPane {
}
